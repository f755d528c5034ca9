/*
 * Declares the update-prompt binding with abstract setters, plain getters and static factories.
 * The inflate overloads create the layout through DataBindingUtil, either attached to a parent or
 * standalone, and bind reuses a view already inflated from it. Both fall back to the default
 * DataBindingComponent when none is given.
 */
package cn.alvezo.im.app.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.alvezo.im.app.R;
import cn.alvezo.library.repository.bean.VersionInfoBean;

/**
 * View holder for app_activity_update_version. It exposes the content LinearLayout and four bindable
 * variables for the update prompt.
 */
public abstract class ActivityUpdateVersionBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final afterwards.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Listener for the layout's close action; the setter accepts null.
   */
  @Bindable
  protected View.OnClickListener closeClickListener;

  /**
   * Listener for the download action; it is stored as given, including null.
   */
  @Bindable
  protected View.OnClickListener downloadClickListener;

  /**
   * Version details for the layout; the setter accepts null.
   */
  @Bindable
  protected VersionInfoBean versionInfo;

  /**
   * False until setForceUpdate assigns it.
   */
  @Bindable
  protected boolean forceUpdate;

  /**
   * The caller supplies the content LinearLayout it located in the inflated layout.
   */
  protected ActivityUpdateVersionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  /**
   * Setters are abstract so a subclass can both store the value and schedule a rebind; the getters
   * only return the stored field.
   */
  public abstract void setCloseClickListener(@Nullable OnClickListener closeClickListener);

  @Nullable
  public OnClickListener getCloseClickListener() {
    return closeClickListener;
  }

  public abstract void setDownloadClickListener(@Nullable OnClickListener downloadClickListener);

  @Nullable
  public OnClickListener getDownloadClickListener() {
    return downloadClickListener;
  }

  public abstract void setVersionInfo(@Nullable VersionInfoBean versionInfo);

  @Nullable
  public VersionInfoBean getVersionInfo() {
    return versionInfo;
  }

  public abstract void setForceUpdate(boolean forceUpdate);

  public boolean isForceUpdate() {
    return forceUpdate;
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout parameters.
    return (ActivityUpdateVersionBinding)DataBindingUtil.inflate(inflater, R.layout.app_activity_update_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the caller must add getRoot() to its own hierarchy.
    return (ActivityUpdateVersionBinding)DataBindingUtil.inflate(inflater, R.layout.app_activity_update_version, null, false, component);
  }

  public static ActivityUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdateVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding from the tags of a view already inflated from this layout.
    return (ActivityUpdateVersionBinding)bind(component, view, R.layout.app_activity_update_version);
  }
}
