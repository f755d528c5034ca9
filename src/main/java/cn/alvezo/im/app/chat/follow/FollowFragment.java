/*
 * Shows the users the current user follows, with pull-to-refresh paging and a ripple animation on
 * each row. onViewCreated builds the view model, then the adapter, then its click handlers and the
 * LiveData observer, in that order, since the last two use the adapter. The adapter's refresh task
 * asks MessageViewModel for the adapter's current page, and results come back through the observer
 * into setData or updateStatus. Visibility and lifecycle callbacks refresh the list and pause or
 * resume the ripple loop; tapping a user opens their dynamic list, and a successful return
 * refreshes it.
 */
package cn.alvezo.im.app.chat.follow;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.chat.binding.ChatFragmentFollowBinding;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.config.BaseFragment;

import io.reactivex.disposables.Disposable;

public class FollowFragment extends BaseFragment {
    /**
     * Identifies results from the user dynamic list, which are handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 11;

    private ChatFragmentFollowBinding binding;
    private MessageViewModel messageViewModel;
    private FollowAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        binding = ChatFragmentFollowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup hands the repository and factory to the view model; it has to run before
        // observeUsers and before any refresh task calls loadFollowList.
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

        setupRecycler();
        setupItemClicks();
        observeUsers();

        // 就绪时主动加载数据
        if (isReady()) {
            adapter.refresh();
        }
    }

    /**
     * Refreshes on every visibility change once ready. resume restarts only a paused loop,
     * so repeated visible calls add no extra animation loops.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isReady()) {
            // 刷新数据，并根据可见性恢复或暂停涟漪效果
            adapter.refresh();
            if (isVisibleToUser) {
                adapter.resume();
            } else {
                adapter.pause();
            }
        }
    }

    @Override
    public void onResume() {
        // adapter stays null until onViewCreated has run, so the null check below skips the resume
        // in that case.
        super.onResume();

        // 恢复涟漪效果
        if (adapter != null && isReady()) {
            adapter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 暂停涟漪效果
        if (adapter != null) {
            adapter.pause();
        }
    }

    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new FollowAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // The task fetches whatever page the adapter reports, so paging state lives in the
        // adapter; finish disposes the Disposable it is handed.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // adapter is read when the task executes, by which point setupRecycler has
                // assigned it.
                return messageViewModel.loadFollowList(adapter.getPage());
            }

            @Override
            public void finish(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void setupItemClicks() {
        adapter.setListener(new FollowAdapter.ItemListener() {
            @Override
            public void onItemClick(UserInfoBean user) {
                // Started for a result so onActivityResult can refresh the list when this page
                // returns RESULT_OK.
                Router.getInstance().to("dynamic/activity/userDynamicList")
                        .with("userId", user.guid)
                        .startForResult(FollowFragment.this, REQUEST_CODE);
            }

            @Override
            public void onJoinClick(UserInfoBean user) {
                // The (String) cast gives the null password a String type, so the call binds to
                // the with overload taking a String; the room is opened by user id alone.
                Router.getInstance().to("roomV2/activity/roomJoin")
                        .with("userId", user.guid)
                        .with("password", (String) null)
                        .start(FollowFragment.this);
            }
        });
    }

    private void observeUsers() {
        messageViewModel.getUserList().observeWithPresenter(FollowFragment.this, new BeanPresenter<UserListBean>(this) {
            @Override
            protected void onSuccess(UserListBean userListBean) {
                // Each successful emission is passed to the adapter as its data; status changes go
                // to updateStatus below.
                adapter.setData(userListBean);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                adapter.updateStatus(statusInfo);
            }

            // Nothing to do at start or completion; progress and errors arrive through onStatus.
            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // 从用户动态列表页返回且结果成功时刷新列表
            if (resultCode == Activity.RESULT_OK) {
                adapter.refresh();
            }
            // Consumes this request code whatever the result, so super never receives it; any
            // other code falls through to super.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
