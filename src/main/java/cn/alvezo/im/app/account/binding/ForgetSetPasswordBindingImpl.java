/*
 * Binds two click listeners to a back icon and a confirm text on a screen with two password
 * inputs. Each setter stores its listener, raises its own dirty bit under the lock and requests a
 * rebind. executeBindings then takes and clears the bits together. It sets only the listeners
 * whose bit, or the full-rebind bit, is present.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.account.AccountResources.IdRes;
import cn.alvezo.im.app.account.BR;

/**
 * Binds the set-password screen. Dirty bits: 1 confirmListener, 2 backListener, 4 full rebind.
 */
public class ForgetSetPasswordBindingImpl extends ForgetSetPasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sIdsMap;
    /**
     * All bits start set, so the binding reports pending work until the constructor's
     * invalidateAll replaces them with bit 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView confirmButton;

    public ForgetSetPasswordBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: three views at slots 0 to 2, plus the two inputs that sIdsMap places at
        // slots 3 and 4.
        this(component, view, mapBindings(component, view, 5, sIncludes, sIdsMap));
    }

    private ForgetSetPasswordBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The super constructor takes the etConfirmPassword view (slot 4) first and the etPassword
        // view (slot 3) second, so swapping these indexes would swap the two inputs.
        super(component, view, 0, (EditText)bindings[4], (EditText)bindings[3]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.backButton = (ImageView)bindings[1];
        this.backButton.setTag(null);
        this.confirmButton = (TextView)bindings[2];
        this.confirmButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, because bit 4 alone already makes both listener blocks in
            // executeBindings run.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // confirmListener drives setConfirmListener and iconListener drives setBackListener. Other
        // ids return false.
        if(BR.confirmListener == variableId) {
            this.setConfirmListener((OnClickListener)variable);
        } else {
            if(BR.iconListener != variableId) {
                return false;
            }

            this.setBackListener((OnClickListener)variable);
        }

        return true;
    }

    @Override
    public void setConfirmListener(@Nullable OnClickListener confirmListener) {
        // The field is written before bit 1 is raised, so whichever pass sees the bit also reads
        // this listener.
        this.confirmListener = confirmListener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.confirmListener);
        super.requestRebind();
    }

    @Override
    public void setBackListener(@Nullable OnClickListener backListener) {
        this.backListener = backListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.iconListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs mid-pass
            // raises its bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnClickListener confirmListener = this.confirmListener;
        OnClickListener backListener = this.backListener;
        // bit 4 is set by invalidateAll and rebinds everything
        if((6L & dirtyFlags) != 0L) {
            // Mask 6 is backListener (2) or full rebind (4).
            this.backButton.setOnClickListener(backListener);
        }

        if((5L & dirtyFlags) != 0L) {
            // Mask 5 is confirmListener (1) or full rebind (4). confirmButton receives
            // confirmListener here.
            this.confirmButton.setOnClickListener(confirmListener);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so there is nothing to react to.
        return false;
    }

    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(IdRes.etPassword, 3);
        sIdsMap.put(IdRes.etConfirmPassword, 4);

    }
}
