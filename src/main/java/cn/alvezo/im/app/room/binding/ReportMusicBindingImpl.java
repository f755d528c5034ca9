/*
 * Implements the report-music binding. The constructor maps the 15 views of the inflated layout,
 * tags four row layouts, creates four position click callbacks and requests a full binding. Each
 * setter stores its value, ORs a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits, works out from reasonType which row is
 * selected, and rebinds only the view groups whose bits are set. Row taps return through
 * onItemClick, which turns the callback position into a reason number and passes it to the current
 * listener, if there is one.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.listener.PositionClickListener;
import cn.alvezo.im.app.room.music.ReportMusicActivity;

/**
 * Binds four reason rows and two click targets. Bits in mDirtyFlags: 0x1 listener, 0x2 reasonType,
 * 0x4 confirmClickListener, 0x8 reportClickListener, and 0x10 a full refresh that every block in
 * executeBindings() also checks.
 */
public class ReportMusicBindingImpl extends ReportMusicBinding implements PositionClickListener.ItemClickCallback {

  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // dirty flags of the bound variables
  private long mDirtyFlags = -1L;
  // views
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout firstRowLayout;
  @android.support.annotation.NonNull
  private final android.widget.ImageView firstRowIcon;
  @android.support.annotation.NonNull
  private final android.widget.TextView nameTitleText;
  @android.support.annotation.NonNull
  private final android.widget.ImageView nameIcon;
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout nameLayout;
  @android.support.annotation.NonNull
  private final android.widget.TextView nameSelectedText;
  @android.support.annotation.NonNull
  private final android.widget.ImageView nameSelectedIcon;
  @android.support.annotation.NonNull
  private final android.widget.TextView firstRowText;
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout pornLayout;
  @android.support.annotation.NonNull
  private final android.widget.TextView pornText;
  @android.support.annotation.NonNull
  private final android.widget.ImageView pornIcon;
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout badInfoLayout;
  @android.support.annotation.NonNull
  private final android.widget.TextView badInfoText;
  @android.support.annotation.NonNull
  private final android.widget.ImageView badInfoIcon;
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout adLayout;
  // click callbacks
  @android.support.annotation.Nullable
  private final android.view.View.OnClickListener mCallback15;
  @android.support.annotation.Nullable
  private final android.view.View.OnClickListener mCallback13;
  @android.support.annotation.Nullable
  private final android.view.View.OnClickListener mCallback16;
  @android.support.annotation.Nullable
  private final android.view.View.OnClickListener mCallback14;

