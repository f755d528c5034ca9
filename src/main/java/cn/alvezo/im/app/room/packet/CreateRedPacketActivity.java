/*
 * Lets the user create a red packet in a room. The user types a total of gold and a number of
 * packets into two fields, picks a claim time, and the send request goes through RoomViewModel.
 * onCreate wires the click listeners and subscribes to three view-model results before it starts
 * the gold-balance and time-list loads, so every observer is in place before a result can arrive.
 * The loaded balance, the focus handler and the send checks keep the two fields consistent: each
 * packet gets at least 1, and the total stays within the balance. A successful send closes the
 * screen.
 */
package cn.alvezo.im.app.room.packet;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.CreateRedPacketBinding;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DelayOption;
import cn.alvezo.library.repository.bean.RedPacketSendTimeListBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "roomV2/activity/createRedPacket")
public class CreateRedPacketActivity extends BaseActivity {

    private CreateRedPacketBinding binding;
    private RoomViewModel viewModel;
    private String roomId;
    /**
     * Latest gold balance from the view model. It is null until the first successful load and is
     * read by both the focus clamp and the send check.
     */
    private UserGoldInfoBean goldInfo;

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_create_red_packet);

        // Without any extras the activity closes at once. With extras but no "roomId", roomId
        // stays null and is passed on as null to the send call.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        roomId = bundle.getString("roomId");

        // The view model is scoped to this activity and bound to the repository from
        // getMusicRoomRepository; its three result streams are observed below.
        viewModel = ViewModelProviders.of(this).get(RoomViewModel.class).init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
        
        setupCloseButton();
        setupHelpButton();
        setupTimeButton();
        setupAmountListeners();
        setupSendButton();

        observeGoldInfo();
        observeTimeList();
        observeSendResult();

        // Defaults are a total of 10 and 5 packets. They are written before the gold load, so its
        // onSuccess can lower them.
        binding.countEdit.setText("10");
        binding.moneyEdit.setText("5");

        // Both loads report through the observers registered above.
        viewModel.loadUserGold();
        viewModel.loadRedPacketSendTimes(false);
    } 

    private void setupCloseButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupHelpButton() {
        binding.setHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("roomV2/activity/redPacketHelp").navigate(CreateRedPacketActivity.this);
            }
        });
    }


    /**
     * Built only after the time list loads successfully and null until then; the time button uses
     * that to choose between requesting the list again and showing the dialog.
     */
    private RedPacketTimeDialog timeDialog;

    private void setupTimeButton() {
        binding.setTimeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeDialog == null) {
                    //时间列表尚未加载时重新获取
                    viewModel.loadRedPacketSendTimes(true);
                } else {
                    timeDialog.show();
                }
            }
        });
    }

    private void setupAmountListeners() {
        // When the total field loses focus, the two fields are reconciled with each other and with
        // the gold balance; gaining focus does nothing.
        binding.countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }

                try {
                    String moneyText = binding.moneyEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(moneyText)) {
                        return;
                    }
                    String countText = binding.countEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(countText)) {
                        return;
                    }

                    int currentMoney = Integer.parseInt(moneyText);
                    int currentCount = Integer.parseInt(countText);
                    // Non-numeric text or a balance that has not loaded yet ends the adjustment
                    // through the catch below, and the fields stay as typed.
                    int goldCount = Integer.parseInt(goldInfo.getGoldText());

                    // Raises the total to at least the packet count so each packet can get 1; for
                    // example, a total of 3 with 5 packets becomes 5.
                    if (currentCount < currentMoney) {
                        binding.countEdit.setText(String.valueOf(currentMoney));
                    }

                    // Compares the total as originally typed, not the value just written, with the
                    // balance. A total of 200 with a balance of 50 becomes 50. If the balance is
                    // also below the packet count, say 3 with 5 packets, both fields become 3.
                    if (currentCount > goldCount) {
                        binding.countEdit.setText(String.valueOf(goldCount));
                        if (goldCount < currentMoney) {
                            binding.moneyEdit.setText(String.valueOf(goldCount));
                        }
                    }
                } catch (Exception ignore) { }
            }
        });

        // Tapping the background hides the keyboard for both fields and clears their focus; the
        // total field losing focus runs its focus handler above, which applies the clamping.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager == null) {
                    return;
                }

                inputMethodManager.hideSoftInputFromWindow(binding.countEdit.getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(binding.moneyEdit.getWindowToken(), 0);

                binding.countEdit.clearFocus();
                binding.moneyEdit.clearFocus();
            }
        });
    }

    private void setupSendButton() {
        binding.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: total present, total ≥ 1, count present, count ≥ 1,
                // count ≤ total so each packet gets at least 1, total ≤ gold balance once known,
                // and a time option chosen. The first failure shows a toast and stops.
                String countText = binding.countEdit.getText().toString().trim();
                if (StringUtils.isEmpty(countText)) {
                    showToast("请输入金额");
                    return;
                }

                int count = Integer.parseInt(countText);
                if (count <= 0) {
                    showToast("单个红包不能小于1");
                    return;
                }

                String moneyText = binding.moneyEdit.getText().toString().trim();
                if (StringUtils.isEmpty(moneyText)) {
                    showToast("请输入红包个数");
                    return;
                }
                int money = Integer.parseInt(moneyText);
                if (money <= 0) {
                    showToast("红包数量不能小于1");
                    return;
                }

                if (money > count) {
                    showToast("单个红包不能小于1");
                    return;
                }

                // The balance check is skipped when no balance has loaded or its text is not a
                // number.
                if (goldInfo != null) {
                    try {
                        int goldCount = Integer.parseInt(goldInfo.getGoldText());
                        if (count > goldCount) {
                            showToast("金币不足");
                            return;
                        }
                    } catch (NumberFormatException ignore) { }
                }

                // The chosen DelayOption is held in the binding and set either by the time dialog
                // or by the first-option default in the time-list observer.
                DelayOption selectedOption = binding.getBean();
                if (selectedOption == null) {
                    showToast("请选择领取时间");
                    return;
                }

                // The logged-in user comes from the account provider looked up through the router;
                // the raw field texts, not the parsed ints, are sent.
                AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
                viewModel.sendRedPacket(countText, moneyText, selectedOption.delay, roomId,
                        accountService.getLoginInfo(CreateRedPacketActivity.this).user);
            }
        });
    }

    private void observeGoldInfo() {
        viewModel.getUserGoldResult().observe(this, new BeanPresenter<UserGoldInfoBean>(this) {
            @Override
            protected void onSuccess(UserGoldInfoBean bean) {
                goldInfo = bean;

                try {
                    int gold = Integer.parseInt(goldInfo.getGoldText());
                    // A balance below the default 10 lowers the total to the balance, and the
                    // packet count is then capped at the resulting total. For example, a balance
                    // of 4 gives a total of 4, and 5 packets become 4.
                    if (gold < 10) {
                        binding.countEdit.setText(String.valueOf(gold));
                    }

                    String countText = binding.countEdit.getText().toString().trim();
                    int total = Integer.parseInt(countText);

                    String moneyText = binding.moneyEdit.getText().toString().trim();
                    int count = Integer.parseInt(moneyText);

                    if (count > total) {
                        binding.moneyEdit.setText(String.valueOf(total));
                    }
                } catch (Exception ignore) { }
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                // Retryable failures are ignored here; any other failure shows its message and
                // closes the screen.
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }

                showFailureMessage(statusInfo);
                finish();
            }
        });
    }

    private void observeTimeList() {
        viewModel.getRedPacketSendTimesResult().observe(this, new BeanPresenter<RedPacketSendTimeListBean>(this) {
            @Override
            protected void onSuccess(RedPacketSendTimeListBean bean) {
                // The dialog is rebuilt on every successful load and replaces any earlier one;
                // picking a time writes that option into the binding the send button reads.
                timeDialog = new RedPacketTimeDialog(CreateRedPacketActivity.this)
                        .setTimeList(bean)
                        .setOnTimeSelectedListener(new RedPacketTimeDialog.OnTimeSelectedListener() {
                            @Override
                            public void onTimeSelected(DelayOption option) {
                                binding.setBean(option);
                            }
                        });

                // parseBoolean is true only for the text "true" in any letter case. A null or any
                // other extra takes the else branch and preselects the first option, and an empty
                // list leaves the binding unset.
                if (Boolean.parseBoolean(bean.extra)) {
                    timeDialog.show();
                } else {
                    if (!bean.sendTimes.isEmpty()) {
                        binding.setBean(bean.sendTimes.get(0));
                    }
                }
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeSendResult() {
        viewModel.getSendRedPacketResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // Finishing also ends the observers, because they are tied to this activity's
                // lifecycle.
                finish();
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                // On failure the message is shown and the form stays open with its values, so the
                // user can send again.
                showStatusMessage(statusInfo);
            }
        });
    }
}
