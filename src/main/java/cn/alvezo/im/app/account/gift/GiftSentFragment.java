/*
 * Shows the gifts the user sent, using the same pull-to-refresh layout as the received list.
 * onViewCreated takes an AccountViewModel scoped to this fragment and builds a GiftRecordAdapter
 * in sent mode, whose refresh task requests a page of send records. It also observes the view
 * model's gift record LiveData to push each result into the adapter. Tapping a row routes to the
 * user timeline for the id the adapter gives. Loading starts in onViewCreated when isReady(), or
 * otherwise from setUserVisibleHint.
 */
package cn.alvezo.im.app.account.gift;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.GiftListFragmentBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.GiftRecordListBean;
import cn.alvezo.library.resource.config.BaseFragment;
import io.reactivex.disposables.Disposable;

public class GiftSentFragment extends BaseFragment {
    private GiftListFragmentBinding binding;

    private AccountViewModel viewModel;
    private GiftRecordAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle b) {
        binding = DataBindingUtil.inflate(inflater, AccountResources.layout.account_fragment_gift_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle s) {
        super.onViewCreated(view, s);

        viewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // Order matters here: initRecyclerView assigns adapter, and setupUserClick and
        // observeRecords call methods on it.
        initRecyclerView();
        setupUserClick();
        observeRecords();

        // Loads at once only when isReady(); otherwise loading waits for setUserVisibleHint.
        if (isReady()) adapter.reload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Because && short-circuits, isDataEmpty is evaluated only once isReady() is true; a page
        // that already has rows is not fetched again when it becomes visible.
        if (isReady() && adapter.isDataEmpty()) adapter.reload();
    }

    private void initRecyclerView() {
        binding.giftList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.giftList.addItemDecoration(new GiftDividerDecoration(getContext()));

        adapter = new GiftRecordAdapter(GiftRecordAdapter.TYPE_SENT);
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.giftList);
        // execute returns the Disposable of a send-record fetch for adapter.getPage(); finish
        // disposes whatever Disposable it receives.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return viewModel.fetchGiftSendRecords(adapter.getPage());
            }

            @Override
            public void finish(Disposable d) {
                d.dispose();
            }
        });
    }

    private void setupUserClick() {
        adapter.setUserClickListener(new GiftRecordAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(String userId) {
                // For sent records, the adapter passes the record's target field as the userId
                // extra.
                Router.getInstance()
                        .build("dynamic/activity/userDynamicList")
                        .withString("userId", userId)
                        .navigate(GiftSentFragment.this);
            }
        });
    }

    private void observeRecords() {
        viewModel.getGiftRecordLiveData().observe(this, new BeanPresenter<GiftRecordListBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(GiftRecordListBean bean) {
                adapter.setData(bean);
                // setData takes the rows and updateStatus takes the bean's own status. On failure
                // only updateStatus runs, with the StatusInfo, and setData is not called.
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
