/*
 * Binds one keyword row: the keyword string goes to the title text, and the click listener goes to
 * the icon image, not the row. Setters set a bit (0x1 listener, 0x2 keyword) and schedule a
 * rebind, and executeBindings writes only the view whose bit or the full-rebind bit 0x4 is set. No
 * bean is observed, so changes come only through the two setters.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

public class MusicKeywordItemBindingImpl extends MusicKeywordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id-only views, so all three views are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final ImageView iconImage;

    public MusicKeywordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MusicKeywordItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local field slots, since nothing is registered for observation.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        iconImage = (ImageView) bindings[2];
        iconImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks of executeBindings, so this alone rewrites the title and
            // the icon listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.clickListener == variableId) {
            setClickListener((OnClickListener) value);
        } else if (BR.keyword == variableId) {
            setKeyword((String) value);
        } else {
            // Any other id returns false so the caller can try another binding.
            return false;
        }
        return true;
    }


    @Override
    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }


    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the bits under one lock, so a setter running during the pass is
            // kept for the next one.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String keyword = this.keyword;
        // Mask 5 is listener plus full rebind, and mask 6 is keyword plus full rebind. Example:
        // after setKeyword alone the flags are 0x2, 0x2 & 6 is nonzero, 0x2 & 5 is 0, and only
        // titleText changes.
        long dirtyFlagsClickListener5 = dirtyFlags & 5;
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, keyword);
        }

        if (dirtyFlagsClickListener5 != 0) {
            this.iconImage.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered slots, no field change can call for a rebind.
        return false;
    }
}
