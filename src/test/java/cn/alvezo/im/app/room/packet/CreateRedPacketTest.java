/*
 * Drives the room's red packet feature against the backend. A sender signs up, creates a room and
 * checks in for 10 gold, then sends packets either from the 发红包 screen or straight through the
 * backend with packetSent. The tests check the form's limits and the gold moved, the screen
 * surviving a rotation, and the room's badge size and its open dialog. They also cover a packet
 * taken by someone else first and a packet that starts later. shows and shownRects find views by
 * their text or content description and keep only those that OnScreen reports as shown.
 */
package cn.alvezo.im.app.room.packet;


import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendFixtures;
import backend.BackendServer;
import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.CreateRedPacketBinding;
import cn.alvezo.im.app.room.binding.RoomInfoBinding;
import cn.alvezo.library.repository.MusicRoomRepository;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RedPacketReceiveResultBean;
import cn.alvezo.library.resource.ResourceHelper;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static cn.alvezo.im.app.room.RoomFeaturesTesting.enter;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.newRoom;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.seatNewUser;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.post;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A red packet, sent from the room's red packet button: its gold leaves the sender's balance and reaches whoever opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreateRedPacketTest extends HostServices {


    @Test
    public void aRedPacketIsSentAndReceived() {
        MusicRoomRepository rooms = RelationshipStore.getMusicRoomRepository();
        String sender = signUp();
        String roomId = newRoom(sender);
        // The check-in gives the sender the 10 gold asserted below.
        post("quest/checkin");
        RoomInfoActivity room = enter(sender, roomId);
        assertEquals("10", result(rooms.loadUserGold()).getGoldText());

        CreateRedPacketActivity create = (CreateRedPacketActivity) RoomFeaturesTesting.open(room, "发红包");
        for (Rect packet : shownRects(room, "发红包")) {
            // Each shown 发红包 control is compared with the first shown 上麦; shownRects fails first
            // if either is not shown.
            assertFalse("发红包 lies over the bottom bar's 上麦", Rect.intersects(packet, shownRects(room, "上麦").get(0)));
        }
        CreateRedPacketBinding form = binding(create);
        await(() -> form.getBean() != null);
        await(() -> ReflectionHelpers.getField(create, "goldInfo") != null); // the total is checked against the balance once it has come
        form.countEdit.requestFocus();
        form.countEdit.setText("20");
        OnScreen.tap(form.getRoot());
        // After focus leaves the field, the 20 typed comes back as 10, the same as the balance
        // checked above.
        assertEquals("10", form.countEdit.getText().toString());

        form.countEdit.setText("4");
        form.moneyEdit.setText("5");
        RoomTesting.click(create, "塞进红包");
        // 4 in countEdit with 5 in moneyEdit is refused. With 2 in moneyEdit the send goes
        // through, and the balance falls from 10 to 6, that is by the 4 in countEdit.
        awaitToast("单个红包不能小于1");
        form.moneyEdit.setText("2");
        RoomTesting.click(create, "塞进红包");
        await(create::isFinishing);
        assertEquals("6", result(rooms.loadUserGold()).getGoldText());

        seatNewUser(roomId, 1);
        // The regex keeps only the id's value. Its leading .* is greedy and (?s) lets it cross
        // lines, so when the response has several ids the last one is taken.
        String packetId = post("room/hongbao_list").replaceAll("(?s).*\"id\":\"([^\"]*)\".*", "$1");
        RedPacketReceiveResultBean received = result(rooms.loadRedPacketReceive(packetId));
        assertEquals(2, received.gold);
        // The balance read now is 2, the share just opened, not the sender's 6, so it belongs to
        // the newly seated user.
        assertEquals("2", result(rooms.loadUserGold()).getGoldText());
    }

    @Test
    public void aRedPacketIsSentFromTheScreenMadeAnewWhenThePhoneTurns() {
        String sender = signUp();
        String roomId = newRoom(sender);
        post("quest/checkin");
        Activity shown = RoomFeaturesTesting.open(enter(sender, roomId), "发红包");
        // The controller that made the screen is read from the shadow's private field, so that the
        // same screen can be recreated.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(shown), "controller");
        RuntimeEnvironment.setQualifiers("+land");
        CreateRedPacketActivity create = (CreateRedPacketActivity) screen.configurationChange().visible().get(); // its view model outlives the old screen
        CreateRedPacketBinding form = binding(create);
        await(() -> form.getBean() != null);
        form.countEdit.setText("4");
        form.moneyEdit.setText("2");
        RoomTesting.click(create, "塞进红包");
        await(create::isFinishing);
        // 10 from the check-in, less the 4 sent.
        assertEquals("6", result(RelationshipStore.getMusicRoomRepository().loadUserGold()).getGoldText());
    }

    @Test
    public void theRoomsRedPacketBadgeIsBigEnoughToTapAndOpensThePacket() {
        String sender = signUp();
        String roomId = packetSent(sender, "4", "2", "0");
        RoomInfoActivity room = enter(sender, roomId);
        RoomInfoBinding screen = binding(room);
        await(() -> OnScreen.shown(screen.redPacketView));
        // 48 dp, converted to pixels for this screen, is the least width and height accepted.
        int finger = ResourceHelper.dipToPxInt(room, 48);
        assertTrue(screen.redPacketView.getWidth() >= finger && screen.redPacketView.getHeight() >= finger);
        RoomTesting.click(room, "抢红包");
        assertTrue(ShadowDialog.getLatestDialog() instanceof RedPacketOpenDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(RoomTesting.avatarsDrawn(ShadowDialog.getLatestDialog().getWindow().getDecorView())); // the sender's
    }

    @Test
    public void aPacketTakenUpWhileItsDialogIsOpenShowsThatNothingIsLeft() throws IOException {
        // One share of 2 gold, open at once.
        String roomId = packetSent(signUp(), "2", "1", "0");
        logInNewUser();
        String other = RoomTesting.accountService().getToken();
        // A third user, signed up now, enters the room and is the one who tries to open the
        // packet.
        RoomInfoActivity room = enter(signUp(), roomId);
        RoomInfoBinding screen = binding(room);
        await(() -> OnScreen.shown(screen.redPacketView));
        OnScreen.tap(RoomTesting.seats(room).get(1)); // seated with the microphone on, so the seat's rings run
        await(() -> RoomTesting.rings(RoomTesting.seats(room).get(1)));
        RoomTesting.click(room, "抢红包");
        View packet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // the other user, on their own device, takes the only share first
        new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start().baseUrl() + "room/receive_hongbao").post(new FormBody.Builder()
                .add("token", other).add("id", screen.getRoomInfo().redPacketList.packets.get(0).packetId).build()).build()).execute().close();
        // The share is already gone on the backend while the dialog still offers 拆红包; the tap must
        // turn into the nothing-left message.
        RoomTesting.click(packet, "拆红包");
        await(() -> shows(packet, "这个红包已经领不到了"));
        assertFalse(shows(packet, "拆红包"));
        // Nothing was received: this user's balance stays at 0.
        assertEquals("0", result(RelationshipStore.getMusicRoomRepository().loadUserGold()).getGoldText());
        await(() -> !OnScreen.shown(screen.redPacketView));
        RoomTesting.drawFrames(room.getWindow().getDecorView()); // the room loaded again after the take and bound the seats again
        assertTrue(RoomTesting.rings(RoomTesting.seats(room).get(1)));
    }

    @Test
    public void aPacketTappedBeforeItsStartSaysSoAndIsTakenOnceItStarts() {
        String roomId = packetSent(signUp(), "2", "1", "60"); // 1分钟后开抢
        RoomInfoActivity room = enter(signUp(), roomId);
        RoomInfoBinding screen = binding(room);
        await(() -> OnScreen.shown(screen.redPacketView));
        RoomTesting.click(room, "抢红包");
        Dialog early = ShadowDialog.getLatestDialog();
        RoomTesting.click(early.getWindow().getDecorView(), "拆红包");
        awaitToast("红包还没开始");
        await(() -> !early.isShowing()); // closed, not spinning and not shown as opened

        // The backend now treats the packets as started, so the same badge opens a new dialog that
        // pays out.
        BackendFixtures.redPacketsStarted();
        RoomTesting.click(room, "抢红包");
        View packet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RoomTesting.click(packet, "拆红包");
        await(() -> shows(packet, "2金币"));
        // The whole 2 gold of the single share reaches this user, who had none.
        assertEquals("2", result(RelationshipStore.getMusicRoomRepository().loadUserGold()).getGoldText());
    }

    /** The sender creates a room, has gold from the check-in and sends a red packet in it; returns the room's id. */
    private static String packetSent(String sender, String cost, String number, String delay) {
        String roomId = newRoom(sender);
        post("quest/checkin");
        // Loads the room's simple details through the repository before the packet is sent.
        result(RelationshipStore.getMusicRoomRepository().loadRoomDetailSimple(roomId, null));
        // delay is in seconds, as 60 is called 1 minute above; 0 makes the packet open at once.
        post("room/send_hongbao", "cost", cost, "number", number, "delay", delay);
        return roomId;
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text or content description contains the words, so
        // a longer label also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only views that OnScreen reports as shown count; a hidden match gives false.
        return found.stream().anyMatch(OnScreen::shown);
    }

    /** Where the room's shown controls with this description are drawn on the screen. */
    private static ArrayList<Rect> shownRects(RoomInfoActivity room, String description) {
        ArrayList<View> found = new ArrayList<>();
        room.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ArrayList<Rect> rects = new ArrayList<>();
        for (View view : found) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible, so such
            // views add no rectangle.
            if (OnScreen.shown(view) && view.getGlobalVisibleRect(rect)) rects.add(rect);
        }
        // Failing here keeps callers from taking get(0) of an empty list.
        assertFalse(description + " is not shown", rects.isEmpty());
        return rects;
    }
}
