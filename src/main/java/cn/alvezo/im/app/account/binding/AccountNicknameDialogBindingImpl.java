/*
 * Implements the nickname dialog binding by keeping pending changes in the dirtyFlags bit mask and
 * applying them in executeBindings. setClickListener sets bit 0 and invalidateAll sets bit 1, and
 * each one requests a rebind. The next executeBindings pass copies and clears the mask under the
 * lock. It then hands the listener to the TextView when either bit is present.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

public class AccountNicknameDialogBindingImpl extends AccountNicknameDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the EditText found by this id into slot 2 of the array that mapBindings fills.
        // Slots 0 and 1 hold the root layout and the TextView.
        sViewsWithIds.put(AccountResources.IdRes.etNickname, 2);
    }
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final TextView boundView1;

    public AccountNicknameDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private AccountNicknameDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (EditText) bindings[2]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(view);
        // Starts with a full invalidation, so the first pass attaches whatever listener is set at
        // that point, even null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with bit 1 alone. The 0x3
                // test in executeBindings still covers the only bound view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter that runs during the pass sets a fresh bit
            // for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            this.boundView1.setOnClickListener(clickListener);
        }
    }
    // dirty flag: bit 0 clickListener, bit 1 invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;
}
