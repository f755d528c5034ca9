/*
 * Implements the account-info binding. setVariable and the typed setters store values and set
 * dirty bits. onFieldChange marks region or avatar again when those observable objects report a
 * whole-object change. executeBindings later copies only the marked values onto the bound views.
 * The constructor maps fifteen views from the root, where slot 14 is the RefreshLayout found by
 * id, then calls invalidateAll so the first pass writes everything. mDirtyFlags is the shared
 * state; setters, invalidateAll, hasPendingBindings and executeBindings read and write it under
 * the instance lock.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Keeps the account-info views in step with the bound variables. Each setter sets one bit in
 * mDirtyFlags, and executeBindings rewrites only the views whose bits are set. The bits are: 0x1
 * region, 0x2 avatar, 0x4 regionRowClickListener, 0x8 nickname, 0x10 saveClickListener, 0x20
 * avatarClickListener, 0x40 backClickListener, 0x80 userId, 0x100 gender, 0x200
 * genderClickListener, 0x400 nicknameClickListener, 0x800 detailText, 0x1000 birthdayClickListener, 0x2000
 * mottoClickListener. 0x4000 means rewrite everything.
 */
public class EditAccountInfoBindingImpl extends EditAccountInfoBinding {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by resource id, and it takes slot 14. Slots 0 to 13 are
        // filled from the views that carry binding tags.
        sViewsWithIds.put(AccountResources.IdRes.refreshLayoutContent, 14);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final ImageView mboundView1;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView10;
    @android.support.annotation.NonNull
    private final TextView mboundView11;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView12;
    @android.support.annotation.NonNull
    private final TextView mboundView13;
    @android.support.annotation.NonNull
    private final TextView mboundView2;
    @android.support.annotation.NonNull
    private final PictureView mboundView3;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView4;
    @android.support.annotation.NonNull
    private final TextView mboundView5;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView6;
    @android.support.annotation.NonNull
    private final TextView mboundView7;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView8;
    @android.support.annotation.NonNull
    private final TextView mboundView9;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4000 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public EditAccountInfoBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 15 is the length of the bindings array, covering indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EditAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used by updateRegistration: slot 0 holds region and
        // slot 1 holds avatar.
        super(bindingComponent, root, 2
                , (RefreshLayout) bindings[14]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each mapped view's tag removes its binding tag. setRootTag then marks the root
        // with this binding so DataBindingUtil can later find it from the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (PictureView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, including views whose variables are never
        // set.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them, since 0x4000 alone passes every mask in
     * executeBindings. Example: 0x4000 & 0x4100 is nonzero, so the gender text is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, whether from a setter or invalidateAll, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a BR id to a typed setter and returns false for any id it does not handle. Several ids
     * differ from the setter names. BR.nicknameClickListener goes to setSaveClickListener and
     * BR.pictureClickListener to setAvatarClickListener. BR.imageClickListener goes to
     * setBackClickListener and BR.rowClickListener to setNicknameClickListener.
     * BR.itemClickListener goes to setBirthdayClickListener and BR.extraRowClickListener to
     * setMottoClickListener.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.regionRowClickListener == variableId) {
            setRegionRowClickListener((View.OnClickListener) variable);
        } else if (BR.nickname == variableId) {
            setNickname((String) variable);
        } else if (BR.nicknameClickListener == variableId) {
            setSaveClickListener((View.OnClickListener) variable);
        } else if (BR.pictureClickListener == variableId) {
            setAvatarClickListener((View.OnClickListener) variable);
        } else if (BR.imageClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.userId == variableId) {
            // The variable must be a non-null Long: null throws NullPointerException and an
            // Integer throws ClassCastException.
            setUserId(((long) variable));
        } else if (BR.gender == variableId) {
            // The variable must be a non-null Integer, or the unboxing cast throws.
            setGender(((int) variable));
        } else if (BR.genderClickListener == variableId) {
            setGenderClickListener((View.OnClickListener) variable);
        } else if (BR.region == variableId) {
            setRegion((RegionInfoBean) variable);
        } else if (BR.rowClickListener == variableId) {
            setNicknameClickListener((View.OnClickListener) variable);
        } else if (BR.avatar == variableId) {
            setAvatar((UploadAvatarInfoBean) variable);
        } else if (BR.detailText == variableId) {
            setDetailText((String) variable);
        } else if (BR.itemClickListener == variableId) {
            setBirthdayClickListener((View.OnClickListener) variable);
        } else if (BR.extraRowClickListener == variableId) {
            setMottoClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * under its BR id, then requestRebind. requestRebind schedules a pass rather than running one,
     * so several setters in a row lead to one executeBindings.
     */
    @Override
    public void setRegionRowClickListener(@android.support.annotation.Nullable View.OnClickListener RegionRowClickListener) {
        this.regionRowClickListener = RegionRowClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.regionRowClickListener);
        super.requestRebind();
    }

