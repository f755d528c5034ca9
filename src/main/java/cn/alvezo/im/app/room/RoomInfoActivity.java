/*
 * The voice room screen. onCreate builds the room view, wires every toolbar, PK and red packet
 * click to the RoomViewModel or the shared stage listener, registers the result observers and
 * RoomEventBus subscriptions, and then requests the room detail. Each loaded room passes through
 * showRoom, which rebinds the header and the seat views, swaps in a StageView the first time a
 * type-two room appears, and restarts the PK timers. Seat, kick and edit results share one
 * presenter whose success calls joinRoom again, so the screen redraws from a newly loaded copy
 * instead of patching its own state. The handler owns the two PK runnables, and showPk and
 * onDestroy remove both before anything else.
 */
package cn.alvezo.im.app.room;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.room.binding.RoomInfoBinding;
import cn.alvezo.im.app.room.listener.PositionClickListener;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.im.app.room.operation.dialogs.VoiceActionListener;
import cn.alvezo.im.app.room.operation.dialogs.VoiceOptionDialog;
import cn.alvezo.im.app.room.operation.dialogs.VoiceSeatDialog;
import cn.alvezo.im.app.room.operation.dialogs.VoiceSimpleDialog;
import cn.alvezo.im.app.room.operation.room.ChatInputDialog;
import cn.alvezo.im.app.room.operation.room.GiftDialog;
import cn.alvezo.im.app.room.operation.room.InputDialog;
import cn.alvezo.im.app.room.packet.RedPacketOpenDialog;
import cn.alvezo.im.app.room.pk.NoteFloatView;
import cn.alvezo.im.app.room.pk.PKInfoShowView;
import cn.alvezo.im.app.room.service.GiftPrepareService;
import cn.alvezo.im.app.room.chat.RoomChatAdapter;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.im.app.room.widget.RoomFloatView;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RedPacketReceiveResultBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomRedPacketItemBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.im.app.room.model.bean.SendGiftResultBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.rim.CleanMessageRoomContent;
import cn.alvezo.library.resource.rim.InviteVoiceIndexRoomContent;
import cn.alvezo.library.resource.rim.MarqueeBrowRoomContent;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import cn.alvezo.library.resource.rim.VoiceBrowRoomContent;
import cn.alvezo.library.resource.widget.AlertDialog;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.rong.imlib.MD5;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The voice room: the room's view (owner and eight seats), its chat, gifts and notes, and the
 * toolbar's close (leave) and more (minimize to the floating bubble) actions.
 */
@Route(path = "roomV2/activity/roomInfo")
public class RoomInfoActivity extends BaseActivity {

    /**
     * Holds the current room info and the editable flag, which most methods read as the latest
     * state; getRoomInfo() stays null until the first showRoom.
     */
    RoomInfoBinding binding;
    RoomViewModel roomViewModel;
    /** Opens a private chat from the user menu of the room's chat (its user info is that user's profile). */
    MessageViewModel messageViewModel;
    /**
     * Built in code and placed in dragLayout; once a StageView replaces it in the layout it still
     * receives room info, chat messages, gift animations and notes.
     */
    RoomView chatRoomView;
    /**
     * Null until a type-two room is shown; every use checks for null first.
     */
    StageView stageView;
    /** Reads the seats' brows and the gift effects. */
    SVGAParser svgaParser;
    /**
     * Null-checked before the refresh presenter dismisses it after a successful result.
     */
    InputDialog announcementDialog;
    /**
     * Its submitted text goes to sendContent together with roomId and the current user.
     */
    ChatInputDialog chatDialog;
    final Map<NoteRoomContent, NoteFloatView> pkInfoMap = new HashMap<>();
    /**
     * Position -1 means the microphone button. Example: the user is not seated, editable is false
     * and seat 1 is taken while seat 2 is vacant, so the loop starts at 1, stops at 2 and joinMic
     * is sent for seat 2; if no seat is vacant, position stays -1 and nothing is sent.
     */
    final PositionClickListener.ItemClickCallback voiceItemListener = new PositionClickListener.ItemClickCallback() {
        @Override
        public void onItemClick(int position, View v) {
            // -1 (the microphone button): leave one's seat, or take the first free one (the owner's own seat 0 first)
            RoomV2InfoBean roomInfo = binding.getRoomInfo();
            // Only -1 leaves a seat; a non-negative position skips this check even for a user who
            // is already seated.
            if (position < 0 && roomInfo != null && roomInfo.containsMember(user())) {
                leaveSeat();
                return;
            }
            // The condition position < 0 ends the loop at the first vacant seat, and a
            // non-negative position from the caller skips the loop entirely.
            for (int seat = binding.getEditable() ? 0 : 1; position < 0 && roomInfo != null && seat < roomInfo.members.size(); seat++) {
                if (roomInfo.members.get(seat).isVacant()) position = seat;
            }
            // A position handed in by a caller goes to joinMic without any vacancy check.
            if (position >= 0) roomViewModel.joinMic(roomId, position, user());
        }
    };

