/*
 * Binding for the app_activity_guide layout, whose only bound view is a ViewPager exposed as
 * viewPager. The static inflate overloads inflate the layout through DataBindingUtil and return
 * its binding, while bind attaches to a view already inflated from that layout. The overloads
 * without a DataBindingComponent use the default one.
 */
package cn.alvezo.im.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final afterwards.
   */
  @NonNull
  public final ViewPager viewPager;

  protected ActivityGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityGuideBinding)DataBindingUtil.inflate(inflater, R.layout.app_activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityGuideBinding)DataBindingUtil.inflate(inflater, R.layout.app_activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding from the tags on a view already inflated from app_activity_guide instead
    // of inflating again.
    return (ActivityGuideBinding)bind(component, view, R.layout.app_activity_guide);
  }
}
