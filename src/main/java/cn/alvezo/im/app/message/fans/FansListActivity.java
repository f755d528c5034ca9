/*
 * Shows a paged list of users through FansListAdapter, with an activity-scoped MessageViewModel
 * supplying the data. onCreate wires the list, the row actions and three observers, then starts
 * the first load. Each page request runs through the adapter's RefreshTask, which returns the view
 * model's Disposable and disposes it when the adapter calls finish. A row action calls followUser
 * or unfollowUser, and either success toggles that user's relation in the adapter. Tapping a row
 * opens the user's dynamic list, and this list refreshes when that screen returns RESULT_OK.
 */
package cn.alvezo.im.app.message.fans;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.ActivityFansListBinding;
import cn.alvezo.im.app.message.friend.FriendListDivider;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "message/activity/fansList")
public class FansListActivity extends BaseActivity {

    /**
     * onItemClick passes the literal 1, which must stay equal to this value for onActivityResult
     * to refresh.
     */
    private static final int REQUEST_USER_DYNAMIC = 1;

    private MessageViewModel viewModel;
    private ActivityFansListBinding binding;
    private FansListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_fans_list);
        // The model is scoped to this activity, and setup is applied on every onCreate.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class).setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());
        initBackButton();
        // Creates adapter, which initUserActions and the observers below use, so it must run
        // first.
        initList();
        initUserActions();
        observeUsers();
        observeFollow();
        observeUnfollow();
        // Runs last, so that every observer is attached before the first page arrives.
        adapter.reload();
    }

    private void initBackButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new FriendListDivider(this));
        adapter = new FansListAdapter();
        // The adapter drives loading from these views. It calls execute for each page and then
        // passes the returned value to finish.
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return loadPage();
            }

            @Override
            public void finish(Object disposable) {
                // The cast holds because execute only returns the Disposable from loadPage.
                dispose((Disposable) disposable);
            }

            public Disposable loadPage() {
                // This list pages through loadFollowMeList, while the focus list uses
                // loadFollowList.
                return viewModel.loadFollowMeList(adapter.getPage());
            }

            public void dispose(Disposable o) {
                o.dispose();
            }
        });
    }

    private void initUserActions() {
        adapter.setUserActionListener(new FansListAdapter.FansUserActionListener() {
            @Override
            public void onItemClick(UserInfoBean user) {
                // Request code 1 routes the result back to the REQUEST_USER_DYNAMIC branch.
                Router.getInstance().build("dynamic/activity/userDynamicList").withString("userId", user.guid).navigateForResult(FansListActivity.this, 1);
            }

            @Override
            public void onActionClick(UserInfoBean user) {
                // Users who are neither followed nor friends go through followUser. All others go
                // through unfollowUser, and each result is observed separately below.
                if (!user.isRelationFollow() && !user.isRelationFriend()) {
                    viewModel.followUser(user.guid);
                } else {
                    viewModel.unfollowUser(user.guid);
                }
            }
        });
    }

    private void observeUsers() {
        viewModel.getUserList().observe(this, new BeanPresenter<UserListBean>(this) {
            @Override
            protected void onSuccess(UserListBean data) {
                // A loaded page goes to the adapter first and its status after. On error only the
                // status changes and the rows already shown stay.
                adapter.setData(data);
                adapter.updateStatus(data.status);
            }

            @Override
            protected void onError(StatusInfo info) {
                adapter.updateStatus(info);
            }

            // Empty bodies, so nothing extra happens when a load starts or finishes.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeFollow() {
        viewModel.getFollowResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(final BasicBean data) {
                // extra carries the user's guid. toggleUserRelation changes that user's relation in
                // place rather than dropping the row.
                adapter.toggleUserRelation(data.extra);
            }

            @Override
            protected void onError(final StatusInfo info) {
                // A failed follow leaves the row unchanged and only reports the failure.
                showFailureMessage(info);
            }
        });
    }

    private void observeUnfollow() {
        viewModel.getUnfollowResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(final BasicBean data) {
                // Handled like a follow: the matching user's relation is toggled in place.
                adapter.toggleUserRelation(data.extra);
            }

            @Override
            protected void onError(final StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from request 1 refreshes the list. A cancelled return leaves it as it is,
        // and other request codes go to the base class.
        if (requestCode == REQUEST_USER_DYNAMIC) {
            if (resultCode == RESULT_OK) {
                binding.refreshLayout.refresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
