/*
 * Shows the room's music list as two pages above a playback bar. It talks to the player mostly
 * through the MusicEvents bus. Taps post PlaybackEvent (play/pause) and PlayModeEvent (mode
 * change). SelectionEvent and CurrentMusicEvent subscriptions write state back into the data
 * binding, and the click handlers later read that state. A RoomInfoEvent subscription closes the
 * screen when room info is missing, or when the user is neither the owner nor a member with music
 * permission. Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package cn.alvezo.im.app.room.music;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.RoomMusicListBinding;
import cn.alvezo.im.app.room.model.MusicEvents;
import cn.alvezo.im.app.room.model.MusicEvents.PlaybackEvent;
import cn.alvezo.im.app.room.model.MusicEvents.MusicEvent;
import cn.alvezo.im.app.room.model.MusicEvents.PlayModeEvent;
import cn.alvezo.im.app.room.model.MusicEvents.CurrentMusicEvent;
import cn.alvezo.im.app.room.model.MusicEvents.SelectionEvent;
import cn.alvezo.im.app.room.model.RoomConstants;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomInfoEvent;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 音乐列表
 */
@Route(path = "roomV2/activity/playlist")
public class MusicListActivity extends BaseActivity {
    private RoomMusicListBinding binding;
    /**
     * Holds the three bus subscriptions made in onCreate so they can all be dropped together in
     * onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every init and subscribe method below reads or sets the
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_music_list);

        initBackButton();
        initMoreButton();
        initFirstTabButton();
        initSecondTabButton();
        initSearchButton();
        initViewPager();
        initPlayControls();
        initReportButton();
        initPlayModeButton();
        initSongMenuButton();

        //订阅房间信息更新事件
        subscribeRoomInfoEvents();

        //订阅选中位置事件
        subscribeMusicSelection();

        //订阅播放状态事件
        subscribePlaybackEvents();

        //默认高亮显示第一个tab
        updateTabHighlight(0);

        // Posted only after the subscriptions above exist, so replies to these two events can
        // reach this screen. This event carries no mode and has enabled false. The mode button's
        // event sets a mode and leaves enabled as it was constructed.
        PlayModeEvent modeEvent = new PlayModeEvent();
        modeEvent.enabled = false;
        MusicEvents.post(modeEvent);

        // enabled false marks this action as not started by a tap, unlike the play button and the
        // permission check, which set it true.
        PlaybackEvent actionEvent = new PlaybackEvent();
        actionEvent.enabled = false;
        MusicEvents.post(actionEvent);
    }

    /**
     * 设置返回按钮事件
     */
    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 设置音乐来源选择按钮事件
     */
    private void initMoreButton() {
        binding.setAddMusicClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online opens a dialog on this screen, while local routes to a separate activity;
                // the popup is anchored on the add-music button.
                new MusicOptionsPopup(MusicListActivity.this).setListener(new MusicOptionsPopup.MusicOptionsListener() {
                    @Override
                    public void onOnlineSelected() {
                        new MusicInfoDialog(MusicListActivity.this).show();
                    }

                    @Override
                    public void onLocalSelected() {
                        Router.getInstance().navigate("roomV2/activity/localMusic").start(MusicListActivity.this);
                    }
                }).show(binding.addMusicButton);
            }
        });
    }

    /**
     * 设置第一个tab按钮事件
     */
    private void initFirstTabButton() {
        binding.setFirstTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab taps only move the pager. The text highlight follows through onPageSelected,
                // so taps and swipes update it the same way.
                binding.pager.setCurrentItem(0);
            }
        });
    }

    /**
     * 设置第二个tab按钮事件
     */
    private void initSecondTabButton() {
        binding.setSecondTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pager.setCurrentItem(1);
            }
        });
    }

    /**
     * 设置搜索按钮事件
     */
    private void initSearchButton() {
        binding.setSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().navigate("roomV2/activity/searchPlaylist").start(MusicListActivity.this);
            }
        });
    }

    /**
     * 设置分页列表
     */
    private void initViewPager() {
        // There are exactly two pages, so the tab positions 0 and 1 used above are the only valid
        // ones.
        binding.pager.setAdapter(new MusicPagerAdapter(getSupportFragmentManager()));
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabHighlight(position);
            }
        });
    }

    /**
     * @param position current page
     */
    private void updateTabHighlight(int position) {
        // Both are reset to 14 first, so only the selected one ends at 18: position 0 enlarges
        // firstTabText, any other position enlarges secondTabText.
        binding.firstTabText.setTextSize(14);
        binding.secondTabText.setTextSize(14);

        if (position == 0) {
            binding.firstTabText.setTextSize(18);
        } else {
            binding.secondTabText.setTextSize(18);
        }
    }

    /**
     * 设置播放控制按钮
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initPlayControls() {
        binding.setPlayPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: action 1 while playing, 2 otherwise. audioId stays unset when no track
                // is bound.
                PlaybackEvent actionEvent = new PlaybackEvent();
                actionEvent.enabled = true;
                if (binding.getMusicInfo() != null) {
                    actionEvent.audioId = binding.getMusicInfo().audioId;
                }
                // isPlaying is whatever the last CurrentMusicEvent set, not a local toggle. For
                // example, after state 2 sets playing to true, a tap sends action 1. The button
                // only flips once the player reports back.
                if (binding.isPlaying()) {
                    actionEvent.action = 1;
                } else {
                    actionEvent.action = 2;
                }
                MusicEvents.post(actionEvent);
            }
        });

        //设置进度条为不可拖动
        binding.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the bar never reacts to drags or taps.
                // Its progress changes only through the state 4 branch of subscribePlaybackEvents.
                return true;
            }
        });
    }

    /**
     * 设置举报按钮
     */
    private void initReportButton() {
        binding.setReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report page needs a track id, so a tap with no track bound does nothing.
                MusicInfoBean bean = binding.getMusicInfo();
                if (bean != null) {
                    //打开举报页面
                    Router.getInstance().navigate("roomV2/activity/reportPlaylist")
                        .putExtra("musicId", bean.audioId)
                        .start(MusicListActivity.this);
                }
            }
        });
    }

    /**
     * 播放模式按钮设置
     */
    private void initPlayModeButton() {
        binding.setModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayModeEvent modeEvent = new PlayModeEvent();

                // getPosition holds the value last set by a SelectionEvent, and here it is
                // compared with the play-mode constants. The cycle is RANDOM to LOOP_ALL, LOOP_ALL
                // to LOOP_SINGLE, and any other value, including the initial one, to RANDOM.
                if (binding.getPosition() == RoomConstants.PLAY_MODE_RANDOM) {
                    modeEvent.mode = RoomConstants.PLAY_MODE_LOOP_ALL;
                } else if (binding.getPosition() == RoomConstants.PLAY_MODE_LOOP_ALL) {
                    modeEvent.mode = RoomConstants.PLAY_MODE_LOOP_SINGLE;
                } else {
                    modeEvent.mode = RoomConstants.PLAY_MODE_RANDOM;
                }

                // Nothing changes locally. The binding position moves only when a SelectionEvent
                // comes back on the bus.
                MusicEvents.post(modeEvent);
            }
        });
    }

    /**
     * 设置更多按钮事件
     */
    private void initSongMenuButton() {
        binding.setVolumeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is given the root view as its anchor.
                new VolumePopupWindow(MusicListActivity.this).show(binding.getRoot());
            }
        });
    }

    /**
     * 订阅房间信息
     */
    private void subscribeRoomInfoEvents() {
        // Room events are narrowed to RoomInfoEvent, and the map step casts them so onNext gets
        // the concrete type.
        Disposable disposable = RoomEventBus.getRoomEvents()
            .filter(new Predicate<RoomEvent>() {
                @Override
                public boolean test(RoomEvent roomEvent) throws Exception {
                    return roomEvent instanceof RoomInfoEvent;
                }
            })
            .map(new Function<RoomEvent, RoomInfoEvent>() {
                @Override
                public RoomInfoEvent apply(RoomEvent roomEvent) throws Exception {
                    return (RoomInfoEvent) roomEvent;
                }
            })
            .subscribeWith(new AutoDisposeObserver<RoomInfoEvent>() {
                @Override
                public void onNext(RoomInfoEvent roomInfoEvent) {
                    // An event with needUpdate false is ignored completely; no permission check
                    // runs and the screen stays open.
                    if (!roomInfoEvent.needUpdate) {
                        return;
                    }

                    // Room info that could not be loaded ends the screen after a toast, so the
                    // owner checks below never see a null room.
                    if (roomInfoEvent.roomInfo == null) {
                        showToast("\u623f\u95f4\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                        finish();
                        return;
                    }

                    // The logged-in user is fetched through the router's account provider on every
                    // qualifying event, so each check uses the current login.
                    AccountService service = (AccountService) Router.getInstance().navigate("account/provider/account").get();
                    UserInfoBean userInfo = service.getLoginInfo(MusicListActivity.this).user;
                    //房主
                    boolean isOwner = roomInfoEvent.roomInfo.owner.guid.equals(userInfo.guid);
                    //麦上
                    RoomV2VoiceInfoBean voiceInfo = roomInfoEvent.roomInfo.findMember(userInfo);

                    //非房主且无音乐权限
                    if (!isOwner && (voiceInfo == null || !voiceInfo.isMusic())) {
                        showToast("\u6682\u65e0\u97f3\u4e50\u6743\u9650");

                        // Before closing, sends action 5 for the bound track with enabled true, in
                        // the same shape as a play-button event. audioId stays unset if no track
                        // is bound.
                        PlaybackEvent actionEvent = new PlaybackEvent();
                        actionEvent.enabled = true;
                        if (binding.getMusicInfo() != null) {
                            actionEvent.audioId = binding.getMusicInfo().audioId;
                        }
                        actionEvent.action = 5;
                        MusicEvents.post(actionEvent);

                        // Runs only after the event has been posted, so the event still goes out
                        // as the screen closes.
                        finish();
                    }
                }
            });

        // Added to the shared disposables so onDestroy ends this subscription too.
        disposables.add(disposable);
    }

    /**
     * 订阅选中位置事件
     */
    private void subscribeMusicSelection() {
        Disposable disposable = MusicEvents.observe()
            .filter(new Predicate<MusicEvent>() {
                @Override
                public boolean test(MusicEvent musicEvent) throws Exception {
                    return musicEvent instanceof SelectionEvent;
                }
            })
            .subscribeWith(new AutoDisposeObserver<MusicEvent>() {
                @Override
                public void onNext(MusicEvent musicEvent) {
                    SelectionEvent selection = (SelectionEvent) musicEvent;
                    // Stores the selected position in the binding, where the mode button reads it
                    // to choose the next mode.
                    binding.setPosition(selection.position);
                }
            });

        disposables.add(disposable);
    }

    /**
     * 获取播放状态
     */
    private void subscribePlaybackEvents() {
        Disposable disposable = MusicEvents.observe()
            .filter(new Predicate<MusicEvent>() {
                @Override
                public boolean test(MusicEvent musicEvent) throws Exception {
                    return musicEvent instanceof CurrentMusicEvent;
                }
            })
            .subscribeWith(new AutoDisposeObserver<MusicEvent>() {
                @Override
                public void onNext(MusicEvent musicEvent) {
                    CurrentMusicEvent stateEvent = (CurrentMusicEvent) musicEvent;

                    // States handled: 1 binds a new track shown as paused, 2 sets playing, 3 sets
                    // paused, 5 sets playing and clears the track, and 4 updates progress and
                    // times and marks not playing. Any other state changes nothing, but the
                    // pending bindings are still flushed below.
                    if (stateEvent.state == 1) {
                        binding.setMusicInfo(stateEvent.music);
                        binding.setPlaying(false);
                    } else if (stateEvent.state == 2) {
                        binding.setPlaying(true);
                    } else if (stateEvent.state == 3) {
                        binding.setPlaying(false);
                    } else if (stateEvent.state == 5) {
                        binding.setPlaying(true);
                        binding.setMusicInfo((MusicInfoBean) null);
                    } else if (stateEvent.state == 4) {
                        binding.setPlaying(false);

                        //音乐进度
                        binding.progressBar.setProgress(stateEvent.progress);
                        //音乐当前时间和总时间
                        binding.currentTimeText.setText(stateEvent.currentTime);
                        binding.totalTimeText.setText(stateEvent.totalTime);
                    }

                    // Applies the changes to the views right away instead of waiting for the next
                    // frame. Progress updates at state 4 can arrive often.
                    binding.executePendingBindings();
                }
            });

        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // After super.onDestroy, disposing the composite ends all three bus subscriptions, so
        // their handlers stop writing to the binding or calling finish.
        super.onDestroy();

        //取消所有订阅
        disposables.dispose();
    }
}
