/*
 * Declares the typed binding for the room_activity_room_info layout. Fifteen public final view
 * references, set once by the constructor, let callers work the toolbar, seek bar, music panels
 * and the PKInfoFloatView, PKInfoShowView, RedPacketFloatView and SVGAImageView widgets directly.
 * Fourteen bindable variables change only through abstract setters that an implementing class
 * supplies: click listeners, the room info bean, a page index and two flags. Getters read the
 * protected fields back, and instances come only from the static inflate and bind factories.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.pk.PKInfoFloatView;
import cn.alvezo.im.app.room.pk.PKInfoShowView;
import cn.alvezo.im.app.room.widget.DragFloatLayout;
import cn.alvezo.im.app.room.widget.RedPacketFloatView;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class RoomInfoBinding extends ViewDataBinding {
  /**
   * Each listener field is nullable, and its getter returns this field as it stands, which is null
   * until a value is assigned.
   */
  @android.databinding.Bindable
  protected View.OnClickListener closeClickListener;

  /**
   * getRoomInfo hands back the stored bean reference itself, or null until a bean is assigned.
   */
  @android.databinding.Bindable
  protected RoomV2InfoBean roomInfo;

  /**
   * editable and refreshing are primitives, so their getters return false until set, never null.
   */
  @android.databinding.Bindable
  protected boolean editable;

  @android.databinding.Bindable
  protected View.OnClickListener titleClickListener;

  @android.databinding.Bindable
  protected boolean refreshing;

  @android.databinding.Bindable
  protected View.OnClickListener shareClickListener;

  /**
   * Starts at 0, so anything that reads getPageIndex before setPageIndex runs sees index 0.
   */
  @android.databinding.Bindable
  protected int pageIndex;

  @android.databinding.Bindable
  protected View.OnClickListener redPacketClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener pkInfoClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener seatClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener chatClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener settingClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener followClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener reportClickListener;

  /**
   * Final view fields are assigned in the constructor before any binding pass, so callers can use
   * them as soon as inflate returns.
   */
  @android.support.annotation.NonNull
  public final DragFloatLayout dragLayout;

  @android.support.annotation.NonNull
  public final FrameLayout floatContainer;

  @android.support.annotation.NonNull
  public final FrameLayout flMusicShrink;

  @android.support.annotation.NonNull
  public final ImageView ivMusicShrink;

  @android.support.annotation.NonNull
  public final ImageView ivMusicSpreadTakeUp;

  @android.support.annotation.NonNull
  public final LinearLayout llMusicSpread;

  @android.support.annotation.NonNull
  public final PKInfoFloatView pkFloatView;

  @android.support.annotation.NonNull
  public final PKInfoShowView pkShowView;

  @android.support.annotation.NonNull
  public final RedPacketFloatView redPacketView;

  /**
   * Typed as SeekBar, so callers get seek-bar methods such as setOnSeekBarChangeListener along
   * with progress.
   */
  @android.support.annotation.NonNull
  public final SeekBar progressBar;

  @android.support.annotation.NonNull
  public final SVGAImageView svgaImage;

  @android.support.annotation.NonNull
  public final Toolbar toolbar;

  @android.support.annotation.NonNull
  public final TextView tvAudioInfo;

  @android.support.annotation.NonNull
  public final TextView tvMusicName;

  @android.support.annotation.NonNull
  public final TextView tvRoomTip;

  /**
   * Parameters come in the same order as the fields. Swapping two of the same type (two
   * FrameLayouts, two ImageViews, three TextViews) would still compile but store the wrong views.
   */
  protected RoomInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
      , DragFloatLayout dragLayout, FrameLayout floatContainer, FrameLayout flMusicShrink,
      ImageView ivMusicShrink, ImageView ivMusicSpreadTakeUp, LinearLayout llMusicSpread,
      PKInfoFloatView pkFloatView, PKInfoShowView pkShowView, RedPacketFloatView redPacketView,
      SeekBar progressBar, SVGAImageView svgaImage, Toolbar toolbar, TextView tvAudioInfo,
      TextView tvMusicName, TextView tvRoomTip) {
    // localFieldCount is passed through so the base class can size its observable-field tracking.
    super(bindingComponent, root_, localFieldCount);
    this.dragLayout = dragLayout;
    this.floatContainer = floatContainer;
    this.flMusicShrink = flMusicShrink;
    this.ivMusicShrink = ivMusicShrink;
    this.ivMusicSpreadTakeUp = ivMusicSpreadTakeUp;
    this.llMusicSpread = llMusicSpread;
    this.pkFloatView = pkFloatView;
    this.pkShowView = pkShowView;
    this.redPacketView = redPacketView;
    this.progressBar = progressBar;
    this.svgaImage = svgaImage;
    this.toolbar = toolbar;
    this.tvAudioInfo = tvAudioInfo;
    this.tvMusicName = tvMusicName;
    this.tvRoomTip = tvRoomTip;
  }
  /**
   * Only the setters are abstract, so the implementing class decides how a new value reaches the
   * views. The getters here just return the field.
   */
  public abstract void setCloseClickListener(@android.support.annotation.Nullable View.OnClickListener closeClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getCloseClickListener() {
    return closeClickListener;
  }
  public abstract void setRoomInfo(@android.support.annotation.Nullable RoomV2InfoBean roomInfo);
  @android.support.annotation.Nullable
  public RoomV2InfoBean getRoomInfo() {
    return roomInfo;
  }
  public abstract void setEditable(boolean editable);
  public boolean getEditable() {
    return editable;
  }
  public abstract void setTitleClickListener(@android.support.annotation.Nullable View.OnClickListener titleClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getTitleClickListener() {
    return titleClickListener;
  }
  public abstract void setRefreshing(boolean refreshing);
  public boolean getRefreshing() {
    return refreshing;
  }
  public abstract void setShareClickListener(@android.support.annotation.Nullable View.OnClickListener shareClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getShareClickListener() {
    return shareClickListener;
  }
  public abstract void setPageIndex(int pageIndex);
  public int getPageIndex() {
    return pageIndex;
  }
  public abstract void setRedPacketClickListener(@android.support.annotation.Nullable View.OnClickListener redPacketClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getRedPacketClickListener() {
    return redPacketClickListener;
  }
  public abstract void setPkInfoClickListener(@android.support.annotation.Nullable View.OnClickListener pkInfoClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getPkInfoClickListener() {
    return pkInfoClickListener;
  }
  public abstract void setSeatClickListener(@android.support.annotation.Nullable View.OnClickListener seatClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getSeatClickListener() {
    return seatClickListener;
  }
  public abstract void setChatClickListener(@android.support.annotation.Nullable View.OnClickListener chatClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getChatClickListener() {
    return chatClickListener;
  }
  public abstract void setSettingClickListener(@android.support.annotation.Nullable View.OnClickListener settingClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getSettingClickListener() {
    return settingClickListener;
  }
  public abstract void setFollowClickListener(@android.support.annotation.Nullable View.OnClickListener followClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getFollowClickListener() {
    return followClickListener;
  }
  public abstract void setReportClickListener(@android.support.annotation.Nullable View.OnClickListener reportClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getReportClickListener() {
    return reportClickListener;
  }
  @android.support.annotation.NonNull
  public static RoomInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless one was registered, and
    // defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static RoomInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree joins root. With false, root only provides layout
    // parameters, as in LayoutInflater.inflate.
    return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_room_info, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static RoomInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static RoomInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_room_info, null, false, bindingComponent);
  }
  public static RoomInfoBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RoomInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds a view already inflated from room_activity_room_info and casts the base result to this
    // class, so it works only for that layout.
    return (RoomInfoBinding)bind(bindingComponent, view, R2.layout.room_activity_room_info);
  }
}
