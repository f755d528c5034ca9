/*
 * Shows a paged online playlist and keeps each row's state in step with a shared music event bus.
 * onViewCreated sets up the view model, adapter and refresh task, and subscribes to three bus
 * streams: per-item status, the selected list and the current track. It then posts a music request
 * and a playback-disabled event. Row clicks do not act directly; they post playback or operation
 * events with action codes. The subscriptions live in one CompositeDisposable, which is cleared
 * with the view and disposed with the fragment.
 */
package cn.alvezo.im.app.room.music.online;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshTask;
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
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

public class OnlineMusicFragment extends BaseFragment {
    private FragmentMusicListBinding binding;

    private MusicViewModel viewModel;

    private MusicListAdapter adapter;

    /**
     * Holds the bus subscriptions made in onViewCreated so that onDestroyView() and onDestroy() can release them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMusicListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this)
                .get(MusicViewModel.class)
                .setDependencies(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        initRecyclerView();
        initAdapterListener();
        observeMusicList();
        observeStatusEvents();
        observeListEvents();
        observePlaybackEvents();

        // These events are posted only after the three subscriptions exist, so any event the bus
        // sends in reply reaches them.
        MusicEvents.post(new MusicEvents.RequestMusicEvent());

        // Announces playback as disabled while this view starts; the play and pause clicks later
        // post enabled = true.
        MusicEvents.PlaybackEvent event = new MusicEvents.PlaybackEvent();
        event.enabled = false;
        MusicEvents.post(event);

        // When the page is not ready yet, setUserVisibleHint does the first load once it is ready
        // and the list is still empty.
        if (isReady()) {
            adapter.reload();
        }
    }

    // Reloads the list when the page is ready and the list is still empty
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isReady() && adapter.isDataEmpty()) {
            adapter.reload();
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        // Rows change often, for example on download progress, so the change animation is turned
        // off and those updates redraw directly.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);

        adapter = new MusicListAdapter();
        adapter.setShowHeader(true);
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // Loads the adapter's current page; finish disposes the returned subscription so a
                // request still running stops when the refresh ends.
                return viewModel.loadPlaylistMusic(null, adapter.getPage());
            }

            @Override
            public void finish(Disposable disposable) {
                disposable.dispose();
            }
        });

    }

    private void initAdapterListener() {
        adapter.setActionListener(new MusicListAdapter.MusicActionListener() {
            @Override
            public void onPlayClick(MusicInfoBean music) {
                // Play and pause differ only in the action code: 1 plays and 2 pauses.
                MusicEvents.PlaybackEvent event = new MusicEvents.PlaybackEvent();
                event.enabled = true;
                event.action = 1;
                event.audioId = music.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onPauseClick(MusicInfoBean music) {
                MusicEvents.PlaybackEvent event = new MusicEvents.PlaybackEvent();
                event.enabled = true;
                event.action = 2;
                event.audioId = music.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onDownloadClick(MusicInfoBean music) {
                // Operation action codes are 1 download, 2 cancel and 3 delete. Each carries only the
                // audio id.
                MusicEvents.OperationEvent event = new MusicEvents.OperationEvent();
                event.action = 1;
                event.audioId = music.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onCancelDownloadClick(MusicInfoBean music) {
                MusicEvents.OperationEvent event = new MusicEvents.OperationEvent();
                event.action = 2;
                event.audioId = music.audioId;
                MusicEvents.post(event);
            }

            @Override
            public void onDeleteClick(MusicInfoBean music) {
                MusicEvents.OperationEvent event = new MusicEvents.OperationEvent();
                event.action = 3;
                event.audioId = music.audioId;
                MusicEvents.post(event);
            }
        });
    }

    private void observeMusicList() {
        viewModel.getMusicListLiveData().observe(this, new BeanPresenter<MusicListBean>(this) {
            // Both start and finish steps of the presenter are overridden to do nothing.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onSuccess(MusicListBean data) {
                // The data is set before its status is applied, so the status update sees the new
                // rows.
                adapter.setData(data);
                adapter.updateStatus(data.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                adapter.updateStatus(status);
            }
        });
    }

    private void observeStatusEvents() {
        Disposable disposable = MusicEvents.observe()
                .filter(new Predicate<MusicEvents.MusicEvent>() {
                    @Override
                    public boolean test(MusicEvents.MusicEvent event) throws Exception {
                        return event instanceof MusicEvents.ItemEvent;
                    }
                }).subscribeWith(new AutoDisposeObserver<MusicEvents.MusicEvent>() {
                    @Override
                    public void onNext(MusicEvents.MusicEvent event) {
                        // Runs for every ItemEvent whatever its type, including types with no
                        // branch below.
                        hideLoading();
                        MusicEvents.ItemEvent e = (MusicEvents.ItemEvent) event;

                        // Types 1, 3, 4 and 5 pass through as the row status. Type 6 is shown as
                        // status 5. Type 2 carries a progress value in e.index. Any other type
                        // changes no row.
                        if (e.type == 1) {
                            adapter.updateStatusById(e.id, 1);
                        } else if (e.type == 3) {
                            adapter.updateStatusById(e.id, 3);
                        } else if (e.type == 4) {
                            adapter.updateStatusById(e.id, 4);
                        } else if (e.type == 5) {
                            adapter.updateStatusById(e.id, 5);
                        } else if (e.type == 6) {
                            adapter.updateStatusById(e.id, 5);
                        } else if (e.type == 2) {
                            adapter.updateProgressById(e.id, e.index);
                        }
                    }
                });
        disposables.add(disposable);
    }

    private void observeListEvents() {
        Disposable disposable = MusicEvents.observe()
                .filter(new Predicate<MusicEvents.MusicEvent>() {
                    @Override
                    public boolean test(MusicEvents.MusicEvent event) throws Exception {
                        return event instanceof MusicEvents.ListUpdateEvent;
                    }
                }).subscribeWith(new AutoDisposeObserver<MusicEvents.MusicEvent>() {
                    @Override
                    public void onNext(MusicEvents.MusicEvent event) {
                        MusicEvents.ListUpdateEvent e = (MusicEvents.ListUpdateEvent) event;

                        // The lead song goes in front of the copied list. For example, musics [B,
                        // C] with music A gives [A, B, C]. With no lead song the list is just [B,
                        // C].
                        ArrayList<MusicInfoBean> list = new ArrayList<>(e.musics);
                        if (e.music != null) {
                            list.add(0, e.music);
                        }

                        adapter.setSelectedMusics(list);
                    }
                });
        disposables.add(disposable);
    }

    private void observePlaybackEvents() {
        Disposable disposable = MusicEvents.observe()
                .filter(new Predicate<MusicEvents.MusicEvent>() {
                    @Override
                    public boolean test(MusicEvents.MusicEvent event) throws Exception {
                        return event instanceof MusicEvents.CurrentMusicEvent;
                    }
                }).subscribeWith(new AutoDisposeObserver<MusicEvents.MusicEvent>() {
                    @Override
                    public void onNext(MusicEvents.MusicEvent event) {
                        MusicEvents.CurrentMusicEvent e = (MusicEvents.CurrentMusicEvent) event;
                        // States 1 and 3 mark e.music as current, and states 2 and 5 clear it. Any
                        // other state leaves the current row unchanged.
                        if (e.state == 1) {
                            adapter.setCurrentMusic(e.music);
                        } else if (e.state == 2) {
                            adapter.setCurrentMusic((MusicInfoBean) null);
                        } else if (e.state == 3) {
                            adapter.setCurrentMusic(e.music);
                        } else if (e.state == 5) {
                            adapter.setCurrentMusic((MusicInfoBean) null);
                        }
                    }
                });
        disposables.add(disposable);
    }

    // Stops listening to music events for the destroyed view; onViewCreated subscribes again
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container open to the subscriptions the next
        // onViewCreated adds.
        disposables.clear();
    }

    // Stops listening to music events
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, any subscription added to the container is disposed at once.
        disposables.dispose();
    }
}
