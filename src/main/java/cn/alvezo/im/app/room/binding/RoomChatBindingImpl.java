/*
 * Wires the send click listener to the confirm button of the room chat layout. The EditText is
 * found by id and handed to the RoomChatBinding superclass. setSendClickListener stores the
 * listener, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings applies
 * the listener when either bit is set.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;

public class RoomChatBindingImpl extends RoomChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // etContent is found by id at slot 2 and passed to the superclass; no bound expression
        // touches it here.
        viewsWithIds.put(R.id.etContent, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView confirmView;

    public RoomChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root container, the confirm view and the EditText.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private RoomChatBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (android.widget.EditText) objects[2]
                );
        this.container = (android.widget.LinearLayout) objects[0];
        this.container.setTag(null);
        this.confirmView = (android.widget.TextView) objects[1];
        this.confirmView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass set the confirm listener even if setSendClickListener
                // is never called, in which case null is set.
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
        if (BR.sendClickListener == variableId) {
            setSendClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSendClickListener(@Nullable android.view.View.OnClickListener SendClickListener) {
        // A listener is not observed, so no registration is needed; only bit 0x1 is set.
        this.sendClickListener = SendClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sendClickListener);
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
        android.view.View.OnClickListener sendClickListener = this.sendClickListener;
        long dirtyFlagsOBSOLETE_ALL = dirtyFlags & 0x3L;

        if ((dirtyFlagsOBSOLETE_ALL) != 0) {
            this.confirmView.setOnClickListener(sendClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables.
        return false;
    }
}
