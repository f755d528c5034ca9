/*
 * Shows the friend list as a picker screen. onCreate builds the view model and the adapter,
 * connects the adapter's refresh task to the view model's paged friend-list load, and observes the
 * view model's user list so that each result reaches the adapter. The adapter keeps its default
 * pick mode, and every row action ends the activity with RESULT_OK.
 */
package cn.alvezo.im.app.message.friend;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.message.binding.FriendListBinding;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.config.BaseActivity;
import io.reactivex.disposables.Disposable;

/**
 * Lets the user pick a friend; the chosen user is returned as the "userInfo" extra.
 */
@Route(path = "message/activity/friendList")
public class FriendListActivity extends BaseActivity {

    private FriendListBinding binding;
    private FriendListAdapter adapter;
    private MessageViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_friend_list);
        // ViewModelProviders.of(this) scopes the model to this activity, so the refresh task and
        // the observer below talk to the same instance across configuration changes.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

        bindBackButton();
        // setupList must run first, because it creates the adapter that the pick listener, the
        // observer and the reload below all dereference.
        setupList();
        setupPickListener();
        observeUsers();
        // Starts the first load; the refresh task asks the view model for the adapter's current
        // page, and the observer registered just above receives the result.
        adapter.reload();
    }

    private void bindBackButton() {
        // The layout's click listener only closes the screen and sets no result, so the caller
        // sees RESULT_CANCELED.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new FriendListDivider(this));

        adapter = new FriendListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);

        // Each load asks the view model for the page the adapter is on and hands back the
        // subscription; finish disposes the subscription it is given, which stops a load still in
        // flight.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return viewModel.loadFriendList(adapter.getPage());
            }

            @Override
            public void finish(Disposable task) {
                task.dispose();
            }
        });
    }

    private void setupPickListener() {
        // All three callbacks do the same thing here. In pick mode a row tap and the row's item
        // listener both arrive as onDynamic and the action button arrives as onFollow, and onChat
        // is never reached, so each action returns the tapped user.
        adapter.setItemListener(new FriendListAdapter.UserActionListener() {
            @Override
            public void onChat(UserInfoBean user) {
                Intent intent = new Intent();
                // The cast needs UserInfoBean to implement Parcelable; otherwise it throws
                // ClassCastException before any result is set.
                intent.putExtra("userInfo", (Parcelable) user);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDynamic(UserInfoBean user) {
                Intent intent = new Intent();
                intent.putExtra("userInfo", (Parcelable) user);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFollow(UserInfoBean user) {
                Intent intent = new Intent();
                intent.putExtra("userInfo", (Parcelable) user);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void observeUsers() {
        // onSuccess passes the whole bean to the adapter and then applies the status carried in
        // it. onFailure leaves the data alone and only updates the status, so rows already shown
        // stay on screen.
        viewModel.getUserList().observe(this, new BeanPresenter<UserListBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(UserListBean bean) {
                adapter.setData(bean);
                adapter.updateStatus(bean.status);
            }

            @Override
            protected void onFailure(StatusInfo info) {
                adapter.updateStatus(info);
            }

            @Override
            protected void onComplete() {
            }
        });
    }

}
