/*
 * Concrete binding for the action menu. It maps a root and three TextViews for copy, delete and
 * recall, and applies listeners and visibility only for the variables marked dirty. Each setter
 * stores its value, ORs its bit under the instance lock, notifies under the layout's variable id
 * and requests a rebind. executeBindings copies and clears the mask under the same lock, then runs
 * one guarded update per view property. A full rebind sets 0x20, which every mask includes, so the
 * first pass writes all five values.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;

/**
 * Dirty bits: 0x1 copy listener, 0x2 delete listener, 0x4 copyVisible, 0x8 recallVisible, 0x10
 * recall listener, 0x20 full rebind. Bit order differs from field order, so each mask below must
 * match the setter's bit, not the field position.
 */
public class WindowTalkMoreActionBindingImpl extends WindowTalkMoreActionBinding  {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // All four views come from binding tags; none is looked up by view id.
        viewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView copyText;
    @android.support.annotation.NonNull
    private final TextView deleteText;
    @android.support.annotation.NonNull
    private final TextView recallText;
    
    private long dirtyFlags = -1L;
    public WindowTalkMoreActionBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Four slots: the root at 0, then the copy, delete and recall text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private WindowTalkMoreActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.copyText = (TextView) bindings[1];
        this.copyText.setTag(null);
        this.deleteText = (TextView) bindings[2];
        this.deleteText.setTag(null);
        this.recallText = (TextView) bindings[3];
        // Each tag served only to locate its view during mapping; clearing it leaves the view's
        // tag free.
        this.recallText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x20 alone still satisfies every mask below.
            dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BindingVariables.firstClickListener == variableId) {
            setCopyClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.secondClickListener == variableId) {
            setDeleteClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.firstVisible == variableId) {
            // The cast unboxes a Boolean, so the variable must be a non-null Boolean.
            setCopyVisible((boolean) variable);
        }
        else if (BindingVariables.thirdVisible == variableId) {
            setRecallVisible((boolean) variable);
        }
        else if (BindingVariables.thirdClickListener == variableId) {
            setRecallClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCopyClickListener(@android.support.annotation.Nullable View.OnClickListener CopyClickListener) {
        this.copyClickListener = CopyClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under firstClickListener, the same id setVariable accepts for this setter.
        notifyPropertyChanged(BindingVariables.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setDeleteClickListener(@android.support.annotation.Nullable View.OnClickListener DeleteClickListener) {
        this.deleteClickListener = DeleteClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setCopyVisible(boolean CopyVisible) {
        this.copyVisible = CopyVisible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.firstVisible);
        super.requestRebind();
    }

    @Override
    public void setRecallVisible(boolean RecallVisible) {
        this.recallVisible = RecallVisible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.thirdVisible);
        super.requestRebind();
    }

    @Override
    public void setRecallClickListener(@android.support.annotation.Nullable View.OnClickListener RecallClickListener) {
        this.recallClickListener = RecallClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.thirdClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets a setter that runs during this pass mark the fresh
            // mask and request its own rebind.
            this.dirtyFlags = 0;
        }
        View.OnClickListener copyClickListener = this.copyClickListener;
        View.OnClickListener deleteClickListener = this.deleteClickListener;
        boolean copyVisible = this.copyVisible;
        boolean recallVisible = this.recallVisible;
        View.OnClickListener recallClickListener = this.recallClickListener;
        int copyTextVisibility = 0;

        if ((dirtyFlags & 0x24L) != 0) {



                if(copyVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
            // This value is computed on every pass but applied only under mask 0x24 below. A
            // change to another variable therefore leaves the copy view's visibility alone.
            copyTextVisibility = ((copyVisible) ? (View.VISIBLE) : (View.GONE));
        if ((dirtyFlags & 0x28L) != 0) {



                if(recallVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }


        // 0x21 means the copy listener changed or a full rebind is pending. A null listener
        // clears the click handler.
        if ((dirtyFlags & 0x21L) != 0) {

            this.copyText.setOnClickListener(copyClickListener);
        }
        // For example, setCopyVisible(false) sets 0x4, and 0x4 & 0x24 is nonzero, so GONE is
        // applied. A later setRecallVisible sets only 0x8 and leaves copy untouched.
        if ((dirtyFlags & 0x24L) != 0) {

            this.copyText.setVisibility(copyTextVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs on a delete-listener change or a full rebind.
            this.deleteText.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 0x30 combines the recall listener bit with the full-rebind bit. For example,
            // setRecallClickListener(null) sets 0x10, and this line then clears the recall
            // handler.
            this.recallText.setOnClickListener(recallClickListener);
        }
        // recallVisible false gives GONE, so the recall action takes no space.
        if ((dirtyFlags & 0x28L) != 0) {

            this.recallText.setVisibility((recallVisible) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so field changes never trigger a
        // rebind here.
        return false;
    }
}
