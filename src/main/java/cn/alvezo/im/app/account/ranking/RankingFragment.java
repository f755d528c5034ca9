/*
 * Shows one page of a ranking. It reads its ranking type and list type from its arguments, builds
 * a RecyclerView whose RankingListAdapter requests data through AccountViewModel, and shows what
 * arrives on the view model's ranking LiveData. The adapter's refresh task only starts a request
 * and later disposes it; the rows are filled by the observer set up in loadRankingData. The list
 * is reloaded when the view is created again, when the page becomes visible with no data, and when
 * the adapter reports that the countdown has ended.
 */
package cn.alvezo.im.app.account.ranking;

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
import cn.alvezo.im.app.account.binding.RankingListBinding;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RankingListBean;
import cn.alvezo.library.resource.config.BaseFragment;

import io.reactivex.disposables.Disposable;

public class RankingFragment extends BaseFragment {

    private RankingListBinding binding;

    private RankingListAdapter adapter;

    /**
     * Chooses the request: 0 asks for the receive ranking, and any other value for the send
     * ranking.
     */
    private int rankingType;

    /**
     * Passed both to the request and to the adapter as its style; style 2 turns on the podium
     * countdown.
     */
    private int type;

    private AccountViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RankingListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        // The arguments are set by RankingPagerAdapter; a missing key reads as 0.
        assert null != data;
        rankingType = data.getInt(AccountUtil.KEY_RANKING_TYPE);
        type = data.getInt(AccountUtil.KEY_TYPE);
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // The adapter must exist before its listener is set and before the observer can call
        // setData on it, which fixes this order.
        initRecyclerView();
        initAdapterListener();
        loadRankingData();

        // When BaseFragment's mViewCreated is already set, the new adapter is loaded at once;
        // otherwise only setUserVisibleHint triggers the first load.
        if (mViewCreated) {
            adapter.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Because a reload happens only when the list is empty, returning to an already loaded
        // page does not fetch again.
        if (mViewCreated && mVisible && adapter.isDataEmpty()) {
            adapter.reload();
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RankingDividerDecoration(getContext()));

        adapter = new RankingListAdapter(rankingType, type);
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);

        // 设置任务执行器
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return requestData();
            }

            @Override
            public void finish(Object request) {
                // Receives the Disposable that execute returned and disposes it, ending that
                // request's subscription.
                disposeTask((Disposable) request);
            }

            public Disposable requestData() {
                // Ranking type 0 uses fetchGiftReceiveRank. Any other value uses fetchGiftSendRank. Both
                // receive the page's KEY_TYPE.
                if (rankingType == 0) {
                    return viewModel.fetchGiftReceiveRank(type);
                }
                return viewModel.fetchGiftSendRank(type);
            }

            public void disposeTask(Disposable task) {
                task.dispose();
            }
        });
    }

    private void initAdapterListener() {
        // 设置用户点击与倒计时结束的回调
        adapter.setListener(new RankingListAdapter.RankingItemListener() {
            @Override
            public void onUserClick(String userId) {
                Router.getInstance().build("dynamic/activity/userDynamicList").withString("userId", userId).navigate(RankingFragment.this);
            }

            @Override
            public void onCountdownFinished() {
                // When the countdown reaches zero the ranking has reset, so the list is fetched
                // again.
                adapter.reload();
            }
        });
    }

    private void loadRankingData() {
        viewModel.getRankingLiveData().observe(this, new BeanPresenter<RankingListBean>(this) {
            @Override
            protected void onSuccess(RankingListBean dataBean) {
                // The data is set first, then the bean's own status is passed on, so the adapter's
                // status display matches the result.
                adapter.setData(dataBean);
                adapter.updateStatus(dataBean.status);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                adapter.updateStatus(statusInfo);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the adapter's finished flag. A running podium countdown then disposes itself on its
        // next tick instead of writing to the destroyed view.
        adapter.tryLoadMore(true);
    }
}
