/*
 * Shows red packet records page by page. onCreate sets up the view model, then the list (layout
 * manager, divider, adapter, refresh layout and refresh task), then registers the LiveData
 * observer, and last starts the first load through the refresh layout. Each refresh task asks the
 * view model for the adapter's current page. Results come back through the observed LiveData, and
 * the observer passes the bean and its status to the adapter.
 */
package cn.alvezo.im.app.account.wallet.packet;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.RedPacketListBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RedPacketRecordListBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/redPacketRecord")
public class RedPacketListActivity extends BaseActivity {
    private RedPacketListBinding binding;
    private AccountViewModel viewModel;

    private RedPacketListAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_red_packet_list);

        // The view model is initialized with the shared repository and factory before any refresh
        // task can call fetchRedPacketRecords.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        initBackButton();
        initRecyclerView();

        // The observer is registered before the first refresh is started, so the first fetch's
        // result has a receiver.
        observeRecords();

        // The first load starts from the refresh layout, which initRecyclerView has already
        // attached to the adapter.
        binding.refreshLayout.autoRefresh();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.addItemDecoration(new RedPacketDividerDecoration(this));

        adapter = new RedPacketListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // The task reads the adapter field for the page number, so the adapter is assigned above
        // before the task is attached.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override public Disposable execute() {
                // The returned Disposable is the handle for this fetch; finish disposes it when
                // the refresh cycle hands it back.
                return viewModel.fetchRedPacketRecords(adapter.getPage());
            }

            @Override public void finish(Disposable result) {
                result.dispose();
            }
        });
    }

    private void observeRecords() {
        viewModel.getRedPacketRecordLiveData().observe(this, new BeanPresenter<RedPacketRecordListBean>(this) {

            @Override protected void onSuccess(RedPacketRecordListBean data) {
                // New data is handed to the adapter first, then the status that the bean carries.
                adapter.setData(data);
                adapter.updateStatus(data.status);
            }

            // On failure only the status is passed on, and setData is not called.
            @Override protected void onError(StatusInfo statusInfo) {
                adapter.updateStatus(statusInfo);
            }

            @Override protected void onStart() {

            }

            @Override protected void onComplete() {

            }
        });
    }
}
