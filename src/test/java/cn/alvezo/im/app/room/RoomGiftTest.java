package cn.alvezo.im.app.room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.room.operation.room.GiftDialog;

import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.room.RoomSeatTest.enter;
import static cn.alvezo.im.app.room.RoomSeatTest.seated;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.clickInDialog;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.post;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.seats;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static org.junit.Assert.assertEquals;

/** Gifts in a room: a gift to a seat shows in the chat and is paid from the sender's balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomGiftTest {

    @Before
    public void engine() {
        RoomTesting.startEngine();
    }

    @After
    public void stop() {
        RoomTesting.stopEngine();
    }

    private static String diamonds() {
        return result(RelationshipStore.getMusicRoomRepository().loadUserGold()).items.get(0).itemDesc;
    }

    @Test
    public void aSentGiftShowsInTheChatAndLowersTheBalance() {
        logInNewUser();
        String roomId = RoomJoinTest.createRoom("礼物房").getIntent().getStringExtra("roomId");
        UserInfoBean receiver = logInNewUser();
        RoomInfoActivity receivers = enter(roomId);
        await(() -> receivers.binding.getRoomInfo() != null);
        seats(receivers).get(0).performClick();
        await(() -> seated(receivers, 1, receiver));

        logInNewUser();
        post("quest/checkin");
        assertEquals("5", diamonds());
        RoomInfoActivity room = enter(roomId);
        await(() -> seated(room, 1, receiver));
        seats(room).get(0).performClick();
        ShadowLooper.idleMainLooper();
        clickInDialog("送礼物");
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        clickInDialog("玫瑰");
        clickInDialog("赠送");
        await(() -> shows(room, "玫瑰"));
        assertEquals("4", diamonds());
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() {
        logInNewUser();
        String roomId = RoomJoinTest.createRoom("礼物房").getIntent().getStringExtra("roomId");
        UserInfoBean receiver = logInNewUser();
        RoomInfoActivity receivers = enter(roomId);
        await(() -> receivers.binding.getRoomInfo() != null);
        seats(receivers).get(0).performClick();
        await(() -> seated(receivers, 1, receiver));

        logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> seated(room, 1, receiver));
        room.showGiftDialog(1);
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        clickInDialog("玫瑰");
        clickInDialog("赠送");
        RoomTesting.awaitToast("余额不足，请充值");
        assertEquals("0", diamonds());
    }
}
