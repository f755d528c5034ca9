/*
 * Collects a region code, a phone number and an SMS code, asks the view model to send a code and
 * then to change the account's contact phone, and saves the new number locally on success. Both
 * buttons build the same number from the selected region code and the typed digits, dropping the
 * mainland default. The view model's two live data streams drive the rest. A sent code starts a
 * countdown that writes into the layout binding, and a successful change updates the stored login
 * info, sets RESULT_OK and closes. The countdown subscription is kept in a field so that a resend
 * or onDestroy can dispose it.
 */
package cn.alvezo.im.app.account.setting.mobile;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.UpdateMobileBinding;
import cn.alvezo.im.app.account.model.AccountService;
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

@Route(path = "account/activity/updateMobile")
public class UpdateMobileActivity extends BaseActivity {
    private UpdateMobileBinding binding;
    private AccountViewModel viewModel;
    /**
     * Null until the first code is sent, and replaced on each resend.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_update_mobile);
        // The view model is initialised with the library repository and factory before any
        // observer or click handler below uses it.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        initBackButton();
        initSelectCountryButton();
        initSubmitButton();
        initSendCodeButton();
        observeSendCodeResult();
        observeBindResult();

        // The binding's countryCode holds the selected country code, not the phone number. The
        // typed number is read from etMobile.
        binding.setCountryCode(CountryCodeDialog.DEFAULT_COUNTRY_CODE);
    }

    private void initBackButton() {
        binding.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSelectCountryButton() {
        binding.setCountryCodeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each click. Its listener writes the picked code into
                // the binding, which both buttons read when building the number.
                new CountryCodeDialog(UpdateMobileActivity.this)
                        .setOnCodeSelectedListener(new CountryCodeDialog.OnCodeSelectedListener() {
                            @Override
                            public void onCodeSelected(String code) {
                                binding.setCountryCode(code);
                            }
                        })
                        .show();
            }
        });
    }

    private void initSubmitButton() {
        binding.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String regionNumber = binding.getCountryCode();
                // Mainland numbers are sent without a country code
                if (regionNumber.equals(CountryCodeDialog.DEFAULT_COUNTRY_CODE)) {
                    // Replacing the default with a lone "+" makes substring(1) below produce an
                    // empty prefix. For example, "+86" with 12345678901 sends just 12345678901.
                    regionNumber = "+";
                }

                String mobile = binding.etMobile.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    showToast(AccountResources.StringRes.account_please_input_mobile_number);
                    return;
                }

                String code = binding.etCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showToast(AccountResources.StringRes.account_please_input_verification_code);
                    return;
                }

                // The code is rejected when StringUtils.isInvalidLength reports it against a
                // length of 4. This check runs only after the empty case above.
                if (StringUtils.isInvalidLength(code, 4)) {
                    showToast(AccountResources.StringRes.account_please_input_correct_verification_code);
                    return;
                }

                // substring(1) drops the leading "+". For example, "+852" and 91234567 become
                // 85291234567.
                viewModel.changeContactPhone(regionNumber.substring(1) + mobile, code);
            }
        });
    }

    private void initSendCodeButton() {
        binding.setGetCodeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String regionNumber = binding.getCountryCode();
                // Mainland numbers are sent without a country code
                if (regionNumber.equals(CountryCodeDialog.DEFAULT_COUNTRY_CODE)) {
                    regionNumber = "+";
                }

                String mobile = binding.etMobile.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    showToast(AccountResources.StringRes.account_please_input_mobile_number);
                    return;
                }

                // Uses the same region handling as submit, so the SMS code goes to the same number
                // that is later submitted with it.
                viewModel.sendContactPhoneSmsCode(regionNumber.substring(1) + mobile);
            }
        });
    }

    private void observeSendCodeResult() {
        viewModel.getSmsCodeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean emptyBean) {
                // Cancels a countdown still running from an earlier send, so two subscriptions do
                // not both write to the countdown field.
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }

                // Each Integer emitted by the countdown started with 60 is written to the binding
                // as it arrives.
                countdownDisposable = ResourceHelper.countdown(60)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer time) throws Exception {
                                binding.setCountdown(time);
                            }
                        });
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeBindResult() {
        viewModel.getResultLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean emptyBean) {
                AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account")
                        .getProvider();
                // The result's extra field carries the new number. It is written onto the cached
                // login info's user, and the login info is then saved so later reads through the
                // account service return it.
                accountService.getLoginInfo(UpdateMobileActivity.this).user.mobile = emptyBean.extra;
                accountService.saveLoginInfo(UpdateMobileActivity.this, accountService.getLoginInfo(UpdateMobileActivity.this));

                // When this screen was started from the mobile info screen, that screen forwards
                // this result code to its own caller.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showToast(statusInfo.message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so it no longer writes to the binding once the activity is gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
}
