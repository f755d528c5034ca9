/*
 * Declares the bindable state of a chat list item (content text, a label, a selected flag and a
 * click listener) and exposes its content TextView. Getters read the stored fields, while the
 * setters are abstract so the concrete binding can mark each one dirty and rebind. All static
 * inflate and bind overloads route through DataBindingUtil with the chat list layout resource,
 * using DataBindingUtil's default component when none is passed.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ItemChatBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CharSequence content;
  @Bindable
  protected String label;
  
  @NonNull
  public final TextView tvContent;

  /**
   * This is a primitive, so it starts false and, unlike the other variables, cannot be cleared to
   * null.
   */
  @Bindable
  protected boolean selected;
  @Bindable
  protected View.OnClickListener clickListener;
  // getters and setters

  public abstract void setContent(@Nullable CharSequence content);

  @Nullable
  public CharSequence getContent() {
    return content;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  /**
   * Implementations must store the flag before requesting a rebind, because isSelected and the
   * rebind both read the field.
   */
  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return selected;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * tvContent is fixed here, before any setter can trigger a rebind.
   */
  protected ItemChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  // Methods and others

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemChatBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_chat_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemChatBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_chat_list, null, false, bindingComponent);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemChatBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_item_chat_list);
  }
}
