/*
 * Runs a bottom-aligned picker activity, routed at dynamic/activity/switchVisibleRange, that
 * changes the visibility range of the item named by the dynamicId extra. The current
 * visibleRangeCode extra is bound to the layout, and a tapped option's Integer tag is sent to
 * updateVisibility. The visibility LiveData observer returns the updated DynamicItemBean to the
 * caller as the dynamicInfo extra with RESULT_OK and then closes. Errors are shown and the picker
 * stays open.
 */
package cn.alvezo.im.app.dynamic;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.dynamic.binding.SwitchVisibleRangeBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;

/**
 * 弹框
 */
@Route(path = "dynamic/activity/switchVisibleRange")
public class SwitchVisibleRangeDialog extends BaseActivity {
    
    //region Init
    
    private DynamicViewModel viewModel;
    
    private SwitchVisibleRangeBinding binding;
    
    private String dynamicId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, DynamicResources.LayoutRes.dynamic_dialog_switch_visible_range);
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen closes before the view model exists, so no handlers are set.
        if (bundle == null) {
            finish();
            return;
        }
        dynamicId = bundle.getString("dynamicId");
        // Bundle.getInt gives 0 when visibleRangeCode is absent, so the layout then receives 0.
        binding.setVisibleRange(bundle.getInt("visibleRangeCode"));
        viewModel = ViewModelProviders.of(this).get(DynamicViewModel.class).init(
                RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());
        bindRangeOptions();
        observeUpdate();
    }
    
    private void bindRangeOptions() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option must carry an Integer tag; a missing or differently typed tag makes
                // this unboxing cast throw.
                int visibleRange = (Integer) view.getTag();
                viewModel.updateVisibility(dynamicId, visibleRange);
            }
        });
    }
    
    //endregion
    
    
    //region 数据监听
    
    private void observeUpdate() {
        viewModel.getVisibilityLiveData().observe(this, new BeanPresenter<DynamicItemBean>(this) {
            @Override
            protected void onSuccess(DynamicItemBean data) {
                // The caller reads the updated item from the dynamicInfo extra of a RESULT_OK
                // result.
                Intent data1 = new Intent();
                data1.putExtra("dynamicInfo", data);
                setResult(android.app.Activity.RESULT_OK, data1);
                finish();
            }
            
            @Override
            protected void onError(StatusInfo status) {
                // On error no result is set and the picker stays open.
                showFailureMessage(status);
            }
        });
    }
    
    //endregion
    
    
    //region 调整样式
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Pins the window to the bottom at BaseApplication.screenWidth; this runs again whenever
        // the window is attached.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = BaseApplication.screenWidth;
        window.setAttributes(attributes);
    }
    
    //endregion
}
