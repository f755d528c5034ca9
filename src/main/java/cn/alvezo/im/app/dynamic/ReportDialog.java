/*
 * Runs a bottom-aligned report sheet as an activity routed at dynamic/activity/reportDynamic.
 * onCreate reads the userId and dynamicId extras and sets up the view model, and each clicked
 * option sends its tag as the report reason. The report LiveData observer either closes the screen
 * with a confirmation toast or shows the failure and leaves the screen open. onAttachedToWindow
 * sizes the window to the screen width and pins it to the bottom.
 */
package cn.alvezo.im.app.dynamic;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.dynamic.binding.ReportDialogBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.util.StringUtils;

/**
 * 弹框
 */
@Route(path = "dynamic/activity/reportDynamic")
public class ReportDialog extends BaseActivity {
    
    //region Init
    
    private DynamicViewModel viewModel;
    
    private ReportDialogBinding binding;
    
    private String dynamicId,userId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, DynamicResources.LayoutRes.dynamic_dialog_report);
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen closes before the view model or click handlers are set up.
        if (bundle == null) {
            finish();
            return;
        }
        // userId picks the request. When it is empty, reportDynamic reports the dynamic by
        // dynamicId; otherwise reportUser reports the user by userId.
        userId = bundle.getString("userId");
        
        dynamicId = bundle.getString("dynamicId");
        // The view model must exist before bindReportOptions and observeReport run, since both use
        // it.
        viewModel = ViewModelProviders.of(this).get(DynamicViewModel.class).init(
                RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());
        bindReportOptions();
        observeReport();
    }
    
    private void bindReportOptions() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option view must carry its reason as a String tag, or this cast throws. The
                // third argument is always passed as an empty string.
                String reason = (String) view.getTag();
                if(StringUtils.isEmpty(userId))
                viewModel.reportDynamic(dynamicId, reason, "");
                else {
                    viewModel.reportUser(userId, reason, "");
                }
            }
        });
    }
    
    //endregion
    
    
    //region 数据监听
    
    
    private void observeReport() {
        viewModel.getReportLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean data) {
                // finish() only schedules the close, so the toast call after it still runs.
                finish();
                showToast("举报成功");
            }
            
            @Override
            protected void onError(StatusInfo status) {
                // On failure the sheet stays open and another option can be tapped.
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
        // Bottom gravity with the full screen width places the window along the bottom edge; this
        // runs again each time the window is attached.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = BaseApplication.screenWidth;
        window.setAttributes(attributes);
    }
    
    //endregion
}
