/*
 * Implements the withdraw record list binding. mapBindings fills a seven-slot array: slots 0 to 2
 * hold the root layout, the back ImageView and the title TextView, and slots 3 to 6 hold the ids
 * listed in sViewsWithIds. setClickListener and setText each set one bit in dirtyFlags, notify the
 * property and request a rebind. executeBindings swaps the flags to zero under the lock, then sets
 * the back button listener and the title text only where their bit or the full-invalidation bit
 * 0x4 is set.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

public class WithdrawRecordListBindingImpl extends WithdrawRecordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 3 to 6 to the header, status bar, refresh layout and recycler view, in that
     * order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 tracks the listener, 0x2 the text and 0x4 a full rebind; the initial -1 reports
     * pending bindings from construction onward.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final TextView tvTitle;

    static {
        sViewsWithIds.put(AccountResources.IdRes.llHeader, 3);
        sViewsWithIds.put(AccountResources.IdRes.viewStatusBar, 4);
        sViewsWithIds.put(AccountResources.IdRes.refreshLayoutRecord, 5);
        sViewsWithIds.put(AccountResources.IdRes.recyclerViewRecord, 6);
    }

    /**
     * Seven slots cover the three tagged views plus the four id-mapped ones.
     */
    public WithdrawRecordListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7,
                sIncludes, sViewsWithIds));
    }

    private WithdrawRecordListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The slots are reordered to 3, 6, 5, 4 to match the superclass parameters header,
        // recycler, refresh, status bar.
        super(component, view, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[6]
                , (RefreshLayout) bindings[5]
                , (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag used to find this view when the slots were filled.
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);

        // Attaches this binding to the root view so a later bind on it can find the existing
        // instance.
        setRootTag(view);
        // Makes the first pass apply both the back listener and the title text, even if they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces -1 with 0x4 rather than ORing, and 0x4 falls inside both masks checked in
            // executeBindings.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object value) {

        // Returns false for ids this layout does not use; a non-String value for text throws
        // ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (BR.text == variableId) {
            setText((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The same monitor guards the read-and-clear in executeBindings, so a bit is not lost
            // between reading and zeroing the field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing lets a setter racing with this pass raise a new bit that
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;

        // 0x5 is the listener bit plus 0x4; after only setText the flags are 0x2, so ivBack is
        // skipped while the title check, 0x2 & 0x6, passes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // is already shown, which avoids needless relayout.
            TextViewBindingAdapter.setText(this.tvTitle, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields bound, returning false means no external change causes a
        // rebind.
        return false;
    }

}
