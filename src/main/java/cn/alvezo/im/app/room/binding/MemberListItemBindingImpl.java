/*
 * Connects a member list row's four variables to its views: the avatar picture, the level badge
 * icon, the name text and the action view inside a linear container. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object's lock and calls requestRebind. executeBindings
 * later takes and clears those bits and updates only the views whose mask overlaps them. The user
 * info bean is also observed through slot 0, so a whole-object change notification on it marks it
 * dirty again. The constructor calls invalidateAll, so the first pass writes every view.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class MemberListItemBindingImpl extends MemberListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final PictureView pictureView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView actionView;

    // Dirty bits: 0x1 userInfo, 0x2 selected, 0x4 clickListener, 0x8 subtitle, 0x10 everything
    private long mDirtyFlags = -1L;

    public MemberListItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and returns five views in an array, indexed the way
        // the private constructor reads them.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds)
        );
    }

    private MemberListItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 1 reserves the single observable slot 0, which setUserInfo uses
        // to register the user info bean.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.pictureView = (PictureView) bindings[1];
        this.pictureView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.actionView = (TextView) bindings[4];
        this.actionView.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x10 alone already passes every
                // mask tested in executeBindings (0x11, 0x12, 0x14 and 0x18).
                mDirtyFlags = 0x10L;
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
            // The selected flag is addressed by the id BR.showAction; an unknown id leaves
            // everything unchanged and returns false.
            if (BR.showAction == variableId) {
                setSelected((boolean) variable);
            }
            else if (BR.clickListener == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (BR.subtitle == variableId) {
                setSubtitle((CharSequence) variable);
            }
            else if (BR.userInfo == variableId) {
                setUserInfo((RoomV2UserInfoBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showAction);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable CharSequence Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable RoomV2UserInfoBean UserInfo) {
        // Moves the slot 0 observer from the previous bean to the new one before the field is
        // replaced.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
    private boolean onChangeUserInfo(RoomV2UserInfoBean UserInfo, int fieldId) {
        // Only a whole-object notification marks the row dirty; a change reported for a single
        // field returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit again and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean selected = this.selected;
        View.OnClickListener clickListener = this.clickListener;
        CharSequence subtitle = this.subtitle;
        RoomV2UserInfoBean userInfo = this.userInfo;

        // Example: after setSelected(true) alone the flags are 0x2, so only this block and the
        // final action view update run; the avatar, badge, name and listener stay as they are.
        long selectedFlags = dirtyFlags & 0x12L;
        int vipBadgeVisibility = View.VISIBLE;
        int actionViewVisibility;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                if (selected) {
                    // The 0x20/0x40 bits here, and 0x80/0x100 below, only record which branch was
                    // taken; none of the view-update masks tests them.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            actionViewVisibility = selected ? View.VISIBLE : View.GONE;
        } else {
            // This default never reaches the view, because the action view's visibility is written
            // only when 0x12 is dirty, and in that case the branch above has computed it.
            actionViewVisibility = View.VISIBLE;
        }

        long userInfoFlags = dirtyFlags & 0x11L;
        String userInfoAvatar = null;
        Drawable userInfoLevelBadge;
        if (userInfoFlags != 0L) {
            int userInfoVipLevel;
            // A null bean counts as VIP level 0 with a null avatar, so the badge drawable and its
            // visibility still come from ResourceHelper for level 0.
            if (userInfo != null) {
                userInfoVipLevel = userInfo.vipLevel;
                userInfoAvatar = userInfo.avatar;
            } else {
                userInfoVipLevel = 0;
            }
            boolean vip = ResourceHelper.isVip(userInfoVipLevel);
            userInfoLevelBadge = ResourceHelper.getLevelBadge(userInfoVipLevel);
            if (userInfoFlags != 0L) {
                if (vip) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The badge starts as VISIBLE and is set to GONE only when ResourceHelper reports the
            // level as not VIP.
            if (!vip) {
                vipBadgeVisibility = View.GONE;
            }
        } else {
            userInfoAvatar = null;
            userInfoLevelBadge = null;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ResourceHelper.setPictureUrl(this.pictureView, userInfoAvatar);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, userInfoLevelBadge);
            this.iconView.setVisibility(vipBadgeVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The name text view is filled from the subtitle variable; the user info bean is not
            // used for it.
            TextViewBindingAdapter.setText(this.nameText, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionView.setVisibility(actionViewVisibility);
        }
    }

}
