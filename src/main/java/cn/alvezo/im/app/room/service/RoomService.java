package cn.alvezo.im.app.room.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.MuteCountDownActivity;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.im.app.room.music.RoomMusicPlayer;
import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.repository.MusicRoomRepository;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.rim.DisbandedRoomRoomContent;
import cn.alvezo.library.resource.rim.InviteVoiceIndexRoomContent;
import cn.alvezo.library.resource.rim.KickOutRoomRoomContent;
import cn.alvezo.library.resource.rim.MarqueeBrowRoomContent;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.VoiceBrowRoomContent;
import cn.valdevia.library.router.Router;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The room engine: bound by the application for its whole life. It answers the join requests of
 * the screens (RoomEventBus UI events) with the room events they wait for, keeps the chat room and
 * the voice channel of the room the user is in, and turns the chat room's messages into room
 * events. The statics let calls, settings and logout act on the channel.
 */
public class RoomService extends Service {

    /** Backend status of a join that needs the room's password. */
    static final int CODE_ROOM_PASSWORD = 5;

    private static RoomService instance;
    private static int mixingVolume = 100;

    private final IBinder binder = new Binder();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MusicRoomRepository repository;
    private RoomViewModel viewModel;
    /** The room whose chat room and channel are joined, and one waiting for the user's consent. */
    private String roomId;
    private String pendingRoomId;
    private boolean ownRoom;
    /** The room's music player, the sound effect switch and the notes sent to the user in this room. */
    private RoomMusicPlayer music;
    private boolean soundEffect;
    private final ArrayList<NoteRoomContent> notes = new ArrayList<>();
    private boolean inCall;
    private boolean silent;
    private boolean micEnabled = true;
    /** The user holds a seat in the room joined: off the seats no voice goes out. */
    private boolean seated;
    /** Counts the seconds since the owner or a manager muted the user's seat; null while the user may speak. */
    private Disposable muteTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        music = new RoomMusicPlayer();
        repository = RelationshipStore.getMusicRoomRepository();
        viewModel = new RoomViewModel().init(repository, ViewModelFactory.getInstance());
        disposables.add(RoomEventBus.getUiEvents().subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomUiEvent>() {
            @Override
            public void onNext(RoomEventBus.RoomUiEvent event) {
                if (event instanceof RoomEventBus.JoinRoomEvent && JoinDialog.class.getName().equals(event.tag)) {
                    RoomEventBus.JoinRoomEvent join = (RoomEventBus.JoinRoomEvent) event;
                    join(join.roomId, join.password, join.ignoreOtherRoom);
                } else if (event instanceof RoomEventBus.SoundEffectEvent) {
                    // the sound effect sheet: opened (asks for the state) or its switch tapped
                    RoomEventBus.SoundEffectEvent sheet = (RoomEventBus.SoundEffectEvent) event;
                    soundEffect = sheet.isShowing ? soundEffect : sheet.isEnabled;
                    RoomEventBus.SoundEffectStateEvent state = new RoomEventBus.SoundEffectStateEvent();
                    state.enabled = soundEffect;
                    RoomEventBus.postRoomEvent(state);
                } else if (event instanceof RoomEventBus.NoteHistoryRequestEvent) {
                    // the note history opens
                    RoomEventBus.NoteHistoryEvent history = new RoomEventBus.NoteHistoryEvent();
                    history.noteList = new ArrayList<>(notes);
                    history.hasMore = false;
                    RoomEventBus.postRoomEvent(history);
                } else if (event instanceof RoomEventBus.NoteEvent) {
                    // a note of the history is opened (and leaves it), or the history is cleared
                    RoomEventBus.NoteEvent note = (RoomEventBus.NoteEvent) event;
                    if (note.clearAll) {
                        notes.clear();
                    } else {
                        notes.remove(note.content);
                    }
                } else if (event instanceof RoomEventBus.RoomInfoRequestEvent) {
                    // no room id: the room the user is in (the floating bubble asks so)
                    String id = ((RoomEventBus.RoomInfoRequestEvent) event).roomId;
                    loadRoom(TextUtils.isEmpty(id) ? roomId : id);
                }
            }
        }));
        disposables.add(RoomEventBus.getMessages().subscribeWith(new ResourceHelper.AutoDisposeObserver<Message>() {
            @Override
            public void onNext(Message message) {
                onRoomMessage(message);
            }
        }));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        leaveRtcChannel();
        music.destroy();
        disposables.dispose();
        instance = null;
        super.onDestroy();
    }

    private UserInfoBean user() {
        return ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(this).user;
    }

    /**
     * A join request: no room id means the user's own room (or creating one); being in another
     * room asks first unless ignoreOtherRoom; a locked room asks for its password.
     */
    private void join(String requestedId, final String password, final boolean ignoreOtherRoom) {
        final String id = requestedId != null ? requestedId : pendingRoomId;
        if (TextUtils.isEmpty(id)) {
            disposables.add(repository.loadMyRoomInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MyRoomInfoBean>() {
                        @Override
                        public void accept(MyRoomInfoBean myRoom) {
                            if (myRoom.status.isSuccess() && myRoom.hasRoom()) {
                                join(myRoom.roomId, null, ignoreOtherRoom);
                            } else {
                                postAction(RoomEventBus.RoomActionEvent.ACTION_CREATE_ROOM, null, null);
                            }
                        }
                    }, failure()));
            return;
        }
        if (roomId != null && !roomId.equals(id)) {
            // the user's own room is disbanded, another one is left
            if (!ignoreOtherRoom) {
                pendingRoomId = id;
                postAction(ownRoom ? RoomEventBus.RoomActionEvent.ACTION_IN_OWN_ROOM : RoomEventBus.RoomActionEvent.ACTION_IN_OTHER_ROOM, null, null);
                return;
            }
            if (ownRoom) {
                viewModel.disbandRoom(roomId, user());
            } else {
                viewModel.leaveRoom(roomId, true, user());
            }
            leaveChannel();
        }
        pendingRoomId = null;
        disposables.add(repository.loadRoomDetailSimple(id, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomV2InfoBean>() {
                    @Override
                    public void accept(RoomV2InfoBean room) {
                        if (room.status.isSuccess()) {
                            if (!id.equals(roomId)) {
                                roomId = id;
                                ownRoom = room.owner != null && room.owner.guid.equals(user().guid);
                                viewModel.joinRoom(id, false, user());
                            }
                            postRoomInfo(room);
                            postAction(RoomEventBus.RoomActionEvent.ACTION_ENTER, id, null);
                        } else if (room.status.code == CODE_ROOM_PASSWORD) {
                            postAction(TextUtils.isEmpty(password) ? RoomEventBus.RoomActionEvent.ACTION_PASSWORD : RoomEventBus.RoomActionEvent.ACTION_WRONG_PASSWORD, id, null);
                        } else {
                            postAction(RoomEventBus.RoomActionEvent.ACTION_ERROR, null, room.status.message);
                        }
                    }
                }, failure()));
    }

    /** Room info for a screen that asks for it (RoomInfoRequestEvent with the room id). */
    private void loadRoom(final String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        disposables.add(repository.loadRoomDetail(id, user().guid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomV2InfoBean>() {
                    @Override
                    public void accept(RoomV2InfoBean room) {
                        if (room.status.isSuccess()) {
                            postRoomInfo(room);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // no join was made: the screens keep the room info they have
                    }
                }));
    }

    private void onRoomMessage(Message message) {
        if (roomId == null || !roomId.equals(message.getTargetId())) {
            return;
        }
        if (message.getContent() instanceof NoteRoomContent
                && ((NoteRoomContent) message.getContent()).getTargetUserIdList().contains(user().guid)) {
            notes.add((NoteRoomContent) message.getContent());
        }
        if (message.getContent() instanceof MarqueeBrowRoomContent) { // the marquee runs across the seats
            RoomEventBus.MarqueeMessageEvent event = new RoomEventBus.MarqueeMessageEvent();
            event.message = message;
            RoomEventBus.postRoomEvent(event);
        } else if (message.getContent() instanceof DisbandedRoomRoomContent || message.getContent() instanceof KickOutRoomRoomContent
                && user().guid.equals(((KickOutRoomRoomContent) message.getContent()).getTargetUserId())) {
            RoomEventBus.RoomLeftEvent event = new RoomEventBus.RoomLeftEvent();
            event.message = message.getContent() instanceof DisbandedRoomRoomContent ? "房间已解散" : "你已被踢出房间";
            leaveChannel();
            RoomEventBus.postRoomEvent(event);
            return;
        } else if (message.getContent() instanceof InviteVoiceIndexRoomContent
                && user().guid.equals(((InviteVoiceIndexRoomContent) message.getContent()).getTargetUserId())) {
            // the owner or a manager invites the user to a seat: the room screen asks
            RoomEventBus.UserMessageEvent event = new RoomEventBus.UserMessageEvent();
            event.userId = ((InviteVoiceIndexRoomContent) message.getContent()).getUserId();
            event.message = message;
            RoomEventBus.postRoomEvent(event);
        } else if (message.getContent() instanceof VoiceBrowRoomContent) {
            RoomEventBus.BrowMessageEvent event = new RoomEventBus.BrowMessageEvent();
            event.message = message;
            RoomEventBus.postRoomEvent(event);
        }
        // seats, names and settings may have changed
        loadRoom(roomId);
    }

    private Consumer<Throwable> failure() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                postAction(RoomEventBus.RoomActionEvent.ACTION_ERROR, null, "加入房间失败~");
            }
        };
    }

    private void postRoomInfo(RoomV2InfoBean room) {
        RoomEventBus.RoomInfoEvent event = new RoomEventBus.RoomInfoEvent();
        event.roomId = room.roomId;
        event.roomInfo = room;
        RoomEventBus.postRoomEvent(event);
        if (room.roomId != null && room.roomId.equals(roomId)) {
            RoomV2VoiceInfoBean seat = room.findMemberById(user().guid);
            seated = seat != null;
            setMuted(seat != null && !seat.isSaying());
            postPlayState(); // the seats were bound again; off them the state is silent
        }
    }

    /** The user's seat is muted: no voice goes out and the mute screen shows the time; unmuted, it closes. */
    private void setMuted(boolean muted) {
        if (muted == (muteTimer != null)) {
            return;
        }
        if (muted) {
            startActivity(new Intent(this, MuteCountDownActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            muteTimer = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long seconds) {
                    postMute(false, (int) (seconds + 1));
                }
            });
        } else {
            muteTimer.dispose();
            muteTimer = null;
            postMute(true, -1);
        }
        postPlayState();
    }

    private static void postMute(boolean ended, int seconds) {
        RoomEventBus.MuteCountdownEvent event = new RoomEventBus.MuteCountdownEvent();
        event.ended = ended;
        event.seconds = seconds;
        RoomEventBus.postRoomEvent(event);
    }

    private static void postAction(int action, String key, String value) {
        RoomEventBus.RoomActionEvent event = new RoomEventBus.RoomActionEvent();
        event.action = action;
        event.key = key;
        event.value = value;
        RoomEventBus.postRoomEvent(event);
    }

    /** A phone or IM call starts: the room's voice goes quiet both ways. */
    public static void pauseForCall() {
        if (instance != null) {
            instance.inCall = true;
            instance.postPlayState();
        }
    }

    public static void resumeAfterCall() {
        if (instance != null) {
            instance.inCall = false;
            instance.postPlayState();
        }
    }

    /** Voice messages or videos play elsewhere: the room's sound is muted meanwhile. */
    public static void enterSilentMode() {
        if (instance != null) {
            instance.silent = true;
            instance.postPlayState();
        }
    }

    public static void exitSilentMode() {
        if (instance != null) {
            instance.silent = false;
            instance.postPlayState();
        }
    }

    /** The user's own microphone in the channel. */
    public static void setMicEnabled(boolean enabled) {
        if (instance != null) {
            instance.micEnabled = enabled;
            instance.postPlayState();
        }
    }

    public static boolean isMicEnabled() {
        return instance != null && instance.micEnabled;
    }

    public static void setMixingVolume(int volume) {
        mixingVolume = volume;
        if (instance != null) {
            instance.music.setVolume(volume);
        }
    }

    public static int getMixingVolume() {
        return mixingVolume;
    }

    public static void leaveRtcChannel() {
        if (instance != null) {
            instance.leaveChannel();
        }
    }

    /** Tells the seats whether the user's own voice goes out (the seat's ripple). */
    private void postPlayState() {
        if (roomId == null) {
            return;
        }
        RoomEventBus.PlayStateEvent event = new RoomEventBus.PlayStateEvent();
        event.id = user().guid;
        event.sounding = seated && micEnabled && !inCall && !silent && muteTimer == null;
        RoomEventBus.postRoomEvent(event);
    }

    private void leaveChannel() {
        seated = false;
        setMuted(false);
        String left = roomId;
        roomId = null;
        notes.clear();
        music.release();
        if (left == null) {
            return;
        }
        // the room left: its screens (member lists, the floating bubble) close
        RoomEventBus.RoomLeftEvent event = new RoomEventBus.RoomLeftEvent();
        event.message = left;
        event.isSuccess = true;
        RoomEventBus.postRoomEvent(event);
    }
}
