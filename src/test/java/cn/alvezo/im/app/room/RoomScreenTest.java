/*
 * Robolectric tests that drive the room screen end to end. Each test logs in fresh users through
 * RoomTesting, creates or enters a room, taps labelled views, and polls with await until the
 * screen, the room provider or the server reaches the expected state. The static helpers from
 * RoomSeatTest (enter, sit, seated, fromOwnersDevice) seat users and inject chat-room messages, so
 * both test classes share one setup path. Timed effects such as brows and the marquee are moved
 * forward by idling the main looper by fixed spans, so these tests pin the durations the room code
 * uses.
 */
package cn.alvezo.im.app.room;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.dynamic.ReportDialog;
import cn.alvezo.im.app.room.binding.NormalStageViewBinding;
import cn.alvezo.im.app.room.binding.RoomInfoDialogBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.operation.room.EditNameDialog;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.im.app.room.model.widget.BrowLayout;
import cn.alvezo.im.app.room.pk.NoteFloatView;
import cn.alvezo.im.app.room.widget.BackgroundLinearLayout;
import cn.alvezo.im.app.room.widget.RoomFloatView;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.widget.ShareDialog;
import cn.valdevia.library.router.Router;
import com.opensource.svgaplayer.SVGAImageView;

import static cn.alvezo.im.app.room.RoomSeatTest.enter;
import static cn.alvezo.im.app.room.RoomSeatTest.fromOwnersDevice;
import static cn.alvezo.im.app.room.RoomSeatTest.seated;
import static cn.alvezo.im.app.room.RoomSeatTest.sit;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.logIn;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.seats;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room screen: minimized to the floating bubble and back, left, shared; the room's sound while voice plays or a call
 * runs elsewhere; brows and the marquee on the seats; the notes badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomScreenTest extends HostServices {


    /**
     * Looks the provider up through the router on every call and keeps no field, so each test asks
     * the router afresh instead of reusing an instance from an earlier test.
     */
    private static RoomProvider provider() {
        return (RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider();
    }

    /**
     * Tapping the room name in the top bar shrinks the room to its floating bubble, coming back
     * from the bubble reopens the same room, and closing it leaves the room on the server.
     */
    @Test
    public void aMinimizedRoomComesBackFromTheBubbleAndIsLeft() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("夜聊");
        String roomId = room.getIntent().getStringExtra("roomId");
        await(() -> RoomTesting.shows(room, "夜聊"));
        click(room, "夜聊");
        // Both conditions are needed: a finishing activity alone does not prove the bubble was put
        // up.
        await(() -> room.isFinishing() && provider().isFloatingShown());

        RoomInfoActivity back = RoomTesting.backFromTheBubble();
        // The shadow window manager lists the views added as windows, so a RoomFloatView still
        // attached is caught even when the provider reports the bubble hidden.
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        assertEquals(roomId, back.getIntent().getStringExtra("roomId"));
        assertFalse(provider().isFloatingShown() || windows.getViews().stream().anyMatch(view -> view instanceof RoomFloatView));

        click(back, "关闭");
        await(back::isFinishing);
        // The owner was the only one in the room, so once the screen closes the server's online
        // count must drop to 0.
        assertEquals(0, result(RelationshipStore.getMusicRoomRepository().loadGameRoomNumber(roomId)).onlineCount);
    }

    @Test
    public void chatLinesShowTogetherAndSeatBroadcastsGetNoRow() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("聊天室");
        // Each line goes through a freshly opened chat dialog, and the loop waits for it to appear
        // before sending the next, so the check below proves the first line survives the arrival
        // of the second.
        for (String line : List.of("大家好", "晚上好")) {
            click(room, "聊天");
            ((EditText) room.chatDialog.findViewById(R.id.etContent)).setText(line);
            RoomTesting.clickInDialog("发送");
            await(() -> RoomTesting.shows(room, line));
        }
        assertTrue(RoomTesting.shows(room, "大家好") && RoomTesting.shows(room, "晚上好")); // both lines at once
        assertTrue(RoomTesting.avatarsDrawn(room.findViewById(R.id.recyclerViewChat)));

        click(room, "上麦"); // a seat taken: the room's members hear of it, but the chat has no row for it
        // A filled seat 0 shows the seat broadcast went out; the extra second of idling gives any
        // row it might add time to appear before checking for the unsupported-type placeholder.
        await(() -> room.binding.getRoomInfo().getMemberAt(0).user != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(RoomTesting.shows(room, "不支持的消息类型"));
    }

    @Test
    public void theFirstTapOnTheMicMutesIt() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("麦克风房");
        await(() -> room.binding.getRoomInfo() != null);
        // The mic state is read from RoomService statically, so it reflects the service rather
        // than the button; it starts enabled, the first tap disables it and the second enables it
        // again.
        assertTrue(RoomService.isMicEnabled());
        click(room, "麦克风");
        assertFalse(RoomService.isMicEnabled());
        click(room, "麦克风");
        assertTrue(RoomService.isMicEnabled());
    }

    @Test
    public void theTopBarsSeatIconTakesTheFirstFreeSeat() {
        UserInfoBean owner = logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("麦位房");
        await(() -> room.binding.getRoomInfo() != null);
        click(room, "麦位");
        await(() -> seated(room, 0, owner)); // the owner's own seat
    }

    @Test
    public void theBottomBarsBackgroundStretchedToItsWidthFillsItsHeight() throws ReflectiveOperationException {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("底栏房");
        await(() -> room.binding.getRoomInfo() != null);
        click(room, "更多"); // the panel's bar
        // Frames are drawn so that layout has run and the bar and its background drawable have
        // real sizes before they are measured.
        RoomTesting.drawFrames(room.getWindow().getDecorView());
        // Every BackgroundLinearLayout in the window is collected and the first shown one is
        // taken, so hidden instances elsewhere in the window are skipped.
        BackgroundLinearLayout bar = cn.alvezo.im.app.message.MessageTesting.views(room.getWindow().getDecorView(),
                BackgroundLinearLayout.class, new ArrayList<>()).stream().filter(View::isShown).findFirst().get();
        // The drawable sits in a private field read by reflection; renaming that field in
        // BackgroundLinearLayout breaks this test with a ReflectiveOperationException.
        Field drawn = BackgroundLinearLayout.class.getDeclaredField("background");
        drawn.setAccessible(true);
        // its picture is far narrower than the bar: stretched at its proportions it reaches the bar's bottom
        assertEquals(bar.getHeight(), ((Drawable) drawn.get(bar)).getBounds().height());
    }

    @Test
    public void theTopBarsSettingsIconOpensTheRoomSettings() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("设置房");
        await(() -> room.binding.getRoomInfo() != null);
        click(room, "设置");
        // follow returns the next screen started from the room; the settings dialog's input comes
        // prefilled with the room's current name.
        EditNameDialog settings = (EditNameDialog) RoomTesting.follow(room);
        assertEquals("设置房", ((RoomInfoDialogBinding) RoomTesting.binding(settings)).inputView.getText().toString());
    }

    @Test
    public void theTopBarsReportIconReportsTheRoomsOwner() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("举报房").getIntent().getStringExtra("roomId");
        // A second user logs in and enters, so the report is made from someone else's room and
        // must carry the owner's guid as userId.
        logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> room.binding.getRoomInfo() != null);
        click(room, "举报");
        ReportDialog report = (ReportDialog) RoomTesting.follow(room);
        assertEquals(owner.guid, report.getIntent().getStringExtra("userId"));
        click(report, "广告骚扰");
        RoomTesting.awaitToast("举报成功");
        // A successful report both shows the toast and finishes the report dialog.
        assertTrue(report.isFinishing());
    }

    @Test
    public void theMoreIconOpensAndClosesTheOperationPanel() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("面板房");
        await(() -> room.binding.getRoomInfo() != null);
        // The panel entry is absent at first; each tap on the more icon toggles it, so two taps
        // return to the start.
        assertFalse(shows(room, "更换背景"));
        click(room, "更多");
        assertTrue(shows(room, "更换背景"));
        click(room, "更多");
        assertFalse(shows(room, "更换背景"));
    }

    @Test
    public void shareOpensTheShareDialogWithTheRoomsShareInfo() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("晚安电台");
        String roomId = room.getIntent().getStringExtra("roomId");
        // The share entry is reached through RoomTesting.operation, which goes through the
        // operation panel rather than the top bar.
        RoomTesting.operation(room, "分享");
        // Peeking first and then taking matters: getNextStartedActivity consumes the intent, so
        // the await must not use it.
        await(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent share = shadowOf(room).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
        ShareInfoBean info = share.getParcelableExtra("shareInfo");
        assertEquals("晚安电台", info.title);
        // The share link ends with the fixed path share/2/ followed by the room id, for example
        // share/2/123 for room 123.
        assertTrue(info.url.endsWith("share/2/" + roomId));
    }

    @Test
    public void theTopBarsShareIconSharesTheRoomAndItsFollowIconOpensTheOwnersProfile() {
        UserInfoBean owner = logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("顶栏房");
        await(() -> room.binding.getRoomInfo() != null);
        View topBar = room.findViewById(R.id.llRoomTop);
        click(topBar, "分享房间");
        // Each started intent is consumed as it is checked, so the second await only sees the
        // intent started by the follow tap.
        await(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals("顶栏房", ((ShareInfoBean) shadowOf(room).getNextStartedActivity().getParcelableExtra("shareInfo")).title);
        click(topBar, "关注");
        await(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals(owner.guid, shadowOf(room).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void voicePlayedOrACallElsewhereSilencesTheRoomUntilBothStop() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("语音房");
        await(() -> room.binding.getRoomInfo() != null);
        click(room, "上麦"); // off the seats no voice goes out: the owner takes the owner's seat
        NormalStageViewBinding stage = DataBindingUtil.getBinding(room.chatRoomView.getChildAt(0));
        await(stage.rippleView::isRippling); // the service knows the seat
        // Only the sounding flag of each PlayStateEvent is recorded, in the order the bus delivers
        // them.
        List<Boolean> states = new ArrayList<>();
        io.reactivex.disposables.Disposable listening = RoomEventBus.getRoomEvents().subscribe(event -> {
            if (event instanceof RoomEventBus.PlayStateEvent) states.add(((RoomEventBus.PlayStateEvent) event).sounding);
        });
        // Voice start, call start, voice stop and call end each post one event; the room sounds
        // only when neither voice nor a call holds it.
        provider().onVoicePlayStart();
        provider().pauseForCall(); // a call starts
        provider().onVoicePlayStop();
        provider().resumeAfterCall();
        // Disposing before the assertion stops later events from changing the list while it is
        // compared.
        listening.dispose();
        // Traced: voice starts, so false; a call starts while voice plays, so false; voice stops
        // but the call runs, so still false; the call ends with nothing playing, so true.
        assertEquals(List.of(false, false, false, true), states);
    }

    /** The first view under this one that matches. */
    private static View first(View view, Predicate<View> match) {
        // Pre-order, depth-first: the view itself is tested before its children, and null comes
        // back when nothing under it matches.
        if (match.test(view)) return view;
        // The instanceof check sits in the loop condition, so a leaf view runs no iterations and
        // is never cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the bottom bar's brow button, then the brow of this name in the panel that opens. */
    private static void sendBrow(RoomInfoActivity room, String name) {
        click(room, "表情");
        click(room, name);
    }

    private static boolean lit(View seat) {
        // Each seat view must contain the marquee aperture view; the seat counts as lit only while
        // that view is shown, not merely present.
        return seat.findViewById(R.id.ivMarqueeAperture).isShown();
    }

    @Test
    public void aSeatedUsersBrowPlaysOnTheirSeatAndItsResultThenShowsInTheChat() {
        logInNewUser();
        String roomId = RoomJoinTest.createRoom("表情房").getIntent().getStringExtra("roomId");
        UserInfoBean member = logInNewUser();
        // The member takes seat 1, which is index 0 of seats(room): the owner's seat 0 is the
        // stage and lies outside that list.
        RoomInfoActivity room = sit(roomId, 1, member);

        sendBrow(room, "骰子");
        // The brow layout of seat 1, the member's seat, where the member's own brow plays.
        BrowLayout seat = (BrowLayout) first(seats(room).get(0), view -> view instanceof BrowLayout);
        // the dice's animation is read off the main thread (as the SVGA parser does); its six seconds start once it is
        await(() -> seat.getChildCount() == 1 && seat.getChildAt(0).isShown()
                && first(seat, view -> view instanceof SVGAImageView && ((SVGAImageView) view).getDrawable() != null) != null);
        // While the dice still roll, no chat line names the member; the result line only follows
        // the animation.
        assertFalse(shows(room, member.name + "："));
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS); // the dice rolls six loops of a second
        assertTrue(shows(room, member.name + "："));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the result stays a while
        // Once the result has stayed its time the brow view is removed and the seat's layout is
        // empty again.
        assertEquals(0, seat.getChildCount());
    }

    @Test
    public void eachFingerGameRollEndsOnAHand() {
        logInNewUser();
        String roomId = RoomJoinTest.createRoom("猜拳房").getIntent().getStringExtra("roomId");
        RoomInfoActivity room = sit(roomId, 1, logInNewUser());
        BrowLayout seat = (BrowLayout) first(seats(room).get(0), view -> view instanceof BrowLayout);
        // Twenty rolls give the random draw many chances to hit a case that ends without a hand
        // picture.
        for (int roll = 0; roll < 20; roll++) { // each roll draws one of the three hands
            sendBrow(room, "猜拳");
            await(() -> seat.getChildCount() == 1
                    && first(seat, view -> view instanceof SVGAImageView && ((SVGAImageView) view).getDrawable() != null) != null);
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            // The hand is the shown ImageView that is not the SVGA animation itself, and it must
            // hold a drawable.
            View hand = first(seat, view -> view.isShown() && view instanceof ImageView && !(view instanceof SVGAImageView));
            assertTrue(hand != null && ((ImageView) hand).getDrawable() != null);
            // Idling until the result is removed keeps each roll's check from seeing the previous
            // roll's hand.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
    }

    @Test
    public void aBrowSentAfterLeavingTheSeatMidBrowAndSittingAgainPlays() {
        logInNewUser();
        String roomId = RoomJoinTest.createRoom("表情房").getIntent().getStringExtra("roomId");
        UserInfoBean member = logInNewUser();
        RoomInfoActivity room = sit(roomId, 1, member);
        BrowLayout seat = (BrowLayout) first(seats(room).get(0), view -> view instanceof BrowLayout);
        sendBrow(room, "骰子");
        await(() -> seat.getChildCount() == 1);
        // Tapping the own seat while the brow is still running opens the seat menu, where the
        // member leaves the seat.
        OnScreen.tap(seats(room).get(0)); // still rolling
        RoomTesting.clickInDialog("下麦");
        await(() -> !seated(room, 1, member));
        // Tapping the now open seat 1 again retakes it, so the brow state left by the interrupted
        // roll must not block the next brow.
        OnScreen.tap(seats(room).get(0));
        await(() -> seated(room, 1, member));

        sendBrow(room, "骰子");
        await(() -> seat.getChildCount() == 1 && seat.getChildAt(0).isShown());
    }

    @Test
    public void theOwnersMarqueeRunsAcrossTheSeatsAndLandsOnASeatedUser() {
        // The owner signs up and keeps the mobile number so the same account can log back in after
        // the other users have taken their seats.
        String ownerMobile = signUp();
        logIn(ownerMobile);
        String roomId = RoomJoinTest.createRoom("国王房").getIntent().getStringExtra("roomId");
        UserInfoBean member = logInNewUser();
        RoomInfoActivity mine = sit(roomId, 1, member);
        UserInfoBean second = logInNewUser();
        RoomInfoActivity seconds = enter(roomId);
        await(() -> seated(seconds, 1, member));
        click(seconds, "上麦"); // the first free seat: a member's search starts after the owner's seat 0
        await(() -> seated(seconds, 2, second));
        UserInfoBean owner = logIn(ownerMobile);
        RoomInfoActivity room = enter(roomId);
        await(() -> seated(room, 2, second));
        click(room, "上麦"); // the owner's seat 0, outside the marquee's eight
        await(() -> seated(room, 0, owner));
        List<UserInfoBean> seated = List.of(member, second);

        sendBrow(room, "谁是国王");
        await(() -> seats(room).stream().anyMatch(RoomScreenTest::lit));
        // it lands on one seated user after five seconds: the seat stays lit and the chat names the user
        UserInfoBean[] king = new UserInfoBean[1];
        // Each poll moves the main looper 100 ms ahead and records whichever seated user the chat
        // names as the result.
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (UserInfoBean user : seated) if (shows(room, user.name + "：")) king[0] = user;
            return king[0] != null;
        });
        List<Integer> landed = new ArrayList<>();
        // Seats 1 to 8 map to list indexes 0 to 7; every seat that stays lit after the marquee
        // landed is collected.
        for (int seat = 1; seat <= 8; seat++) if (lit(seats(room).get(seat - 1))) landed.add(seat);
        // The member sits on seat 1 and the second user on seat 2, so indexOf plus 1 gives the
        // seat; if the second user is king, exactly [2] must be lit.
        assertEquals(List.of(seated.indexOf(king[0]) + 1), landed);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three more seconds later the landed seat's light is gone as well.
        assertFalse(seats(room).stream().anyMatch(RoomScreenTest::lit));
    }

    @Test
    public void aNoteToTheUserRaisesTheNotesBadgeAndOpeningItClearsIt() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("留言房").getIntent().getStringExtra("roomId");
        UserInfoBean member = logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> room.binding.getRoomInfo() != null);
        TextView badge = room.findViewById(R.id.badgeViewNote);

        // A note addressed only to the owner must not raise the member's badge.
        NoteRoomContent toOthers = new NoteRoomContent();
        toOthers.setContent("不是给你的");
        toOthers.setTargetUserIdList(new ArrayList<>(List.of(owner.guid)));
        fromOwnersDevice(roomId, owner, toOthers);
        assertFalse(badge.isShown());
        NoteRoomContent note = new NoteRoomContent();
        note.setContent("晚上好");
        note.setTargetUserIdList(new ArrayList<>(List.of(member.guid)));
        fromOwnersDevice(roomId, owner, note);
        await(badge::isShown);
        // One note for the member shows the count 1 on the badge.
        assertEquals("1", badge.getText().toString());

        // Opening the notes clears the badge at once and shows the note in a NoteFloatView.
        OnScreen.tap(room.findViewById(R.id.ivNoteTag));
        assertFalse(badge.isShown());
        NoteFloatView opened = (NoteFloatView) first(room.getWindow().getDecorView(), view -> view instanceof NoteFloatView);
        assertTrue(shows(room, "晚上好") && OnScreen.shown(opened));
        // placed below the room's top bar, not at (0,0) under it
        int[] at = new int[2], bar = new int[2];
        opened.getLocationInWindow(at);
        room.findViewById(R.id.llRoomTop).getLocationInWindow(bar);
        // The view's top must be at or below the bar's bottom edge, the bar's top plus its height.
        assertTrue(at[1] >= bar[1] + room.findViewById(R.id.llRoomTop).getHeight());
    }
}
