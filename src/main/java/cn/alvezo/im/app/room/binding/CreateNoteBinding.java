/*
 * Ties the room_activity_create_note layout to typed fields. The subclass constructor hands in
 * three view references, which never change afterwards. Six bindable variables hold three click
 * listeners, the note text and two flags, and the implementing class's setters apply them to the
 * views. Callers get an instance only through the static inflate or bind factories and then assign
 * variables through the setters. Each getter returns the protected field, which is null or false
 * until a setter runs.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.alvezo.im.app.room.R2;

public abstract class CreateNoteBinding extends ViewDataBinding {
  /**
   * Public and final, assigned once in the constructor, so callers can use these views directly
   * right after inflate, with no binding pass or variable involved.
   */
  @android.support.annotation.NonNull
  public final EditText noteEdit;

  @android.support.annotation.NonNull
  public final LinearLayout checkGroupLayout;

  @android.support.annotation.NonNull
  public final RecyclerView voiceMemberList;

  @android.databinding.Bindable
  protected View.OnClickListener backClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener submitClickListener;

  @android.databinding.Bindable
  protected View.OnClickListener historyClickListener;

  /**
   * getNoteText returns this field only; it never reads the current contents of noteEdit.
   */
  @android.databinding.Bindable
  protected String noteText;

  /**
   * These are primitive flags, so getVisible and getLoading return false, never null, until a
   * value is assigned.
   */
  @android.databinding.Bindable
  protected boolean visible;

  @android.databinding.Bindable
  protected boolean loading;

  /**
   * localFieldCount goes to the base class for its observable-field tracking. The three views are
   * stored as given, with no null checks.
   */
  protected CreateNoteBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
      , EditText noteEdit, LinearLayout checkGroupLayout, RecyclerView voiceMemberList) {
    super(bindingComponent, root_, localFieldCount);
    this.noteEdit = noteEdit;
    this.checkGroupLayout = checkGroupLayout;
    this.voiceMemberList = voiceMemberList;
  }
  /**
   * Only the setters are abstract. Each getter below reads the protected field directly, so it
   * returns whatever value the implementing setter stored.
   */
  public abstract void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getBackClickListener() {
    return backClickListener;
  }
  public abstract void setSubmitClickListener(@android.support.annotation.Nullable View.OnClickListener submitClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getSubmitClickListener() {
    return submitClickListener;
  }
  public abstract void setHistoryClickListener(@android.support.annotation.Nullable View.OnClickListener historyClickListener);
  @android.support.annotation.Nullable
  public View.OnClickListener getHistoryClickListener() {
    return historyClickListener;
  }
  public abstract void setNoteText(@android.support.annotation.Nullable String noteText);
  @android.support.annotation.Nullable
  public String getNoteText() {
    return noteText;
  }
  public abstract void setVisible(boolean visible);
  public boolean getVisible() {
    return visible;
  }
  public abstract void setLoading(boolean loading);
  public boolean getLoading() {
    return loading;
  }
  @android.support.annotation.NonNull
  public static CreateNoteBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app registered one. The call then
    // defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static CreateNoteBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_create_note, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static CreateNoteBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static CreateNoteBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the root view gets no parent layout
    // parameters until the caller adds it to a container.
    return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_create_note, null, false, bindingComponent);
  }
  public static CreateNoteBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static CreateNoteBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds a view already inflated from room_activity_create_note. The result is cast to this
    // class, so this works only for that layout.
    return (CreateNoteBinding)bind(bindingComponent, view, R2.layout.room_activity_create_note);
  }
}
