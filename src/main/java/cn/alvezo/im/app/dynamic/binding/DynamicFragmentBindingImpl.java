/*
 * Applies the dynamic list screen's four variables to its views. Each setter stores its value,
 * sets its own dirty bit, notifies property listeners and requests a rebind. executeBindings then
 * takes the accumulated bits and touches only the views whose own bit, or the full-rebind bit
 * 0x10, is set. No variable is observed, so changes inside the values themselves never mark the
 * binding dirty. The setters and the bind pass share dirtyFlags, so access to it is synchronized
 * on the binding.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.library.widget.BadgeView;

public class DynamicFragmentBindingImpl extends DynamicFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 9 are found by view id. mapBindings fills slots 0 to 3 (root, follow row,
        // badge, icon) from the layout's binding tags.
        sViewsWithIds.put(DynamicResources.Id.viewStatusBar, 4);
        sViewsWithIds.put(DynamicResources.Id.tvChatFollow, 5);
        // The view with id ivIcon lands in slot 6 and becomes the public ivCover. The private
        // ivIcon field below comes from slot 3.
        sViewsWithIds.put(DynamicResources.Id.ivIcon, 6);
        sViewsWithIds.put(DynamicResources.Id.refreshLayoutDynamic, 7);
        sViewsWithIds.put(DynamicResources.Id.recyclerViewDynamic, 8);
        sViewsWithIds.put(DynamicResources.Id.audioFixedPlayView, 9);
    }

    // one bit per variable (0x1..0x8), 0x10 forces a full rebind
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RelativeLayout rlFollow;
    @NonNull
    private final ImageView ivIcon;

    public DynamicFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: 0 is llRoot, 1 is rlFollow, 2 is badgeView, 3 is ivIcon, and 4 to 9
        // come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DynamicFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (AudioFixedPlayView) bindings[9], (BadgeView) bindings[2], (ImageView) bindings[6]
                , (RecyclerView) bindings[8], (RefreshLayout) bindings[7], (TextView) bindings[5]
                , (View) bindings[4]);
        this.badgeView.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlFollow = (RelativeLayout) bindings[1];
        this.rlFollow.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        this.ivIcon.setTag(null);
        setRootTag(root);
        // The first full bind hides the badge and sets its text to null, because badgeShown starts
        // false and badgeText starts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. 0x10 is part of every mask that executeBindings
            // tests, so all four bound views are updated.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first bind pass clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.badgeText == variableId) {
            setBadgeText((String) variable);
        } else if (BindingIds.badgeShown == variableId) {
            // Unboxes the Boolean, so passing null here throws NullPointerException.
            setBadgeShown((Boolean) variable);
        } else if (BindingIds.onIconClick == variableId) {
            setOnIconClick((View.OnClickListener) variable);
        } else if (BindingIds.onFollowClick == variableId) {
            setOnFollowClick((View.OnClickListener) variable);
        } else {
            // Returns false for an id this layout does not declare. A value of the wrong type
            // throws ClassCastException.
            return false;
        }
        return true;
    }

    @Override
    public void setBadgeText(@Nullable String BadgeText) {
        this.badgeText = BadgeText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind request, so they see the new value through the
        // getter while the views may still show the old one.
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.badgeText);
        super.requestRebind();
    }

    @Override
    public void setBadgeShown(boolean BadgeShown) {
        this.badgeShown = BadgeShown;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.badgeShown);
        super.requestRebind();
    }

    @Override
    public void setOnIconClick(@Nullable View.OnClickListener OnIconClick) {
        this.onIconClick = OnIconClick;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.onIconClick);
        super.requestRebind();
    }

    @Override
    public void setOnFollowClick(@Nullable View.OnClickListener OnFollowClick) {
        this.onFollowClick = OnFollowClick;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.onFollowClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
		String BadgeText = null;
		android.view.View.OnClickListener OnIconClick = null;
		boolean BadgeShown = false;
		android.view.View.OnClickListener OnFollowClick = null;
		int badgeViewVISIBLEViewGONE = 0;

        synchronized (this) {
            // Snapshot and clear happen under one lock. A setter that runs during the pass
            // re-marks its bit and schedules another bind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BadgeText = this.badgeText;
        BadgeShown = this.badgeShown;
        OnIconClick = this.onIconClick;
        OnFollowClick = this.onFollowClick;

        // Mask 0x12 means badgeShown changed or a full rebind is due. For example,
        // setBadgeShown(true) alone gives flags 0x2: the visibility becomes VISIBLE, while 0x2 &
        // 0x11 is 0, so the text is not reset.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (BadgeShown) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            badgeViewVISIBLEViewGONE = ((BadgeShown) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, BadgeText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.badgeView.setVisibility(badgeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Follow clicks go to rlFollow and icon clicks go to the private ivIcon, not to the
            // public tvFollow or ivCover views.
            this.rlFollow.setOnClickListener(OnFollowClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.ivIcon.setOnClickListener(OnIconClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no variable is registered for observation and so no field change
        // can dirty this binding.
        return false;
    }
}
