/*
 * Handles the room screen's stage callbacks by turning each one into work on the owning
 * RoomInfoActivity. Most handlers first hide the operation panel with setShowOperation(false),
 * read the current room from the activity's binding and return early when none is loaded. They
 * then route to another screen through Router, open a dialog, or call roomViewModel. The logged-in
 * user is fetched from the account provider at each point of use, inside dialog callbacks too, so
 * a click sends whoever is logged in at that moment. A few handlers post RoomEventBus events, and
 * several only delegate to another handler or an activity method.
 */
package cn.alvezo.im.app.room;

import android.view.View;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.model.RoomConstants;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.widget.BrowHelper;
import cn.alvezo.im.app.room.operation.dialogs.RoomMenuDialog;
import cn.alvezo.im.app.room.operation.dialogs.RoomMenuListener;
import cn.alvezo.im.app.room.operation.dialogs.SimpleMenuDialog;
import cn.alvezo.im.app.room.operation.room.InputDialog;
import cn.alvezo.im.app.room.operation.room.SoundEffectDialog;
import cn.alvezo.im.app.room.operation.room.TimedVoiceDialog;
import cn.alvezo.im.app.room.operation.room.UserSelectDialog;
import cn.alvezo.im.app.room.pk.NoteFloatView;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import cn.alvezo.library.resource.widget.AlertDialog;

import java.util.ArrayList;

/**
 * 房间页面的操作事件监听
 */
class RoomStageListener implements StageListener {
    /**
     * The activity whose binding, view models, dialogs and note map the handlers read or change;
     * it is the listener's only state.
     */
    final RoomInfoActivity activity;

