/*
 * Connects the two click-listener variables to the primary and secondary buttons of the room-pick
 * layout. Each setter stores its listener, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and reassigns only the listeners whose bit, or the
 * invalidate-all bit 0x4, is set. No observables are registered, so onFieldChange never marks
 * anything dirty.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;

public class GameRoomPickBindingImpl extends GameRoomPickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps the recycler view's id to slot 3 of the mapped array, so it is found by id rather
        // than by binding tag.
        viewsWithIds.put(R.id.recyclerViewVoice, 3);
    }

    /**
     * Bits are 0x1 primary listener, 0x2 secondary listener and 0x4 all. The constructor replaces
     * the initial -1 through invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView primaryButton;
    @NonNull
    private final TextView secondaryButton;

    public GameRoomPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root, the two buttons and the recycler view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private GameRoomPickBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passes zero observable slots, since neither variable is an observable object.
        super(bindingComponent, view, 0
                , (RecyclerView) objects[3]);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (android.widget.TextView) objects[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (android.widget.TextView) objects[2];
        this.secondaryButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit, which both masks in executeBindings include.
                dirtyFlags = 0x4L;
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
        if (BR.primaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running during this pass sets
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        // Example: after only setSecondaryClickListener the mask is 0x2. That matches 0x6 but not
        // 0x5, so only the secondary button is updated.
        long dirtyFlagsOBSOLETE_ALL = dirtyFlags & 0x6L;
        long dirtyFlagsOBSOLETE_ALL1 = dirtyFlags & 0x5L;
        if ((dirtyFlagsOBSOLETE_ALL1) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlagsOBSOLETE_ALL) != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered through updateRegistration.
        return false;
    }
}
