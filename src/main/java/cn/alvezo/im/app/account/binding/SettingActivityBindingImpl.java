/*
 * Binds the settings screen: a cache-size text, a version label, a notification switch state and
 * eight click listeners, one per row or button. Setters store the value, OR in one bit under the
 * lock, notify the property and request a rebind. executeBindings takes and clears the bits
 * atomically and touches only the views whose mask matches. The constructor ends with
 * invalidateAll, so the first pass writes every binding. setVariable routes each BR id to exactly
 * one setter.
 */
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
 * Binds the settings layout: eleven values, each with its own bit in mDirtyFlags from 1 (cache
 * size) up to 1024, plus 2048 for "everything". Adding a value means a new bit, a new mask in
 * executeBindings, and moving the all-dirty bit.
 */
public class SettingActivityBindingImpl extends SettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Begins with all bits set, but the constructor's invalidateAll at once replaces this with
     * 2048.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView logoutText;
    @NonNull
    private final ImageView notifySwitch;
    @NonNull
    private final LinearLayout itemMobile;
    @NonNull
    private final LinearLayout itemPrivacy;
    @NonNull
    private final LinearLayout itemBlacklist;
    @NonNull
    private final LinearLayout itemClearCache;
    @NonNull
    private final TextView cacheSizeText;
    @NonNull
    private final LinearLayout itemCheckUpdate;
    @NonNull
    private final TextView versionText;

    public SettingActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Eleven slots: index 0 is the root layout and 1 to 10 are its bound children; no includes
        // or id-only views are declared.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a change to handle.
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        // logoutText takes the last slot, index 10, even though it is declared third.
        this.logoutText = (TextView) bindings[10];
        this.logoutText.setTag(null);
        this.notifySwitch = (ImageView) bindings[2];
        this.notifySwitch.setTag(null);
        this.itemMobile = (LinearLayout) bindings[3];
        this.itemMobile.setTag(null);
        this.itemPrivacy = (LinearLayout) bindings[4];
        this.itemPrivacy.setTag(null);
        this.itemBlacklist = (LinearLayout) bindings[5];
        this.itemBlacklist.setTag(null);
        this.itemClearCache = (LinearLayout) bindings[6];
        this.itemClearCache.setTag(null);
        this.cacheSizeText = (TextView) bindings[7];
        this.cacheSizeText.setTag(null);
        this.itemCheckUpdate = (LinearLayout) bindings[8];
        this.itemCheckUpdate.setTag(null);
        this.versionText = (TextView) bindings[9];
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than ORing drops pending single bits. That loses nothing, because every
        // mask in executeBindings contains 2048.
        synchronized (this) {
            // 2048 is the bit that marks every binding as dirty
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts without checking, so a value of the wrong type throws
        // ClassCastException; a null passes the String and listener casts.
        if (BR.signTitle == variableId) {
            setCacheSize((String) variable);
        } else if (BR.onClickRecord == variableId) {
            setOnClickCheckUpdate((View.OnClickListener) variable);
        } else if (BR.onClickRule == variableId) {
            setOnClickMobile((View.OnClickListener) variable);
        } else if (BR.onClickBack == variableId) {
            setOnClickBack((View.OnClickListener) variable);
        } else if (BR.onClickReward == variableId) {
            setOnClickLogout((View.OnClickListener) variable);
        } else if (BR.onClickGrowUp == variableId) {
            setOnClickBlacklist((View.OnClickListener) variable);
        } else if (BR.onClickNovice == variableId) {
            setOnClickPrivacy((View.OnClickListener) variable);
        } else if (BR.signed == variableId) {
            // Needs a non-null Boolean; null fails when it is unboxed for setNotifyEnabled.
            setNotifyEnabled((Boolean) variable);
        } else if (BR.onClickSign == variableId) {
            setOnClickNotify((View.OnClickListener) variable);
        } else if (BR.signSubtitle == variableId) {
            setVersionName((String) variable);
        } else {
            // The last id is tested the other way round: an id matching none of the eleven returns
            // false, and only onClickDaily reaches setOnClickClearCache.
            if (BR.onClickDaily != variableId) {
                return false;
            }
            setOnClickClearCache((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setCacheSize(@Nullable String cacheSize) {
        // The field is written outside the lock; only the bit update is synchronized, and
        // executeBindings reads the value again.
        this.mCacheSize = cacheSize;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // The id notified here is BR.signTitle, the same id setVariable maps to this setter, so
        // observers and setVariable use one id per value.
        notifyPropertyChanged(BR.signTitle);
        super.requestRebind();
    }

    @Override
    public void setOnClickCheckUpdate(@Nullable View.OnClickListener onClickCheckUpdate) {
        this.mOnClickCheckUpdate = onClickCheckUpdate;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.onClickRecord);
        super.requestRebind();
    }

    @Override
    public void setOnClickMobile(@Nullable View.OnClickListener onClickMobile) {
        this.mOnClickMobile = onClickMobile;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.onClickRule);
        super.requestRebind();
    }

    @Override
    public void setOnClickBack(@Nullable View.OnClickListener onClickBack) {
        this.mOnClickBack = onClickBack;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.onClickBack);
        super.requestRebind();
    }

    @Override
    public void setOnClickLogout(@Nullable View.OnClickListener onClickLogout) {
        this.mOnClickLogout = onClickLogout;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.onClickReward);
        super.requestRebind();
    }

    @Override
    public void setOnClickBlacklist(@Nullable View.OnClickListener onClickBlacklist) {
        this.mOnClickBlacklist = onClickBlacklist;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.onClickGrowUp);
        super.requestRebind();
    }

    @Override
    public void setOnClickPrivacy(@Nullable View.OnClickListener onClickPrivacy) {
        this.mOnClickPrivacy = onClickPrivacy;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.onClickNovice);
        super.requestRebind();
    }

    @Override
    public void setNotifyEnabled(boolean notifyEnabled) {
        this.mNotifyEnabled = notifyEnabled;
        synchronized (this) {
            // 128 is bit 7, and executeBindings tests it with mask 2176 = 2048 + 128.
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.signed);
        super.requestRebind();
    }

    @Override
    public void setOnClickNotify(@Nullable View.OnClickListener onClickNotify) {
        this.mOnClickNotify = onClickNotify;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.onClickSign);
        super.requestRebind();
    }

    @Override
    public void setVersionName(@Nullable String versionName) {
        this.mVersionName = versionName;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.signSubtitle);
        super.requestRebind();
    }

    @Override
    public void setOnClickClearCache(@Nullable View.OnClickListener onClickClearCache) {
        this.mOnClickClearCache = onClickClearCache;
        synchronized (this) {
            // executeBindings pairs this bit with the all-dirty bit in mask 3072.
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.onClickDaily);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset happen in one locked block, so a setter called during binding
            // keeps its bit for the next pass.
            this.mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every view in this pass sees the same values.
        String cacheSize = this.mCacheSize;
        View.OnClickListener onClickCheckUpdate = this.mOnClickCheckUpdate;
        View.OnClickListener onClickMobile = this.mOnClickMobile;
        View.OnClickListener onClickBack = this.mOnClickBack;
        View.OnClickListener onClickLogout = this.mOnClickLogout;
        View.OnClickListener onClickBlacklist = this.mOnClickBlacklist;
        View.OnClickListener onClickPrivacy = this.mOnClickPrivacy;
        boolean notifyEnabled = this.mNotifyEnabled;
        View.OnClickListener onClickNotify = this.mOnClickNotify;
        String versionName = this.mVersionName;
        View.OnClickListener onClickClearCache = this.mOnClickClearCache;
        String versionTextValue = null;
        // Each mask is the value's own bit plus 2048. For example, 2049 = 2048 + 1, so the title
        // is rewritten after setCacheSize or after invalidateAll. Likewise 2560 = 2048 + 512 and
        // 3072 = 2048 + 1024.
        long cacheSizeDirty = dirtyFlags & 2049L;
        // Worked case: after setOnClickBack alone, dirtyFlags is 8, so only 8 & 2056 is nonzero
        // and only backButton is updated.
        long onClickCheckUpdateDirty = dirtyFlags & 2050L;
        long onClickMobileDirty = dirtyFlags & 2052L;
        long onClickBackDirty = dirtyFlags & 2056L;
        long onClickLogoutDirty = dirtyFlags & 2064L;
        long onClickBlacklistDirty = dirtyFlags & 2080L;
        long onClickPrivacyDirty = dirtyFlags & 2112L;
        long notifyEnabledDirty = dirtyFlags & 2176L;
        // 2304 = 2048 + 256. The switch's listener and its selected state use separate bits, so
        // changing one does not rewrite the other.
        long onClickNotifyDirty = dirtyFlags & 2304L;
        long versionNameDirty = dirtyFlags & 2560L;
        // Formatted only when the subtitle bit or the all-dirty bit is set. Otherwise the string
        // stays null and is not applied to versionText below.
        if (versionNameDirty != 0) {
            // The version name fills the single argument of the account_format_version_name
            // resource.
            versionTextValue = versionText.getResources().getString(AccountResources.StringRes.account_format_version_name, versionName);
        }
        long onClickClearCacheDirty = dirtyFlags & 3072L;
        if (onClickBackDirty != 0) {
            this.backButton.setOnClickListener(onClickBack);
        }
        if (onClickLogoutDirty != 0) {
            this.logoutText.setOnClickListener(onClickLogout);
        }
        if (onClickNotifyDirty != 0) {
            this.notifySwitch.setOnClickListener(onClickNotify);
        }
        if (notifyEnabledDirty != 0) {
            // setSelected drives the image's selected drawable state, so a selector image can show
            // the switch as on or off.
            this.notifySwitch.setSelected(notifyEnabled);
        }
        if (onClickMobileDirty != 0) {
            this.itemMobile.setOnClickListener(onClickMobile);
        }
        if (onClickPrivacyDirty != 0) {
            this.itemPrivacy.setOnClickListener(onClickPrivacy);
        }
        if (onClickBlacklistDirty != 0) {
            this.itemBlacklist.setOnClickListener(onClickBlacklist);
        }
        if (onClickClearCacheDirty != 0) {
            this.itemClearCache.setOnClickListener(onClickClearCache);
        }
        if (cacheSizeDirty != 0) {
            TextViewBindingAdapter.setText(this.cacheSizeText, cacheSize);
        }
        if (onClickCheckUpdateDirty != 0) {
            this.itemCheckUpdate.setOnClickListener(onClickCheckUpdate);
        }
        if (versionNameDirty != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionTextValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}
