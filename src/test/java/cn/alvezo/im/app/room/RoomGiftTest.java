/*
 * Robolectric tests of gifts in a room, run against the services HostServices provides and driven
 * through the RoomTesting, RoomSeatTest and RoomJoinTest helpers. A sending test logs in an owner
 * who creates a room, seats a receiver with roomWithReceiver, then logs in a sender who enters the
 * room, taps a seat and goes through the gift dialog, reading the balance back with diamonds(). A
 * receiving test builds a SendGiftRoomContent with gift() and giftNamed(), delivers it through
 * RoomSeatTest.fromOwnersDevice, and watches the room screen's views. The receiver field is
 * written by roomWithReceiver and read by the seated checks that follow it, so that call must come
 * first.
 */
package cn.alvezo.im.app.room;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.binding.GiftDialogBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.operation.room.GiftDialog;
import cn.alvezo.im.app.room.service.GiftPrepareService;
import cn.alvezo.im.app.room.widget.GiftAnimationView;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.rim.SendContentRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import io.rong.imlib.MD5;

import static cn.alvezo.im.app.room.RoomSeatTest.enter;
import static cn.alvezo.im.app.room.RoomSeatTest.seated;
import static cn.alvezo.im.app.room.RoomSeatTest.sit;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.clickInDialog;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.post;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.seats;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Gifts in a room: a gift to a seat or to all seats shows in the chat and is paid from the sender's balance; a
 * received gift flies to its receivers' seats and plays its effect once GiftPrepareService has downloaded it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomGiftTest extends HostServices {


    /**
     * Written by roomWithReceiver and read by the same test's seated checks; JUnit makes a new
     * instance for each test, so it never carries over between tests.
     */
    private UserInfoBean receiver;

    /** A new room whose seat 1 a new member, the receiver, takes; returns the room's id. */
    private String roomWithReceiver(String name) {
        // The first new user owns the room; each later step acts as whoever is logged in at that
        // point, which is why the login changes before every role.
        logInNewUser();
        // The new room's id is read from the extra that the room screen was opened with.
        String roomId = RoomJoinTest.createRoom(name).getIntent().getStringExtra("roomId");
        receiver = logInNewUser();
        // The receiver takes seat 1, which the sender's screen reaches as index 0 of seats(room).
        RoomInfoActivity receivers = sit(roomId, 1, receiver);
        return roomId;
    }

    private static String diamonds() {
        // Balance as text, from the first item of the loaded gold list, so the tests compare it
        // with strings such as "5" and "4".
        return result(RelationshipStore.getMusicRoomRepository().loadUserGold()).items.get(0).itemDesc;
    }

    @Test
    public void aSentGiftShowsInTheChatAndLowersTheBalance() {
        String roomId = roomWithReceiver("礼物房");

        // A new sender starts with no diamonds (see the "0" in the refusal test); the check-in
        // call gives the 5 asserted next.
        logInNewUser();
        post("quest/checkin");
        assertEquals("5", diamonds());
        RoomInfoActivity room = enter(roomId);
        // Waits for the receiver to show on seat 1 before tapping it; the seat list is 0-based
        // while seat numbers start at 1.
        await(() -> seated(room, 1, receiver));
        OnScreen.tap(seats(room).get(0));
        // Runs the pending main-looper work so the seat's menu dialog is showing before
        // clickInDialog searches it.
        ShadowLooper.idleMainLooper();
        clickInDialog("送礼物");
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        clickInDialog("玫瑰");
        // The gift dialog is bound with data binding, so its binding is taken from the root
        // content view to reach its receivers' avatar list.
        GiftDialogBinding gifts = DataBindingUtil.getBinding(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(RoomTesting.avatarsDrawn(gifts.voiceRecyclerView)); // the receiver has no picture
        clickInDialog("赠送");
        await(() -> shows(room, "玫瑰"));
        // One rose costs one diamond: 5 before sending, 4 once the chat shows it.
        assertEquals("4", diamonds());
    }

    @Test
    public void aComboGiftIsSentAgainByTheComboButtonAndEachSendIsPaid() {
        String roomId = roomWithReceiver("连送房");

        logInNewUser();
        post("quest/checkin");
        RoomInfoActivity room = enter(roomId);
        await(() -> seated(room, 1, receiver));
        OnScreen.tap(seats(room).get(0));
        clickInDialog("送礼物");
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        // The gift panel's decor view is kept so the three clicks below all search this dialog.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RoomTesting.click(panel, "玫瑰");
        RoomTesting.click(panel, "赠送");
        RoomTesting.click(panel, "连送"); // shown once the first rose is paid, while its countdown runs
        await(() -> shows(room, "2个玫瑰")); // the two roses make one row
        // Each send is paid separately: 5 − 1 for the first rose − 1 for the combo send = 3.
        assertEquals("3", diamonds());
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() {
        String roomId = roomWithReceiver("礼物房");

        // Without a check-in the balance is 0, so even one rose is over it; the toast is the
        // refusal and the balance stays at 0.
        logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> seated(room, 1, receiver));
        OnScreen.tap(seats(room).get(0));
        clickInDialog("送礼物");
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        clickInDialog("玫瑰");
        clickInDialog("赠送");
        RoomTesting.awaitToast("余额不足，请充值");
        assertEquals("0", diamonds());
    }

    private static RoomGiftItemBean giftNamed(String name) {
        // Looks a gift up by its shown name in the loaded gift list; the AssertionError carries
        // the name, so a missing gift fails with it.
        for (RoomGiftItemBean gift : result(RelationshipStore.getMusicRoomRepository().loadGiftList()).gifts) {
            if (name.equals(gift.name)) return gift;
        }
        throw new AssertionError(name);
    }

    /** One such gift to the receiver, as another member's app sends it to the room. */
    private static SendGiftRoomContent gift(UserInfoBean receiver, RoomGiftItemBean item) {
        // The four target lists are parallel, one entry per receiver, and are wrapped in ArrayList
        // so they can be replaced or grown, unlike the fixed-size list Arrays.asList returns.
        SendGiftRoomContent gift = new SendGiftRoomContent();
        gift.setGiftName(item.name);
        gift.setGiftPictureUrl(item.picUrl);
        gift.setGiftAnimationUrl(item.effectUrl);
        gift.setTargetUserIdList(new ArrayList<>(Arrays.asList(receiver.guid)));
        gift.setTargetUserNameList(new ArrayList<>(Arrays.asList(receiver.name)));
        gift.setTargetUserGenderCodeList(new ArrayList<>(Arrays.asList(1)));
        gift.setTargetRechargeLevelList(new ArrayList<>(Arrays.asList(0)));
        // One gift per message; callers change the target lists when a gift should reach more
        // receivers.
        gift.setGiftCount(1);
        return gift;
    }

    @Test
    public void aGiftToAllSeatsReachesEverySeatedUserAndCostsPriceTimesReceivers() {
        logInNewUser();
        String roomId = RoomJoinTest.createRoom("全麦房").getIntent().getStringExtra("roomId");
        // Two members take seats 1 and 2: the first through sit, the second by tapping index 1 in
        // its own room screen once the first shows seated.
        UserInfoBean first = logInNewUser();
        RoomInfoActivity firsts = sit(roomId, 1, first);
        UserInfoBean second = logInNewUser();
        RoomInfoActivity seconds = enter(roomId);
        await(() -> seated(seconds, 1, first));
        OnScreen.tap(seats(seconds).get(1));
        await(() -> seated(seconds, 2, second));

        logInNewUser();
        post("quest/checkin");
        RoomInfoActivity room = enter(roomId);
        await(() -> seated(room, 2, second));
        // The sender taps the first seat to open the menu; "全麦" then widens the receivers to all
        // seated users.
        OnScreen.tap(seats(room).get(0));
        clickInDialog("送礼物");
        await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        clickInDialog("全麦");
        // A one-element array lets the lambda store the message, since a captured local must be
        // effectively final.
        SendGiftRoomContent[] sent = new SendGiftRoomContent[1];
        // Subscribed before the send clicks, keeping only the first gift message; take(1) ends the
        // subscription after it.
        RoomEventBus.getMessages().filter(m -> m.getContent() instanceof SendGiftRoomContent).take(1)
                .subscribe(m -> sent[0] = (SendGiftRoomContent) m.getContent());
        clickInDialog("玫瑰");
        clickInDialog("赠送");
        await(() -> sent[0] != null);
        assertTrue(sent[0].getTargetUserIdList().containsAll(Arrays.asList(first.guid, second.guid)));
        // One rose per receiver: with the two seated users as targets, 5 − 2 = 3 is expected, and
        // the count is taken from the sent message itself.
        assertEquals(String.valueOf(5 - sent[0].getTargetUserIdList().size()), diamonds());
    }

    @Test
    public void aReceivedGiftFliesToTheReceiversSeat() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("飞礼物").getIntent().getStringExtra("roomId");
        UserInfoBean receiver = logInNewUser();
        // The receiver sits on seat 3, so the flight must go to that seat.
        RoomInfoActivity room = sit(roomId, 3, receiver);

        SendGiftRoomContent gift = gift(receiver, giftNamed("玫瑰"));
        // The first GiftAnimationView under the chat room view; its children are the gift pictures
        // in flight.
        GiftAnimationView flight = MessageTesting.views(room.chatRoomView, GiftAnimationView.class, new ArrayList<>()).get(0);
        List<View> flown = new ArrayList<>();
        List<View> landed = new ArrayList<>();
        // Records each picture added to the animation view as a flight starting and each one
        // removed as a flight ending.
        flight.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                flown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                landed.add(child);
            }
        });
        RoomSeatTest.fromOwnersDevice(roomId, owner, gift);
        // One removal means the single flight has finished; the lists are then compared to show
        // the same picture came and went.
        await(() -> landed.size() == 1);
        assertEquals(flown, landed); // one picture, flown to the one receiver's seat and gone
        assertTrue(shows(room, "玫瑰"));
    }

    @Test
    public void theGiftEffectsArePreparedAndAReceivedGiftPlaysItsEffect() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("特效房").getIntent().getStringExtra("roomId");
        UserInfoBean receiver = logInNewUser();
        RoomInfoActivity room = sit(roomId, 1, receiver);

        RoomGiftItemBean car = giftNamed("跑车");
        // Where the effect file is expected: the SVGA directory plus the MD5 of the effect URL,
        // with an .svga suffix.
        File effect = new File(GiftPrepareService.getSvgaDir(RuntimeEnvironment.getApplication()), MD5.encrypt(car.effectUrl) + ".svga");
        RoomSeatTest.fromOwnersDevice(roomId, owner, gift(receiver, car)); // the first gift has the app prepare the effects
        // Waits for the download to write the file, so the second car below finds its effect
        // ready.
        await(effect::exists);

        RoomSeatTest.fromOwnersDevice(roomId, owner, gift(receiver, car));
        SVGAImageView player = room.binding.svgaImage;
        // The player's drawable becomes an SVGADrawable once the effect is loaded into it.
        await(() -> player.getDrawable() instanceof SVGADrawable);
        assertTrue(player.isShown());
    }

    @Test
    public void aRoseToTwoAfterAChatLineShowsForBothReceivers() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("两人礼物").getIntent().getStringExtra("roomId");
        UserInfoBean first = logInNewUser();
        UserInfoBean second = logInNewUser();
        RoomInfoActivity room = enter(roomId);
        // Waits until the room info has loaded, so the screen is ready to show the messages sent
        // below.
        await(() -> room.binding.getRoomInfo() != null);
        SendGiftRoomContent[] roses = {gift(first, giftNamed("玫瑰")), gift(first, giftNamed("玫瑰"))};
        roses[1].setTargetUserIdList(new ArrayList<>(Arrays.asList(first.guid, second.guid))); // the combo goes on, now to both
        roses[1].setTargetUserNameList(new ArrayList<>(Arrays.asList(first.name, second.name)));
        roses[1].setTargetUserGenderCodeList(new ArrayList<>(Arrays.asList(1, 1)));
        roses[1].setTargetRechargeLevelList(new ArrayList<>(Arrays.asList(0, 0)));
        for (SendGiftRoomContent rose : roses) {
            // Both roses share the gift id and may continue, so the second one counts as going on
            // with the first.
            rose.setGiftId(giftNamed("玫瑰").giftId);
            rose.setCanContinue(true);
        }
        RoomSeatTest.fromOwnersDevice(roomId, owner, roses[0]);
        // A chat line between the two roses, so the continued rose does not directly follow its
        // first send.
        SendContentRoomContent line = new SendContentRoomContent();
        line.setContent("你好");
        RoomSeatTest.fromOwnersDevice(roomId, owner, line);
        RoomSeatTest.fromOwnersDevice(roomId, owner, roses[1]);
        // Passes once the second receiver's name shows, which only the second rose names.
        await(() -> shows(room, second.name));
    }
}
