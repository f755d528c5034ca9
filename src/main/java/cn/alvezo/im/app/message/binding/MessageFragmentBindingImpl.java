/*
 * Binds the message fragment layout. The constructor maps the view tree into a seven-slot array,
 * passes the four tab TextViews, the pager and the status-bar view to the base class, then marks
 * everything dirty. Only the two click listeners drive rebinding: each setter sets its own dirty
 * bit and requests a rebind. executeBindings later reads and clears the flags under the object
 * lock and applies each listener to its pair of tabs. The loading and shown values are only
 * stored.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Views that have ids but no binding expression are registered with their slot in the
        // bindings array. Slot 5 holds the status bar and slot 6 the pager, matching the casts in
        // the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(MessageResources.ViewIds.viewStatusBar, 5);
        viewsWithIds.put(MessageResources.ViewIds.viewPagerMessage, 6);
    }

    /**
     * Bit set of pending changes: 0x2 for the action listener, 0x4 for the tab listener and 0x10
     * for a full invalidation. It starts at -1, with every bit set, so a binding is pending even
     * before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public MessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count: indexes 0 to 6 hold the root, the four tabs, the status bar and
        // the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ViewPager) bindings[6]
                , (View) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to locate the views, and setRootTag then
        // ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.focusTab.setTag(null);
        this.fansTab.setTag(null);
        this.friendTab.setTag(null);
        this.messageTab.setTag(null);
        setRootTag(root);
        // The first executeBindings pass therefore applies both listeners, which are still null if
        // no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 (0x10) replaces any pending bits instead of adding to them. 0x10 is
            // part of both masks in executeBindings, so every binding runs.
            dirtyFlags = 16;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for an unknown variable id. Passing null for loading or shown throws
        // NullPointerException when the (boolean) cast unboxes it.
        boolean variableSet = true;
        if (BindingVariables.loading == variableId) {
            setLoading((boolean) variable);
        } else

        if (BindingVariables.onActionClick == variableId) {
            setOnActionClick((android.view.View.OnClickListener) variable);
        } else

        if (BindingVariables.onTabClick == variableId) {
            setOnTabClick((android.view.View.OnClickListener) variable);
        } else

        if (BindingVariables.shown == variableId) {
            setShown((boolean) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The value is only stored: no dirty bit is set and executeBindings never reads it.
        this.loading = Loading;
    }

    @Override
    public void setOnActionClick(@Nullable android.view.View.OnClickListener OnActionClick) {
        this.onActionClick = OnActionClick;
        synchronized (this) {
            // Bit 0x2 selects the focus and fans tabs in executeBindings.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BindingVariables.onActionClick);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setter calls can collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setOnTabClick(@Nullable android.view.View.OnClickListener OnTabClick) {
        this.onTabClick = OnTabClick;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BindingVariables.onTabClick);
        super.requestRebind();
    }

    @Override
    public void setShown(boolean Shown) {
        this.shown = Shown;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change event ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each listener is read into a local once, so both tabs in a pair receive the same
        // instance.
        android.view.View.OnClickListener onActionClick = this.onActionClick;
        android.view.View.OnClickListener onTabClick = this.onTabClick;

        // Example: after invalidateAll the flags are 0x10, so both tests pass. After only
        // setOnTabClick they are 0x4, so only the message and friend tabs are rebound.
        if ((dirtyFlags & 0x12) != 0) {
            this.focusTab.setOnClickListener(onActionClick);
            this.fansTab.setOnClickListener(onActionClick);
        }
        if ((dirtyFlags & 0x14) != 0) {
            this.friendTab.setOnClickListener(onTabClick);
            this.messageTab.setOnClickListener(onTabClick);
        }
    }
}
