/*
 * Concrete binding for the room info dialog. It maps five views, writes the room name into the
 * input, and attaches the clear and submit listeners, re-running each step only when its dirty
 * bits are set. It watches its RoomV2InfoBean through observer slot 0, so a whole-object change
 * notification marks the name dirty and triggers a rebind. setVariable routes generic variable ids
 * to the typed setters.
 */
package cn.alvezo.im.app.room.binding;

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
import android.widget.RelativeLayout;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;

public class RoomInfoDialogBindingImpl extends RoomInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // llContent is the only view mapped by id and lands in slot 4; slots 0 to 3 are the root,
        // the clear button, the input and the submit button.
        viewsWithIds.put(R.id.llContent, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView submitButton;
    // Dirty bits: 0x1 roomInfo, 0x2 onClearClick, 0x4 onSubmitClick, 0x8 rebind all
    private long dirtyFlags = -1L;

    public RoomInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private RoomInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot that setRoomInfo registers in.
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
        );
        this.inputView.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (ImageView) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // The rebind-all bit 0x8 makes the first pass set the name and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onConfirmClick == variableId) {
            setOnClearClick((View.OnClickListener) variable);
            return true;
        } else if (BR.onCancelClick == variableId) {
            setOnSubmitClick((View.OnClickListener) variable);
            return true;
        } else if (BR.roomInfo == variableId) {
            setRoomInfo((RoomV2InfoBean) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setOnClearClick(@Nullable View.OnClickListener onClearClick) {
        this.onClearClick = onClearClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onConfirmClick);
        super.requestRebind();
    }

    public void setOnSubmitClick(@Nullable View.OnClickListener onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCancelClick);
        super.requestRebind();
    }

    public void setRoomInfo(@Nullable RoomV2InfoBean roomInfo) {
        // Moves the observer in slot 0 from the old bean to the new one before the field changes;
        // passing null just drops the old registration.
        updateRegistration(0, roomInfo);
        this.roomInfo = roomInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roomInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onRoomInfoChanged((RoomV2InfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onRoomInfoChanged(RoomV2InfoBean roomInfo, int fieldId) {
        // Only a whole-object notification (BR._all) marks the name dirty. A notification for a
        // single property id returns false, so the input keeps its text.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String roomName = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so setters that run mid-pass re-mark their bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClearClick = this.onClearClick;
        View.OnClickListener onSubmitClick = this.onSubmitClick;
        RoomV2InfoBean roomInfo = this.roomInfo;

        // 0x9 is roomInfo's bit 0x1 or rebind-all 0x8. A null bean leaves roomName null, which
        // empties the input.
        if ((dirtyFlags & 0x9L) != 0) {
            if (roomInfo != null) {
                roomName = roomInfo.roomName;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.inputView, roomName);
        }
        // 0xa is the clear bit 0x2 or rebind-all; 0xc below is the submit bit 0x4 or rebind-all.
        // For example, a word of 0x4 after setOnSubmitClick updates only the submit button.
        if ((dirtyFlags & 0xaL) != 0) {
            this.clearButton.setOnClickListener(onClearClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(onSubmitClick);
        }
    }
}
