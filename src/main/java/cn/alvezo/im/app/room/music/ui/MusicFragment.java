/*
 * Lists the room's music in a pull-to-refresh RecyclerView with a count header and swipe menus,
 * and loads pages through MusicViewModel. Row clicks are posted to the MusicEvents bus as
 * PlaybackEvent and OperationEvent, each carrying only the audio id and an action code. Item,
 * selection and current-track changes come back as ItemEvent, ListUpdateEvent and
 * CurrentMusicEvent, each handled by its own subscription. onViewCreated must build the adapter
 * before the observers, since all of them call into it. The subscriptions share one
 * CompositeDisposable, which is cleared with the view and disposed with the fragment.
 */
package cn.alvezo.im.app.room.music.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.FragmentMusicListBinding;
import cn.alvezo.im.app.room.model.MusicEvents;
import cn.alvezo.im.app.room.model.MusicViewModel;
import cn.alvezo.im.app.room.music.ListDividerDecoration;
import cn.alvezo.im.app.room.music.MusicListAdapter;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.MusicListBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.resource.widget.AlertDialog;
import cn.alvezo.library.widget.SwipeMenuLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表
 */
public class MusicFragment extends BaseFragment {

    private FragmentMusicListBinding binding;
    private MusicViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable(); // 事件订阅
    private MusicListAdapter musicAdapter;
    /**
     * The refresh task passes this flag to the view model as reload; once true, it stays true.
     */
    private boolean requested = false; // 是否已发送请求

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMusicListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and given its repository and factory before
        // its first use.
        viewModel = ViewModelProviders.of(this).get(MusicViewModel.class).setDependencies(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
        // initRecyclerView creates musicAdapter, so it has to run before the listener and observer
        // setup that use the adapter.
        initRecyclerView();
        initAdapterListener();
        observeMusicList();
        observeMusicAddEvents(); // 监听更新事件
        observeMusicUpdates(); // 监听播放列表
        observeMusicStatus(); // 监听音乐状态
        // 0. 发送请求音乐列表事件
        MusicEvents.post(new MusicEvents.RequestMusicEvent());
        // 1. 发送非激活的播放事件
        MusicEvents.PlaybackEvent event = new MusicEvents.PlaybackEvent();
        event.enabled = false;
        MusicEvents.post(event);
        // 2. 页面就绪时拉取音乐列表
        if (isReady()) {
            // Setting the flag first makes the refresh task's next execute pass reload as true.
            requested = true;
            musicAdapter.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when nothing is loaded yet, so returning to a page that already has data
        // keeps its list.
        if (isReady() && musicAdapter.isDataEmpty()) {
            // 页面就绪且当前无数据时请求
            requested = true;
            musicAdapter.reload();
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        // Rows are re-bound often through notifyItemChanged for status and progress, so the change
        // animation is turned off.
        binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        // 列表滚动监听：关闭侧滑menu
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // An open swipe menu, if there is one, is closed as soon as the user starts
                // dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.close();
                    }
                }
            }
        });
        // true enables swipe menus on item rows; the header moves every item position down by one.
        musicAdapter = new MusicListAdapter(true);
        musicAdapter.setShowHeader(true);
        musicAdapter.setRefreshLayout(binding.refreshLayout);
        musicAdapter.setRecyclerView(binding.recyclerView);
        musicAdapter.setRefreshTask(new RefreshTask() {

            @Override
            public Object execute() {
                // The flag is read before it is set: the first execute passes false unless a
                // reload above already set it, and every later one passes true.
                boolean reload = requested;
                requested = true;
                return viewModel.loadMusicListByFilter(reload);
            }

            @Override
            public void finish(Object result) {
                // Receives what execute returned, cast to Disposable, and disposes it.
                disposeTask((Disposable) result);
            }

            public void disposeTask(Disposable task) {
                task.dispose();
            }
        });
    }

    private void initAdapterListener() {
        // Each callback posts only audioId plus a code: play is action 1, pause is action 2, download
        // is action 1, cancel-download is action 2, and delete is action 3.
        musicAdapter.setActionListener(new MusicListAdapter.MusicActionListener() {
            @Override
            public void onPlayClick(MusicInfoBean musicInfo) {
                // enabled true marks these as active, unlike the disabled event posted when the
                // view is created.
                MusicEvents.PlaybackEvent event = new MusicEvents.PlaybackEvent();
                event.enabled = true;
                event.action = 1;
                event.audioId = musicInfo.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onPauseClick(MusicInfoBean musicInfo) {
                MusicEvents.PlaybackEvent event = new MusicEvents.PlaybackEvent();
                event.enabled = true;
                event.action = 2;
                event.audioId = musicInfo.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onDownloadClick(MusicInfoBean musicInfo) {
                MusicEvents.OperationEvent event = new MusicEvents.OperationEvent();
                event.action = 1;
                event.audioId = musicInfo.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onCancelDownloadClick(MusicInfoBean musicInfo) {
                MusicEvents.OperationEvent event = new MusicEvents.OperationEvent();
                event.action = 2;
                event.audioId = musicInfo.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onDeleteClick(MusicInfoBean musicInfo) {
                // 弹出提示框：确认删除该音乐？
                AlertDialog alertDialog = new AlertDialog(getContext());
                // The delete is posted only from the confirm-labelled button. That button first
                // shows the loading indicator, which the next ItemEvent hides.
                alertDialog.setTitleText("确认删除该音乐？")
                        .setPositiveButtonRes(R2.string.cancel, null)
                        .setNegativeButtonRes(R2.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                MusicEvents.OperationEvent event = new MusicEvents.OperationEvent();
                                event.action = 3;
                                event.audioId = musicInfo.audioId;
                                MusicEvents.post(event);
                            }
                        }).show();
            }
        });
    }

    /**
     * LiveData observed with this fragment as owner delivers results only while the fragment is
     * started, and it stops at destruction.
     */
    private void observeMusicList() {
        // 1. 监听音乐列表
        viewModel.getMusicListLiveData().observe(this, new BeanPresenter<MusicListBean>(this) {
            @Override
            protected void onSuccess(MusicListBean data) {
                // Each successful result replaces the adapter's data and then passes on the
                // result's status.
                musicAdapter.setData(data);
                musicAdapter.updateStatus(data.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                // A failure updates only the status; the data already shown stays in place.
                musicAdapter.updateStatus(status);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * All three subscriptions read the same MusicEvents stream, and each one filters for a single
     * event class.
     */
    private void observeMusicAddEvents() {
        // 2. 监听音乐更新事件
        Disposable task = MusicEvents.observe().filter(new Predicate<MusicEvents.MusicEvent>() {
            @Override
            public boolean test(MusicEvents.MusicEvent event) throws Exception {
                return event instanceof MusicEvents.ItemEvent;
            }
        }).subscribeWith(new ResourceHelper.AutoDisposeObserver<MusicEvents.MusicEvent>() {
            @Override
            public void onNext(MusicEvents.MusicEvent event) {
                // Every ItemEvent hides the loading indicator shown by a delete confirmation,
                // whatever its type.
                hideLoading();
                MusicEvents.ItemEvent e = (MusicEvents.ItemEvent) event;
                // Type 1 goes through updateMusicStatus, which adds the bean if its id is absent.
                // Types 3, 4 and 5 set that same code on the item with the id, 6 removes the item,
                // 2 passes e.index as progress, and 7 adds the bean at the top. Any other type is
                // ignored.
                if (e.type == 1) {
                    musicAdapter.updateMusicStatus(e.bean, 1);
                } else if (e.type == 3) {
                    musicAdapter.updateStatusById(e.id, 3);
                } else if (e.type == 4) {
                    musicAdapter.updateStatusById(e.id, 4);
                } else if (e.type == 5) {
                    musicAdapter.updateStatusById(e.id, 5);
                } else if (e.type == 6) {
                    musicAdapter.removeMusicById(e.id);
                } else if (e.type == 2) {
                    musicAdapter.updateProgressById(e.id, e.index);
                } else if (e.type == 7) {
                    musicAdapter.insertMusicAtTop(e.bean);
                }
            }
        });
        // Disposed together with the other subscriptions in onDestroyView.
        disposables.add(task);
    }

    private void observeMusicUpdates() {
        // 3. 监听音乐播放列表
        Disposable task = MusicEvents.observe().filter(new Predicate<MusicEvents.MusicEvent>() {
            @Override
            public boolean test(MusicEvents.MusicEvent event) throws Exception {
                return event instanceof MusicEvents.ListUpdateEvent;
            }
        }).subscribeWith(new ResourceHelper.AutoDisposeObserver<MusicEvents.MusicEvent>() {
            @Override
            public void onNext(MusicEvents.MusicEvent event) {
                MusicEvents.ListUpdateEvent e = (MusicEvents.ListUpdateEvent) event;
                // A copy is made because the adapter keeps this list and changes it; music is
                // put first.
                List<MusicInfoBean> musics = new ArrayList<>(e.musics);
                if (e.music != null) {
                    musics.add(0, e.music);
                }
                // Replacing the selected set re-binds every row.
                musicAdapter.setSelectedMusics(musics);
            }
        });
        disposables.add(task);
    }

    private void observeMusicStatus() {
        // 4. 监听音乐状态
        Disposable task = MusicEvents.observe().filter(new Predicate<MusicEvents.MusicEvent>() {
            @Override
            public boolean test(MusicEvents.MusicEvent event) throws Exception {
                return event instanceof MusicEvents.CurrentMusicEvent;
            }
        }).subscribeWith(new ResourceHelper.AutoDisposeObserver<MusicEvents.MusicEvent>() {
            @Override
            public void onNext(MusicEvents.MusicEvent event) {
                MusicEvents.CurrentMusicEvent e = (MusicEvents.CurrentMusicEvent) event;
                // States 1 and 3 mark e.music as current, states 2 and 5 clear the mark, and any
                // other state leaves it unchanged.
                if (e.state == 1) {
                    musicAdapter.setCurrentMusic(e.music);
                } else if (e.state == 2) {
                    musicAdapter.setCurrentMusic(null);
                } else if (e.state == 3) {
                    musicAdapter.setCurrentMusic(e.music);
                } else if (e.state == 5) {
                    musicAdapter.setCurrentMusic(null);
                }
            }
        });
        disposables.add(task);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the event subscriptions of this view; onViewCreated adds them again.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike clear, dispose also makes the composite dispose at once anything added to it
        // later.
        disposables.dispose();
    }
}
