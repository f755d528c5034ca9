/*
 * Collects withdraw account details and submits them with an SMS code for review: an Alipay
 * account with its real name, ID card data and a bound mobile. Each part is edited on its own
 * screen, started for a result. onActivityResult copies the returned values into fields and the
 * binding, then re-checks the submit state. An optional withdrawUserInfo extra prefills the
 * fields, and a pending record puts the screen into a read-only reviewing mode. The view model
 * sends the SMS code and the bind request. Their LiveData observers start a 60-step countdown on a
 * sent code and close the screen with RESULT_OK after a successful submit.
 */
package cn.alvezo.im.app.account.wallet.gold;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.WithdrawInfoBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.WithdrawUserInfoBean;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "account/activity/withdrawInfo")
public class WithdrawInfoActivity extends BaseActivity {

    /**
     * Request codes for the three child screens. onActivityResult dispatches on them and passes
     * any other code to super.
     */
    private static final int REQUEST_ACCOUNT = 1;
    private static final int REQUEST_AUTH = 2;
    private static final int REQUEST_MOBILE = 3;

    private AccountViewModel viewModel;
    /**
     * True while the loaded record is pending review. It blocks the account, auth and mobile
     * screens and locks the submit button.
     */
    private boolean reviewing;
    private String alipayNumber;
    private String realName;
    private String idCardNumber;
    private String idCardPositive;
    /**
     * The two Local fields are filled only from the auth screen's result. They are never read from
     * the bean and never sent to bindWithdrawInfo; they only go back to the auth screen.
     */
    private String idCardPositiveLocal;
    private String idCardReverse;
    private String idCardReverseLocal;
    private String mobile;
    private WithdrawInfoBinding binding;

