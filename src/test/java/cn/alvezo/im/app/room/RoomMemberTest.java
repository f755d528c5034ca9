/*
 * Robolectric tests of the room's member lists and of muting a seat. openMemberList reaches the
 * normal member list from the owner's seat menu, and stageMembers reaches the game room's list by
 * tapping the stage's private memberButton through reflection; the tests then check what the lists
 * show with RoomTesting.shows and count kick controls with kickControls. The mute test switches
 * logins between owner and member, and starts the recorded MuteCountDownActivity intent by hand,
 * since Robolectric records started activities without launching them.
 */
package cn.alvezo.im.app.room;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.binding.MuteCountDownBinding;
import cn.alvezo.im.app.room.binding.NormalMemberListBinding;
import cn.alvezo.im.app.room.member.game.GameMemberListActivity;
import cn.alvezo.im.app.room.member.normal.NormalMemberListActivity;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.room.RoomSeatTest.enter;
import static cn.alvezo.im.app.room.RoomSeatTest.seated;
import static cn.alvezo.im.app.room.RoomSeatTest.sit;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.clickInDialog;
import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.logIn;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.seats;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room's member lists with their search and filters, and muting a member's seat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomMemberTest extends HostServices {


    /** The owner's room screen opens the member list from an empty seat's menu (to invite a member onto it). */
    private static NormalMemberListActivity openMemberList(String ownerMobile, String roomId) {
        // Logs the owner in again, since the caller may have switched to a member.
        logIn(ownerMobile);
        RoomInfoActivity owners = enter(roomId);
        await(() -> owners.binding.getRoomInfo() != null);
        // Index 2 is the third seat; its menu offers "抱人上麦", which opens the member list.
        OnScreen.tap(seats(owners).get(2));
        // Shows the seat's menu before clickInDialog searches it.
        ShadowLooper.idleMainLooper();
        clickInDialog("抱人上麦");
        return (NormalMemberListActivity) follow(owners);
    }

    /** The game room entered by the logged-in user, and its stage's member button tapped. */
    private static GameMemberListActivity stageMembers(String roomId) throws ReflectiveOperationException {
        RoomInfoActivity room = enter(roomId);
        await(() -> room.stageView != null && room.binding.getRoomInfo() != null);
        // memberButton is private to StageView, so it is read by reflection; renaming the field
        // makes this lookup throw NoSuchFieldException.
        Field memberButton = StageView.class.getDeclaredField("memberButton");
        memberButton.setAccessible(true);
        OnScreen.tap((View) memberButton.get(room.stageView));
        return (GameMemberListActivity) follow(room);
    }

    /** The kick controls shown in this view. */
    private static int kickControls(View view) {
        // Counts one for a shown TextView reading "踢出房间", then adds the counts of all children,
        // walking the whole tree.
        int count = view instanceof TextView && view.isShown() && "踢出房间".contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += kickControls(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void theMemberListShowsTheMembersAndTheSearchNarrowsIt() {
        String ownerMobile = signUp();
        UserInfoBean owner = logIn(ownerMobile);
        String roomId = RoomJoinTest.createRoom("成员台").getIntent().getStringExtra("roomId");
        // A second user enters, so the list should hold exactly the owner and this member.
        UserInfoBean member = RoomTesting.logInNewUser();
        RoomInfoActivity mine = enter(roomId);
        await(() -> mine.binding.getRoomInfo() != null);

        NormalMemberListActivity list = openMemberList(ownerMobile, roomId);
        NormalMemberListBinding search = binding(list);
        await(() -> shows(list, member.name) && shows(list, owner.name));
        assertTrue(shows(list, "房间成员") && shows(list, "搜索成员昵称")); // what the screen and its search field are
        assertEquals(1, kickControls(search.rvMembers)); // on the member's row: the owner isn't sent out of the own room
        assertTrue(RoomTesting.avatarsDrawn(search.rvMembers));

        search.etSearch.setText(member.name);
        // The search runs on the editor's search action, fired here after the text is set.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !shows(list, owner.name));
        assertTrue(shows(list, member.name));
        click(search.rvMembers, member.name); // the row, not the search field
        // Picking a row sets the list screen's result to that member's id.
        assertEquals(member.guid, shadowOf(list).getResultIntent().getStringExtra("userId"));
    }

    @Test
    public void theOwnerSendsAMemberOutFromTheMemberList() {
        String ownerMobile = signUp();
        logIn(ownerMobile);
        String roomId = RoomJoinTest.createRoom("清场台").getIntent().getStringExtra("roomId");
        UserInfoBean member = RoomTesting.logInNewUser();
        RoomInfoActivity mine = enter(roomId);
        await(() -> mine.binding.getRoomInfo() != null);

        NormalMemberListActivity list = openMemberList(ownerMobile, roomId);
        await(() -> shows(list, member.name));
        // The member's row carries the only kick control, so this click targets it.
        click(list, "踢出房间");
        clickInDialog("确定");
        await(() -> !shows(list, member.name));
        // The server's first page of members must no longer contain the member's id.
        assertFalse(RoomTesting.post("room/getMemberList", "page", "1").contains(member.guid));
    }

    @Test
    public void theStagesMemberListShowsTheMembersAndItsFilterNarrowsIt() throws ReflectiveOperationException {
        String ownerMobile = signUp();
        logIn(ownerMobile);
        // Made directly through the repository with the game category, and later reached through
        // its stage.
        String roomId = result(RelationshipStore.getMusicRoomRepository().createRoom("成员舞台", "2", "游戏")).roomId;
        UserInfoBean seated = RoomTesting.logInNewUser();
        RoomInfoActivity his = enter(roomId);
        await(() -> his.binding.getRoomInfo() != null);
        // This user takes seat 2 through the API, while the next user stays in the audience.
        RoomTesting.post("room/joinMic", "seq", "2");
        UserInfoBean audience = RoomTesting.logInNewUser();
        RoomInfoActivity hers = enter(roomId);
        await(() -> hers.binding.getRoomInfo() != null);

        logIn(ownerMobile);
        GameMemberListActivity list = stageMembers(roomId);
        await(() -> shows(list, seated.name) && shows(list, audience.name));
        assertTrue(RoomTesting.avatarsDrawn(list.getWindow().getDecorView()));

        // The filter control shows its current choice; after "发言嘉宾" is picked, the seated user
        // must disappear while the audience user remains.
        click(list, "主讲嘉宾");
        clickInDialog("发言嘉宾");
        // The filter's reload empties the list before its page comes: wait for the filtered page itself.
        await(() -> !shows(list, seated.name) && shows(list, audience.name));
        assertTrue(shows(list, "发言嘉宾"));
    }

    @Test
    public void theStagesMemberFilterReopensOnTheFilterPicked() throws ReflectiveOperationException {
        logIn(signUp());
        String roomId = result(RelationshipStore.getMusicRoomRepository().createRoom("筛选舞台", "2", "游戏")).roomId;
        GameMemberListActivity list = stageMembers(roomId);

        click(list, "主讲嘉宾");
        clickInDialog("发言嘉宾");
        // Clicking the control again, now labelled with the picked filter, reopens the dialog.
        click(list, "发言嘉宾");
        // reopened, the dialog is laid out for the filter picked (its host row hidden), not for the first one
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> RoomTesting.find(dialog, "观众") != null);
        assertTrue(RoomTesting.find(dialog, "主讲嘉宾") == null);
    }

    @Test
    public void theOwnerMutesAMembersSeatAndTheMemberSeesTheMuteScreen() {
        String ownerMobile = signUp();
        logIn(ownerMobile);
        String roomId = RoomJoinTest.createRoom("禁麦台").getIntent().getStringExtra("roomId");
        String memberMobile = signUp();
        UserInfoBean member = logIn(memberMobile);
        // The member takes seat 2, which the owner's screen reaches as index 1.
        sit(roomId, 2, member);

        logIn(ownerMobile);
        RoomInfoActivity owners = enter(roomId);
        await(() -> seated(owners, 2, member));
        OnScreen.tap(seats(owners).get(1));
        ShadowLooper.idleMainLooper();
        clickInDialog("禁麦");
        // Muting clears the seat's saying flag in the owner's room info.
        await(() -> !owners.binding.getRoomInfo().getMemberAt(2).isSaying());

        logIn(memberMobile);
        RoomInfoActivity muted = enter(roomId);
        Intent[] next = new Intent[1];
        // Started activities are recorded on the application; the loop waits until the next one is
        // the mute screen, keeping its intent in next[0].
        await(() -> (next[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && MuteCountDownActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // Starts the recorded intent by hand so the mute screen actually runs.
        MuteCountDownActivity screen = start(MuteCountDownActivity.class, next[0]);
        MuteCountDownBinding shown = binding(screen);
        // the seconds since the mute
        await(() -> shown.isVisible() && shown.getText() != null && shown.getText().matches("\\d+") && shows(screen, shown.getText()));
        // A second mute screen with an empty intent; the test later waits for it to finish when
        // the mute ends.
        MuteCountDownActivity later = start(MuteCountDownActivity.class, new Intent()); // waits for the mute's end
        // Opening the panel closes the mute screen and shows the room's operation panel.
        click(screen, "展开面板");
        assertTrue(screen.isFinishing() && muted.chatRoomView.isOperationShown());

        logIn(ownerMobile); // the member's device leaves the room: the mute ends and its screen closes
        await(later::isFinishing);
        // The owner re-enters and lifts the mute; the seat's saying flag must come back.
        RoomInfoActivity again = enter(roomId);
        await(() -> again.binding.getRoomInfo() != null);
        OnScreen.tap(seats(again).get(1));
        ShadowLooper.idleMainLooper();
        clickInDialog("解除禁麦");
        await(() -> again.binding.getRoomInfo().getMemberAt(2).isSaying());
    }
}
