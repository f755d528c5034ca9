/*
 * Shows the friend list in chat mode. A row tap opens chat, the row's item listener opens the
 * user's dynamic list, and the action button follows or unfollows. onViewCreated builds the view
 * model and the adapter, then registers observers for the paged user list, the follow and unfollow
 * results, private follow messages and remark events. A successful follow or unfollow removes that
 * user by guid, a follow message refreshes the list, and a remark event rewrites one row's alias.
 * The event listener and the message subscription are released in onDestroyView.
 */
package cn.alvezo.im.app.message.friend;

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
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.FriendListFragmentBinding;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.resource.widget.FollowMessageContent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class FriendListFragment extends BaseFragment {
    private FriendListFragmentBinding binding;
    private FriendListAdapter adapter;
    private MessageViewModel viewModel;
    private Disposable messageDisposable;

    /**
     * Every event this listener receives is treated as a remark change, with second as the user
     * guid and third as the new remark. It is added in onViewCreated and removed in onDestroyView,
     * so it touches the adapter only while the view exists.
     */
    private ResourceHelper.OnEventListener remarkListener =
            new ResourceHelper.OnEventListener() {
                @Override
                public void onEvent(String second, String third) {
                    adapter.updateRemark(second, third);
                }
            };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_fragment_friend_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so the refresh task, the
        // actions and every observer share one instance.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

        // setupList must come first, because every later step uses the adapter it creates.
        setupList();
        setupActions();
        observeUsers();
        observeFollow();
        observeUnfollow();
        observeMessages();
        ResourceHelper.addOnEventListener(remarkListener);

        // Loads only when isReady() holds; otherwise the first load waits for setUserVisibleHint.
        if (isReady()) {
            adapter.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
        // The reload dereferences the adapter created in onViewCreated, so this branch relies on
        // isReady() being false before that.
        if (isReady()) {
            adapter.reload();
            // Each call made while ready reloads the list and also reports entering the friend list.
            viewModel.enterFriend();
        }
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new FriendListDivider(getContext()));

        adapter = new FriendListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // false makes holders bind selected as false and report a holder-level tap as onChat
        // instead of onDynamic.
        adapter.tryLoadMore(false);

        // This is the same paged load as the picker screen: execute loads the adapter's current
        // page, and finish disposes that subscription.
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

    private void setupActions() {
        adapter.setItemListener(new FriendListAdapter.UserActionListener() {
            @Override
            public void onChat(UserInfoBean user) {
                // Chat needs both the user guid and the accid; navigating from the fragment makes
                // it the caller.
                Router.getInstance()
                        .build("message/activity/talkInfo")
                        .withString("userId", user.guid)
                        .withString("account", user.accid)
                        .navigate(FriendListFragment.this);
            }
            @Override
            public void onDynamic(UserInfoBean user) {
                // The dynamic list needs only the user guid.
                Router.getInstance()
                        .build("dynamic/activity/userDynamicList")
                        .withString("userId", user.guid)
                        .navigate(FriendListFragment.this);
            }
            @Override
            public void onFollow(UserInfoBean user) {
                // An existing follow or friend goes through unfollowUser; anyone else goes through
                // followUser. Either success removes the user from this list.
                if (user.isRelationFollow() || user.isRelationFriend()) {  //已经是好友或者已关注
                    viewModel.unfollowUser(user.guid);
                } else {
                    viewModel.followUser(user.guid);
                }
            }
        });
    }

    private void observeUsers() {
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

    private void observeFollow() {
        // The follow result's extra is used as the guid of the row to drop. A failure leaves the
        // list unchanged and shows the message.
        viewModel.getFollowResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                adapter.removeUser(bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    private void observeUnfollow() {
        viewModel.getUnfollowResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // This is the same removal as for followUser, driven by the unfollowUser result.
                adapter.removeUser(bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    private void observeMessages() {
        // The stream is untyped, which is why both casts are needed. The filter keeps only
        // private-conversation messages whose content is a FollowMessageContent. The observer
        // returned by subscribeWith must also implement Disposable for the outer cast to succeed.
        messageDisposable = (Disposable) ResourceHelper.observeMessagesOnMain()
                .filter(new Predicate() {
                    private boolean isFollowMessage(Message message) throws Exception {
                        return message.getConversationType() == Conversation.ConversationType.PRIVATE
                                && message.getContent() instanceof FollowMessageContent;
                    }

                    @Override
                    public boolean test(Object msg) throws Exception {
                        return isFollowMessage((Message) msg);
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver() {
                    private void handleMessage(Message msg) {
                        // The whole list is refreshed rather than one row being edited, because
                        // the message is not inspected beyond the filter.
                        adapter.refresh();
                    }

                    @Override
                    public void onNext(Object object) {
                        handleMessage((Message) object);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are released with the view because onViewCreated registers them again each time the
        // view is recreated; the null check skips disposal when no subscription was made.
        ResourceHelper.removeOnEventListener(remarkListener);
        if (messageDisposable != null) {
            messageDisposable.dispose();
        }
    }
}
