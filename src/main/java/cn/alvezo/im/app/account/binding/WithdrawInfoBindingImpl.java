/*
 * Implements the withdraw-info binding. The constructor takes the thirteen views that mapBindings
 * found, and setters write their field, set a dirty bit and request a rebind. executeBindings then
 * snapshots and clears the bits under the instance lock and derives the get-code label and the
 * code-row visibility. It updates only the views whose own bit, or the full-refresh bit, is set.
 * setVariable lets generic code reach the same setters by BR id.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * Binding for this layout that keeps one dirty bit per bindable value. The bits are 0x2
 * realName, 0x4 onBackClick, 0x8 alipayNumber, 0x10 mobile, 0x20 onAuthClick, 0x40
 * onHelpClick, 0x80 submitEnabled, 0x100 onAccountClick, 0x200 onGetCodeClick, 0x400 codeHidden,
 * 0x800 countdown, 0x1000 onSubmitClick and 0x2000 full refresh.
 */
public class WithdrawInfoBindingImpl extends WithdrawInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only etCode is looked up by id, into slot 12. The other twelve slots are filled by
     * mapBindings without an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2000.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final TextView tvGetCode;
    @NonNull
    private final ImageView ivHelp;
    @NonNull
    private final LinearLayout layoutAccount;
    @NonNull
    private final TextView tvAlipayNumber;
    @NonNull
    private final LinearLayout layoutAuth;
    @NonNull
    private final TextView tvRealName;
    @NonNull
    private final TextView tvMobile;
    @NonNull
    private final View viewDivider;
    @NonNull
    private final LinearLayout layoutCode;

    static {
        sViewsWithIds.put(AccountResources.IdRes.etCode, 12);
    }

    public WithdrawInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 13 is the binding slot count, indices 0 to 12, which the private constructor reads.
        this(component, view, mapBindings(component, view, 13,
                sIncludes, sViewsWithIds));
    }

    private WithdrawInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 12 and 11 go to the superclass as etCode and tvSubmit. The remaining slots become
        // the private view fields below.
        super(component, view, 0
                , (EditText) bindings[12]
                , (TextView) bindings[11]
        );
        this.layoutTop = (LinearLayout) bindings[0];
        // Each tag is cleared after mapBindings has read it, which leaves the view's tag free.
        this.layoutTop.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvGetCode = (TextView) bindings[10];
        this.tvGetCode.setTag(null);
        this.ivHelp = (ImageView) bindings[2];
        this.ivHelp.setTag(null);
        this.layoutAccount = (LinearLayout) bindings[3];
        this.layoutAccount.setTag(null);
        this.tvAlipayNumber = (TextView) bindings[4];
        this.tvAlipayNumber.setTag(null);
        this.layoutAuth = (LinearLayout) bindings[5];
        this.layoutAuth.setTag(null);
        this.tvRealName = (TextView) bindings[6];
        this.tvRealName.setTag(null);
        this.tvMobile = (TextView) bindings[7];
        this.tvMobile.setTag(null);
        this.viewDivider = (View) bindings[8];
        this.viewDivider.setTag(null);
        this.layoutCode = (LinearLayout) bindings[9];
        this.layoutCode.setTag(null);

        // tvSubmit comes from slot 11 through the superclass, and its tag is cleared the same way.
        this.tvSubmit.setTag(null);

        setRootTag(view);
        // The first full pass applies the initial values: null listeners and texts, false flags
        // and a countdown of 0. The get-code view therefore starts enabled with its normal label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2000 is enough because every mask tested in executeBindings includes
            // 0x2000.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR ids are matched by their names as they stand, for example BR.secondText to setRealName
     * and BR.visibility to setCountdown. An unmatched id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        if (BR.fifthClickListener == variableId) {
            setOnMobileClick((View.OnClickListener) value);
        } else if (BR.secondText == variableId) {
            setRealName((String) value);
        } else if (BR.clickListener == variableId) {
            setOnBackClick((View.OnClickListener) value);
        } else if (BR.firstText == variableId) {
            setAlipayNumber((String) value);
        } else if (BR.thirdText == variableId) {
            setMobile((String) value);
        } else if (BR.fourthClickListener == variableId) {
            setOnAuthClick((View.OnClickListener) value);
        } else if (BR.secondClickListener == variableId) {
            setOnHelpClick((View.OnClickListener) value);
        } else if (BR.submitEnabled == variableId) {
            // Unboxing throws NullPointerException for null and ClassCastException for a
            // non-Boolean value.
            setSubmitEnabled((boolean) value);
        } else if (BR.thirdClickListener == variableId) {
            setOnAccountClick((View.OnClickListener) value);
        } else if (BR.submitClickListener == variableId) {
            setOnGetCodeClick((View.OnClickListener) value);
        } else if (BR.enabled == variableId) {
            setCodeHidden((boolean) value);
        } else if (BR.visibility == variableId) {
            // The value must be a non-null Integer, or the cast and intValue call throw.
            setCountdown(((Integer) value).intValue());
        } else if (BR.nextClickListener == variableId) {
            setOnSubmitClick((View.OnClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnMobileClick(@Nullable View.OnClickListener onMobileClick) {
        this.onMobileClick = onMobileClick;
    }

    @Override
    public void setRealName(@Nullable String realName) {
        // This setter and every one after it follow the same order: field first, then the bit
        // under the lock, then notifyPropertyChanged and a rebind request. The pass therefore sees
        // the new value.
        this.realName = realName;
        synchronized (this) {
            // 2L is the realName bit. OR keeps bits that other setters already set, so several
            // changes before the pass merge into one update.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }

    @Override
    public void setOnBackClick(@Nullable View.OnClickListener onBackClick) {
        this.onBackClick = onBackClick;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setAlipayNumber(@Nullable String alipayNumber) {
        this.alipayNumber = alipayNumber;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }

    @Override
    public void setMobile(@Nullable String mobile) {
        this.mobile = mobile;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.thirdText);
        super.requestRebind();
    }

    @Override
    public void setOnAuthClick(@Nullable View.OnClickListener onAuthClick) {
        this.onAuthClick = onAuthClick;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fourthClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnHelpClick(@Nullable View.OnClickListener onHelpClick) {
        this.onHelpClick = onHelpClick;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.submitEnabled);
        super.requestRebind();
    }

    @Override
    public void setOnAccountClick(@Nullable View.OnClickListener onAccountClick) {
        this.onAccountClick = onAccountClick;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnGetCodeClick(@Nullable View.OnClickListener onGetCodeClick) {
        this.onGetCodeClick = onGetCodeClick;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.submitClickListener);
        super.requestRebind();
    }

    @Override
    public void setCodeHidden(boolean codeHidden) {
        this.codeHidden = codeHidden;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setCountdown(int countdown) {
        this.countdown = countdown;
        synchronized (this) {
            // Each countdown tick sets only 0x800, which appears in no mask except 0x2800. The
            // pass then updates tvGetCode alone and leaves listeners and other texts untouched.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    public void setOnSubmitClick(@Nullable View.OnClickListener onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.nextClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits together means a setter that runs during this pass marks
            // work for the next pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent set of values even if a setter changes a
        // field meanwhile.
        String realName = this.realName;
        View.OnClickListener onBackClick = this.onBackClick;
        String alipayNumber = this.alipayNumber;
        String mobile = this.mobile;
        View.OnClickListener onAuthClick = this.onAuthClick;
        View.OnClickListener onHelpClick = this.onHelpClick;
        boolean submitEnabled = this.submitEnabled;
        View.OnClickListener onAccountClick = this.onAccountClick;
        View.OnClickListener onGetCodeClick = this.onGetCodeClick;
        boolean codeHidden = this.codeHidden;
        int countdown = this.countdown;
        View.OnClickListener onSubmitClick = this.onSubmitClick;

        boolean countdownDone = false;
        String retryText = null;
        String getCodeText = null;

        // 0 is View.VISIBLE. The value is only applied when 0x2400 matches, and in that case it
        // has just been recomputed from codeHidden.
        int codeVisibility = 0;
        // 0x2400 is the codeHidden bit 0x400 or the full refresh 0x2000.
        if ((dirtyFlags & 0x2400L) != 0) {
            if ((dirtyFlags & 0x2400L) != 0) {
                if (codeHidden) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read codeHidden ? View.GONE : View.VISIBLE
            codeVisibility = (codeHidden) ? View.GONE : View.VISIBLE;
        }
        // 0x2800 is the countdown bit 0x800 or the full refresh.
        if ((dirtyFlags & 0x2800L) != 0) {

            // read countdown == 0
            countdownDone = (countdown == 0);
            if ((dirtyFlags & 0x2800L) != 0) {
                if (countdownDone) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0x10000 is set only when countdown is not 0, so the retry text is formatted only then.
        // For example, countdown 60 formats account_wait_to_retry_get_code with 60.
        if ((dirtyFlags & 0x10000L) != 0) {
            retryText = tvGetCode.getResources().getString(AccountResources.StringRes.account_wait_to_retry_get_code, countdown);
        }
        // When countdown is 0, no retry text is formatted and the plain account_get_code string is
        // used. The initial full refresh with countdown 0 takes this branch.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read countdown == 0 ? account_get_code : account_wait_to_retry_get_code
            getCodeText = (countdownDone) ? tvGetCode.getResources().getString(AccountResources.StringRes.account_get_code) : retryText;
        }

        // The full-refresh bit satisfies this and every later mask, so invalidateAll reapplies
        // every listener, text and state. A lone setOnBackClick (0x4) updates just ivBack.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.ivBack.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // tvGetCode is enabled only when countdown is 0. Any other value disables it while the
            // retry text shows.
            this.tvGetCode.setEnabled(countdownDone);
            TextViewBindingAdapter.setText(this.tvGetCode, getCodeText);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.tvGetCode.setOnClickListener(onGetCodeClick);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.ivHelp.setOnClickListener(onHelpClick);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.layoutAccount.setOnClickListener(onAccountClick);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlipayNumber, alipayNumber);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.layoutAuth.setOnClickListener(onAuthClick);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            TextViewBindingAdapter.setText(this.tvRealName, realName);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            TextViewBindingAdapter.setText(this.tvMobile, mobile);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // codeHidden true hides both the divider and the code layout, and false shows them.
            this.viewDivider.setVisibility(codeVisibility);
            this.layoutCode.setVisibility(codeVisibility);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            // Example: setSubmitEnabled(true) sets 0x80, and 0x80 & 0x2080 is nonzero, so only
            // this line and no other view changes.
            this.tvSubmit.setEnabled(submitEnabled);
        }
        // 0x3000 is the onSubmitClick bit 0x1000 or the full refresh.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.tvSubmit.setOnClickListener(onSubmitClick);
        }
    }

    /**
     * The constructor passes localFieldCount 0, so no observable field is watched and nothing here
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