  public ReportMusicBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // mapBindings walks root and fills an array of 15 views by binding index. No included layouts
    // or id-only views are declared, since both lookup tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ReportMusicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields are registered, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        );
    this.firstRowLayout = (android.widget.LinearLayout) bindings[0];
    // setTag(null) clears the lookup tag that mapBindings used to find each view.
    this.firstRowLayout.setTag(null);
    this.firstRowIcon = (android.widget.ImageView) bindings[1];
    this.firstRowIcon.setTag(null);
    this.nameTitleText = (android.widget.TextView) bindings[10];
    this.nameTitleText.setTag(null);
    this.nameIcon = (android.widget.ImageView) bindings[11];
    this.nameIcon.setTag(null);
    this.nameLayout = (android.widget.LinearLayout) bindings[12];
    // The four row layouts get a fixed string tag instead of null, so the clicked view passed on
    // to onReasonSelected carries a per-row string.
    this.nameLayout.setTag("\u6b4c\u540d\u4e0d\u7b26\u5408\u6b4c\u66f2\u5185\u5bb9");
    this.nameSelectedText = (android.widget.TextView) bindings[13];
    this.nameSelectedText.setTag(null);
    this.nameSelectedIcon = (android.widget.ImageView) bindings[14];
    this.nameSelectedIcon.setTag(null);
    this.firstRowText = (android.widget.TextView) bindings[2];
    this.firstRowText.setTag(null);
    this.pornLayout = (android.widget.LinearLayout) bindings[3];
    this.pornLayout.setTag("\u8272\u60c5");
    this.pornText = (android.widget.TextView) bindings[4];
    this.pornText.setTag(null);
    this.pornIcon = (android.widget.ImageView) bindings[5];
    this.pornIcon.setTag(null);
    this.badInfoLayout = (android.widget.LinearLayout) bindings[6];
    this.badInfoLayout.setTag("\u4e0d\u826f\u4fe1\u606f");
    this.badInfoText = (android.widget.TextView) bindings[7];
    this.badInfoText.setTag(null);
    this.badInfoIcon = (android.widget.ImageView) bindings[8];
    this.badInfoIcon.setTag(null);
    this.adLayout = (android.widget.LinearLayout) bindings[9];
    this.adLayout.setTag("\u5e7f\u544a");
    // Stores this binding on the root view, so a later bind call on the same root finds it.
    setRootTag(root);
    // listeners
    mCallback15 = new PositionClickListener(this, 2);
    mCallback13 = new PositionClickListener(this, 1);
    mCallback16 = new PositionClickListener(this, 4);
    mCallback14 = new PositionClickListener(this, 3);
    // Schedules the first pass, which attaches every listener and applies reasonType's default of
    // 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites any pending bits instead of OR-ing them in. Nothing is lost, because 0x10
      // alone makes every block in executeBindings() run.
      mDirtyFlags = 0x10L;
    }
    // requestRebind schedules executeBindings instead of running it now, so several setter calls
    // in a row share one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x1 for the listener, which no block of
      // executeBindings applies to a view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    // Sends a BR id to its typed setter. An unknown id returns false and changes nothing.
    boolean variableSet = true;
      if (BR.listener == variableId) {
        setListener((ReportMusicActivity.ReportReasonListener) variable);
      }
      else if (BR.reasonType == variableId) {
        // Casting an Object to int unboxes an Integer, so null throws NullPointerException and any
        // other type throws ClassCastException.
        setReasonType((int) variable);
      }
      else if (BR.confirmClickListener == variableId) {
        setConfirmClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.reportClickListener == variableId) {
        setReportClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(@android.support.annotation.Nullable ReportMusicActivity.ReportReasonListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      // No mask in executeBindings includes 0x1. A new listener still takes effect because
      // onItemClick reads this field at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setReasonType(int ReasonType) {
    this.reasonType = ReasonType;
    synchronized(this) {
      // 0x2 falls inside mask 0x12, so the next pass recomputes the selection. A value such as 5
      // leaves every row unselected and all four icons INVISIBLE.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.reasonType);
    super.requestRebind();
  }
  @Override
  public void setConfirmClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ConfirmClickListener) {
    this.confirmClickListener = ConfirmClickListener;
    synchronized(this) {
      // 0x4 appears only in mask 0x14, so only firstRowIcon's click listener is reattached.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.confirmClickListener);
    super.requestRebind();
  }
  @Override
  public void setReportClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ReportClickListener) {
    this.reportClickListener = ReportClickListener;
    synchronized(this) {
      // 0x8 matches only mask 0x18, which rebinds firstRowText's listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.reportClickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and resets the bits under the lock. A setter that runs after this point sets a fresh
    // bit and triggers another pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are copied into locals once, so the whole pass uses one consistent set of
    // values.
    ReportMusicActivity.ReportReasonListener listener = this.listener;
    int reasonType = this.reasonType;
    android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
    android.view.View.OnClickListener reportClickListener = this.reportClickListener;
    boolean reasonTypeInt0 = false;
    boolean reasonTypeInt3 = false;
    boolean reasonTypeInt1 = false;
    boolean reasonTypeInt2 = false;
    int pornIconVal = 0;
    int nameSelectedIconVal = 0;
    int badInfoIconVal = 0;
    int nameIconVal = 0;

    // Mask 0x12 is the reasonType bit plus the full-refresh bit. For example, with reasonType 2
    // only reasonTypeInt2 is true, so nameTitleText is selected and nameIcon is the only one of
    // the four icons made VISIBLE.
    if ((dirtyFlags & 0x12L) != 0) {
        // each reason row is selected and shows its icon only for the chosen reason type
        reasonTypeInt0 = (reasonType) == (0);
        reasonTypeInt3 = (reasonType) == (3);
        reasonTypeInt1 = (reasonType) == (1);
        reasonTypeInt2 = (reasonType) == (2);
        if((dirtyFlags & 0x12L) != 0) {
            if(reasonTypeInt0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {
            if(reasonTypeInt3) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {
            if(reasonTypeInt1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {
            if(reasonTypeInt2) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // Hidden icons are INVISIBLE, so they still keep their space in the row.
        pornIconVal = ((reasonTypeInt0) ? (View.VISIBLE) : (View.INVISIBLE));
        nameSelectedIconVal = ((reasonTypeInt3) ? (View.VISIBLE) : (View.INVISIBLE));
        badInfoIconVal = ((reasonTypeInt1) ? (View.VISIBLE) : (View.INVISIBLE));
        nameIconVal = ((reasonTypeInt2) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    // Passes the listener straight through; a null listener removes any earlier click handler from
    // firstRowIcon.
    if ((dirtyFlags & 0x14L) != 0) {
        this.firstRowIcon.setOnClickListener(confirmClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.nameTitleText.setSelected(reasonTypeInt2);
        this.nameIcon.setVisibility(nameIconVal);
        this.nameSelectedText.setSelected(reasonTypeInt3);
        this.nameSelectedIcon.setVisibility(nameSelectedIconVal);
        this.pornText.setSelected(reasonTypeInt0);
        this.pornIcon.setVisibility(pornIconVal);
        this.badInfoText.setSelected(reasonTypeInt1);
        this.badInfoIcon.setVisibility(badInfoIconVal);
    }
    // Only the full-refresh bit reaches this block. The four row callbacks are final, so attaching
    // them on each invalidateAll is enough.
    if ((dirtyFlags & 0x10L) != 0) {
        this.nameLayout.setOnClickListener(mCallback16);
        this.pornLayout.setOnClickListener(mCallback13);
        this.badInfoLayout.setOnClickListener(mCallback15);
        this.adLayout.setOnClickListener(mCallback14);
    }
    // Mask 0x18 is the reportClickListener bit or a full refresh.
    if ((dirtyFlags & 0x18L) != 0) {
        this.firstRowText.setOnClickListener(reportClickListener);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // The listener is read at click time, so the most recently set one is used, and a null
    // listener makes the tap do nothing.
    ReportMusicActivity.ReportReasonListener listener = this.listener;
    boolean listenerJavaLangObjectNull = false;

    // Each position maps to reason position minus one, so 1 to 4 become 0 to 3. Any other position
    // matches no case and is ignored.
    switch(sourceId) {
      case 2: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onReasonSelected(callbackArg_0, 1);
        }
        break;
      }
      case 1: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onReasonSelected(callbackArg_0, 0);
        }
        break;
      }
      case 4: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onReasonSelected(callbackArg_0, 3);
        }
        break;
      }
      case 3: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onReasonSelected(callbackArg_0, 2);
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding registered no observable fields, so no field change can
    // require a rebind.
    return false;
  }
}
