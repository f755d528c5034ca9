/*
 * Shows withdrawal records page by page, with a total in the binding. onCreate sets the status bar
 * style, sets the layout and sizes a placeholder view to the status bar height. It then wires the
 * adapter, refresh layout, divider and refresh task, registers the LiveData observer, and starts
 * the first load with adapter.refresh. Each refresh fetches the adapter's current page through the
 * view model. The observer passes the bean and its status to the adapter and puts the total into
 * the binding.
 */
package cn.alvezo.im.app.account.wallet.withdraw;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.WithdrawRecordListBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.WithdrawRecordListBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/withdrawRecordList")
public class WithdrawRecordListActivity extends BaseActivity {
    private WithdrawRecordListBinding binding;
    private AccountViewModel viewModel;

    private WithdrawRecordListAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarStyle();

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_withdraw_record_list);

        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // Size the placeholder view to the status bar height
        ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
        params.height = ResourceHelper.getStatusBarHeight(this);
        // The changed layout params are set back on the view so that it is laid out with the new
        // height.
        binding.statusBarView.setLayoutParams(params);

        initBackButton();
        initRecyclerView();

        observeRecords();

        // The first load goes through the adapter, so the task and refresh layout attached in
        // initRecyclerView must already be in place.
        adapter.refresh();
    }

    private void initBackButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.addItemDecoration(new WithdrawRecordDividerDecoration(this));

        adapter = new WithdrawRecordListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // The task reads the adapter field for the page number, so the adapter is assigned just
        // above.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override public Disposable execute() {
                // The page number comes from the adapter, which is where paging is tracked.
                return viewModel.fetchWithdrawRecords(adapter.getPage());
            }

            @Override public void finish(Disposable result) {
                // Disposes the fetch subscription that execute returned.
                result.dispose();
            }
        });
    }

    private void observeRecords() {
        viewModel.getWithdrawRecordLiveData().observe(this, new BeanPresenter<WithdrawRecordListBean>(this) {

            @Override protected void onSuccess(WithdrawRecordListBean data) {
                adapter.setData(data);
                adapter.updateStatus(data.status);
                // The total is set on each success, so it follows the latest bean received.
                binding.setText(data.total);
            }

            @Override protected void onError(StatusInfo statusInfo) {
                // On failure only the adapter status changes, and the total keeps its last value.
                adapter.updateStatus(statusInfo);
            }

            @Override protected void onStart() {

            }

            @Override protected void onComplete() {

            }
        });
    }
}
