/*
 * Declares the binding for the region picker dialog layout, which shows a province, a city and a
 * district choice. It exposes the UnScrollViewPager as a final field and holds the bindable state:
 * three RegionInfoBean selections, checked flags for city and district, an enabled flag and four
 * click listeners. Getters return the protected fields directly. Each setter is abstract, so the
 * subclass can set that value's dirty bit and schedule a view update. The static inflate and bind
 * overloads all resolve account_dialog_region and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.widget.UnScrollViewPager;

public abstract class AccountRegionDialogBinding extends ViewDataBinding {
    @NonNull
    public final UnScrollViewPager viewPagerRegion;
    @Bindable
    protected View.OnClickListener imageClickListener;
    /**
     * A null province shows the please-select string in the province text. The subclass also
     * observes this bean, so a whole-object change notification from it refreshes the text.
     */
    @Bindable
    protected RegionInfoBean province;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected View.OnClickListener selectClickListener;
    @Bindable
    protected RegionInfoBean city;
    @Bindable
    protected View.OnClickListener provinceClickListener;
    /**
     * Drives both the selected state of the city text and whether the city indicator view is
     * VISIBLE or INVISIBLE.
     */
    @Bindable
    protected boolean cityChecked;
    @Bindable
    protected RegionInfoBean district;
    @Bindable
    protected View.OnClickListener cityClickListener;
    /**
     * Drives the selected state of the district text and the visibility of the district indicator
     * view.
     */
    @Bindable
    protected boolean districtChecked;

    protected AccountRegionDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , UnScrollViewPager viewPagerRegion) {
        super(bindingComponent, root, localFieldCount);
        this.viewPagerRegion = viewPagerRegion;
    }
    public abstract void setImageClickListener(@Nullable View.OnClickListener imageClickListener);

    @Nullable
    public View.OnClickListener getImageClickListener() {
        return imageClickListener;
    }
    /**
     * The subclass moves its change registration to the new bean before storing it, so the old
     * bean's notifications stop reaching this binding.
     */
    public abstract void setProvince(@Nullable RegionInfoBean province);

    @Nullable
    public RegionInfoBean getProvince() {
        return province;
    }
    public abstract void setEnabled(boolean enabled);

    public boolean getEnabled() {
        return enabled;
    }
    public abstract void setSelectClickListener(@Nullable View.OnClickListener selectClickListener);

    @Nullable
    public View.OnClickListener getSelectClickListener() {
        return selectClickListener;
    }
    public abstract void setCity(@Nullable RegionInfoBean city);

    @Nullable
    public RegionInfoBean getCity() {
        return city;
    }
    public abstract void setProvinceClickListener(@Nullable View.OnClickListener provinceClickListener);

    @Nullable
    public View.OnClickListener getProvinceClickListener() {
        return provinceClickListener;
    }
    public abstract void setCityChecked(boolean cityChecked);

    public boolean getCityChecked() {
        return cityChecked;
    }
    public abstract void setDistrict(@Nullable RegionInfoBean district);

    @Nullable
    public RegionInfoBean getDistrict() {
        return district;
    }
    public abstract void setCityClickListener(@Nullable View.OnClickListener cityClickListener);

    @Nullable
    public View.OnClickListener getCityClickListener() {
        return cityClickListener;
    }
    public abstract void setDistrictChecked(boolean districtChecked);

    public boolean getDistrictChecked() {
        return districtChecked;
    }

    @NonNull
    public static AccountRegionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountRegionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends its layout params and the inflated view is left
        // unattached.
        return DataBindingUtil.<AccountRegionDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_region, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccountRegionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountRegionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root, so the inflated view gets no parent layout params.
        return DataBindingUtil.<AccountRegionDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_region, null, false, bindingComponent);
    }
    public static AccountRegionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AccountRegionDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AccountRegionDialogBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_dialog_region);
    }
}
