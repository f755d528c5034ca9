/*
 * Drives the room screen under Robolectric as a room owner would, through the shared RoomTesting
 * helpers. Each test logs a user in, creates a room, taps controls by their shown text and then
 * waits with await until the screen reflects the change. Where the backend must hold the change
 * too, backend(roomId) reloads the room and the test asserts on that copy. Tests that switch users
 * log in again and reopen the room with RoomSeatTest.enter, so the order of log-ins decides whose
 * view each later step sees.
 */
package cn.alvezo.im.app.room;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.binding.PasswordDialogBinding;
import cn.alvezo.im.app.room.binding.RoomAnnouncementBinding;
import cn.alvezo.im.app.room.binding.RoomInfoDialogBinding;
import cn.alvezo.im.app.room.operation.room.EditNameDialog;
import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.im.app.room.operation.room.PasswordDialog;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.clickInDialog;
import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.logIn;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.operation;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.seats;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's settings from the room screen: name and announcement, clear chat, the room password, a locked seat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomSettingsTest extends HostServices {


    /**
     * Reloads the room detail through the music-room repository and blocks in result until the
     * first reply, so assertions see what the backend stored rather than the screen's bound copy;
     * a failed request becomes an AssertionError.
     */
    private static RoomV2InfoBean backend(String roomId) {
        return result(RelationshipStore.getMusicRoomRepository().loadRoomDetail(roomId, null));
    }

    @Test
    public void theOwnerRenamesTheRoomAndSetsTheAnnouncement() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("旧房名");
        String roomId = room.getIntent().getStringExtra("roomId");
        operation(room, "房间设置");
        // The settings row starts EditNameDialog as its own activity; follow waits for that
        // started intent and builds the screen, so the cast fails if the room starts anything
        // else.
        EditNameDialog edit = (EditNameDialog) follow(room);
        ((RoomInfoDialogBinding) binding(edit)).inputView.setText("新房名");
        click(edit, "确定");
        await(edit::isFinishing);
        await(() -> shows(room, "新房名"));

        click(room, "房间公告");
        // The announcement form is a plain Dialog, not an activity, so it comes from ShadowDialog
        // and its binding is read from the content view's first child, the way binding() reads an
        // activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RoomAnnouncementBinding form = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        form.inputEditText.setText("周五开黑");
        clickInDialog("确定");
        await(() -> !dialog.isShowing());
        // The screen's announcement is awaited first, so the backend read below happens only after
        // the save has reached the room screen.
        await(() -> "周五开黑".equals(room.binding.getRoomInfo().announcement));
        RoomV2InfoBean saved = backend(roomId);
        assertEquals("新房名", saved.roomName);
        assertEquals("周五开黑", saved.announcement);
    }

    @Test
    public void clearingTheChatEmptiesTheRoomsChatList() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("清屏台");
        // A sent message gives the chat list a row to clear; it must show before clearing, or the
        // later check that it is gone would pass without proving anything.
        click(room, "聊天");
        ((EditText) room.chatDialog.findViewById(R.id.etContent)).setText("大家好");
        clickInDialog("发送");
        await(() -> shows(room, "大家好"));

        operation(room, "清屏");
        clickInDialog("是");
        await(() -> !shows(room, "大家好"));
    }

    @Test
    public void aPasswordSetInTheRoomIsAskedOnJoiningUntilTheOwnerClearsIt() {
        String owner = signUp();
        logIn(owner);
        RoomInfoActivity room = RoomJoinTest.createRoom("上锁台");
        String roomId = room.getIntent().getStringExtra("roomId");
        operation(room, "房间密码");
        PasswordDialog password = (PasswordDialog) follow(room);
        ((PasswordDialogBinding) binding(password)).etPassword.setText("246810");
        click(password, "确定");
        await(password::isFinishing);
        // Robolectric does not hand results back by itself: the intent the room started, plus the
        // result code and intent that PasswordDialog set, are delivered to the room here, and
        // without this isPasswordSet never turns true on screen.
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent,
                shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        await(() -> room.binding.getRoomInfo().isPasswordSet());

        logInNewUser();
        // A new user opening JoinDialog for this room is sent on to PasswordDialog; after the
        // owner clears the password, the same start leads straight to RoomInfoActivity.
        assertTrue(follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId))) instanceof PasswordDialog);

        logIn(owner); // the same row takes the password off again
        RoomInfoActivity again = RoomSeatTest.enter(roomId);
        operation(again, "房间密码");
        // Confirms with no password typed; the next await then requires the backend to report no
        // password.
        clickInDialog("确定");
        await(() -> !backend(roomId).isPasswordSet());
        logInNewUser();
        assertTrue(follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId))) instanceof RoomInfoActivity);
    }

    @Test
    public void aLockedSeatIsNotTakenByAMemberUntilUnlocked() {
        String ownerMobile = signUp();
        logIn(ownerMobile);
        RoomInfoActivity owners = RoomJoinTest.createRoom("锁麦台");
        String roomId = owners.getIntent().getStringExtra("roomId");
        await(() -> owners.binding.getRoomInfo() != null);
        // seats() lists seat 1 first, so index 1 here and getMemberAt(2) name the same seat.
        OnScreen.tap(seats(owners).get(1));
        // Runs the main looper so the seat's menu dialog is the latest one when clickInDialog
        // looks it up.
        ShadowLooper.idleMainLooper();
        clickInDialog("锁定麦位");
        await(() -> !owners.binding.getRoomInfo().getMemberAt(2).isAvailable());

        logInNewUser();
        RoomInfoActivity mine = RoomSeatTest.enter(roomId);
        await(() -> mine.binding.getRoomInfo() != null);
        OnScreen.tap(seats(mine).get(1));
        // The member's tap is refused with this toast, and the backend must still have no user on
        // that seat.
        awaitToast("该麦位已锁定");
        assertNull(backend(roomId).getMemberAt(2).user);

        logIn(ownerMobile);
        RoomInfoActivity again = RoomSeatTest.enter(roomId);
        await(() -> again.binding.getRoomInfo() != null && again.binding.getEditable());
        OnScreen.tap(seats(again).get(1));
        ShadowLooper.idleMainLooper();
        clickInDialog("解锁麦位");
        await(() -> again.binding.getRoomInfo().getMemberAt(2).isAvailable());
        // The backend must also report the unlocked seat as vacant, not only the screen as
        // available.
        assertTrue(backend(roomId).getMemberAt(2).isVacant());
    }
}
