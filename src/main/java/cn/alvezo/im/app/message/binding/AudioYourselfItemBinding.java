/*
 * Declares the typed binding for the audio message item layout: six bindable values that the
 * layout reads, and two views that it exposes by id, the play container and the play icon. The
 * setters are abstract so that a subclass can store the value and schedule a view update. The
 * getters just return the stored field. Every inflate and bind overload uses the same layout id
 * and casts the result to this class. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.alvezo.im.app.message.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AudioYourselfItemBinding extends android.databinding.ViewDataBinding {
  /**
   * The bindable fields are protected so that subclass setters can write them before flagging a
   * rebind.
   */
  @android.databinding.Bindable
  protected String imageUrl;
  @android.databinding.Bindable
  protected long duration;
  @android.databinding.Bindable
  protected boolean self;
  @android.databinding.Bindable
  protected View.OnClickListener clickListener;
  @android.databinding.Bindable
  protected boolean textVisible;
  @android.databinding.Bindable
  protected String label;
  /**
   * The public views are final and are set once in the constructor from views the subclass
   * located, so they never change for the life of the binding.
   */
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout audioPlayLayout;
  @android.support.annotation.NonNull
  public final android.widget.ImageView audioPlayIcon;

  /**
   * localFieldCount is passed to ViewDataBinding as the number of observable fields to track; the
   * subclass shown passes 0.
   */
  protected AudioYourselfItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, android.widget.RelativeLayout audioPlayLayout, android.widget.ImageView audioPlayIcon) {
    super(bindingComponent, root_, localFieldCount);
    this.audioPlayLayout = audioPlayLayout;
    this.audioPlayIcon = audioPlayIcon;
  }
  /**
   * Abstract so that the subclass can set its own dirty bit and request a rebind; a null URL is
   * accepted.
   */
  public abstract void setImageUrl(@android.support.annotation.Nullable String imageUrl);
  @android.support.annotation.Nullable
  public String getImageUrl() {
    return imageUrl;
  }
  public abstract void setDuration(long duration);
  public long getDuration() {
    return duration;
  }
  public abstract void setSelf(boolean self);
  public boolean isSelf() {
    return self;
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
  public static AudioYourselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static AudioYourselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (AudioYourselfItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_audio_yourself_list, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static AudioYourselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static AudioYourselfItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (AudioYourselfItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_audio_yourself_list, null, false, bindingComponent);
  }
  /**
   * Wraps a view that is already inflated; the view must come from this same layout for the cast
   * to succeed.
   */
  public static AudioYourselfItemBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static AudioYourselfItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (AudioYourselfItemBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_audio_yourself_list);
  }
}
