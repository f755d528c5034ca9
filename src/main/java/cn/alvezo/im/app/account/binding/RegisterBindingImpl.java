package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the account form layout. Each variable setter records one dirty bit and executeBindings() pushes only
 * the views whose bits are set, so a view is rewritten only when its own input or the initial
 * binding changes.
 */
public class RegisterBindingImpl extends RegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two input fields have ids but no binding tag, so they take the last slots, 6 and 7,
        // after the tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.etMobile, 6);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.etPassword, 7);
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first executeBindings() has run.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView getCodeButton;
    @NonNull
    private final TextView agreementText;
    @NonNull
    private final TextView confirmButton;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: six tagged views plus the two id-only input fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has anything to handle. Slot 2 becomes
        // mobileEdit; slot 6 is the code field and 7 the password field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            );
        this.codeEdit.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.getCodeButton = (android.widget.TextView) bindings[3];
        this.getCodeButton.setTag(null);
        this.agreementText = (android.widget.TextView) bindings[4];
        this.agreementText.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[5];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. Every view update in executeBindings() also tests 0x20, so this
                // single bit is enough to refresh every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if any dirty flag is still set, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (cn.alvezo.im.app.account.BR.cancelClickListener == variableId) {
                setAgreementClickListener((android.view.View.OnClickListener) variable);
            }
            else if (cn.alvezo.im.app.account.BR.confirmClickListener == variableId) {
                setConfirmClickListener((android.view.View.OnClickListener) variable);
            }
            else if (cn.alvezo.im.app.account.BR.iconClickListener == variableId) {
                setBackClickListener((android.view.View.OnClickListener) variable);
            }
            else if (cn.alvezo.im.app.account.BR.codeClickListener == variableId) {
                setCodeClickListener((android.view.View.OnClickListener) variable);
            }
            else if (cn.alvezo.im.app.account.BR.countdown == variableId) {
                // Unboxing cast: a null value throws NullPointerException and a non-Integer throws
                // ClassCastException.
                setCountdown((int) variable);
            }
            else {
                // Unknown ids are reported as not handled instead of throwing.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAgreementClickListener(@Nullable View.OnClickListener agreementClickListener) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new value.
        this.agreementClickListener = agreementClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.cancelClickListener);
        super.requestRebind();
    }
    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener) {
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.confirmClickListener);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.iconClickListener);
        super.requestRebind();
    }
    @Override
    public void setCodeClickListener(@Nullable View.OnClickListener CodeClickListener) {
        this.codeClickListener = CodeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.codeClickListener);
        super.requestRebind();
    }
    @Override
    public void setCountdown(int Countdown) {
        this.countdown = Countdown;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.countdown);
        super.requestRebind();
    }

    /**
     * Pushes the dirty variables into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener agreementClickListener = this.agreementClickListener;
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener codeClickListener = this.codeClickListener;
        int countdown = this.countdown;
        boolean uiCountdown0 = false;
        java.lang.String androidStringAccountWaitToRetryGetCodeCountdown = null;
        java.lang.String uiCountdown = null;

        if ((dirtyFlags & 0x30L) != 0) {

                // read countdown == 0
                uiCountdown0 = (countdown) == (0);
            if((dirtyFlags & 0x30L) != 0) {
                if(uiCountdown0) {
                        // Exactly one of the two derived bits is set, and it selects which button
                        // text is built below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read the retry text with the remaining countdown
                androidStringAccountWaitToRetryGetCodeCountdown = getCodeButton.getResources().getString(cn.alvezo.im.app.account.AccountResources.StringRes.account_wait_to_retry_get_code, countdown);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read countdown == 0 ? get-code text : retry text
                uiCountdown = ((uiCountdown0) ? (getCodeButton.getResources().getString(cn.alvezo.im.app.account.AccountResources.StringRes.account_get_code)) : (androidStringAccountWaitToRetryGetCodeCountdown));
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the initial binding; no variable bit triggers it.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.codeEdit, 4);
        }
        // Each listener mask is its own bit plus 0x20. For example, 0x24 covers the back bit 0x4
        // and the initial binding.
        if ((dirtyFlags & 0x24L) != 0) {

            this.backIcon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The button is enabled only at countdown 0. Any other value, negatives included,
            // disables it and shows the retry text.
            this.getCodeButton.setEnabled(uiCountdown0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeButton, uiCountdown);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.getCodeButton.setOnClickListener(codeClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.agreementText.setOnClickListener(agreementClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): agreementClickListener
        flag 1 (0x2L): confirmClickListener
        flag 2 (0x4L): backClickListener
        flag 3 (0x8L): codeClickListener
        flag 4 (0x10L): countdown
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): countdown != 0, retry text
        flag 7 (0x80L): countdown == 0, get-code text
    flag mapping end*/
}
