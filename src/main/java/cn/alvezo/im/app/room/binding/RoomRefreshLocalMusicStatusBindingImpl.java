/*
 * Connects the local-music refresh status layout to its four views. The icon, loading, status and
 * tip views are looked up by id through the static map. The container is found by its binding tag,
 * and its tag is then cleared. With no variable-driven values, each rebind pass simply resets the
 * dirty flags, and change callbacks are always ignored.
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

public class RoomRefreshLocalMusicStatusBindingImpl extends RoomRefreshLocalMusicStatusBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    /**
     * Set to 1 by invalidateAll during construction and reset to 0 by each pass. Any nonzero value
     * means a pass is still pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 4, and slot 0 is filled by the container through its tag.
        sViewsWithIds.put(R.id.tvStatus, 1);
        sViewsWithIds.put(R.id.ivLoading, 2);
        sViewsWithIds.put(R.id.tvLoading, 3);
        sViewsWithIds.put(R.id.tvTip, 4);
    }

    public RoomRefreshLocalMusicStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 is the slot count, for the container plus the four id-mapped views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoomRefreshLocalMusicStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in field order rather than slot order: slot 2 is icon, 3 loading, 1
        // status and 4 tip.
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
            // One bit is enough, because the pass has nothing to bind.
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
            // The whole pass consists of clearing the flags under the lock, after which
            // hasPendingBindings reports false.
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
        // Always false, since no local field was ever registered.
        return false;
    }
}
