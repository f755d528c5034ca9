/*
 * Declares the bindable state and exposed views of the room_activity_manager_info layout, plus
 * static factories that inflate or bind it through DataBindingUtil. Callers obtain an instance
 * from a factory, then push five click listeners, four boolean flags and a UserInfoBean through
 * the abstract setters. The protected fields hold the last value stored, and the getters read it
 * back. The subclass in RoomManagerInfoBindingImpl decides which views each value drives and when
 * they are updated.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.library.repository.bean.UserInfoBean;

/**
 * Abstract, because storing a value and scheduling the view update is left to the implementation.
 */
public abstract class RoomManagerInfoBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener backClickListener;

  @Bindable
  protected View.OnClickListener addManagerClickListener;

  @Bindable
  protected View.OnClickListener searchClickListener;

  @Bindable
  protected View.OnClickListener editClickListener;

  @Bindable
  protected View.OnClickListener managerClickListener;

  /**
   * On a fresh binding the flags read false and the listeners and userInfo read null until a
   * setter runs.
   */
  @Bindable
  protected boolean visible;

  @Bindable
  protected boolean addManager;

  @Bindable
  protected boolean owner;

  @Bindable
  protected boolean manager;

  @Bindable
  protected UserInfoBean userInfo;

  /**
   * These four views are exposed to callers; each is final and assigned once in the constructor.
   */
  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView editButton;

  /**
   * The subclass passes views it has located under root. localFieldCount tells ViewDataBinding how
   * many observable objects it must track.
   */
  protected RoomManagerInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText keywordInput, LinearLayout searchLayout, LinearLayout bottomLayout,
      TextView editButton) {
    super(bindingComponent, root, localFieldCount);
    this.keywordInput = keywordInput;
    this.searchLayout = searchLayout;
    this.bottomLayout = bottomLayout;
    this.editButton = editButton;
  }

  @Nullable
  public View.OnClickListener getBackClickListener() {
    return backClickListener;
  }

  @Nullable
  public View.OnClickListener getAddManagerClickListener() {
    return addManagerClickListener;
  }

  @Nullable
  public View.OnClickListener getSearchClickListener() {
    return searchClickListener;
  }

  @Nullable
  public View.OnClickListener getEditClickListener() {
    return editClickListener;
  }

  @Nullable
  public View.OnClickListener getManagerClickListener() {
    return managerClickListener;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isAddManager() {
    return addManager;
  }

  public boolean isOwner() {
    return owner;
  }

  public boolean isManager() {
    return manager;
  }

  @Nullable
  public UserInfoBean getUserInfo() {
    return userInfo;
  }

  /**
   * Inflates with root's layout params and adds the result to root only when attachToRoot is true.
   */
  @NonNull
  public static RoomManagerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomManagerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_activity_manager_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoomManagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static RoomManagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_activity_manager_info, null, false, bindingComponent);
  }

  public static RoomManagerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated room_activity_manager_info layout for the cast to
   * succeed.
   */
  public static RoomManagerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RoomManagerInfoBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_activity_manager_info);
  }

  /**
   * In RoomManagerInfoBindingImpl each setter only stores its value and requests a rebind, so the
   * views change on the next binding pass rather than inside the call.
   */
  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  public abstract void setVisible(boolean visible);

  public abstract void setAddManagerClickListener(@Nullable View.OnClickListener addManagerClickListener);

  public abstract void setAddManager(boolean addManager);

  public abstract void setSearchClickListener(@Nullable View.OnClickListener searchClickListener);

  public abstract void setOwner(boolean owner);

  public abstract void setEditClickListener(@Nullable View.OnClickListener editClickListener);

  public abstract void setManager(boolean manager);

  public abstract void setManagerClickListener(@Nullable View.OnClickListener managerClickListener);
}
