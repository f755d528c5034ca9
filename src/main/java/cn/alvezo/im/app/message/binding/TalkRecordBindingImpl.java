/*
 * Implements a binding whose only variable is one click listener, which it applies to a text view.
 * The input field, the refresh layout and the list are only handed to the parent by slot.
 * setOnClickListener, or setVariable with BR.onClickListener, stores the listener, sets bit 0x1
 * and requests a rebind. executeBindings applies the listener when bit 0x1 or the full-rebind bit
 * 0x2 is set.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.message.BR;
import cn.alvezo.im.app.message.R;

public class TalkRecordBindingImpl extends TalkRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.etContent, 2);
        viewsWithIds.put(R.id.refreshLayoutTalk, 3);
        // Slots 2 to 4 come from ids. Slot 0 is the root, and slot 1 is the text view found by its
        // binding tag.
        viewsWithIds.put(R.id.recyclerViewTalk, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textView;

    public TalkRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }
    private TalkRecordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes the EditText, the RecyclerView and the RefreshLayout in that order, so
        // slots 4 and 3 are passed crosswise.
        super(bindingComponent, view, 0
            , (EditText) bindings[2]
            , (RecyclerView) bindings[4]
            , (RefreshLayout) bindings[3]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask, so a full rebind sets the listener even when none
                // was supplied, and a null listener clears it.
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
        // Any other id returns false and leaves the listener unchanged.
        if (BR.onClickListener == variableId) {
            setOnClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // Example: after only setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero.
        // After invalidateAll they are 0x2, which also passes the test.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
