/*
 * Connects the local-music loading status layout to its four views. All four are found by id
 * through the static map, and the root container is found through its binding tag. Because no view
 * depends on a variable, each rebind pass only clears the dirty flags. setVariable and
 * onFieldChange do no binding work.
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
import android.widget.TextView;

import cn.alvezo.im.app.room.R;

public class RoomLoadLocalMusicStatusBindingImpl extends RoomLoadLocalMusicStatusBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    /**
     * Starts at -1, and the constructor then sets it to 1 through invalidateAll. It is back at 0
     * once a pass has run.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4. Slot 0 is left for the container found by its tag.
        sViewsWithIds.put(R.id.tvStatus, 1);
        sViewsWithIds.put(R.id.ivLoading, 2);
        sViewsWithIds.put(R.id.tvLoading, 3);
        sViewsWithIds.put(R.id.tvTip, 4);
    }

    public RoomLoadLocalMusicStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 covers slot 0 for the container and slots 1 to 4 for the ids.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoomLoadLocalMusicStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order (icon, loading, status, tip) differs from the slot order, so slot 2
        // becomes icon, 3 loading, 1 status and 4 tip.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[4]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next pass.
            mDirtyFlags = 1;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // No expressions are bound here, so taking and clearing the flags is the entire pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing to do
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notification can arrive here.
        return false;
    }
}
