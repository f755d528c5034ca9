/*
 * Registers an account from a phone number, SMS code and password. onCreate binds the layout, gets
 * AccountViewModel, wires the click listeners and subscribes to the SMS-code and register
 * LiveData, then asks ShareInstall for wake-up parameters, and the callback fills registerInfo
 * with a channel. The send-code button asks the view model for a code, and a successful reply
 * starts a countdown that is written to the binding. The confirm button validates the input and
 * calls register; a reply with status code 10001 opens the account-info screen for a result, which
 * is then passed back to this activity's caller.
 */
package cn.alvezo.im.app.account.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.RegisterBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.ChannelBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.proxy.ResourceProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;
import com.vendor.sdk.core.VendorSdk;

@Route(path = "account/activity/register")
public class RegisterActivity extends BaseActivity {

    /**
     * Request code for the account-info screen; onActivityResult matches on it to tell that result
     * from any other.
     */
    private static final int REQUEST_PERFECT_INFO = 1;

    private AccountViewModel accountViewModel;

    private RegisterBinding binding;

    /**
     * Current countdown subscription, kept so that a new code request and onDestroy can dispose
     * it.
     */
    private Disposable countDownDisposable;

    /**
     * Channel data parsed in the wake-up callback; it stays null until that callback parses it,
     * and meanwhile register sends an empty channel.
     */
    private ChannelBean registerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.account_activity_register);
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());
        initBackButton();
        initSendCodeButton();
        initRegisterButton();
        initAgreementButton();
        observeSmsCode();
        observeLogin();
        // installCallback is a field initializer, so it is already set when this runs even though
        // it is declared at the end of the class.
        ShareInstall.getInstance().getWakeUpParams(null, installCallback);
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSendCodeButton() {
        binding.setCodeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the checks, so input of only spaces counts as empty.
                String phone = binding.mobileEdit.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showToast(R.string.account_please_input_mobile_number);
                    return;
                }
                if (StringUtils.isInvalidMobile(phone)) {
                    showToast(R.string.account_please_input_correct_mobile_number);
                    return;
                }
                // Only reached once the number passes both checks; the reply comes back through
                // observeSmsCode.
                accountViewModel.sendLoginSmsCode(phone);
            }
        });
    }

    private void initRegisterButton() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run phone, code, then password, and the first failure shows its own
                // message and stops the click.
                String phone = binding.mobileEdit.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showToast(R.string.account_please_input_mobile_number);
                    return;
                }
                if (StringUtils.isInvalidMobile(phone)) {
                    showToast(R.string.account_please_input_correct_mobile_number);
                    return;
                }

                String code = binding.codeEdit.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showToast(R.string.account_please_input_verification_code);
                    return;
                }
                // The code is checked against a length of 4 only after the empty check, so each
                // case gets a separate message.
                if (StringUtils.isInvalidLength(code, 4)) {
                    showToast(R.string.account_please_input_correct_verification_code);
                    return;
                }

                String password = binding.passwordEdit.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    showToast(R.string.account_please_input_login_password);
                    return;
                }
                if (StringUtils.isInvalidPassword(password)) {
                    showToast(R.string.account_please_input_correct_login_password);
                    return;
                }
                // The device id comes from the provider registered under this router path, cast to
                // ResourceProxy, so that path must resolve to such a provider.
                String deviceId = ((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).getDeviceId();
                // If the wake-up callback has not yet parsed channel data, an empty channel is
                // sent instead of null.
                accountViewModel.register(phone, code, password, deviceId, registerInfo != null ? registerInfo.channel : "");
            }
        });

    }

    private void initAgreementButton() {
        binding.setAgreementClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/agreement").navigate(RegisterActivity.this);
            }
        });
    }

    private void observeSmsCode() {
        accountViewModel.getSmsCodeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {

            @Override
            protected void onSuccess(BasicBean result) {
                // Disposing the previous countdown first keeps two timers from writing to the
                // binding when a code is requested again.
                if (countDownDisposable != null) countDownDisposable.dispose();
                // Each value emitted by the countdown started with 60 is written to the binding's
                // countdown property.
                countDownDisposable = ResourceHelper.countdown(60).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer countdown) throws Exception {
                        binding.setCountdown(countdown);
                    }
                });
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeLogin() {
        accountViewModel.getRegisterLiveData().observe(this, new BeanPresenter<LoginBean>(this) {

            // Left empty: the work for a register reply is done in onBean.
            @Override
            protected void onSuccess(LoginBean result) {

            }

            @Override
            protected void onBean(@NonNull LoginBean loginBean) {
                // Only status code 10001 takes this path; any other code goes to the base
                // presenter's handling.
                if (loginBean.status.code == 10001) {
                    // First-login replies are also reported as a registration to both SDKs, the
                    // vendor one with the guid behind a fixed prefix.
                    if (loginBean.isFirstLogin()) {
                        ShareInstall.getInstance().reportRegister();
                        VendorSdk.setRegisterWithAccountID("metoo_" + loginBean.guid);
                    }
                    // The status message is shown even on this path, then the account-info screen
                    // opens with the guid as userId.
                    showFailureMessage(loginBean.status);
                    Router.getInstance().build("account/activity/perfectAccountInfo").withParam("userId", loginBean.guid).navigateForResult(RegisterActivity.this, REQUEST_PERFECT_INFO);
                } else {
                    super.onBean(loginBean);
                }
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for this request finishes the activity; only OK and RESULT_FIRST_USER are
        // forwarded, the latter with its intent, while other codes leave the caller with Android's
        // default RESULT_CANCELED.
        if (requestCode == REQUEST_PERFECT_INFO) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER, data);
            }
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops countdown emissions so they don't reach the binding after the activity is
        // destroyed.
        if (countDownDisposable != null) countDownDisposable.dispose();
    }

    private AppGetWakeUpListener installCallback = new AppGetWakeUpListener() {
        @Override
        public void onGetWakeUpFinish(String data) {
            // The wake-up request is issued again with the application's shared callback before
            // this activity's data is parsed.
            ShareInstall.getInstance().getWakeUpParams(null, BaseApplication.shareInstallCallback);
            // A parse failure is swallowed and registerInfo keeps its previous value, so
            // registration goes on with the channel already held, or an empty one.
            try {
                registerInfo = JsonHelper.getInstance().fromJson(data, ChannelBean.class);
            } catch (Exception ignored) {
            }
        }
    };
}
