/*
 * Implements the user info page binding: it keeps a bit set of pending changes and, on each
 * rebind, pushes the user bean's fields, a following flag and seven click listeners into views
 * found in the layout. Every setter stores its value, ORs in its own bit, notifies observers and
 * requests a rebind. The bean is also registered in observable slot 0, so a whole-object change on
 * it sets the user bit through onFieldChange. executeBindings takes and clears the bits under the
 * object lock, derives texts and visibilities, and touches only the views whose inputs changed.
 * Every test that guards a view update includes 0x200, so invalidateAll rewrites all of them.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * The listener, flag and bean fields written by the setters are not declared here, so they come
 * from UserDynamicListBinding.
 */
public class UserInfoBindingImpl extends UserDynamicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the one view found by id rather than by binding tag to slot 16; slots 0 to 15 come
        // from the layout's binding tags, which is why the constructor asks mapBindings for 17
        // slots.
        sViewsWithIds.put(AccountResources.IdRes.refreshLayoutContent, 16);
    }

    // views
    @NonNull
    private final FrameLayout mRootFrame;
    /**
     * mAvatarView gets the blurred picture and mAvatarImage the plain one, both from the same
     * avatar URL.
     */
    @NonNull
    private final PictureView mAvatarView;
    @NonNull
    private final LinearLayout mRowAvatar;
    @NonNull
    private final LinearLayout mRowNickname;
    @NonNull
    private final LinearLayout mRowGender;
    @NonNull
    private final LinearLayout mRowLocation;
    @NonNull
    private final ImageView mIconMore;
    @NonNull
    private final TextView mTextMore;
    @NonNull
    private final PictureView mAvatarImage;
    @NonNull
    private final TextView mTextNickname;
    @NonNull
    private final TextView mTextGender;
    @NonNull
    private final TextView mTextLocation;
    @NonNull
    private final TextView mTextAccountId;
    @NonNull
    private final TextView mTextAge;
    @NonNull
    private final LinearLayout mRowBottom;
    @NonNull
    private final LinearLayout mRowLogout;

    // dirty flag: 0x1 userInfo, 0x2..0x100 listeners and isFollowing, 0x200 everything
    private long mDirtyFlags = -1L;

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views in slot order; each slot must hold
        // a view of the type the private constructor casts it to, or the cast throws
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable slot, 0, that setUserInfo
        // registers; slot 16 goes to the superclass as its refresh layout.
        super(bindingComponent, root, 1
                , (RefreshLayout) bindings[16]
        );

        // view
        this.mRootFrame = (FrameLayout) bindings[0];
        // Clearing each tag drops the binding tag that mapBindings used to find the view, leaving
        // the view's tag free for other code.
        this.mRootFrame.setTag(null);
        this.mAvatarView = (PictureView) bindings[1];
        this.mAvatarView.setTag(null);
        this.mRowAvatar = (LinearLayout) bindings[10];
        this.mRowAvatar.setTag(null);
        this.mRowNickname = (LinearLayout) bindings[11];
        this.mRowNickname.setTag(null);
        this.mRowGender = (LinearLayout) bindings[12];
        this.mRowGender.setTag(null);
        this.mRowLocation = (LinearLayout) bindings[13];
        this.mRowLocation.setTag(null);
        this.mIconMore = (ImageView) bindings[14];
        this.mIconMore.setTag(null);
        this.mTextMore = (TextView) bindings[15];
        this.mTextMore.setTag(null);
        this.mAvatarImage = (PictureView) bindings[2];
        this.mAvatarImage.setTag(null);
        this.mTextNickname = (TextView) bindings[3];
        this.mTextNickname.setTag(null);
        this.mTextGender = (TextView) bindings[4];
        this.mTextGender.setTag(null);
        this.mTextLocation = (TextView) bindings[5];
        this.mTextLocation.setTag(null);
        this.mTextAccountId = (TextView) bindings[6];
        this.mTextAccountId.setTag(null);
        this.mTextAge = (TextView) bindings[7];
        this.mTextAge.setTag(null);
        this.mRowBottom = (LinearLayout) bindings[8];
        this.mRowBottom.setTag(null);
        this.mRowLogout = (LinearLayout) bindings[9];
        this.mRowLogout.setTag(null);

        // setRootTag lets ViewDataBinding find this binding again from the root view, and
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x200 alone already selects every view update in
            // executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by generated BR id. A value of the wrong type throws ClassCastException, and
        // a null for isFollowing throws NullPointerException on unboxing. Unknown ids return
        // false, so the caller can tell that the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.likeClick == variableId) {
            setLikeClick((android.view.View.OnClickListener) variable);
        } else if (BR.messageClick == variableId) {
            setMessageClick((android.view.View.OnClickListener) variable);
        } else if (BR.userInfoClick == variableId) {
            setUserInfoClick((android.view.View.OnClickListener) variable);
        } else if (BR.followClick == variableId) {
            setFollowClick((android.view.View.OnClickListener) variable);
        } else if (BR.postClick == variableId) {
            setPostClick((android.view.View.OnClickListener) variable);
        } else if (BR.isFollowing == variableId) {
            setIsFollowing((boolean) variable);
        } else if (BR.fansClick == variableId) {
            setFansClick((android.view.View.OnClickListener) variable);
        } else if (BR.userInfo == variableId) {
            setUserInfo((cn.alvezo.library.repository.bean.UserInfoBean) variable);
        } else if (BR.moreClick == variableId) {
            setMoreClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLikeClick(@Nullable android.view.View.OnClickListener likeClick) {
        // Each setter keeps the same order: it stores the field, ORs in its bit under the lock so
        // executeBindings cannot clear it halfway, notifies, and then requests the rebind. Several
        // setter calls before the next frame can therefore collapse into one executeBindings pass.
        this.mLikeClick = likeClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.likeClick);
        super.requestRebind();
    }

    @Override
    public void setMessageClick(@Nullable android.view.View.OnClickListener messageClick) {
        this.mMessageClick = messageClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.messageClick);
        super.requestRebind();
    }

    @Override
    public void setUserInfoClick(@Nullable android.view.View.OnClickListener userInfoClick) {
        this.mUserInfoClick = userInfoClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userInfoClick);
        super.requestRebind();
    }

    @Override
    public void setFollowClick(@Nullable android.view.View.OnClickListener followClick) {
        this.mFollowClick = followClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.followClick);
        super.requestRebind();
    }

    @Override
    public void setPostClick(@Nullable android.view.View.OnClickListener postClick) {
        this.mPostClick = postClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.postClick);
        super.requestRebind();
    }

    @Override
    public void setIsFollowing(boolean isFollowing) {
        // Bit 0x40 drives the visibility of mRowLocation, mRowBottom and mTextMore, but it does
        // not recompute any bean texts.
        this.mIsFollowing = isFollowing;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isFollowing);
        super.requestRebind();
    }

    @Override
    public void setFansClick(@Nullable android.view.View.OnClickListener fansClick) {
        this.mFansClick = fansClick;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fansClick);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable cn.alvezo.library.repository.bean.UserInfoBean userInfo) {
        // updateRegistration moves slot 0's listener from the previous bean to this one, or clears
        // the slot for null, so later whole-object notifications on the bean reach onFieldChange.
        updateRegistration(0, userInfo);
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setMoreClick(@Nullable android.view.View.OnClickListener moreClick) {
        this.mMoreClick = moreClick;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.moreClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; returning false for any other id means no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeUser((UserInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(UserInfoBean User, int fieldId) {
        // Only BR._all, a whole-object change, marks the user dirty. A single-property
        // notification returns false, so changed bean fields show only after such a change or a
        // new setUserInfo call.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost; the field values are then
            // read outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener likeClick = mLikeClick;
        android.view.View.OnClickListener messageClick = mMessageClick;
        android.view.View.OnClickListener userInfoClick = mUserInfoClick;
        android.view.View.OnClickListener followClick = mFollowClick;
        android.view.View.OnClickListener postClick = mPostClick;
        boolean isFollowing = mIsFollowing;
        android.view.View.OnClickListener fansClick = mFansClick;
        UserInfoBean userInfo = mUserInfo;
        android.view.View.OnClickListener moreClick = mMoreClick;
        boolean notFollowing;
        int rowBottomVisibility;
        int rowLocationVisibility;
        // Bits 0x1, 0x40 and 0x200 cover every input of the following-state values. Example: with
        // isFollowing false, notFollowing is true and adds 0x2000, mRowBottom becomes VISIBLE and
        // mRowLocation GONE; with isFollowing true the two swap.
        if ((dirtyFlags & 0x241L) != 0L) {
            if ((dirtyFlags & 0x240L) != 0L) {
                if (isFollowing) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                }
            }
            notFollowing = !isFollowing;
            if ((dirtyFlags & 0x241L) != 0L) {
                if (notFollowing) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x240L) != 0L) {
                rowBottomVisibility = isFollowing ? View.GONE : View.VISIBLE;
                if (isFollowing) {
                    rowLocationVisibility = View.VISIBLE;
                } else {
                    rowLocationVisibility = View.GONE;
                }
            } else {
                // These zeros are never applied, because the views they feed update only under the
                // same 0x240 test.
                rowLocationVisibility = 0;
                rowBottomVisibility = 0;
            }
        } else {
            rowLocationVisibility = 0;
            notFollowing = false;
            rowBottomVisibility = 0;
        }
        long userDirtyFlags = dirtyFlags & 0x201L;
        boolean userFollowing;
        int userIsNull;
        String genderText;
        String ageText;
        String displayName;
        String avatar;
        String sign;
        int rowGenderVisibility;
        int rowNicknameVisibility;
        if (userDirtyFlags != 0L) {
            int gender;
            String birth;
            // A null bean falls back to null strings, gender 0 and not following, and these values
            // are still passed through AccountUtil below.
            if (userInfo != null) {
                avatar = userInfo.getAvatar();
                gender = userInfo.gender;
                sign = userInfo.sign;
                birth = userInfo.birth;
                displayName = userInfo.getDisplayName();
                userFollowing = userInfo.isFollowing();
            } else {
                birth = null;
                displayName = null;
                sign = null;
                gender = 0;
                avatar = null;
                userFollowing = false;
            }
            if (userDirtyFlags != 0L) {
                if (userFollowing) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                }
            }
            if (userInfo == null) {
                userIsNull = 1;
            } else {
                userIsNull = 0;
            }
            // 0x10000 marks a present bean and is what later allows getFollowMeCountText to be
            // read; 0x20000 marks a null bean.
            if ((dirtyFlags & 0x201L) != 0L) {
                if (userIsNull != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            genderText = AccountUtil.getGenderText(gender);
            ageText = AccountUtil.getAge(birth);
            // The bean's own following flag switches the rows: following shows mRowGender and
            // hides mRowNickname, and not following does the reverse.
            rowGenderVisibility = userFollowing ? View.VISIBLE : View.GONE;
            rowNicknameVisibility = userFollowing ? View.GONE : View.VISIBLE;
        } else {
            ageText = null;
            avatar = null;
            sign = null;
            displayName = null;
            rowNicknameVisibility = 0;
            rowGenderVisibility = 0;
            genderText = null;
            userIsNull = 0;
            userFollowing = false;
        }
        String followMeCountText;
        // Runs when the bean is present (0x10000) or the page is not following (0x2000). In the
        // second case userFollowing is read again from the bean, so it stays current even when
        // only isFollowing changed and the user block above was skipped.
        if ((dirtyFlags & 0x12000L) != 0L) {
            followMeCountText = (dirtyFlags & 0x10000L) != 0L && userInfo != null ? userInfo.getFollowMeCountText() : null;
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (userInfo != null) {
                    userFollowing = userInfo.isFollowing();
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    if (userFollowing) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                    }
                }
            }
        } else {
            followMeCountText = null;
        }
        // mTextMore is visible only when the page's isFollowing is false and a non-null bean
        // reports isFollowing() true. Example: isFollowing false with a following bean gives
        // VISIBLE, while isFollowing true forces userFollowing to false and gives GONE.
        long textMoreDirtyFlags = dirtyFlags & 0x241L;
        int textMoreVisibility;
        if (textMoreDirtyFlags != 0L) {
            if (!notFollowing) {
                userFollowing = false;
            }
            if (textMoreDirtyFlags != 0L) {
                if (userFollowing) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            textMoreVisibility = !userFollowing ? View.GONE : View.VISIBLE;
        } else {
            textMoreVisibility = 0;
        }
        long userTextDirtyFlags = dirtyFlags & 0x201L;
        String followMeCount;
        // With a bean present, followMeCountText is non-null only because 0x10000 was set earlier
        // in this same pass.
        if (userTextDirtyFlags != 0L) {
            // without a user the count shows "0"
            followMeCount = userIsNull != 0 ? "0" : followMeCountText;
        } else {
            followMeCount = null;
        }
        // Targets as written: mTextNickname gets the display name, mTextGender the sign,
        // mTextLocation the age, mTextAccountId the follower count and mTextAge the gender text.
        if (userTextDirtyFlags != 0L) {
            ResourceHelper.setBlurredPictureUrl(this.mAvatarView, avatar, true);
            this.mRowNickname.setVisibility(rowNicknameVisibility);
            this.mRowGender.setVisibility(rowGenderVisibility);
            ResourceHelper.setPictureUrl(this.mAvatarImage, avatar);
            TextViewBindingAdapter.setText(this.mTextNickname, displayName);
            TextViewBindingAdapter.setText(this.mTextGender, sign);
            TextViewBindingAdapter.setText(this.mTextLocation, ageText);
            TextViewBindingAdapter.setText(this.mTextAccountId, followMeCount);
            TextViewBindingAdapter.setText(this.mTextAge, genderText);
        }
        // Each listener is attached only when its own bit or 0x200 is set; for example,
        // setLikeClick's 0x2 matches 0x202 and re-attaches likeClick to mRowAvatar.
        if ((dirtyFlags & 0x202L) != 0L) {
            this.mRowAvatar.setOnClickListener(likeClick);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            this.mRowNickname.setOnClickListener(postClick);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.mRowGender.setOnClickListener(fansClick);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.mRowLocation.setOnClickListener(moreClick);
        }
        // Row visibility follows the page's isFollowing flag (0x40), not the bean's own following
        // state.
        if ((dirtyFlags & 0x240L) != 0L) {
            this.mRowLocation.setVisibility(rowLocationVisibility);
            this.mRowBottom.setVisibility(rowBottomVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            this.mIconMore.setOnClickListener(userInfoClick);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.mTextMore.setOnClickListener(followClick);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            this.mTextMore.setVisibility(textMoreVisibility);
        }
        // Bold styling does not depend on any data, so it is applied only when invalidateAll has
        // run.
        if ((dirtyFlags & 0x200L) != 0L) {
            ResourceHelper.setBoldText(this.mTextLocation, true);
            ResourceHelper.setBoldText(this.mTextAccountId, true);
            ResourceHelper.setBoldText(this.mTextAge, true);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            this.mRowLogout.setOnClickListener(messageClick);
        }
    }
}
