package cn.alvezo.im.app.room;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.clickInDialog;
import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.logIn;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.seats;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertFalse;

/** Seats of a room: a member takes one, the owner sends them out of the room from the seat menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoomTestApplication.class, qualifiers = "w360dp-h720dp")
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
}
