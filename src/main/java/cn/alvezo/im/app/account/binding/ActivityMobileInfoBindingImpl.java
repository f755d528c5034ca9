/*
 * Implements the mobile info binding. Three setters record dirty bits and request a rebind.
 * executeBindings copies and clears the mask, then applies the back listener, the mobile text and
 * the change-mobile listener, each only when its own bit or the full-rebind bit is set. Nothing is
 * observed, so only the setters, setVariable and invalidateAll lead to updates.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;

/**
 * Dirty bits are backClickListener 0x1, changeMobileClickListener 0x2, mobile 0x4, and 0x8 for a full
 * rebind. Each view check pairs its own bit with 0x8; for example, 0xc means mobile or all.
 */
public class ActivityMobileInfoBindingImpl extends ActivityMobileInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null, and there are no includes, so mapBindings fills all four slots with the bound
     * views: root, back icon, mobile text and change-mobile text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * All bits are set until the constructor's invalidateAll assigns 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backView;
    @NonNull
    private final TextView mobileView;
    @NonNull
    private final TextView changeMobileView;



    public ActivityMobileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private ActivityMobileInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // localFieldCount 0 means this binding observes no object, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        backView = (ImageView) bindings[1];
        backView.setTag(null);
        // This mobileView is a private field of this class and holds the text view at slot 2.
        this.mobileView = (TextView) bindings[2];
        this.mobileView.setTag(null);
        changeMobileView = (TextView) bindings[3];
        changeMobileView.setTag(null);
        setRootTag(root);
        // Runs after all three bound views are captured, so the pass it requests can write to each
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits. 0x8 is in each of the three masks (0x9, 0xc, 0xa), so
            // every bound view is rewritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. BR.actionClickListener is the id that reaches
        // setChangeMobileClickListener. A value that is not a String for BR.mobile, or not a
        // listener for the others, throws ClassCastException.
        boolean variableSet = true;
        // The layout variable backClickListener sets the back icon's listener.
        if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.actionClickListener == variableId) {
            setChangeMobileClickListener((View.OnClickListener) variable);
        } else if (BR.mobile == variableId) {
            setMobile((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setMobile(@Nullable String Mobile) {
        this.mobile = Mobile;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mobile);
        super.requestRebind();
    }

    @Override
    public void setChangeMobileClickListener(@Nullable View.OnClickListener ChangeMobileClickListener) {
        this.changeMobileClickListener = ChangeMobileClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is ever registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter called during this pass marks
        // its bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener changeMobileClickListener = this.changeMobileClickListener;
        java.lang.String mobile = this.mobile;


        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is the back bit 0x1 or the full rebind 0x8.
            backView.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mobileView, mobile);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the change-mobile bit 0x2 or the full rebind 0x8.
            changeMobileView.setOnClickListener(changeMobileClickListener);
        }
    }

}
