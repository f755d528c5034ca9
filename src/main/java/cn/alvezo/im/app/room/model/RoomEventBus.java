/*
 * Provides app-wide event channels for the room screens through three static RxJava
 * PublishSubjects: one for UI events, one for room state events and one for chat Messages. Each
 * event is a small class with public fields. Extending RoomUiEvent or RoomEvent decides which
 * channel accepts it. Posting pushes to every current subscriber, but a PublishSubject keeps
 * nothing, so an event posted before a subscriber attaches never reaches it. UI and room events
 * arrive on the posting thread.
 */
package cn.alvezo.im.app.room.model;

import cn.alvezo.library.repository.bean.RoomShareTipBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.resource.rim.NoteRoomContent;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class RoomEventBus {

    /**
     * key and value carry one extra name-value pair alongside the action code.
     */
    public static class RoomActionEvent extends RoomEvent {
        /**
         * Values for RoomActionEvent.action, the answer to a join request. ACTION_ERROR is -1,
         * outside the 0 to 5 range of the other answers.
         */
        public static final int ACTION_ENTER = 0x00;
        public static final int ACTION_CREATE_ROOM = 0x01;
        public static final int ACTION_PASSWORD = 0x02;
        public static final int ACTION_WRONG_PASSWORD = 0x03;
        public static final int ACTION_IN_OTHER_ROOM = 0x04;
        public static final int ACTION_IN_OWN_ROOM = 0x05;
        /**
         * An int field defaults to 0, so an event whose action is never set reads as ACTION_ENTER,
         * not ACTION_ERROR.
         */
        public static final int ACTION_ERROR = -0x01;

        public int action;
        public String key;
        public String value;
    }

    public static class SoundEffectStateEvent extends RoomEvent {
        public boolean enabled;
    }

    public static class LockEvent extends RoomUiEvent {
        public boolean isLocked;
    }

    /**
     * code defaults to 0 and isSuccess to false, so a sender must set isSuccess explicitly for a
     * success.
     */
    public static class RoomLeftEvent extends RoomEvent {
        public int code = 0;
        public String message;
        public boolean isSuccess;
    }

    /**
     * progress defaults to -1, so an unset progress can be told apart from a progress of 0.
     */
    public static class MusicPlayEvent extends RoomEvent {
        public String url;
        public boolean isPlaying = false;
        public boolean isPaused = false;
        public boolean isLoading = false;
        public int progress = -1;
    }

    public static class PlaylistItemEvent extends RoomUiEvent {
        public static final int TYPE_MUSIC = 0x00;
        public static final int TYPE_VIDEO = 0x01;
        public static final int TYPE_NOTE = 0x02;
        /**
         * index defaults to 0, the first entry.
         */
        public int index = 0;
        public String name;
    }

    public static class MessageListEvent extends RoomEvent {
        public ArrayList<Message> messages;
    }

    public static class ShowPanelEvent extends RoomUiEvent {
        public boolean visible = false;
    }

    public static class SoundEffectEvent extends RoomUiEvent {
        public boolean isShowing = true;
        public boolean isEnabled;
    }

    public static class JoinRoomEvent extends RoomUiEvent {
        public String title;
        public String roomId;
        public String password;
        public boolean ignoreOtherRoom;
    }

    public static class ShareTipEvent extends RoomEvent {
        public RoomShareTipBean tip;
    }

    /**
     * These message wrappers differ only by class, so a subscriber routes them with instanceof,
     * not by a field.
     */
    public static class NoticeMessageEvent extends RoomEvent {
        public Message message;
    }

    public static class TextMessageEvent extends RoomEvent {
        public Message message;
    }

    public static class ChatMessageEvent extends RoomEvent {
        public Message message;
    }

    public static class BrowMessageEvent extends RoomEvent {
        public Message message;
    }

    public static class MarqueeMessageEvent extends RoomEvent {
        public Message message;
    }

    public static class PrivateMessageEvent extends RoomEvent {
        public Message message;
    }

    public static class UserMessageEvent extends RoomEvent {
        public String userId;
        public Message message;
    }

    public static class RoomInfoRequestEvent extends RoomUiEvent {
        public boolean isOpen;
        public String roomId;
    }

    /**
     * isChanged defaults to false and needUpdate to true.
     */
    public static class RoomInfoEvent extends RoomEvent {
        public boolean isChanged;
        public boolean needUpdate = true;
        public String roomId;
        public RoomV2InfoBean roomInfo;
    }

    public static class NoteHistoryRequestEvent extends RoomUiEvent {
        public boolean visible = true;
    }

    public static class PkInfoEvent extends RoomEvent {
        public RoomV2PKInfoBean pkInfo;
    }

    public static class NoteEvent extends RoomUiEvent {
        public boolean clearAll = false;
        public NoteRoomContent content;
    }

    public static class NoteHistoryEvent extends RoomEvent {
        public ArrayList<NoteRoomContent> noteList;
        /**
         * hasMore defaults to true and must be set to false explicitly.
         */
        public boolean hasMore = true;
    }

    public static class ManagerChangeEvent extends RoomEvent {
        public String managerUserId;
        public boolean hasManager;
    }

    public static class RtcStatsEvent extends RoomEvent {
        public IRtcEngineEventHandler.RtcStats stats;
    }

    public static class RoomNameEvent extends RoomEvent {
        public String name;
    }

    public static class RoomTitleEvent extends RoomUiEvent {
        public String title;
    }

    public static class PlayStateEvent extends RoomEvent {
        public boolean sounding;
        public String id;
    }

    public static class ThemeEvent extends RoomEvent {
        public boolean isChecked;
        public boolean isShow;

    }

    public static class ViewEnabledEvent extends RoomUiEvent {
        public boolean enabled = false;
    }

    public static class ViewStateEvent extends RoomUiEvent {
        public boolean visible;
    }

    public static class RoomModeEvent extends RoomEvent {
        public static final int STATE_PLAYING = 0x01;
        public static final int STATE_PAUSED = 0x02;

        /**
         * isMuted and isLocked default to false, and index defaults to 0.
         */
        public boolean isMuted = false;
        public boolean isLocked = false;
        public int index = 0;
    }

    public static class MuteCountdownEvent extends RoomEvent {
        public boolean ended;
        public int seconds;
    }

    /**
     * Carries no data; its type alone is the signal.
     */
    public static class RoomExitEvent extends RoomEvent {

    }

    /**
     * Static, so one subject serves the whole process and outlives any screen. Subscribers stay
     * attached until they dispose their subscriptions.
     */
    private static io.reactivex.subjects.PublishSubject<RoomUiEvent> uiEventSubject = io.reactivex.subjects.PublishSubject.create();

    public static void postUiEvent(RoomUiEvent event) {
        // onNext reaches only the subscribers attached at this moment.
        uiEventSubject.onNext(event);
    }

    public static io.reactivex.Observable<RoomUiEvent> getUiEvents() {
        // Hands out the subject typed as an Observable, so callers see a stream to subscribe to
        // rather than a place to post.
        return uiEventSubject;
    }

    private static io.reactivex.subjects.PublishSubject<RoomEvent> roomEventSubject = io.reactivex.subjects.PublishSubject.create();

    public static void postRoomEvent(RoomEvent event) {
        roomEventSubject.onNext(event);
    }

    public static io.reactivex.Observable<RoomEvent> getRoomEvents() {
        return roomEventSubject;
    }

    private static io.reactivex.subjects.PublishSubject<Message> messageSubject = io.reactivex.subjects.PublishSubject.create();

    public static void postMessage(Message message) {
        messageSubject.onNext(message);
    }

    // Messages are delivered on the Android main thread
    public static io.reactivex.Observable<Message> getMessages() {
        return messageSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * tag is a free label carried with any room event. Nothing in this class reads it.
     */
    public static abstract class RoomEvent {
        public String tag;
    }

    /**
     * EmptyUiEvent and PlainUiEvent add no fields; only their type tells them apart.
     */
    public static class EmptyUiEvent extends RoomUiEvent {
    }

    public static class PlainUiEvent extends RoomUiEvent {
    }

    /**
     * A separate base from RoomEvent, not a subclass of it, so no single event type fits both
     * postUiEvent and postRoomEvent.
     */
    public static abstract class RoomUiEvent {
        public String tag;
    }

}
