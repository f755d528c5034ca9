/*
 * Exposes the two views of the music list layout, a RecyclerView and a RefreshLayout, as final
 * fields, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component.
 * Every path ends in a DataBindingUtil call keyed by the same layout resource, so the concrete
 * binding returned depends on that resource.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;

public abstract class FragmentMusicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Both fields are assigned once here, from views the subclass has already located, so they are
   * set before any caller can read them.
   */
  protected FragmentMusicListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  // Methods and others

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent supplies layout params but the view
    // is not added, so the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentMusicListBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_fragment_music_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentMusicListBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_fragment_music_list, null, false, bindingComponent);
  }

  public static FragmentMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMusicListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMusicListBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_fragment_music_list);
  }
}
