/*
 * Implements the address-editing binding. The setters record one dirty bit per listener, and
 * executeBindings puts the back listener on mboundView1 and the save listener on mboundView2. The
 * three EditText views are found by resource id and have no expressions. No observable objects are
 * tracked, so onFieldChange reports no change for every call.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * mDirtyFlags bits are 0x1 saveClickListener and 0x2 backClickListener. 0x4 means rewrite
 * everything.
 */
public class EditAddressBindingImpl extends EditAddressBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The text fields are found by id and placed in slots 3, 4 and 5, after the three tagged
        // views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AccountResources.IdRes.etReceiver, 3);
        sViewsWithIds.put(AccountResources.IdRes.etMobile, 4);
        sViewsWithIds.put(AccountResources.IdRes.etAddress, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final ImageView mboundView1;
    @android.support.annotation.NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public EditAddressBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EditAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, since nothing here calls updateRegistration.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first pass installs both listeners, even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    /**
     * BR.saveClickListener goes to setSaveClickListener and BR.contactClickListener goes to
     * setBackClickListener; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.saveClickListener == variableId) {
            setSaveClickListener((View.OnClickListener) variable);
        } else if (BR.contactClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSaveClickListener(@android.support.annotation.Nullable View.OnClickListener SaveClickListener) {
        this.saveClickListener = SaveClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.saveClickListener);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.contactClickListener, the id that setVariable maps to this setter.
        notifyPropertyChanged(BR.contactClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener saveClickListener = this.saveClickListener;
        View.OnClickListener backClickListener = this.backClickListener;
        // Example: after only setSaveClickListener, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so
        // mboundView2 is rewritten, while 0x1 & 0x6 is zero, so mboundView1 keeps its listener.
        long dirtyFlagsSaveClickListener = dirtyFlags & 0x5;

        if ((dirtyFlags & 0x6) != 0) {
            // write this.mboundView1
            this.mboundView1.setOnClickListener(backClickListener);
        }
        if (dirtyFlagsSaveClickListener != 0) {
            // write this.mboundView2
            this.mboundView2.setOnClickListener(saveClickListener);
        }
    }
}
