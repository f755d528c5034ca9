/*
 * Concrete binding for the receive-time dialog. It maps the inflated views into fields, keeps a
 * dirty-bit word guarded by the instance lock, and in executeBindings puts the confirm and cancel
 * listeners onto their text views. Each setter stores its value, marks its bit, notifies observers
 * and schedules a rebind. executeBindings then clears the word and applies only the listeners
 * whose own bit, or the rebind-all bit, is set. setVariable routes generic variable ids to the
 * typed setters.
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

import com.contrarywind.view.WheelView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;

public class ReceiveRedPacketTimeBindingImpl extends ReceiveRedPacketTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Only the wheel needs an id lookup; it lands in slot 3, after the root and the two
        // buttons that the private constructor reads from slots 0 to 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.wheelViewTime, 3);
    }

    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView confirmButton;
    @NonNull
    private final TextView cancelButton;
    // Dirty bits: 0x1 onConfirmClick, 0x2 onCancelClick, 0x4 rebind all
    private long dirtyFlags = -1L;

    public ReceiveRedPacketTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for four slots, which is the highest index used (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ReceiveRedPacketTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WheelView) bindings[3]);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tag that the mapping step used to find this view.
        this.layoutRoot.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // Replaces the initial -1 with the rebind-all bit 0x4, so the first pass attaches both
        // listeners, including null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setter runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        if (BR.onConfirmClick == variableId) {
            setOnConfirmClick((View.OnClickListener) variable);
            return true;
        } else if (BR.onCancelClick == variableId) {
            setOnCancelClick((View.OnClickListener) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setOnConfirmClick(@Nullable View.OnClickListener onConfirmClick) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new listener after its own locked snapshot.
        this.onConfirmClick = onConfirmClick;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onConfirmClick);
        super.requestRebind();
    }

    public void setOnCancelClick(@Nullable View.OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCancelClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A setter that runs during this pass sets
            // its bit again and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onConfirmClick = this.onConfirmClick;
        View.OnClickListener onCancelClick = this.onCancelClick;

        // 0x5 is confirm's bit 0x1 or rebind-all 0x4. For example, after only setOnCancelClick the
        // word is 0x2, so this branch is skipped and only the cancel branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmButton.setOnClickListener(onConfirmClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelButton.setOnClickListener(onCancelClick);
        }
    }
}
