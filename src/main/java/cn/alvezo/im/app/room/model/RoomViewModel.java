/*
 * Connects a voice chat room screen to the backend through MusicRoomRepository and to the chat
 * room channel through RongIMClient. Most operations first make a repository call. Only when the
 * returned bean's status reports success do they build a room content object from the acting
 * user's fields, send it as a CHATROOM message addressed by roomCode, and hand the sent message to
 * RoomEventBus. Each returned Disposable belongs to a stream that subscribes on the io scheduler,
 * is observed on the ui scheduler and ends in a ModelLiveData field; the screen reads that field
 * through its getter, and several operations share one field. init must supply the repository and
 * schedulers before any of those methods runs, while joinRoom and the fire-and-forget send helpers
 * use RongIMClient directly and return nothing.
 */
package cn.alvezo.im.app.room.model;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.room.model.bean.RedPacketIdStore;
import cn.alvezo.im.app.room.model.bean.SendGiftResultBean;
import cn.alvezo.im.app.room.model.widget.BrowHelper;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.MusicRoomRepository;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.BroadcastRedPacketListBean;
import cn.alvezo.library.repository.bean.GameRoomNumberInfoBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.RedPacketReceiveResultBean;
import cn.alvezo.library.repository.bean.RedPacketSendTimeListBean;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomShareTipBean;
import cn.alvezo.library.repository.bean.RoomThemeListBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2MemberListBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.SensitiveWordInfoBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.ShareResultInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.rim.AnnouncementRoomContent;
import cn.alvezo.library.resource.rim.CancelRequestVoiceRoomContent;
import cn.alvezo.library.resource.rim.CleanMessageRoomContent;
import cn.alvezo.library.resource.rim.DisbandedRoomRoomContent;
import cn.alvezo.library.resource.rim.EnterRoomRoomContent;
import cn.alvezo.library.resource.rim.InviteGuestVoiceRoomContent;
import cn.alvezo.library.resource.rim.InviteHostVoiceRoomContent;
import cn.alvezo.library.resource.rim.InviteVoiceIndexRoomContent;
import cn.alvezo.library.resource.rim.JoinRoomTipRoomContent;
import cn.alvezo.library.resource.rim.KickOffVoiceRoomContent;
import cn.alvezo.library.resource.rim.KickOutRoomRoomContent;
import cn.alvezo.library.resource.rim.MarqueeBrowRoomContent;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.PKRoomContent;
import cn.alvezo.library.resource.rim.QuitRoomRoomContent;
import cn.alvezo.library.resource.rim.ReceiveRedPacketRoomContent;
import cn.alvezo.library.resource.rim.ReportResultRoomContent;
import cn.alvezo.library.resource.rim.RequestGuestVoiceRoomContent;
import cn.alvezo.library.resource.rim.RequestHostVoiceRoomContent;
import cn.alvezo.library.resource.rim.RoomInfoRoomContent;
import cn.alvezo.library.resource.rim.RoomManagerRoomContent;
import cn.alvezo.library.resource.rim.SendContentRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import cn.alvezo.library.resource.rim.SendRedPacketRoomContent;
import cn.alvezo.library.resource.rim.VoiceBrowRoomContent;
import cn.alvezo.library.resource.rim.VoiceInfoRoomContent;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps no room state beyond the LiveData fields. Room codes, users and seat indices arrive as
 * arguments on each call, so callers pass the current room's code every time. Outcomes are read
 * from the LiveData fields, not from return values; a returned Disposable only lets the caller
 * stop the work. A broadcast that RongIMClient has already accepted cannot be taken back by
 * disposing.
 */
public class RoomViewModel extends BasicViewModel {

    /**
     * Assigned only by init and null until then. Every method that returns a Disposable reads
     * either this field or schedulerProvider when it is called, so calling one before init throws
     * a NullPointerException at once, before any stream exists.
     */
    private MusicRoomRepository repository;
    /**
     * Supplies the io scheduler that every returned stream subscribes on and the ui scheduler its
     * results are observed on. It is read at each call, so a later init affects only streams built
     * after it.
     */
    private SchedulerProvider schedulerProvider;

    /**
     * Filled by loadRoomDetail, which takes a user id. loadRoomDetailSimple, which takes a
     * password, fills roomDetail, and loadRoomWithHeartbeat fills roomWithHeartbeatResult. All
     * three hold the same bean type, so an observer has to watch the field that matches the call
     * it made.
     */
    private ModelLiveData<RoomV2InfoBean> roomInfo = new ModelLiveData<>();
    private ModelLiveData<GameRoomNumberInfoBean> gameRoomNumber = new ModelLiveData<>();
    private ModelLiveData<MyRoomInfoBean> myRoomInfo = new ModelLiveData<>();
    /**
     * Holds the same bean type as myRoomInfo, but only createRoom writes it, so the room just
     * created never appears in myRoomInfo unless loadMyRoomInfo is called afterwards.
     */
    private ModelLiveData<MyRoomInfoBean> createRoomResult = new ModelLiveData<>();
    /**
     * Shared by leaveRoom, disbandRoom and disbandRoomAndQuit, so the value alone does not tell
     * which of them finished. leaveRoomAndClose reports to closeRoomResult instead.
     */
    private ModelLiveData<BasicBean> leaveRoomResult = new ModelLiveData<>();
    private ModelLiveData<RoomV2InfoBean> roomDetail = new ModelLiveData<>();
    private ModelLiveData<BasicBean> closeRoomResult = new ModelLiveData<>();
    /**
     * Shared by updateRoomInfo, updateAnnouncement, updateRoomPassword, updateRoomBackground,
     * updateRoomBackgroundWithFlag and cleanRoomMessages. After a successful server call each of
     * them delivers the server's bean whether or not its broadcast went out, so a value here
     * reflects the server step only.
     */
    private ModelLiveData<BasicBean> editRoomInfoResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> kickOutResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> updateVoiceResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> requestMicResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> kickOffVoiceResult = new ModelLiveData<>();
    /**
     * Written by two methods with different server calls, joinMic and updateVoiceStateWithIndex,
     * so a value here may come from either a seat join or an accepted pick.
     */
    private ModelLiveData<BasicBean> voiceStateResult = new ModelLiveData<>();
    /**
     * Only quitMic writes this field despite its general name; no other operation in this class
     * reports here.
     */
    private ModelLiveData<BasicBean> basicResult = new ModelLiveData<>();
    /**
     * Fed only by cancelStageRequest, which makes the server call without any broadcast.
     * cancelHostRequest and cancelGuestRequest, which also broadcast, report to their own fields
     * below.
     */
    private ModelLiveData<BasicBean> cancelStageRequestResult = new ModelLiveData<>();
    /**
     * Unlike inviteHostResult and inviteGuestResult, a failed send arrives here as a bean with
     * status code 2001 rather than as a stream error, because inviteVoiceIndex reports failure as
     * a value.
     */
    private ModelLiveData<BasicBean> inviteVoiceIndexResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> inviteHostResult = new ModelLiveData<>();
    /**
     * Holds a RoomV2UserInfoBean built in this class from the server's BasicBean. On success only
     * the accepted user's guid is set; on failure only the server status is copied.
     * acceptGuestRequestResult is built the same way.
     */
    private ModelLiveData<RoomV2UserInfoBean> acceptHostRequestResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> requestHostResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> cancelHostRequestResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> voiceKeyResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> inviteGuestResult = new ModelLiveData<>();
    private ModelLiveData<RoomV2UserInfoBean> acceptGuestRequestResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> requestGuestResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> cancelGuestRequestResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> voiceCodeResult = new ModelLiveData<>();
    /**
     * Fed by both fetchGiftList and loadGiftList. Only fetchGiftList writes extra, with its
     * version argument and only on success, so extra is how an observer tells a fetchGiftList
     * result from a loadGiftList one.
     */
    private ModelLiveData<RoomGiftListBean> giftListResult = new ModelLiveData<>();
    /**
     * Shared by the room sendGift, which broadcasts, and the single-target sendGift, which does
     * not. Both set gift and goldInfo on success and only the status on failure, so the value
     * alone does not show which of them ran.
     */
    private ModelLiveData<SendGiftResultBean> sendGiftResult = new ModelLiveData<>();
    /**
     * Holds whichever member list arrived last from the five member loaders. The field records
     * neither which loader produced the value nor which page or search text it answered.
     */
    private ModelLiveData<RoomV2MemberListBean> memberListResult = new ModelLiveData<>();
    private ModelLiveData<RoomThemeListBean> themeListResult = new ModelLiveData<>();
    /**
     * createPk emits a newly made BasicBean after its broadcast instead of the server's bean, so a
     * value that follows a successful server call carries none of the server's fields.
     */
    private ModelLiveData<BasicBean> pkResult = new ModelLiveData<>();
    private ModelLiveData<RoomV2PKInfoBean> pkInfoResult = new ModelLiveData<>();
    /**
     * Written only by sendNote, which makes no server call. Its failure values are built in this
     * class with code 2001, once for sensitive text and once for a failed send, each with its own
     * fixed message.
     */
    private ModelLiveData<BasicBean> noteResult = new ModelLiveData<>();
    private ModelLiveData<UserGoldInfoBean> userGoldResult = new ModelLiveData<>();
    private ModelLiveData<ShareInfoBean> shareInfoResult = new ModelLiveData<>();
    private ModelLiveData<ShareResultInfoBean> shareResult = new ModelLiveData<>();
    private ModelLiveData<RoomShareTipBean> shareTipResult = new ModelLiveData<>();

