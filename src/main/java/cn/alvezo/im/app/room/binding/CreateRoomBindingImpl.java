/*
 * Keeps the listeners on the create-room cover image and submit text in step with two click
 * handlers. Setters store a handler, mark its dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock and reassigns only the listeners whose bits are set,
 * with bit 0x4 forcing both. BR.coverClick drives clickHandler and the cover image, while
 * BR.submitClick drives secondClickHandler and the submit text.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;

public class CreateRoomBindingImpl extends CreateRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 hold the room-name EditText and the tag list, after the three tagged views
        // in slots 0 to 2. The count of 5 passed to mapBindings covers them all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.etRoomName, 3);
        sViewsWithIds.put(R2.id.recyclerViewTag, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mCoverImage;
    @NonNull
    private final TextView mSubmitText;

    public CreateRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreateRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // Clearing the tags removes the binding markers, and setRootTag then ties the root view to
        // this binding.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCoverImage = (ImageView) bindings[1];
        this.mCoverImage.setTag(null);
        this.mSubmitText = (TextView) bindings[2];
        this.mSubmitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, the full-refresh bit included in both masks, so
                // both listeners are set on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller the variable is not part of this
        // layout.
        if (BR.coverClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.submitClick == variableId) {
            setSecondClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // Calling again before a rebind only ORs the same bit, so the last handler wins.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coverClick);
        super.requestRebind();
    }
    @Override
    public void setSecondClickHandler(@Nullable View.OnClickListener SecondClickHandler) {
        this.secondClickHandler = SecondClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.submitClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        android.view.View.OnClickListener secondClickHandler = this.secondClickHandler;
        // split flags for partial sets
        long flagSet6 = dirtyFlags & 0x6L;
        // Mask 0x5 is the cover bit plus full refresh, and 0x6 is the submit bit plus full
        // refresh. For example, flags 0x2 after setSecondClickHandler give 0x2 & 0x5 = 0 and 0x2 &
        // 0x6 = 2, so only the submit text is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mCoverImage.setOnClickListener(clickHandler);
        }
        if ((flagSet6) != 0) {
            this.mSubmitText.setOnClickListener(secondClickHandler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ever report a change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): secondClickHandler
        flag mapping end*/
}
