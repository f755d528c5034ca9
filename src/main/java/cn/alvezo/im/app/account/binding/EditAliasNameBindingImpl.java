/*
 * Binds an alias-editing layout whose back icon and save label each get a click listener. The
 * EditText is located by id and handed to the parent, so the pass never writes to it. Setters
 * store a listener, mark one dirty bit and request a rebind; executeBindings reads the bits once
 * and reassigns only the listeners whose bits are set.
 */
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

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.widget.CleanEditText;

/**
 * Binds the edit-alias layout: the back listener goes to the icon and the save listener to the
 * label, and the CleanEditText is passed to the parent as a public field. Dirty bits: 1 is save,
 * 2 is back, 4 forces every binding.
 */
public class EditAliasNameBindingImpl extends EditAliasNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Set to -1 in the constructor, then narrowed to 4 by invalidateAll and cleared by each
     * binding pass.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout aliasRoot;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView saveButton;

    public EditAliasNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped; viewsWithIds places the etAliasName view in slot 3, which becomes
        // the parent's edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private EditAliasNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CleanEditText) bindings[3]);
        this.dirtyFlags = -1L;
        this.aliasRoot = (LinearLayout) bindings[0];
        this.aliasRoot.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.saveButton = (TextView) bindings[2];
        this.saveButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 4 loses nothing, since 4 is in both masks that
            // executeBindings tests.
            this.dirtyFlags = 4;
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
        // BR.cancelClickListener reaches setSaveClickListener and BR.saveClickListener reaches
        // setBackClickListener, and each setter notifies under the id that reaches it.
        if (BR.cancelClickListener == variableId) {
            this.setSaveClickListener((View.OnClickListener)variable);
        } else if (BR.saveClickListener == variableId) {
            this.setBackClickListener((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSaveClickListener(@Nullable View.OnClickListener SaveClickListener) {
        this.saveClickListener = SaveClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.saveClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock so a listener set during the pass marks a
        // new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener saveClickListener = this.saveClickListener;
        View.OnClickListener backClickListener = this.backClickListener;

        // 0x6 is the back bit (2) plus the full-rebind bit (4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        // 0x5 is the save bit (1) plus the full-rebind bit (4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.saveButton.setOnClickListener(saveClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the parent was given 0, so this always reports no
        // change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    static {
        includedLayouts = null;
        // Only the edit field is registered by id; the other three views fill slots 0 to 2 of the
        // mapped array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AccountResources.IdRes.etAliasName, 3);
    }
}
