/*
 * Builds the home chat screen: it inflates the layout, pads a placeholder view to the status bar
 * height, and wires a paged room list. The adapter's RefreshTask asks RoomViewModel for a page,
 * and the LiveData observer sends the result or status back to RoomListAdapter. Three filtered
 * RoomEventBus streams update the current-room shortcut and the reconnect tip through the data
 * binding. onViewCreated must obtain the view model and create the adapter in setupRoomList before
 * setupListeners and the first refresh use them. Taps on buttons, rooms and banners navigate
 * through Router string paths, and a row of tabs switches between the room list and three child
 * pages.
 */
package cn.alvezo.im.app.chat;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.chat.binding.ChatFragmentChatBinding;
import cn.alvezo.im.app.chat.follow.FollowFragment;
import cn.alvezo.im.app.chat.model.RoomViewModel;
import cn.alvezo.im.app.chat.model.bean.RoomIndexBean;
import cn.alvezo.im.app.chat.nearby.NearbyFragment;
import cn.alvezo.im.app.chat.search.user.UserSearchFragment;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Home screen room list: an optional banner row, then rooms in two columns. It also shows a
 * current-room shortcut and a reconnect tip, both driven by RoomEventBus events. All bus
 * subscriptions go into disposables and are released together in onDestroyView().
 */
