/*
 * Declares the chat brow item's bindable click listener, picture address and selected flag, and
 * exposes five of its views: ImageViews named first, second, third and picture, plus a content
 * TextView. Getters return the stored fields, and setters are abstract so the concrete binding can
 * record which value changed and schedule a rebind. The static inflate and bind overloads hand the
 * brow chat layout resource to DataBindingUtil, supplying DataBindingUtil's default component when
 * the caller gives none.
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
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemChatBrowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrowFirst;

  
  @NonNull
  public final ImageView ivBrowPicture;

  
  @NonNull
  public final ImageView ivBrowSecond;

  
  @NonNull
  public final ImageView ivBrowThird;

  
  @NonNull
  public final TextView tvContent;

  @Bindable
  protected View.OnClickListener clickListener;
  /**
   * Stored as a string and handed unchanged by the concrete binding to
   * ResourceHelper.setPictureUrl, together with its picture view.
   */
  @Bindable
  protected String pictureUrl;
  @Bindable
  protected boolean selected;
  // getters and setters

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setPictureUrl(@Nullable String pictureUrl);

  @Nullable
  public String getPictureUrl() {
    return pictureUrl;
  }

  /**
   * Implementations must store the flag before rebinding, because the rebind reads it to decide
   * the picture view's visibility.
   */
  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return selected;
  }

  /**
   * The parameters follow the alphabetical order of the field names, not the layout order, so
   * subclasses must pass views in exactly this sequence.
   */
  protected ItemChatBrowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBrowFirst, ImageView ivBrowPicture,
      ImageView ivBrowSecond, ImageView ivBrowThird, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrowFirst = ivBrowFirst;
    this.ivBrowPicture = ivBrowPicture;
    this.ivBrowSecond = ivBrowSecond;
    this.ivBrowThird = ivBrowThird;
    this.tvContent = tvContent;
  }

  // Methods and others

  @NonNull
  public static ItemChatBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemChatBrowBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_chat_brow_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChatBrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemChatBrowBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_chat_brow_list, null, false, bindingComponent);
  }

  public static ItemChatBrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatBrowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemChatBrowBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_item_chat_brow_list);
  }
}