    /**
     * extra holds the anchor flag passed to loadRedPacketSendTimes as text, "true" or "false", so
     * the observer knows which mode asked for the list.
     */
    private ModelLiveData<RedPacketSendTimeListBean> redPacketSendTimesResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> sendRedPacketResult = new ModelLiveData<>();
    /**
     * Gets the server's bean whether or not a receive broadcast was sent. A successful bean whose
     * gold is zero or below never triggers one.
     */
    private ModelLiveData<RedPacketReceiveResultBean> receiveRedPacketResult = new ModelLiveData<>();
    /**
     * Written by loadBroadcastRedPackets with the repository's list. The ids it asks about are
     * read from the RedPacketIdStore only when that stream starts.
     */
    private ModelLiveData<BroadcastRedPacketListBean> broadcastRedPacketResult = new ModelLiveData<>();
    /**
     * sendContent emits a new BasicBean after either outcome of its send, so this field does not
     * show whether the text went out.
     */
    private ModelLiveData<BasicBean> sendContentResult = new ModelLiveData<>();
    /**
     * Kept apart from roomInfo and roomDetail so that heartbeat refreshes from
     * loadRoomWithHeartbeat do not overwrite the values those two loaders write.
     */
    private ModelLiveData<RoomV2InfoBean> roomWithHeartbeatResult = new ModelLiveData<>();

    private ModelLiveData<UserListBean> userListResult = new ModelLiveData<>();
    /**
     * addManagerResult and removeManagerResult carry the UserInfoBean returned by setManager and
     * clearManagers. In both methods the broadcast's target id is taken from that bean's guid, not
     * from an argument.
     */
    private ModelLiveData<UserInfoBean> addManagerResult = new ModelLiveData<>();
    private ModelLiveData<UserInfoBean> removeManagerResult = new ModelLiveData<>();

    /**
     * Must run before any method that returns a Disposable. It returns this, so creating the model
     * and setting it up can be written as one expression. A second call only replaces the two
     * references; it does not touch streams already running, except where a stream reads
     * repository later, as sendGift and loadBroadcastRedPackets do inside flatMap.
     */
    public RoomViewModel init(MusicRoomRepository repository,
                              SchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        return this;
    }

    public ModelLiveData<RoomV2InfoBean> getRoomInfo() {
        return roomInfo;
    }

    /**
     * Fed by loadGameRoomNumber, which takes a room id rather than the room code that the
     * messaging methods address.
     */
    public ModelLiveData<GameRoomNumberInfoBean> getGameRoomNumber() {
        return gameRoomNumber;
    }

    /**
     * Filled only by loadMyRoomInfo; createRoom reports the same bean type to getCreateRoomResult.
     */
    public ModelLiveData<MyRoomInfoBean> getMyRoomInfo() {
        return myRoomInfo;
    }

    public ModelLiveData<MyRoomInfoBean> getCreateRoomResult() {
        return createRoomResult;
    }

    public ModelLiveData<BasicBean> getLeaveRoomResult() {
        return leaveRoomResult;
    }

    /**
     * Filled by loadRoomDetailSimple, the password-taking loader; loadRoomDetail writes to
     * getRoomInfo.
     */
    public ModelLiveData<RoomV2InfoBean> getRoomDetail() {
        return roomDetail;
    }

    /**
     * Only leaveRoomAndClose writes this. Once its quitRoom call has succeeded, every outcome ends
     * here as the server bean, including failures to leave the chat room.
     */
    public ModelLiveData<BasicBean> getCloseRoomResult() {
        return closeRoomResult;
    }

    public ModelLiveData<BasicBean> getEditRoomInfoResult() {
        return editRoomInfoResult;
    }

    /**
     * Written by kickOutUser. A successful value carries the removed user's id in extra.
     */
    public ModelLiveData<BasicBean> getKickOutResult() {
        return kickOutResult;
    }

    /**
     * Written by updateVoiceInfo. After editMic succeeds, a failed broadcast arrives here as a
     * stream error rather than as a bean.
     */
    public ModelLiveData<BasicBean> getUpdateVoiceResult() {
        return updateVoiceResult;
    }

    /**
     * Written by requestMic. As with updateVoiceResult, a failed broadcast after server success
     * reaches the subscription as an error.
     */
    public ModelLiveData<BasicBean> getRequestMicResult() {
        return requestMicResult;
    }

    /**
     * Written by kickOffVoice, which delivers the server bean even when its broadcast fails.
     */
    public ModelLiveData<BasicBean> getKickOffVoiceResult() {
        return kickOffVoiceResult;
    }

    public ModelLiveData<BasicBean> getVoiceStateResult() {
        return voiceStateResult;
    }

    public ModelLiveData<BasicBean> getBasicResult() {
        return basicResult;
    }

    public ModelLiveData<BasicBean> getCancelStageRequestResult() {
        return cancelStageRequestResult;
    }

    public ModelLiveData<BasicBean> getInviteVoiceIndexResult() {
        return inviteVoiceIndexResult;
    }

    /**
     * Written by inviteHost. No server call stands behind these values, only the chat room send;
     * failure arrives as an error.
     */
    public ModelLiveData<BasicBean> getInviteHostResult() {
        return inviteHostResult;
    }

    public ModelLiveData<RoomV2UserInfoBean> getAcceptHostRequestResult() {
        return acceptHostRequestResult;
    }

    public ModelLiveData<BasicBean> getRequestHostResult() {
        return requestHostResult;
    }

    public ModelLiveData<BasicBean> getCancelHostRequestResult() {
        return cancelHostRequestResult;
    }

    /**
     * Written by updateVoiceByKey. A broadcast failure after acceptPickHost succeeds reaches this
     * field as an error.
     */
    public ModelLiveData<BasicBean> getVoiceKeyResult() {
        return voiceKeyResult;
    }

    /**
     * Written by inviteGuest. As with inviteHost, only a chat room send stands behind the value.
     */
    public ModelLiveData<BasicBean> getInviteGuestResult() {
        return inviteGuestResult;
    }

    public ModelLiveData<RoomV2UserInfoBean> getAcceptGuestRequestResult() {
        return acceptGuestRequestResult;
    }

    public ModelLiveData<BasicBean> getRequestGuestResult() {
        return requestGuestResult;
    }

    public ModelLiveData<BasicBean> getCancelGuestRequestResult() {
        return cancelGuestRequestResult;
    }

    /**
     * Written by updateVoiceByCode, the acceptPickGuest counterpart of updateVoiceByKey.
     */
    public ModelLiveData<BasicBean> getVoiceCodeResult() {
        return voiceCodeResult;
    }

    public ModelLiveData<RoomGiftListBean> getGiftListResult() {
        return giftListResult;
    }

    public ModelLiveData<SendGiftResultBean> getSendGiftResult() {
        return sendGiftResult;
    }

    public ModelLiveData<RoomV2MemberListBean> getMemberListResult() {
        return memberListResult;
    }

    public ModelLiveData<RoomThemeListBean> getThemeListResult() {
        return themeListResult;
    }

    public ModelLiveData<BasicBean> getPkResult() {
        return pkResult;
    }

    public ModelLiveData<RoomV2PKInfoBean> getPkInfoResult() {
        return pkInfoResult;
    }

    public ModelLiveData<BasicBean> getNoteResult() {
        return noteResult;
    }

    public ModelLiveData<UserGoldInfoBean> getUserGoldResult() {
        return userGoldResult;
    }

    public ModelLiveData<ShareInfoBean> getShareInfoResult() {
        return shareInfoResult;
    }

    public ModelLiveData<ShareResultInfoBean> getShareResult() {
        return shareResult;
    }

    public ModelLiveData<RoomShareTipBean> getShareTipResult() {
        return shareTipResult;
    }

    public ModelLiveData<RedPacketSendTimeListBean> getRedPacketSendTimesResult() {
        return redPacketSendTimesResult;
    }

    public ModelLiveData<BasicBean> getSendRedPacketResult() {
        return sendRedPacketResult;
    }

    public ModelLiveData<RedPacketReceiveResultBean> getReceiveRedPacketResult() {
        return receiveRedPacketResult;
    }

    public ModelLiveData<BroadcastRedPacketListBean> getBroadcastRedPacketResult() {
        return broadcastRedPacketResult;
    }

