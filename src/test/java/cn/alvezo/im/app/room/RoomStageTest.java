package cn.alvezo.im.app.room;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.binding.GameStageOwnerBinding;
import cn.alvezo.im.app.room.binding.RoomAnnouncementBinding;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.RippleView;

import static cn.alvezo.im.app.room.RoomSeatTest.enter;
import static cn.alvezo.im.app.room.RoomSeatTest.seated;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.clickInDialog;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game stage (a room of type 2): the owner's card, the host's and the four guests' seats, going on stage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomStageTest extends HostServices {


    /** A game stage of the logged-in user, made as room/create with type 2; returns its id. */
    private static String createStage(String name) {
        return result(RelationshipStore.getMusicRoomRepository().createRoom(name, "2", "游戏")).roomId;
    }

    /** The seats of the stage in the order it adds them: guest 2, guest 1, guest 3, guest 4, host. */
    private static List<StageView.MicSeatView> seats(RoomInfoActivity room) {
        List<StageView.MicSeatView> seats = new ArrayList<>();
        for (int i = 0; i < room.stageView.getChildCount(); i++) {
            if (room.stageView.getChildAt(i) instanceof StageView.MicSeatView) seats.add((StageView.MicSeatView) room.stageView.getChildAt(i));
        }
        return seats;
    }

    /** The names shown under the stage's seats. */
    private static List<String> seatNames(RoomInfoActivity room) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < room.stageView.getChildCount(); i++) {
            View child = room.stageView.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) names.add(String.valueOf(((TextView) child).getText()));
        }
        return names;
    }

    /** The part of the stage kept in this field of StageView (its buttons are pictures without words). */
    @SuppressWarnings("unchecked")
    private static <T> T part(RoomInfoActivity room, String field) {
        try {
            java.lang.reflect.Field part = StageView.class.getDeclaredField(field);
            part.setAccessible(true);
            return (T) part.get(room.stageView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View button(RoomInfoActivity room, String field) {
        return part(room, field);
    }

    /** Whether a finger (48dp) can tap the button: its picture, which says what it does, is no smaller. */
    private static boolean fingerSized(View button) {
        int finger = ResourceHelper.dipToPxInt(button.getContext(), 48);
        return button.getWidth() >= finger && button.getHeight() >= finger;
    }

    /** The texts that the view and the views inside it show. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(String.valueOf(((TextView) view).getText()));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Where the window shows the view: left, top, right, bottom. */
    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    /** The stage's view that shows this text. */
    private static View showing(RoomInfoActivity room, String text) {
        for (int i = 0; i < room.stageView.getChildCount(); i++) {
            View child = room.stageView.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
        }
        throw new AssertionError("no seat shows " + text);
    }

    /** Whether the host seat's backdrop, drawn after the guests' seats, paints nothing over this part of the window. */
    private static boolean clearOfHostBackdrop(RoomInfoActivity room, int left, int top, int right, int bottom) {
        View backdrop;
        Object seat = part(room, "hostSeat");
        try {
            java.lang.reflect.Field field = seat.getClass().getDeclaredField("seatBackground");
            field.setAccessible(true);
            backdrop = (View) field.get(seat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        int[] at = at(backdrop);
        Bitmap picture = ((BitmapDrawable) backdrop.getBackground()).getBitmap();
        for (int x = Math.max(left, at[0]); x < Math.min(right, at[2]); x++) {
            for (int y = Math.max(top, at[1]); y < Math.min(bottom, at[3]); y++) {
                if (Color.alpha(picture.getPixel((x - at[0]) * picture.getWidth() / backdrop.getWidth(),
                        (y - at[1]) * picture.getHeight() / backdrop.getHeight())) != 0) return false;
            }
        }
        return true;
    }

    @Test
    public void theHostsBackdropLeavesTheThirdGuestsNameAndPictureClear() {
        logInNewUser();
        String roomId = createStage("名牌台");
        UserInfoBean guest = RoomFeaturesTesting.seatNewUser(roomId, 4);
        logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> room.stageView != null && seatNames(room).contains(guest.getDisplayName()));
        RoomTesting.drawFrames(room.stageView); // laid out with the name
        int[] picture = at(seats(room).get(2)), name = at(showing(room, guest.getDisplayName()));
        assertTrue(clearOfHostBackdrop(room, picture[0], picture[1], picture[2], picture[3]));
        // the test host's font gives the name another height than a phone's: its top edge stands for it
        assertTrue(clearOfHostBackdrop(room, name[0], name[1], name[2], name[1] + 1));
    }

    @Test
    public void aGameStageOpensAndTheOwnerTakesTheOwnersSeat() {
        UserInfoBean owner = logInNewUser();
        RoomInfoActivity room = enter(createStage("游戏舞台"));
        await(() -> room.stageView != null && room.stageView.isShown() && room.binding.getRoomInfo() != null);
        assertFalse(room.chatRoomView.isShown());
        assertEquals(5, seats(room).size());
        assertTrue(seatNames(room).isEmpty());

        GameStageOwnerBinding card = part(room, "userSeatBinding");
        assertEquals(List.of(), texts(card.getRoot())); // an empty seat shows no name and no id
        OnScreen.tap(card.getRoot());
        await(() -> seated(room, 0, owner) && texts(card.getRoot()).contains(owner.name));
        await(card.rippleView::isRippling); // taken with the microphone on: the rings run, before any mic toggle
        RoomTesting.click(room, "麦克风");
        RoomTesting.click(room, "麦克风"); // the owner's voice goes out again: rings spread around the seat
        RoomTesting.drawFrames(room.stageView);
        assertTrue(card.rippleView.isRippling());
        assertTrue(card.rippleView.getHeight() > ResourceHelper.dipToPxInt(room, 56));
        OnScreen.tap(card.getRoot());
        clickInDialog("下麦");
        await(() -> room.binding.getRoomInfo().getMemberAt(0).user == null);
        assertFalse(card.rippleView.isRippling()); // the empty card's rings have stopped
    }

    @Test
    public void theOwnerWritesTheStagesBoardAndAMemberReadsIt() {
        logInNewUser();
        String roomId = createStage("公告台");
        RoomInfoActivity owners = enter(roomId);
        await(() -> owners.stageView != null && owners.binding.getRoomInfo() != null);
        RoomTesting.drawFrames(owners.stageView);
        OnScreen.touch(RoomTesting.find(owners.stageView, "房间公告")); // through the window, as a finger finds the board
        android.app.Dialog board = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(board instanceof cn.alvezo.im.app.room.operation.room.InputDialog && board.isShowing());
        ((RoomAnnouncementBinding) DataBindingUtil.getBinding(((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0)))
                .inputEditText.setText("八点开唱");
        clickInDialog("确定");
        await(() -> "八点开唱".equals(owners.binding.getRoomInfo().announcement));

        logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> room.stageView != null && room.binding.getRoomInfo() != null);
        RoomTesting.drawFrames(room.stageView);
        assertTrue(OnScreen.shown(RoomTesting.find(room.stageView, "八点开唱")));
    }

    @Test
    public void theStagesMicButtonMutesAndUnmutesTheMic() {
        logInNewUser();
        await(RoomService::isMicEnabled); // the room engine is up, as long before a user reaches a room
        RoomInfoActivity room = enter(createStage("麦克风台"));
        await(() -> room.stageView != null && room.binding.getRoomInfo() != null);
        RoomTesting.drawFrames(room.getWindow().getDecorView());
        View mic = RoomTesting.find(room.stageView, "麦克风");
        assertFalse(mic.isSelected()); // shows 麦克风
        RoomTesting.click(room, "麦克风");
        assertFalse(RoomService.isMicEnabled());
        assertTrue(mic.isSelected()); // shows 已静音
        RoomTesting.click(room, "麦克风");
        assertTrue(RoomService.isMicEnabled());
    }

    @Test
    public void aMemberTakesAnEmptyGuestSeat() {
        logInNewUser();
        String roomId = createStage("嘉宾席");
        UserInfoBean member = logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> room.stageView != null && room.binding.getRoomInfo() != null);
        OnScreen.touch(seats(room).get(1));
        await(() -> seated(room, 2, member));
        await(() -> seatNames(room).contains(member.getDisplayName()));
        RoomTesting.drawFrames(room.stageView);
        await(((RippleView) seats(room).get(1).getChildAt(0))::isRippling); // taken with the microphone on: the seat's rings run, before any mic toggle
        assertFalse(RoomTesting.shows(room, "不支持的消息类型")); // the seat broadcasts have no chat row
        OnScreen.touch(seats(room).get(1));
        clickInDialog("下麦");
        await(() -> room.binding.getRoomInfo().getMemberAt(2).user == null);
        assertFalse(((RippleView) seats(room).get(1).getChildAt(0)).isRippling()); // the empty seat's rings have stopped
    }

    @Test
    public void aMemberAppliesAsAGuestAndCancels() {
        logInNewUser();
        String roomId = createStage("报名台");
        logInNewUser();
        RoomInfoActivity room = enter(roomId);
        await(() -> room.stageView != null && button(room, "applyVoiceButton").isShown());
        RoomTesting.drawFrames(room.stageView);
        for (String named : new String[]{"applyVoiceButton", "memberButton", "shareButton"}) assertTrue(named, fingerSized(button(room, named)));
        OnScreen.tap(button(room, "applyVoiceButton"));
        clickInDialog("申请嘉宾");
        await(() -> button(room, "cancelVoiceButton").isShown() && room.binding.getRoomInfo().guestRegistered);
        assertTrue(fingerSized(button(room, "cancelVoiceButton")));
        assertFalse(button(room, "applyVoiceButton").isShown());

        OnScreen.tap(button(room, "cancelVoiceButton"));
        await(() -> button(room, "applyVoiceButton").isShown() && !room.binding.getRoomInfo().guestRegistered);
    }
}
