/*
 * Runs the music search screen, which switches between a keyword-history list and a results list
 * in one layout. A search from the button, the keyboard or a history row goes through search(),
 * which records the term, shows the results list and reloads the music adapter. The adapter's
 * RefreshTask then asks the view model for that keyword and page, and the result comes back
 * through the LiveData observer. Play, pause and download clicks are posted to the MusicEvents
 * bus, while subscriptions to that bus and to room events update rows or close the screen. Every
 * bus subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package cn.alvezo.im.app.room.music.search;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.SearchMusicBinding;
import cn.alvezo.im.app.room.model.MusicEvents;
import cn.alvezo.im.app.room.model.MusicViewModel;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.music.ListDividerDecoration;
import cn.alvezo.im.app.room.music.MusicListAdapter;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.MusicListBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

@Route(path = "roomV2/activity/searchPlaylist")
public class SearchMusicActivity extends BaseActivity {

    private SearchMusicBinding binding;
    private MusicViewModel viewModel;
    /**
     * Holds every bus subscription made in the observe methods, so onDestroy can end them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private SearchKeywordAdapter keywordAdapter;
    private MusicListAdapter musicAdapter;
    /**
     * Last term that was searched: search() uses it to skip repeats, the RefreshTask sends it with
     * each page request, and onBackPressed resets it to null.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R2.layout.room_activity_search_music);
        // setDependencies is chained onto the provider result and its return value is stored, so
        // it must return the view model itself.
        viewModel = ViewModelProviders.of(this).get(MusicViewModel.class)
                .setDependencies(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        bindBackClick();
        bindSearchClick();
        bindEditorAction();
        bindClearHistory();

        // Each init call creates its adapter, so it must come before the bind and observe calls
        // that use that adapter.
        initKeywordList();
        bindKeywordRefresh();

        initMusicList();
        bindMusicActions();

        observeMusicList();
        observeMusicStatus();

        observeMusicUpdates();
        observePlayerEvents();

        observeVoicePermission();

        // Posted last, once every MusicEvents subscription above is in place.
        MusicEvents.post(new MusicEvents.RequestMusicEvent());
    }

    /**
     * 返回按钮点击
     */
    private void bindBackClick() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button goes through onBackPressed, so it gets the same
                // two-step behaviour as the system Back key.
                onBackPressed();
            }
        });
    }

    /**
     * 搜索按钮点击事件
     */
    private void bindSearchClick() {
        binding.setSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = binding.etContent.getText().toString().trim();
                search(keyword);
            }
        });
    }

    /**
     * 输入法搜索事件
     */
    private void bindEditorAction() {
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Proceeds only for the keyboard's search action or an Enter key event; anything
                // else returns false so the view keeps its default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                // A hardware Enter delivers both a down and an up event. Searching only on up, or
                // when the IME sends no event, runs one search per press, while returning true
                // consumes both events.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    String keyword = binding.etContent.getText().toString().trim();
                    search(keyword);
                }
                return true;
            }
        });
    }

    /**
     * Shared search path for the button, the keyboard and history taps. The keyboard is hidden
     * even when the call then stops on an empty or repeated term; for example, submitting "rain"
     * twice in a row reloads once, because the second call matches keyword.
     */
    private void search(String newKeyword) {
        hideKeyboard();
        if (newKeyword.length() == 0) {
            return;
        }
        if (newKeyword.equals(keyword)) {
            return;
        }
        keyword = newKeyword;
        keywordAdapter.addKeyword(newKeyword);
        // Writes the term back into the field, which matters when it came from a history row, and
        // puts the cursor after the last character.
        binding.etContent.setText(newKeyword);
        binding.etContent.setSelection(binding.etContent.length());
        // Switches to results mode; onBackPressed reads the keyword list's GONE visibility as the
        // sign of this mode.
        binding.llClearKeyword.setVisibility(View.GONE);
        binding.recyclerViewKeyword.setVisibility(View.GONE);
        binding.recyclerViewPlaylist.setVisibility(View.VISIBLE);
        // Runs the adapter's RefreshTask, which reads the keyword field set above.
        musicAdapter.reload();
    }

    /**
     * 隐藏自带的键盘
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so in that case the hide call is skipped.
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
    }

    /**
     * 清空按钮点击事件
     */
    private void bindClearHistory() {
        binding.setClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear action is attached to the negative button, labelled with
                // R2.string.confirm; the positive button carries the cancel label and no listener.
                new AlertDialog(SearchMusicActivity.this)
                        .setTitleText("确认清空搜索记录？")
                        .setPositiveButtonRes(R2.string.cancel, null)
                        .setNegativeButtonRes(R2.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                keywordAdapter.clearHistory();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 初始化关键词列表
     */
    private void initKeywordList() {
        binding.recyclerViewKeyword.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewKeyword.addItemDecoration(new SearchMusicDivider(this));
        keywordAdapter = new SearchKeywordAdapter();
        keywordAdapter.setRecyclerView(binding.recyclerViewKeyword);
        keywordAdapter.updateStatus(new StatusInfo());
    }

    /**
     * 关键词列表点击事件
     */
    private void bindKeywordRefresh() {
        keywordAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // Reads the keyword by the holder's current adapter position, so it matches the
                // row even after earlier rows were removed.
                String keyword = keywordAdapter.getKeyword(holder.getAdapterPosition());
                search(keyword);
            }
        });
    }

    /**
     * 初始化结果列表
     */
    private void initMusicList() {
        binding.recyclerViewPlaylist.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewPlaylist.addItemDecoration(new ListDividerDecoration(this));
        //noinspection ConstantConditions
        binding.recyclerViewPlaylist.getItemAnimator().setChangeDuration(0L);
        musicAdapter = new MusicListAdapter();
        musicAdapter.setRecyclerView(binding.recyclerViewPlaylist);
        // execute reads keyword and the adapter's page when it runs, not when the task is built,
        // so a reload after search() requests the new term. finish disposes the Disposable that
        // execute returned.
        musicAdapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return viewModel.loadPlaylistMusic(keyword, musicAdapter.getPage());
            }

            @Override
            public void finish(Disposable task) {
                task.dispose();
            }
        });
    }

    /**
     * 列表点击事件
     */
    private void bindMusicActions() {
        // Each handler here only posts a MusicEvents event carrying the item's audioId and does
        // not call the view model.
        musicAdapter.setActionListener(new MusicListAdapter.MusicActionListener() {
            @Override
            public void onPlayClick(MusicInfoBean musicInfo) {
                MusicEvents.PlaybackEvent playEvent = new MusicEvents.PlaybackEvent();
                playEvent.enabled = true;
                // Play and pause differ only in the action code, 1 or 2. The audioId identifies the
                // track.
                playEvent.action = 1;
                playEvent.audioId = musicInfo.audioId;
                MusicEvents.post(playEvent);
            }

            @Override
            public void onPauseClick(MusicInfoBean musicInfo) {
                MusicEvents.PlaybackEvent playEvent = new MusicEvents.PlaybackEvent();
                playEvent.enabled = true;
                playEvent.action = 2;
                playEvent.audioId = musicInfo.audioId;
                MusicEvents.post(playEvent);
            }

            @Override
            public void onDownloadClick(MusicInfoBean musicInfo) {
                MusicEvents.OperationEvent actionEvent = new MusicEvents.OperationEvent();
                // Download, cancel-download and delete share OperationEvent, using action 1, 2 and 3.
                actionEvent.action = 1;
                actionEvent.audioId = musicInfo.audioId;
                MusicEvents.post(actionEvent);
            }

            @Override
            public void onCancelDownloadClick(MusicInfoBean musicInfo) {
                MusicEvents.OperationEvent actionEvent = new MusicEvents.OperationEvent();
                actionEvent.action = 2;
                actionEvent.audioId = musicInfo.audioId;
                MusicEvents.post(actionEvent);
            }

            @Override
            public void onDeleteClick(MusicInfoBean musicInfo) {
                MusicEvents.OperationEvent actionEvent = new MusicEvents.OperationEvent();
                actionEvent.action = 3;
                actionEvent.audioId = musicInfo.audioId;
                MusicEvents.post(actionEvent);
            }
        });
    }

    /**
     * 处理声音列表加载状态
     */
    private void observeMusicList() {
        // Observed with the activity as lifecycle owner. On success the data is set before the
        // status from the same bean; on failure only the status changes.
        viewModel.getMusicListLiveData().observe(this, new BeanPresenter<MusicListBean>(this) {
            @Override
            protected void onSuccess(MusicListBean musicListBean) {
                musicAdapter.setData(musicListBean);
                musicAdapter.updateStatus(musicListBean.status);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                musicAdapter.updateStatus(statusInfo);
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
     * 处理声音列表状态
     */
    private void observeMusicStatus() {
        Disposable disposable = MusicEvents.observe()
                .filter(new Predicate<MusicEvents.MusicEvent>() {
                    @Override
                    public boolean test(MusicEvents.MusicEvent event) throws Exception {
                        return event instanceof MusicEvents.ItemEvent;
                    }
                }).subscribeWith(new ResourceHelper.AutoDisposeObserver<MusicEvents.MusicEvent>() {
                    @Override
                    public void onNext(MusicEvents.MusicEvent event) {
                        MusicEvents.ItemEvent statusEvent = (MusicEvents.ItemEvent) event;
                        // hideLoading runs for every ItemEvent, whatever its type.
                        hideLoading();
                        // Types 1, 3, 4 and 5 pass straight through as the row status, type 6 is
                        // shown as status 5, and type 2 carries progress in index; any other type
                        // leaves rows unchanged. For example, an ItemEvent with type 6 and id 42
                        // calls updateStatusById(42, 5).
                        if (statusEvent.type == 1) {
                            musicAdapter.updateStatusById(statusEvent.id, 1);
                        } else if (statusEvent.type == 3) {
                            musicAdapter.updateStatusById(statusEvent.id, 3);
                        } else if (statusEvent.type == 4) {
                            musicAdapter.updateStatusById(statusEvent.id, 4);
                        } else if (statusEvent.type == 5) {
                            musicAdapter.updateStatusById(statusEvent.id, 5);
                        } else if (statusEvent.type == 6) {
                            musicAdapter.updateStatusById(statusEvent.id, 5);
                        } else if (statusEvent.type == 2) {
                            musicAdapter.updateProgressById(statusEvent.id, statusEvent.index);
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 处理播放列表变更事件
     */
    private void observeMusicUpdates() {
        Disposable disposable = MusicEvents.observe()
                .filter(new Predicate<MusicEvents.MusicEvent>() {
                    @Override
                    public boolean test(MusicEvents.MusicEvent event) throws Exception {
                        return event instanceof MusicEvents.ListUpdateEvent;
                    }
                }).subscribeWith(new ResourceHelper.AutoDisposeObserver<MusicEvents.MusicEvent>() {
                    @Override
                    public void onNext(MusicEvents.MusicEvent event) {
                        MusicEvents.ListUpdateEvent updateEvent = (MusicEvents.ListUpdateEvent) event;
                        // Copies musics into a new ArrayList so the insert below leaves the
                        // event's own list unchanged. A non-null music goes first, so a list [a,
                        // b] with music c becomes [c, a, b].
                        List<MusicInfoBean> list = new ArrayList<>(updateEvent.musics);
                        if (updateEvent.music != null) {
                            list.add(0, updateEvent.music);
                        }
                        musicAdapter.setSelectedMusics(list);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 播放器信息变更事件
     */
    private void observePlayerEvents() {
        Disposable disposable = MusicEvents.observe()
                .filter(new Predicate<MusicEvents.MusicEvent>() {
                    @Override
                    public boolean test(MusicEvents.MusicEvent event) throws Exception {
                        return event instanceof MusicEvents.CurrentMusicEvent;
                    }
                }).subscribeWith(new ResourceHelper.AutoDisposeObserver<MusicEvents.MusicEvent>() {
                    @Override
                    public void onNext(MusicEvents.MusicEvent event) {
                        MusicEvents.CurrentMusicEvent musicEvent = (MusicEvents.CurrentMusicEvent) event;
                        // States 1 and 3 mark the event's music as current, 2 and 5 clear it, and
                        // any other state, such as 4, leaves the current music as it is.
                        if (musicEvent.state == 1) {
                            musicAdapter.setCurrentMusic(musicEvent.music);
                        } else if (musicEvent.state == 2) {
                            musicAdapter.setCurrentMusic((MusicInfoBean) null);
                        } else if (musicEvent.state == 3) {
                            musicAdapter.setCurrentMusic(musicEvent.music);
                        } else if (musicEvent.state == 5) {
                            musicAdapter.setCurrentMusic((MusicInfoBean) null);
                        }
                    }
                });

        disposables.add(disposable);
    }

    /**
     * 其他权限变更事件
     */
    private void observeVoicePermission() {
        // The filter ensures the cast in map succeeds, so the observer receives RoomInfoEvent
        // directly.
        Disposable disposable = RoomEventBus.getRoomEvents().filter(new Predicate<RoomEventBus.RoomEvent>() {
            @Override
            public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                return roomEvent instanceof RoomEventBus.RoomInfoEvent;
            }
        }).map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomInfoEvent>() {
            @Override
            public RoomEventBus.RoomInfoEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                return (RoomEventBus.RoomInfoEvent) roomEvent;
            }
        }).subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomInfoEvent>() {
            @Override
            public void onNext(RoomEventBus.RoomInfoEvent event) {
                handleRoomInfo(event);
            }

            private void handleRoomInfo(RoomEventBus.RoomInfoEvent event) {
                // Events without needUpdate are ignored.
                if (!event.needUpdate) {
                    return;
                }
                // Without room info the permission check cannot run, so the screen shows a toast
                // and closes; the return keeps the checks below from reading the null roomInfo.
                if (event.roomInfo == null) {
                    showToast("房间信息获取失败");
                    finish();
                    return;
                }

                // The account service is looked up through the router each time an event arrives,
                // and the logged-in user's guid is compared with the room owner's.
                AccountService accountService = (AccountService) Router.getInstance().navigate("account/provider/account").getService();
                UserInfoBean user = accountService.getLoginInfo(SearchMusicActivity.this).user;
                boolean isOwner = event.roomInfo.owner.guid.equals(user.guid);
                RoomV2VoiceInfoBean voiceInfo = event.roomInfo.findMember(user);
                // Access stays for the owner, or for a member whose voice info reports isMusic. A
                // user for whom findMember returns null is treated as having no permission.
                if (isOwner || (voiceInfo != null && voiceInfo.isMusic())) {
                    return;
                }
                showToast("暂无音乐权限");
                // Before closing, a PlaybackEvent with action 5 and no audioId is posted, then
                // finish ends the screen.
                MusicEvents.PlaybackEvent stopEvent = new MusicEvents.PlaybackEvent();
                stopEvent.enabled = true;
                stopEvent.action = 5;
                MusicEvents.post(stopEvent);
                finish();
            }
        });

        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super runs first, then every subscription collected in disposables is ended.
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        // In results mode, Back returns to the history view instead of closing: keyword is cleared
        // so the same term can be searched again, the field is emptied and the two lists swap
        // back. Only from the history view does Back close the activity.
        if (binding.recyclerViewKeyword.getVisibility() == View.GONE) {
            keyword = null;
            binding.etContent.setText("");
            binding.llClearKeyword.setVisibility(View.VISIBLE);
            binding.recyclerViewKeyword.setVisibility(View.VISIBLE);
            binding.recyclerViewPlaylist.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
