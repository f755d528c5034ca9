/*
 * Plays a PK between two seated users against the backend, started either through the 开始PK form or
 * posted directly by runningPk as a 300 s PK. The room's floating PK bar is checked against the
 * seats, against gifts scored by the backend, and for the result shown when the PK ends. Its PK详情
 * button opens the score card, whose user name and back button are also checked. Gifts come
 * through giftFromDevice, posted with another user's token rather than through the room screen.
 */
package cn.alvezo.im.app.room.pk;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.CreatePkActivityBinding;
import cn.alvezo.im.app.room.binding.PkInfoDialogBinding;
import cn.alvezo.im.app.room.binding.RoomInfoBinding;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static cn.alvezo.im.app.room.RoomFeaturesTesting.adapter;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.enter;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.newRoom;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.seatNewUser;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.logIn;
import static cn.alvezo.im.app.room.RoomTesting.post;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A PK between two seated users, created by the room's owner from the room: its bar, score card and result. */
@RunWith(RobolectricTestRunner.class)
public class CreatePKActivityTest extends HostServices {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp")
    public void theRunningPkBarLeavesTheSeatsFree() {
        String owner = signUp();
        String roomId = newRoom(owner);
        runningPk(owner, roomId);
        RoomInfoActivity room = enter(owner, roomId);
        RoomInfoBinding screen = binding(room);
        await(() -> OnScreen.shown(screen.pkFloatView));
        android.graphics.Rect bar = new android.graphics.Rect(), seat = new android.graphics.Rect();
        screen.pkFloatView.getGlobalVisibleRect(bar);
        for (android.view.View shown : RoomTesting.seats(room)) {
            // A seat passes if none of it is visible or if it does not overlap the bar.
            assertTrue(!shown.getGlobalVisibleRect(seat) || !android.graphics.Rect.intersects(bar, seat));
        }
    }

