/*
 * Connects the note history screen's back button and clear-all text to their two listeners. Each
 * setter sets its own bit in dirtyFlags under a lock and schedules a pass. executeBindings takes
 * and clears those bits, then sets only the listeners whose mask matches. invalidateAll at the end
 * of construction sets the full-rebind bit, so the first pass applies both listeners, null ones
 * included.
 */
package cn.alvezo.im.app.room.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;

/**
 * Concrete note history screen binding. backButton takes clickListener and clearAllText takes secondClickListener.
 */
public class NoteHistoryListActivityBindingImpl extends NoteHistoryListActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // The list is found by id and placed in slot 3, after the root, back button and text in
        // slots 0 to 2.
        sViewsWithIds.put(R2.id.recyclerViewNote, 3);
    }
    
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView clearAllText;
    
    // one bit per variable; 0x4 forces a full rebind
    private long dirtyFlags = -1;
    public NoteHistoryListActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the indexes 0 to 3 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        
    }
    
    private NoteHistoryListActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the list goes to the superclass; a local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.clearAllText = (android.widget.TextView) bindings[2];
        this.clearAllText.setTag(null);
        // Links the binding to the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 is part of both masks in executeBindings and
            // covers any pending bits.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the full-rebind bit from construction until the
        // first pass runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two listener ids; a value that is not a listener
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondClickListener == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 belongs to the back button; secondClickListener uses 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Schedules a later pass, so calling both setters before it runs yields one pass with
        // dirty 0x3.
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass marks a
        // new bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        // Mask 0x5 is the back-button bit plus the full-rebind bit. Example: after only
        // setSecondClickListener, dirty is 0x2, so this branch is skipped and only clearAllText's
        // listener changes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clearAllText.setOnClickListener(secondClickListener);
        }
    }
}
