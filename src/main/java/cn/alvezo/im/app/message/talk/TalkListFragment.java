package cn.alvezo.im.app.message.talk;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.message.R;
import cn.alvezo.im.app.message.binding.TalkListBinding;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.message.model.bean.ConversationBean;
import cn.alvezo.im.app.message.model.bean.TalkListBean;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.widget.SwipeMenuLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 显示对话列表项
 * <p>
 */

public class TalkListFragment extends BaseFragment {
    private TalkListBinding binding;                                // 数据绑定
    private TalkListAdapter adapter;                                // 显示适配器
    private MessageViewModel viewModel;
    /**
     * Once dispose() runs in onDestroyView(), RxJava disposes anything added later immediately, so this
     * container covers one view lifetime only.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The event name is matched against each conversation's userId, and the value becomes the
     * displayed name.
     */
    private ResourceHelper.OnEventListener eventListener = new ResourceHelper.OnEventListener() {
        @Override
        public void onEvent(String name, String value) {           // 当一个对话更新显示名称时获取通知
            adapter.updateShowName(name, value);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.message_fragment_talk_list, container, false);
        View v = binding.getRoot();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders returns the same MessageViewModel for this fragment across view
        // recreation, so init runs again on an existing instance.
        viewModel = ViewModelProviders.of(this)
                .get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

        // The adapter is created in initRecyclerView. Every later step in this method dereferences
        // it, so this call must come first.
        initRecyclerView();
        initItemActions();
        observeTalkList();
        subscribeNewMessages();
        // This is paired with removeOnEventListener in onDestroyView(); without that, the listener would outlive
        // the view.
        ResourceHelper.addOnEventListener(eventListener);
        // The refresh is gated on isReady, so it does not run in every state.
        if (isReady()) {
            adapter.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isReady()) {
            adapter.refresh();
            viewModel.enterChat();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReady()) {
            adapter.refresh();
            viewModel.enterChat();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        binding.talkList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.talkList.addItemDecoration(new TalkDividerDecoration(getContext()));
        // While a swipe menu is open, a touch on the list only closes it and is consumed.
        // Otherwise the event passes through and the list scrolls normally.
        binding.talkList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SwipeMenuLayout view = SwipeMenuLayout.getViewCache();
                if (view != null) {
                    view.closeMenu();
                    return true;
                }
                return false;
            }
        });

        adapter = new TalkListAdapter();
        adapter.setRecyclerView(binding.talkList);
        // execute returns the load subscription, and finish disposes that same Disposable.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return loadConversation();
            }

            @Override
            public void finish(Disposable disposable) {
                disposable.dispose();
            }

            public Disposable loadConversation() {
                AccountService service = (AccountService) Router.getInstance().route("account/provider/account").getService();
                LoginBean loginBean = service.getLoginInfo(getContext());
                // Without login info, loading still runs, with an empty id in place of the user's
                // IM id.
                if (null == loginBean) {
                    return viewModel.loadTalkList("");
                } else {
                    return viewModel.loadTalkList(loginBean.user.accid);
                }
            }
        });
    }

    private void initItemActions() {
        adapter.setListener(new TalkListAdapter.ItemActionListener() {

            @Override
            public void onAvatarClick(String peerId) {
                Router.getInstance().route("dynamic/activity/userDynamicList")
                        .withString("userId", peerId)
                        .go(TalkListFragment.this);
            }

            @Override
            public void onItemClick(int position, ConversationBean talk) {    // 点击对话
                // The count is zeroed locally so the refreshed row shows no badge without waiting
                // for a reload.
                talk.unreadCount = 0;
                viewModel.clearUnread(talk.targetId, talk.conversationType);
                adapter.refreshItem(position);
                // These are exact, case-sensitive id matches. equals on the literal tolerates a
                // null targetId, which falls through to the talkInfo route.
                if ("SYSTEM".equals(talk.targetId)) {
                    Router.getInstance().route("dynamic/activity/dynamicTopicList").go(TalkListFragment.this);
                }
                else if ("METOO".equals(talk.targetId)) {
                    Router.getInstance().route("message/activity/officialInfo")
                            .withString("account", talk.targetId)
                            .withString("avatarUrl", talk.avatarUrl)
                            .withString("showName", talk.showName)
                            .go(TalkListFragment.this);
                }else {
                    Router.getInstance().route("message/activity/talkInfo")
                            .withString("userId", talk.userId)
                            .withString("account", talk.account)
                            .go(TalkListFragment.this);
                }
            }

            @Override
            public void onPin(int position, ConversationBean talk) {          // 置顶对话
                viewModel.setTop(talk.targetId, true);
                // The whole list is reloaded rather than refreshing one row.
                adapter.refresh();
            }

            @Override
            public void onUnpin(int position, ConversationBean talk) {        // 取消置顶
                viewModel.setTop(talk.targetId, false);
                adapter.refresh();
            }

            @Override
            public void onDelete(int position, ConversationBean talk) {       // 移除对话
                viewModel.deleteConversation(talk.targetId, talk.conversationType);
                // The row is removed locally at the clicked position, without reloading the list.
                adapter.removeItem(position);
            }
        });
    }

    private void observeTalkList() {
        viewModel.getTalkList().observe(this, new BeanPresenter<TalkListBean>(this) {
            @Override
            protected void onSuccess(TalkListBean data) {
                adapter.setData(data);
                adapter.updateStatus(data.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                adapter.updateStatus(status);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }


    private void subscribeNewMessages() {
        Disposable dis = ResourceHelper.observeMessagesOnMain()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message msg) throws Exception {
                        // Only PRIVATE and SYSTEM conversation messages reach onNext; all other
                        // types are dropped.
                        return isPrivateOrSystem(msg);
                    }

                    public boolean isPrivateOrSystem(Message message) throws Exception {
                        return message.getConversationType() == Conversation.ConversationType.PRIVATE
                                || message.getConversationType() == Conversation.ConversationType.SYSTEM;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<Message>() {
                    @Override
                    public void onNext(Message msg) {
                        onMessageReceived(msg);
                    }

                    public void onMessageReceived(Message msg) {
                        // Every accepted message triggers a full list reload, but only when
                        // isReady holds.
                        if (isReady()) {
                            adapter.refresh();
                        }
                    }
                });

        disposables.add(dis);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the event listener and the message subscription are released here, mirroring their
        // setup when the view is created.
        ResourceHelper.removeOnEventListener(eventListener);
        disposables.clear();
    }
}