    @Override
    public void setNickname(@android.support.annotation.Nullable String Nickname) {
        this.nickname = Nickname;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }

    @Override
    public void setSaveClickListener(@android.support.annotation.Nullable View.OnClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under BR.nicknameClickListener, the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(BR.nicknameClickListener);
        super.requestRebind();
    }

    @Override
    public void setAvatarClickListener(@android.support.annotation.Nullable View.OnClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies under BR.pictureClickListener, matching the setVariable mapping.
        notifyPropertyChanged(BR.pictureClickListener);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies under BR.imageClickListener, matching the setVariable mapping.
        notifyPropertyChanged(BR.imageClickListener);
        super.requestRebind();
    }

    @Override
    public void setUserId(long UserId) {
        this.userId = UserId;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.userId);
        super.requestRebind();
    }

    @Override
    public void setGender(int Gender) {
        this.gender = Gender;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.gender);
        super.requestRebind();
    }

    @Override
    public void setGenderClickListener(@android.support.annotation.Nullable View.OnClickListener GenderClickListener) {
        this.genderClickListener = GenderClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.genderClickListener);
        super.requestRebind();
    }

    @Override
    public void setRegion(@android.support.annotation.Nullable RegionInfoBean Region) {
        // Moves the change listener in slot 0 from the previous region to this one before storing
        // the new value. A whole-object change on the new region then reaches onFieldChange case
        // 0. Passing null only drops the listener.
        updateRegistration(0, Region);
        this.region = Region;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.region);
        super.requestRebind();
    }

    @Override
    public void setNicknameClickListener(@android.support.annotation.Nullable View.OnClickListener nicknameClickListener) {
        this.nicknameClickListener = nicknameClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies under BR.rowClickListener, the id that setVariable maps to this setter.
        notifyPropertyChanged(BR.rowClickListener);
        super.requestRebind();
    }

    @Override
    public void setAvatar(@android.support.annotation.Nullable UploadAvatarInfoBean Avatar) {
        // Does the same for slot 1, so avatar notifications arrive as onFieldChange case 1.
        updateRegistration(1, Avatar);
        this.avatar = Avatar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }

    @Override
    public void setDetailText(@android.support.annotation.Nullable String DetailText) {
        this.detailText = DetailText;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.detailText);
        super.requestRebind();
    }

    @Override
    public void setBirthdayClickListener(@android.support.annotation.Nullable View.OnClickListener birthdayClickListener) {
        this.birthdayClickListener = birthdayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies under BR.itemClickListener, matching the setVariable mapping.
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setMottoClickListener(@android.support.annotation.Nullable View.OnClickListener mottoClickListener) {
        this.mottoClickListener = mottoClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies under BR.extraRowClickListener, matching the setVariable mapping.
        notifyPropertyChanged(BR.extraRowClickListener);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered object changes, and a true result makes it
     * request a rebind. localFieldId is the slot given to updateRegistration; any other slot is
     * reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRegion((RegionInfoBean) object, fieldId);
            case 1:
                return onChangeAvatar((UploadAvatarInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegion(RegionInfoBean Region, int fieldId) {
        // Only BR._all counts. Any other fieldId, such as one for a single property, returns false
        // and leaves bit 0x1 clear, so the region text is not refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatar(UploadAvatarInfoBean Avatar, int fieldId) {
        // Uses the same rule as onChangeRegion, so only a whole-object change marks the avatar
        // picture.
        if (fieldId == BR._all) {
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
        // Takes and clears the flags in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener regionRowClickListener = this.regionRowClickListener;
        java.lang.String nickname = this.nickname;
        View.OnClickListener saveClickListener = this.saveClickListener;
        View.OnClickListener avatarClickListener = this.avatarClickListener;
        View.OnClickListener backClickListener = this.backClickListener;
        long userId = this.userId;
        int gender = this.gender;
        View.OnClickListener genderClickListener = this.genderClickListener;
        cn.alvezo.library.repository.bean.RegionInfoBean region = this.region;
        View.OnClickListener nicknameClickListener = this.nicknameClickListener;
        cn.alvezo.library.repository.bean.UploadAvatarInfoBean avatar = this.avatar;
        java.lang.String detailText = this.detailText;
        View.OnClickListener birthdayClickListener = this.birthdayClickListener;
        View.OnClickListener mottoClickListener = this.mottoClickListener;
        java.lang.String userIdText = null;
        java.lang.String genderText = null;
        // These masks are kept in variables because each one guards two steps: reading the bean
        // property and writing the view.
        long dirtyFlagsRegion = dirtyFlags & 0x4001;
        long dirtyFlagsAvatar = dirtyFlags & 0x4002;
        java.lang.String regionRegionName = null;
        java.lang.String avatarFilename = null;

        // Example: after only setUserId, dirtyFlags is 0x80. 0x80 & 0x4080 is nonzero, so this
        // text is recomputed and mboundView7 rewritten, while 0x80 & 0x4100 is zero and the gender
        // block is skipped.
        if ((dirtyFlags & 0x4080) != 0) {
            // read AccountUtil.getAge(userId)
            userIdText = AccountUtil.getAge(userId);
        }
        if ((dirtyFlags & 0x4100) != 0) {
            // read AccountUtil.getGenderText(gender)
            genderText = AccountUtil.getGenderText(gender);
        }
        // A null region yields null name text instead of throwing; the avatar block below uses the
        // same guard.
        if ((dirtyFlagsRegion != 0)) {
            // read region.regionName
            regionRegionName = ((region != null) ? region.regionName : null);
        }
        if ((dirtyFlagsAvatar != 0)) {
            // read avatar.filename
            avatarFilename = ((avatar != null) ? avatar.filename : null);
        }
        // Each derived text is computed under the same mask that guards its write. As a result, no
        // view receives the null placeholder left by a skipped computation.
        if ((dirtyFlags & 0x4040) != 0) {
            this.mboundView1.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x4200) != 0) {
            this.mboundView10.setOnClickListener(genderClickListener);
        }
        if ((dirtyFlags & 0x4100) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, genderText);
        }
        if ((dirtyFlags & 0x6000) != 0) {
            this.mboundView12.setOnClickListener(mottoClickListener);
        }
        if ((dirtyFlags & 0x4008) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, nickname);
        }
        if ((dirtyFlags & 0x4010) != 0) {
            this.mboundView2.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x4020) != 0) {
            // mboundView3 carries both avatarClickListener and the avatar picture.
            // backClickListener goes to mboundView1 instead.
            this.mboundView3.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlagsAvatar != 0)) {
            // A null avatar, or a null filename, passes null to ResourceHelper.setPictureUrl.
            ResourceHelper.setPictureUrl(this.mboundView3, avatarFilename);
        }
        if ((dirtyFlags & 0x4400) != 0) {
            this.mboundView4.setOnClickListener(nicknameClickListener);
        }
        if ((dirtyFlags & 0x4800) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, detailText);
        }
        if ((dirtyFlags & 0x5000) != 0) {
            this.mboundView6.setOnClickListener(birthdayClickListener);
        }
        if ((dirtyFlags & 0x4080) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, userIdText);
        }
        if ((dirtyFlags & 0x4004) != 0) {
            this.mboundView8.setOnClickListener(regionRowClickListener);
        }
        if ((dirtyFlagsRegion != 0)) {
            // This is the last write of the pass. mboundView0 and refreshLayout have no
            // expressions and are never written here.
            TextViewBindingAdapter.setText(this.mboundView9, regionRegionName);
        }
    }
}