    /**
     * Subscription of the running SMS countdown, kept so that a resend or onDestroy can stop it.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.account_activity_withdraw_info);
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this);
        viewModel = viewModelProvider.get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        setupBackButton();
        setupHelpButton();
        setupAccountButton();
        setupAuthButton();
        setupMobileButton();
        setupSubmitListeners();
        setupConfirmButton();

        // The observers are registered before the fields are prefilled. updateSubmitState runs
        // last, once every field and the mobile are known.
        observeVerifyCode();
        observeSubmitResult();

        // Without extras, every field stays null and the screen starts empty with reviewing false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            WithdrawUserInfoBean userInfo = bundle.getParcelable("withdrawUserInfo");
            assert userInfo != null;
            alipayNumber = userInfo.alipayId;
            realName = userInfo.name;
            idCardNumber = userInfo.idcardId;
            idCardPositive = userInfo.idcardFace;
            idCardReverse = userInfo.idcardBack;
            binding.setAlipayNumber(userInfo.alipayId);
            // Only the masked name is shown. The full name stays in realName for the child screens
            // and the submit call.
            binding.setRealName(ResourceHelper.maskName(realName));
            reviewing = userInfo.isPending();
        }

        AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
        // The mobile always comes from the account service's login info, both here and after the
        // bind-mobile screen returns.
        mobile = accountService.getLoginInfo(this).user.mobile;
        binding.setMobile(ResourceHelper.maskPhone(mobile));
        updateSubmitState();
    }

    private void setupBackButton() {
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupHelpButton() {
        binding.setOnHelpClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/withdrawHelp").start(WithdrawInfoActivity.this);
            }
        });
    }

    private void setupAccountButton() {
        binding.setOnAccountClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewing) {
                    return;
                }
                Router.getInstance().build("account/activity/withdrawAccount")
                        .with("alipayNumber", alipayNumber)
                        .with("realName", realName)
                        .startForResult(WithdrawInfoActivity.this, REQUEST_ACCOUNT);
            }
        });
    }

    private void setupAuthButton() {
        binding.setOnAuthClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewing) {
                    return;
                }
                // The auth screen receives realName, so an Alipay account with its name must be
                // bound first.
                if (alipayNumber == null || realName == null) {
                    showToast("请先绑定支付宝账号");
                    return;
                }
                Router.getInstance().build("account/activity/withdrawAuth")
                        .with("realName", realName)
                        .with("idCardPositive", idCardPositive)
                        .with("idCardPositiveLocal", idCardPositiveLocal)
                        .with("idCardReverse", idCardReverse)
                        .with("idCardReverseLocal", idCardReverseLocal)
                        .startForResult(WithdrawInfoActivity.this, REQUEST_AUTH);
            }
        });
    }

    private void setupMobileButton() {
        binding.setOnMobileClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewing) {
                    return;
                }
                Router.getInstance().build("account/activity/updateMobile")
                        .startForResult(WithdrawInfoActivity.this, REQUEST_MOBILE);
            }
        });
    }

    private void setupSubmitListeners() {
        binding.setOnGetCodeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bound mobile there is no number to send the code to.
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请先绑定手机号码");
                    return;
                }
                // The result arrives in observeVerifyCode, which starts the countdown only on
                // success.
                viewModel.sendBindWithdrawSmsCode();
            }
        });

        // etCode holds the verification code on this screen. Each edit re-evaluates whether
        // submit is enabled.
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    private void setupConfirmButton() {
        binding.setOnSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks follow the order of the form, so the first missing item is the one
                // reported. Mobile is checked here although updateSubmitState does not require it.
                if (StringUtils.isEmpty(alipayNumber)) {
                    showToast("请绑定支付宝账号");
                    return;
                }
                if (StringUtils.isEmpty(idCardNumber)) {
                    showToast("请进行实名认证");
                    return;
                }
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请绑定手机号码");
                    return;
                }
                // The code is trimmed here, while updateSubmitState counts the untrimmed length.
                // It is final so the dialog callback can capture it.
                final String code = binding.etCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // The request goes out only after the user confirms. Cancel sits in the positive
                // slot and confirm in the negative one.
                new AlertDialog(WithdrawInfoActivity.this)
                        .setTitleText("确定提交审核？")
                        .setPositiveButtonRes(R.string.cancel, null)
                        .setNegativeButtonRes(R.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The outcome is handled by observeSubmitResult.
                                viewModel.bindWithdrawInfo(alipayNumber, realName, idCardNumber, idCardPositive, idCardReverse, code);
                            }
                        })
                        .show();
            }
        });
    }

    private void updateSubmitState() {
        // Reviewing overrides the fields: the code input is hidden, and the button shows the
        // pending label and stays disabled whatever the fields hold.
        if (reviewing) {
            binding.setCodeHidden(true);
            binding.tvSubmit.setText("审核中");
            binding.tvSubmit.setEnabled(false);
            return;
        }
        // For example, with Alipay and ID number set, a code of "123" keeps the button disabled
        // and a fourth character enables it. A fifth character disables it again, since the length
        // must be exactly 4.
        boolean enabled = StringUtils.isNotEmpty(alipayNumber)
                && StringUtils.isNotEmpty(idCardNumber)
                && binding.etCode.length() == 4;
        binding.setSubmitEnabled(enabled);
    }

    private void observeVerifyCode() {
        viewModel.getBindWithdrawSmsCodeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                // Disposing the previous countdown first means a resend within the 60 steps
                // restarts the timer instead of running two timers that both write to the binding.
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }
                // Each remaining value emitted by countdown(60) is pushed into the binding as it
                // arrives.
                countdownDisposable = ResourceHelper.countdown(60).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer remain) throws Exception {
                        binding.setCountdown(remain);
                    }
                });
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showStatusMessage(statusInfo);
            }
        });
    }

    private void observeSubmitResult() {
        viewModel.getBindWithdrawInfoLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                // Sets RESULT_OK for a caller that started this screen for a result, then closes
                // it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showStatusMessage(statusInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ACCOUNT) {
            if (resultCode == RESULT_OK) {
                // A successful account screen returns both the account and its real name. A
                // cancelled one leaves the fields untouched.
                alipayNumber = data.getStringExtra("alipayNumber");
                realName = data.getStringExtra("realName");
                binding.setAlipayNumber(alipayNumber);
                binding.setRealName(ResourceHelper.maskName(realName));
                updateSubmitState();
            }
        } else if (requestCode == REQUEST_AUTH) {
            if (resultCode == RESULT_OK) {
                // The auth screen returns the ID number and both image pairs, server and Local.
                // realName is not returned, so the masked name is rebuilt from the value already
                // held.
                idCardNumber = data.getStringExtra("idCardNumber");
                idCardPositive = data.getStringExtra("idCardPositive");
                idCardPositiveLocal = data.getStringExtra("idCardPositiveLocal");
                idCardReverse = data.getStringExtra("idCardReverse");
                idCardReverseLocal = data.getStringExtra("idCardReverseLocal");
                binding.setRealName(ResourceHelper.maskName(realName));
                updateSubmitState();
            }
        } else if (requestCode == REQUEST_MOBILE) {
            if (resultCode == RESULT_OK) {
                AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
                // The new number is read again from login info rather than from data, so this
                // branch does not use the result intent.
                mobile = accountService.getLoginInfo(this).user.mobile;
                binding.setMobile(ResourceHelper.maskPhone(mobile));
                updateSubmitState();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer write to the binding after the screen is
        // destroyed.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
}
