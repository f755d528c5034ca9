/*
 * Lets the user choose how many diamonds to buy with gold and submits the exchange. onCreate
 * fetches the balance, and its observer stores it in balance, sets the seek bar range in steps of
 * ten diamonds, shows the rate, and closes the screen when the load reports no success. Each seek
 * bar step updates the diamond count held in the title and the gold left shown in the hint. The
 * exchange button reads that title, works out the gold cost and asks for confirmation before
 * calling consumeGold. The exchange result observer then resets the form from the returned balance
 * and sets RESULT_OK for the caller.
 */
package cn.alvezo.im.app.account.account;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.ExchangeDiamondsBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.account.widget.SeekBar;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

import java.util.Locale;

@Route(path = "account/activity/exchangeDiamonds")
public class ExchangeDiamondsActivity extends BaseActivity {
  private AccountViewModel accountViewModel;
  private ExchangeDiamondsBinding binding;

  /**
   * Null until the first balance arrives; the seek bar and the exchange button ignore input while
   * it is null, and both observers replace it.
   */
  private UserGoldInfoBean balance;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.account_activity_exchange_diamonds);
    accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
      .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

    setupBackButton();
    setupSeekBar();
    setupExchangeClick();
    observeBalance();
    observeExchangeResult();

    // The returned Disposable is not kept here; the result arrives through getUserGoldLiveData.
    accountViewModel.fetchUserGold();
  }

  private void setupBackButton() {
    binding.setBackClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void observeBalance() {
    accountViewModel.getUserGoldLiveData()
      .observe(this, new BeanPresenter<UserGoldInfoBean>(this) {
        @Override
        protected void onSuccess(UserGoldInfoBean data) {
          balance = data;
          //show the gold balance
          binding.setHint(data.getGoldText());
          //init progress of seek bar, and show content
          binding.setTitle(String.valueOf(0));
          // Each seek bar step is ten diamonds, so the maximum is the diamond count divided by ten
          // and truncated: 95 gives a max of 9.
          binding.seekBar.setMax(data.getDiamondCount() / 10);
          binding.seekBar.setProgress(0);
          binding.setContent(getString(R.string.account_format_exchange_rate,
            String.format(Locale.CHINA, "%d:%d", data.rateGold, data.rateDiamond)));
        }

        @Override
        protected void onStatus(StatusInfo status) {
          showFailureMessage(status);
          // A null or non-success status from the balance load closes the screen.
          if (status == null || !status.isSuccess()) {
            finish();
          }
        }
      });
  }

  private void setupSeekBar() {
    binding.seekBar.setOnSeekBarChangeListener(new SeekBar.ProgressChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes before the first balance arrives are ignored.
        if (balance == null) {
          return;
        }
        //the first sub title is number of diamonds to exchange
        binding.setTitle(String.valueOf(progress * 10));
        //the hint is the gold that is left
        binding.setHint(String.valueOf(Integer.parseInt(balance.getGoldText())
          - progress * 10 * balance.rateGold / balance.rateDiamond));
        // The exchange button is enabled only for a nonzero choice.
        binding.setEnabled(progress == 0 ? false : true);
      }
    });
  }

  private void setupExchangeClick() {
    binding.setExchangeClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (balance == null) {
          return;
        }
        final int diamonds = Integer.parseInt(binding.getTitle());

        // Uses the same formula as the seek bar hint, so the confirmed cost matches the gold-left
        // figure the user saw.
        final int gold = diamonds * balance.rateGold / balance.rateDiamond;

        //show confirmation dialog, exchange when confirmed
        ExchangeConfirmDialog dialog = new ExchangeConfirmDialog(ExchangeDiamondsActivity.this)
          .setContent(String.valueOf(gold), String.valueOf(diamonds))
          .setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Sends the gold amount, not the diamond count; the outcome arrives through
              // getUserGoldInfoLiveData.
              accountViewModel.consumeGold(String.valueOf(gold));
            }
          });
        dialog.show();
      }
    });
  }

  /**
   * Observe the result of exchanging diamonds,
   * on success show a toast, update the balance and set an OK result.
   */
  private void observeExchangeResult() {
    accountViewModel.getUserGoldInfoLiveData()
      .observe(this, new BeanPresenter<UserGoldInfoBean>(this) {
        @Override
        protected void onSuccess(UserGoldInfoBean data) {
          showToast("兑换成功");
          balance = data;
          //show the gold balance
          binding.setHint(data.getGoldText());
          //init progress of seek bar, and show content
          binding.setTitle(String.valueOf(0));
          binding.seekBar.setMax(data.getDiamondCount() / 10);
          binding.seekBar.setProgress(0);
          binding.setContent(getString(R.string.account_format_exchange_rate,
            String.format(Locale.CHINA, "%d:%d", data.rateGold, data.rateDiamond)));

          // AccountBalanceActivity refreshes when it gets this result, so the caller shows the new
          // balance after this screen closes.
          setResult(Activity.RESULT_OK);
        }

        @Override
        protected void onStatus(StatusInfo status) {
          showFailureMessage(status);
        }
      });
  }
}
