/*
 * Gives typed access to the chat_fragment_search_user layout: an EditText, a RecyclerView and a
 * RefreshLayout. It also holds one @Bindable click listener with a getter and an abstract setter.
 * Static factories inflate the layout or wrap an existing view through DataBindingUtil and cast
 * the result to this type. The view references are final and set once by the protected
 * constructor. The listener can change at any time through the subclass's setter, which applies it
 * to a view the subclass keeps private.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.valdevia.library.refresh.RefreshLayout;

public abstract class ChatFragmentSearchUserBinding extends ViewDataBinding {

  /**
   * Null until setClickHandler runs. The subclass reads this field when it rebinds and hands it to
   * its icon view.
   */
  @android.databinding.Bindable
  protected View.OnClickListener clickHandler;

  @android.support.annotation.NonNull
  public final EditText etContent;

  @android.support.annotation.NonNull
  public final RecyclerView recyclerViewUser;

  @android.support.annotation.NonNull
  public final RefreshLayout refreshLayoutUser;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass passes
   * 0. The three view references are set here and never reassigned.
   */
  protected ChatFragmentSearchUserBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , EditText etContent
    , RecyclerView recyclerViewUser
    , RefreshLayout refreshLayoutUser
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.etContent = etContent;
    this.recyclerViewUser = recyclerViewUser;
    this.refreshLayoutUser = refreshLayoutUser;
  }


  /**
   * Returns the last listener given to setClickHandler, or null before any call.
   */
  @android.support.annotation.Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  /**
   * Falls back to DataBindingUtil's default component, which is null unless one was registered.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentSearchUserBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * attachToRoot true adds the inflated tree to root. False uses root only for layout params.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentSearchUserBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentSearchUserBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_search_user, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ChatFragmentSearchUserBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so layout params come only once a container adds the view.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentSearchUserBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentSearchUserBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_search_user, null, false, bindingComponent);
  }
  /**
   * Binds a view already inflated from chat_fragment_search_user instead of inflating a new one.
   */
  public static ChatFragmentSearchUserBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChatFragmentSearchUserBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentSearchUserBinding)bind(bindingComponent, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_search_user);
  }
  /**
   * Implementations store the listener and request a rebind, so it takes effect on the next frame
   * or on executePendingBindings.
   */
  public abstract void setClickHandler(@android.support.annotation.Nullable View.OnClickListener clickHandler);
}
