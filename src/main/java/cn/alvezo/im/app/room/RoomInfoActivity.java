package cn.alvezo.im.app.room;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.binding.RoomInfoBinding;
import cn.alvezo.im.app.room.listener.PositionClickListener;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.im.app.room.operation.room.ChatInputDialog;
import cn.alvezo.im.app.room.operation.room.GiftDialog;
import cn.alvezo.im.app.room.operation.room.InputDialog;
import cn.alvezo.im.app.room.pk.NoteFloatView;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.im.app.room.widget.RoomFloatView;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.im.app.room.model.bean.SendGiftResultBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;

import io.reactivex.disposables.CompositeDisposable;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The voice room: the room's view (owner and eight seats), its chat, gifts and notes, and the
 * toolbar's close (leave) and more (minimize to the floating bubble) actions.
 */
@Route(path = "roomV2/activity/roomInfo")
public class RoomInfoActivity extends BaseActivity {

    RoomInfoBinding binding;
    RoomViewModel roomViewModel;
    RoomView chatRoomView;
    InputDialog loadingDialog2;
    ChatInputDialog chatDialog;
    final Map<NoteRoomContent, NoteFloatView> pkInfoMap = new HashMap<>();
    final PositionClickListener.ItemClickCallback voiceItemListener = new PositionClickListener.ItemClickCallback() {
        @Override
        public void onItemClick(int position, View v) {
            roomViewModel.updateVoiceState(roomId, position, user());
        }
    };