    RoomStageListener(RoomInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberClick() {
        activity.setShowOperation(false);
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // Opens the member list in selection mode; isOwner is taken from the binding's editable
        // flag, and filterType is passed as -1.
        Router.getInstance()
                .build("roomV2/activity/gameMemberList")
                .putExtra("selectMode", true)
                .putExtra("roomId", roomInfoBean.roomId)
                .putExtra("isOwner", activity.binding.getEditable())
                .putExtra("filterType", -1)
                .navigate(activity);
    }

    @Override
    public void onSeatClick(int seatId, RoomV2VoiceInfoBean roomVoiceInfoBean) {
        activity.setShowOperation(false);
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // Seat handling depends on the room type; a room that is neither type one nor type two
        // ignores the click, though the panel has already been hidden.
        if (roomInfoBean.isTypeOne()) {
            activity.onTypeOneSeatClick(seatId, roomVoiceInfoBean);
        } else if (roomInfoBean.isTypeTwo()) {
            activity.onTypeTwoSeatClick(seatId, roomVoiceInfoBean);
        }
    }

    @Override
    public void onHeartChoiceClick() {
        activity.setShowOperation(false);
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // 当前用户不在麦位上则直接返回
        final UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        // indexOfMember gives the current user's seat index; a negative value means the user holds
        // no seat.
        int seatIndex = roomInfoBean.indexOfMember(userInfoBean);
        if (seatIndex < 0) {
            return;
        }
        if (seatIndex == 0) {
            // Seat 0 opens the timed voice dialog; on confirm, the two users it returns and its
            // timer flag go to sendReportResult for this room.
            new TimedVoiceDialog(activity).setRoomInfo(roomInfoBean).setTimerEnabled(true).setListener(new TimedVoiceDialog.OnVoiceConfirmListener() {
                @Override
                public void onVoiceConfirmed(RoomV2UserInfoBean roomV2UserInfoBean, RoomV2UserInfoBean roomV2UserInfoBean1, boolean isTimerEnabled) {
                    activity.roomViewModel.sendReportResult(roomInfoBean.roomId, roomV2UserInfoBean, roomV2UserInfoBean1, isTimerEnabled, userInfoBean);
                }
            }).show();
        } else if (seatIndex == 1) {
            // Seat 1 picks another user; the request code and time sent come from the extend info
            // of the seat the dialog returns, not from the caller's own seat.
            new UserSelectDialog(activity).setRoomInfo(seatIndex, roomInfoBean).setListener(new UserSelectDialog.OnUserSelectListener() {
                @Override
                public void onSelect(int seatId, String userId) {
                    RoomV2VoiceInfoBean targetVoiceInfoBean = roomInfoBean.getMemberAt(seatId);
                    activity.roomViewModel.requestMic(roomInfoBean.roomId, targetVoiceInfoBean.getExtendInfo().requestMicCode, targetVoiceInfoBean.getExtendInfo().requestMicTime, userId, userInfoBean);
                }
            }).show();
        } else {
            // Any seat from 2 up targets whoever sits in seat 1. For example, if the user at seat
            // 3 has already picked seat 1's user X, they are asked to confirm and then the pick is
            // sent as null. Otherwise X's guid is sent as the new pick, reusing seat 3's stored
            // request code and time.
            final RoomV2VoiceInfoBean clickedVoiceInfoBean = roomInfoBean.getMemberAt(seatIndex);
            RoomV2VoiceInfoBean voiceInfoBean = roomInfoBean.getMemberAt(1);
            // With seat 1 empty there is no one to pick, so a toast is shown and no request is
            // made.
            if (voiceInfoBean.user == null) {
                activity.showToast("\u6682\u65f6\u6ca1\u6709\u5fc3\u52a8\u5bf9\u8c61");
                return;
            }
            // equals is called on seat 1's guid, so a seat with no picked user id simply compares
            // false and falls to the plain request below.
            if (voiceInfoBean.user.guid.equals(clickedVoiceInfoBean.getPickedUserId())) {
                // 已选择该心动对象时，确认后取消
                new AlertDialog(activity).setTitleText("\u786e\u8ba4\u53d6\u6d88\u5fc3\u52a8\u5bf9\u8c61\uff1f").setPositiveButtonRes(R2.string.cancel, null)
                        .setNegativeButtonRes(R2.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming sends null as the picked user with the seat's
                                // existing request code and time.
                                activity.roomViewModel.requestMic(roomInfoBean.roomId, clickedVoiceInfoBean.getExtendInfo().requestMicCode, clickedVoiceInfoBean.getExtendInfo().requestMicTime, null, userInfoBean);
                            }
                        }).show();
            } else {
                activity.roomViewModel.requestMic(roomInfoBean.roomId, clickedVoiceInfoBean.getExtendInfo().requestMicCode, clickedVoiceInfoBean.getExtendInfo().requestMicTime, voiceInfoBean.user.guid, userInfoBean);
            }
        }
    }

    @Override
    public void onUserClick(final String userId) {
        // Opens the profile screen for a result under request code 4.
        Router.getInstance().build("account/activity/userInfo").putExtra("userId", userId).navigate(activity, 4);
    }

    @Override
    public void onUserClick(final String userId, final String userAvatar, final String userName) {
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        final UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        if (userId.equals(userInfoBean.guid)) {
            // 点击自己时直接打开用户资料页
            onUserClick(userId);
            return;
        }
        // Ownership is decided by comparing the room owner's guid with the logged-in user's guid.
        boolean isOwner = roomInfoBean.owner.guid.equals(userInfoBean.guid);
        int index = roomInfoBean.indexOfMemberById(userId);
        // The first option is offered only to the owner, when the target holds no seat (index < 0)
        // in a type-one room. The second option is offered to the owner in any seat state. The
        // dialog itself decides when the third and fourth actions appear.
        new RoomMenuDialog(activity)
                .setFirstOption(isOwner && (index < 0 && roomInfoBean.isTypeOne()))
                .setSecondOption(isOwner)
                .setListener(new RoomMenuListener() {
                    @Override
                    public void onFirstAction() {
                        onUserClick(userId);
                    }

                    @Override
                    public void onSecondAction() {
                        // The login user is fetched again at tap time, not taken from the outer
                        // lookup.
                        UserInfoBean userInfoBean = ((AccountService) Router.getInstance()
                                .build("account/provider/account")
                                .getProvider()).getLoginInfo(activity).user;
                        // Invites the user to a seat, passing -1 as the seat index.
                        activity.roomViewModel.inviteVoiceIndex(roomInfoBean.roomId, userId, -1, userInfoBean);
                    }

                    @Override
                    public void onThirdAction() {
                        // The kick confirmation puts the target's name in its title. Cancel sits
                        // on the positive button and the kick on the negative one.
                        new AlertDialog(activity)
                                .setTitleText("\u4f60\u786e\u5b9a\u8981\u5c06" + userName + "\u8e22\u51fa\u623f\u95f4\uff1f")
                                .setPositiveButtonRes(R2.string.cancel, null)
                                .setNegativeButtonRes(R2.string.confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
                                        activity.roomViewModel.kickOutUser(roomInfoBean.roomId, userId, userInfoBean);
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onFourthAction() {
                        // userAvatar can be null here when the menu was reached through
                        // onUserSpanClick.
                        activity.messageViewModel.openPrivateChat(userId, userAvatar);
                    }
                })
                .show();
    }

    @Override
    public void onViewStateChanged(boolean showStage) {
        // Stage visibility and lock state are not applied here; they are posted as UI events for
        // whatever listens on RoomEventBus.
        RoomEventBus.ViewStateEvent event = new RoomEventBus.ViewStateEvent();
        event.visible = showStage;
        RoomEventBus.postUiEvent(event);
    }

    @Override
    public void onLockChanged(final boolean isLocked) {
        RoomEventBus.LockEvent event = new RoomEventBus.LockEvent();
        event.isLocked = isLocked;
        RoomEventBus.postUiEvent(event);
    }

    @Override
    public void onAnnouncementClick() {
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // The dialog is kept on activity.announcementDialog so the activity can reach it after it
        // is shown. Outside taps dismiss it only when the room is editable.
        activity.announcementDialog = new InputDialog(activity)
                .setContent(activity.binding.getRoomInfo().announcement)
                .setAllowOutsideDismiss(activity.binding.getEditable())
                .setListener(new InputDialog.InputListener() {
                    @Override
                    public void onConfirm(String content) {
                        final UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
                        // The current room name is sent unchanged with the new announcement text.
                        activity.roomViewModel.updateAnnouncement(roomInfoBean.roomId, roomInfoBean.roomName, content, userInfoBean);
                    }
                });
        activity.announcementDialog.show();
    }

    @Override
    public void onApplyVoice() {
        activity.setShowOperation(false);
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // The first menu action asks to become host and the second asks to become guest, both for
        // the current room.
        new SimpleMenuDialog(activity)
                .setListener(new SimpleMenuDialog.SimpleMenuListener() {
                    @Override
                    public void onFirstAction() {
                        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
                        activity.roomViewModel.requestHost(roomInfoBean.roomId, userInfoBean);
                    }

                    @Override
                    public void onSecondAction() {
                        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
                        activity.roomViewModel.requestGuest(roomInfoBean.roomId, userInfoBean);
                    }
                })
                .show();
    }

    @Override
    public void onCancelVoice() {
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        // This passes the room's host and guest request flags with the current user's guid, not
        // the room id.
        activity.roomViewModel.cancelStageRequest(roomInfoBean.playerRegistered, roomInfoBean.guestRegistered, userInfoBean.guid);
    }

    @Override
    public void onApplyMic() {
        activity.setShowOperation(false);
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        // findMember returns null when the user holds no seat, and then nothing is requested.
        RoomV2VoiceInfoBean voiceInfoBean = roomInfoBean.findMember(userInfoBean);
        if (voiceInfoBean == null) {
            return;
        }
        // While the previous speaking request has not expired, the user only gets a toast and no
        // new request is sent.
        if (!voiceInfoBean.isRequestExpired()) {
            activity.showToast("\u5df2\u6536\u5230\u4f60\u7684\u53d1\u8a00\u7533\u8bf7\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
            return;
        }
        // Sends request code 1 with the current time as the request time, and keeps the seat's
        // existing picked user id.
        activity.roomViewModel.requestMic(roomInfoBean.roomId, 1, System.currentTimeMillis(), voiceInfoBean.getPickedUserId(), userInfoBean);
    }

    @Override
    public void onSwitchOffClick() {
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        // Uses the same flags (false, false) as onQuickClearClick, and shows no confirmation.
        activity.roomViewModel.cleanRoomMessages(roomInfoBean.roomId, false, false, userInfoBean);
    }

    @Override
    public void onBarrageClick() {
        activity.setShowOperation(false);
        final UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        // A muted user gets a toast and the chat input dialog is never shown; no room check is
        // made here.
        if (userInfoBean.isForbidden()) {
            activity.showToast("\u60a8\u5df2\u88ab\u7981\u8a00");
            return;
        }
        activity.chatDialog.show();
    }

    @Override
    public void onMicClick() {
        activity.setShowOperation(false);
        // Forwards to the seat item listener with position -1 and no item, so mic handling reuses
        // that listener's path.
        activity.voiceItemListener.onItemClick(-1, null);
    }

    @Override
    public void onSettingsClick() {
        activity.setShowOperation(false);
        // Passes the room bean currently held by the binding straight to the edit screen.
        Router.getInstance()
                .build("roomV2/activity/editRoomInfo")
                .putExtra("roomInfo", activity.binding.getRoomInfo())
                .navigate(activity);
    }

    @Override
    public void onClearScreenClick() {
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        activity.setShowOperation(false);
        // Both answers clear with the first flag true. The negative button also sets the second
        // flag true, while the positive one leaves it false. onQuickClearClick, by contrast,
        // passes false for both.
        new AlertDialog(activity)
                .setTitleText("\u662f\u5426\u540c\u65f6\u6e05\u7a7a\u804a\u5929\u4fe1\u606f\uff1f")
                .setPositiveButton("\u5426", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
                        activity.roomViewModel.cleanRoomMessages(roomInfoBean.roomId, true, false, userInfoBean);
                    }
                })
                .setNegativeButton("\u662f", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
                        activity.roomViewModel.cleanRoomMessages(roomInfoBean.roomId, true, true, userInfoBean);
                    }
                })
                .show();
    }

    @Override
    public void onQuickClearClick() {
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        activity.setShowOperation(false);
        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        activity.roomViewModel.cleanRoomMessages(roomInfoBean.roomId, false, false, userInfoBean);
    }

    @Override
    public void onRoomPasswordClick() {
        activity.setShowOperation(false);
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        // With no room loaded, or no password set, control falls through to the password screen
        // below.
        if (roomInfoBean != null && roomInfoBean.isPasswordSet()) { // a locked room: the row takes the password off
            new AlertDialog(activity).setTitleText("\u662f\u5426\u6e05\u9664\u623f\u95f4\u5bc6\u7801\uff1f").setPositiveButtonRes(R2.string.cancel, null)
                    .setNegativeButtonRes(R2.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming reuses onClearPasswordClick, which reads the room again,
                            // so a room unloaded in the meantime makes it a no-op.
                            onClearPasswordClick();
                        }
                    }).show();
            return;
        }
        // Opens the password screen for a result under request code 3.
        Router.getInstance().build("roomV2/activity/roomPassword").navigate(activity, 3);
    }

    @Override
    public void onClearPasswordClick() {
        // Reached both from the panel and from the confirm dialog in onRoomPasswordClick.
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        activity.setShowOperation(false);
        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        activity.roomViewModel.updateRoomPassword(roomInfoBean.roomId, "", userInfoBean);
    }

    @Override
    public void onRoomOperationClick() {
        activity.setShowOperation(false);
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // Only starts loading the game room number for this room; nothing in this handler uses the
        // result.
        activity.roomViewModel.loadGameRoomNumber(roomInfoBean.roomId);
    }

    @Override
    public void onThemeClick() {
        activity.setShowOperation(false);
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // Passes the room id and the current background image URL to the theme list.
        Router.getInstance()
                .build("roomV2/activity/themeList")
                .putExtra("roomId", roomInfoBean.roomId)
                .putExtra("backgroundUrl", roomInfoBean.bgImage)
                .navigate(activity);
    }

    @Override
    public void onSoundEffectClick() {
        // Unlike most handlers it neither hides the panel nor needs a loaded room.
        new SoundEffectDialog(activity).show();
    }

    @Override
    public void onMusicClick() {
        activity.setShowOperation(false);
        Router.getInstance().build("roomV2/activity/playlist").navigate(activity);
    }

    @Override
    public void onManagerClick() {
        activity.setShowOperation(false);
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // The manager id extra is set only when the room reports a manager; otherwise null is
        // passed.
        String managerId = roomInfoBean.hasManagerId() ? roomInfoBean.managerId : null;
        Router.getInstance()
                .build("roomV2/activity/managerInfo")
                .putExtra("roomId", roomInfoBean.roomId)
                .putExtra("userId", managerId)
                .navigate(activity);
    }

    @Override
    public void onPkClick() {
        activity.setShowOperation(false);
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // A new PK cannot be created while one is active; the user gets a toast instead.
        if (roomInfoBean.hasActivePk()) {
            activity.showToast("PK\u8fdb\u884c\u4e2d\uff0c\u8bf7\u7ed3\u675f\u540e\u518d\u8bd5");
            return;
        }
        Router.getInstance().build("roomV2/activity/createPK").putExtra("roomId", roomInfoBean.roomId).navigate(activity);
    }

    @Override
    public void onNotesClick() {
        activity.setShowOperation(false);
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        Router.getInstance().build("roomV2/activity/createNote").putExtra("roomId", roomInfoBean.roomId).navigate(activity);
    }

    @Override
    public void onRedPacketClick() {
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // The route comes from RoomConstants rather than a literal, and the operation panel is
        // left as it is.
        Router.getInstance().build(RoomConstants.ROUTE_CREATE_RED_PACKET).putExtra("roomId", roomInfoBean.roomId).navigate(activity);
    }

    @Override
    public void onNoteClick(NoteRoomContent info) {
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        // Each clicked note gets its own floating view, registered in pkInfoMap under the note
        // content and added to the drag layout. Confirm and cancel both remove the map entry and
        // the view, so neither can be left behind alone. Cancel also drops the note from the chat
        // list when that view exists.
        NoteFloatView floatView = new NoteFloatView(activity);
        floatView.setOnNoteFloatListener(new NoteFloatView.NoteFloatListener() {
            @Override
            public void onConfirm(NoteFloatView floatView, NoteRoomContent info) {
                activity.pkInfoMap.remove(info);
                activity.binding.dragLayout.removeView(floatView);
            }

            @Override
            public void onCancel(NoteFloatView floatView, NoteRoomContent info) {
                activity.pkInfoMap.remove(info);
                activity.binding.dragLayout.removeView(floatView);
                if (activity.chatRoomView != null) {
                    activity.chatRoomView.removeNote(info);
                }
            }
        });
        // The float view shows the room owner's display name, not the name of the user who
        // clicked.
        floatView.setUserName(roomInfoBean.owner.getDisplayName());
        floatView.setNoteRoomContent(info);
        activity.pkInfoMap.put(info, floatView);
        activity.binding.dragLayout.addView(floatView);
    }

    @Override
    public void onBrowClick(BrowHelper.BrowType type) {
        final RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean == null) {
            return;
        }
        final UserInfoBean userInfoBean = ((AccountService) Router.getInstance()
                .build("account/provider/account")
                .getProvider()).getLoginInfo(activity).user;
        if (type == BrowHelper.BrowType.Marquee) {
            // 跑马灯需随机选一名麦上用户
            ArrayList<Integer> seatList = roomInfoBean.getOccupiedSeatIndices();
            if (seatList.size() < 2) {
                activity.showToast("\u6e38\u620f\u4eba\u6570\u9700\u5927\u4e8e\u7b49\u4e8e2\u4eba");
                return;
            }
            // Math.random() is in [0, 1), so the product truncates to 0..size-1. With 3 occupied
            // seats and a draw of 0.7, 0.7 × 3 = 2.1 becomes 2, which selects the third entry of
            // the list.
            int randomSeatIndex = (int) (Math.random() * seatList.size());
            RoomV2VoiceInfoBean voiceInfoBean = roomInfoBean.getMemberAt(seatList.get(randomSeatIndex));
            // A chosen seat that turns out empty or userless ends the handler without sending.
            if (voiceInfoBean == null || voiceInfoBean.user == null) {
                return;
            }
            // The seat index sent is the value stored in the list at the random position, not the
            // random position itself.
            activity.roomViewModel.sendMarqueeBrow(roomInfoBean.roomId, voiceInfoBean.user.guid, voiceInfoBean.user.avatar,
                    voiceInfoBean.user.name, voiceInfoBean.user.gender, voiceInfoBean.user.vipLevel,
                    seatList.get(randomSeatIndex), userInfoBean);
        } else {
            // Every other brow type is sent by its type alone, with no seat chosen.
            activity.roomViewModel.sendVoiceBrow(type, roomInfoBean.roomId, userInfoBean);
        }
    }

    @Override
    public void onPlayGiftAnimation(SendGiftRoomContent info) {
        UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(activity).user;
        // Notifies the application of the gift before the effect plays. The flag passed to
        // showGiftEffect is true only when the gift's sender is the logged-in user.
        BaseApplication.instance.onGiftMessage();
        activity.showGiftEffect(userInfoBean.guid.equals(info.getUserId()), info);
    }

    @Override
    public void onRetryJoin() {
        // Retrying and repairing (onRepairClick) both rejoin the room the same way.
        activity.joinRoom();
    }

    @Override
    public void onUserSpanClick(String userId, String targetId, String userName) {
        // Reuses the user menu with no avatar, so private chat from this path opens with a null
        // avatar.
        onUserClick(userId, null, userName);
    }

    @Override
    public void onMicEnabledChange(boolean enabled) {
        // onMicEnabledChange and onMicToggle both set the mic state from the flag they receive.
        activity.setMicEnabled(enabled);
    }

    @Override
    public void onGiftEnabledChange(boolean enabled) {
        // Both gift callbacks only open the gift dialog.
        activity.showGiftDialog();
    }

    @Override
    public void onMicToggle(boolean enabled) {
        activity.setMicEnabled(enabled);
    }

    @Override
    public void onGiftClick(boolean enabled) {
        activity.showGiftDialog();
    }

    @Override
    public void onCameraClick() {
        // The camera button takes the same path as the mic button.
        onMicClick();
    }

    @Override
    public void onFollowClick() {
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean != null) {
            // Opens the owner's profile through the single-argument onUserClick, so it also uses
            // request code 4.
            onUserClick(roomInfoBean.owner.guid);
        }
    }

    @Override
    public void onShareRoomClick() {
        // Both share callbacks call the same activity method.
        activity.shareRoom();
    }

    @Override
    public void onShareClick() {
        activity.shareRoom();
    }

    @Override
    public void onReportClick() {
        RoomV2InfoBean roomInfoBean = activity.binding.getRoomInfo();
        if (roomInfoBean != null) { // the app's report sheet, for the room's owner
            Router.getInstance().build("dynamic/activity/reportDynamic").with("userId", roomInfoBean.owner.guid).navigate(activity);
        }
    }

    @Override
    public void onMinimizeClick() {
        // Minimizing is left entirely to the activity.
        activity.minimize();
    }

    @Override
    public void onRepairClick() {
        activity.joinRoom();
    }
}
