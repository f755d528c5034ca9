/*
 * Shows the mobile number bound to the logged-in account and sends the user to the update screen,
 * either by a button or automatically when no number is bound. The number is read from the account
 * service provider on creation and again each time the update screen returns, so the display
 * follows whatever that screen saved. The update screen's result code is passed on as this
 * activity's own result.
 */
package cn.alvezo.im.app.account.setting.mobile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ActivityMobileInfoBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.util.StringUtils;

@Route(path = "account/activity/mobileInfo")
public class MobileInfoActivity extends BaseActivity {
    /**
     * One request code serves both launches of the update screen and is matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_UPDATE_MOBILE = 1;

    private ActivityMobileInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_mobile_info);

        initBackButton();
        initChangeMobileButton();

        // Reads the number from the current login info. An empty value is handled by the check
        // below.
        AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
        String mobile = accountService.getLoginInfo(this).user.mobile;
        binding.setMobile(mobile);

        // Returning here on recreation keeps the automatic launch below to the first creation, so
        // the update screen does not reopen each time the activity is rebuilt.
        if (savedInstanceState != null) {
            return;
        }

        // No mobile bound yet: go straight to binding one
        if (StringUtils.isEmpty(mobile)) {
            Router.getInstance().build("account/activity/updateMobile").navigate(this, REQUEST_CODE_UPDATE_MOBILE);
        }
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initChangeMobileButton() {
        binding.setChangeMobileClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/updateMobile").navigate(MobileInfoActivity.this, REQUEST_CODE_UPDATE_MOBILE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_UPDATE_MOBILE) {
            // Forwards whatever result the update screen gave, for example RESULT_OK after a
            // successful bind, to this activity's caller.
            setResult(resultCode);

            AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
            String mobile = accountService.getLoginInfo(this).user.mobile;
            binding.setMobile(mobile);

            // If there is still no number after returning, for example because the user backed out
            // without binding, this screen has nothing to show and closes.
            if (StringUtils.isEmpty(mobile)) {
                finish();
            }

            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
