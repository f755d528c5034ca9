/*
 * Withdrawal form. The caller passes the user's withdrawal info and gold info as Intent extras,
 * and the screen shows the payout account, a masked name and a masked phone, then collects an
 * amount and an SMS code. Text watchers on both fields keep the amount at or below the
 * withdrawable balance. They enable submit only when the code has 4 characters and the amount is a
 * positive integer. Submitting checks the minimum, asks for confirmation in a dialog and then
 * calls alipayWithdraw. SMS code and withdrawal results come back through two LiveData observers,
 * and a countdown subscription held in a field shows the wait after a code is sent.
 */
package cn.alvezo.im.app.account.wallet.withdraw;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ActivityWithdrawBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.WithdrawUserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "account/activity/withdraw")
public class WithdrawActivity extends BaseActivity {
    private ActivityWithdrawBinding binding;
    private AccountViewModel viewModel;
    /**
     * Set from the extras in onCreate. The amount watcher, the withdraw-all button and the submit
     * handler all read it, so all three depend on the extra being present.
     */
    private UserGoldInfoBean goldInfo;
    /**
     * Current countdown subscription, or null before any code has been sent successfully.
     */
    private Disposable countdownDisposable;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_withdraw);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes before the view model is
        // set up.
        if(bundle == null) {
            finish();
            return;
        }
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // Listeners are attached before goldInfo is read from the bundle. They only read it when
        // the user acts, and by then onCreate has finished.
        initBackButton();
        initHelpButton();
        initInputListeners();
        initAmountInput();
        initWithdrawButton();

        observeCode();
        observeWithdrawResult();

        WithdrawUserInfoBean info = bundle.getParcelable("withdrawUserInfo");
        goldInfo = bundle.getParcelable("goldInfo");
        // Both extras must be present: info and goldInfo are dereferenced below without a null
        // check.
        assert info != null;

        binding.setAlipayAccount(info.alipayId);
        binding.setRealName(ResourceHelper.maskName(info.name));

        // The phone number comes from the login info of the account service looked up through the
        // router, not from the extras.
        AccountService service = (AccountService) Router.getInstance()
                .build("account/provider/account").getService();

        binding.setMobile(ResourceHelper.maskPhone(service.getLoginInfo(this).user.mobile));

        // The hint shows the withdrawable amount as formatted by getWithdrawRmbPlain; setting a
        // hint does not fire the text watchers.
        binding.etAmount.setHint(getString(AccountResources.StringRes.account_format_can_withdraw_amount, goldInfo.getWithdrawRmbPlain()));

        // Sets the button state once before the user changes either field.
        updateSubmitButton();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHelpButton() {
        binding.setHelpClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Router.getInstance().build("account/activity/withdrawHelp")
                        .navigate(WithdrawActivity.this);
            }
        });
    }

    private void initInputListeners() {
        binding.setGetCodeClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This only sends the request; the countdown starts when observeCode receives a
                // success.
                viewModel.sendWithdrawSmsCode();
            }
        });

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-checks the submit rule whenever the code field changes.
            @Override public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    private void initAmountInput() {
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // An empty field skips the cap and only re-checks the button.
                if(s.length() > 0) {
                    // Non-numeric text, or a number too large for int, throws
                    // NumberFormatException. The exception is swallowed, so that text is left
                    // uncapped.
                    try {
                        // Cap the entered amount at the withdrawable balance
                        if(Integer.parseInt(s.toString()) > goldInfo.getWithdrawRmb()) {
                            // setText fires this watcher again with the replaced text. That text
                            // either no longer exceeds the balance or fails to parse, so the
                            // recursion stops after one round. With a balance of 50, typing 500 is
                            // replaced by the plain balance text.
                            binding.etAmount.setText(goldInfo.getWithdrawRmbPlain());
                            // Posting delays the cursor move until after the current text-change
                            // callback, so the cursor lands at the end of the new text.
                            binding.etAmount.post(new Runnable() {
                                @Override public void run() {
                                    binding.etAmount.setSelection(binding.etAmount.length());
                                }
                            });
                        }
                    } catch (Exception ignore) {
                    }
                }
                updateSubmitButton();
            }
        });

        binding.setWithdrawAllClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Fills in the full withdrawable amount; the amount watcher then runs and updates
                // the submit button.
                binding.etAmount.setText(goldInfo.getWithdrawRmbPlain());
                binding.etAmount.post(new Runnable() {
                    @Override public void run() {
                        binding.etAmount.setSelection(binding.etAmount.length());
                    }
                });
            }
        });
    }

    private void initWithdrawButton() {
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                final String code = binding.etCode.getText().toString().trim();
                String amountText = binding.etAmount.getText().toString().trim();
                // convertAmount turns the entered text into the int that is compared with
                // withdrawLeastGold and later sent in the request.
                final int amount = goldInfo.convertAmount(amountText);

                // Below the minimum, a toast is shown and no dialog opens.
                if(amount < goldInfo.withdrawLeastGold) {
                    showToast("最低提现" + goldInfo.getLeastWithdrawRmbText() + "元");
                    return;
                }

                // The dialog title shows the trimmed text as typed, while the request sends the
                // converted amount. The confirm action is attached through setNegativeButtonRes,
                // and cancel through setPositiveButtonRes.
                new AlertDialog(WithdrawActivity.this)
                        .setTitleText("确认提取" + amountText + "元现金？")
                        .setPositiveButtonRes(AccountResources.StringRes.cancel, null)
                        .setNegativeButtonRes(AccountResources.StringRes.confirm,
                                new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        // The request goes out only from the dialog's confirm
                                        // button. It carries the converted amount and the trimmed
                                        // code.
                                        viewModel.alipayWithdraw(String.valueOf(amount), code);
                                    }
                                })
                        .show();
            }
        });
    }

    private void updateSubmitButton() {
        String amountText = binding.etAmount.getText().toString().trim();
        int amount = 0;
        try {
            // Empty, non-numeric or overflowing text leaves amount at 0, which keeps the button
            // disabled.
            amount = Integer.parseInt(amountText);
        } catch (Exception ignore) {
        }

        // The button is enabled only when the code field has exactly 4 characters and the
        // amount parses to a positive int. For example, "0" or "abc" keeps it disabled.
        binding.setEnabled(binding.etCode.length() == 4 && amount > 0);
    }

    private void observeCode() {
        viewModel.getWithdrawSmsCodeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override protected void onSuccess(BasicBean data) {
                // Any earlier countdown is disposed first, so only one subscription writes to the
                // binding.
                if(countdownDisposable != null)
                    countdownDisposable.dispose();

                // 60-second cooldown before the next request
                countdownDisposable = ResourceHelper.countdown(60)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer countdown) throws Exception {
                                // Each emitted value is written to the binding for display.
                                binding.setCountdown(countdown);
                            }
                        });
            }

            @Override protected void onError(StatusInfo statusInfo) {
                // A failure only shows the status message, and no countdown starts.
                showStatusMessage(statusInfo);
            }
        });
    }

    private void observeWithdrawResult() {
        viewModel.getAlipayWithdrawLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override protected void onSuccess(BasicBean data) {
                showToast("提现申请提交成功");
                // RESULT_OK tells a screen that started this one for a result that a withdrawal
                // was submitted.
                setResult(RESULT_OK);
                finish();
            }

            @Override protected void onError(StatusInfo statusInfo) {
                showStatusMessage(statusInfo);
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so that it no longer writes to the binding once the activity is
        // gone.
        if(countdownDisposable != null)
            countdownDisposable.dispose();
    }
}
