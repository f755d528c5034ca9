package cn.alvezo.im.app.room;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.alvezo.im.app.room.binding.CreateRoomBinding;
import cn.alvezo.im.app.room.operation.room.CreateDialog;
import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.im.app.room.operation.room.PasswordDialog;
import cn.alvezo.im.app.room.binding.PasswordDialogBinding;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining a room through roomV2/activity/roomJoin: creating one's own, joining another's, a locked one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomJoinTest {

    @Before
    public void engine() {
        RoomTesting.startEngine();
    }

    @After
    public void stop() {
        RoomTesting.stopEngine();
    }

    /** Creates a room through the join screen as the owner would; returns the room screen it opens. */
    static RoomInfoActivity createRoom(String name) {
        JoinDialog join = start(JoinDialog.class, new Intent().putExtra("roomId", (String) null));
        CreateDialog create = (CreateDialog) follow(join);
        CreateRoomBinding form = binding(create);
        form.roomNameEdit.setText(name);
        RoomTesting.click(create, "创建");
        await(create::isFinishing);
        shadowOf(join).receiveResult(shadowOf(join).getNextStartedActivityForResult().intent,
                shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        return (RoomInfoActivity) follow(join);
    }

    @Test
    public void aCreatedRoomIsListedAndJoinable() {
        logInNewUser();
        RoomInfoActivity mine = createRoom("周末电台");
        String roomId = mine.getIntent().getStringExtra("roomId");
        await(() -> RoomTesting.shows(mine, "周末电台"));

        RoomListBean list = result(RelationshipStore.getMusicPlaylistRepository().getRoomListByPage(1));
        assertTrue(list.rooms.stream().anyMatch(room -> roomId.equals(room.roomId)));

        UserInfoBean guest = logInNewUser();
        Activity room = follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId)));
        assertEquals(roomId, room.getIntent().getStringExtra("roomId"));
        await(() -> RoomTesting.shows(room, "周末电台"));
    }

    @Test
    public void aLockedRoomRefusesAWrongPassword() {
        UserInfoBean owner = logInNewUser();
        RoomInfoActivity mine = createRoom("密室");
        String roomId = mine.getIntent().getStringExtra("roomId");
        mine.roomViewModel.updateRoomPassword(roomId, "123456", owner);
        await(() -> mine.binding.getRoomInfo() != null && mine.binding.getRoomInfo().isPasswordSet());

        logInNewUser();
        JoinDialog join = start(JoinDialog.class, new Intent().putExtra("roomId", roomId));
        PasswordDialog wrong = (PasswordDialog) follow(join);
        answer(join, wrong, "654321");
        awaitToast("房间密码错误，请重新输入");
        PasswordDialog again = (PasswordDialog) follow(join);
        answer(join, again, "123456");
        assertEquals(roomId, follow(join).getIntent().getStringExtra("roomId"));
    }

    @Test
    public void anEmptyNameAndAShortPasswordAreRefused() {
        logInNewUser();
        CreateDialog create = (CreateDialog) follow(start(JoinDialog.class, new Intent().putExtra("roomId", (String) null)));
        ((CreateRoomBinding) binding(create)).roomNameEdit.setText(" ");
        RoomTesting.click(create, "创建");
        awaitToast("请输入房间名称");
        assertFalse(create.isFinishing());

        PasswordDialog password = start(PasswordDialog.class, new Intent().putExtra("roomId", "1"));
        ((PasswordDialogBinding) binding(password)).etPassword.setText("12345");
        RoomTesting.click(password, "确定");
        awaitToast("请输入6位房间密码");
        assertFalse(password.isFinishing());
    }

    /** Types the password and confirms; the join screen gets the result. */
    private static void answer(Activity join, PasswordDialog dialog, String password) {
        PasswordDialogBinding form = binding(dialog);
        form.etPassword.setText(password);
        RoomTesting.click(dialog, "确定");
        await(dialog::isFinishing);
        shadowOf(join).receiveResult(shadowOf(join).getNextStartedActivityForResult().intent,
                shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }
}
