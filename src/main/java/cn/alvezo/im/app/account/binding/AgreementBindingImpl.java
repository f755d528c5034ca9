/*
 * Binds an agreement screen whose layout has a back icon, a user-agreement row, an arrow icon, a
 * privacy-policy row and a web view. Each setter stores its value in a parent field, sets that
 * variable's bit in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later
 * reads and clears the bits and touches only the views whose bits are set. The checked flag
 * switches between the two rows plus the arrow and the web view, so exactly one of those two sides
 * is visible after a pass.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.account.BR;

/**
 * Binds four variables. 0x1 is backClickListener, 0x2 is privacyPolicyClickListener, 0x4 is
 * checked, 0x8 is userAgreementClickListener, and 0x10 forces a full rebind.
 */
public class AgreementBindingImpl extends AgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null; // view includes
    @Nullable
    private static final SparseIntArray sViewsWithIds = null; // view ids

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x10, and each
     * executeBindings pass resets it to zero.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView backButton;

    @NonNull
    private final LinearLayout userAgreementRow;

    private
    @NonNull
    final ImageView arrowView;

    private
    @NonNull
    final LinearLayout privacyPolicyRow;

    public AgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views from root into an array; the private constructor casts each
        // slot, and slot 5 goes to the parent as webView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[5]);

        // Each view's tag is cleared once the view is held in a field.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        backButton = (ImageView) bindings[1];
        backButton.setTag(null);

        userAgreementRow = (LinearLayout) bindings[2];
        userAgreementRow.setTag(null);

        arrowView = (ImageView) bindings[3];
        arrowView.setTag(null);

        privacyPolicyRow = (LinearLayout) bindings[4];
        privacyPolicyRow.setTag(null);

        webView.setTag(null);

        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass can bind every view
        // before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing drops any single bits, which loses nothing because 0x10
            // is part of every mask executeBindings tests.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean status = true;
        // Each id is routed to the setter that writes its field. For example,
        // BR.backClickListener goes through setBackClickListener into backClickListener.
        if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) value);
        } else if (BR.disagreeClickListener == variableId) {
            setPrivacyPolicyClickListener((View.OnClickListener) value);
        } else if (BR.checked == variableId) {
            // The cast unboxes, so a null value for BR.checked throws NullPointerException instead
            // of returning false.
            setChecked((boolean) value);
        } else if (BR.agreeClickListener == variableId) {
            setUserAgreementClickListener((View.OnClickListener) value);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        // Every setter follows the same order: write the field, set its bit under the lock, notify
        // under its BR id, then request a rebind, so the rebind always sees the new value and bit.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setPrivacyPolicyClickListener(@Nullable View.OnClickListener privacyPolicyClickListener) {
        this.privacyPolicyClickListener = privacyPolicyClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.disagreeClickListener, the same id setVariable routes to this setter.
        notifyPropertyChanged(BR.disagreeClickListener);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setUserAgreementClickListener(@Nullable View.OnClickListener userAgreementClickListener) {
        this.userAgreementClickListener = userAgreementClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.agreeClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor was given 0 observed fields, so no field change ever arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter that runs during this pass sets bits
        // for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener backClickListener = this.backClickListener;
        View.OnClickListener privacyPolicyClickListener = this.privacyPolicyClickListener;
        boolean checked = this.checked;
        View.OnClickListener userAgreementClickListener = this.userAgreementClickListener;

        int mFormViewChecked = 0;
        int mFormViewNotChecked = 0;

        // 0x14 is the checked bit (0x4) plus the full-rebind bit (0x10). For example,
        // setChecked(true) leaves flags at 0x4: this block runs, but 0x4 & 0x18, 0x4 & 0x11 and
        // 0x4 & 0x12 are all zero, so no listener is reassigned.
        if ((dirtyFlags & 0x14L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Checked gives mFormViewChecked VISIBLE and mFormViewNotChecked GONE; unchecked gives
            // the reverse.
            mFormViewChecked = checked ? View.VISIBLE : View.GONE;
            mFormViewNotChecked = checked ? View.GONE : View.VISIBLE;


        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The mask pairs each view with its own bit: userAgreementRow with
            // userAgreementClickListener (0x8), backButton with backClickListener (0x1) and
            // privacyPolicyRow with privacyPolicyClickListener (0x2).
            this.userAgreementRow.setOnClickListener(userAgreementClickListener);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {

            this.privacyPolicyRow.setOnClickListener(privacyPolicyClickListener);
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // With checked true, both rows and the arrow become GONE and webView becomes VISIBLE;
            // with false, the rows and arrow show and webView is GONE.
            this.userAgreementRow.setVisibility(mFormViewNotChecked);
            this.arrowView.setVisibility(mFormViewNotChecked);
            this.privacyPolicyRow.setVisibility(mFormViewNotChecked);
            this.webView.setVisibility(mFormViewChecked);
        }
    }
}
