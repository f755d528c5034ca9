/*
 * Implements the announcement binding. The constructor locates seven views, stores them and marks
 * everything dirty. Each setter stores its value, ORs its bit into dirtyFlags, notifies observers
 * and requests a rebind, and executeBindings later applies only the view updates whose bits were
 * set. dirtyFlags is the only shared state, and after initialization every read or write of it
 * happens under the lock on this object, while the values themselves are copied into locals once
 * per pass.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.widget.MaxHeightScrollView;

/**
 * Dirty bits: 0x1 title, 0x2 confirm listener, 0x4 content, 0x8 enabled, 0x10 close listener, 0x20
 * invalidate-all. Each view step runs only when its own bit or 0x20 is set.
 */
public class RoomAnnouncementBindingImpl extends RoomAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final ImageView confirmButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20, which
     * every mask in executeBindings includes, so the first pass sets all views.
     */
    private long dirtyFlags = -1L;

    public RoomAnnouncementBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of seven slots, indexes 0 to 6,
        // which the private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private RoomAnnouncementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1 and 2 become the public input, close and scroll views of the base class.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[1]
                , (MaxHeightScrollView) bindings[2]
        );


        // Clearing these tags removes the markers mapBindings used to find the views.
        this.inputEditText.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[5];
        this.contentView.setTag(null);
        this.confirmButton = (ImageView) bindings[6];
        this.confirmButton.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so a later DataBindingUtil lookup on that view
        // returns it.
        setRootTag(root);
        // Called last, so all view fields are assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops other pending bits, which is harmless because 0x20 already
            // selects every step.
            dirtyFlags = 0x20L;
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
        // Returns false for an id this layout does not declare, leaving the value unused.
        boolean stat = false;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.title == variableId) {
            setTitle((String) value);
            stat = true;
        } else if (BR.closeClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.content == variableId) {
            setContent((String) value);
            stat = true;
        } else if (BR.enabled == variableId) {
            // A null value throws NullPointerException when the Boolean is unboxed.
            setEnabled((Boolean) value);
            stat = true;
        } else if (BR.sendClickListener == variableId) {
            setCloseClickListener((View.OnClickListener) value);
            stat = true;
        }
        return stat;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // OR keeps bits from other setters pending until the next executeBindings consumes
            // them.
            dirtyFlags |= 0x1L;
        }
        // Lets listeners observing this binding as an Observable learn that the property with this
        // BR id changed.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.closeClickListener);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable String content) {
        this.content = content;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sendClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        // local fields
        java.lang.String title = this.title;
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        java.lang.String content = this.content;
        boolean enabled = this.enabled;
        android.view.View.OnClickListener closeClickListener = this.closeClickListener;
        java.lang.String titleContentView = null;
        int editViewsVisibility = 0;
        int scrollViewVisibility = 0;

        // 0x28 is the enabled bit 0x8 plus invalidate-all 0x20. Example: after only setEnabled,
        // flags are 0x8, so 0x8 & 0x28 is nonzero and visibility is recomputed, while 0x8 & 0x21
        // is zero and the title step is skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (enabled) {
                    // runtime flags
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    // runtime flags
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: enabled true makes input, content and confirm VISIBLE and the scroll view
            // GONE. False flips all four.
            editViewsVisibility = (enabled) ? android.view.View.VISIBLE : android.view.View.GONE;
            scrollViewVisibility = (enabled) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            titleContentView = title;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // The same title goes into the input and the title view, so a later setTitle replaces
            // whatever was typed in inputEditText.
            TextViewBindingAdapter.setText(this.inputEditText, titleContentView);
            TextViewBindingAdapter.setText(this.titleView, titleContentView);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.inputEditText.setVisibility(editViewsVisibility);
            this.contentView.setVisibility(editViewsVisibility);
            this.confirmButton.setVisibility(editViewsVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // The close listener is attached to closeButton, and the confirm listener to confirmButton
        // below.
        if ((dirtyFlags & 0x30L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
        // 0x24 selects the content bit 0x4 or invalidate-all.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, content);
        }
        // 0x22 selects the confirm-listener bit 0x2 or invalidate-all.
        if ((dirtyFlags & 0x22L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered with this binding, so no field change ever requests
        // a rebind.
        return false;
    }

}
