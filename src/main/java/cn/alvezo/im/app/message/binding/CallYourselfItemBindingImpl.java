/*
 * Implements the incoming call item binding. Setters record a value and a dirty bit, and
 * executeBindings later applies only the changed values to the label, picture and content views.
 * Bit 0x20 marks every view dirty and is set by invalidateAll. The flags are guarded by the
 * instance lock, so a bit set during an update pass is kept for the next pass.
 */
package cn.alvezo.im.app.message.binding;

import android.view.View;

import cn.alvezo.im.app.message.BR;

public class CallYourselfItemBindingImpl extends CallYourselfItemBinding  {

  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout rootLayout;
  @android.support.annotation.NonNull
  private final android.widget.TextView labelView;
  @android.support.annotation.NonNull
  private final cn.alvezo.library.widget.PictureView imageView;

  public CallYourselfItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // mapBindings fills four slots: 0 is the root, 1 the label, 2 the picture view and 3 the
    // content view, which puts the picture and content slots in the opposite order from the
    // outgoing call binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CallYourselfItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (android.widget.TextView) bindings[1];
    this.labelView.setTag(null);
    this.imageView = (cn.alvezo.library.widget.PictureView) bindings[2];
    this.imageView.setTag(null);
    // contentView is already assigned by the super call, so only its tag is cleared here.
    // setRootTag records this binding on the root view for later bind lookups.
    this.contentView.setTag(null);
    setRootTag(root);
    // Sets only the all bit so that the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone covers all view updates.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings clears the flags at the start of its pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.content == variableId) {
        setContent((java.lang.CharSequence) variable);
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
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setContent(@android.support.annotation.Nullable java.lang.CharSequence content) {
    this.content = content;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.content);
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs mid-pass leaves its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.CharSequence content = this.content;
    java.lang.String label = this.label;
    java.lang.String imageUrl = this.imageUrl;
    boolean textVisible = this.textVisible;

    int labelVisibility = 0;
    boolean showLabel = false;

    // 0x30 means textVisible or all; every check below pairs one property bit with the all bit
    // 0x20.
    if ((dirtyFlags & 0x30L) != 0L) {



                if (textVisible) {
                    // dirty flags
                    dirtyFlags |= 0x80L;
                } else {
                    // dirty flags
                    dirtyFlags |= 0x40L;
                }

      showLabel = textVisible;
    }
    if ((dirtyFlags & 0x30L) != 0L) {

      // true gives VISIBLE and false gives GONE, so a hidden label frees its layout space.
      labelVisibility = ((showLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x24L) != 0L) {

      // 0x24 means label or all. The text and its visibility are driven by separate bits, so a
      // change to textVisible alone leaves the text unchanged.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0x30L) != 0L) {

      this.labelView.setVisibility(labelVisibility);
    }
    if ((dirtyFlags & 0x21L) != 0L) {

      // The listener is set on the picture view; a null listener removes whatever listener was
      // there before.
      this.imageView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x28L) != 0L) {

      cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.imageView, imageUrl);
    }
    if ((dirtyFlags & 0x22L) != 0L) {

      // 0x22 means content or all; the text goes to the view exposed by the base class.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the constructor registered no observable fields.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): content
        flag 2 (0x4L): label
        flag 3 (0x8L): imageUrl
        flag 4 (0x10L): textVisible
        flag 5 (0x20L): all
        flag 6 (0x40L): textVisible is false
        flag 7 (0x80L): textVisible is true
      flag mapping end*/
}
