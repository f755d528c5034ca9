/*
 * Shows the user's gold balance on a pull-to-refresh screen and opens the diamond exchange screen.
 * Each refresh runs AccountViewModel.fetchUserGold through the refresh layout's task and disposes
 * the returned Disposable when the layout finishes that task. The fetched UserGoldInfoBean arrives
 * through the view model's LiveData, is bound to the layout, and its status is passed back to the
 * refresh layout. The exchange screen is started for a result, and only a RESULT_OK reply triggers
 * another refresh, so the shown balance follows a completed exchange.
 */
package cn.alvezo.im.app.account.account;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.AccountBalanceBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;
import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/accountBalance")
public class AccountBalanceActivity extends BaseActivity {
  /**
   * Request code that ties onActivityResult back to the exchange screen launch; any other code
   * falls through to the base class.
   */
  private static final int REQUEST_EXCHANGE = 1;

  private AccountBalanceBinding binding;
  private AccountViewModel accountViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.account_activity_account_balance);
    // The view model is scoped to this activity, and init supplies its repository and factory; the
    // refresh task and the balance observer both go through it.
    accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
      .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

    //set up listeners and observers
    setupBackButton();
    setupExchangeButton();
    setupRefreshTask();
    observeBalance();

    // Runs after the task and observer are installed, so the first load has a task to execute and
    // a listener for its result.
    binding.refreshLayout.refresh();
  }

  /* the back button */
  private void setupBackButton() {
    binding.setBackClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /* load account balance on refresh */
  private void setupRefreshTask() {
    binding.refreshLayout.setOnTaskListener(new RefreshTask<Disposable>() {
      @Override
      public Disposable execute() {
        return accountViewModel.fetchUserGold();
      }

      @Override
      public void finish(Disposable data) {
        // Disposes the fetch subscription when the refresh layout finishes, so a pending request
        // does not outlive the refresh.
        data.dispose();
      }
    });
  }

  /* exchange diamonds button */
  private void setupExchangeButton() {
    binding.setExchangeClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Router.getInstance().build("account/activity/exchangeDiamonds")
          .startForResult(AccountBalanceActivity.this, REQUEST_EXCHANGE);
      }
    });
  }

  /**
   * Observe changes of the account balance.
   */
  private void observeBalance() {
    accountViewModel.getUserGoldLiveData()
      .observe(this, new BeanPresenter<UserGoldInfoBean>(this) {
        @Override
        protected void onSuccess(UserGoldInfoBean data) {
          binding.setGoldInfo(data);
        }

        @Override
        protected void onStatus(StatusInfo status) {
          binding.refreshLayout.updateStatus(status);
        }

        @Override
        protected void onLoading() {
        }
      });
  }

  /* refresh balance after a successful exchange */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_EXCHANGE) {
      if (resultCode == Activity.RESULT_OK) {
        binding.refreshLayout.refresh();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