    private final StageListener stageListener = new RoomStageListener(this);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String roomId;
    private GiftDialog giftDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getStringExtra("roomId");
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_room_info);
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
        chatRoomView = new RoomView(this);
        chatRoomView.setOnStageListener(stageListener);
        binding.floatContainer.addView(chatRoomView);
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
        binding.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minimize();
            }
        });
        observeResults();
        observeEvents();
        joinRoom();
    }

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
        BeanPresenter<BasicBean> refresh = new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                joinRoom();
            }
        };
        roomViewModel.getVoiceStateResult().observe(this, refresh);
        roomViewModel.getBasicResult().observe(this, refresh);
        roomViewModel.getKickOutResult().observe(this, refresh);
        roomViewModel.getEditRoomInfoResult().observe(this, refresh);
        roomViewModel.getLeaveRoomResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                RoomService.leaveRtcChannel();
                finish();
            }
        });
        roomViewModel.getGiftListResult().observe(this, new BeanPresenter<RoomGiftListBean>(this) {
            @Override
            protected void onSuccess(RoomGiftListBean giftList) {
                if (giftDialog != null) {
                    giftDialog.setGiftList(giftList);
                }
            }
        });
        roomViewModel.getUserGoldResult().observe(this, new BeanPresenter<UserGoldInfoBean>(this) {
            @Override
            protected void onSuccess(UserGoldInfoBean gold) {
                if (giftDialog != null) {
                    giftDialog.updateGold(gold);
                }
            }
        });
        roomViewModel.getSendGiftResult().observe(this, new BeanPresenter<SendGiftResultBean>(this) {
            @Override
            protected void onSuccess(SendGiftResultBean bean) {
                roomViewModel.loadUserGold();
            }
        });
        roomViewModel.getShareInfoResult().observe(this, new BeanPresenter<ShareInfoBean>(this) {
            @Override
            protected void onSuccess(ShareInfoBean share) {
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, share.title)
                        .putExtra(Intent.EXTRA_TEXT, share.description + " " + share.url), share.title));
            }
        });
    }

    private void observeEvents() {
        disposables.add(RoomEventBus.getRoomEvents().subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomEvent>() {
            @Override
            public void onNext(RoomEventBus.RoomEvent event) {
                if (event instanceof RoomEventBus.RoomInfoEvent && roomId.equals(((RoomEventBus.RoomInfoEvent) event).roomId)
                        && ((RoomEventBus.RoomInfoEvent) event).roomInfo != null) {
                    showRoom(((RoomEventBus.RoomInfoEvent) event).roomInfo);
                } else if (event instanceof RoomEventBus.ShareEvent && !((RoomEventBus.ShareEvent) event).isSuccess) {
                    // the room was closed or this user was sent out of it
                    showToast(((RoomEventBus.ShareEvent) event).message);
                    finish();
                }
            }
        }));
        disposables.add(RoomEventBus.getMessages().subscribeWith(new ResourceHelper.AutoDisposeObserver<Message>() {
            @Override
            public void onNext(Message message) {
                if (roomId.equals(message.getTargetId())) {
                    chatRoomView.appendMessage(message);
                    if (message.getContent() instanceof SendGiftRoomContent) {
                        stageListener.onPlayGiftAnimation((SendGiftRoomContent) message.getContent());
                    } else if (message.getContent() instanceof NoteRoomContent) {
                        chatRoomView.addNote((NoteRoomContent) message.getContent());
                    }
                }
            }
        }));
    }

    private void showRoom(RoomV2InfoBean roomInfo) {
        binding.setRoomInfo(roomInfo);
        binding.setEditable(roomInfo.owner != null && roomInfo.owner.guid.equals(user().guid));
        chatRoomView.setRoomInfo(roomInfo);
    }

    void joinRoom() {
        roomViewModel.loadRoomDetail(roomId, null);
    }

    void setShowOperation(boolean show) {
        chatRoomView.setShowOperation(show);
    }

    void onTypeOneSeatClick(int seatId, RoomV2VoiceInfoBean voiceInfo) {
        onTypeTwoSeatClick(seatId, voiceInfo);
    }

    /** An empty seat is taken, the user's own seat is left, anyone else's opens the user menu. */
    void onTypeTwoSeatClick(int seatId, RoomV2VoiceInfoBean voiceInfo) {
        if (voiceInfo == null || voiceInfo.user == null) {
            voiceItemListener.onItemClick(seatId, null);
        } else if (voiceInfo.user.guid.equals(user().guid)) {
            leaveSeat();
        } else {
            stageListener.onUserClick(voiceInfo.user.guid, voiceInfo.user.avatar, voiceInfo.user.name);
        }
    }

    void leaveSeat() {
        roomViewModel.refreshVoiceInfo(roomId, user());
    }

    void setMicEnabled(boolean enabled) {
        RoomService.setMicEnabled(enabled);
        chatRoomView.setMuteState(enabled, true);
    }

    void showGiftDialog() {
        RoomV2InfoBean roomInfo = binding.getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        giftDialog = new GiftDialog(this).loadVoices(0, roomInfo).setListener(new GiftDialog.GiftDialogListener() {
            @Override
            public void onClose() {
                giftDialog.dismiss();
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
        roomViewModel.loadGiftList();
        roomViewModel.loadUserGold();
    }

    void showGiftEffect(boolean mine, SendGiftRoomContent content) {
        chatRoomView.playGiftAnimation(content);
    }

    void shareRoom() {
        roomViewModel.loadShareInfo(roomId);
    }

    /** The room keeps running; the floating bubble brings the user back. */
    void minimize() {
        RoomFloatView.show(getApplicationContext());
        RoomEventBus.RoomInfoEvent event = new RoomEventBus.RoomInfoEvent();
        event.roomId = roomId;
        event.roomInfo = binding.getRoomInfo();
        RoomEventBus.postRoomEvent(event);
        finish();
    }

    private void leaveRoom() {
        RoomV2InfoBean roomInfo = binding.getRoomInfo();
        boolean onVoice = roomInfo != null && roomInfo.findMember(user()) != null;
        roomViewModel.leaveRoom(roomId, onVoice, user());
    }

    @Override
    public void onBackPressed() {
        minimize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == RESULT_OK) {
            roomViewModel.updateRoomPassword(roomId, data.getStringExtra("password"), user());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
