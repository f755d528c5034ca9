/*
 * Implements the region dialog binding. It maps eleven views out of the inflated layout, records
 * each changed bindable as a bit in dirtyFlags, and in executeBindings writes only the views whose
 * inputs changed. For each of province, city and district, a TextView shows the bean's regionName,
 * or the please-select string when the bean is null, and a row view gets that level's click
 * listener. City and district also set their text's selected state and an indicator view's
 * visibility from their checked flags. The three beans are observed through slots 0 to 2, so a
 * whole-object notification from a bean sets its bit and triggers another pass.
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
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.widget.UnScrollViewPager;

public class AccountRegionDialogBindingImpl extends AccountRegionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the view pager found by this id into slot 10. Slots 0 to 9 are filled from the
        // tagged views that the constructor casts below.
        sViewsWithIds.put(AccountResources.IdRes.viewPagerRegion, 10);
    }
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final ImageView boundView1;
    @NonNull
    private final LinearLayout boundView2;
    @NonNull
    private final TextView boundView3;
    @NonNull
    private final LinearLayout boundView4;
    @NonNull
    private final TextView boundView5;
    @NonNull
    private final View boundView6;
    @NonNull
    private final LinearLayout boundView7;
    @NonNull
    private final TextView boundView8;
    @NonNull
    private final View boundView9;

    public AccountRegionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private AccountRegionDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of observed local fields. It matches the indexes 0, 1 and 2 that
        // updateRegistration uses for province, city and district.
        super(bindingComponent, view, 3
            , (UnScrollViewPager) bindings[10]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (View) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (LinearLayout) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (TextView) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (View) bindings[9];
        this.boundView9.setTag(null);
        setRootTag(view);
        // Every view update in executeBindings tests a mask that includes bit 10, so this first
        // invalidation writes every bound view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 10 alone. That is enough because each update
                // branch tests its own bit together with 0x400.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.province == variableId) {
            setProvince((cn.alvezo.library.repository.bean.RegionInfoBean) variable);
        }
        else if (BR.provinceClickListener == variableId) {
            setProvinceClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.enabled == variableId) {
            // Unboxes the Object, so passing null here throws NullPointerException; the
            // cityChecked and districtChecked branches behave the same way.
            setEnabled((boolean) variable);
        }
        else if (BR.cityClickListener == variableId) {
            setCityClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selectClickListener == variableId) {
            setSelectClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.city == variableId) {
            setCity((cn.alvezo.library.repository.bean.RegionInfoBean) variable);
        }
        else if (BR.districtChecked == variableId) {
            setDistrictChecked((boolean) variable);
        }
        else if (BR.cityChecked == variableId) {
            setCityChecked((boolean) variable);
        }
        else if (BR.district == variableId) {
            setDistrict((cn.alvezo.library.repository.bean.RegionInfoBean) variable);
        }
        else if (BR.imageClickListener == variableId) {
            setImageClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvince(@Nullable RegionInfoBean Province) {
        // Moves the change listener from the previous province bean to this one in slot 0 before
        // the field is replaced. A null bean leaves the slot unobserved.
        updateRegistration(0, Province);
        this.province = Province;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.province);
        // notifyPropertyChanged informs outside observers of this binding. requestRebind schedules
        // the pass that actually updates the views.
        super.requestRebind();
    }
    @Override
    public void setProvinceClickListener(@Nullable View.OnClickListener ProvinceClickListener) {
        this.provinceClickListener = ProvinceClickListener;
        synchronized(this) {
            // Bit 3 is read only by the province row's listener update at the 0x408 test.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.provinceClickListener);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
    }
    @Override
    public void setCityClickListener(@Nullable View.OnClickListener CityClickListener) {
        this.cityClickListener = CityClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cityClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelectClickListener(@Nullable View.OnClickListener SelectClickListener) {
        this.selectClickListener = SelectClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.selectClickListener);
        super.requestRebind();
    }
    @Override
    public void setCity(@Nullable RegionInfoBean City) {
        // Slot 1 holds the city bean, and its change callback sets bit 1, the same bit this setter
        // sets.
        updateRegistration(1, City);
        this.city = City;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.city);
        super.requestRebind();
    }
    @Override
    public void setDistrictChecked(boolean DistrictChecked) {
        this.districtChecked = DistrictChecked;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.districtChecked);
        super.requestRebind();
    }
    @Override
    public void setCityChecked(boolean CityChecked) {
        this.cityChecked = CityChecked;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.cityChecked);
        super.requestRebind();
    }
    @Override
    public void setDistrict(@Nullable RegionInfoBean District) {
        updateRegistration(2, District);
        this.district = District;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.district);
        super.requestRebind();
    }
    @Override
    public void setImageClickListener(@Nullable View.OnClickListener ImageClickListener) {
        this.imageClickListener = ImageClickListener;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.imageClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration, so each bean's
                // notifications reach its own handler. Any other slot reports no change.
                return onChangeProvince((RegionInfoBean) object, fieldId);
            case 1 :
                return onChangeCity((RegionInfoBean) object, fieldId);
            case 2 :
                return onChangeDistrict((RegionInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProvince(RegionInfoBean object, int fieldId) {
        // Only a whole-object notification (BR._all) marks the province dirty. A notification for
        // a single property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                // Returning true tells ViewDataBinding that the binding is dirty, so it schedules
                // another pass.
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCity(RegionInfoBean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDistrict(RegionInfoBean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter running during the pass
            // sets its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.alvezo.library.repository.bean.RegionInfoBean province = this.province;
        android.view.View.OnClickListener provinceClickListener = this.provinceClickListener;
        android.view.View.OnClickListener cityClickListener = this.cityClickListener;
        android.view.View.OnClickListener selectClickListener = this.selectClickListener;
        cn.alvezo.library.repository.bean.RegionInfoBean city = this.city;
        boolean districtChecked = this.districtChecked;
        boolean cityChecked = this.cityChecked;
        cn.alvezo.library.repository.bean.RegionInfoBean district = this.district;
        android.view.View.OnClickListener imageClickListener = this.imageClickListener;

        boolean provinceIsNull = false;
        java.lang.String provinceRegionName = null;
        java.lang.String provinceCom = null;
        boolean cityIsNull = false;
        java.lang.String cityRegionName = null;
        java.lang.String cityCom = null;
        boolean districtIsNull = false;
        java.lang.String districtRegionName = null;
        java.lang.String districtCom = null;
        // Both visibilities start at 0, which is View.VISIBLE. They are only written to views
        // inside the same branches that compute them.
        int boundView6Visibility = 0;
        int boundView9Visibility = 0;

        // Runs when the province changed (bit 0) or everything was invalidated (bit 10). It
        // records bit 16 for a null province, or bit 15 otherwise, to steer the later steps.
        // Example: setting a non-null province after a pass gives 0x1, which meets 0x401 and adds
        // 0x8000, so regionName is read below.
        if ((dirtyFlags & 0x401L) != 0) {
                provinceIsNull = province == null;
            if((dirtyFlags & 0x401L) != 0) {
                if(provinceIsNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Same pattern for city: bit 12 marks a null city, and bit 11 marks a city whose
        // regionName must be read.
        if ((dirtyFlags & 0x402L) != 0) {
                cityIsNull = city == null;
            if((dirtyFlags & 0x402L) != 0) {
                if(cityIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // A districtChecked change (bit 7) or a full invalidation picks the indicator's
        // visibility. INVISIBLE keeps the view's space in the layout, so the row does not shift
        // when the flag toggles.
        if ((dirtyFlags & 0x480L) != 0) {
            if((dirtyFlags & 0x480L) != 0) {
                if(districtChecked) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                if(districtChecked) {
                    boundView9Visibility = View.VISIBLE;
                }
                else {
                    boundView9Visibility = View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x500L) != 0) {
            if((dirtyFlags & 0x500L) != 0) {
                if(cityChecked) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                if(cityChecked) {
                    boundView6Visibility = View.VISIBLE;
                }
                else {
                    boundView6Visibility = View.INVISIBLE;
                }
        }
        // Bit 18 marks a null district, and bit 17 marks one whose regionName is read.
        if ((dirtyFlags & 0x404L) != 0) {
                districtIsNull = district == null;
            if((dirtyFlags & 0x404L) != 0) {
                if(districtIsNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if(city != null) {
                    // read City.regionName
                    cityRegionName = city.regionName;
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                if(district != null) {
                    // read District.regionName
                    districtRegionName = district.regionName;
                }
        }
        // Runs only when the non-null branch bit was set above, and the null check guards that
        // same case again.
        if ((dirtyFlags & 0x8000L) != 0) {
                if(province != null) {
                    // read Province.regionName
                    provinceRegionName = province.regionName;
                }
        }
        if ((dirtyFlags & 0x402L) != 0) {
                if(cityIsNull) {
                    // A null city shows the please-select string, read from the city TextView's
                    // resources. A non-null city shows its regionName as it is.
                    cityCom = boundView5.getResources().getString(AccountResources.StringRes.account_please_select);
                }
                else {
                    cityCom = cityRegionName;
                }
        }
        if ((dirtyFlags & 0x401L) != 0) {
                if(provinceIsNull) {
                    provinceCom = boundView3.getResources().getString(AccountResources.StringRes.account_please_select);
                }
                else {
                    provinceCom = provinceRegionName;
                }
        }
        if ((dirtyFlags & 0x404L) != 0) {
                if(districtIsNull) {
                    districtCom = boundView8.getResources().getString(AccountResources.StringRes.account_please_select);
                }
                else {
                    districtCom = districtRegionName;
                }
        }
        // 0x600 is bit 9 (imageClickListener) or bit 10, so the ImageView's listener is reset only
        // in those cases.
        if ((dirtyFlags & 0x600L) != 0) {

            this.boundView1.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // The select row at boundView2 receives selectClickListener when bit 6 or bit 10 is
            // set.
            this.boundView2.setOnClickListener(selectClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            TextViewBindingAdapter.setText(this.boundView3, provinceCom);
        }
        // Tested against bit 10 alone, so the province text is marked selected only on a full
        // invalidation. No setter clears it afterwards.
        if ((dirtyFlags & 0x400L) != 0) {

            this.boundView3.setSelected(true);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // Clicks on the province row go to provinceClickListener, and the listener is
            // reapplied on bit 3 or bit 10.
            this.boundView4.setOnClickListener(provinceClickListener);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            TextViewBindingAdapter.setText(this.boundView5, cityCom);
        }
        // The city text's selected state and its indicator's visibility change together, both from
        // the same cityChecked value.
        if ((dirtyFlags & 0x500L) != 0) {

            this.boundView5.setSelected(cityChecked);
            this.boundView6.setVisibility(boundView6Visibility);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // The city row at boundView7 receives cityClickListener when bit 5 or bit 10 is set.
            this.boundView7.setOnClickListener(cityClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            TextViewBindingAdapter.setText(this.boundView8, districtCom);
        }
        // Same pairing for district: the text's selected state and the indicator at boundView9
        // change together.
        if ((dirtyFlags & 0x480L) != 0) {

            this.boundView8.setSelected(districtChecked);
            this.boundView9.setVisibility(boundView9Visibility);
        }
    }
    // dirty flag: bits 0-2 province, city, district; bit 3 provinceClickListener; bit 5 cityClickListener;
    // bit 6 selectClickListener; bit 7 districtChecked; bit 8 cityChecked; bit 9 imageClickListener; bit 10 invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;
}
