package cn.alvezo.im.app.room;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.room.binding.RoomManagerInfoBinding;
import cn.alvezo.im.app.room.manager.ManagerInfoActivity;
import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static cn.alvezo.im.app.room.RoomTesting.clickInDialog;
import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.logIn;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.seats;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Seats and members of a room: a member takes a seat and the owner sends them out from the seat menu; the manager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomSeatTest {

    @Before
    public void engine() {
        RoomTesting.startEngine();
    }

    @After
    public void stop() {
        RoomTesting.stopEngine();
    }

    static RoomInfoActivity enter(String roomId) {
        return (RoomInfoActivity) follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId)));
    }

    static boolean seated(RoomInfoActivity room, int seat, UserInfoBean user) {
        RoomV2VoiceInfoBean voice = room.binding.getRoomInfo() == null ? null : room.binding.getRoomInfo().getMemberAt(seat);
        return voice != null && voice.user != null && voice.user.guid.equals(user.guid);
    }

    @Test
    public void aKickedMemberLeavesTheSeat() {
        String ownerMobile = signUp();
        logIn(ownerMobile);
        String roomId = RoomJoinTest.createRoom("点歌台").getIntent().getStringExtra("roomId");

        UserInfoBean member = logInNewUser();
        RoomInfoActivity mine = enter(roomId);
        await(() -> mine.binding.getRoomInfo() != null);
        seats(mine).get(1).performClick();
        await(() -> seated(mine, 2, member));

        logIn(ownerMobile);
        RoomInfoActivity owners = enter(roomId);
        await(() -> seated(owners, 2, member));
        seats(owners).get(1).performClick();
        ShadowLooper.idleMainLooper();
        clickInDialog("踢出房间");
        await(() -> owners.binding.getRoomInfo().getMemberAt(2).user == null);
        assertFalse(owners.binding.getRoomInfo().containsMemberId(member.accid));
    }

    @Test
    public void theOwnerAssignsAndRemovesTheManager() {
        UserInfoBean manager = logInNewUser();
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("管理台");
        String roomId = room.getIntent().getStringExtra("roomId");
        ManagerInfoActivity screen = start(ManagerInfoActivity.class, new Intent().putExtra("roomId", roomId));
        click(screen, "添加管理员");
        RoomManagerInfoBinding form = binding(screen);
        form.keywordInput.setText(manager.guid);
        click(screen, "搜索");
        await(() -> shows(screen, manager.name));
        click(screen, "设为管理员");
        await(() -> shows(screen, "移除管理员"));
        assertEquals(manager.guid, result(RelationshipStore.getMusicRoomRepository().loadRoomDetail(roomId, null)).managerId);

        click(screen, "移除管理员");
        clickInDialog("确定");
        await(() -> shows(screen, "暂无管理员"));
        assertFalse(result(RelationshipStore.getMusicRoomRepository().loadRoomDetail(roomId, null)).hasManagerId());
    }
}