    public ModelLiveData<BasicBean> getSendContentResult() {
        return sendContentResult;
    }

    public ModelLiveData<RoomV2InfoBean> getRoomWithHeartbeatResult() {
        return roomWithHeartbeatResult;
    }

    public ModelLiveData<UserListBean> getUserListResult() {
        return userListResult;
    }

    public ModelLiveData<UserInfoBean> getAddManagerResult() {
        return addManagerResult;
    }

    public ModelLiveData<UserInfoBean> getRemoveManagerResult() {
        return removeManagerResult;
    }

    /**
     * A plain repository load with no broadcast. The request is subscribed on the io scheduler,
     * the bean is observed on the ui scheduler, and it lands in roomInfo. Disposing the returned
     * Disposable stops delivery to the LiveData.
     */
    public Disposable loadRoomDetail(String roomCode, String userId) {
        return repository.loadRoomDetail(roomCode, userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(roomInfo.createSubscription());
    }

    /**
     * Same load-only shape as loadRoomDetail. roomId is passed to the repository unchanged and the
     * result lands in gameRoomNumber.
     */
    public Disposable loadGameRoomNumber(String roomId) {
        return repository.loadGameRoomNumber(roomId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(gameRoomNumber.createSubscription());
    }

    /**
     * Takes no arguments. The repository decides whose room is loaded, and the bean lands in
     * myRoomInfo.
     */
    public Disposable loadMyRoomInfo() {
        return repository.loadMyRoomInfo()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(myRoomInfo.createSubscription());
    }

    /**
     * Only asks the server to create the room. Nothing here joins the chat room or sends a
     * message; joining is left to joinRoom with the new room's code.
     */
    public Disposable createRoom(String name, String type, String tag) {
        return repository.createRoom(name, type, tag)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(createRoomResult.createSubscription());
    }

    /**
     * Password-taking variant of the room load. Its result goes to roomDetail, not roomInfo, so
     * observers of the two loaders stay apart.
     */
    public Disposable loadRoomDetailSimple(String roomCode, String roomPwd) {
        return repository.loadRoomDetailSimple(roomCode, roomPwd)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(roomDetail.createSubscription());
    }

    /**
     * Joins the RongIMClient chat room, then announces the arrival with an EnterRoomRoomContent
     * unless mute is set. When mute is true the user argument is never read, so it may be null
     * then. Nothing is returned: the join cannot be cancelled, and a join failure is reported only
     * through RoomEventBus.
     */
    public void joinRoom(final String roomCode, final boolean mute, final UserInfoBean user) {
        RongIMClient.getInstance().joinChatRoom(roomCode, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // mute suppresses only the enter broadcast; at this point the join has already
                // succeeded either way.
                if (!mute) {
                    EnterRoomRoomContent content = new EnterRoomRoomContent();
                    content.setUserId(user.guid);
                    content.setAvatarUrl(user.avatar);
                    content.setUserName(user.name);
                    content.setOwnerGenderCode(user.gender);
                    // Besides the common sender fields, the enter message carries gmLevel and
                    // vipLevel as the recharge level. The leave, disband and voice broadcasts in
                    // this class set neither.
                    content.setCurrentLevel(user.level);
                    content.setGmLevel(user.gmLevel);
                    content.setRechargeLevel(user.vipLevel);
                    Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                    // The null is cast to choose one sendMessage overload. With no callback, a
                    // failed enter broadcast is neither retried nor reported, and nothing is
                    // posted to RoomEventBus for it.
                    RongIMClient.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed join is reported only on this device. A JoinRoomTipRoomContent with
                // status code 3 is wrapped in a chat room message and handed to RoomEventBus
                // without being sent, and errorCode is dropped.
                JoinRoomTipRoomContent content = new JoinRoomTipRoomContent();
                content.setStatusCode(3);
                RoomEventBus.postMessage(Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content));
            }
        });
    }

