/*
 * Runs the first step of password recovery: the user enters a mobile number, requests an SMS code
 * and submits it for verification. The send button checks the number and asks the account view
 * model for a code. A successful send starts a 60-step countdown whose values are bound to the
 * layout. The next button checks the number and the code and asks the view model to verify them.
 * On success the activity opens the set-password screen with both values. When that screen returns
 * RESULT_OK, this one passes RESULT_OK back and closes. The countdown subscription is kept in a
 * field so that a resend or onDestroy can dispose it.
 */
package cn.alvezo.im.app.account.forget;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ForgetSetMobileBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.util.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "account/activity/forgetSetMobile")
public class ForgetSetMobileActivity extends BaseActivity {

    private static final int REQUEST_CODE = 1;

    private AccountViewModel viewModel;
    private ForgetSetMobileBinding binding;
    private Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_forget_set_mobile);
        viewModel = ViewModelProviders.of(ForgetSetMobileActivity.this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getRouter());
        setupBackButton();
        setupSendCodeButton();
        setupNextButton();
        observeCodeSent();
        observeVerifySuccess();
        // Extras are optional here. Without them the mobile field stays empty and the screen stays
        // open.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String mobileInput = bundle.getString("mobile");
        binding.mobileInput.setText(mobileInput);
    }

    private void setupBackButton() {
        binding.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupSendCodeButton() {
        binding.setGetCodeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked before format so each case gets its own message. A failed
                // check returns without calling the view model.
                String mobileInput = binding.mobileInput.getText().toString().trim();
                if (StringUtils.isEmpty(mobileInput)) {
                    showToast(AccountResources.StringRes.account_please_input_mobile_number);
                    return;
                }
                if (StringUtils.isInvalidMobile(mobileInput)) {
                    showToast(AccountResources.StringRes.account_please_input_correct_mobile_number);
                    return;
                }
                viewModel.sendForgetPasswordSmsCode(mobileInput);
            }
        });
    }

    private void setupNextButton() {
        binding.setNextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileInput = binding.mobileInput.getText().toString().trim();
                if (StringUtils.isEmpty(mobileInput)) {
                    showToast(AccountResources.StringRes.account_please_input_mobile_number);
                    return;
                }
                if (StringUtils.isInvalidMobile(mobileInput)) {
                    showToast(AccountResources.StringRes.account_please_input_correct_mobile_number);
                    return;
                }
                // The mobile is checked again because it may have been edited after the code was
                // sent.
                String codeInput = binding.codeInput.getText().toString().trim();
                if (StringUtils.isEmpty(codeInput)) {
                    showToast(AccountResources.StringRes.account_please_input_verification_code);
                    return;
                }
                // The code is checked against a length of 4 before any request is made.
                if (StringUtils.isInvalidLength(codeInput, 4)) {
                    showToast(AccountResources.StringRes.account_please_input_correct_verification_code);
                    return;
                }
                viewModel.verifyResetCode(mobileInput, codeInput);
            }
        });
    }

    private void observeCodeSent() {
        viewModel.getSmsCodeLiveData().observe(ForgetSetMobileActivity.this, new BeanPresenter<BasicBean>(ForgetSetMobileActivity.this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // A resend while a countdown is running disposes the old one first, so only one
                // subscription writes the count at a time.
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }
                countdownDisposable = ResourceHelper.countdown(60)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer count) throws Exception {
                                binding.setCount(count);
                            }
                        });

            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeVerifySuccess() {
        viewModel.getVerifyCodeLiveData().observe(ForgetSetMobileActivity.this, new BeanPresenter<BasicBean>(ForgetSetMobileActivity.this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // Both values are read from the fields again when the verification result arrives,
                // so the text shown at that moment is what gets passed on.
                String mobileInput = binding.mobileInput.getText().toString().trim();
                String codeInput = binding.codeInput.getText().toString().trim();
                Router.getInstance()
                        .route("account/activity/forgetSetPassword")
                        .withString("mobile", mobileInput)
                        .withString("code", codeInput)
                        .navigateForResult(ForgetSetMobileActivity.this, REQUEST_CODE);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops countdown ticks from reaching the binding after the activity is
        // gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // A cancelled or failed reset leaves this screen open so the user can try again. The
            // request code is consumed either way.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
