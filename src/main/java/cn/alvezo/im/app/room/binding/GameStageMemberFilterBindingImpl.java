/*
 * Pushes the four bound values into six views of the member filter layout. Each setter stores its
 * field, ORs its bit into mDirtyFlags under the object lock, notifies observers and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose own
 * bit, or the full bit, is set. filterType drives the visibility of the host and speaker rows and
 * their dividers, while the three listeners go to the three text views. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

/**
 * Dirty bits are 0x1 speakerClickListener, 0x2 filterType, 0x4 hostClickListener, 0x8
 * audienceClickListener and 0x10 full invalidation. Every view update tests its property bit together
 * with 0x10.
 */
public class GameStageMemberFilterBindingImpl extends GameStageMemberFilterBinding {

    /**
     * Both tables are null because the layout includes no other layouts and has no id-only views;
     * every view is reached by its index in the bindings array.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
     * full bit.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing any pending bits loses nothing, since 0x10 alone selects every view
            // update.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits left by a setter before its scheduled
            // pass has run.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a field
        // change to react to.
        return false;
    }

    // Property setters

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns false for any id this layout does not declare, letting the caller tell a
        // mismatched variable from one that was set.
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the row it drives.
        if (BR.allClickListener == variableId) {
            setSpeakerClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.filterType == variableId) {
            // A null value throws NullPointerException when the Integer is unboxed.
            setFilterType((Integer) variable);
        } else if (BR.filterClickListener == variableId) {
            setHostClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.maleClickListener == variableId) {
            setAudienceClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView hostText;
    @android.support.annotation.NonNull
    private final View dividerTop;
    @android.support.annotation.NonNull
    private final TextView speakerText;
    @android.support.annotation.NonNull
    private final View dividerBottom;
    @android.support.annotation.NonNull
    private final TextView audienceText;

    public GameStageMemberFilterBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 6 is the number of views in the layout; mapBindings returns them in an array indexed as
        // the constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GameStageMemberFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag each view carried from the layout once the view is held in a field.
        this.rootLayout.setTag(null);
        this.hostText = (TextView) bindings[1];
        this.hostText.setTag(null);
        this.dividerTop = (View) bindings[2];
        this.dividerTop.setTag(null);
        this.speakerText = (TextView) bindings[3];
        this.speakerText.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.audienceText = (TextView) bindings[5];
        this.audienceText.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can return it.
        setRootTag(root);
        // Schedules the first executeBindings pass. The flags are already non-zero, but nothing
        // would run a pass until a setter or executePendingBindings did.
        invalidateAll();
    }

    @Override
    public void setSpeakerClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener speakerClickListener) {
        // The field is written before the bit is set, so a pass triggered by this bit reads the
        // new listener.
        this.speakerClickListener = speakerClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.allClickListener);
        // requestRebind coalesces calls, so several setters before the next frame lead to one
        // executeBindings carrying all their bits.
        super.requestRebind();
    }

    @Override
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.filterType);
        super.requestRebind();
    }

    @Override
    public void setHostClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener hostClickListener) {
        this.hostClickListener = hostClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.filterClickListener);
        super.requestRebind();
    }

    @Override
    public void setAudienceClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener audienceClickListener) {
        this.audienceClickListener = audienceClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.maleClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so every view in this pass sees one consistent value even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener speakerClickListener = this.speakerClickListener;
        int filterType = this.filterType;
        android.view.View.OnClickListener hostClickListener = this.hostClickListener;
        android.view.View.OnClickListener audienceClickListener = this.audienceClickListener;
        boolean filterTypeInteger0 = false;
        boolean filterTypeInteger1 = false;
        // Both visibilities default to 0, which is View.VISIBLE, but they are only written to
        // views when 0x12 is set, which is also when they are computed.
        int hostTextVisibility = 0;
        int speakerTextVisibility = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            // read filterType == 0
            filterTypeInteger0 = (filterType) == (0);
            // read filterType == 1
            filterTypeInteger1 = (filterType) == (1);
            if ((dirtyFlags & 0x12L) != 0) {
                if (filterTypeInteger0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (filterTypeInteger1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read filterType == 0 ? View.GONE : View.VISIBLE
            speakerTextVisibility = (filterTypeInteger0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read filterType == 1 ? View.GONE : View.VISIBLE
            hostTextVisibility = (filterTypeInteger1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // 0x14 is the hostClickListener bit 0x4 or the full bit.
        if ((dirtyFlags & 0x14L) != 0) {
            this.hostText.setOnClickListener(hostClickListener);
        }
        // Each divider follows the text next to it. filterType 0 hides speakerText and
        // dividerBottom, and 1 hides hostText and dividerTop. Any other value, for example 2,
        // leaves all four VISIBLE. audienceText visibility is never changed here.
        if ((dirtyFlags & 0x12L) != 0) {
            this.hostText.setVisibility(hostTextVisibility);
            this.dividerTop.setVisibility(hostTextVisibility);
            this.speakerText.setVisibility(speakerTextVisibility);
            this.dividerBottom.setVisibility(speakerTextVisibility);
        }
        // 0x11 is the speakerClickListener bit 0x1 or the full bit.
        if ((dirtyFlags & 0x11L) != 0) {
            this.speakerText.setOnClickListener(speakerClickListener);
        }
        // 0x18 is the audienceClickListener bit 0x8 or the full bit.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener removes any listener set earlier on that view.
            this.audienceText.setOnClickListener(audienceClickListener);
        }
    }

}
