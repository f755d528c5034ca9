/*
 * Drives one gift voice entry from three inputs. count decides which of countView, avatar,
 * iconView and titleView are visible and what countView says; selected shows or removes arrowView;
 * and userInfo supplies the avatar URL. Each setter sets its own dirty bit (1 userInfo, 2 count, 4
 * selected), and invalidateAll sets bit 8. executeBindings updates only the views whose masks (9,
 * 10 or 12) match, and each mask includes bit 8. userInfo is also observed through slot 0, so a
 * BR.bean change on it reloads the avatar without a new setUserInfo call.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class GiftVoiceItemBindingImpl extends GiftVoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView countView;
    @NonNull
    private final ImageView arrowView;
    private long dirtyFlags = -1L;

    public GiftVoiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding indices are mapped: 0 root, 1 avatar, 2 icon, 3 title, 4 count and 5 arrow,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GiftVoiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setUserInfo. The avatar goes to the base constructor
        // because the base class exposes it as a final field.
        super(bindingComponent, root, 1
            , (PictureView) bindings[1]
        );
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        iconView = (ImageView)bindings[2];
        iconView.setTag(null);
        titleView = (TextView)bindings[3];
        titleView.setTag(null);
        countView = (TextView)bindings[4];
        countView.setTag(null);
        arrowView = (ImageView)bindings[5];
        arrowView.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.count == variableId) {
            // Casting Object to int unboxes an Integer, so a null or non-Integer value throws.
            setCount((int) variable);
        } else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        } else if (BR.userInfo == variableId) {
            setUserInfo((RoomV2UserInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable RoomV2UserInfoBean userInfo) {
        // Moves the slot 0 listener from the previous bean to this one before the field is
        // replaced, so changes on the old bean no longer mark this entry dirty.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((RoomV2UserInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR.bean notification marks bit 1, and returning true lets the base class request
     * the rebind. Any other field id is ignored.
     */
    private boolean onChangeUserInfo(RoomV2UserInfoBean userInfo, int fieldId) {
        if (fieldId == BR.bean) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running meanwhile re-marks its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int count = 0;
        int countVisibility = 0;
        String userInfoAvatar = null;
        String countText = null;
        boolean countBelowOne = false;
        boolean countNegative = false;
        boolean countZero = false;
        int iconVisibility = 0;
        int titleVisibility = 0;
        int avatarVisibility = 0;
        int arrowVisibility = 0;
        boolean selected = this.selected;
        RoomV2UserInfoBean userInfo = this.userInfo;
        count = this.count;

        // Count rules, traced. For count -1: countView is INVISIBLE (its text is still -1), avatar
        // INVISIBLE, iconView VISIBLE and titleView INVISIBLE. For count 0: countView is
        // INVISIBLE, avatar VISIBLE, iconView INVISIBLE and titleView VISIBLE. For count 3:
        // countView is VISIBLE showing 3, avatar VISIBLE, and iconView and titleView INVISIBLE.
        if ((dirtyFlags & 10L) != 0) {

            if(count < 1) {
                countBelowOne = true;
            }
            else {
                countBelowOne = false;
            }
            countText = String.valueOf(count);
            if(count < 0) {
                countNegative = true;
            }
            else {
                countNegative = false;
            }
            if(count == 0) {
                countZero = true;
            }
            else {
                countZero = false;
            }
            if((dirtyFlags & 10L) != 0) {
                if(countBelowOne) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }
            if((dirtyFlags & 10L) != 0) {
                if(countNegative) {
                    dirtyFlags |= 2048L | 8192L;
                }
                else {
                    dirtyFlags |= 1024L | 4096L;
                }
            }
            if((dirtyFlags & 10L) != 0) {
                if(countZero) {
                    dirtyFlags |= 128L;
                }
                else {
                    dirtyFlags |= 64L;
                }
            }
            // INVISIBLE rather than GONE keeps each hidden view in the layout, so views positioned
            // around them do not shift as count changes.
            countVisibility = countBelowOne? View.INVISIBLE : View.VISIBLE;
            avatarVisibility = countNegative? View.INVISIBLE : View.VISIBLE;
            iconVisibility = countNegative? View.VISIBLE : View.INVISIBLE;
            titleVisibility = countZero? View.VISIBLE : View.INVISIBLE;
        }

        if((dirtyFlags & 12L) != 0) {
            if((dirtyFlags & 12L) != 0) {
                if(selected) {
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 256L;
                }
            }
            // Unlike the count-driven views, GONE removes the arrow from layout when the entry is
            // not selected.
            arrowVisibility = selected? View.VISIBLE : View.GONE;
        }

        // A null userInfo leaves the URL null, which is still passed to ResourceHelper below.
        if ((dirtyFlags & 9L) != 0) {

            if (userInfo != null) {
                // read userInfo.avatar
                userInfoAvatar = userInfo.avatar;
            }
        }
        if ((dirtyFlags & 10L) != 0) {
            this.iconView.setVisibility(iconVisibility);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.countView, countText);
            this.countView.setVisibility(countVisibility);
            // The avatar's visibility follows count here, while its picture is set separately
            // under mask 9, so a count change alone does not reload the image.
            this.avatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 12L) != 0) {
            this.arrowView.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 9L) != 0) {
            ResourceHelper.setPictureUrl(this.avatar, userInfoAvatar);
        }
    }
}
