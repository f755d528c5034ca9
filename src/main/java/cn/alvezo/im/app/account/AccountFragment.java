/*
 * Builds the account screen: it inflates a data-bound layout, grows two views by the status bar
 * height, and gives each entry a click listener that opens a screen by Router path. It then
 * observes three AccountViewModel streams: user info, gold info and weekly gift ranking. The user
 * stored by AccountService is put on the binding first, because every fetch reads the guid from
 * that binding user. When isReady() holds, onViewCreated and onHiddenChanged refresh all three
 * streams and onResume refreshes two. The view model must exist before any observe call, and
 * setupGiftRankingEntry must create the adapter before observeGiftRanking can deliver to it.
 */
package cn.alvezo.im.app.account;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.binding.FragmentMineBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.GiftRankingListBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseFragment;

public class AccountFragment extends BaseFragment {
    /**
     * Set in onCreateView. Every other method reads it, so none of them may run before the view is
     * inflated.
     */
    private FragmentMineBinding accountBinding;
    /**
     * Set in onViewCreated. The observe and fetch calls below use it, so it must be assigned
     * first.
     */
    private AccountViewModel accountViewModel;
    /**
     * Created in setupGiftRankingEntry. Both callbacks in observeGiftRanking write to it.
     */
    private GiftRankingAdapter giftRankingAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned root to the
        // container itself.
        accountBinding = DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_mine, container, false);
        return accountBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs each time the view is created, on whichever instance the fragment-scoped
        // provider returns, and the returned instance is kept.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(
                RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());
        // The divider takes exactly the status bar height, so content laid out below it starts
        // beneath the bar.
        ViewGroup.LayoutParams layoutParams = accountBinding.dividerView.getLayoutParams();
        layoutParams.height = ResourceHelper.getStatusBarHeight(view.getContext());
        accountBinding.dividerView.setLayoutParams(layoutParams);
        // The avatar area keeps its layout height and grows by the bar height. For example, 200px
        // plus a 72px bar becomes 272px. The binding is inflated fresh with each view, so this
        // addition does not build up when the view is recreated.
        ViewGroup.LayoutParams dividerLayoutParams = accountBinding.avatarView.getLayoutParams();
        dividerLayoutParams.height = dividerLayoutParams.height + ResourceHelper.getStatusBarHeight(view.getContext());
        accountBinding.avatarView.setLayoutParams(dividerLayoutParams);
        // These calls only install listeners and the ranking list, so their order among themselves
        // does not matter.
        setupDynamicEntry();
        setupFocusEntry();
        setupFansEntry();
        setupEditEntry();
        setupGiftRankingEntry();
        setupWalletEntry();

        setupLevelEntry();
        setupGiftListEntry();
        setupMallEntry();
        setupRankingEntry();

        setupRewardEntry();
        setupSettingEntry();

        // The fragment is the lifecycle owner, so these callbacks receive values only while it is
        // at least started.
        observeUserInfo();
        observeGoldInfo();
        observeGiftRanking();

        // The service is looked up by route path and cast directly to AccountService.
        AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
        LoginBean loginInfo = accountService.getLoginInfo(getContext());
        // With no stored login there is no user on the binding yet, so every guid read below
        // depends on this branch.
        if (loginInfo != null) {
            accountBinding.setUserInfo(loginInfo.user);
        }
        // The guid is read from the user set just above. A weekly ranking fetch is done here but
        // not in onResume.
        if (isReady()) {
            accountViewModel.fetchUserInfo(accountBinding.getUserInfo().guid);
            accountViewModel.fetchUserGold();
            accountViewModel.fetchGiftRankingWeek(accountBinding.getUserInfo().guid);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden flag is not checked, so the refresh runs both when the fragment is hidden and
        // when it is shown again.
        super.onHiddenChanged(hidden);
        if (isReady()) {
            accountViewModel.fetchUserInfo(accountBinding.getUserInfo().guid);
            accountViewModel.fetchUserGold();
            accountViewModel.fetchGiftRankingWeek(accountBinding.getUserInfo().guid);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only user info and gold are refreshed here. The weekly ranking is refreshed only on view
        // creation and on hide/show changes.
        if (isReady()) {
            accountViewModel.fetchUserInfo(accountBinding.getUserInfo().guid);
            accountViewModel.fetchUserGold();
        }
    }

    private void setupDynamicEntry() {
        accountBinding.setDynamicClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guid is read when the click happens, so it is the user most recently set on
                // the binding.
                Router.getInstance().build("dynamic/activity/userDynamicList").withParam("userId", accountBinding.getUserInfo().guid).navigate(AccountFragment.this);
            }
        });
    }

    private void setupFocusEntry() {
        accountBinding.setFollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("message/activity/focusList").navigate(AccountFragment.this);
            }
        });
    }

    private void setupFansEntry() {
        accountBinding.setFansClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("message/activity/fansList").navigate(AccountFragment.this);
            }
        });
    }

    private void setupEditEntry() {
        accountBinding.setEditInfoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/editAccountInfo").navigate(AccountFragment.this);
            }
        });
    }

    private void setupSettingEntry() {
        accountBinding.setSettingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/setting").navigate(AccountFragment.this);
            }
        });
    }

    private void setupGiftRankingEntry() {
        accountBinding.setGiftRankingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same click-time read of the guid is passed as "userId".
                Router.getInstance().build("account/activity/giftRanking").withParam("userId", accountBinding.getUserInfo().guid).navigate(AccountFragment.this);
            }
        });
        // A horizontal, non-reversed layout, so the ranking entries form a single row.
        accountBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        accountBinding.recyclerView.addItemDecoration(new GiftRankingItemDecoration(getContext()));
        giftRankingAdapter = new GiftRankingAdapter();
        giftRankingAdapter.setRecyclerView(accountBinding.recyclerView);
        // An empty StatusInfo gives the adapter a status before any ranking data arrives.
        giftRankingAdapter.updateStatus(new StatusInfo());
    }

    private void setupWalletEntry() {
        accountBinding.setWalletClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/wallet").navigate(AccountFragment.this);
            }
        });
    }

    private void setupLevelEntry() {
        accountBinding.setLevelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/level").navigate(AccountFragment.this);
            }
        });
    }

    private void setupGiftListEntry() {
        accountBinding.setGiftListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/giftList").navigate(AccountFragment.this);
            }
        });
    }

    private void setupMallEntry() {
        accountBinding.setMallClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/mall").navigate(AccountFragment.this);
            }
        });
    }

    private void setupRankingEntry() {
        accountBinding.setRankingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/rankingList").navigate(AccountFragment.this);
            }
        });
    }

    private void setupRewardEntry() {
        accountBinding.setRewardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/reward").navigate(AccountFragment.this);
            }
        });
    }

    private void observeUserInfo() {
        accountViewModel.getUserInfoLiveData().observe(this, new BeanPresenter<UserInfoBean>(null) {
            @Override
            protected void onData(UserInfoBean data) {
                // The stored login is read again here, not cached, so the latest saved copy is the
                // one that gets updated.
                AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
                LoginBean loginInfo = accountService.getLoginInfo(getContext());
                if (loginInfo != null) {
                    // The fresh user replaces the stored one and is saved, so the next
                    // getLoginInfo read (as in onViewCreated) starts from it. With no stored
                    // login, only the binding is updated.
                    loginInfo.user = data;
                    accountService.saveLoginInfo(getContext(), loginInfo);
                }
                accountBinding.setUserInfo(data);
            }

            // Status changes for user info are ignored, so the screen keeps the last user shown.
            @Override
            protected void onStatus(StatusInfo info) {
            }
        });
    }

    private void observeGoldInfo() {
        accountViewModel.getUserGoldLiveData().observe(this, new BeanPresenter<UserGoldInfoBean>(null) {
            @Override
            protected void onData(UserGoldInfoBean data) {
                accountBinding.setUserGoldInfo(data);
            }

            @Override
            protected void onStatus(StatusInfo info) {
            }
        });
    }

    private void observeGiftRanking() {
        accountViewModel.getGiftRankingWeekLiveData().observe(this, new BeanPresenter<GiftRankingListBean>(null) {
            @Override
            protected void onData(GiftRankingListBean data) {
                giftRankingAdapter.setData(data);
                // The row is hidden when the week has no entries. This requires items to be
                // non-null.
                accountBinding.recyclerView.setVisibility(data.items.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onStatus(StatusInfo info) {
                // Ranking status is forwarded to the adapter, whose status header view is hidden.
                giftRankingAdapter.updateStatus(info);
            }
        });
    }
}
