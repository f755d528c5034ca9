/*
 * Binds a two-action menu layout made of a copy text and a delete text, each with a click listener
 * and a visibility flag. Each setter stores its value, sets its own dirty bit, notifies the
 * property under its generic id and requests a rebind. executeBindings takes and clears the bits
 * under the lock and turns each visibility flag into VISIBLE or GONE. It applies only the
 * properties whose bit is pending, or all of them when invalidateAll has set the full-rebind bit
 * 0x10.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;

public class CommentMoreActionBindingImpl extends CommentMoreActionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mLayoutRoot;
    @NonNull
    private final TextView copyText;
    @NonNull
    private final TextView deleteText;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public CommentMoreActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are found from binding tags alone: root, copy text and delete text. No view
        // is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommentMoreActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is registered, which is why onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0);
        this.mLayoutRoot = (LinearLayout) bindings[0];
        // Each located view has the binding tag it was found by cleared, leaving the view's tag
        // free.
        this.mLayoutRoot.setTag(null);
        this.copyText = (TextView) bindings[1];
        this.copyText.setTag(null);
        this.deleteText = (TextView) bindings[2];
        this.deleteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this single bit makes the next
            // pass reapply all four view properties.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generic ids map by position: the first pair drives the copy text and the second pair the
        // delete text. A null passed for either visibility id throws NullPointerException on
        // unboxing.
        if (BindingIds.firstClickListener == variableId) {
            setCopyClickListener((View.OnClickListener) variable);
        } else if (BindingIds.secondClickListener == variableId) {
            setDeleteClickListener((View.OnClickListener) variable);
        } else if (BindingIds.secondVisible == variableId) {
            setDeleteVisible((boolean) variable);
        } else if (BindingIds.firstVisible == variableId) {
            setCopyVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCopyClickListener(@Nullable View.OnClickListener copyClickListener) {
        this.copyClickListener = copyClickListener;
        synchronized (this) {
            // Flags: 0x1 copy listener, 0x2 delete listener, 0x4 delete visibility, 0x8 copy
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.secondVisible);
        super.requestRebind();
    }

    @Override
    public void setCopyVisible(boolean copyVisible) {
        this.copyVisible = copyVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.firstVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener copyClickListener = this.copyClickListener;
        View.OnClickListener deleteClickListener = this.deleteClickListener;
        boolean deleteVisible = this.deleteVisible;
        boolean copyVisible = this.copyVisible;
        // These defaults are used only when the matching bits are clear, and in that case the
        // matching setVisibility call is skipped too.
        int deleteVisibility = 0;
        int copyVisibility = 0;

        // 第二个
        if ((0x14L & dirtyFlags) != 0) {
            // The extra bits set here mark the chosen branch in the local copy only; mDirtyFlags
            // was already cleared and is not written back.
            if ((dirtyFlags & 0x14L) != 0) {
                if (deleteVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden delete text takes no space. Example:
            // setDeleteVisible(false) leaves 0x4 pending, the pass computes GONE, and only the
            // delete text's visibility call runs.
            deleteVisibility = deleteVisible ? View.VISIBLE : View.GONE;
        }
        // 第一个
        if ((0x18L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (copyVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // The same rule holds for the copy text: bit 0x8 or 0x10 recomputes it, true gives
            // VISIBLE and false gives GONE.
            copyVisibility = copyVisible ? View.VISIBLE : View.GONE;
        }

        // 0x11 means the copy listener changed or a full rebind. A null listener clears the click
        // handler.
        if ((0x11L & dirtyFlags) != 0) {
            this.copyText.setOnClickListener(copyClickListener);
        }
        if ((0x18L & dirtyFlags) != 0) {
            this.copyText.setVisibility(copyVisibility);
        }
        // 0x12 is the delete listener bit or a full rebind; as with the copy text, a null listener
        // clears the handler.
        if ((0x12L & dirtyFlags) != 0) {
            this.deleteText.setOnClickListener(deleteClickListener);
        }
        // 0x14 means deleteVisible changed or a full rebind.
        if ((0x14L & dirtyFlags) != 0) {
            this.deleteText.setVisibility(deleteVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
