/*
 * Binds a withdrawal form: three text values, a submit-enabled flag, a countdown and five click
 * listeners. Each setter stores its value, ORs the bit listed in the flag mapping at the end under
 * the instance lock, notifies the property and requests a rebind. executeBindings drains the mask,
 * derives the get-code button's text and enabled state from countdown, and writes only the views
 * whose bits are set. No observable fields are registered, so updates come only from setters or
 * invalidateAll.
 */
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

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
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
    private final TextView tvAlipayAccount;
    @android.support.annotation.NonNull
    private final TextView tvRealName;
    @android.support.annotation.NonNull
    private final TextView tvMobile;
    @android.support.annotation.NonNull
    private final TextView btnGetCode;
    @android.support.annotation.NonNull
    private final TextView tvWithdrawAll;
    @android.support.annotation.NonNull
    private final TextView btnSubmit;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x400
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @android.support.annotation.NonNull View root) {
        // Eleven slots: 0 to 8 for the views this class writes, and 9 and 10 for the EditTexts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[9]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.ivHelp = (ImageView) bindings[2];
        this.ivHelp.setTag(null);
        this.tvAlipayAccount = (TextView) bindings[3];
        this.tvAlipayAccount.setTag(null);
        this.tvRealName = (TextView) bindings[4];
        this.tvRealName.setTag(null);
        this.tvMobile = (TextView) bindings[5];
        this.tvMobile.setTag(null);
        this.btnGetCode = (TextView) bindings[6];
        this.btnGetCode.setTag(null);
        this.tvWithdrawAll = (TextView) bindings[7];
        this.tvWithdrawAll.setTag(null);
        this.btnSubmit = (TextView) bindings[8];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // This must stay last: executeBindings reads the final view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces pending bits with 0x400, and every write check below
            // includes 0x400, so the next pass writes all views.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Each variable id goes to the setter shown, even where the names differ (for example
        // BR.visibility feeds setCountdown). Unknown ids return false, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.fourthClickListener == variableId) {
            setWithdrawAllClickListener((View.OnClickListener) variable);
        } else if (BR.secondText == variableId) {
            setRealName((String) variable);
        } else if (BR.firstClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.firstText == variableId) {
            setAlipayAccount((String) variable);
        } else if (BR.thirdText == variableId) {
            setMobile((String) variable);
        } else if (BR.secondClickListener == variableId) {
            setHelpClickListener((View.OnClickListener) variable);
        } else if (BR.fifthClickListener == variableId) {
            setSubmitClickListener((View.OnClickListener) variable);
        } else if (BR.enabled == variableId) {
            // A null value throws NullPointerException on unboxing. The same holds for countdown
            // below.
            setEnabled((Boolean) variable);
        } else if (BR.thirdClickListener == variableId) {
            setGetCodeClickListener((View.OnClickListener) variable);
        } else if (BR.visibility == variableId) {
            setCountdown((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWithdrawAllClickListener(@android.support.annotation.Nullable View.OnClickListener withdrawAllClickListener) {
        this.withdrawAllClickListener = withdrawAllClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fourthClickListener);
        super.requestRebind();
    }

    @Override
    public void setRealName(@android.support.annotation.Nullable String realName) {
        // Bit 0x2 feeds only tvRealName, through mask 0x402.
        this.realName = realName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setAlipayAccount(@android.support.annotation.Nullable String alipayAccount) {
        this.alipayAccount = alipayAccount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }

    @Override
    public void setMobile(@android.support.annotation.Nullable String mobile) {
        this.mobile = mobile;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.thirdText);
        super.requestRebind();
    }

    @Override
    public void setHelpClickListener(@android.support.annotation.Nullable View.OnClickListener helpClickListener) {
        this.helpClickListener = helpClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setSubmitClickListener(@android.support.annotation.Nullable View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fifthClickListener);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Bit 0x80 controls only btnSubmit's enabled state. btnGetCode's enabled state comes from
        // countdown instead.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setGetCodeClickListener(@android.support.annotation.Nullable View.OnClickListener getCodeClickListener) {
        this.getCodeClickListener = getCodeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public void setCountdown(int countdown) {
        // Bit 0x200 re-derives both btnGetCode's text and its enabled state in executeBindings.
        this.countdown = countdown;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so bits set by a setter during this
        // pass trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener withdrawAllClickListener = this.withdrawAllClickListener;
        java.lang.String realName = this.realName;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        java.lang.String alipayAccount = this.alipayAccount;
        java.lang.String mobile = this.mobile;
        android.view.View.OnClickListener helpClickListener = this.helpClickListener;
        android.view.View.OnClickListener submitClickListener = this.submitClickListener;
        boolean enabled = this.enabled;
        android.view.View.OnClickListener getCodeClickListener = this.getCodeClickListener;
        int countdown = this.countdown;

        // 0x600 is countdown (0x200) or invalidateAll (0x400). The result of countdown == 0 is
        // recorded as the derived bit 0x1000 (true) or 0x800 (false).
        long temp_androidDatabindingExpressionEvaluatorCache0 = dirtyFlags & 0x600L;
        boolean bindingExpressionEvaluatorResult0 = false;
        if (temp_androidDatabindingExpressionEvaluatorCache0 != 0) {
            bindingExpressionEvaluatorResult0 = (countdown == 0);
            if (temp_androidDatabindingExpressionEvaluatorCache0 != 0) {
                dirtyFlags |= bindingExpressionEvaluatorResult0 ? 0x1000L : 0x800L;
            }
        }
        // Stays null when countdown is 0, because 0x800 is then not set. That case uses
        // account_get_code instead.
        java.lang.String bindingExpressionEvaluatorResult1 = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // Only built when countdown is nonzero. The value is the format argument; for
            // example, countdown 30 calls getString(account_wait_to_retry_get_code, 30).
            bindingExpressionEvaluatorResult1 = btnGetCode.getResources().getString(R.string.account_wait_to_retry_get_code, countdown);
        }

        java.lang.String bindingExpressionEvaluatorResult2 = null;
        if ((dirtyFlags & 0x600L) != 0) {
            // Countdown 0 shows account_get_code. Any other value shows the retry text built
            // above.
            if (bindingExpressionEvaluatorResult0) {
                bindingExpressionEvaluatorResult2 = btnGetCode.getResources().getString(R.string.account_get_code);
            } else {
                bindingExpressionEvaluatorResult2 = bindingExpressionEvaluatorResult1;
            }
        }

        // Each view is written only when its own variable bit or 0x400 is set. For example, 0x404
        // is backClickListener (0x4) plus invalidateAll.
        if ((dirtyFlags & 0x404L) != 0) {
            this.ivClose.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.ivHelp.setOnClickListener(helpClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlipayAccount, alipayAccount);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.tvRealName, realName);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.tvMobile, mobile);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The button is enabled exactly when countdown is 0, so it stays disabled while a
            // nonzero count is shown.
            this.btnGetCode.setEnabled(bindingExpressionEvaluatorResult0);
            TextViewBindingAdapter.setText(this.btnGetCode, bindingExpressionEvaluatorResult2);
        }
        // 0x500 is getCodeClickListener (0x100) plus invalidateAll.
        if ((dirtyFlags & 0x500L) != 0) {
            this.btnGetCode.setOnClickListener(getCodeClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.tvWithdrawAll.setOnClickListener(withdrawAllClickListener);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Mask 0x480 is enabled (0x80) or invalidateAll, so a countdown change alone never
            // touches btnSubmit.
            this.btnSubmit.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Mask 0x440 is submitClickListener (0x40) or invalidateAll.
            this.btnSubmit.setOnClickListener(submitClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so there is nothing to mark dirty here.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): withdrawAllClickListener
        flag 1 (0x2L): realName
        flag 2 (0x4L): backClickListener
        flag 3 (0x8L): alipayAccount
        flag 4 (0x10L): mobile
        flag 5 (0x20L): helpClickListener
        flag 6 (0x40L): submitClickListener
        flag 7 (0x80L): enabled
        flag 8 (0x100L): getCodeClickListener
        flag 9 (0x200L): countdown
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): countdown != 0
        flag 12 (0x1000L): countdown == 0
    flag mapping end*/
}
