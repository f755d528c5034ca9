/*
 * Declares the bindable state and exposed views of the room_activity_music_list layout, plus
 * static factories that inflate or bind it through DataBindingUtil. Callers obtain an instance
 * from a factory, then supply nine click listeners, a MusicInfoBean, a playing flag and an int
 * position through twelve abstract setters. The getters only read back the last value stored in
 * the protected fields. Which views each value reaches is left to the implementing class.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.alvezo.library.repository.bean.MusicInfoBean;

/**
 * Abstract, because the setters that turn stored values into view updates belong to the
 * implementing class.
 */
public abstract class RoomMusicListBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener backClickListener;

  @Bindable
  protected View.OnClickListener addMusicClickListener;

  @Bindable
  protected View.OnClickListener firstTabClickListener;

  @Bindable
  protected View.OnClickListener secondTabClickListener;

  @Bindable
  protected View.OnClickListener modeClickListener;

  @Bindable
  protected View.OnClickListener playPauseClickListener;

  @Bindable
  protected View.OnClickListener reportClickListener;

  @Bindable
  protected View.OnClickListener searchClickListener;

  @Bindable
  protected View.OnClickListener volumeClickListener;

  @Bindable
  protected MusicInfoBean musicInfo;

  /**
   * On a fresh binding, playing reads false and position reads 0 until their setters run. The
   * listeners and musicInfo read null.
   */
  @Bindable
  protected boolean playing;

  @Bindable
  protected int position;

  /**
   * Eight views are exposed as public fields, each final and assigned once in the constructor.
   * controlsView is typed only as View, so callers needing a specific widget type must cast it.
   */
  @NonNull
  public final ImageView addMusicButton;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final View controlsView;

  @NonNull
  public final ViewPager pager;

  /**
   * The subclass passes views it has located under root. localFieldCount tells ViewDataBinding how
   * many observable objects it must track.
   */
  protected RoomMusicListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView addMusicButton, SeekBar progressBar, TextView currentTimeText, TextView totalTimeText,
      TextView firstTabText, TextView secondTabText, View controlsView, ViewPager pager) {
    super(bindingComponent, root, localFieldCount);
    this.addMusicButton = addMusicButton;
    this.progressBar = progressBar;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
    this.controlsView = controlsView;
    this.pager = pager;
  }

  @Nullable
  public View.OnClickListener getBackClickListener() {
    return backClickListener;
  }

  @Nullable
  public View.OnClickListener getAddMusicClickListener() {
    return addMusicClickListener;
  }

  @Nullable
  public View.OnClickListener getFirstTabClickListener() {
    return firstTabClickListener;
  }

  @Nullable
  public View.OnClickListener getSecondTabClickListener() {
    return secondTabClickListener;
  }

  @Nullable
  public View.OnClickListener getModeClickListener() {
    return modeClickListener;
  }

  @Nullable
  public View.OnClickListener getPlayPauseClickListener() {
    return playPauseClickListener;
  }

  @Nullable
  public View.OnClickListener getReportClickListener() {
    return reportClickListener;
  }

  @Nullable
  public View.OnClickListener getSearchClickListener() {
    return searchClickListener;
  }

  @Nullable
  public View.OnClickListener getVolumeClickListener() {
    return volumeClickListener;
  }

  @Nullable
  public MusicInfoBean getMusicInfo() {
    return musicInfo;
  }

  public boolean isPlaying() {
    return playing;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Inflates with root's layout params and adds the result to root only when attachToRoot is true.
   */
  @NonNull
  public static RoomMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_activity_music_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoomMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static RoomMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_activity_music_list, null, false, bindingComponent);
  }

  /**
   * Uses the default DataBindingComponent, as the parameterless inflate overloads do.
   */
  public static RoomMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated room_activity_music_list layout for the cast to
   * succeed.
   */
  public static RoomMusicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (RoomMusicListBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_activity_music_list);
  }

  /**
   * Each getter above returns whatever the matching setter last stored; until then it returns
   * null, false or 0.
   */
  public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

  public abstract void setMusicInfo(@Nullable MusicInfoBean musicInfo);

  public abstract void setPlaying(boolean playing);

  public abstract void setAddMusicClickListener(@Nullable View.OnClickListener addMusicClickListener);

  public abstract void setFirstTabClickListener(@Nullable View.OnClickListener firstTabClickListener);

  public abstract void setPosition(int position);

  public abstract void setSecondTabClickListener(@Nullable View.OnClickListener secondTabClickListener);

  public abstract void setModeClickListener(@Nullable View.OnClickListener modeClickListener);

  public abstract void setPlayPauseClickListener(@Nullable View.OnClickListener playPauseClickListener);

  public abstract void setReportClickListener(@Nullable View.OnClickListener reportClickListener);

  public abstract void setSearchClickListener(@Nullable View.OnClickListener searchClickListener);

  public abstract void setVolumeClickListener(@Nullable View.OnClickListener volumeClickListener);
}
