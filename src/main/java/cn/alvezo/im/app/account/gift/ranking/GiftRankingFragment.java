/*
 * Shows one gift ranking list, chosen by the "userId" and "type" arguments that
 * RankingPagerAdapter supplies. onViewCreated reads those arguments, takes an AccountViewModel
 * scoped to this fragment, and builds a RankingAdapter whose refresh task requests the ranking for
 * that user, that type and the adapter's page. The view model's ranking LiveData is observed, so
 * each result fills the adapter and updates its status. Tapping a ranked user opens that user's
 * timeline. Loading starts on view creation when mVisible is set, or later from
 * setUserVisibleHint.
 */
package cn.alvezo.im.app.account.gift.ranking;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.binding.GiftRankingFragmentBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.GiftRankingListBean;
import cn.alvezo.library.resource.config.BaseFragment;
import io.reactivex.disposables.Disposable;

public class GiftRankingFragment extends BaseFragment {
    private GiftRankingFragmentBinding binding;

    private AccountViewModel viewModel;
    private RankingAdapter adapter;

    private String userId;
    private int rankingType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        binding = GiftRankingFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle s) {
        super.onViewCreated(view, s);

        Bundle b = getArguments();
        assert b != null;
        // userId and rankingType must be set before the first reload, since the refresh task reads
        // these fields each time it fetches.
        userId = b.getString("userId");
        rankingType = b.getInt("type");

        viewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // initRecyclerView creates adapter, so it has to come before setupUserClick and
        // observeRankings, which both use it.
        initRecyclerView();
        setupUserClick();
        observeRankings();

        // The first load happens only when mVisible is set; otherwise loading waits for
        // setUserVisibleHint.
        if (mVisible) adapter.reload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Both BaseFragment flags are checked before adapter is touched. With && short-circuiting,
        // isDataEmpty runs only when both hold, and a list that already has rows is not reloaded.
        if (mViewCreated && mVisible && adapter.isDataEmpty()) adapter.reload();
    }

    private void initRecyclerView() {
        binding.rankingList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rankingList.addItemDecoration(new RankingDividerDecoration(getContext()));

        adapter = new RankingAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.rankingList);
        // execute passes the stored userId and rankingType along with adapter.getPage(); finish
        // disposes the Disposable it receives.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return viewModel.fetchGiftRanking(userId, rankingType, adapter.getPage());
            }

            @Override
            public void finish(Disposable d) {
                d.dispose();
            }
        });
    }

    private void setupUserClick() {
        adapter.setUserClickListener(new RankingAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(String userId) {
                //跳转至 针对 用户的动态时间线
                Router.getInstance()
                        .build("dynamic/activity/userDynamicList")
                        .withString("userId", userId)
                        .navigate(GiftRankingFragment.this);
            }
        });
    }

    private void observeRankings() {
        viewModel.getGiftRankingLiveData().observe(this, new BeanPresenter<GiftRankingListBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(GiftRankingListBean bean) {
                adapter.setData(bean);
                // setData receives the rows and updateStatus receives the bean's status; onFailure
                // only forwards the StatusInfo and leaves setData uncalled.
                adapter.updateStatus(bean.status);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                adapter.updateStatus(statusInfo);
            }

            @Override
            protected void onFinish() {
            }
        });
    }
}
