/*
 * Concrete binding for the withdraw-help layout: it takes the root layout, an icon and the WebView
 * from mapBindings and keeps a word of dirty bits. The setter and invalidateAll only mark bits and
 * request a rebind. executeBindings later reads and clears those bits under the same lock and
 * copies the listener onto the icon.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.R;

public class WithdrawHelpBindingImpl extends WithdrawHelpBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the WebView is located by id, into slot 2 of the bindings array.
        sViewsWithIds.put(R.id.webViewDetails, 2);
    }

    // views
    @android.support.annotation.NonNull
    private final LinearLayout layoutRoot;
    @android.support.annotation.NonNull
    private final ImageView ivIcon;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public WithdrawHelpBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent
            , @android.support.annotation.NonNull View root) {
        // 3 is the number of binding slots, indices 0 to 2, which the private constructor reads.
        this(bindingComponent
                , root
                , mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WithdrawHelpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[2]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has used it, which leaves the view's tag free.
        this.layoutRoot.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        setRootTag(root);
        // Forces one full pass, so the icon receives the current listener (null at first) on the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because bit 0x2 alone already satisfies the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id belongs to the layout. Any other id returns false and changes
        // nothing.
        if (BR.firstClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@android.support.annotation.Nullable View.OnClickListener onClickListener) {
        // The field is written before the bit is set, so the pass that the rebind request triggers
        // reads the new listener.
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that races this pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;

        // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero. After
        // invalidateAll they are 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes localFieldCount 0, so there are no observable fields to react to.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
