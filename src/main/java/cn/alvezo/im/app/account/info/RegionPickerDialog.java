/*
 * Lets the user pick a region through three RecyclerView pages in a ViewPager, each filled by a
 * RegionListAdapter. The province, city and district choices and the tab-state flags live in the
 * binding, while each adapter keeps its own selected region. Fetches are started through each
 * adapter's RefreshTask, and results come back through view-model LiveData observers that fill the
 * adapters. onCreate has to build the pages before configuring them and register the observers
 * before the first province refresh.
 */
package cn.alvezo.im.app.account.info;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.AccountRegionDialogBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.RegionListBean;
import cn.alvezo.library.resource.config.BaseApplication;
import io.reactivex.disposables.Disposable;

/**
 * Bottom dialog with a three-page ViewPager holding the province, city and district lists. A
 * province click opens its cities, and a city click reports the city and closes the dialog (there
 * is no district level). The lists are filled through the view model's LiveData.
 */
class RegionPickerDialog extends Dialog {

    /**
     * Holds the chosen province, city and district, plus the enabled, cityChecked and
     * districtChecked flags that the page listener sets.
     */
    private AccountRegionDialogBinding binding;

    private OnRegionSetListener listener;

    /**
     * Matched by indexOf (equals) against the loaded province list to preselect a row; if it is
     * null or absent, nothing is preselected.
     */
    private RegionInfoBean initialRegion;

    /**
     * These RecyclerViews are created in code and serve as the ViewPager's three pages.
     */
    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private RecyclerView districtRecycler;

    private RegionListAdapter provinceAdapter;
    private RegionListAdapter cityAdapter;
    private RegionListAdapter districtAdapter;

    /**
     * Created per dialog in onCreate; the refresh tasks and the observers all go through this
     * instance.
     */
    private AccountViewModel viewModel;

    RegionPickerDialog(@NonNull Context context) {
        super(context, AccountResources.style.DialogThemeTransparent_Bottom);
    }

    RegionPickerDialog setInitialRegion(RegionInfoBean region) {
        this.initialRegion = region;
        return this;
    }