    /**
     * Tells the server the user quits, then announces the leave and exits the chat room; onVoice
     * decides which steps run and in what order. A failed server bean skips every chat room step
     * and goes straight to leaveRoomResult, so the client is then still in the chat room.
     */
    public Disposable leaveRoom(final String roomCode, final boolean onVoice, final UserInfoBean user) {
        return repository.quitRoom(roomCode)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        // The pattern used by every server-backed broadcast below: a failed bean
                        // short-circuits through Observable.just, so the observer sees the server
                        // status and no message is sent.
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        // Observable.create turns the callback-based RongIMClient calls into one
                        // stream value. The emitter is finished from inside those callbacks, and
                        // this body runs on the thread that delivered the server bean.
                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // A user on a seat first broadcasts a VoiceInfoRoomContent. The
                                // quit message and quitChatRoom sit inside its success callback,
                                // so they run only after that send has succeeded.
                                if (onVoice) {
                                    VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                    content.setUserId(user.guid);
                                    content.setAvatarUrl(user.avatar);
                                    content.setUserName(user.name);
                                    content.setOwnerGenderCode(user.gender);
                                    content.setCurrentLevel(user.level);
                                    Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                    RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {

                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            // The voice message reaches RoomEventBus before the
                                            // quit message is even sent.
                                            RoomEventBus.postMessage(message);

                                            QuitRoomRoomContent content = new QuitRoomRoomContent();
                                            content.setUserId(user.guid);
                                            content.setAvatarUrl(user.avatar);
                                            content.setUserName(user.name);
                                            content.setOwnerGenderCode(user.gender);
                                            content.setCurrentLevel(user.level);
                                            Message nextMsg = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                            // Sent without a callback. quitChatRoom is called
                                            // right after, without waiting for this send's result.
                                            RongIMClient.getInstance().sendMessage(nextMsg, null, null, (IRongCallback.ISendMediaMessageCallback) null);

                                            // Both outcomes of quitChatRoom finish the stream with
                                            // the server bean, so on this path a chat room exit
                                            // failure never shows up as an error.
                                            RongIMClient.getInstance().quitChatRoom(roomCode, new RongIMClient.OperationCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    emitter.onNext(bean);
                                                    emitter.onComplete();
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {
                                                    emitter.onNext(bean);
                                                    emitter.onComplete();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            // If the voice message fails, the stream ends with the
                                            // server bean at once. No quit message is sent and
                                            // quitChatRoom is not called on this path.
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }
                                    });
                                } else {
                                    // Not on a seat: the quit message goes out without a callback
                                    // and quitChatRoom follows straight away, with no voice
                                    // broadcast first.
                                    QuitRoomRoomContent content = new QuitRoomRoomContent();
                                    content.setUserId(user.guid);
                                    content.setAvatarUrl(user.avatar);
                                    content.setUserName(user.name);
                                    content.setOwnerGenderCode(user.gender);
                                    content.setCurrentLevel(user.level);
                                    Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                    RongIMClient.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);

                                    RongIMClient.getInstance().quitChatRoom(roomCode, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            // Unlike the seat path, a quitChatRoom failure here
                                            // becomes a stream error carrying the RongIMClient
                                            // error message. leaveRoomResult then gets an error
                                            // instead of the server's success bean.
                                            emitter.onError(new RuntimeException(errorCode.getMessage()));
                                        }
                                    });
                                }
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(leaveRoomResult.createSubscription());
    }

    //解散房间
    public Disposable disbandRoom(final String roomCode, final UserInfoBean user) {
        // The server step is quitRoom, the same call leaveRoom makes; the difference is the
        // broadcast, a DisbandedRoomRoomContent. The result goes to leaveRoomResult as well, so
        // observers cannot tell a disband from a leave by field.
        return repository.quitRoom(roomCode)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // No onVoice split here: every disband sends the one
                                // DisbandedRoomRoomContent carrying the common sender fields.
                                DisbandedRoomRoomContent content = new DisbandedRoomRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // quitChatRoom gets no callback, and the stream finishes
                                        // right after the call. It does not wait for the chat room
                                        // exit or check whether it worked.
                                        RongIMClient.getInstance().quitChatRoom(roomCode, null);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A failed disband broadcast becomes a stream error, and
                                        // quitChatRoom is not called on this path.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(leaveRoomResult.createSubscription());
    }

    /**
     * Same steps as leaveRoom, with two differences: the result goes to closeRoomResult, and on
     * the non-seat path a quitChatRoom failure still finishes with the server bean instead of an
     * error.
     */
    public Disposable leaveRoomAndClose(final String roomCode, final boolean onVoice, final UserInfoBean user) {
        return repository.quitRoom(roomCode)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // Seat path, identical to leaveRoom's: the quit message and chat
                                // room exit wait for the voice broadcast to succeed.
                                if (onVoice) {
                                    VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                    content.setUserId(user.guid);
                                    content.setAvatarUrl(user.avatar);
                                    content.setUserName(user.name);
                                    content.setOwnerGenderCode(user.gender);
                                    content.setCurrentLevel(user.level);
                                    Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                    RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {

                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            // The voice message reaches RoomEventBus before the
                                            // quit message is sent, as in leaveRoom.
                                            RoomEventBus.postMessage(message);

                                            QuitRoomRoomContent content = new QuitRoomRoomContent();
                                            content.setUserId(user.guid);
                                            content.setAvatarUrl(user.avatar);
                                            content.setUserName(user.name);
                                            content.setOwnerGenderCode(user.gender);
                                            content.setCurrentLevel(user.level);
                                            Message nextMsg = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                            RongIMClient.getInstance().sendMessage(nextMsg, null, null, (IRongCallback.ISendMediaMessageCallback) null);

                                            // Whether quitChatRoom succeeds or fails,
                                            // closeRoomResult gets the server bean.
                                            RongIMClient.getInstance().quitChatRoom(roomCode, new RongIMClient.OperationCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    emitter.onNext(bean);
                                                    emitter.onComplete();
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {
                                                    emitter.onNext(bean);
                                                    emitter.onComplete();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            // A failed voice broadcast skips the quit message and
                                            // quitChatRoom, and still finishes with the server
                                            // bean.
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }
                                    });
                                } else {
                                    QuitRoomRoomContent content = new QuitRoomRoomContent();
                                    content.setUserId(user.guid);
                                    content.setAvatarUrl(user.avatar);
                                    content.setUserName(user.name);
                                    content.setOwnerGenderCode(user.gender);
                                    content.setCurrentLevel(user.level);
                                    Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                    RongIMClient.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);

                                    // Non-seat path: the quit message is sent without a callback
                                    // and quitChatRoom follows without waiting for it.
                                    RongIMClient.getInstance().quitChatRoom(roomCode, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            // The error is absorbed here, unlike leaveRoom's
                                            // non-seat path. Once quitRoom has succeeded, every
                                            // outcome reaches closeRoomResult as the server bean.
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }
                                    });
                                }
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(closeRoomResult.createSubscription());
    }


    /**
     * Same sequence as disbandRoom: quitRoom, a DisbandedRoomRoomContent broadcast, then
     * quitChatRoom with no callback, reported to leaveRoomResult. The send failure is likewise a
     * stream error.
     */
    public Disposable disbandRoomAndQuit(final String roomCode, final UserInfoBean user) {
        return repository.quitRoom(roomCode)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                DisbandedRoomRoomContent content = new DisbandedRoomRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // As in disbandRoom, the stream completes without waiting
                                        // for the exit to finish or checking its result.
                                        RongIMClient.getInstance().quitChatRoom(roomCode, null);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // The chat room is not left on this path, since
                                        // quitChatRoom sits only in the success callback.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(leaveRoomResult.createSubscription());
    }

    /**
     * Sends title and note through updateRoomInfo, then announces a room-info change.
     * updateAnnouncement, updateRoomPassword and updateRoomBackground use the same call. Each
     * fills different slots and passes null in the rest.
     */
    public Disposable updateRoomInfo(final String roomCode, final String title, final String note, final UserInfoBean user) {
        // Only the first two slots carry values; the third and fourth are the slots
        // updateRoomPassword and updateRoomBackground fill.
        return repository.updateRoomInfo(title, note, null, null)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // The RoomInfoRoomContent carries only the sender fields, not the
                                // new title or note.
                                RoomInfoRoomContent content = new RoomInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    // On success the sent message goes to RoomEventBus and the
                                    // server bean to editRoomInfoResult.
                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A failed send is handled exactly like success: the
                                        // message is still posted and the server bean still
                                        // delivered, so editRoomInfoResult cannot show a broadcast
                                        // failure.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(editRoomInfoResult.createSubscription());
    }

    /**
     * Writes title and content into the same two slots updateRoomInfo uses for title and note. It
     * then broadcasts an AnnouncementRoomContent which, unlike the room-info broadcast, carries
     * the new text.
     */
    public Disposable updateAnnouncement(final String roomCode, final String title, final String content, final UserInfoBean user) {
        return repository.updateRoomInfo(title, content, null, null)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                AnnouncementRoomContent announcementContent = new AnnouncementRoomContent();
                                announcementContent.setUserId(user.guid);
                                announcementContent.setAvatarUrl(user.avatar);
                                announcementContent.setUserName(user.name);
                                announcementContent.setOwnerGenderCode(user.gender);
                                announcementContent.setCurrentLevel(user.level);
                                // content here is the announcement text parameter; the message
                                // object is named announcementContent so the two stay apart.
                                announcementContent.setContent(content);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, announcementContent);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // As in updateRoomInfo, a failed announcement send is
                                        // still posted to RoomEventBus and still ends with the
                                        // server bean.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(editRoomInfoResult.createSubscription());
    }

    /**
     * Sends only the password slot. The broadcast is a sender-only RoomInfoRoomContent, so the
     * password never goes into the chat room message.
     */
    public Disposable updateRoomPassword(final String roomCode, final String password, final UserInfoBean user) {
        return repository.updateRoomInfo(null, null, password, null)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                RoomInfoRoomContent content = new RoomInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // Failure and success end the same way, so
                                        // editRoomInfoResult only reflects whether the server
                                        // accepted the password.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(editRoomInfoResult.createSubscription());
    }

    /**
     * value fills the fourth slot. The broadcast is the same sender-only RoomInfoRoomContent and
     * does not carry value.
     */
    public Disposable updateRoomBackground(final String roomCode, final String value, final UserInfoBean user) {
        return repository.updateRoomInfo(null, null, null, value)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                RoomInfoRoomContent content = new RoomInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // Both send outcomes post the message and deliver the
                                        // server bean.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(editRoomInfoResult.createSubscription());
    }

    /**
     * Like updateRoomBackground, but through the five-argument updateRoomInfo, with the literal string
     * "true" as the fifth argument.
     */
    public Disposable updateRoomBackgroundWithFlag(final String roomCode, final String value, final UserInfoBean user) {
        // Apart from the fifth argument, the chain matches updateRoomBackground down to the shared
        // editRoomInfoResult, so observers cannot tell which of the two ran.
        return repository.updateRoomInfo(null, null, null, value, "true")
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                RoomInfoRoomContent content = new RoomInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(editRoomInfoResult.createSubscription());
    }

    /**
     * Runs two independent steps. When needSend is set, a CleanMessageRoomContent is sent at once
     * on the calling thread, before the returned stream is subscribed and regardless of the
     * muteAll result; disposing does not cancel it. Then muteAll(save) runs as the stream,
     * followed on success by a RoomInfoRoomContent broadcast.
     */
    public Disposable cleanRoomMessages(final String roomCode, final boolean save, final boolean needSend, final UserInfoBean user) {
        // needSend false skips the clean broadcast entirely; the muteAll step below still runs.
        if (needSend) {
            CleanMessageRoomContent content = new CleanMessageRoomContent();
            content.setUserId(user.guid);
            content.setAvatarUrl(user.avatar);
            content.setUserName(user.name);
            content.setOwnerGenderCode(user.gender);
            content.setCurrentLevel(user.level);
            Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
            RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    // Only a successful clean broadcast reaches RoomEventBus; a failed one is
                    // dropped and has no effect on editRoomInfoResult.
                    RoomEventBus.postMessage(message);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });

        }

        // save goes to muteAll unchanged; this method reads no meaning from it.
        return repository.muteAll(save)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // content1 and message1 are named apart from the clean message
                                // above. This second broadcast carries only the sender fields,
                                // like the other room-info broadcasts.
                                RoomInfoRoomContent content1 = new RoomInfoRoomContent();
                                content1.setUserId(user.guid);
                                content1.setAvatarUrl(user.avatar);
                                content1.setUserName(user.name);
                                content1.setOwnerGenderCode(user.gender);
                                content1.setCurrentLevel(user.level);
                                Message message1 = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content1);
                                RongIMClient.getInstance().sendMessage(message1, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // Both outcomes of this send post the message and deliver
                                        // the muteAll bean, so editRoomInfoResult reflects only
                                        // the server step.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(editRoomInfoResult.createSubscription());
    }

    /**
     * Removes targetUserId through the server, then broadcasts a KickOutRoomRoomContent naming
     * that target, sent by the acting user. The result goes to kickOutResult.
     */
    public Disposable kickOutUser(final String roomCode, final String targetUserId, final UserInfoBean user) {
        return repository.kickOut(targetUserId)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        // Set only after a successful server call, so a successful value tells
                        // observers who was removed. For example, kicking "u7" gives extra "u7". A
                        // failed bean keeps whatever extra the server returned.
                        bean.extra = targetUserId;

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                KickOutRoomRoomContent content = new KickOutRoomRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                // The target is the argument, not anything from the server's bean,
                                // so the broadcast names exactly the user passed in.
                                content.setTargetUserId(targetUserId);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A failed broadcast still ends with the tagged server
                                        // bean, but unlike success nothing is posted to
                                        // RoomEventBus.
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(kickOutResult.createSubscription());
    }

    /**
     * voiceIndex, available, say and music go to editMic unchanged. The VoiceInfoRoomContent that
     * follows carries only sender fields, not the seat settings.
     */
    public Disposable updateVoiceInfo(final String roomCode, final int voiceIndex, final int available, final int say, final int music, final UserInfoBean user) {
        return repository.editMic(voiceIndex, available, say, music)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A broadcast failure becomes a stream error, so
                                        // updateVoiceResult sees an error even though editMic
                                        // already succeeded on the server.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(updateVoiceResult.createSubscription());
    }

    /**
     * A fire-and-forget VoiceInfoRoomContent broadcast with no server call and no stream. Success
     * is posted to RoomEventBus and failure is dropped without a report.
     */
    public void sendVoiceInfo(final String roomCode, final UserInfoBean user) {
        VoiceInfoRoomContent content = new VoiceInfoRoomContent();
        content.setUserId(user.guid);
        content.setAvatarUrl(user.avatar);
        content.setUserName(user.name);
        content.setOwnerGenderCode(user.gender);
        content.setCurrentLevel(user.level);
        Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                RoomEventBus.postMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * voiceIndex, statusValue and voiceKey go to the server's requestMic unchanged. On success the
     * change is broadcast as a sender-only VoiceInfoRoomContent.
     */
    public Disposable requestMic(final String roomCode, final int voiceIndex, final long statusValue, final String voiceKey, final UserInfoBean user) {
        return repository.requestMic(voiceIndex, statusValue, voiceKey)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // As in updateVoiceInfo, a failed broadcast after server
                                        // success is a stream error, not a bean.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(requestMicResult.createSubscription());
    }

    /**
     * userId is the user taken off the mic; it goes both to pickOffMic and into the broadcast's
     * target field. user is the one acting.
     */
    public Disposable kickOffVoice(final String roomCode, final String userId, final UserInfoBean user) {
        return repository.pickOffMic(userId)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                KickOffVoiceRoomContent content = new KickOffVoiceRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                content.setTargetUserId(userId);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A failed broadcast still delivers the server bean, but
                                        // nothing is posted to RoomEventBus.
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(kickOffVoiceResult.createSubscription());
    }

    /**
     * Asks the server for the seat and, on success, broadcasts a VoiceInfoRoomContent. A failed
     * broadcast still delivers the bean, so voiceStateResult reflects the server call alone.
     */
    public Disposable joinMic(final String roomCode, final int seat, final UserInfoBean user) {
        return repository.joinMic(seat)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        // Set before the status check, so even a failed result carries the
                        // requested seat. For example, seat 2 gives extra "2".
                        // updateVoiceStateWithIndex feeds the same voiceStateResult without
                        // setting extra.
                        bean.extra = String.valueOf(seat);

                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }


                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // As on success, the bean with the seat in extra is
                                        // delivered; only the RoomEventBus post is skipped.
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(voiceStateResult.createSubscription());
    }

    /**
     * Leaves the current seat with no seat index. The outcome reaches basicResult, and a failed
     * broadcast still delivers the server bean.
     */
    public Disposable quitMic(final String roomCode, final UserInfoBean user) {
        return repository.quitMic()
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(basicResult.createSubscription());
    }

    /**
     * Calls acceptPick with the room code and voiceIndex, then broadcasts a VoiceInfoRoomContent.
     * The flow matches joinMic, but through a different server call and without tagging extra.
     */
    public Disposable updateVoiceStateWithIndex(final String roomCode, final int voiceIndex, final UserInfoBean user) {
        return repository.acceptPick(roomCode, voiceIndex)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A failed broadcast is absorbed; the server bean still
                                        // reaches voiceStateResult.
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(voiceStateResult.createSubscription());
    }

    /**
     * hostRequested picks cancelRequestHostVoice; otherwise cancelRequestGuestVoice is used. userId goes to
     * whichever call runs, and both report to cancelStageRequestResult.
     */
    public Disposable cancelStageRequest(boolean hostRequested, boolean guestRequested, String userId) {
        // Neither branch sends a chat room message or posts to RoomEventBus, unlike
        // cancelHostRequest and cancelGuestRequest; only the server call runs.
        if (hostRequested) {
            return repository.cancelRequestHostVoice(userId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(cancelStageRequestResult.createSubscription());
        } else {
            return repository.cancelRequestGuestVoice(userId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(cancelStageRequestResult.createSubscription());
        }
    }

    /**
     * No server call: the invitation exists only as an InviteVoiceIndexRoomContent that names
     * targetUserId and voiceIndex and is sent by user. Because the create body runs directly under
     * subscribeOn, the send starts on the io scheduler.
     */
    public Disposable inviteVoiceIndex(final String roomCode, final String targetUserId, final int voiceIndex, final UserInfoBean user) {
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                InviteVoiceIndexRoomContent content = new InviteVoiceIndexRoomContent();
                content.setUserId(user.guid);
                content.setAvatarUrl(user.avatar);
                content.setUserName(user.name);
                content.setOwnerGenderCode(user.gender);
                content.setCurrentLevel(user.level);
                content.setTargetUserId(targetUserId);
                content.setVoiceIndex(voiceIndex);
                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        RoomEventBus.postMessage(message);
                        // Success emits a new BasicBean with no fields set here, not a server
                        // response.
                        emitter.onNext(new BasicBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // Failure is reported as a value, not an error: status code 2001 with an
                        // empty message. The RongIMClient error code is dropped and nothing is
                        // posted.
                        BasicBean bean = new BasicBean();
                        bean.status.code = 2001;
                        bean.status.message = "";
                        emitter.onNext(bean);
                        emitter.onComplete();
                    }
                });
            }
        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(inviteVoiceIndexResult.createSubscription());
    }

    /**
     * Same send-only pattern as inviteVoiceIndex, but without a seat index, and a failed send
     * becomes a stream error carrying the RongIMClient error message instead of a 2001 bean.
     */
    public Disposable inviteHost(final String roomCode, final String targetUserId, final UserInfoBean user) {
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                InviteHostVoiceRoomContent content = new InviteHostVoiceRoomContent();
                content.setUserId(user.guid);
                content.setAvatarUrl(user.avatar);
                content.setUserName(user.name);
                content.setOwnerGenderCode(user.gender);
                content.setCurrentLevel(user.level);
                content.setTargetUserId(targetUserId);
                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        RoomEventBus.postMessage(message);
                        emitter.onNext(new BasicBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                    }
                });
            }
        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(inviteHostResult.createSubscription());
    }

    /**
     * Accepts userId's host request on the server and broadcasts a VoiceInfoRoomContent from the
     * acting user. The final map turns the BasicBean into a RoomV2UserInfoBean: on success only
     * guid is set, so userId "u3" gives guid "u3"; on failure only status is copied.
     */
    public Disposable acceptHostRequest(final String roomCode, final String userId, final UserInfoBean user) {
        return repository.acceptRequestHost(userId)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A broadcast failure here is a stream error, so it skips
                                        // the map below and reaches acceptHostRequestResult as an
                                        // error.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .map(new Function<BasicBean, RoomV2UserInfoBean>() {
                    @Override
                    public RoomV2UserInfoBean apply(final BasicBean bean) throws Exception {
                        // Runs both for the short-circuited failure bean and for the bean emitted
                        // after a successful broadcast. A fresh bean is built either way, so no
                        // server field other than status carries over.
                        RoomV2UserInfoBean userInfoBean = new RoomV2UserInfoBean();
                        if (!bean.status.isSuccess()) {
                            userInfoBean.status = bean.status;
                        } else {
                            userInfoBean.guid = userId;
                        }
                        return userInfoBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(acceptHostRequestResult.createSubscription());
    }

    /**
     * Calls requestHostVoice and, on success, broadcasts a RequestHostVoiceRoomContent with the
     * acting user's fields. A failed broadcast still delivers the server bean to
     * requestHostResult.
     */
    public Disposable requestHost(final String roomCode, final UserInfoBean user) {
        return repository.requestHostVoice()
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                RequestHostVoiceRoomContent content = new RequestHostVoiceRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(requestHostResult.createSubscription());
    }

    /**
     * targetUserId goes to cancelRequestHostVoice and into the broadcast's target field.
     */
    public Disposable cancelHostRequest(final String roomCode, final String targetUserId, final UserInfoBean user) {
        return repository.cancelRequestHostVoice(targetUserId)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // The CancelRequestVoiceRoomContent sets only id, avatar, name and
                                // target. The gender and level setters used by the other
                                // broadcasts are not called here.
                                CancelRequestVoiceRoomContent content = new CancelRequestVoiceRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setTargetUserId(targetUserId);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // Both outcomes post the message to RoomEventBus and
                                        // deliver the server bean.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(cancelHostRequestResult.createSubscription());
    }

    public Disposable updateVoiceByKey(final String roomCode, final UserInfoBean user) {
        // Calls acceptPickHost with the room code only; no seat index is passed, unlike
        // updateVoiceByCode. roomCode also addresses the broadcast.
        return repository.acceptPickHost(roomCode)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A broadcast failure is a stream error, so voiceKeyResult
                                        // sees an error after a successful acceptPickHost.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(voiceKeyResult.createSubscription());
    }

    /**
     * Send-only, like inviteHost, but the InviteGuestVoiceRoomContent also carries voiceIndex. A
     * failed send is a stream error.
     */
    public Disposable inviteGuest(final String roomCode, final String targetUserId, final int voiceIndex, final UserInfoBean user) {
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                InviteGuestVoiceRoomContent content = new InviteGuestVoiceRoomContent();
                content.setUserId(user.guid);
                content.setAvatarUrl(user.avatar);
                content.setUserName(user.name);
                content.setOwnerGenderCode(user.gender);
                content.setCurrentLevel(user.level);
                content.setTargetUserId(targetUserId);
                content.setVoiceIndex(voiceIndex);
                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        RoomEventBus.postMessage(message);
                        emitter.onNext(new BasicBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                    }
                });
            }
        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(inviteGuestResult.createSubscription());
    }

    /**
     * Mirrors acceptHostRequest, with voiceIndex also sent to the server. Results go to
     * acceptGuestRequestResult.
     */
    public Disposable acceptGuestRequest(final String roomCode, final String userId, final int voiceIndex, final UserInfoBean user) {
        // voiceIndex is only sent to the server; the VoiceInfoRoomContent broadcast does not carry
        // it.
        return repository.acceptRequestGuest(userId, voiceIndex)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // As in acceptHostRequest, a failed broadcast becomes an
                                        // error that bypasses the map.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .map(new Function<BasicBean, RoomV2UserInfoBean>() {
                    @Override
                    public RoomV2UserInfoBean apply(final BasicBean bean) throws Exception {
                        RoomV2UserInfoBean userInfoBean = new RoomV2UserInfoBean();
                        if (!bean.status.isSuccess()) {
                            userInfoBean.status = bean.status;
                        } else {
                            userInfoBean.guid = userId;
                        }
                        return userInfoBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(acceptGuestRequestResult.createSubscription());
    }

    /**
     * Mirrors requestHost, but goes through requestGuestVoice.
     */
    public Disposable requestGuest(final String roomCode, final UserInfoBean user) {
        return repository.requestGuestVoice()
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // The broadcast type is RequestGuestVoiceRoomContent, carrying the
                                // same sender fields requestHost sets.
                                RequestGuestVoiceRoomContent content = new RequestGuestVoiceRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(requestGuestResult.createSubscription());
    }

    /**
     * targetUserId is both the server argument and the broadcast's target user id. Otherwise
     * this mirrors cancelHostRequest.
     */
    public Disposable cancelGuestRequest(final String roomCode, final String targetUserId, final UserInfoBean user) {
        return repository.cancelRequestGuestVoice(targetUserId)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // Like the host variant, this content sets neither gender nor
                                // level.
                                CancelRequestVoiceRoomContent content = new CancelRequestVoiceRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setTargetUserId(targetUserId);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(cancelGuestRequestResult.createSubscription());
    }

    /**
     * Mirrors updateVoiceByKey through acceptPickGuest with voiceIndex. Results go to
     * voiceCodeResult.
     */
    public Disposable updateVoiceByCode(final String roomCode, final int voiceIndex, final UserInfoBean user) {
        // roomCode is used twice: as an acceptPickGuest argument and as the chat room the
        // broadcast is sent to.
        return repository.acceptPickGuest(roomCode, voiceIndex)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                VoiceInfoRoomContent content = new VoiceInfoRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(voiceCodeResult.createSubscription());
    }

    /**
     * Loads the gift list and tags a successful result with the caller's version in extra, so
     * version 3 gives "3". A null or failed list passes through untouched.
     */
    public Disposable fetchGiftList(final int version) {
        return repository.loadGiftList()
                .map(new Function<RoomGiftListBean, RoomGiftListBean>() {
                    @Override
                    public RoomGiftListBean apply(RoomGiftListBean giftList) throws Exception {
                        // The null check keeps the status read from failing; a failed list is
                        // returned without the version tag.
                        if (giftList == null || !giftList.status.isSuccess()) {
                            return giftList;
                        }
                        giftList.extra = String.valueOf(version);
                        return giftList;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(giftListResult.createSubscription());
    }

    /**
     * Loads gold info for the target ids and the gift, then broadcasts the gift. Targets follow
     * the order of voices. isAll only sets the broadcast's all flag.
     */
    public Disposable sendGift(final String roomCode, final RoomGiftItemBean gift, final ArrayList<RoomV2VoiceInfoBean> voices, final boolean isAll, final UserInfoBean user) {
        // Starting from Observable.just(voices) delays building the id list and making the server
        // call until subscription, so both run on the io scheduler instead of the caller's thread.
        return Observable.just(voices)
                .flatMap(new Function<ArrayList<RoomV2VoiceInfoBean>, ObservableSource<UserGoldInfoBean>>() {
                    @Override
                    public ObservableSource<UserGoldInfoBean> apply(ArrayList<RoomV2VoiceInfoBean> voices) throws Exception {
                        // Builds a comma-separated id list; users "a" and "b" give "a,b". The
                        // trailing comma is cut by shortening the text one character. voices must
                        // therefore hold at least one entry with a user; entries without a user
                        // are skipped, as in the broadcast below.
                        StringBuilder userIds = new StringBuilder();
                        for (RoomV2VoiceInfoBean voice : voices) {
                            if (voice.user == null) {
                                continue;
                            }
                            userIds.append(voice.user.guid).append(",");
                        }
                        userIds.setLength(userIds.length() - 1);
                        return repository.sendGift(userIds.toString(), gift.giftId);
                    }
                })
                .map(new Function<UserGoldInfoBean, SendGiftResultBean>() {
                    @Override
                    public SendGiftResultBean apply(UserGoldInfoBean goldInfo) throws Exception {
                        if (goldInfo == null) {
                            return null;
                        }

                        // Failure keeps only the server status. Success keeps the gift that was
                        // sent and the gold info, which the next step checks and the observer
                        // reads.
                        SendGiftResultBean sendGiftResultBean = new SendGiftResultBean();
                        if (!goldInfo.status.isSuccess()) {
                            sendGiftResultBean.status = goldInfo.status;
                            return sendGiftResultBean;
                        } else {
                            sendGiftResultBean.gift = gift;
                            sendGiftResultBean.goldInfo = goldInfo;
                            return sendGiftResultBean;
                        }
                    }
                })
                .flatMap(new Function<SendGiftResultBean, ObservableSource<SendGiftResultBean>>() {
                    @Override
                    public ObservableSource<SendGiftResultBean> apply(final SendGiftResultBean bean) throws Exception {
                        // Skips the broadcast when the gold step failed and hands the status-only
                        // bean to sendGiftResult.
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<SendGiftResultBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<SendGiftResultBean> emitter) throws Exception {
                                SendGiftRoomContent content = new SendGiftRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                content.setRechargeLevel(user.vipLevel);

                                // The four lists are filled in one loop, so index i in each refers
                                // to the same receiver. Seats [A, empty, B] give two entries in
                                // every list, A's then B's.
                                ArrayList<String> targetUserIdList = new ArrayList<>();
                                ArrayList<String> targetUserNameList = new ArrayList<>();
                                ArrayList<Integer> targetUserGenderCodeList = new ArrayList<>();
                                ArrayList<Integer> targetRechargeLevelList = new ArrayList<>();

                                for (RoomV2VoiceInfoBean voice : voices) {
                                    RoomV2UserInfoBean sendUser = voice.user;
                                    if (sendUser == null) {
                                        continue;
                                    }
                                    targetUserIdList.add(sendUser.guid);
                                    targetUserNameList.add(sendUser.name);
                                    targetUserGenderCodeList.add(sendUser.gender);
                                    targetRechargeLevelList.add(sendUser.vipLevel);
                                }

                                content.setTargetUserIdList(targetUserIdList);
                                content.setTargetUserNameList(targetUserNameList);
                                content.setTargetUserGenderCodeList(targetUserGenderCodeList);
                                content.setTargetRechargeLevelList(targetRechargeLevelList);
                                // isAll becomes 1 or 0. giftCount is fixed at 1 per call, and the
                                // send time is read from the device clock when the broadcast is
                                // built.
                                content.setAllFlag(isAll ? 1 : 0);
                                content.setGiftId(gift.giftId);
                                content.setGiftName(gift.name);
                                content.setGiftPictureUrl(gift.picUrl);
                                content.setGiftAnimationUrl(gift.effectUrl);
                                content.setGiftAnimationWidth(gift.width);
                                content.setGiftAnimationHeight(gift.height);
                                content.setGiftCount(1);
                                // Whether the gift may continue comes from gift.isChainGift() and
                                // travels with the message.
                                content.setCanContinue(gift.isChainGift());
                                content.setSendGiftTime(System.currentTimeMillis());
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A broadcast failure becomes a stream error, even though
                                        // the server's gift call has already succeeded.
                                        emitter.onError(new RuntimeException(errorCode.getMessage()));
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(sendGiftResult.createSubscription());
    }

    /**
     * Same request as fetchGiftList without the version tag, written to the same giftListResult.
     */
    public Disposable loadGiftList() {
        return repository.loadGiftList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(giftListResult.createSubscription());
    }

    /**
     * Same gold step as the room's sendGift, for a single target (user/send_gift_single), without
     * a broadcast. Its result arrives in sendGiftResult alongside the room's.
     */
    public Disposable sendGift(final String targetUserId, final RoomGiftItemBean gift) {
        return repository.sendGiftSingle(targetUserId, gift.giftId)
                .map(new Function<UserGoldInfoBean, SendGiftResultBean>() {
                    @Override
                    public SendGiftResultBean apply(UserGoldInfoBean goldInfo) throws Exception {
                        if (goldInfo == null) {
                            return null;
                        }

                        // Same mapping as the room sendGift. Here no broadcast step follows, so
                        // the bean goes straight to sendGiftResult.
                        SendGiftResultBean sendGiftResultBean = new SendGiftResultBean();
                        if (!goldInfo.status.isSuccess()) {
                            sendGiftResultBean.status = goldInfo.status;
                            return sendGiftResultBean;
                        } else {
                            sendGiftResultBean.gift = gift;
                            sendGiftResultBean.goldInfo = goldInfo;
                            return sendGiftResultBean;
                        }
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(sendGiftResult.createSubscription());
    }

    /**
     * A fire-and-forget ReportResultRoomContent. hostUser and pickUser are optional: a null one
     * leaves its three fields unset instead of failing. success is copied as given, and a failed
     * send is dropped.
     */
    public void sendReportResult(final String roomCode, final RoomV2UserInfoBean hostUser, final RoomV2UserInfoBean pickUser, final boolean success, final UserInfoBean user) {
        ReportResultRoomContent content = new ReportResultRoomContent();
        content.setUserId(user.guid);
        content.setAvatarUrl(user.avatar);
        content.setUserName(user.name);
        content.setOwnerGenderCode(user.gender);
        content.setCurrentLevel(user.level);
        if (hostUser != null) {
            content.setHostUserId(hostUser.guid);
            content.setHostAvatarUrl(hostUser.avatar);
            content.setHostUserName(hostUser.name);
        }
        if (pickUser != null) {
            content.setPickUserId(pickUser.guid);
            content.setPickAvatarUrl(pickUser.avatar);
            content.setPickUserName(pickUser.name);
        }
        content.setSuccess(success);
        Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                RoomEventBus.postMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * All five member loaders feed memberListResult. Each takes a page, except the search, which
     * takes the search text.
     */
    public Disposable loadHostRequestList(final int page) {
        return repository.loadHostRequestList(page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(memberListResult.createSubscription());
    }

    /**
     * Same shape as loadHostRequestList: the page goes to the repository unchanged, and the list
     * overwrites memberListResult.
     */
    public Disposable loadGuestRequestList(final int page) {
        return repository.loadGuestRequestList(page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(memberListResult.createSubscription());
    }

    public Disposable loadAudienceList(final int page) {
        return repository.loadAudienceList(page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(memberListResult.createSubscription());
    }

    public Disposable loadRoomMemberList(final int page) {
        return repository.loadRoomMemberList(page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(memberListResult.createSubscription());
    }

    /**
     * searchText goes to loadRoomMemberListByKey unchanged, and the result replaces any paged list
     * in memberListResult.
     */
    public Disposable loadRoomMembersByKey(final String searchText) {
        return repository.loadRoomMemberListByKey(searchText)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(memberListResult.createSubscription());
    }

    /**
     * Takes roomKey along with the room code and reports to its own field, so heartbeat results
     * never replace what loadRoomDetail or loadRoomDetailSimple wrote.
     */
    public Disposable loadRoomWithHeartbeat(String roomCode, String roomKey) {
        return repository.loadRoomWithHeartbeat(roomCode, roomKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(roomWithHeartbeatResult.createSubscription());
    }

    /**
     * A load-only call with no arguments; the themes land in themeListResult.
     */
    public Disposable loadRoomThemes() {
        return repository.loadRoomThemes()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(themeListResult.createSubscription());
    }

    /**
     * The blue and red user ids and time go to pkRoom. Names and recharge levels go only into the
     * PKRoomContent broadcast, and time is not broadcast. This content sets no sender fields,
     * unlike the other messages in this class.
     */
    public Disposable createPk(final String roomCode, final String blueUserId, final String blueUserName, final int blueRechargeLevel, final String redUserId, final String redUserName, final int redRechargeLevel, long time) {
        return repository.pkRoom(blueUserId, redUserId, time)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                PKRoomContent content = new PKRoomContent();
                                content.setBlueUserId(blueUserId);
                                content.setBlueUserName(blueUserName);
                                content.setBlueRechargeLevel(blueRechargeLevel);
                                content.setRedUserId(redUserId);
                                content.setRedUserName(redUserName);
                                content.setRedRechargeLevel(redRechargeLevel);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        // Success emits a new BasicBean rather than the server's
                                        // bean.
                                        emitter.onNext(new BasicBean());
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        RoomEventBus.postMessage(message);
                                        // Failure is handled like success, with a post and a new
                                        // BasicBean, so after a successful pkRoom call pkResult
                                        // cannot show whether the broadcast went out.
                                        emitter.onNext(new BasicBean());
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(pkResult.createSubscription());
    }

    /**
     * Checks the note text for sensitive words, then sends a NoteRoomContent addressed to the
     * listed users. No repository call is made, and no sender fields are set on the note.
     */
    public Disposable sendNote(final String roomCode, final String note, final ArrayList<RoomV2UserInfoBean> targetUserInfoList) {
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                // The app config is looked up through Router by path on each call, on the io
                // scheduler. The cast expects the provider at that path to be a BasicAppConfig.
                BasicAppConfig basicAppConfig = (BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation();
                HashMap configInfo = basicAppConfig.getConfigMap();
                // A hit ends the stream with a code-2001 bean and the fixed message below, and
                // nothing is sent.
                if (new SensitiveWordInfoBean(configInfo).containsSensitive(note, 1)) {
                    BasicBean basicBean = new BasicBean();
                    basicBean.status.code = 2001;
                    basicBean.status.message = "文字包含敏感字";
                    emitter.onNext(basicBean);
                    emitter.onComplete();
                    // The return stops the method here, after the stream has been completed, so no
                    // note message is built.
                    return;
                }

                NoteRoomContent noteContent = new NoteRoomContent();
                noteContent.setContent(note);
                noteContent.setSendTime(System.currentTimeMillis());
                ArrayList<String> targetUserIdList = new ArrayList<>();
                ArrayList<String> targetUserNameList = new ArrayList<>();
                // For each target, guid and display name go into parallel lists at the same index.
                // An empty targetUserInfoList sends a note with two empty lists.
                for (RoomV2UserInfoBean userInfo : targetUserInfoList) {
                    targetUserIdList.add(userInfo.guid);
                    targetUserNameList.add(userInfo.getDisplayName());
                }

                noteContent.setTargetUserIdList(targetUserIdList);
                noteContent.setTargetUserNameList(targetUserNameList);

                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, noteContent);
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Put the note content back on the sent message
                        message.setContent(noteContent);
                        // Only a successful send reaches RoomEventBus; the observer then gets a
                        // new BasicBean.
                        RoomEventBus.postMessage(message);
                        emitter.onNext(new BasicBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // Failure is a value with code 2001 and a different fixed message from the
                        // sensitive-word case, so the two share a code and differ only in message
                        // text. Nothing is posted.
                        BasicBean basicBean = new BasicBean();
                        basicBean.status.code = 2001;
                        basicBean.status.message = "发送失败";
                        emitter.onNext(basicBean);
                        emitter.onComplete();
                    }
                });
            }
        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(noteResult.createSubscription());
    }

    public Disposable loadRoomPkInfo() {
        // A load-only call; the PK info lands in pkInfoResult.
        return repository.loadRoomPkInfo()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(pkInfoResult.createSubscription());
    }

    public Disposable loadUserGold() {
        return repository.loadUserGold()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(userGoldResult.createSubscription());
    }

    public Disposable loadShareInfo(String placeCode) {
        // placeCode is passed through unchanged, and the result goes to shareInfoResult.
        return repository.loadShareInfo(placeCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(shareInfoResult.createSubscription());
    }

    public Disposable loadShareResult() {
        // The literal "content" is the only argument sent; callers cannot choose another.
        return repository.loadShareResult("content")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(shareResult.createSubscription());
    }

    public Disposable loadRoomShareTip() {
        return repository.loadRoomShareTip()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(shareTipResult.createSubscription());
    }

    /**
     * Sends chat text as SendContentRoomContent with the sender fields and recharge level. No
     * server call and no sensitive-word check are made here, unlike sendNote.
     */
    public Disposable sendContent(final String roomCode, final String text, final UserInfoBean user) {
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                SendContentRoomContent content = new SendContentRoomContent();
                content.setUserId(user.guid);
                content.setAvatarUrl(user.avatar);
                content.setUserName(user.name);
                content.setOwnerGenderCode(user.gender);
                content.setCurrentLevel(user.level);
                content.setRechargeLevel(user.vipLevel);
                content.setContent(text);
                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Success posts the message and emits a new BasicBean.
                        RoomEventBus.postMessage(message);
                        emitter.onNext(new BasicBean());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // Failure posts the same way, so RoomEventBus gets the message even when
                        // the send failed, and sendContentResult cannot tell the two outcomes
                        // apart.
                        RoomEventBus.postMessage(message);
                        emitter.onNext(new BasicBean());
                        emitter.onComplete();
                    }
                });
            }
        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(sendContentResult.createSubscription());
    }

    /**
     * Fire-and-forget. The brow type key and a random value from BrowHelper.randomResult for that
     * key are set before sending, so the drawn value is fixed in the message.
     */
    public void sendVoiceBrow(final BrowHelper.BrowType type, final String roomCode, final UserInfoBean user) {
        VoiceBrowRoomContent content = new VoiceBrowRoomContent();
        content.setUserId(user.guid);
        content.setAvatarUrl(user.avatar);
        content.setUserName(user.name);
        content.setOwnerGenderCode(user.gender);
        content.setCurrentLevel(user.level);
        content.setRechargeLevel(user.vipLevel);
        content.setBrowType(type.getKey());
        // The random draw happens once per call, on the calling thread, before the message is
        // built.
        content.setRandomValue(BrowHelper.randomResult(type.getKey()));
        Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                RoomEventBus.postMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Every target detail comes from the arguments; nothing is looked up. Success is posted to
     * RoomEventBus and failure is dropped.
     */
    public void sendMarqueeBrow(final String roomCode, final String targetUserId, final String targetAvatarUrl, final String targetUserName, final int targetGenderCode,
                                final int targetRechargeLevel, final int targetVoiceIndex, final UserInfoBean user) {
        MarqueeBrowRoomContent content = new MarqueeBrowRoomContent();
        content.setUserId(user.guid);
        content.setAvatarUrl(user.avatar);
        content.setUserName(user.name);
        content.setOwnerGenderCode(user.gender);
        content.setCurrentLevel(user.level);
        content.setRechargeLevel(user.vipLevel);
        content.setTargetUserId(targetUserId);
        content.setTargetAvatarUrl(targetAvatarUrl);
        content.setTargetUserName(targetUserName);
        content.setTargetGenderCode(targetGenderCode);
        content.setTargetRechargeLevel(targetRechargeLevel);
        content.setTargetVoiceIndex(targetVoiceIndex);
        Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                RoomEventBus.postMessage(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Returns a cold Observable with no schedulers applied, so RelationshipStore.queryAlias runs
     * on whatever thread the caller subscribes on. Observable.just rejects a null guid with a
     * NullPointerException at call time, and a null alias from the map reaches the subscriber as
     * an error.
     */
    public Observable<String> queryAlias(final String guid) {
        return Observable.just(guid)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return RelationshipStore.queryAlias(s);
                    }
                });
    }

    /**
     * anchor does not change the request; it is stored in extra as text, so true gives "true".
     */
    public Disposable loadRedPacketSendTimes(final boolean anchor) {
        return repository.loadRedPacketSendTimes()
                .map(new Function<RedPacketSendTimeListBean, RedPacketSendTimeListBean>() {
                    @Override
                    public RedPacketSendTimeListBean apply(RedPacketSendTimeListBean listBean) throws Exception {
                        // There is no status check, so failed beans are tagged too; a null bean
                        // would make this line throw, and that error would reach the subscription.
                        listBean.extra = String.valueOf(anchor);
                        return listBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(redPacketSendTimesResult.createSubscription());
    }

    /**
     * cost, number and delay go only to the server. The broadcast carries sender fields
     * alone. Both send outcomes post locally and hand over the server bean.
     */
    public Disposable sendRedPacket(final String cost, final String number, final String delay, final String roomCode, final UserInfoBean user) {
        return repository.sendRedPacket(cost, number, delay)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(final BasicBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                                // Built only after the server has accepted the red packet. The
                                // message carries the sender's fields and recharge level but not
                                // cost, number or delay.
                                SendRedPacketRoomContent content = new SendRedPacketRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                content.setRechargeLevel(user.vipLevel);
                                Message msg = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(msg, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(sendRedPacketResult.createSubscription());
    }

    /**
     * Claims redPacketId on the server. sendUserId, sendUserName and sendRechargeLevel describe
     * the packet's sender and go only into the broadcast.
     */
    public Disposable receiveRedPacket(final String redPacketId, final String sendUserId, final String sendUserName, final int sendRechargeLevel, final String roomCode, final UserInfoBean user) {
        return repository.loadRedPacketReceive(redPacketId)
                .flatMap(new Function<RedPacketReceiveResultBean, ObservableSource<RedPacketReceiveResultBean>>() {
                    @Override
                    public ObservableSource<RedPacketReceiveResultBean> apply(final RedPacketReceiveResultBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        // A successful claim with zero or negative gold ends here without a
                        // broadcast: gold 0 reaches receiveRedPacketResult unchanged, while gold
                        // 50 leads to a message whose amount is the text "50".
                        if (bean.gold <= 0) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<RedPacketReceiveResultBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<RedPacketReceiveResultBean> emitter) throws Exception {
                                ReceiveRedPacketRoomContent content = new ReceiveRedPacketRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                content.setRechargeLevel(user.vipLevel);

                                content.setSendUserId(sendUserId);
                                content.setSendUserName(sendUserName);
                                content.setSendRechargeLevel(sendRechargeLevel);
                                // The amount is sent as text made from the bean's gold value.
                                content.setGoldAmount(String.valueOf(bean.gold));

                                Message msg = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(msg, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // Both send outcomes post the message and deliver the
                                        // claim bean.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(receiveRedPacketResult.createSubscription());
    }

    /**
     * getValidIds is read inside flatMap, so the ids are taken from idStore when the stream is
     * subscribed on the io scheduler, not when this method is called.
     */
    public Disposable loadBroadcastRedPackets(RedPacketIdStore idStore) {
        return Observable.just(idStore)
                .flatMap(new Function<RedPacketIdStore, ObservableSource<BroadcastRedPacketListBean>>() {
                    @Override
                    public ObservableSource<BroadcastRedPacketListBean> apply(RedPacketIdStore idStore) throws Exception {
                        return repository.loadBroadcastRedPackets(idStore.getValidIds());
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(broadcastRedPacketResult.createSubscription());
    }

    //查询用户列表
    public Disposable loadUserList(final String keyword, final int page) {
        // keyword and page go to the repository unchanged, and the list lands in userListResult.
        return repository.loadUserList(keyword, page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(userListResult.createSubscription());
    }

    /**
     * pickGuid goes only to setManager. The broadcast's target id is the guid from the server's
     * response bean, with target flag 1, while removeManager uses flag 0.
     */
    public Disposable addManager(final String pickGuid, final String roomCode, final UserInfoBean user) {
        return repository.setManager(pickGuid)
                .flatMap(new Function<UserInfoBean, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(final UserInfoBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<UserInfoBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<UserInfoBean> emitter) throws Exception {
                                RoomManagerRoomContent content = new RoomManagerRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                // Using bean.guid means the broadcast names whoever the server
                                // reports, which may differ from pickGuid if the server returns
                                // another guid.
                                content.setTargetUserId(bean.guid);
                                content.setTargetFlag(1);

                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // Both send outcomes post the message and deliver the
                                        // server bean to addManagerResult.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(addManagerResult.createSubscription());
    }

    /**
     * Takes no target argument. The target id is the guid of the clearManagers response, and the
     * broadcast's target flag is 0.
     */
    public Disposable removeManager(final String roomCode, final UserInfoBean user) {
        return repository.clearManagers()
                .flatMap(new Function<UserInfoBean, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(final UserInfoBean bean) throws Exception {
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<UserInfoBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<UserInfoBean> emitter) throws Exception {
                                RoomManagerRoomContent content = new RoomManagerRoomContent();
                                content.setUserId(user.guid);
                                content.setAvatarUrl(user.avatar);
                                content.setUserName(user.name);
                                content.setOwnerGenderCode(user.gender);
                                content.setCurrentLevel(user.level);
                                content.setTargetUserId(bean.guid);
                                content.setTargetFlag(0);
                                Message message = Message.obtain(roomCode, Conversation.ConversationType.CHATROOM, content);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // As in addManager, both outcomes post and deliver the
                                        // clearManagers bean.
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        RoomEventBus.postMessage(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(removeManagerResult.createSubscription());
    }
}
