/*
 * Fills the header of a user's profile page from one observable UserInfoBean and two click
 * listeners. The dirty bits are 1 for the user info, 2 for the avatar listener, 4 for the toolbar
 * listener and 8 for a full rebind. setUserInfo registers the bean as observable slot 0, so a
 * change reported for BindingIds.ALL sets bit 1 again through onFieldChange. executeBindings
 * derives every text, drawable, colour and visibility from the bean in one block under mask 9. It
 * applies bold text only on a full rebind and attaches each listener under its own mask.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class UserDynamicInfoListBindingImpl extends UserDynamicInfoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView avatarView2;
    @NonNull
    private final LinearLayout audioLayout;
    @NonNull
    private final ImageView genderView;
    @NonNull
    private final ImageView vipView;
    @NonNull
    private final PictureView pictureView;
    @NonNull
    private final TextView accountText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView followText;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView signText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView levelText;
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar in slot 16 is found by this id and goes only to the superclass.
        sViewsWithIds.put(DynamicResources.Id.toolbar, 16);
    }

    public UserDynamicInfoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UserDynamicInfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field id, which setUserInfo uses as id 0. Slot 1 goes to
        // the superclass as a PictureView.
        super(bindingComponent, root, 1, (PictureView)bindings[1], (Toolbar)bindings[16]);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (TextView)bindings[2];
        this.actionText.setTag(null);
        this.avatarView2 = (ImageView)bindings[3];
        this.avatarView2.setTag(null);
        this.accountText = (TextView)bindings[13];
        this.accountText.setTag(null);
        this.audioLayout = (LinearLayout)bindings[5];
        this.audioLayout.setTag(null);
        this.contentText = (TextView)bindings[12];
        this.contentText.setTag(null);
        // avatarView is a superclass field, so its tag can only be cleared after super has
        // returned.
        this.avatarView.setTag(null);
        this.followText = (TextView)bindings[9];
        this.followText.setTag(null);
        this.genderView = (ImageView)bindings[7];
        this.genderView.setTag(null);
        this.nameText = (TextView)bindings[10];
        this.nameText.setTag(null);
        this.pictureView = (PictureView)bindings[15];
        this.pictureView.setTag(null);
        this.signText = (TextView)bindings[14];
        this.signText.setTag(null);
        this.timeText = (TextView)bindings[11];
        this.timeText.setTag(null);
        this.titleText = (TextView)bindings[4];
        this.titleText.setTag(null);
        this.vipView = (ImageView)bindings[8];
        this.vipView.setTag(null);
        this.levelText = (TextView)bindings[6];
        this.levelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 9, 0xa and 0xc. A full rebind therefore rewrites every view,
            // re-attaches both listeners and also applies the bold text.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A wrong type fails the cast, and null clears the chosen value.
        if (BindingIds.PICTURE_CLICK_LISTENER == variableId) {
            setAvatarClickListener((View.OnClickListener) variable);
        } else if (BindingIds.ACTION_CLICK_LISTENER == variableId) {
            setToolbarClickListener((View.OnClickListener) variable);
        } else if (BindingIds.USER_INFO == variableId) {
            setUserInfo((UserInfoBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAvatarClickListener(@Nullable View.OnClickListener pictureClickListener) {
        this.AvatarClickListener = pictureClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.PICTURE_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setToolbarClickListener(@Nullable View.OnClickListener actionClickListener) {
        this.ToolbarClickListener = actionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.ACTION_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBean userInfo) {
        // Registering before storing moves the observer from any earlier bean to this one, so only
        // the current bean's changes reach onFieldChange.
        updateRegistration(0, userInfo);
        this.UserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.USER_INFO);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable, the user info; other ids fall through to false.
                return onChangeUserInfo((UserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfoBean userInfo, int fieldId) {
        // Only a BindingIds.ALL notification marks bit 1. Any other field id returns false and
        // marks nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping under the lock lets a bean change that arrives mid-pass set bit 1 again for
            // another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener pictureClickListener = this.AvatarClickListener;
        View.OnClickListener actionClickListener = this.ToolbarClickListener;
        UserInfoBean userInfo = this.UserInfo;
        // Starts null because it is assigned only when the bean is present. With a null bean, the
        // URL passed to pictureView stays null.
        String userInfoAvatarUrl = null;
        Drawable userInfoLevelIcon = null;
        String userInfoSignature;
        Drawable userInfoLevelBackground;
        String userInfoLevelValue;
        String accountSignText;
        int avatarView2Visibility;
        int genderViewVisibility;
        String userInfoLikeCount;
        String userInfoFollowingCount;
        String userInfoAge;
        String userInfoBackgroundUrl;
        int vipViewVisibility;
        int followTextColor;
        Drawable userInfoVipIcon;
        String userInfoNickname;
        int audioLayoutVisibility;
        String userInfoFollowCount;

        // Mask 9 is user info (1) plus full (8). Every value this block computes is written out by
        // the matching block further down, so a change to any field of the bean refreshes all of
        // these views.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean userInfoIsFemale;
            int userInfoLevel;
            int userInfoVipLevel;
            boolean userInfoIsMale;
            String userInfoBirthday;
            String userInfoAccount;
            if (userInfo != null) {
                userInfoAvatarUrl = userInfo.getAvatar();
                userInfoIsFemale = userInfo.isFemale();
                userInfoLevel = userInfo.level;
                userInfoSignature = userInfo.sign;
                userInfoVipLevel = userInfo.vipLevel;
                userInfoNickname = userInfo.getDisplayName();
                userInfoBirthday = userInfo.birth;
                userInfoIsMale = userInfo.isMale();
                userInfoLikeCount = userInfo.getLikeCountText();
                userInfoFollowingCount = userInfo.getFollowCountText();
                userInfoFollowCount = userInfo.getFollowMeCountText();
                userInfoBackgroundUrl = userInfo.getAvatar();
                userInfoAccount = userInfo.guid;
            } else {
                // A null bean yields nulls, false and zero, and the code below still turns these
                // into views. The result is level text "0", the drawables for level 0 and an age
                // computed from a null birthday.
                userInfoAccount = null;
                userInfoNickname = null;
                userInfoSignature = null;
                userInfoLikeCount = null;
                userInfoFollowingCount = null;
                userInfoFollowCount = null;
                userInfoBirthday = null;
                userInfoBackgroundUrl = null;
                userInfoIsMale = false;
                userInfoVipLevel = 0;
                userInfoLevel = 0;
                userInfoIsFemale = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (userInfoIsFemale) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (userInfoIsMale) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            boolean userInfoNull = userInfo == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (userInfoNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The gender icon is VISIBLE only for isFemale, while vipView and the follow text
            // colour below follow isMale.
            genderViewVisibility = userInfoIsFemale ? View.VISIBLE : View.GONE;
            userInfoLevelBackground = ResourceHelper.getAccountLevelBackground(userInfoLevel);
            userInfoLevelIcon = ResourceHelper.getAccountLevelIcon(userInfoLevel);
            userInfoLevelValue = String.valueOf(userInfoLevel);
            boolean userInfoIsVip = ResourceHelper.isVip(userInfoVipLevel);
            userInfoVipIcon = ResourceHelper.getLevelBadge(userInfoVipLevel);
            userInfoAge = AccountUtil.getAge(userInfoBirthday);
            vipViewVisibility = userInfoIsMale ? View.VISIBLE : View.GONE;
            // One of two fixed ARGB colours, picked by isMale.
            followTextColor = userInfoIsMale ? 0xFF5CDCF6 : 0xFFF784EE;
            // Resources come from levelText, which is also where the formatted account text is
            // shown.
            Resources resources = levelText.getResources();
            // Formats the guid into a string resource. With a null bean, the argument is null.
            accountSignText = resources.getString(DynamicResources.Strings.dynamic_format_account_sign, userInfoAccount);
            // INVISIBLE rather than GONE keeps the layout's space while no bean is set.
            audioLayoutVisibility = userInfoNull ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x9L) != 0) {
                if (userInfoIsVip) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The badge view is shown only when ResourceHelper.isVip accepts vipLevel.
            avatarView2Visibility = userInfoIsVip ? View.VISIBLE : View.GONE;
        } else {
            accountSignText = null;
            userInfoLikeCount = null;
            userInfoFollowCount = null;
            userInfoFollowingCount = null;
            userInfoVipIcon = null;
            userInfoNickname = null;
            userInfoSignature = null;
            userInfoLevelValue = null;
            userInfoLevelBackground = null;
            userInfoAge = null;
            userInfoBackgroundUrl = null;
            audioLayoutVisibility = 0;
            avatarView2Visibility = 0;
            genderViewVisibility = 0;
            vipViewVisibility = 0;
            followTextColor = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Data goes to views as follows. nameText shows the level number on the level
            // background and icon, timeText the signature, contentText the like count, accountText
            // the follow-me count, signText the following count, titleText the nickname, levelText
            // the account text and followText the age.
            android.databinding.adapters.ViewBindingAdapter.setBackground(nameText, userInfoLevelBackground);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(nameText, userInfoLevelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(nameText, userInfoLevelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(nameText, userInfoLevelValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(timeText, userInfoSignature);
            android.databinding.adapters.TextViewBindingAdapter.setText(contentText, userInfoLikeCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(accountText, userInfoFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(signText, userInfoFollowingCount);
            // pictureView gets the plain avatar URL, and avatarView below gets the same getAvatar
            // value, blurred.
            ResourceHelper.setPictureUrl(pictureView, userInfoAvatarUrl);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(avatarView2, userInfoVipIcon);
            avatarView2.setVisibility(avatarView2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(titleText, userInfoNickname);
            audioLayout.setVisibility(audioLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(levelText, accountSignText);
            genderView.setVisibility(genderViewVisibility);
            vipView.setVisibility(vipViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(followText, userInfoAge);
            followText.setTextColor(followTextColor);
            // Example: setUserInfo(null) alone gives dirtyFlags 1. This block then resets every
            // view from the null defaults, while the listeners and bold styling stay untouched.
            ResourceHelper.setBlurredPictureUrl(avatarView, userInfoBackgroundUrl, true);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bold styling does not depend on data, so it is applied only on a full rebind, which
            // the constructor triggers once.
            ResourceHelper.setBoldText(contentText, true);
            ResourceHelper.setBoldText(accountText, true);
            ResourceHelper.setBoldText(signText, true);
            ResourceHelper.setBoldText(titleText, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa is the avatar listener (2) plus full (8); the listener goes on pictureView.
            pictureView.setOnClickListener(pictureClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc is the toolbar listener (4) plus full (8); the listener goes on actionText.
            actionText.setOnClickListener(actionClickListener);
        }
    }
}
