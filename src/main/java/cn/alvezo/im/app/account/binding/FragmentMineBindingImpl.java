/*
 * Binds a profile screen to two observable beans and twelve click listeners. Each setter stores a
 * value, raises that variable's dirty bit and requests a rebind. The two beans are also registered
 * as observed fields 0 and 1, so a bean's BR.all notification raises its bit through
 * onFieldChange. executeBindings takes and clears the bits in one locked step. It derives text,
 * drawables, colors and visibilities from whichever bean changed, and writes only the views tied
 * to raised bits.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.DisableRecyclerView;
import cn.alvezo.library.widget.PictureView;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three id-mapped slots are the last of the 31 that mapBindings fills, and the only
        // views handed to the super constructor.
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.viewStatusBar, 28);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.ivMineHead, 29);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.recyclerViewRanking, 30);
    }
    // views
    @android.support.annotation.NonNull
    private final ScrollView scrollRoot;
    @android.support.annotation.NonNull
    private final LinearLayout layoutAccountTop;
    @android.support.annotation.NonNull
    private final TextView tvGoldValue;
    @android.support.annotation.NonNull
    private final LinearLayout layoutFollow;
    @android.support.annotation.NonNull
    private final TextView tvDiamondsValue;
    @android.support.annotation.NonNull
    private final LinearLayout layoutFans;
    @android.support.annotation.NonNull
    private final TextView tvSignValue;
    @android.support.annotation.NonNull
    private final FrameLayout frameAvatar;
    @android.support.annotation.NonNull
    private final PictureView pvAvatar;
    @android.support.annotation.NonNull
    private final TextView tvEditInfo;
    @android.support.annotation.NonNull
    private final LinearLayout layoutGiftRanking;
    @android.support.annotation.NonNull
    private final LinearLayout layoutWallet;
    @android.support.annotation.NonNull
    private final ImageView ivVip;
    @android.support.annotation.NonNull
    private final TextView tvFollowCount;
    @android.support.annotation.NonNull
    private final TextView tvFansCount;
    @android.support.annotation.NonNull
    private final LinearLayout layoutLevel;
    @android.support.annotation.NonNull
    private final LinearLayout layoutGiftList;
    @android.support.annotation.NonNull
    private final LinearLayout layoutMall;
    @android.support.annotation.NonNull
    private final LinearLayout layoutRanking;
    @android.support.annotation.NonNull
    private final LinearLayout layoutReward;
    @android.support.annotation.NonNull
    private final LinearLayout layoutSettings;
    @android.support.annotation.NonNull
    private final TextView tvDisplayName;
    @android.support.annotation.NonNull
    private final TextView tvAccountSign;
    @android.support.annotation.NonNull
    private final ImageView ivGenderLeft;
    @android.support.annotation.NonNull
    private final ImageView ivGenderRight;
    @android.support.annotation.NonNull
    private final TextView tvAge;
    @android.support.annotation.NonNull
    private final TextView tvCoins;
    @android.support.annotation.NonNull
    private final TextView tvUnread;
    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x4000. Bits 0x1 and 0x2 belong to the two beans, and 0x4 through
     * 0x2000 to the twelve listeners.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the two updateRegistration slots. The
        // super constructor takes the views from slots 29, 30 and 28, in that order.
        super(bindingComponent, root, 2
                , (ImageView) bindings[29]
                , (DisableRecyclerView) bindings[30]
                , (View) bindings[28]
        );
        // Each view's tag is cleared right after it is stored. Slots 0 to 27 are all captured
        // here, while slots 28 to 30 go to the super constructor.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.layoutAccountTop = (LinearLayout) bindings[1];
        this.layoutAccountTop.setTag(null);
        this.tvGoldValue = (TextView) bindings[10];
        this.tvGoldValue.setTag(null);
        this.layoutFollow = (LinearLayout) bindings[11];
        this.layoutFollow.setTag(null);
        this.tvDiamondsValue = (TextView) bindings[12];
        this.tvDiamondsValue.setTag(null);
        this.layoutFans = (LinearLayout) bindings[13];
        this.layoutFans.setTag(null);
        this.tvSignValue = (TextView) bindings[14];
        this.tvSignValue.setTag(null);
        this.frameAvatar = (FrameLayout) bindings[15];
        this.frameAvatar.setTag(null);
        this.pvAvatar = (PictureView) bindings[16];
        this.pvAvatar.setTag(null);
        this.tvEditInfo = (TextView) bindings[17];
        this.tvEditInfo.setTag(null);
        this.layoutGiftRanking = (LinearLayout) bindings[18];
        this.layoutGiftRanking.setTag(null);
        this.layoutWallet = (LinearLayout) bindings[19];
        this.layoutWallet.setTag(null);
        this.ivVip = (ImageView) bindings[2];
        this.ivVip.setTag(null);
        this.tvFollowCount = (TextView) bindings[20];
        this.tvFollowCount.setTag(null);
        this.tvFansCount = (TextView) bindings[21];
        this.tvFansCount.setTag(null);
        this.layoutLevel = (LinearLayout) bindings[22];
        this.layoutLevel.setTag(null);
        this.layoutGiftList = (LinearLayout) bindings[23];
        this.layoutGiftList.setTag(null);
        this.layoutMall = (LinearLayout) bindings[24];
        this.layoutMall.setTag(null);
        this.layoutRanking = (LinearLayout) bindings[25];
        this.layoutRanking.setTag(null);
        this.layoutReward = (LinearLayout) bindings[26];
        this.layoutReward.setTag(null);
        this.layoutSettings = (LinearLayout) bindings[27];
        this.layoutSettings.setTag(null);
        this.tvDisplayName = (TextView) bindings[3];
        this.tvDisplayName.setTag(null);
        this.tvAccountSign = (TextView) bindings[4];
        this.tvAccountSign.setTag(null);
        this.ivGenderLeft = (ImageView) bindings[5];
        this.ivGenderLeft.setTag(null);
        this.ivGenderRight = (ImageView) bindings[6];
        this.ivGenderRight.setTag(null);
        this.tvAge = (TextView) bindings[7];
        this.tvAge.setTag(null);
        this.tvCoins = (TextView) bindings[8];
        this.tvCoins.setTag(null);
        this.tvUnread = (TextView) bindings[9];
        this.tvUnread.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: every mask tested in executeBindings includes 0x4000, so
            // this single bit rebinds the whole screen.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // sIncludes is null, so only this binding's own flags need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Variable ids are matched to setters by position, not by name. For example,
        // BR.tenthClickListener drives setRankingClickListener and BR.firstClickListener drives
        // setFansClickListener. An unknown id returns false and changes nothing. A value of the
        // wrong type fails its cast with ClassCastException.
        if (cn.alvezo.im.app.account.BR.tenthClickListener == variableId) {
            setRankingClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.userGoldInfo == variableId) {
            setUserGoldInfo((cn.alvezo.library.repository.bean.UserGoldInfoBean) variable);
        } else if (cn.alvezo.im.app.account.BR.firstClickListener == variableId) {
            setFansClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.twelfthClickListener == variableId) {
            setSettingClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.thirdClickListener == variableId) {
            setGiftRankingClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.fifthClickListener == variableId) {
            setDynamicClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.fourthClickListener == variableId) {
            setWalletClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.eighthClickListener == variableId) {
            setGiftListClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.seventhClickListener == variableId) {
            setLevelClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.userInfo == variableId) {
            setUserInfo((cn.alvezo.library.repository.bean.UserInfoBean) variable);
        } else if (cn.alvezo.im.app.account.BR.sixthClickListener == variableId) {
            setFollowClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.eleventhClickListener == variableId) {
            setRewardClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.ninthClickListener == variableId) {
            setMallClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.secondClickListener == variableId) {
            setEditInfoClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRankingClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener RankingClickListener) {
        this.rankingClickListener = RankingClickListener;
        // Bit 0x4 is tested only by the 0x4004 mask that guards layoutRanking.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.tenthClickListener);
        super.requestRebind();
    }

    @Override
    public void setUserGoldInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.UserGoldInfoBean UserGoldInfo) {
        // updateRegistration(0, ...) moves observed field 0 to the new bean before it is stored,
        // so BR.all notifications from a previously set bean stop reaching onChangeGold. Passing
        // null leaves slot 0 unobserved.
        updateRegistration(0, UserGoldInfo);
        this.userGoldInfo = UserGoldInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.userGoldInfo);
        super.requestRebind();
    }

    @Override
    public void setFansClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FansClickListener) {
        // This setter writes fansClickListener and raises 0x8, the bit executeBindings tests
        // before binding that field to layoutFans. Every listener setter below pairs its field and
        // bit the same way.
        this.fansClickListener = FansClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setSettingClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SettingClickListener) {
        this.settingClickListener = SettingClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.twelfthClickListener);
        super.requestRebind();
    }

    @Override
    public void setGiftRankingClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener GiftRankingClickListener) {
        this.giftRankingClickListener = GiftRankingClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public void setDynamicClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener DynamicClickListener) {
        // dynamicClickListener is the only listener bound to two views, layoutAccountTop and
        // frameAvatar, both under mask 0x4040.
        this.dynamicClickListener = DynamicClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.fifthClickListener);
        super.requestRebind();
    }

    @Override
    public void setWalletClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener WalletClickListener) {
        this.walletClickListener = WalletClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.fourthClickListener);
        super.requestRebind();
    }

    @Override
    public void setGiftListClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener GiftListClickListener) {
        this.giftListClickListener = GiftListClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.eighthClickListener);
        super.requestRebind();
    }

    @Override
    public void setLevelClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener LevelClickListener) {
        this.levelClickListener = LevelClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.seventhClickListener);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.UserInfoBean UserInfo) {
        // Same pattern as setUserGoldInfo, using observed field 1 and dirty bit 0x2.
        updateRegistration(1, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setFollowClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FollowClickListener) {
        this.followClickListener = FollowClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.sixthClickListener);
        super.requestRebind();
    }

    @Override
    public void setRewardClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener RewardClickListener) {
        this.rewardClickListener = RewardClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.eleventhClickListener);
        super.requestRebind();
    }

    @Override
    public void setMallClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener MallClickListener) {
        this.mallClickListener = MallClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.ninthClickListener);
        super.requestRebind();
    }

    @Override
    public void setEditInfoClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener EditInfoClickListener) {
        // Bit 0x2000 is the one behind the 0x6000 mask that guards tvEditInfo.
        this.editInfoClickListener = EditInfoClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the gold bean and 1 the user bean.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeGold((cn.alvezo.library.repository.bean.UserGoldInfoBean) object, fieldId);
            case 1:
                return onChangeUserInfo((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGold(cn.alvezo.library.repository.bean.UserGoldInfoBean UserGoldInfo, int fieldId) {
        // Only a BR.all notification raises the gold bit. A change reported for any other field id
        // returns false and raises nothing. A true return tells the base class that a rebind is
        // needed.
        if (fieldId == cn.alvezo.im.app.account.BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserInfo(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == cn.alvezo.im.app.account.BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A setter or bean notification that
            // arrives during this pass raises its bit again for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is copied into a local once, so the rest of the pass works from these
        // copies.
        android.view.View.OnClickListener RankingClickListener = this.rankingClickListener;
        UserGoldInfoBean UserGoldInfo = this.userGoldInfo;
        android.view.View.OnClickListener FansClickListener = this.fansClickListener;
        android.view.View.OnClickListener SettingClickListener = this.settingClickListener;
        android.view.View.OnClickListener GiftRankingClickListener = this.giftRankingClickListener;
        android.view.View.OnClickListener DynamicClickListener = this.dynamicClickListener;
        android.view.View.OnClickListener WalletClickListener = this.walletClickListener;
        android.view.View.OnClickListener GiftListClickListener = this.giftListClickListener;
        android.view.View.OnClickListener LevelClickListener = this.levelClickListener;
        UserInfoBean UserInfo = this.userInfo;
        android.view.View.OnClickListener FollowClickListener = this.followClickListener;
        android.view.View.OnClickListener RewardClickListener = this.rewardClickListener;
        android.view.View.OnClickListener MallClickListener = this.mallClickListener;
        android.view.View.OnClickListener EditInfoClickListener = this.editInfoClickListener;

        java.lang.String goldText = null;
        java.lang.String diamondsText = null;
        // These defaults are only written to views under the same mask that computes them. A
        // skipped block therefore never pushes them over the views.
        int goldInfoVisibility = 0;

        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoSign = null;
        java.lang.String userInfoLikeCount = null;
        java.lang.String userInfoFollowMeCount = null;
        java.lang.String userInfoFollowCount = null;
        java.lang.String userInfoNickname = null;
        java.lang.String ageText = null;
        java.lang.String accountSignText = null;
        java.lang.String levelText = null;
        Drawable levelBackground = null;
        Drawable levelIcon = null;
        Drawable vipBadge = null;
        int femaleVisibility = 0;
        int maleVisibility = 0;
        int ageTextColor = 0;
        int vipBadgeVisibility = 0;

        // True for a gold-bean change (0x1) or a full rebind (0x4000).
        long dirtyFlagsGold = dirtyFlags & 0x4001L;
        if (dirtyFlagsGold != 0) {
            java.lang.String gold = null;
            java.lang.String diamonds = null;
            // A null bean leaves gold and diamonds null. They are still passed to the format
            // strings, while the two views that show them are hidden below.
            if (UserGoldInfo != null) {
                gold = UserGoldInfo.getGoldText();
                diamonds = UserGoldInfo.getDiamondText();
            }
            boolean userGoldInfoNull = UserGoldInfo == null;
            if (dirtyFlagsGold != 0) {
                if (userGoldInfoNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // goldText is later written to tvFansCount and diamondsText to tvFollowCount. The view
            // whose getResources() is called here only supplies the resources.
            goldText = tvFansCount.getResources().getString(AccountResources.StringRes.account_format_gold, gold);
            diamondsText = tvFollowCount.getResources().getString(AccountResources.StringRes.account_format_diamonds, diamonds);
            // INVISIBLE rather than GONE, so after setUserGoldInfo(null) both value views are
            // hidden but keep their space in the layout.
            goldInfoVisibility = userGoldInfoNull ? View.INVISIBLE : View.VISIBLE;
        }

        long dirtyFlagsUserInfo = dirtyFlags & 0x4002L;
        if (dirtyFlagsUserInfo != 0) {
            boolean userInfoFemale = false;
            int userInfoLevel = 0;
            int userInfoVipLevel = 0;
            java.lang.String userInfoAge = null;
            boolean userInfoMale = false;
            java.lang.String userInfoAccount = null;
            // With a null bean every value keeps its default: level 0, VIP level 0, both gender
            // flags false and every string null. The blocks below still run and write those
            // defaults to the views.
            if (UserInfo != null) {
                userInfoAvatar = UserInfo.getAvatar();
                userInfoFemale = UserInfo.isFemale();
                userInfoLevel = UserInfo.level;
                userInfoSign = UserInfo.sign;
                userInfoVipLevel = UserInfo.vipLevel;
                userInfoAge = UserInfo.birth;
                userInfoMale = UserInfo.isMale();
                userInfoLikeCount = UserInfo.getLikeCountText();
                userInfoFollowMeCount = UserInfo.getFollowMeCountText();
                userInfoFollowCount = UserInfo.getFollowCountText();
                userInfoNickname = UserInfo.getDisplayName();
                userInfoAccount = UserInfo.prettySign;
            }
            if (dirtyFlagsUserInfo != 0) {
                if (userInfoFemale) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x4002L) != 0) {
                if (userInfoMale) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: a bean where isFemale() is true and isMale() is false shows ivGenderLeft,
            // hides ivGenderRight and takes the second age color. A null bean hides both icons.
            femaleVisibility = userInfoFemale ? View.VISIBLE : View.GONE;
            // The level background, icon and text all come from userInfoLevel. Level 12, for
            // example, shows the text "12" on tvCoins with the drawables ResourceHelper returns
            // for 12.
            levelBackground = ResourceHelper.getAccountLevelBackground(userInfoLevel);
            levelIcon = ResourceHelper.getAccountLevelIcon(userInfoLevel);
            levelText = String.valueOf(userInfoLevel);
            boolean vipBadgeShown = ResourceHelper.isVip(userInfoVipLevel);
            vipBadge = ResourceHelper.getLevelBadge(userInfoVipLevel);
            // The birth field, not a precomputed age, is handed to AccountUtil.getAge, and its
            // result becomes the age text.
            ageText = AccountUtil.getAge(userInfoAge);
            maleVisibility = userInfoMale ? View.VISIBLE : View.GONE;
            // Two fixed color ints chosen only by isMale(). Any case where isMale() is false, a
            // null bean included, gets the second color.
            ageTextColor = userInfoMale ? -10691338 : -555794;
            // prettySign is formatted into the account-sign text here, while the plain sign field
            // goes straight to tvUnread below.
            accountSignText = tvAccountSign.getResources().getString(AccountResources.StringRes.account_format_account_sign, userInfoAccount);
            if ((dirtyFlags & 0x4002L) != 0) {
                if (vipBadgeShown) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // The badge drawable is set whatever isVip returns; only the visibility depends
            // on it.
            vipBadgeVisibility = vipBadgeShown ? View.VISIBLE : View.GONE;
        }

        // Each listener mask pairs 0x4000 with the bit of the setter that writes that field. For
        // example, 0x40 here is raised by setDynamicClickListener, which stores dynamicClickListener.
        if ((dirtyFlags & 0x4040L) != 0) {
            this.layoutAccountTop.setOnClickListener(DynamicClickListener);
            this.frameAvatar.setOnClickListener(DynamicClickListener);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            // The user bean's three count texts land on tvGoldValue, tvDiamondsValue and
            // tvSignValue as like, follow and follow-me counts, in that order.
            TextViewBindingAdapter.setText(this.tvGoldValue, userInfoLikeCount);
            TextViewBindingAdapter.setText(this.tvDiamondsValue, userInfoFollowCount);
            TextViewBindingAdapter.setText(this.tvSignValue, userInfoFollowMeCount);
            // The avatar URL is handed to ResourceHelper.setPictureUrl, null included when there
            // is no bean.
            ResourceHelper.setPictureUrl(this.pvAvatar, userInfoAvatar);
            ImageViewBindingAdapter.setImageDrawable(this.ivVip, vipBadge);
            this.ivVip.setVisibility(vipBadgeVisibility);
            TextViewBindingAdapter.setText(this.tvDisplayName, userInfoNickname);
            TextViewBindingAdapter.setText(this.tvAccountSign, accountSignText);
            this.ivGenderLeft.setVisibility(femaleVisibility);
            this.ivGenderRight.setVisibility(maleVisibility);
            TextViewBindingAdapter.setText(this.tvAge, ageText);
            this.tvAge.setTextColor(ageTextColor);
            ViewBindingAdapter.setBackground(this.tvCoins, levelBackground);
            TextViewBindingAdapter.setDrawableStart(this.tvCoins, levelIcon);
            TextViewBindingAdapter.setDrawableLeft(this.tvCoins, levelIcon);
            TextViewBindingAdapter.setText(this.tvCoins, levelText);
            TextViewBindingAdapter.setText(this.tvUnread, userInfoSign);
        }
        // Bold styling depends on no variable, so it is applied only on a full rebind and never by
        // a setter.
        if ((dirtyFlags & 0x4000L) != 0) {
            ResourceHelper.setBoldText(this.tvGoldValue, true);
            ResourceHelper.setBoldText(this.tvDiamondsValue, true);
            ResourceHelper.setBoldText(this.tvSignValue, true);
            ResourceHelper.setBoldText(this.tvDisplayName, true);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // layoutFollow receives the listener set under BR.sixthClickListener, and layoutFans
            // below receives the one set under BR.firstClickListener.
            this.layoutFollow.setOnClickListener(FollowClickListener);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.layoutFans.setOnClickListener(FansClickListener);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.tvEditInfo.setOnClickListener(EditInfoClickListener);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.layoutGiftRanking.setOnClickListener(GiftRankingClickListener);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.layoutWallet.setOnClickListener(WalletClickListener);
        }
        // Both gold-bean texts and their shared visibility are written in this one block, so the
        // two views show or hide as a pair.
        if ((dirtyFlags & 0x4001L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollowCount, diamondsText);
            this.tvFollowCount.setVisibility(goldInfoVisibility);
            TextViewBindingAdapter.setText(this.tvFansCount, goldText);
            this.tvFansCount.setVisibility(goldInfoVisibility);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.layoutLevel.setOnClickListener(LevelClickListener);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.layoutGiftList.setOnClickListener(GiftListClickListener);
        }
        // 0x5000 is the full-invalidation bit plus 0x1000 from setMallClickListener.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.layoutMall.setOnClickListener(MallClickListener);
        }
        // layoutRanking receives the listener that setVariable gets under BR.tenthClickListener.
        if ((dirtyFlags & 0x4004L) != 0) {
            this.layoutRanking.setOnClickListener(RankingClickListener);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.layoutReward.setOnClickListener(RewardClickListener);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // layoutSettings receives the listener routed from BR.twelfthClickListener. As in
            // every listener block, a null listener is passed to setOnClickListener as it is.
            this.layoutSettings.setOnClickListener(SettingClickListener);
        }
    }

}
