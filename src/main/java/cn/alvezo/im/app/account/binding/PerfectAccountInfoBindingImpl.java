/*
 * Implements the perfect-account-info binding. The constructor gathers thirteen views into slots
 * by position, keeps them privately and marks everything dirty. Each setter stores its value, sets
 * its own bit and schedules a rebind. The region and upload-info setters also register those
 * objects as watched local fields, and their BR.all notices set the same bits through
 * onFieldChange. executeBindings snapshots and clears the bits, derives display values (age text,
 * gender text, region name, avatar source) and touches only the views whose inputs changed, or all
 * of them when the 0x4000 bit is set.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.widget.PictureView;

/**
 * Data binding implementation for the perfect account info layout.
 */
public class PerfectAccountInfoBindingImpl extends PerfectAccountInfoBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so none of the thirteen slots is filled by an id lookup.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final PictureView avatarView;
    @android.support.annotation.NonNull
    private final LinearLayout mottoLayout;
    @android.support.annotation.NonNull
    private final TextView mottoText;
    @android.support.annotation.NonNull
    private final TextView saveButton;
    @android.support.annotation.NonNull
    private final LinearLayout nicknameLayout;
    @android.support.annotation.NonNull
    private final TextView nicknameText;
    @android.support.annotation.NonNull
    private final LinearLayout birthdayLayout;
    @android.support.annotation.NonNull
    private final TextView birthdayText;
    @android.support.annotation.NonNull
    private final LinearLayout regionLayout;
    @android.support.annotation.NonNull
    private final TextView regionText;
    @android.support.annotation.NonNull
    private final LinearLayout genderLayout;
    @android.support.annotation.NonNull
    private final TextView genderText;

    public PerfectAccountInfoBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Thirteen slots match indexes 0 to 12 read below; a smaller count would leave the high
        // slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PerfectAccountInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for region and slot 1 for uploadAvatarInfo, matching the
        // updateRegistration calls in their setters.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears each kept view's tag once the view sits in its slot.
        this.rootLayout.setTag(null);
        this.avatarView = (PictureView) bindings[1];
        this.avatarView.setTag(null);
        // Slots do not follow field order: the motto and save views sit in slots 10 to 12.
        this.mottoLayout = (LinearLayout) bindings[10];
        this.mottoLayout.setTag(null);
        this.mottoText = (TextView) bindings[11];
        this.mottoText.setTag(null);
        this.saveButton = (TextView) bindings[12];
        this.saveButton.setTag(null);
        this.nicknameLayout = (LinearLayout) bindings[2];
        this.nicknameLayout.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.birthdayLayout = (LinearLayout) bindings[4];
        this.birthdayLayout.setTag(null);
        this.birthdayText = (TextView) bindings[5];
        this.birthdayText.setTag(null);
        this.regionLayout = (LinearLayout) bindings[6];
        this.regionLayout.setTag(null);
        this.regionText = (TextView) bindings[7];
        this.regionText.setTag(null);
        this.genderLayout = (LinearLayout) bindings[8];
        this.genderLayout.setTag(null);
        this.genderText = (TextView) bindings[9];
        this.genderText.setTag(null);
        setRootTag(root);
        // With the all bit set, the first pass writes every text, the avatar and all seven
        // listeners from whatever the fields hold, including nulls and zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is invalidate-all. The per-variable bits are 0x1 region, 0x2
                // uploadAvatarInfo, 0x4 regionClickListener, 0x8 motto, 0x10 saveClickListener,
                // 0x20 avatarClickListener, 0x40 birthday, 0x80 gender, 0x100 genderClickListener,
                // 0x200 nicknameClickListener, 0x400 nickname, 0x800 birthdayClickListener, 0x1000
                // mottoClickListener and 0x2000 avatarUrl.
                mDirtyFlags = 0x4000L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ids are checked in turn and the first match wins. Motto, the save listener and the motto
        // listener answer to BR.name, BR.accountClickListener and BR.nameClickListener. A value of
        // the wrong type throws ClassCastException, and a null birthday or gender throws on
        // unboxing.
        boolean variableSet = true;
        if (BR.regionClickListener == variableId) {
            setRegionClickListener((View.OnClickListener) variable);
        } else if (BR.name == variableId) {
            setMotto((String) variable);
        } else if (BR.accountClickListener == variableId) {
            setSaveClickListener((View.OnClickListener) variable);
        } else if (BR.avatarClickListener == variableId) {
            setAvatarClickListener((View.OnClickListener) variable);
        } else if (BR.birthday == variableId) {
            setBirthday(((long) variable));
        } else if (BR.gender == variableId) {
            setGender(((int) variable));
        } else if (BR.genderClickListener == variableId) {
            setGenderClickListener((View.OnClickListener) variable);
        } else if (BR.region == variableId) {
            setRegion((RegionInfoBean) variable);
        } else if (BR.nicknameClickListener == variableId) {
            setNicknameClickListener((View.OnClickListener) variable);
        } else if (BR.uploadAvatarInfo == variableId) {
            setUploadAvatarInfo((UploadAvatarInfoBean) variable);
        } else if (BR.nickname == variableId) {
            setNickname((String) variable);
        } else if (BR.birthdayClickListener == variableId) {
            setBirthdayClickListener((View.OnClickListener) variable);
        } else if (BR.nameClickListener == variableId) {
            setMottoClickListener((View.OnClickListener) variable);
        } else if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegionClickListener(@android.support.annotation.Nullable View.OnClickListener regionClickListener) {
        // Every setter follows this shape: store the value, set its bit under the lock, notify,
        // then request a rebind. Calls made before the pass only add bits, so several changes are
        // applied together with the latest values.
        this.regionClickListener = regionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.regionClickListener);
        super.requestRebind();
    }
    @Override
    public void setMotto(@android.support.annotation.Nullable String motto) {
        this.motto = motto;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies under BR.name, the same id setVariable uses for the motto.
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setSaveClickListener(@android.support.annotation.Nullable View.OnClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under BR.accountClickListener, the id setVariable maps to this listener.
        notifyPropertyChanged(BR.accountClickListener);
        super.requestRebind();
    }
    @Override
    public void setAvatarClickListener(@android.support.annotation.Nullable View.OnClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.avatarClickListener);
        super.requestRebind();
    }
    @Override
    public void setBirthday(long birthday) {
        this.birthday = birthday;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.birthday);
        super.requestRebind();
    }
    @Override
    public void setGender(int gender) {
        this.gender = gender;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.gender);
        super.requestRebind();
    }
    @Override
    public void setGenderClickListener(@android.support.annotation.Nullable View.OnClickListener genderClickListener) {
        this.genderClickListener = genderClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.genderClickListener);
        super.requestRebind();
    }
    @Override
    public void setRegion(@android.support.annotation.Nullable RegionInfoBean region) {
        // Moves the watch on local field 0 from the previous region to this one, or drops it for
        // null. From then on only this object's notices reach onChangeRegion.
        updateRegistration(0, region);
        this.region = region;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.region);
        super.requestRebind();
    }
    @Override
    public void setNicknameClickListener(@android.support.annotation.Nullable View.OnClickListener nicknameClickListener) {
        this.nicknameClickListener = nicknameClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.nicknameClickListener);
        super.requestRebind();
    }
    @Override
    public void setUploadAvatarInfo(@android.support.annotation.Nullable UploadAvatarInfoBean uploadAvatarInfo) {
        // Does the same on local field 1, so notices from the current upload info reach
        // onChangeUploadAvatarInfo.
        updateRegistration(1, uploadAvatarInfo);
        this.uploadAvatarInfo = uploadAvatarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uploadAvatarInfo);
        super.requestRebind();
    }
    @Override
    public void setNickname(@android.support.annotation.Nullable String nickname) {
        this.nickname = nickname;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }
    @Override
    public void setBirthdayClickListener(@android.support.annotation.Nullable View.OnClickListener birthdayClickListener) {
        this.birthdayClickListener = birthdayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.birthdayClickListener);
        super.requestRebind();
    }
    @Override
    public void setMottoClickListener(@android.support.annotation.Nullable View.OnClickListener mottoClickListener) {
        this.mottoClickListener = mottoClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies under BR.nameClickListener, the id setVariable maps to this listener.
        notifyPropertyChanged(BR.nameClickListener);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@android.support.annotation.Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks the base class
        // for another binding pass, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRegion((RegionInfoBean) object, fieldId);
            case 1 :
                return onChangeUploadAvatarInfo((UploadAvatarInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegion(RegionInfoBean Region, int fieldId) {
        // Only a whole-object notice marks the region dirty. A notice that names a single property
        // returns false and leaves the screen as it is, even if regionName changed.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadAvatarInfo(UploadAvatarInfoBean UploadAvatarInfo, int fieldId) {
        // Same rule for the upload info: only BR.all sets bit 0x2, which then refreshes the
        // avatar.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means setters that run meanwhile leave their
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local gives every view in this pass the same values, even
        // if a setter runs midway.
        View.OnClickListener regionClickListener = this.regionClickListener;
        String motto = this.motto;
        View.OnClickListener saveClickListener = this.saveClickListener;
        View.OnClickListener avatarClickListener = this.avatarClickListener;
        long birthday = this.birthday;
        int gender = this.gender;
        View.OnClickListener genderClickListener = this.genderClickListener;
        RegionInfoBean region = this.region;
        View.OnClickListener nicknameClickListener = this.nicknameClickListener;
        UploadAvatarInfoBean uploadAvatarInfo = this.uploadAvatarInfo;
        String nickname = this.nickname;
        View.OnClickListener birthdayClickListener = this.birthdayClickListener;
        View.OnClickListener mottoClickListener = this.mottoClickListener;
        String avatarUrl = this.avatarUrl;
        String birthdayJavaLangStringLong = null;
        String genderGenderTextInt = null;
        String regionRegionName = null;
        String avatarViewAvatarUrlCallbackObject = null;
        String uploadAvatarInfoFilename = null;
        boolean uploadAvatarInfoJavaLangObjectNull = false;

        // The avatar depends on upload info (0x2), avatarUrl (0x2000) and the all bit. The extra
        // bits 0x10000 (present) and 0x8000 (absent) exist only in this local copy and gate the
        // filename read below.
        if ((dirtyFlags & 0x6002L) != 0) {
                // read (uploadAvatarInfo) != null
                uploadAvatarInfoJavaLangObjectNull = (uploadAvatarInfo) != null;
            if((dirtyFlags & 0x6002L) != 0) {
                if(uploadAvatarInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Reached only when the upload info is present. Its filename may still be null, and it is
        // passed on as is.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read uploadAvatarInfo.filename
                uploadAvatarInfoFilename = (uploadAvatarInfo) == null ? null : uploadAvatarInfo.filename;
        }
        // The birthday bit or the all bit. The age text is whatever AccountUtil.getAge returns and
        // is computed only on those passes.
        if ((dirtyFlags & 0x4040L) != 0) {

                // read cn.alvezo.im.app.account.model.AccountUtil.getAge(birthday)
                birthdayJavaLangStringLong = cn.alvezo.im.app.account.model.AccountUtil.getAge(birthday);
        }
        // The gender bit or the all bit, and the same mask gates the write to genderText.
        if ((dirtyFlags & 0x4080L) != 0) {

                // read cn.alvezo.im.app.account.model.AccountUtil.getGenderText(gender)
                genderGenderTextInt = cn.alvezo.im.app.account.model.AccountUtil.getGenderText(gender);
        }
        // A null region yields null text, which blanks the region field.
        if ((dirtyFlags & 0x4001L) != 0) {

                // read (region) != null ? region.regionName : null
                regionRegionName = (region) == null ? null : region.regionName;
        }
        // Chooses the picture source. If upload info is present with filename f, the result is f
        // whatever avatarUrl holds; with upload info null the result is avatarUrl. So a new
        // avatarUrl shows only while no upload info is set.
        if ((dirtyFlags & 0x6002L) != 0) {

                // read (uploadAvatarInfo) != null ? uploadAvatarInfo.filename : avatarUrl
                avatarViewAvatarUrlCallbackObject = uploadAvatarInfoJavaLangObjectNull ? (uploadAvatarInfoFilename) : (avatarUrl);
        }
        // Each listener is reattached when its own bit or the all bit is set; here 0x20 is the
        // avatar listener.
        if ((dirtyFlags & 0x4020L) != 0) {
            this.avatarView.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // The library's ResourceHelper adapter loads the picture, and a null source is handed
            // to it unchanged.
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, avatarViewAvatarUrlCallbackObject);
        }
        // 0x5000 is the motto listener bit (0x1000) plus the all bit.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.mottoLayout.setOnClickListener(mottoClickListener);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // The library adapter skips the write when the text is unchanged, so repeated passes
            // do not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mottoText, motto);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // 0x10 is the save listener bit.
            this.saveButton.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.nicknameLayout.setOnClickListener(nicknameClickListener);
        }
        // Updated only when the nickname bit (0x400) or the all bit is set.
        if ((dirtyFlags & 0x4400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.birthdayLayout.setOnClickListener(birthdayClickListener);
        }
        // Uses the age text computed above under the same mask, so it is never the stale null
        // initial value here.
        if ((dirtyFlags & 0x4040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, birthdayJavaLangStringLong);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.regionLayout.setOnClickListener(regionClickListener);
        }
        // Uses the region name read above; both the read and this write depend on bit 0x1 or the
        // all bit.
        if ((dirtyFlags & 0x4001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, regionRegionName);
        }
        // 0x100 is the gender listener bit.
        if ((dirtyFlags & 0x4100L) != 0) {
            this.genderLayout.setOnClickListener(genderClickListener);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, genderGenderTextInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
