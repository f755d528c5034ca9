/*
 * Binds the floating mute tip layout, whose only bindable input is a click listener attached to
 * its image view. Bit 1 marks the listener and bit 2 a full refresh. setClickListener stores the
 * listener and requests a rebind, and executeBindings then applies it to the ImageView for either
 * bit. The content LinearLayout is found by id and handed to the parent class.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;

public class RoomViewFloatMuteTipBindingImpl extends RoomViewFloatMuteTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The content layout has an id rather than a binding tag, so it is mapped into slot 2
        // after the two tagged views.
        viewsWithIds.put(R.id.llContent, 2);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final RelativeLayout contentLayout;

    public RoomViewFloatMuteTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private RoomViewFloatMuteTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the listener is a plain value, not an observed bean.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
        );

        // Slot 0 is the RelativeLayout at the root and slot 1 the image that takes the click
        // listener.
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Runs a first pass so whatever listener is stored, possibly null, is attached right away.
        invalidateAll();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls within mask 3, so the listener is reapplied on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Returns false for any id other than clickListener.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Set under the lock because executeBindings takes and clears the field there.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A setter called while this pass runs sets a new bit rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // A null listener is passed through as it is, which removes any earlier listener from the
        // image.
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there are no field changes to handle.
        return false;
    }

}
