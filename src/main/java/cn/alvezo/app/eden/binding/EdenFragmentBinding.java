/*
 * Binds the eden_fragment_eden layout to a typed holder that exposes the layout's BridgeWebView as
 * a final field and a bindable hideView flag whose setter a subclass supplies. The inflate
 * overloads create the layout through DataBindingUtil, and the bind overloads attach to a view
 * that is already inflated. Each overload without a component argument passes DataBindingUtil's
 * default component.
 */
package cn.alvezo.app.eden.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.app.eden.widget.BridgeWebView;

public abstract class EdenFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final BridgeWebView webView;
  @Bindable
  protected boolean hideView;

  /**
   * The subclass pulls webView out of the root view before calling this constructor, so the field
   * is set once and never reassigned.
   */
  protected EdenFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , BridgeWebView webView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
  /**
   * An implementation must both store the value and schedule a rebind; assigning the field alone
   * changes nothing on screen.
   */
  public abstract void setHideView(boolean hideView);
  public boolean getHideView() {
    return hideView;
  }

  @NonNull
  public static EdenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EdenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<EdenFragmentBinding>inflate(inflater, cn.alvezo.app.eden.R.layout.eden_fragment_eden, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static EdenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EdenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return android.databinding.DataBindingUtil.<EdenFragmentBinding>inflate(inflater, cn.alvezo.app.eden.R.layout.eden_fragment_eden, null, false, bindingComponent);
  }
  public static EdenFragmentBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static EdenFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated eden_fragment_eden layout for the cast to hold.
    return (EdenFragmentBinding)bind(bindingComponent, view, cn.alvezo.app.eden.R.layout.eden_fragment_eden);
  }
}
