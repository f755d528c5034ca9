/*
 * Shows the user's gold balance and routes to the exchange, withdraw and record screens. Data
 * loads through a pull-to-refresh task that calls the view model. The gold LiveData fills the
 * binding and ends the refresh. Auto-refresh starts only when the view exists and the page is
 * visible; two flags track this and are set from onViewCreated and setUserVisibleHint. A withdraw
 * tap checks the loaded balance and the bound mobile, then asks the view model for the withdraw
 * account record, and that record decides which screen opens.
 */
package cn.alvezo.im.app.account.wallet.gold;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.GoldFragmentBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.WithdrawUserInfoBean;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.reactivex.disposables.Disposable;

public class WalletGoldFragment extends BaseFragment {


    /**
     * Holds the last visibility hint and is combined with viewCreated to decide when to
     * auto-refresh.
     */
    private boolean visibleToUser;
    /**
     * Becomes true once onViewCreated has wired the listeners and observers. It keeps the
     * visibility callbacks from touching binding before onCreateView has set it.
     */
    private boolean viewCreated;

    private AccountViewModel viewModel;
    private GoldFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GoldFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this);
        // init hands the view model the shared repository and factory. It must run before the
        // setup calls below, since every listener and observer reads viewModel.
        viewModel = viewModelProvider.get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        setupRefresh();
        setupExchangeClick();
        setupWithdrawClick();
        setupRecordClick();
        observeGoldInfo();
        observeWithdrawInfo();

        // The flag is raised only after the observers are registered, so a refresh started from
        // here or from the visibility callbacks has a gold observer to end it.
        viewCreated = true;
        if (visibleToUser) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Becoming visible after the view exists triggers a refresh. A hint that arrives before
        // the view exists is only stored, and onViewCreated acts on it.
        if (viewCreated && visibleToUser) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this page, for example from the withdraw or exchange screen, reloads the
        // balance if the page is the visible one.
        if (viewCreated && visibleToUser) {
            binding.refreshLayout.autoRefresh();
        }
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnTaskListener(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // execute returns the subscription of the gold request, and finish disposes the
                // Disposable it receives.
                return viewModel.fetchUserGold();
            }

            @Override
            public void finish(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    /**
     * 兑换钻石
     */
    private void setupExchangeClick() {
        binding.setExchangeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/exchangeDiamonds").start(WalletGoldFragment.this);
            }
        });
    }

    /**
     * 提现
     */
    private void setupWithdrawClick() {
        binding.setWithdrawClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read from the binding, so before the first successful load the
                // tap does nothing.
                UserGoldInfoBean userGoldInfoBean = binding.getGoldInfo();
                if (userGoldInfoBean == null) {
                    return;
                }
                // A zero or negative withdrawable amount shows an alert with a single confirm
                // button and stops here.
                if (userGoldInfoBean.getWithdrawRmb() <= 0) {
                    new AlertDialog(getContext())
                            .setTitleText("啊哦，您还没有可提现的额度！")
                            .setNegativeButtonRes(R.string.confirm, null)
                            .show();
                    return;
                }
                AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
                // The mobile comes from the account service's login info. Withdrawing needs a
                // bound number, so an empty one offers a jump to the bind-mobile screen instead.
                String mobile = accountService.getLoginInfo(getContext()).user.mobile;
                if (StringUtils.isEmpty(mobile)) {
                    new AlertDialog(getContext())
                            .setTitleText("请先绑定手机号！")
                            .setPositiveButtonRes(R.string.cancel, null)
                            .setNegativeButton("跳转", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Router.getInstance().build("account/activity/updateMobile").start(WalletGoldFragment.this);
                                }
                            }).show();
                    return;
                }
                // Nothing navigates here. The result arrives through observeWithdrawInfo, which
                // picks the target screen.
                viewModel.fetchWithdrawUser();
            }
        });
    }

    /**
     * 提现记录
     */
    private void setupRecordClick() {
        binding.setRecordClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/withdrawRecordList").start(WalletGoldFragment.this);
            }
        });
    }

    private void observeGoldInfo() {
        viewModel.getUserGoldLiveData().observe(this, new BeanPresenter<UserGoldInfoBean>(this) {
            @Override
            protected void onSuccess(UserGoldInfoBean userGoldInfoBean) {
                // Storing the bean in the binding also makes it the value that the withdraw tap
                // and the approved-record branch read later.
                binding.setGoldInfo(userGoldInfoBean);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                // Every status update ends the refresh and passes the status on to the refresh
                // layout.
                binding.refreshLayout.finishRefresh(statusInfo);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void observeWithdrawInfo() {
        viewModel.getWithdrawUserLiveData().observe(this, new BeanPresenter<WithdrawUserInfoBean>(this) {
            @Override
            protected void onSuccess(WithdrawUserInfoBean userInfoBean) {
                // A null id means no withdraw account record exists yet, so the info screen opens
                // empty. An existing but unapproved record is passed along so the info screen is
                // prefilled from it.
                if (userInfoBean.id == null) {
                    Router.getInstance().build("account/activity/withdrawInfo").start(WalletGoldFragment.this);
                } else if (!userInfoBean.isApproved()) {
                    Router.getInstance().build("account/activity/withdrawInfo").with("withdrawUserInfo", userInfoBean).start(WalletGoldFragment.this);
                } else {
                    // An approved record goes straight to the withdraw screen with the current gold
                    // info. That value was non-null when the tap passed its check.
                    Router.getInstance().build("account/activity/withdraw").with("withdrawUserInfo", userInfoBean).with("goldInfo", (Parcelable) binding.getGoldInfo()).start(WalletGoldFragment.this);
                }
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }
}