    RegionPickerDialog setOnRegionSetListener(OnRegionSetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), AccountResources.layout.account_dialog_region, null, false);
        setContentView(binding.getRoot());

        // The view model must exist before the refresh tasks or observers can use it.
        viewModel = new AccountViewModel().init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        initCloseButton();
        // initViewPager creates the RecyclerViews, so it must run before the init*Recycler calls
        // that configure them.
        initViewPager();
        initSelectButton();

        initProvinceRecycler();
        initProvinceItemClick();
        initProvinceButton();

        initCityRecycler();
        initCityItemClick();
        initCityButton();

        initDistrictRecycler();
        initDistrictItemClick();

        // The observers are attached before the refresh so the province result has a receiver when
        // it arrives.
        observeRegions();
        observeProvinces();
        observeCities();

        // Starts the province load through the province adapter's RefreshTask.
        provinceAdapter.refresh();
    }

    private void initCloseButton() {
        binding.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegionPickerDialog.this.dismiss();
            }
        });
    }

    private void initViewPager() {

        provinceRecycler = new RecyclerView(getContext());
        cityRecycler = new RecyclerView(getContext());
        districtRecycler = new RecyclerView(getContext());

        // A limit of 3 covers all three pages, so none is detached while the user moves between
        // them.
        binding.viewPagerRegion.setOffscreenPageLimit(3);

        binding.viewPagerRegion.setAdapter(new RegionPagerAdapter(provinceRecycler, cityRecycler, districtRecycler));

        binding.viewPagerRegion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 sets enabled and clears both checks, page 1 checks city only, and page 2
                // checks district only.
                if (position == 0) {
                    binding.setEnabled(true);
                    binding.setCityChecked(false);
                    binding.setDistrictChecked(false);
                } else if (position == 1) {
                    binding.setEnabled(false);
                    binding.setCityChecked(true);
                    binding.setDistrictChecked(false);
                } else if (position == 2) {
                    binding.setEnabled(false);
                    binding.setCityChecked(false);
                    binding.setDistrictChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initSelectButton() {
        binding.setSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the province page.
                binding.viewPagerRegion.setCurrentItem(0, true);
            }
        });
    }

    private void initProvinceRecycler() {
        provinceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // A change duration of 0 stops item changes, such as a selection update, from animating.
        provinceRecycler.getItemAnimator().setChangeDuration(0);

        provinceAdapter = new RegionListAdapter();
        provinceAdapter.setRecyclerView(provinceRecycler);
        // execute returns the Disposable of the fetch and finish disposes the object it receives;
        // the data itself arrives through the LiveData observers, not through this return value.
        provinceAdapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return loadProvinces();
            }

            @Override
            public void finish(Object o) {
                dispose((Disposable) o);
            }

            public Disposable loadProvinces() {
                return viewModel.fetchProvinces();
            }

            public void dispose(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initProvinceItemClick() {
        provinceAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder clickableItemHolder) {
                // Stores the province, clears any earlier city and district, and loads its cities.
                binding.setProvince(provinceAdapter.getSelectedRegion());
                binding.setCity(null);
                binding.setDistrict(null);

                // After switching to the city page, the reload runs loadCities with the province
                // that was just selected.
                binding.viewPagerRegion.setCurrentItem(1, true);
                cityAdapter.reload();
            }
        });
    }

    private void initProvinceButton() {
        binding.setProvinceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the city page without changing any stored selection.
                binding.viewPagerRegion.setCurrentItem(1, true);
            }
        });
    }

    private void initCityRecycler() {
        cityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        cityRecycler.getItemAnimator().setChangeDuration(0);

        cityAdapter = new RegionListAdapter();
        cityAdapter.setRecyclerView(cityRecycler);
        cityAdapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return loadCities();
            }

            @Override
            public void finish(Object o) {
                dispose((Disposable) o);
            }

            // Needs a selected province, which a province click provides before it calls
            // cityAdapter.reload.
            public Disposable loadCities() {
                // Cities are requested for the regionId of the selected province.
                return viewModel.fetchCities(provinceAdapter.getSelectedRegion().regionId);
            }

            public void dispose(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initCityItemClick() {
        cityAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder clickableItemHolder) {

                // Stores the city, which ends the selection.
                binding.setCity(cityAdapter.getSelectedRegion());
                finishSelection();
            }
        });
    }

    private void initCityButton() {
        binding.setCityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the district page.
                binding.viewPagerRegion.setCurrentItem(2, true);
            }
        });
    }

    private void initDistrictRecycler() {
        districtRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        districtRecycler.getItemAnimator().setChangeDuration(0);

        districtAdapter = new RegionListAdapter();
        districtAdapter.setRecyclerView(districtRecycler);
        districtAdapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return loadDistricts();
            }

            @Override
            public void finish(Object o) {
                dispose((Disposable) o);
            }

            public Disposable loadDistricts() {
                // 无区级
                return null;
            }

            public void dispose(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initDistrictItemClick() {
        districtAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder clickableItemHolder) {
                // finishSelection reports the city adapter's selection, so the district stored
                // here stays only in the binding.
                binding.setDistrict(districtAdapter.getSelectedRegion());

                finishSelection();
            }
        });
    }

    private void finishSelection() {
        // Reports the city adapter's selected region before dismissing; the listener must be set
        // first because there is no null check.
        listener.onRegionSet(cityAdapter.getSelectedRegion());
        dismiss();
    }

    private void observeRegions() {
        // Region list results fill the province page, and the initial region, if present, is then
        // selected and scrolled into view, e.g. a match at index 4 selects row 4.
        viewModel.getRegionLiveData().observeAlways(new BeanPresenter<RegionListBean>(null) {
            @Override
            protected void onSuccess(RegionListBean o) {

                provinceAdapter.setData(o);
                provinceAdapter.updateStatus(o.status);

                int index = o.regions.indexOf(initialRegion);
                // indexOf returns -1 when the initial region is null or not in the list, so no row
                // is preselected.
                if (index < 0) return;

                provinceAdapter.setSelectedIndex(index);
                provinceRecycler.scrollToPosition(index);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                provinceAdapter.updateStatus(status);
            }

            @Override
            protected void onComplete() {
            }

            @Override
            protected void onStart() {
            }
        });
    }

    private void observeProvinces() {
        // Results from getProvinceLiveData fill the city page.
        viewModel.getProvinceLiveData().observeAlways(new BeanPresenter<RegionListBean>(null) {
            @Override
            protected void onSuccess(RegionListBean o) {
                cityAdapter.setData(o);
                cityAdapter.updateStatus(o.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                cityAdapter.updateStatus(status);
            }

            @Override
            protected void onComplete() {
            }

            @Override
            protected void onStart() {
            }
        });
    }

    private void observeCities() {
        // Results from getCityLiveData fill the district page.
        viewModel.getCityLiveData().observeAlways(new BeanPresenter<RegionListBean>(null) {
            @Override
            protected void onSuccess(RegionListBean o) {
                districtAdapter.setData(o);
                districtAdapter.updateStatus(o.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                districtAdapter.updateStatus(status);
            }

            @Override
            protected void onComplete() {
            }

            @Override
            protected void onStart() {
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, half the screen height, and anchored to the bottom edge.
        lp.width = BaseApplication.screenWidth;
        lp.height = BaseApplication.screenHeight / 2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    interface OnRegionSetListener {
        /**
         * Receives the city adapter's selected region.
         */
        void onRegionSet(RegionInfoBean region);
    }
}
