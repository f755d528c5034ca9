/*
 * Holds typed references to the five views of the chat_fragment_search_room layout. It also holds
 * four @Bindable values, a click listener and three flags, with getters. Static factories inflate
 * the layout or wrap an existing view through DataBindingUtil and cast the result to this type.
 * The setters are abstract: the subclass stores each value, marks it dirty, notifies property
 * observers and schedules a rebind. Callers should change values only through the setters and read
 * them back with the getters.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.valdevia.library.refresh.RefreshLayout;

import com.google.android.flexbox.FlexboxLayout;

public abstract class ChatFragmentSearchRoomBinding extends ViewDataBinding {

  @android.databinding.Bindable
  protected View.OnClickListener clickHandler;

  @android.databinding.Bindable
  protected boolean searching;

  @android.databinding.Bindable
  protected boolean hasInput;

  @android.databinding.Bindable
  protected boolean hasMore;

  /**
   * The subclass locates this EditText through the view id etContent.
   */
  @android.support.annotation.NonNull
  public final EditText editText;

  @android.support.annotation.NonNull
  public final FlexboxLayout flexboxLayout;

  @android.support.annotation.NonNull
  public final RecyclerView recyclerViewHistory;

  @android.support.annotation.NonNull
  public final RecyclerView recyclerViewRoom;

  @android.support.annotation.NonNull
  public final RefreshLayout refreshLayout;

  /**
   * localFieldCount goes to ViewDataBinding; the subclass passes 0 because it observes no fields.
   * The five view references are final and set only here.
   */
  protected ChatFragmentSearchRoomBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , EditText editText
    , FlexboxLayout flexboxLayout
    , RecyclerView recyclerViewHistory
    , RecyclerView recyclerViewRoom
    , RefreshLayout refreshLayout
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.editText = editText;
    this.flexboxLayout = flexboxLayout;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewRoom = recyclerViewRoom;
    this.refreshLayout = refreshLayout;
  }


  /**
   * Each getter returns the last value given to the matching setter, or null/false before any
   * call.
   */
  @android.support.annotation.Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }
  public boolean getSearching() {
    return searching;
  }
  public boolean getHasInput() {
    return hasInput;
  }
  public boolean getHasMore() {
    return hasMore;
  }

  /**
   * Uses DataBindingUtil's default component, null unless setDefaultComponent was called.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentSearchRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * attachToRoot true adds the inflated tree to root. False lets root supply only layout params.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentSearchRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentSearchRoomBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_search_room, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ChatFragmentSearchRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached from any parent, so layout params come only once a container adds the view.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentSearchRoomBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentSearchRoomBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_search_room, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from chat_fragment_search_room, since that layout id selects the
   * binding built.
   */
  public static ChatFragmentSearchRoomBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChatFragmentSearchRoomBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentSearchRoomBinding)bind(bindingComponent, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_search_room);
  }
  /**
   * The subclass's setters request a rebind rather than updating views at once. A new value
   * reaches the views on the next frame, or sooner if executePendingBindings is called.
   */
  public abstract void setClickHandler(@android.support.annotation.Nullable View.OnClickListener clickHandler);
  public abstract void setSearching(boolean searching);
  public abstract void setHasInput(boolean hasInput);
  public abstract void setHasMore(boolean hasMore);
}