public class ChatFragment extends BaseFragment {
    /**
     * Created in onCreateView; every setup method and event handler reads views and the roomInfo
     * variable through it, so none of them may run before onCreateView.
     */
    private ChatFragmentChatBinding binding;
    /**
     * Created in setupRoomList; the span lookup, the refresh task, the listeners and the lifecycle
     * refresh hooks all use this one instance.
     */
    private RoomListAdapter adapter;
    /**
     * Obtained through ViewModelProviders, so it is scoped to this fragment rather than to its
     * view; init is still called on it every time onViewCreated runs.
     */
    private RoomViewModel viewModel;
    /**
     * Initialised once with the field, so the same container collects the RoomEventBus
     * subscriptions of every view this fragment creates.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_fragment_chat, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The placeholder's height is set at runtime from ResourceHelper, so it matches the
        // device's status bar rather than a fixed layout value.
        ViewGroup.LayoutParams layoutParams = binding.viewStatusBar.getLayoutParams();
        layoutParams.height = ResourceHelper.getStatusBarHeight(view.getContext());
        binding.viewStatusBar.setLayoutParams(layoutParams);
        // init must receive the repository and factory before any refresh, because the refresh
        // task built in setupRoomList calls loadRoomIndex on this view model.
        viewModel = ViewModelProviders.of(this)
                .get(RoomViewModel.class)
                .init(RelationshipStore.getMusicPlaylistRepository(), ViewModelFactory.getInstance());
        // Order matters: setupRoomList creates the adapter that setupListeners configures and that
        // the refresh at the end of this method uses.
        setupJoinButton();
        setupSearchButton();
        setupRoomList();
        setupListeners();
        setupCurrentRoomButton();
        setupPages(view);
        observeRoomIndex();
        observeRoomChanges();
        observeConnectionState();
        // Posted only after the bus subscriptions above exist, so a RoomInfoEvent sent in reply
        // can reach observeRoomChanges.
        RoomEventBus.postUiEvent(new RoomEventBus.RoomInfoRequestEvent());
       // Starts the first load; the RefreshTask calls loadRoomIndex, and the result reaches the
       // adapter through the observer set up in observeRoomIndex.
       adapter. refresh();

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisible = isVisibleToUser;
        // This hint can arrive before onViewCreated has created the adapter, so the list reloads
        // only when isReady passes.
        if (isReady()){
            adapter.refresh();
        }
    }

    @Override
    public void onResume() {
        super. onResume();
        // Reloads the room list on every resume that passes isReady, not only on the first one.
        if (isReady()){
            adapter.refresh();
        }
    }

    private void setupJoinButton() {
        binding.setOnStatusClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null casts select the String overload of withString; both extras are passed
                // as null here, whereas a room tap supplies the room id.
                Router.getInstance().build("roomV2/activity/roomJoin")
                        .withString("roomId", (String) null)
                        .withString("password", (String) null)
                        .navigate(ChatFragment.this);
            }
        });
    }

    private void setupSearchButton() {
        binding.setOnTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("chat/activity/search").navigate(ChatFragment.this);
            }
        });
    }

    /**
     * The first tab is this fragment's room list; the other tabs show the pages of the chat pager
     * (following, nearby, user search) over it.
     */
    private void setupPages(View view) {
        final ViewPager pager = view.findViewById(R.id.viewPagerChat);
        // Pager page i belongs to tab i + 1; tab 0 has no page of its own.
        final Fragment[] pages = {new FollowFragment(), new NearbyFragment(), new UserSearchFragment()};
        // Using the child fragment manager makes these pages children of this fragment, so they
        // follow its lifecycle.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        final ViewGroup tabs = view.findViewById(R.id.layoutChatTabs);
        // At start only the selected state is set; the pager's visibility changes only when a tab
        // is tapped.
        tabs.getChildAt(0).setSelected(true);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setOnClickListener(v -> {
                // Example: tapping child 2 selects only that child, shows the pager and moves it
                // to page 1, the nearby page; tapping child 0 hides the pager, and Math.max turns
                // its index into page 0 instead of -1.
                int tab = tabs.indexOfChild(v);
                for (int j = 0; j < tabs.getChildCount(); j++) tabs.getChildAt(j).setSelected(j == tab);
                pager.setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
                pager.setCurrentItem(Math.max(tab - 1, 0));
            });
        }
    }

    private void setupRoomList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The banner row spans both columns and each room takes one, so rooms pair up two
                // per row below the banner.
                return adapter. getItemType(position) ==
                        RoomListAdapter.TYPE_BANNER ? 2 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RoomListAdapter();
        // The adapter drives the refresh layout and the recycler view itself; both come from the
        // binding, so this setup needs the inflated view.
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // The second argument is true only while the adapter is on its first page and
                // false for every later page.
                return viewModel.loadRoomIndex(adapter.
                        getPage(), adapter.getPage() == adapter.getFirstPage());
            }

            @Override
            public void finish(Disposable disposable) {
                // The Disposable returned by execute is disposed when the adapter calls finish,
                // which ends the load if it is still running.
                disposable.dispose();
            }
        });
    }

    private void setupListeners() {
        adapter.setListener(new RoomListAdapter.OnRoomActionListener() {
            @Override
            public void onRoomClick(RoomInfoBean roomInfo) {
                // Only the tapped room's id is passed; the password extra stays null.
                Router.getInstance().build("roomV2/activity/roomJoin")
                        .withString("roomId", roomInfo.roomId)
                        .withString("password", (String) null)
                        .navigate(ChatFragment.this);
            }

            @Override
            public void onReceiveRankingClick() {
                // Type 0 is the ranking opened from the receive ranking banner; type 1 below is
                // opened from the send ranking banner.
                Router.getInstance().build("account/activity/rankingList")
                        .withInt("rankingType", 0)
                        .navigate(ChatFragment.this);
            }

            @Override
            public void onSendRankingClick() {
                Router.getInstance().build("account/activity/rankingList")
                        .withInt("rankingType", 1)
                        .navigate(ChatFragment.this);
            }

            @Override
            public void onArticleClick(String articleId) {
                Router.getInstance().build("message/activity/officialArticle")
                        .withString("articleId", articleId)
                        .navigate(ChatFragment.this);
            }

            @Override
            public void onTopicClick(String topicId) {
                Router.getInstance().build("dynamic/activity/dynamicTopicInfo")
                        .withString("topicId", topicId)
                        .navigate(ChatFragment.this);
            }

        });
    }

    /**
     * The shortcut uses the room last stored in the binding. It is null until a RoomInfoEvent
     * arrives, while the floating view is shown, and after a RoomLeftEvent; a tap then does nothing.
     */
    private void setupCurrentRoomButton() {
        binding.setOnPictureClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomV2InfoBean roomInfo = binding.getRoomInfo();
                if (roomInfo == null) {return;}
                Router.getInstance().build("roomV2/activity/roomJoin")
                        .withString("roomId", roomInfo.roomId)
                        .navigate(ChatFragment.this);
            }
        });
    }

    private void observeRoomIndex() {
        // Successful data goes to the adapter's setData and status changes go to setStatusInfo;
        // the start and finish callbacks do nothing.
        viewModel.getRoomIndex().observe(this, new BeanPresenter<RoomIndexBean>(this) {
            @Override
            protected void onSuccess(RoomIndexBean bean) {
                adapter.setData(bean);
            }

            @Override
            protected void onStatus(StatusInfo info) {
                adapter.setStatusInfo(info);
            }

            @Override
            protected void onStart() {}

            @Override
            protected void onFinish() {}
        });
    }

    private void observeRoomChanges() {
        // The filter and cast give the observer only RoomInfoEvent values, already typed.
        Disposable roomInfoSubscription = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent value) throws Exception {
                        return value instanceof RoomEventBus.RoomInfoEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomInfoEvent>() {
                    @Override
                    public RoomEventBus.RoomInfoEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return (RoomEventBus.RoomInfoEvent) roomEvent;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomInfoEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomInfoEvent event) {
                        handleRoomInfo(event);
                    }

                    void handleRoomInfo(RoomEventBus.RoomInfoEvent event) {
                        // The room provider is looked up again on each event, so the floating-view
                        // check reflects the state at that moment.
                        RoomProvider roomProvider = (RoomProvider) Router.getInstance()
                                .build("roomV2/provider/room").getProvider();
                        boolean isShownFloatingView =
                                roomProvider.isFloatingShown();
                        // While the floating view is shown, the shortcut is cleared instead of
                        // showing the event's room.
                        if (isShownFloatingView) {
                            binding.setRoomInfo(null);
                        } else {
                            binding.setRoomInfo(event.roomInfo);
                        }
                    }
                });
        disposables.add(roomInfoSubscription);
        Disposable shareSubscription = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent value) throws Exception {
                        return value instanceof RoomEventBus.RoomLeftEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomLeftEvent>() {
                    @Override
                    public RoomEventBus.RoomLeftEvent apply(RoomEventBus.RoomEvent value) throws Exception {
                        return (RoomEventBus.RoomLeftEvent) value;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomLeftEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomLeftEvent event) {
                        handleRoomLeftEvent(event);
                    }

                    void handleRoomLeftEvent(RoomEventBus.RoomLeftEvent event) {
                        // Leaving the room always clears the shortcut.
                        binding.setRoomInfo(null);
                    }
                });
        disposables.add(shareSubscription);
    }

    private void observeConnectionState() {
        // Uses the same filter-and-cast pattern, but each event is delivered on the main thread
        // before the tip TextView is changed.
        Disposable connectionSubscription = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent value) throws Exception {
                        return value instanceof RoomEventBus.RoomModeEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomModeEvent>() {
                    @Override
                    public RoomEventBus.RoomModeEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return (RoomEventBus.RoomModeEvent) roomEvent;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomModeEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomModeEvent roomModeEvent) {
                        handleModeEvent(roomModeEvent);
                    }

                    void handleModeEvent(RoomEventBus.RoomModeEvent roomModeEvent) {
                        // Only muted events change the tip: index 2 hides it and any other index
                        // shows the reconnect text; unmuted events leave it as it was.
                        if (roomModeEvent.isMuted) {
                            if (roomModeEvent.index == 2) {
                                binding.tvNetworkTip.setVisibility(View.GONE);
                            } else {
                                binding.tvNetworkTip.setVisibility(View.VISIBLE);
                                binding.tvNetworkTip.setText("正在重新连接聊天服务器……");
                            }
                        }
                    }
                });
        disposables.add(connectionSubscription);
    }

    /**
     * clear() ends the subscriptions but keeps the container open for those the next
     * onViewCreated adds.
     */
    @Override
    public void onDestroyView() {
        super. onDestroyView();
        disposables.clear();
    }

}