    @Test
    public void aPkBetweenTwoSeatsShowsInTheRoomAndItsResultWhenItEnds() throws InterruptedException {
        String owner = signUp();
        String roomId = newRoom(owner);
        UserInfoBean first = seatNewUser(roomId, 1);
        UserInfoBean second = seatNewUser(roomId, 2);
        RoomInfoActivity room = enter(owner, roomId);

        CreatePKActivity create = (CreatePKActivity) RoomFeaturesTesting.open(room, "PK");
        CreatePkActivityBinding form = binding(create);
        PkVoiceAdapter seats = adapter(form.memberList);
        await(() -> form.getRoomInfo() != null && seats.getDataCount() == 8);
        click(create, "开始PK");
        // Starting with no sides chosen is refused with a toast.
        awaitToast("请选择两位麦上用户");

        click(create, "选择蓝方");
        OnScreen.tap(form.memberList.findViewHolderForAdapterPosition(0).itemView);
        click(create, "选择红方");
        // Blue is chosen first, from position 0, seat 1's user; red is chosen from position 1,
        // seat 2's user.
        OnScreen.tap(form.memberList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(first.guid, form.getOwnerInfo().guid);
        // The form keeps the blue user as owner info and the red user as partner info.
        assertEquals(second.guid, form.getPartnerInfo().guid);
        long started = System.currentTimeMillis();
        click(create, "开始PK");
        await(create::isFinishing);
        // The form closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        RoomInfoBinding screen = binding(room);
        await(() -> screen.getRoomInfo() != null && screen.getRoomInfo().hasActivePk());
        // The room's PK info lists the blue user as host and the red user as guest.
        RoomV2PKInfoBean pk = screen.getRoomInfo().pkInfo;
        assertEquals(first.guid, pk.hostGuid);
        assertEquals(second.guid, pk.guestGuid);
        await(() -> OnScreen.shown(screen.pkFloatView));
        click(room, "PK详情");
        assertEquals(PKInfoDialog.class, RoomTesting.follow(room).getClass());

        // the default PK lasts 30 s of the backend's clock; then the room shows its result
        Thread.sleep(Math.max(0, started + 31000 - System.currentTimeMillis()));
        // The main looper is then run 32 s ahead, so the room's own timers also reach the end.
        ShadowLooper.idleMainLooper(32, TimeUnit.SECONDS);
        await(() -> OnScreen.shown(screen.pkShowView));
        assertTrue(!screen.pkFloatView.isShown());
    }

    /** New users take the room's first two seats and the owner starts a 300 s PK between them; the blue and red users. */
    private static UserInfoBean[] runningPk(String owner, String roomId) {
        UserInfoBean blue = seatNewUser(roomId, 1);
        UserInfoBean red = seatNewUser(roomId, 2);
        // The owner logs in again so that room/pk is posted with the owner's account.
        logIn(owner);
        // guid1 is the blue side and guid2 the red side, the order the returned array keeps.
        post("room/pk", "guid1", blue.guid, "guid2", red.guid, "last", "300");
        return new UserInfoBean[] {blue, red};
    }

    /** A member's gift given on their own device: the backend scores it; its broadcast to the room has not come. */
    private static void giftFromDevice(String token, UserInfoBean receiver) throws IOException {
        // Gift id 1 is sent to the one receiver; the call's response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start().baseUrl() + "room/sendGift").post(new FormBody.Builder()
                .add("token", token).add("guids", receiver.guid).add("id", "1").build()).build()).execute().close();
    }

    @Test
    public void theBarAndTheScoreCardShowTheScoresOfTheRunningPk() throws IOException {
        String owner = signUp();
        String roomId = newRoom(owner);
        UserInfoBean first = runningPk(owner, roomId)[0];
        // A third seated user becomes the current account, checks in for gold, and gives the gift
        // with its token.
        seatNewUser(roomId, 3);
        post("quest/checkin");
        String giver = RoomTesting.accountService().getToken();
        // The room is watched by yet another new user, not by the giver.
        RoomInfoActivity room = enter(signUp(), roomId);
        RoomInfoBinding screen = binding(room);
        await(() -> OnScreen.shown(screen.pkFloatView));

        giftFromDevice(giver, first);
        TextView blueScore = screen.pkFloatView.findViewById(R.id.tvBlueScoreGrade);
        // Five seconds of the main looper pass so that the room can refresh the scores.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // One gift to the blue user gives that side a score of 1.
        await(() -> "1".contentEquals(blueScore.getText()));
        int[] blue = new int[2], red = new int[2];
        blueScore.getLocationInWindow(blue);
        screen.pkFloatView.findViewById(R.id.tvRedScoreGrade).getLocationInWindow(red);
        // 1:0 reads as two scores, not as "10"
        assertTrue(red[0] - blue[0] - blueScore.getWidth() >= ResourceHelper.dipToPxInt(room, 8));
        click(room, "PK详情");
        PkInfoDialogBinding card = binding(RoomTesting.follow(room));
        assertEquals("1", card.tvLeftScore.getText().toString()); // the blue side's score
        assertEquals("0", card.tvRightScore.getText().toString());
        assertTrue(!card.ivLeftIcon.isShown() && !card.ivRightIcon.isShown()); // no winner while it runs
    }

    @Test
    public void theScoreCardOpensTheTappedSidesUserAndItsBackButtonClosesIt() {
        String owner = signUp();
        String roomId = newRoom(owner);
        UserInfoBean red = runningPk(owner, roomId)[1];
        RoomInfoActivity room = enter(owner, roomId);
        RoomInfoBinding screen = binding(room);
        await(() -> OnScreen.shown(screen.pkFloatView));
        click(room, "PK详情");
        Activity card = RoomTesting.follow(room);
        assertEquals(red.name, ((TextView) card.findViewById(R.id.tvRedUserName)).getText().toString());
        OnScreen.tap(card.findViewById(R.id.tvRedUserName));
        // Tapping the red name starts a screen whose userId is the red user's guid.
        assertEquals(red.guid, shadowOf(card).getNextStartedActivity().getStringExtra("userId"));
        click(card, "返回");
        assertTrue(card.isFinishing());
    }
}
