/*
 * Runs the final step of password recovery. It takes the mobile number and verified code from the
 * intent, collects a new password twice and asks the account view model to reset it. The checks
 * run in this order: empty, format, then match with the confirmation. The first failure shows a
 * toast and stops. When the reset succeeds, the activity returns RESULT_OK, which also makes
 * ForgetSetMobileActivity finish.
 */
package cn.alvezo.im.app.account.forget;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ForgetSetPasswordBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.util.StringUtils;

@Route(path = "account/activity/forgetSetPassword")
public class ForgetSetPasswordActivity extends BaseActivity {

    private AccountViewModel viewModel;
    private ForgetSetPasswordBinding binding;
    private String mobile;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_forget_set_password);
        Bundle bundleIn = getIntent().getExtras();
        // Mobile and code come only from the extras. Without them both would stay null, so the
        // screen closes instead.
        if (bundleIn == null) {
            finish();
            return;
        }
        mobile = bundleIn.getString("mobile");
        code = bundleIn.getString("code");
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getRouter());
        setupBackButton();
        setupResetButton();
        observeResetResult();
    }

    private void setupBackButton() {
        binding.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupResetButton() {
        binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.etPassword.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    showToast(AccountResources.StringRes.account_please_input_new_password);
                    return;
                }
                if (StringUtils.isInvalidPassword(password)) {
                    showToast(AccountResources.StringRes.account_please_input_correct_login_password);
                    return;
                }
                // Both fields are trimmed before the comparison, so spaces at either end do not
                // cause a mismatch.
                if (StringUtils.isMismatch(password, binding.etConfirmPassword.getText().toString().trim())) {
                    showToast(AccountResources.StringRes.account_two_cipher_inconsistencies);
                    return;
                }
                // The code verified on the previous screen is sent again together with the new
                // password.
                viewModel.resetPassword(mobile, code, password);
            }
        });
    }

    private void observeResetResult() {
        viewModel.getPasswordLiveData().observe(ForgetSetPasswordActivity.this, new BeanPresenter<BasicBean>(ForgetSetPasswordActivity.this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                // Failures here go through showStatusMessage and leave the screen open for another
                // attempt.
                showStatusMessage(status);
            }
        });
    }
}
