package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.R;

/**
 * Binds the withdraw info screen. Five click listeners, three texts, a submit flag and a countdown
 * value drive nine views. etCode and etAmount are handed to the superclass.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only etCode and etAmount are found by id. They take slots 9 and 10. Slots 0 to 8 are
        // filled from the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCode, 9);
        sViewsWithIds.put(R.id.etAmount, 10);
    }

    // views
    @android.support.annotation.NonNull
    private final LinearLayout layoutRoot;
    @android.support.annotation.NonNull
    private final ImageView ivClose;
    @android.support.annotation.NonNull
    private final ImageView ivHelp;
    @android.support.annotation.NonNull
    private final TextView tvTitle;
    @android.support.annotation.NonNull
    private final TextView tvSubtitle;
    @android.support.annotation.NonNull
    private final TextView tvHint;
    @android.support.annotation.NonNull
    private final TextView btnGetCode;
    @android.support.annotation.NonNull
    private final TextView tvAction;
    @android.support.annotation.NonNull
    private final TextView btnSubmit;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x400.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @android.support.annotation.NonNull View root) {
        // 11 is the length of the bindings array, slots 0 to 10. It must cover the highest slot
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is etAmount (slot 10), then etCode (slot 9). The local field count is
        // 0 because no observable fields are bound, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[9]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tag used to locate this view, leaving the tag free for app code.
        this.layoutRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.ivHelp = (ImageView) bindings[2];
        this.ivHelp.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvHint = (TextView) bindings[5];
        this.tvHint.setTag(null);
        this.btnGetCode = (TextView) bindings[6];
        this.btnGetCode.setTag(null);
        this.tvAction = (TextView) bindings[7];
        this.tvAction.setTag(null);
        this.btnSubmit = (TextView) bindings[8];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to push every variable, including unset defaults, to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask tested in executeBindings, so this single bit rewrites
            // every view. Assigning it, rather than ORing it in, drops the individual bits, but
            // they are covered anyway.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the derived 0x800 and 0x1000 bits, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id not listed, so the caller can tell the variable does not belong
        // to this layout.
        if (BR.fourthClickListener == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        } else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        } else if (BR.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (BR.firstText == variableId) {
            setFirstText((String) variable);
        } else if (BR.thirdText == variableId) {
            setThirdText((String) variable);
        } else if (BR.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (BR.fifthClickListener == variableId) {
            setFifthClickListener((View.OnClickListener) variable);
        } else if (BR.enabled == variableId) {
            // A null value throws NullPointerException on unboxing. The same holds for visibility
            // below.
            setEnabled((Boolean) variable);
        } else if (BR.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (BR.visibility == variableId) {
            setVisibility((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFourthClickListener(@android.support.annotation.Nullable View.OnClickListener fourthClickListener) {
        // Every setter follows the same steps: store the value, set its flag bit under the lock,
        // notify observers, then schedule a rebind.
        this.fourthClickListener = fourthClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fourthClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@android.support.annotation.Nullable String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(@android.support.annotation.Nullable View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setFirstText(@android.support.annotation.Nullable String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }

    @Override
    public void setThirdText(@android.support.annotation.Nullable String thirdText) {
        this.thirdText = thirdText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.thirdText);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(@android.support.annotation.Nullable View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setFifthClickListener(@android.support.annotation.Nullable View.OnClickListener fifthClickListener) {
        this.fifthClickListener = fifthClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fifthClickListener);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(@android.support.annotation.Nullable View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a setter that runs during this
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener fourthClickListener = this.fourthClickListener;
        java.lang.String secondText = this.secondText;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        java.lang.String firstText = this.firstText;
        java.lang.String thirdText = this.thirdText;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        android.view.View.OnClickListener fifthClickListener = this.fifthClickListener;
        boolean enabled = this.enabled;
        android.view.View.OnClickListener thirdClickListener = this.thirdClickListener;
        int visibility = this.visibility;

        // 0x600 is visibility (0x200) or invalidateAll (0x400). The result of visibility == 0 is
        // recorded as the derived bit 0x1000 (true) or 0x800 (false).
        long temp_androidDatabindingExpressionEvaluatorCache0 = dirtyFlags & 0x600L;
        boolean bindingExpressionEvaluatorResult0 = false;
        if (temp_androidDatabindingExpressionEvaluatorCache0 != 0) {
            bindingExpressionEvaluatorResult0 = (visibility == 0);
            if (temp_androidDatabindingExpressionEvaluatorCache0 != 0) {
                dirtyFlags |= bindingExpressionEvaluatorResult0 ? 0x1000L : 0x800L;
            }
        }
        java.lang.String bindingExpressionEvaluatorResult1 = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // Only built when visibility is nonzero. The value is the format argument; for
            // example, visibility 30 calls getString(account_wait_to_retry_get_code, 30).
            bindingExpressionEvaluatorResult1 = btnGetCode.getResources().getString(R.string.account_wait_to_retry_get_code, visibility);
        }

        java.lang.String bindingExpressionEvaluatorResult2 = null;
        if ((dirtyFlags & 0x600L) != 0) {
            // Visibility 0 shows account_get_code. Any other value shows the retry text built
            // above.
            if (bindingExpressionEvaluatorResult0) {
                bindingExpressionEvaluatorResult2 = btnGetCode.getResources().getString(R.string.account_get_code);
            } else {
                bindingExpressionEvaluatorResult2 = bindingExpressionEvaluatorResult1;
            }
        }

        // Each view is written only when its own variable bit or 0x400 is set. For example, 0x404
        // is firstClickListener (0x4) plus invalidateAll.
        if ((dirtyFlags & 0x404L) != 0) {
            this.ivClose.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.ivHelp.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, firstText);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, secondText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, thirdText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The button is enabled exactly when visibility is 0, so it stays disabled while a
            // nonzero count is shown.
            this.btnGetCode.setEnabled(bindingExpressionEvaluatorResult0);
            TextViewBindingAdapter.setText(this.btnGetCode, bindingExpressionEvaluatorResult2);
        }
        // 0x500 is thirdClickListener (0x100) plus invalidateAll.
        if ((dirtyFlags & 0x500L) != 0) {
            this.btnGetCode.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.tvAction.setOnClickListener(fourthClickListener);
        }
        // 0x480 is enabled (0x80) plus invalidateAll.
        if ((dirtyFlags & 0x480L) != 0) {
            this.btnSubmit.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.btnSubmit.setOnClickListener(fifthClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change is ever handled.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): fourthClickListener
        flag 1 (0x2L): secondText
        flag 2 (0x4L): firstClickListener
        flag 3 (0x8L): firstText
        flag 4 (0x10L): thirdText
        flag 5 (0x20L): secondClickListener
        flag 6 (0x40L): fifthClickListener
        flag 7 (0x80L): enabled
        flag 8 (0x100L): thirdClickListener
        flag 9 (0x200L): visibility
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): visibility != 0
        flag 12 (0x1000L): visibility == 0
    flag mapping end*/
}
