/*
 * Declares the typed binding for the outgoing call message item layout: five bindable values and
 * one exposed view, contentView. The setters are abstract so that a subclass stores the value and
 * schedules a view update, while the getters return the stored field. Every inflate and bind
 * overload uses the same layout id and casts the result to this class. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package cn.alvezo.im.app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CallMyselfItemBinding extends android.databinding.ViewDataBinding {
  /**
   * The fields are protected so that subclass setters can assign them before flagging a rebind.
   */
  @android.databinding.Bindable
  protected String imageUrl;
  @android.databinding.Bindable
  protected CharSequence content;
  @android.databinding.Bindable
  protected View.OnClickListener clickListener;
  @android.databinding.Bindable
  protected boolean textVisible;
  @android.databinding.Bindable
  protected String label;
  /**
   * Assigned once in the constructor from the view the subclass found, so it is fixed for the life
   * of the binding.
   */
  @android.support.annotation.NonNull
  public final android.widget.TextView contentView;

  /**
   * localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass shown
   * passes 0.
   */
  protected CallMyselfItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, android.widget.TextView contentView) {
    super(bindingComponent, root_, localFieldCount);
    this.contentView = contentView;
  }
  public abstract void setImageUrl(@android.support.annotation.Nullable String imageUrl);
  @android.support.annotation.Nullable
  public String getImageUrl() {
    return imageUrl;
  }
  /**
   * content is a CharSequence, so styled text can be passed without converting it to String.
   */
  public abstract void setContent(@android.support.annotation.Nullable CharSequence content);
  @android.support.annotation.Nullable
  public CharSequence getContent() {
    return content;
  }
  public abstract void setClickListener(@android.support.annotation.Nullable View.OnClickListener clickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
  public abstract void setTextVisible(boolean textVisible);
  public boolean isTextVisible() {
    return textVisible;
  }
  public abstract void setLabel(@android.support.annotation.Nullable String label);
  @android.support.annotation.Nullable
  public String getLabel() {
    return label;
  }
  @android.support.annotation.NonNull
  public static CallMyselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static CallMyselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CallMyselfItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_call_myself_list, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static CallMyselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static CallMyselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CallMyselfItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_call_myself_list, null, false, bindingComponent);
  }
  /**
   * Wraps a view that is already inflated; it must come from this layout for the cast to succeed.
   */
  public static CallMyselfItemBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static CallMyselfItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CallMyselfItemBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_call_myself_list);
  }
}