    /**
     * Shared by the room view, the stage view, the PK card and the toolbar buttons, so all of them
     * take the same path for user, note and red packet taps.
     */
    private final StageListener stageListener = new RoomStageListener(this);
    /**
     * Holds the three RoomEventBus subscriptions; onDestroy disposes them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from the intent in onCreate; the event observers call roomId.equals, so it must be
     * non-null before any event arrives.
     */
    private String roomId;
    /**
     * Replaced by each openGiftDialog; send results are reported to the latest sheet.
     */
    private GiftDialog giftDialog;
    /**
     * Remembered by action 6 until the member list returns under request code 5.
     */
    private int invitedSeat;
    /**
     * Kept because loadGiftList is asynchronous: openGiftDialog reads it when the list arrives.
     */
    private int giftSeat;
    private RedPacketOpenDialog redPacketDialog;
    /**
     * True while the PK bar is shown, so that the first load finding no active PK shows the result
     * card once and then clears it.
     */
    private boolean pkShown;
    /**
     * Set only by the PK button, so the next PK result opens the score card; timer refreshes leave
     * it false and only update the bar. Both success and failure clear it.
     */
    private boolean pkCardAsked;
    /**
     * 5000 ms, so the bar's scores are reloaded every five seconds.
     */
    private static final long PK_REFRESH_MILLIS = 5000;
    /**
     * Created with the activity, so the runnables run on that thread's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Posted by showPk to reload the room after a PK's end.
     */
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            joinRoom();
        }
    };
    /** While a PK runs its bar follows the scores, which gifts change on the backend. */
    private final Runnable pkRefresh = new Runnable() {
        @Override
        public void run() {
            roomViewModel.loadRoomPkInfo();
            // Reposts itself, so the chain stops only when showPk or onDestroy removes it.
            handler.postDelayed(this, PK_REFRESH_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getStringExtra("roomId");
        RoomFloatView.hide(); // the room is back on the screen: its bubble goes
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_room_info);
        // ViewModelProviders keeps one instance per activity scope; init and setup still run on
        // every onCreate.
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());
        chatRoomView = new RoomView(this);
        chatRoomView.setOnStageListener(stageListener);
        svgaParser = new SVGAParser(this);
        chatRoomView.setSVGAParser(svgaParser); // the seats' brows
        // beside floatContainer, not in it: the binding selects floatContainer for the owner, and a selection
        // passes down to every child, which would show the mic muted and locked seats open
        binding.dragLayout.addView(chatRoomView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chatDialog = new ChatInputDialog(this);
        chatDialog.setListener(new ChatInputDialog.OnTextSubmitListener() {
            @Override
            public void onSubmit(String text) {
                roomViewModel.sendContent(roomId, text, user());
            }
        });
        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveRoom();
            }
        });
        // The title tap minimizes, the same as the back button.
        binding.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minimize();
            }
        });
        // Both closing and timing out hide the card; a tap on a user takes the same path as a user
        // tap on a seat.
        binding.pkShowView.setOnPKInfoShowListener(new PKInfoShowView.OnPKInfoShowListener() {
            @Override
            public void onClose() {
                binding.pkShowView.hide();
            }

            @Override
            public void onUserClick(String userId) {
                stageListener.onUserClick(userId);
            }

            @Override
            public void onTimeout() {
                binding.pkShowView.hide();
            }
        });
        // the top bar's PK button (ivPkInfo) loads the PK's scores and opens its score card with them, its red packet
        // button (ivRedPacket) the red packet screen
        binding.setPkInfoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomV2InfoBean roomInfo = binding.getRoomInfo();
                // Nothing is loaded without a PK; the card itself opens in the PK result observer,
                // not here.
                if (roomInfo != null && roomInfo.pkInfo != null) {
                    pkCardAsked = true;
                    roomViewModel.loadRoomPkInfo();
                }
            }
        });
        binding.setRedPacketClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onRedPacketClick();
            }
        });
        // The top bar's seat icon takes the first free seat (or leaves one's own); its settings, report, share and follow icons go to the room's handlers.
        binding.setSeatClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onMicClick();
            }
        });
        binding.setSettingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onSettingsClick();
            }
        });
        binding.setReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onReportClick();
            }
        });
        binding.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onShareRoomClick();
            }
        });
        binding.setFollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onFollowClick();
            }
        });
        binding.redPacketView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRedPacket();
            }
        });
        // Observers and subscriptions are in place before the first load is requested, so its
        // result and room events find their handlers.
        observeResults();
        observeEvents();
        joinRoom();
    }

    /**
     * Asks the router for the account provider on every call, so each use reads the current login;
     * callers dereference guid on the result.
     */
    private UserInfoBean user() {
        return ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(this).user;
    }

    private void observeResults() {
        roomViewModel.getRoomInfo().observe(this, new BeanPresenter<RoomV2InfoBean>(this) {
            @Override
            protected void onSuccess(RoomV2InfoBean roomInfo) {
                showRoom(roomInfo);
            }
        });
        // One presenter for the seven write results below: success dismisses the announcement
        // dialog if any and reloads the room, failure shows the status message.
        BeanPresenter<BasicBean> refresh = new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                if (announcementDialog != null) {
                    announcementDialog.dismiss(); // the announcement is saved
                }
                joinRoom();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status); // a locked or taken seat, a right the user lacks
            }
        };
        roomViewModel.getVoiceStateResult().observe(this, refresh);
        roomViewModel.getBasicResult().observe(this, refresh);
        roomViewModel.getKickOutResult().observe(this, refresh);
        roomViewModel.getUpdateVoiceResult().observe(this, refresh);
        roomViewModel.getKickOffVoiceResult().observe(this, refresh);
        roomViewModel.getEditRoomInfoResult().observe(this, refresh);
        roomViewModel.getCancelStageRequestResult().observe(this, refresh); // a stage request cancelled
        roomViewModel.getLeaveRoomResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // The RTC channel is left only after the server accepts the leave, and then the
                // screen closes.
                RoomService.leaveRtcChannel();
                finish();
            }
        });
        roomViewModel.getGiftListResult().observe(this, new BeanPresenter<RoomGiftListBean>(this) {
            @Override
            protected void onSuccess(RoomGiftListBean giftList) {
                openGiftDialog(giftList);
            }
        });
        roomViewModel.getSendGiftResult().observe(this, new BeanPresenter<SendGiftResultBean>(this) {
            @Override
            protected void onSuccess(SendGiftResultBean bean) {
                // Success passes the new balance with no error text to the latest gift sheet.
                giftDialog.onGoldResult(bean.goldInfo, null);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                // A null status gets a fixed fallback message instead of the server's.
                giftDialog.onGoldResult(null, status == null ? "赠送失败" : status.message);
            }
        });
        roomViewModel.getReceiveRedPacketResult().observe(this, new BeanPresenter<RedPacketReceiveResultBean>(this) {
            @Override
            protected void onSuccess(RedPacketReceiveResultBean bean) {
                // Shows the opened packet, then reloads the room so its packet list drops the one
                // just taken.
                redPacketDialog.showResult(bean);
                joinRoom();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                redPacketDialog.dismiss(); // refused, as before its start: closed, not shown opened; its float opens it again
                showFailureMessage(status);
            }
        });
        roomViewModel.getPkInfoResult().observe(this, new BeanPresenter<RoomV2PKInfoBean>(null) { // no spinner: the bar is refreshed while the PK runs
            @Override
            protected void onSuccess(RoomV2PKInfoBean pkInfo) {
                // Timer results update the bar only while it is visible.
                if (binding.pkFloatView.isShowing()) {
                    binding.pkFloatView.setPkInfo(pkInfo);
                }
                if (pkCardAsked) {
                    Router.getInstance().build("roomV2/activity/pkInfo").putExtra("pkInfo", pkInfo).navigate(RoomInfoActivity.this);
                }
                pkCardAsked = false;
            }

            @Override
            protected void onFailure(StatusInfo status) {
                pkCardAsked = false;
            }
        });
        messageViewModel.getUserInfo().observe(this, new BeanPresenter<UserInfoBean>(this) {
            @Override
            protected void onSuccess(UserInfoBean user) {
                // Opens the private chat with the loaded user's id, account, avatar and display
                // name.
                Router.getInstance().build("message/activity/talkInfo").withString("userId", user.guid)
                        .withString("account", user.accid).withString("avatarUrl", user.avatar)
                        .withString("showName", user.getDisplayName()).navigate(RoomInfoActivity.this);
            }
        });
        roomViewModel.getShareInfoResult().observe(this, new BeanPresenter<ShareInfoBean>(this) {
            @Override
            protected void onSuccess(ShareInfoBean share) {
                Router.getInstance().build("resource/dialog/share").with("shareInfo", share).navigate(RoomInfoActivity.this);
            }
        });
    }

    private void observeEvents() {
        disposables.add(RoomEventBus.getRoomEvents().subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomEvent>() {
            @Override
            public void onNext(RoomEventBus.RoomEvent event) {
                // Only room info for this room id, and only a non-null one, is drawn.
                if (event instanceof RoomEventBus.RoomInfoEvent && roomId.equals(((RoomEventBus.RoomInfoEvent) event).roomId)
                        && ((RoomEventBus.RoomInfoEvent) event).roomInfo != null) {
                    showRoom(((RoomEventBus.RoomInfoEvent) event).roomInfo);
                } else if (event instanceof RoomEventBus.RoomLeftEvent && !((RoomEventBus.RoomLeftEvent) event).isSuccess) {
                    // the room was closed or this user was sent out of it
                    showToast(((RoomEventBus.RoomLeftEvent) event).message);
                    finish();
                } else if (event instanceof RoomEventBus.UserMessageEvent && roomId.equals(((RoomEventBus.UserMessageEvent) event).message.getTargetId())) {
                    showInvite((InviteVoiceIndexRoomContent) ((RoomEventBus.UserMessageEvent) event).message.getContent());
                }
            }
        }));
        disposables.add(RoomEventBus.getUiEvents().subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomUiEvent>() {
            @Override
            public void onNext(RoomEventBus.RoomUiEvent event) {
                // a note opened from the note history
                if (event instanceof RoomEventBus.NoteEvent && ((RoomEventBus.NoteEvent) event).content != null) {
                    stageListener.onNoteClick(((RoomEventBus.NoteEvent) event).content);
                } else if (event instanceof RoomEventBus.ShowPanelEvent) { // the mute screen's buttons
                    setShowOperation(((RoomEventBus.ShowPanelEvent) event).visible);
                }
            }
        }));
        disposables.add(RoomEventBus.getMessages().subscribeWith(new ResourceHelper.AutoDisposeObserver<Message>() {
            @Override
            public void onNext(Message message) {
                // Messages for other rooms are ignored.
                if (!roomId.equals(message.getTargetId())) {
                    return;
                }
                if (message.getContent() instanceof CleanMessageRoomContent) {
                    // the owner cleared the chat
                    chatRoomView.setMessageList(new ArrayList<Message>());
                    if (stageView != null) {
                        stageView.setMessageList(new ArrayList<Message>());
                    }
                } else {
                    // a brow or a marquee reaches the chat once its animation on the seats ends; seat, password,
                    // room-info and theme broadcasts have no chat row
                    if (!(message.getContent() instanceof VoiceBrowRoomContent || message.getContent() instanceof MarqueeBrowRoomContent)
                            && RoomChatAdapter.renders(message)) {
                        chatRoomView.appendMessage(message);
                    }
                    if (stageView != null && RoomChatAdapter.renders(message)) {
                        stageView.addMessage(message);
                    }
                    // The gift animation plays on chatRoomView even after a StageView has replaced
                    // it in the layout.
                    if (message.getContent() instanceof SendGiftRoomContent) { // its effect follows the flight (RoomView)
                        chatRoomView.playGiftAnimation((SendGiftRoomContent) message.getContent());
                    } else if (message.getContent() instanceof NoteRoomContent
                            && ((NoteRoomContent) message.getContent()).getTargetUserIdList().contains(user().guid)) {
                        chatRoomView.addNote((NoteRoomContent) message.getContent());
                    }
                }
            }
        }));
    }

    private void showRoom(RoomV2InfoBean roomInfo) {
        // The StageView is made once; later type-two loads reuse it, and nothing in this class
        // removes it again.
        if (roomInfo.isTypeTwo() && stageView == null) {
            // a game stage: owner, host and four guests
            stageView = new StageView(this);
            stageView.setOnStageListener(stageListener);
            binding.dragLayout.removeView(chatRoomView);
            binding.dragLayout.addView(stageView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (stageView != null) {
            stageView.setRoomInfo(roomInfo);
            stageView.setShowShare(true);
            stageView.setPanelToggles(RoomService.isMicEnabled(), true);
        }
        binding.setRoomInfo(roomInfo);
        // A missing owner leaves editable false; otherwise the owner's guid must equal the current
        // user's.
        binding.setEditable(roomInfo.owner != null && roomInfo.owner.guid.equals(user().guid));
        chatRoomView.setRoomInfo(roomInfo);
        chatRoomView.setMuteState(RoomService.isMicEnabled(), true);
        // the chat button
        chatRoomView.setShowShare(true);
        showPk(roomInfo);
        if (roomInfo.findMemberById(user().guid) != null) {
            RoomService.setMicEnabled(RoomService.isMicEnabled()); // the seats were bound: the user's play state again
        }
    }

    /** An invite to a seat (-1: any free one): accepting takes it as a tap on the empty seat does. */
    private void showInvite(final InviteVoiceIndexRoomContent invite) {
        // The title carries the inviter's name; the cancel label sits on the positive button with
        // no listener, and the confirm label on the negative button runs the seat path.
        new AlertDialog(this).setTitleText(getString(R.string.room_seat_invited, invite.getUserName()))
                .setPositiveButtonRes(R.string.cancel, null)
                .setNegativeButtonRes(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voiceItemListener.onItemClick(invite.getVoiceIndex(), v);
                    }
                }).show();
    }

    /** The PK bar while a PK runs (its scores loaded every few seconds, the room reloaded at its end); the score card once it is over. */
    private void showPk(RoomV2InfoBean roomInfo) {
        // Both timers are removed before any repost, so repeated loads never stack two chains.
        // Example: a PK with 30000 ms left reposts reload at 31000 ms, one second after it runs
        // out, and the refresh at 5000 ms.
        handler.removeCallbacks(reload);
        handler.removeCallbacks(pkRefresh);
        if (roomInfo.hasActivePk()) {
            binding.pkFloatView.setPkInfo(roomInfo.pkInfo);
            binding.pkFloatView.show();
            pkShown = true;
            handler.postDelayed(reload, roomInfo.pkInfo.getRemainingMillis() + 1000);
            handler.postDelayed(pkRefresh, PK_REFRESH_MILLIS);
        } else {
            binding.pkFloatView.hide();
            // The card needs the bar to have been shown in this activity first, so opening a room
            // whose PK already ended shows no card.
            if (pkShown && roomInfo.pkInfo != null) {
                binding.pkShowView.showResult(roomInfo.pkInfo);
            }
            pkShown = false;
        }
    }

    /** The oldest red packet of the room that the user has not opened yet. */
    private void openRedPacket() {
        RoomV2InfoBean roomInfo = binding.getRoomInfo();
        // A missing room, list or an empty list opens nothing.
        if (roomInfo == null || roomInfo.redPacketList == null || roomInfo.redPacketList.packets.isEmpty()) {
            return;
        }
        redPacketDialog = new RedPacketOpenDialog(this);
        redPacketDialog.setRedPacketItem(roomInfo.redPacketList.packets.get(0));
        redPacketDialog.setOnOpenListener(new RedPacketOpenDialog.OnOpenListener() {
            @Override
            public void onOpen(RoomRedPacketItemBean item) {
                // The result of this request arrives in the red packet observer, which shows it or
                // closes the dialog.
                roomViewModel.receiveRedPacket(item.packetId, item.guid, item.userName, item.vipLevel, roomId, user());
            }
        });
        redPacketDialog.show();
    }

    /**
     * Called by the reload timer, the refresh presenter and the red packet result; the answer
     * arrives in the room info observer and then in showRoom.
     */
    void joinRoom() {
        roomViewModel.loadRoomDetail(roomId, user().guid);
    }

    void setShowOperation(boolean show) {
        chatRoomView.setShowOperation(show);
        if (stageView != null) {
            stageView.setShowOperation(show);
        }
    }

    void onTypeOneSeatClick(int seatId, RoomV2VoiceInfoBean voiceInfo) {
        // Both room types share the same seat logic.
        onTypeTwoSeatClick(seatId, voiceInfo);
    }

    /**
     * The owner and the manager get the seat menu; a user's own seat gives its options, another user's seat a
     * short menu, and an empty seat (the owner's seat 0 too, for the owner and the manager) is taken.
     */
    void onTypeTwoSeatClick(int seatId, RoomV2VoiceInfoBean voiceInfo) {
        // Example: the owner taps empty seat 0, so mine is false, seatId is 0 and there is no
        // user; the menu branch fails, the simple branch fails, and the tap goes to the seat path,
        // which joins seat 0. The same owner tapping empty seat 3 gets the seat menu.
        RoomV2InfoBean roomInfo = binding.getRoomInfo();
        // Computed before the null checks and safe on null, since a null voiceInfo makes it false.
        boolean mine = voiceInfo != null && voiceInfo.user != null && voiceInfo.user.guid.equals(user().guid);
        if (voiceInfo == null || roomInfo == null) {
            return;
        } else if (!mine && (binding.getEditable() || roomInfo.isManager(user().guid)) && (seatId > 0 || voiceInfo.user != null)) {
            new VoiceSeatDialog(this).setSeatInfo(seatId, voiceInfo).setListener(seatActions).show();
        } else if (mine) {
            // setMuted receives whether the user owns the room.
            new VoiceOptionDialog(this).setSeatInfo(seatId, voiceInfo).setMuted(binding.getEditable()).setListener(seatActions).show();
        } else if (voiceInfo.user != null) {
            new VoiceSimpleDialog(this).setSeatInfo(seatId, voiceInfo).setListener(seatActions).show();
        } else {
            voiceItemListener.onItemClick(seatId, null);
        }
    }

    /** Seat rows: editMic keeps the seat's other two settings. */
    private void editSeat(int seat, int available, int say, int music) {
        // The server receives all three settings; callers copy the two they keep from the seat's
        // current values.
        roomViewModel.updateVoiceInfo(roomId, seat, available, say, music, user());
    }

    /** The actions of the seat menus; each menu shows the rows that fit the seat (taken, locked, muted, music). */
    final VoiceActionListener seatActions = new VoiceActionListener() {
        @Override
        public void onAction1(int seat, RoomV2VoiceInfoBean voice) {
            // Assumes the seat has a user; the menus that call this are the ones opened for taken
            // seats.
            stageListener.onUserClick(voice.user.guid);
        }

        @Override
        public void onAction2(int seat, RoomV2VoiceInfoBean voice) {
        }

        @Override
        public void onAction3(int seat, RoomV2VoiceInfoBean voice) {
            // On one's own seat this leaves it; on another user's seat it opens the gift sheet
            // aimed at that seat.
            if (voice.user.guid.equals(user().guid)) {
                leaveSeat();
            } else {
                showGiftDialog(seat);
            }
        }

        @Override
        public void onAction4(int seat, RoomV2VoiceInfoBean voice) {
            // Actions 4 and 5 set music to 1 and 0, 9 and 10 set say to 0 and 1, and 11 and 12 set
            // available to 0 and 1.
            editSeat(seat, voice.available, voice.say, 1);
        }

        @Override
        public void onAction5(int seat, RoomV2VoiceInfoBean voice) {
            editSeat(seat, voice.available, voice.say, 0);
        }

        @Override
        public void onAction6(int seat, RoomV2VoiceInfoBean voice) {
            // Stored before the member list opens, because the chosen user returns in
            // onActivityResult under request code 5.
            invitedSeat = seat;
            Router.getInstance().build("roomV2/activity/memberList").withString("roomId", roomId).withBoolean("selectMode", true)
                    .withString("roomOwnerUserId", binding.getRoomInfo().owner.guid).navigate(RoomInfoActivity.this, 5);
        }

        @Override
        public void onAction7(int seat, RoomV2VoiceInfoBean voice) {
            // Action 7 only takes the user off the seat; action 13 removes them from the room.
            roomViewModel.kickOffVoice(roomId, voice.user.guid, user());
        }

        @Override
        public void onAction8(int seat, RoomV2VoiceInfoBean voice) {
            leaveSeat();
        }

        @Override
        public void onAction9(int seat, RoomV2VoiceInfoBean voice) {
            editSeat(seat, voice.available, 0, voice.music);
        }

        @Override
        public void onAction10(int seat, RoomV2VoiceInfoBean voice) {
            editSeat(seat, voice.available, 1, voice.music);
        }

        @Override
        public void onAction11(int seat, RoomV2VoiceInfoBean voice) {
            editSeat(seat, 0, voice.say, voice.music);
        }

        @Override
        public void onAction12(int seat, RoomV2VoiceInfoBean voice) {
            editSeat(seat, 1, voice.say, voice.music);
        }

        @Override
        public void onAction13(int seat, RoomV2VoiceInfoBean voice) {
            roomViewModel.kickOutUser(roomId, voice.user.guid, user());
        }
    };

    void leaveSeat() {
        roomViewModel.quitMic(roomId, user());
    }

    void setMicEnabled(boolean enabled) {
        // The service state goes first, then both views show the same toggle.
        RoomService.setMicEnabled(enabled);
        chatRoomView.setMuteState(enabled, true);
        if (stageView != null) stageView.setPanelToggles(enabled, true);
    }

    void showGiftDialog() {
        // Seat 0 is the default target when no seat was tapped.
        showGiftDialog(0);
    }

    /** The gift sheet opens once the gift list and the balance are loaded. */
    void showGiftDialog(int seat) {
        // Without a loaded room nothing is requested and giftSeat is left unchanged.
        if (binding.getRoomInfo() != null) {
            giftSeat = seat;
            roomViewModel.loadGiftList();
        }
    }

    private void openGiftDialog(RoomGiftListBean giftList) {
        // giftSeat is read here, after the asynchronous list arrives, and the seats come from the
        // current room info.
        giftDialog = new GiftDialog(this).setGiftList(giftList).loadVoices(giftSeat, binding.getRoomInfo()).setListener(new GiftDialog.GiftDialogListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onSend(RoomGiftItemBean giftItem, boolean isAll, ArrayList<RoomV2VoiceInfoBean> members) {
                roomViewModel.sendGift(roomId, giftItem, members, isAll, user());
            }

            @Override
            public void onRecharge() {
                Router.getInstance().build("account/activity/wallet").navigate(RoomInfoActivity.this);
            }
        });
        giftDialog.show();
    }

    /** Plays the effect that GiftPrepareService downloaded; one not prepared yet is skipped. */
    void showGiftEffect(boolean mine, SendGiftRoomContent content) {
        try {
            // The file is named by the MD5 of the animation URL plus .svga in the download
            // directory; a missing file throws FileNotFoundException, which is swallowed, and a
            // parse error does nothing.
            svgaParser.decodeFromInputStream(new FileInputStream(new File(GiftPrepareService.getSvgaDir(this),
                    MD5.encrypt(content.getGiftAnimationUrl()) + ".svga")), content.getGiftAnimationUrl(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity movie) {
                    binding.svgaImage.setImageDrawable(new SVGADrawable(movie));
                    // One loop, so the effect plays once per gift.
                    binding.svgaImage.setLoops(1);
                    binding.svgaImage.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, true);
        } catch (FileNotFoundException ignored) {
        }
    }

    void shareRoom() {
        roomViewModel.loadShareInfo(roomId);
    }

    /** The room keeps running; the floating bubble brings the user back. */
    void minimize() {
        // Shows the bubble, then posts the last loaded room info, which may still be null, for
        // other RoomEventBus subscribers before closing.
        RoomFloatView.show(getApplicationContext());
        RoomEventBus.RoomInfoEvent event = new RoomEventBus.RoomInfoEvent();
        event.roomId = roomId;
        event.roomInfo = binding.getRoomInfo();
        RoomEventBus.postRoomEvent(event);
        finish();
    }

    private void leaveRoom() {
        RoomV2InfoBean roomInfo = binding.getRoomInfo();
        // Tells the server whether the user held a seat; a room not loaded yet counts as no seat.
        boolean onVoice = roomInfo != null && roomInfo.findMember(user()) != null;
        roomViewModel.leaveRoom(roomId, onVoice, user());
    }

    @Override
    public void onBackPressed() {
        // Back keeps the room running in the bubble instead of leaving it.
        minimize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 carries a new password; code 5 is the member picked by action 6 for
        // invitedSeat.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            roomViewModel.updateRoomPassword(roomId, data.getStringExtra("password"), user());
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            roomViewModel.inviteVoiceIndex(roomId, data.getStringExtra("userId"), invitedSeat, user());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes both timers first, so no reload or PK refresh fires after the screen is gone.
        handler.removeCallbacks(reload);
        handler.removeCallbacks(pkRefresh);
        disposables.dispose();
        super.onDestroy();
    }
}
