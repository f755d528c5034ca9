/*
 * Implements the audio item binding. Setters record a value and a dirty bit, and executeBindings
 * later pushes only the changed values into the item's views. Seven views are collected at
 * construction: five are bound here and two are passed up as the base class's public views. Bit
 * 0x40 forces every view update and is set by invalidateAll. Flags are read and written under the
 * instance lock, so a bit set while an update pass runs stays set for the next pass.
 */
package cn.alvezo.im.app.message.binding;

import android.view.View;

import cn.alvezo.im.app.message.BR;

public class AudioYourselfItemBindingImpl extends AudioYourselfItemBinding  {

  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // These two views have ids but no binding expression, so they go to slots 5 and 6, which the
    // constructor passes to the base as audioPlayLayout and audioPlayIcon.
    sViewsWithIds.put(cn.alvezo.im.app.message.MessageResources.ViewIds.flAudioPlay, 5);
    sViewsWithIds.put(cn.alvezo.im.app.message.MessageResources.ViewIds.ivAudioPlay, 6);
  }
  // views
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout rootLayout;
  @android.support.annotation.NonNull
  private final android.widget.TextView labelView;
  @android.support.annotation.NonNull
  private final cn.alvezo.library.widget.PictureView pictureView;
  @android.support.annotation.NonNull
  private final android.widget.TextView durationView;
  @android.support.annotation.NonNull
  private final android.widget.ImageView selfIndicator;

  public AudioYourselfItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // mapBindings fills a 7-slot array with the layout's views; slots 0 to 4 are the views bound
    // by expressions here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AudioYourselfItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    // Each bound view's tag is cleared after lookup, and setRootTag stores this binding on the
    // root so that bind can find it later.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (android.widget.TextView) bindings[1];
    this.labelView.setTag(null);
    this.pictureView = (cn.alvezo.library.widget.PictureView) bindings[2];
    this.pictureView.setTag(null);
    this.durationView = (android.widget.TextView) bindings[3];
    this.durationView.setTag(null);
    this.selfIndicator = (android.widget.ImageView) bindings[4];
    this.selfIndicator.setTag(null);
    setRootTag(root);
    // Sets only the all bit so that the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x40 already covers every view update.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings clears the flags to 0 at the start of its pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.self == variableId) {
        setSelf((boolean) variable);
      }
      else if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.label == variableId) {
        setLabel((String) variable);
      }
      else if (BR.imageUrl == variableId) {
        setImageUrl((String) variable);
      }
      else if (BR.textVisible == variableId) {
        setTextVisible((boolean) variable);
      }
      else if (BR.duration == variableId) {
        setDuration((long) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSelf(boolean self) {
    // The setter stores the field, sets its bit under the lock, notifies observers and schedules a
    // rebind. For example, setSelf sets 0x1, which the 0x41 checks pick up to update only the self
    // indicator.
    this.self = self;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.self);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setLabel(@android.support.annotation.Nullable String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
  @Override
  public void setImageUrl(@android.support.annotation.Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }
  @Override
  public void setTextVisible(boolean textVisible) {
    this.textVisible = textVisible;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.textVisible);
    super.requestRebind();
  }
  @Override
  public void setDuration(long duration) {
    this.duration = duration;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.duration);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step, so a setter called during this pass
    // sets a fresh bit for another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean self = this.self;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String label = this.label;
    java.lang.String imageUrl = this.imageUrl;
    boolean textVisible = this.textVisible;
    long duration = this.duration;

    int labelVisibility = 0;
    boolean showLabel = false;
    java.lang.String durationStr = null;
    int selfVisibility = 0;

    // Each check tests one property bit together with the all bit, so 0x41 means self or all.
    if ((dirtyFlags & 0x41L) != 0L) {



                if (self) {
                    // dirty flags
                    dirtyFlags |= 0x100L;
                } else {
                    // dirty flags
                    dirtyFlags |= 0x80L;
                }

      // true gives VISIBLE and false gives GONE, so a hidden indicator takes no layout space.
      selfVisibility = self ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x50L) != 0L) {



                if (textVisible) {
                    // dirty flags
                    dirtyFlags |= 0x400L;
                } else {
                    // dirty flags
                    dirtyFlags |= 0x200L;
                }

      showLabel = textVisible;
    }
    if ((dirtyFlags & 0x50L) != 0L) {

      labelVisibility = ((showLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x60L) != 0L) {

      // Runs only when duration or all is dirty; the formatted string goes to the duration view
      // below.
      durationStr = cn.alvezo.im.app.message.model.MessageConstants.formatDuration(duration);
    }
    // batch finished
    if ((dirtyFlags & 0x44L) != 0L) {

      // 0x44 means label or all. The label's text and its visibility are set under separate bits,
      // so a change to textVisible alone leaves the text untouched.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0x50L) != 0L) {

      this.labelView.setVisibility(labelVisibility);
    }
    if ((dirtyFlags & 0x42L) != 0L) {

      // The listener goes on the picture view, not on audioPlayLayout; passing null removes the
      // previous listener.
      this.pictureView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x48L) != 0L) {

      cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureView, imageUrl);
    }
    if ((dirtyFlags & 0x60L) != 0L) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, durationStr);
    }
    if ((dirtyFlags & 0x41L) != 0L) {

      this.selfIndicator.setVisibility(selfVisibility);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the constructor registered no observable fields, passing 0 as the
    // count.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): self
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): label
        flag 3 (0x8L): imageUrl
        flag 4 (0x10L): textVisible
        flag 5 (0x20L): duration
        flag 6 (0x40L): all
        flag 7 (0x80L): self is false
        flag 8 (0x100L): self is true
        flag 9 (0x200L): textVisible is false
        flag 10 (0x400L): textVisible is true
      flag mapping end*/
}
