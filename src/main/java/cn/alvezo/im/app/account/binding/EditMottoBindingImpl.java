/*
 * Binds a motto-editing layout: a back icon, a save label, a text view showing a count, and an
 * EditText found by id and given to the parent. Setters write a field, mark a dirty bit and
 * request a rebind. executeBindings snapshots the bits, turns the count into text, and updates
 * only the views whose bits are set. A full rebind, as the constructor requests, writes every view
 * once.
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
 * Concrete binding for the edit-motto layout. Dirty bits: 1 is count, 2 is save, 4 is back, 8
 * forces every binding.
 */
public class EditMottoBindingImpl extends EditMottoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Begins at -1, is replaced by 8 in invalidateAll, and is zeroed at the start of each binding
     * pass.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout countRoot;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView saveText;
    @NonNull
    private final TextView countValue;

    public EditMottoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped; viewsWithIds puts etMotto in slot 4, which becomes the parent's
        // EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private EditMottoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[4]);
        this.dirtyFlags = -1L;
        this.countRoot = (LinearLayout) bindings[0];
        this.countRoot.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.saveText = (TextView) bindings[2];
        this.saveText.setTag(null);
        this.countValue = (TextView) bindings[3];
        this.countValue.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 appears in all three masks executeBindings tests, so assigning it triggers a full
            // rebind.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.count == variableId) {
            // The cast unboxes Integer to int, so a null value for BR.count throws
            // NullPointerException.
            this.setCount((Integer)variable);
        } else if (BR.cancelListener == variableId) {
            // BR.cancelListener leads to setSaveClickListener and BR.saveClickListener to
            // setBackClickListener; each setter notifies under that same id.
            this.setSaveClickListener((View.OnClickListener)variable);
        } else if (BR.saveClickListener == variableId) {
            this.setBackClickListener((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setSaveClickListener(@Nullable View.OnClickListener saveClickListener) {
        this.saveListener = saveClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.cancelListener);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backListener = backClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.saveClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock keeps bits set by concurrent setters for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int CountInt0 = 0;
        android.view.View.OnClickListener saveClickListener = null;
        android.view.View.OnClickListener backClickListener = null;
        java.lang.String CountIntValue = null;
        // All three fields are read whatever the bits, but each value reaches a view only under
        // its mask.
        CountInt0 = count;
        saveClickListener = saveListener;
        backClickListener = backListener;

        // 0x9 is the count bit (1) plus the full-rebind bit (8). For example, setCount(12) leaves
        // flags at 1, so CountIntValue becomes "12" and only countValue is updated below.
        if((dirtyFlags & 0x9L) != 0) {
            CountIntValue = java.lang.String.valueOf(CountInt0);
        }
        // 0xc is the back bit (4) plus the full-rebind bit (8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.backIcon.setOnClickListener(backClickListener);
        }
        // 0xa is the save bit (2) plus the full-rebind bit (8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.saveText.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs under the same 0x9 mask as the conversion above, so CountIntValue is never null
            // here.
            TextViewBindingAdapter.setText(this.countValue, CountIntValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so any id falls through to false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only the EditText is found by id; the other four views occupy slots 0 to 3.
        viewsWithIds.put(AccountResources.IdRes.etMotto, 4);
    }
}
