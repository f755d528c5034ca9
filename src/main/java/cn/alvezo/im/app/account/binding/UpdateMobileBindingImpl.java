/*
 * Implements the update-mobile binding by recording each setter call as a bit in a dirty mask,
 * then pushing only the changed values onto the views when the library runs executeBindings. The
 * constructor pulls seven views from the array mapBindings fills, clears the tags of all but
 * etMobile, and invalidates everything so the first pass writes every view. The dirty mask is the
 * shared state: setters OR bits into it under the object lock, and executeBindings takes and
 * clears it under that same lock before touching any view.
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
 * Dirty bits: 1 country-code click, 2 back click, 4 get-code click, 8 countryCode, 16 countdown, 32
 * submit click, and 64 for everything.
 */
public class UpdateMobileBindingImpl extends UpdateMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only etMobile is located through its view id, into slot 6 of the seven-slot array.
        // mapBindings fills the other slots from the layout itself.
        sViewsWithIds.put(AccountResources.IdRes.etMobile, 6);
        sIncludes = null;
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction. invalidateAll
     * in the constructor then replaces this with 64.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final TextView tvSubmit;
    @NonNull
    private final TextView tvCountryCode;
    @NonNull
    private final TextView tvGetCode;

    public UpdateMobileBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Seven slots match the indices 0 through 6 read in the private constructor.
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private UpdateMobileBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 4 and 6 go to the base class as etCode and etMobile.
        super(component, root, 0, (EditText) bindings[4], (EditText) bindings[6]);
        this.etCode.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvSubmit = (TextView) bindings[2];
        this.tvSubmit.setTag(null);
        this.tvCountryCode = (TextView) bindings[3];
        this.tvCountryCode.setTag(null);
        this.tvGetCode = (TextView) bindings[5];
        this.tvGetCode.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all views, including the one-time call
        // on etCode.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the bit that marks every binding as dirty
            this.mDirtyFlags = 64L;
        }
        // Schedules a pass rather than calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the 64 left by invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps generated BR ids to setters. The ids passwordClick, mobile and privacyClick feed
        // the country-code click, the country code and the submit click. An unmatched id returns
        // false, telling the caller the variable was not taken.
        if (BR.passwordClick == variableId) {
            setCountryCodeClick((View.OnClickListener) variable);
        } else if (BR.onClickBack == variableId) {
            setBackClick((View.OnClickListener) variable);
        } else if (BR.getCodeClick == variableId) {
            setGetCodeClick((View.OnClickListener) variable);
        } else if (BR.mobile == variableId) {
            setCountryCode((String) variable);
        } else if (BR.countdown == variableId) {
            // The cast unboxes, so a null or non-Integer value throws instead of reaching
            // setCountdown.
            setCountdown((Integer) variable);
        } else {
            if (BR.privacyClick != variableId) {
                return false;
            }
            setSubmitClick((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setCountryCodeClick(@Nullable View.OnClickListener countryCodeClick) {
        this.mCountryCodeClick = countryCodeClick;
        synchronized (this) {
            // The bit is set before notifyPropertyChanged and requestRebind, so the pass they lead
            // to already sees this change.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.passwordClick);
        super.requestRebind();
    }

    @Override
    public void setBackClick(@Nullable View.OnClickListener backClick) {
        this.mBackClick = backClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.onClickBack);
        super.requestRebind();
    }

    @Override
    public void setGetCodeClick(@Nullable View.OnClickListener getCodeClick) {
        this.mGetCodeClick = getCodeClick;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.getCodeClick);
        super.requestRebind();
    }

    @Override
    public void setCountryCode(@Nullable String countryCode) {
        this.mCountryCode = countryCode;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.mobile);
        super.requestRebind();
    }

    @Override
    public void setCountdown(int countdown) {
        this.mCountdown = countdown;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.countdown);
        super.requestRebind();
    }

    @Override
    public void setSubmitClick(@Nullable View.OnClickListener submitClick) {
        this.mSubmitClick = submitClick;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.privacyClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener countryCodeClick = this.mCountryCodeClick;
        View.OnClickListener backClick = this.mBackClick;
        View.OnClickListener getCodeClick = this.mGetCodeClick;
        String countryCode = this.mCountryCode;
        boolean countdownEqualsJavaLangStringZero = false;
        String getCodeText = null;
        int countdown = this.mCountdown;
        View.OnClickListener submitClick = this.mSubmitClick;
        // Each mask is the property's own bit plus 64, so a full invalidation rewrites everything.
        // For example, after setCountdown alone the mask is 16: 16 & 80 is nonzero while 16 & 96
        // is zero, so only the get-code button changes.
        long countdownDirty = dirtyFlags & 80L;
        long submitClickDirty = dirtyFlags & 96L;
        long countryCodeClickDirty = dirtyFlags & 65L;
        long mobileDirty = dirtyFlags & 72L;
        long getCodeClickDirty = dirtyFlags & 68L;
        if (countdownDirty != 0) {
            countdownEqualsJavaLangStringZero = countdown == 0;
            if (countdownDirty != 0) {
                // Bits 256 and 128 record which button text branch applies
                if (countdownEqualsJavaLangStringZero) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        }
        if (countdownDirty != 0) {
            if (countdownEqualsJavaLangStringZero) {
                // A countdown of 0 gives the plain get-code label. A countdown of 30 formats 30
                // into the wait-to-retry string, and the button stays disabled until
                // setCountdown(0) arrives.
                getCodeText = tvGetCode.getResources().getString(AccountResources.StringRes.account_get_code);
            } else {
                getCodeText = tvGetCode.getResources().getString(AccountResources.StringRes.account_wait_to_retry_get_code, countdown);
            }
        }
        if ((dirtyFlags & 64) != 0) {
            // Only bit 64 reaches this, so the four-character limit on etCode is applied on the
            // first pass and after invalidateAll, not on ordinary setter changes.
            TextViewBindingAdapter.setMaxLength(this.etCode, 4);
        }
        // 66 = 64 + 2, the back click bit.
        if ((dirtyFlags & 66) != 0) {
            this.ivBack.setOnClickListener(backClick);
        }
        if (submitClickDirty != 0) {
            this.tvSubmit.setOnClickListener(submitClick);
        }
        if (countryCodeClickDirty != 0) {
            this.tvCountryCode.setOnClickListener(countryCodeClick);
        }
        if (mobileDirty != 0) {
            this.tvCountryCode.setText(countryCode);
        }
        if (countdownDirty != 0) {
            this.tvGetCode.setEnabled(countdownEqualsJavaLangStringZero);
            TextViewBindingAdapter.setText(this.tvGetCode, getCodeText);
        }
        if (getCodeClickDirty != 0) {
            this.tvGetCode.setOnClickListener(getCodeClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered: the super constructor was
        // given a count of zero, so only the setters drive rebinding.
        return false;
    }
}
