/*
 * Declares the typed binding for the room_activity_report_music layout. It holds four bindable
 * variables: a reason listener, the chosen reason type, and confirm and report click listeners.
 * The setters are abstract, the getters read the fields back, and static inflate and bind
 * factories create instances. No view references are exposed, so callers drive the screen only
 * through these variables. ReportMusicBindingImpl implements the setters and turns reasonType into
 * row selection.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.music.ReportMusicActivity;

public abstract class ReportMusicBinding extends ViewDataBinding {
  /**
   * This listener is attached to no view. The implementation's onItemClick reads it when a reason
   * row is tapped and passes it the reason number.
   */
  @android.databinding.Bindable
  protected ReportMusicActivity.ReportReasonListener listener;

  /**
   * Starts at 0, so the first binding pass already marks reason 0 as selected. The implementation
   * treats only 0 to 3 as reasons.
   */
  @android.databinding.Bindable
  protected int reasonType;

  @android.databinding.Bindable
  protected View.OnClickListener confirmClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener reportClickListener;

  /**
   * No view references are passed; only the observable-field count goes to the base class.
   */
  protected ReportMusicBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
      ) {
    super(bindingComponent, root_, localFieldCount);
  }
  public abstract void setListener(@android.support.annotation.Nullable ReportMusicActivity.ReportReasonListener listener);
  @android.support.annotation.Nullable
  public ReportMusicActivity.ReportReasonListener getListener() {
    return listener;
  }
  public abstract void setReasonType(int reasonType);
  public int getReasonType() {
    return reasonType;
  }
  public abstract void setConfirmClickListener(@android.support.annotation.Nullable View.OnClickListener confirmClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getConfirmClickListener() {
    return confirmClickListener;
  }
  public abstract void setReportClickListener(@android.support.annotation.Nullable View.OnClickListener reportClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getReportClickListener() {
    return reportClickListener;
  }
  @android.support.annotation.NonNull
  public static ReportMusicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one, which is null unless one
    // was registered.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ReportMusicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_report_music, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ReportMusicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static ReportMusicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container.
    return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_report_music, null, false, bindingComponent);
  }
  public static ReportMusicBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ReportMusicBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from room_activity_report_music and casts the base result to
    // this class.
    return (ReportMusicBinding)bind(bindingComponent, view, R2.layout.room_activity_report_music);
  }
}
