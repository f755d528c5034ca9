/*
 * Keeps an account profile screen's views in step with a UserInfoBean, an isSelf flag and several
 * click listeners. Most setters store their value, OR a dirty bit under the instance lock, notify
 * the property and request a rebind. Changes that the bound user reports with BR.all set the same
 * bit as setUser. executeBindings takes and clears the mask under the lock, copies the fields into
 * locals, derives visibilities, texts and a color, and then writes each view only when one of the
 * bits it depends on is set. invalidateAll runs at the end of construction, so the first pass
 * writes every view.
 */
package cn.alvezo.im.app.account.binding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Binds the account info layout. It has one observable user (local field 0), an isSelf flag and click
 * listeners, each with its own dirty bit, so executeBindings only writes views whose inputs
 * changed.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final ImageView followIcon;
    @NonNull
    private final ImageView followedIcon;
    @NonNull
    private final ImageView talkIcon;
    @NonNull
    private final ImageView editInfoIcon;
    @NonNull
    private final ImageView vipIcon;
    @NonNull
    private final ImageView signImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView accountText;
    @NonNull
    private final View dynamicListArea;
    // Bit 0x1 is the user, 0x2..0x100 the other variables, 0x200 a full rebind
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        // Slots 15 and 16 are the two LinearLayouts handed to the superclass constructor below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.llInfo, 15);
        viewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.llSign, 16);
    }

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, indexes 0 to 16. Every index cast in the private constructor
        // falls inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single registration at
        // field 0 in setUser and the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (PictureView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.followIcon = (ImageView) bindings[10];
        this.followIcon.setTag(null);
        this.followedIcon = (ImageView) bindings[11];
        this.followedIcon.setTag(null);
        this.talkIcon = (ImageView) bindings[12];
        this.talkIcon.setTag(null);
        this.editInfoIcon = (ImageView) bindings[13];
        this.editInfoIcon.setTag(null);
        this.vipIcon = (ImageView) bindings[3];
        this.vipIcon.setTag(null);
        this.signImage = (ImageView) bindings[4];
        this.signImage.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.accountText = (TextView) bindings[7];
        this.accountText.setTag(null);
        this.dynamicListArea = (View) bindings[8];
        this.dynamicListArea.setTag(null);
        this.mAvatarView.setTag(null);
        this.mTextAccount.setTag(null);
        this.mTextSign.setTag(null);
        this.mTextNickname.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // This must stay last: executeBindings reads the final view fields assigned above, and
        // those must not be null when the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any pending bits are replaced by 0x200 alone. Every
            // write check in executeBindings includes 0x200, so the next pass rewrites all views.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays nonzero until executeBindings swaps the mask for 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each variable id goes to the setter shown, even where the names differ (for example
        // BR.vip feeds setIsSelf). Unknown ids return false, which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.moreClick == variableId) {
            setOnTalkClick((View.OnClickListener) variable);
        } else if (BR.click == variableId) {
            setOnAvatarClick((View.OnClickListener) variable);
        } else if (BR.signClick == variableId) {
            setOnLogoutClick((View.OnClickListener) variable);
        } else if (BR.avatarClick == variableId) {
            setOnFollowClick((View.OnClickListener) variable);
        } else if (BR.itemClick == variableId) {
            setOnDynamicListClick((View.OnClickListener) variable);
        } else if (BR.vip == variableId) {
            // A null variable throws NullPointerException when it is unboxed to boolean.
            setIsSelf((boolean) variable);
        } else if (BR.backClick == variableId) {
            setOnUnfollowClick((View.OnClickListener) variable);
        } else if (BR.user == variableId) {
            setUser((UserInfoBean) variable);
        } else if (BR.closeClick == variableId) {
            setOnEditInfoClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnTalkClick(@Nullable View.OnClickListener talkClickListener) {
        // Only talkIcon's click listener reads this value, under bit 0x2.
        this.mOnTalkClick = talkClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moreClick);
        super.requestRebind();
    }

    @Override
    public void setOnAvatarClick(@Nullable View.OnClickListener editClickListener) {
        this.mOnAvatarClick = editClickListener;
    }

    @Override
    public void setOnLogoutClick(@Nullable View.OnClickListener signClickListener) {
        this.mOnLogoutClick = signClickListener;
    }

    @Override
    public void setOnFollowClick(@Nullable View.OnClickListener followClickListener) {
        // Bit 0x10 is tested only by the followIcon listener check, which uses mask 0x210.
        this.mOnFollowClick = followClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.avatarClick);
        super.requestRebind();
    }

    @Override
    public void setOnDynamicListClick(@Nullable View.OnClickListener dynamicListClickListener) {
        // Bit 0x20 feeds only the dynamicListArea listener, through mask 0x220.
        this.mOnDynamicListClick = dynamicListClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Override
    public void setIsSelf(boolean isSelf) {
        // Bit 0x40 feeds the talkIcon and editInfoIcon visibilities (mask 0x240) and the follow
        // icon visibilities (mask 0x241).
        this.mIsSelf = isSelf;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vip);
        super.requestRebind();
    }

    @Override
    public void setOnUnfollowClick(@Nullable View.OnClickListener unfollowClickListener) {
        // Bit 0x80 feeds only the followedIcon listener, through mask 0x280.
        this.mOnUnfollowClick = unfollowClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.backClick);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable UserInfoBean userInfo) {
        // Moves the change listener for local field 0 onto the new bean, so later notifications
        // from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, userInfo);
        this.mUser = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setOnEditInfoClick(@Nullable View.OnClickListener editInfoClickListener) {
        // Bit 0x100 feeds only the editInfoIcon listener, through mask 0x300.
        this.mOnEditInfoClick = editInfoClickListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.closeClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return checkUserInfo((UserInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean checkUserInfo(UserInfoBean userInfo, int fieldId) {
        // Only a whole-object notification marks the user dirty. A change to a single property
        // returns false, so user-derived views refresh only on BR.all, on setUser or on a full
        // rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A setter that runs during this pass
        // then sets bits that schedule another pass instead of being cleared here. Example first
        // pass: the mask is 0x200, isSelf is false and the user is null. That gives talkIcon
        // VISIBLE, editInfoIcon GONE, followIcon VISIBLE, followedIcon GONE and accountText "0".
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading every field once keeps one pass consistent even if a setter changes a field
        // part-way through.
        View.OnClickListener talkClickListener = this.mOnTalkClick;
        View.OnClickListener followClickListener = this.mOnFollowClick;
        View.OnClickListener dynamicListClickListener = this.mOnDynamicListClick;
        boolean isSelf = this.mIsSelf;
        View.OnClickListener unfollowClickListener = this.mOnUnfollowClick;
        UserInfoBean userInfo = this.mUser;
        View.OnClickListener editInfoClickListener = this.mOnEditInfoClick;
        boolean notSelf = false;
        int talkIconVisibility = 0;
        int editInfoIconVisibility = 0;
        String userAvatar = null;
        boolean userIsFemale = false;
        String userSign = null;
        int userVipLevel = 0;
        String userBirth = null;
        boolean userIsMale = false;
        String userNickName = null;
        String userPrettySign = null;
        boolean userIsNull = false;
        int userIsFemaleVisibility = 0;
        boolean vipLevelIconShown = false;
        Drawable vipLevelDrawable = null;
        String userAge = null;
        int userIsMaleVisibility = 0;
        int userNameTextColor = 0;
        String accountSignText = null;
        int vipLevelIconVisibility = 0;
        String userFollowMeCountText = null;
        boolean userIsFollowing = false;
        int followIconVisibility = 0;
        int followedIconVisibility = 0;
        String accountTextValue = null;

        // Runs when isSelf (0x40), the user (0x1) or a full rebind (0x200) is dirty. Bits above 0x200
        // OR-ed in here live only in this local copy.
        if ((dirtyFlags & 0x241L) != 0) {
            // The derived bits added in this block are only read by later mask tests in this
            // method. For example, 0x2000 and 0x10000 gate the isFollowing read below.
            if ((dirtyFlags & 0x240L) != 0) {
                if (isSelf) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (isSelf) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // notSelf is the negation of isSelf and decides whether the following state is read below.
            notSelf = !isSelf;
            if ((dirtyFlags & 0x241L) != 0) {
                if (notSelf) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x240L) != 0) {
                // With isSelf true, talkIcon is GONE and editInfoIcon is VISIBLE. With isSelf
                // false, the two are swapped.
                talkIconVisibility = isSelf ? View.GONE : View.VISIBLE;
                editInfoIconVisibility = isSelf ? View.VISIBLE : View.GONE;
            }
        }

        // When the user is null, every user value keeps its default (false, 0 or null). Both
        // gender-based visibilities become GONE, and the name color takes the non-male value.
        if ((dirtyFlags & 0x201L) != 0) {

            if (userInfo != null) {
                userAvatar = userInfo.getAvatar();
                userIsFemale = userInfo.isFemale();
                userSign = userInfo.sign;
                userVipLevel = userInfo.vipLevel;
                userBirth = userInfo.birth;
                userIsMale = userInfo.isMale();
                userNickName = userInfo.getDisplayName();
                userPrettySign = userInfo.prettySign;
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if (userIsFemale) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if (userIsMale) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            userIsNull = userInfo == null;
            if ((dirtyFlags & 0x201L) != 0) {
                if (userIsNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            userIsFemaleVisibility = userIsFemale ? View.VISIBLE : View.GONE;
            // A null user passes level 0 to both ResourceHelper calls and null birth to
            // AccountUtil.getAge.
            vipLevelIconShown = ResourceHelper.isVip(userVipLevel);
            vipLevelDrawable = ResourceHelper.getLevelBadge(userVipLevel);
            userAge = AccountUtil.getAge(userBirth);
            userIsMaleVisibility = userIsMale ? View.VISIBLE : View.GONE;
            // Blue text for male users, pink otherwise
            userNameTextColor = userIsMale ? -10691338 : -555794;
            // Resources.getString with arguments formats like String.format, so a null prettySign
            // is rendered as the text "null" inside the format.
            accountSignText = this.mTextAccount.getResources().getString(cn.alvezo.im.app.account.AccountResources.StringRes.account_format_account_sign
                    , userPrettySign);
            if ((dirtyFlags & 0x201L) != 0) {
                if (vipLevelIconShown) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            vipLevelIconVisibility = vipLevelIconShown ? View.VISIBLE : View.GONE;
        }

        // 0x400000 is set above only for a non-null user, and 0x2000 or 0x10000 only when isSelf is
        // false. So the follow data is fetched only where it is used.
        if ((dirtyFlags & 0x412000L) != 0) {
            // The follower count text is read only when 0x400000 is set, which the block above
            // does only for a non-null user.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (userInfo != null) {
                    userFollowMeCountText = userInfo.getFollowMeCountText();
                }
            }
            // When only isSelf changed (mask 0x40), the user block is skipped, but a false isSelf
            // still sets 0x2000 here. isFollowing is then re-read from the current user.
            if ((dirtyFlags & 0x12000L) != 0) {
                if (userInfo != null) {
                    userIsFollowing = userInfo.isFollowing();
                }
            }
        }

        if ((dirtyFlags & 0x241L) != 0) {
            // Example: isSelf false and following true shows followedIcon and hides followIcon.
            // isSelf true hides both, and isSelf false with not following shows only followIcon.
            boolean showFollowedIcon = notSelf ? userIsFollowing : false;
            boolean hideFollowIcon = isSelf ? true : userIsFollowing;
            if ((dirtyFlags & 0x241L) != 0) {
                if (showFollowedIcon) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (hideFollowIcon) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            followedIconVisibility = showFollowedIcon ? View.VISIBLE : View.GONE;
            followIconVisibility = hideFollowIcon ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x201L) != 0) {
            // A null user shows "0". Otherwise the text comes from getFollowMeCountText, which
            // stays null when 0x400000 was not set.
            accountTextValue = userIsNull ? "0" : userFollowMeCountText;
        }

        if ((0x201L & dirtyFlags) != 0) {
            // Any user change (0x1) rewrites every user-derived view in this group together, even
            // if only one property of the bean differs.
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, vipLevelDrawable);
            this.avatarImage.setVisibility(vipLevelIconVisibility);
            this.vipIcon.setVisibility(userIsFemaleVisibility);
            this.signImage.setVisibility(userIsMaleVisibility);
            TextViewBindingAdapter.setText(this.nameText, userAge);
            this.nameText.setTextColor(userNameTextColor);
            TextViewBindingAdapter.setText(this.accountText, accountTextValue);
            ResourceHelper.setPictureUrl(this.mAvatarView, userAvatar);
            TextViewBindingAdapter.setText(this.mTextAccount, accountSignText);
            TextViewBindingAdapter.setText(this.mTextSign, userSign);
            TextViewBindingAdapter.setText(this.mTextNickname, userNickName);
        }
        // Mask 0x210 is followClickListener (0x10) or a full rebind.
        if ((0x210L & dirtyFlags) != 0) {
            this.followIcon.setOnClickListener(followClickListener);
        }
        // Follow visibility depends on both the user and isSelf, so it tests 0x241 rather than the
        // listener bits.
        if ((0x241L & dirtyFlags) != 0) {
            this.followIcon.setVisibility(followIconVisibility);
            this.followedIcon.setVisibility(followedIconVisibility);
        }
        // Mask 0x280 is unfollowClickListener (0x80) or a full rebind.
        if ((0x280L & dirtyFlags) != 0) {
            this.followedIcon.setOnClickListener(unfollowClickListener);
        }
        // Mask 0x202 is talkClickListener (0x2) or a full rebind.
        if ((0x202L & dirtyFlags) != 0) {
            this.talkIcon.setOnClickListener(talkClickListener);
        }
        if ((0x240L & dirtyFlags) != 0) {
            // talkIcon and editInfoIcon are mutually exclusive: isSelf shows editInfoIcon and hides talkIcon.
            this.talkIcon.setVisibility(talkIconVisibility);
            this.editInfoIcon.setVisibility(editInfoIconVisibility);
        }
        // Mask 0x300 is editInfoClickListener (0x100) or a full rebind.
        if ((0x300L & dirtyFlags) != 0) {
            this.editInfoIcon.setOnClickListener(editInfoClickListener);
        }
        // Mask 0x220 is dynamicListClickListener (0x20) or a full rebind.
        if ((0x220L & dirtyFlags) != 0) {
            this.dynamicListArea.setOnClickListener(dynamicListClickListener);
        }
        // No variable feeds this value, so bold text is applied only on a full rebind, when the
        // mask holds 0x200.
        if ((0x200L & dirtyFlags) != 0) {
            ResourceHelper.setBoldText(this.mTextNickname, true);
        }
    }
}
