package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * Binds the settings layout: eleven values, each with its own bit in mDirtyFlags from 1 (sign
 * title) up to 1024, plus 2048 for "everything". Adding a value means a new bit, a new mask in
 * executeBindings, and moving the all-dirty bit.
 */
public class SettingsBindingImpl extends SettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With both null, mapBindings fills the slots from tagged views only; no view is looked up
        // by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 2048.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final TextView versionNameText;
    @NonNull
    private final ImageView arrowView;
    @NonNull
    private final LinearLayout itemProfile;
    @NonNull
    private final LinearLayout itemPassword;
    @NonNull
    private final LinearLayout itemPrivacy;
    @NonNull
    private final LinearLayout itemAbout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout itemLogout;
    @NonNull
    private final TextView valueText;

    public SettingsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 11 is the slot count; the constructor reads slots 0 through 10, and the order here must
        // match those indexes.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields is passed on, which is why onFieldChange never has anything to
        // report.
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to find this view, so the tag is free once mapping is done;
        // the same is done for each view below.
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.versionNameText = (TextView) bindings[10];
        this.versionNameText.setTag(null);
        this.arrowView = (ImageView) bindings[2];
        this.arrowView.setTag(null);
        this.itemProfile = (LinearLayout) bindings[3];
        this.itemProfile.setTag(null);
        this.itemPassword = (LinearLayout) bindings[4];
        this.itemPassword.setTag(null);
        this.itemPrivacy = (LinearLayout) bindings[5];
        this.itemPrivacy.setTag(null);
        this.itemAbout = (LinearLayout) bindings[6];
        this.itemAbout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.itemLogout = (LinearLayout) bindings[8];
        this.itemLogout.setTag(null);
        this.valueText = (TextView) bindings[9];
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is the bit that marks every binding as dirty
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-dirty bit 2048 on its own.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException.
        if (BR.signTitle == variableId) {
            setSignTitle((String) variable);
        } else if (BR.onClickRecord == variableId) {
            setOnClickRecord((View.OnClickListener) variable);
        } else if (BR.onClickRule == variableId) {
            setOnClickRule((View.OnClickListener) variable);
        } else if (BR.onClickBack == variableId) {
            setOnClickAvatar((View.OnClickListener) variable);
        } else if (BR.onClickReward == variableId) {
            setOnClickReward((View.OnClickListener) variable);
        } else if (BR.onClickGrowUp == variableId) {
            setOnClickGrowUp((View.OnClickListener) variable);
        } else if (BR.onClickNovice == variableId) {
            setOnClickNovice((View.OnClickListener) variable);
        } else if (BR.signed == variableId) {
            // Needs a non-null Boolean; null fails when it is unboxed for setSigned.
            setSigned((Boolean) variable);
        } else if (BR.onClickSign == variableId) {
            setOnClickSign((View.OnClickListener) variable);
        } else if (BR.signSubtitle == variableId) {
            setSignSubtitle((String) variable);
        } else {
            if (BR.onClickDaily != variableId) {
                return false;
            }
            setOnClickDaily((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setSignTitle(@Nullable String signTitle) {
        // The value is stored before its bit is raised, so the pass that clears the bit reads this
        // value. Every setter keeps the same order: store, mark, notify, schedule.
        this.mSignTitle = signTitle;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.signTitle);
        super.requestRebind();
    }

    @Override
    public void setOnClickRecord(@Nullable View.OnClickListener onClickRecord) {
        this.mOnClickRecord = onClickRecord;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.onClickRecord);
        super.requestRebind();
    }

    @Override
    public void setOnClickRule(@Nullable View.OnClickListener onClickRule) {
        this.mOnClickRule = onClickRule;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.onClickRule);
        super.requestRebind();
    }

    @Override
    public void setOnClickAvatar(@Nullable View.OnClickListener onClickDaily) {
        this.mOnClickAvatar = onClickDaily;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.onClickBack);
        super.requestRebind();
    }

    @Override
    public void setOnClickReward(@Nullable View.OnClickListener onClickReward) {
        this.mOnClickReward = onClickReward;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.onClickReward);
        super.requestRebind();
    }

    @Override
    public void setOnClickGrowUp(@Nullable View.OnClickListener onClickGrowUp) {
        this.mOnClickGrowUp = onClickGrowUp;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.onClickGrowUp);
        super.requestRebind();
    }

    @Override
    public void setOnClickNovice(@Nullable View.OnClickListener onClickNovice) {
        this.mOnClickNovice = onClickNovice;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.onClickNovice);
        super.requestRebind();
    }

    @Override
    public void setSigned(boolean signed) {
        this.mSigned = signed;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.signed);
        super.requestRebind();
    }

    @Override
    public void setOnClickSign(@Nullable View.OnClickListener onClickSign) {
        this.mOnClickSign = onClickSign;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.onClickSign);
        super.requestRebind();
    }

    @Override
    public void setSignSubtitle(@Nullable String signSubtitle) {
        this.mSignSubtitle = signSubtitle;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.signSubtitle);
        super.requestRebind();
    }

    @Override
    public void setOnClickDaily(@Nullable View.OnClickListener onClickAvatar) {
        this.mOnClickDaily = onClickAvatar;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.onClickDaily);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs during this pass marks the next
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String signTitle = this.mSignTitle;
        View.OnClickListener onClickRecord = this.mOnClickRecord;
        View.OnClickListener onClickNovice = this.mOnClickRule;
        View.OnClickListener onClickSign = this.mOnClickAvatar;
        View.OnClickListener onClickReward = this.mOnClickReward;
        View.OnClickListener onClickDaily = this.mOnClickGrowUp;
        View.OnClickListener onClickGrowUp = this.mOnClickNovice;
        boolean signed = this.mSigned;
        View.OnClickListener onClickRule = this.mOnClickSign;
        String signSubtitle = this.mSignSubtitle;
        View.OnClickListener onClickAvatar = this.mOnClickDaily;
        String signSubtitleJavaLangStringValueText = null;
        // Each mask is the value's own bit plus 2048. For example, 2049 = 2048 + 1, so the title
        // is rewritten after setSignTitle or after invalidateAll. Likewise 2560 = 2048 + 512 and
        // 3072 = 2048 + 1024.
        long signTitleDirty = dirtyFlags & 2049L;
        long onClickRecordDirty = dirtyFlags & 2050L;
        long onClickNoviceDirty = dirtyFlags & 2052L;
        long onClickSignDirty = dirtyFlags & 2056L;
        long onClickRewardDirty = dirtyFlags & 2064L;
        long onClickDailyDirty = dirtyFlags & 2080L;
        long onClickGrowUpDirty = dirtyFlags & 2112L;
        long signedDirty = dirtyFlags & 2176L;
        long onClickRuleDirty = dirtyFlags & 2304L;
        long signSubtitleDirty = dirtyFlags & 2560L;
        // Formatted only when the subtitle bit or the all-dirty bit is set. Otherwise the string
        // stays null and is not applied to valueText below.
        if (signSubtitleDirty != 0) {
            signSubtitleJavaLangStringValueText = valueText.getResources().getString(AccountResources.StringRes.account_format_version_name, signSubtitle);
        }
        long onClickAvatarDirty = dirtyFlags & 3072L;
        if (onClickSignDirty != 0) {
            this.avatarView.setOnClickListener(onClickSign);
        }
        if (onClickRewardDirty != 0) {
            this.versionNameText.setOnClickListener(onClickReward);
        }
        if (onClickRuleDirty != 0) {
            this.arrowView.setOnClickListener(onClickRule);
        }
        if (signedDirty != 0) {
            this.arrowView.setSelected(signed);
        }
        if (onClickNoviceDirty != 0) {
            this.itemProfile.setOnClickListener(onClickNovice);
        }
        if (onClickGrowUpDirty != 0) {
            this.itemPassword.setOnClickListener(onClickGrowUp);
        }
        if (onClickDailyDirty != 0) {
            this.itemPrivacy.setOnClickListener(onClickDaily);
        }
        if (onClickAvatarDirty != 0) {
            this.itemAbout.setOnClickListener(onClickAvatar);
        }
        if (signTitleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, signTitle);
        }
        if (onClickRecordDirty != 0) {
            this.itemLogout.setOnClickListener(onClickRecord);
        }
        if (signSubtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.valueText, signSubtitleJavaLangStringValueText);
        }
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
