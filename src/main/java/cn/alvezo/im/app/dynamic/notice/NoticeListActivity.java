/*
 * Shows a paged list of dynamic notices and lets the user mark all of them read or clear them all.
 * Tapping a notice opens a user's dynamics or a dynamic's detail page. onCreate binds the layout,
 * gets a DynamicViewModel, builds the adapter and its refresh task, registers LiveData observers,
 * then calls adapter.reload(). The refresh task asks the view model for a page, and the results
 * come back through the notice-list LiveData to the adapter. Read-all and clear-all go through
 * MoreActionDialog and a confirming AlertDialog, and a success reloads the list.
 */
package cn.alvezo.im.app.dynamic.notice;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.NoticeListBinding;
import cn.alvezo.im.app.dynamic.model.DynamicConstants;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicNoticeListBean;
import cn.alvezo.library.repository.bean.TrendBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.reactivex.disposables.Disposable;

@Route(path = DynamicConstants.NOTICE_LIST_PATH)
public class NoticeListActivity extends BaseActivity {
    private NoticeListBinding binding;
    private NoticeListAdapter adapter;
    private DynamicViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dynamic_activity_notice_list);
        // The view model is scoped to this activity. It is set up with the dynamic repository, the
        // upload notify proxy and the shared factory before any setup step uses it.
        viewModel = ViewModelProviders.of(this).get(
                DynamicViewModel.class).init(RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(),
                ViewModelFactory.getInstance());

        // setupRecyclerView creates the adapter, so it has to run before setupItemClick and the
        // final reload, which both use that field.
        setupBackButton();
        setupMoreAction();
        setupRecyclerView();
        setupItemClick();

        observeNoticeList();
        observeReadResult();
        observeClearResult();

        // The first page is requested only after every observer is registered, so the first result
        // has a receiver.
        adapter.reload();
    }

    private void setupBackButton() {
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupMoreAction() {
        // The header button bound as the refresh listener opens the more-action dialog. Neither
        // action runs until the user confirms it in an AlertDialog.
        binding.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MoreActionDialog(NoticeListActivity.this)
                        .setActionListener(new MoreActionDialog.ActionListener() {
                            @Override
                            public void onReadAll() {
                                new AlertDialog(NoticeListActivity.this)
                                        .setTitleText("确认设置所有消息已读？")
                                        .setPositiveButtonRes(R.string.cancel, null)
                                        .setNegativeButtonRes(R.string.complete, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirming "read all" calls markAllNoticesRead().
                                                // The list reloads on success in observeReadResult.
                                                viewModel.markAllNoticesRead();
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void onClearAll() {
                                new AlertDialog(NoticeListActivity.this)
                                        .setTitleText("确认清空所有消息？")
                                        .setPositiveButtonRes(R.string.cancel, null)
                                        .setNegativeButtonRes(R.string.complete, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirming "clear all" calls clearNotices().
                                                // The list reloads on success in observeClearResult.
                                                viewModel.clearNotices();
                                            }
                                        })
                                        .show();
                            }
                        })
                        .show();
            }
        });
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new NoticeDividerDecoration(this));
        // A zero change duration makes notifyItemChanged, used when a notice is marked read,
        // redraw the row without the default cross-fade.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);

        adapter = new NoticeListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);

        // execute() returns the Disposable for the current page, and finish() casts that result
        // back. Both must agree on the type.
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return loadPage();
            }

            @Override
            public void finish(Object result) {
                finish((Disposable) result);
            }

            // Requests the page the adapter is currently on; the loaded data arrives through
            // getNoticeListLiveData, not through this return value.
            public Disposable loadPage() {
                return viewModel.loadNotices(adapter.getPage());
            }

            // Ends the request that loadPage started, using the Disposable handed back from
            // execute.
            public void finish(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void setupItemClick() {
        adapter.setCallback(new NoticeListAdapter.NoticeCallback() {
            @Override
            public void onUserClick(String userId) {
                Router.getInstance().build(DynamicConstants.USER_DYNAMIC_LIST_PATH)
                        .with(DynamicConstants.USER_ID_KEY, userId)
                        .navigate(NoticeListActivity.this);
            }

            @Override
            public void onCommentClick(boolean fromNotice, String noticeId, TrendBean trendInfo) {
                viewModel.markNoticeRead(noticeId);

                // Follow notices and trends without an id open the poster's dynamic list
                // instead of a detail page.
                if(trendInfo.isFollow() || StringUtils.isEmpty(trendInfo.trendId)) {
                    Router.getInstance().build(DynamicConstants.USER_DYNAMIC_LIST_PATH)
                            .with(DynamicConstants.USER_ID_KEY, trendInfo.guid)
                            .navigate(NoticeListActivity.this);
                } else if(StringUtils.isNotEmpty(trendInfo.guid)) {
                    Router.getInstance().build(DynamicConstants.DYNAMIC_INFO_PATH)
                            .with(DynamicConstants.DYNAMIC_ID_KEY, trendInfo.trendId)
                            .with(DynamicConstants.SHOW_COMMENT_KEY, !fromNotice)
                            .with(DynamicConstants.REPLY_TO_USER_ID_KEY, trendInfo.guid)
                            .with(DynamicConstants.REPLY_TO_NICK_NAME_KEY, trendInfo.name)
                            .navigate(NoticeListActivity.this);
                } else {
                    Router.getInstance().build(DynamicConstants.DYNAMIC_INFO_PATH)
                            .with(DynamicConstants.DYNAMIC_ID_KEY, trendInfo.trendId)
                            .navigate(NoticeListActivity.this);
                }
            }
        });
    }

    private void observeNoticeList() {
        // On success the bean goes to adapter.setData, and status changes go to
        // adapter.updateStatus. The presenter's loading hooks are empty, so it shows no loading
        // view of its own.
        viewModel.getNoticeListLiveData().observe(this, new BeanPresenter<DynamicNoticeListBean>(this) {
            @Override
            protected void onSuccess(DynamicNoticeListBean result) {
                adapter.setData(result);
            }

            @Override
            protected void onStatus(StatusInfo status) {
                adapter.updateStatus(status);
            }

            @Override
            protected void showLoading() {}

            @Override
            protected void hideLoading() {}
        });
    }

    private void observeReadResult() {
        // After a successful read-all the list is reloaded so the unread markers clear; a failure
        // shows the status as a failure message.
        viewModel.getAllReadLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean result) {
                adapter.reload();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeClearResult() {
        // After a successful clear the list is reloaded; a failure shows the status message.
        viewModel.getClearNoticesLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean result) {
                adapter.reload();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showStatusMessage(status);
            }
        });
    }
}
