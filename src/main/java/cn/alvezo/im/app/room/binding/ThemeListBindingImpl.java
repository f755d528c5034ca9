/*
 * Binds the theme list layout. The constructor locates four views and passes the recycler and
 * refresh views up to the base class, and executeBindings attaches the one bindable click listener
 * to the close button. setClickListener marks bit 0x1 and requests a rebind, invalidateAll marks
 * 0x2, and each pass reads and clears dirtyFlags under the lock before applying the listener.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;

public class ThemeListBindingImpl extends ThemeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.refreshLayoutTheme, 2);
        viewsWithIds.put(R.id.recyclerViewTheme, 3);
    }

    // views
    @NonNull
    private final ImageView closeButton;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ThemeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 close button, 2 refresh layout, 3 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ThemeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (RefreshLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; both it and the listener bit 0x1 fall within the 0x3
            // mask below.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean stat = false;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
            stat = true;
        }
        return stat;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // mClickListener is a base-class field; this write happens before the lock, which guards
        // only dirtyFlags.
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // local fields
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Example: after only setClickListener, flags are 0x1 and 0x1 & 0x3 is nonzero, so the
        // close button gets the current listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so field changes never trigger a rebind.
        return false;
    }

}
