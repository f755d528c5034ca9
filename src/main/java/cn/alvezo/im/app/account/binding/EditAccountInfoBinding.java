/*
 * Declares the data-binding contract for the account_activity_edit_account_info layout. It holds
 * fourteen bindable variables with their getters and abstract setters, plus the refreshLayout
 * view. The static inflate overloads build the layout through DataBindingUtil, and the bind
 * overloads attach to a view already inflated from that layout. Callers change the screen only
 * through the setters, which a subclass implements so that each one marks its views for rewriting.
 * The protected fields only hold the last values set.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;

/**
 * Subclasses must implement every setter. This base class only stores values and returns them, so
 * assigning a protected field directly updates no view.
 */
public abstract class EditAccountInfoBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener avatarClickListener;
    /**
     * The implementation registers this object for change notifications, and its filename becomes
     * the picture URL of the avatar view.
     */
    @android.databinding.Bindable
    protected UploadAvatarInfoBean avatar;
    @android.databinding.Bindable
    protected View.OnClickListener nicknameClickListener;
    @android.databinding.Bindable
    protected String detailText;
    @android.databinding.Bindable
    protected View.OnClickListener birthdayClickListener;
    /**
     * This is a primitive, so getUserId returns 0 until setUserId runs. The implementation turns
     * it into text through AccountUtil.getAge.
     */
    @android.databinding.Bindable
    protected long userId;
    @android.databinding.Bindable
    protected View.OnClickListener regionRowClickListener;
    /**
     * The implementation shows its regionName in a row; a null region leaves that text null.
     */
    @android.databinding.Bindable
    protected RegionInfoBean region;
    @android.databinding.Bindable
    protected View.OnClickListener genderClickListener;
    /**
     * This is a primitive, so it defaults to 0 until setGender runs. The implementation turns it
     * into text through AccountUtil.getGenderText.
     */
    @android.databinding.Bindable
    protected int gender;
    @android.databinding.Bindable
    protected View.OnClickListener mottoClickListener;
    @android.databinding.Bindable
    protected String nickname;
    @android.databinding.Bindable
    protected View.OnClickListener saveClickListener;
    /**
     * Filled from the view found by the refreshLayoutContent id rather than by a binding
     * expression, and fixed after construction.
     */
    @android.support.annotation.NonNull
    public final RefreshLayout refreshLayout;

    /**
     * localFieldCount is the number of observable slots the subclass tracks.
     * EditAccountInfoBindingImpl passes 2, for region and avatar.
     */
    protected EditAccountInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    @android.support.annotation.Nullable
    public UploadAvatarInfoBean getAvatar() {
        return avatar;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getNicknameClickListener() {
        return nicknameClickListener;
    }

    @android.support.annotation.Nullable
    public String getDetailText() {
        return detailText;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getBirthdayClickListener() {
        return birthdayClickListener;
    }

    public long getUserId() {
        return userId;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getRegionRowClickListener() {
        return regionRowClickListener;
    }

    @android.support.annotation.Nullable
    public RegionInfoBean getRegion() {
        return region;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getGenderClickListener() {
        return genderClickListener;
    }

    public int getGender() {
        return gender;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getMottoClickListener() {
        return mottoClickListener;
    }

    @android.support.annotation.Nullable
    public String getNickname() {
        return nickname;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getSaveClickListener() {
        return saveClickListener;
    }

    /**
     * Each setter below is implemented to store the value, set its dirty bit and request a rebind.
     * Views change on the following executeBindings pass, not inside the call.
     */
    public abstract void setUserId(long userId);

    public abstract void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener);

    public abstract void setRegion(@android.support.annotation.Nullable RegionInfoBean region);

    public abstract void setAvatar(@android.support.annotation.Nullable UploadAvatarInfoBean avatar);

    public abstract void setDetailText(@android.support.annotation.Nullable String detailText);

    public abstract void setAvatarClickListener(@android.support.annotation.Nullable View.OnClickListener avatarClickListener);

    public abstract void setNickname(@android.support.annotation.Nullable String nickname);

    public abstract void setNicknameClickListener(@android.support.annotation.Nullable View.OnClickListener nicknameClickListener);

    public abstract void setGender(int gender);

    public abstract void setBirthdayClickListener(@android.support.annotation.Nullable View.OnClickListener birthdayClickListener);

    public abstract void setRegionRowClickListener(@android.support.annotation.Nullable View.OnClickListener regionRowClickListener);

    public abstract void setGenderClickListener(@android.support.annotation.Nullable View.OnClickListener genderClickListener);

    public abstract void setMottoClickListener(@android.support.annotation.Nullable View.OnClickListener mottoClickListener);

    public abstract void setSaveClickListener(@android.support.annotation.Nullable View.OnClickListener saveClickListener);

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil. Pass a component through the
     * next overload to supply other binding adapters.
     */
    @android.support.annotation.NonNull
    public static EditAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EditAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id resolving to a binding of this type; any other mapping
        // throws ClassCastException here.
        return (EditAccountInfoBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_account_info, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static EditAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @android.support.annotation.NonNull
    public static EditAccountInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (EditAccountInfoBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_account_info, null, false, bindingComponent);
    }

    /**
     * Used for a view already inflated from this layout; no inflation happens here.
     */
    public static EditAccountInfoBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditAccountInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (EditAccountInfoBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_edit_account_info);
    }
}
