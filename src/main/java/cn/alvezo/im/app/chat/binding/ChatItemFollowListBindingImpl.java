/*
 * Fills one follow-list row (avatar, display name, gender icons, level badge, sign text and a
 * RoomRippleView) from a single observable UserInfoBean. setUserInfo, invalidateAll and the bean's
 * change callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits. When the userInfo or invalidate bit is set,
 * it writes every view in one pass. The constructor ends with invalidateAll, so the first pass
 * fills the views even before any bean is set, and they get the empty defaults.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.im.app.chat.follow.RoomRippleView;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

/**
 * Views at mapped indices 0 to 6 are kept as fields here. Index 7, a RoomRippleView, goes to the
 * superclass constructor and is used below as rippleView.
 */
public class ChatItemFollowListBindingImpl extends ChatItemFollowListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView femaleIconView;
    @NonNull
    private final ImageView maleIconView;
    @NonNull
    private final TextView levelView;
    @NonNull
    private final TextView tagView;
    // bit 1: userInfo changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;

    public ChatItemFollowListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 8 views. Each cast below assumes its index holds that
        // view type, so a layout change that reorders the tagged views makes them throw
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatItemFollowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed local field, slot 0, which setUserInfo uses for the
        // bean.
        super(bindingComponent, root, 1, (RoomRippleView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings read to find the view.
        this.rootLayout.setTag(null);
        this.avatarView = (PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.femaleIconView = (ImageView) bindings[3];
        this.femaleIconView.setTag(null);
        this.maleIconView = (ImageView) bindings[4];
        this.maleIconView.setTag(null);
        this.levelView = (TextView) bindings[5];
        this.levelView.setTag(null);
        this.tagView = (TextView) bindings[6];
        this.tagView.setTag(null);
        this.rippleView.setTag(null);
        // Stores this binding on the root view so that a later bind() on the same view can find
        // it.
        setRootTag(root);
        // Replaces the initial -1L with the invalidate bit and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending userInfo bit is dropped. Bit 2 alone
            // still rebinds every view, because executeBindings tests both bits together.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.USER_INFO == variableId) {
            this.setUserInfo((UserInfoBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBean UserInfo) {
        // Puts the new bean in observed slot 0 in place of any previous one, so only its property
        // callbacks arrive at onFieldChange with localFieldId 0.
        this.updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that the USER_INFO variable changed. The views
        // themselves are refreshed through the requestRebind that follows.
        this.notifyPropertyChanged(BindingVariables.USER_INFO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeUserInfo((UserInfoBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a change of the bean as a whole (BindingVariables.all) marks userInfo dirty and asks for
     * a rebind. A single-property change returns false and leaves the views untouched.
     */
    private boolean onChangeUserInfo(UserInfoBean object, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one lock. A setter that runs during the view writes
            // below sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String userInfoAvatar = null;
        String userInfoDisplayName = null;
        int userInfoLevel = 0;
        String userInfoSign = null;
        Drawable userInfoLevelBackground = null;
        Drawable userInfoLevelIcon = null;
        String userInfoLevelString = null;
        int femaleIconVisibility = 0;
        int maleIconVisibility = 0;
        int rippleVisibility = 0;
        int signVisibility = 0;
        // The bean is read once into a local, so a concurrent setUserInfo cannot swap it halfway
        // through the pass.
        UserInfoBean userInfo1 = this.userInfo;
        boolean userInfoHasRoom = false;
        boolean userInfoIsMale = false;
        boolean userInfoIsFemale = false;
        // Mask 3 is userInfo (1) or invalidate-all (2). For example, after setUserInfo the flags
        // are 1 and 1 & 3 = 1, so every value is recomputed.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null bean the defaults stay: no avatar URL, a null name, level 0 and all
            // booleans false. Both gender icons and the ripple then become GONE, and the badge
            // shows "0".
            if (userInfo1 != null) {
                userInfoIsFemale = userInfo1.isFemale();
                userInfoHasRoom = userInfo1.hasRoom();
                userInfoLevel = userInfo1.level;
                userInfoSign = userInfo1.sign;
                userInfoIsMale = userInfo1.isMale();
                userInfoDisplayName = userInfo1.getDisplayName();
                userInfoAvatar = userInfo1.avatar;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (userInfoIsFemale) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (userInfoHasRoom) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (userInfoIsMale) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // A hidden icon is View.GONE, so it takes no space in the row.
            femaleIconVisibility = userInfoIsFemale ? View.VISIBLE : View.GONE;
            rippleVisibility = userInfoHasRoom ? View.VISIBLE : View.GONE;
            // Both the background and the icon come from ResourceHelper by the numeric level, so
            // the badge's look depends on the level value alone.
            userInfoLevelBackground = ResourceHelper.getAccountLevelBackground(userInfoLevel);
            userInfoLevelIcon = ResourceHelper.getAccountLevelIcon(userInfoLevel);
            userInfoLevelString = String.valueOf(userInfoLevel);
            boolean userInfoSignEmpty = StringUtils.isEmpty(userInfoSign);
            maleIconVisibility = userInfoIsMale ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 3L) != 0L) {
                if (userInfoSignEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // signVisibility starts at 0, which is View.VISIBLE, so a non-empty sign shows the tag
            // view. Only an empty one hides it with GONE.
            if (userInfoSignEmpty) {
                signVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ResourceHelper.setPictureUrl(this.avatarView, userInfoAvatar);
            TextViewBindingAdapter.setText(this.nameView, userInfoDisplayName);
            this.femaleIconView.setVisibility(femaleIconVisibility);
            this.maleIconView.setVisibility(maleIconVisibility);
            ViewBindingAdapter.setBackground(this.levelView, userInfoLevelBackground);
            // The same level icon is set as both the start and the left drawable of the level
            // text.
            TextViewBindingAdapter.setDrawableStart(this.levelView, userInfoLevelIcon);
            TextViewBindingAdapter.setDrawableLeft(this.levelView, userInfoLevelIcon);
            TextViewBindingAdapter.setText(this.levelView, userInfoLevelString);
            TextViewBindingAdapter.setText(this.tagView, userInfoSign);
            this.tagView.setVisibility(signVisibility);
            // rippleView is declared in the superclass and is shown only while hasRoom() returned
            // true.
            this.rippleView.setVisibility(rippleVisibility);
        }

    }
}
