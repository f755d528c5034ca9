/*
 * Lists blocked users in a paged, pull-to-refresh list and lets the user unblock them or open
 * their posts. BlacklistAdapter drives paging: its refresh task asks the view model for the
 * current page. The page result comes back through the blacklist LiveData into setData and
 * updateStatus. An unblock goes through the view model, and on success the activity marks its
 * result OK and refreshes the list. Returning OK from a user's post list reloads the list from the
 * start.
 */
package cn.alvezo.im.app.account.setting.blacklist;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ActivityBlacklistBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.BlacklistListBean;
import cn.alvezo.library.repository.bean.BlockedUserBean;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

/**
 * 类名：BlacklistActivity
 * <p>
 * 功能描述：黑名单
 */

@Route(path = "account/activity/blacklist")
public class BlacklistActivity extends BaseActivity {

    /**
     * Request code for the user post list, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_DYNAMIC = 1;

    private ActivityBlacklistBinding binding;

    private BlacklistAdapter adapter;

    private AccountViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_blacklist);
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(),
                ViewModelFactory.getInstance());

        // The order matters: initRecyclerView creates the adapter that initItemListeners and the
        // reload below use, so moving it later would give a null adapter.
        initBackListener();
        initRecyclerView();
        initItemListeners();

        observeBlacklist();
        observeUnblockResult();

        // Triggers the first page fetch through the refresh task.
        adapter.reload();
    }

    private void initBackListener() {
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new BlacklistDividerDecoration(this));

        adapter = new BlacklistAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // Fetches the adapter's current page. The returned Disposable is kept by the
                // adapter so the work can be cancelled.
                return viewModel.fetchBlacklist(adapter.getPage());
            }

            @Override
            public void finish(Disposable disposable) {
                // Disposes the request when the adapter ends the task, so no late result is
                // delivered for it.
                disposable.dispose();
            }
        });
    }

    private void initItemListeners() {
        adapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // The row's item supplies the blocked user's id for the post-list screen.
                BlockedUserBean item = adapter.getItem(holder.getOldPosition());
                Router.getInstance().build("dynamic/activity/userDynamicList")
                        .putExtra("userId", item.blockGuid).startForResult(BlacklistActivity.this, REQUEST_CODE_DYNAMIC);
            }
        });

        adapter.setListener(new BlacklistAdapter.BlacklistItemClickListener() {
            @Override
            public void onItemClick(BlockedUserBean item) {
                // A tap on the row's own control unblocks, while a tap on the row opens the post
                // list.
                viewModel.unblockUser(item.blockGuid, item.blockGuid);
            }
        });
    }

    private void observeBlacklist() {
        viewModel.getBlacklistLiveData().observe(this, new BeanPresenter<BlacklistListBean>(this) {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(BlacklistListBean bean) {
                // Data is set before the status, so the status update sees the new rows.
                adapter.setData(bean);
                adapter.updateStatus(bean.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                // A failure only changes the list status. Rows loaded earlier stay.
                adapter.updateStatus(status);
            }
        });
    }

    private void observeUnblockResult() {
        viewModel.getBlacklistRemoveLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // Tells the screen that opened this one that the blacklist changed.
                setResult(RESULT_OK);
                adapter.refresh();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showStatusMessage(status);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_DYNAMIC:
                // Only a RESULT_OK return reloads. Other results leave the list as it is.
                if (resultCode == RESULT_OK) {
                    adapter.reload();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
