/*
 * Robolectric tests of entering rooms, each started through JoinDialog with a roomId or userId
 * extra, which then forwards to CreateDialog, PasswordDialog or the room screen, or finishes with
 * a toast. Robolectric does not deliver activity results by itself, so createRoom and answer hand
 * the child screen's result back to the join screen with receiveResult before following it to the
 * next screen. confirm checks the title of the showing AlertDialog before answering, and switchTo
 * joins it with following the join screen into the room it opens. Every test builds its own users
 * and rooms with logInNewUser, signUp and newRoom.
 */
package cn.alvezo.im.app.room;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.room.binding.CreateRoomBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.operation.room.CreateDialog;
import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.im.app.room.operation.room.PasswordDialog;
import cn.alvezo.im.app.room.binding.PasswordDialogBinding;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.dialog.DialogAlertBinding;
import cn.alvezo.library.resource.rim.DisbandedRoomRoomContent;
import cn.alvezo.library.resource.widget.AlertDialog;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining a room through roomV2/activity/roomJoin: creating one's own, joining another's (by its id or a user's), a locked one, leaving or disbanding the room one is in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomJoinTest extends HostServices {


    /** Creates a room through the join screen as the owner would; returns the room screen it opens. */
    static RoomInfoActivity createRoom(String name) {
        // A null roomId leads the join screen to the create screen, which follow returns.
        JoinDialog join = start(JoinDialog.class, new Intent().putExtra("roomId", (String) null));
        CreateDialog create = (CreateDialog) follow(join);
        CreateRoomBinding form = binding(create);
        form.roomNameEdit.setText(name);
        RoomTesting.click(create, "创建");
        // Creating finishes the create screen; only then are its result code and intent there to
        // pass back.
        await(create::isFinishing);
        // Hands the create screen's result to the join screen as the answer to its pending
        // request, after which the join screen opens the new room.
        shadowOf(join).receiveResult(shadowOf(join).getNextStartedActivityForResult().intent,
                shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        return (RoomInfoActivity) follow(join);
    }

    @Test
    public void theCreateScreenShowsTheCategoriesAndOneIsPicked() {
        logInNewUser();
        CreateDialog create = (CreateDialog) follow(start(JoinDialog.class, new Intent().putExtra("roomId", (String) null)));
        RecyclerView tags = ((CreateRoomBinding) binding(create)).tagList;
        // After the click only the tag whose text matches the category is selected; every other
        // child must be unselected.
        RoomTesting.click(create, "电台");
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = (TextView) tags.getChildAt(i);
            assertEquals("电台".contentEquals(tag.getText()), tag.isSelected());
        }
    }

    @Test
    public void aCreatedRoomIsListedAndJoinable() {
        logInNewUser();
        RoomInfoActivity mine = createRoom("周末电台");
        String roomId = mine.getIntent().getStringExtra("roomId");
        await(() -> RoomTesting.shows(mine, "周末电台"));

        // The first page of recommended rooms must contain the new room's id.
        RoomListBean list = result(RelationshipStore.getMusicPlaylistRepository().getRecommendedRooms(1));
        assertTrue(list.rooms.stream().anyMatch(room -> roomId.equals(room.roomId)));

        UserInfoBean guest = logInNewUser();
        // A guest who has the room's id goes straight to the room screen.
        Activity room = follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId)));
        assertEquals(roomId, room.getIntent().getStringExtra("roomId"));
        await(() -> RoomTesting.shows(room, "周末电台"));
    }

    @Test
    public void aLockedRoomRefusesAWrongPassword() {
        UserInfoBean owner = logInNewUser();
        RoomInfoActivity mine = createRoom("密室");
        String roomId = mine.getIntent().getStringExtra("roomId");
        // Sets the six-digit password as the owner, then waits until the loaded room info reports
        // that a password is set.
        mine.roomViewModel.updateRoomPassword(roomId, "123456", owner);
        await(() -> mine.binding.getRoomInfo() != null && mine.binding.getRoomInfo().isPasswordSet());

        logInNewUser();
        JoinDialog join = start(JoinDialog.class, new Intent().putExtra("roomId", roomId));
        // A locked room's id leads the join screen to the password screen.
        PasswordDialog wrong = (PasswordDialog) follow(join);
        answer(join, wrong, "654321");
        awaitToast("房间密码错误，请重新输入");
        // After the wrong answer and its toast, the join screen asks again with a new password
        // screen.
        PasswordDialog again = (PasswordDialog) follow(join);
        answer(join, again, "123456");
        assertEquals(roomId, follow(join).getIntent().getStringExtra("roomId"));
    }

    @Test
    public void anEmptyNameAndAShortPasswordAreRefused() {
        logInNewUser();
        CreateDialog create = (CreateDialog) follow(start(JoinDialog.class, new Intent().putExtra("roomId", (String) null)));
        ((CreateRoomBinding) binding(create)).roomNameEdit.setText(" ");
        // A name of a single space counts as empty: the toast shows and the screen stays open.
        RoomTesting.click(create, "创建");
        awaitToast("请输入房间名称");
        assertFalse(create.isFinishing());

        // A five-digit password is refused the same way, by a password screen started directly
        // with room id "1".
        PasswordDialog password = start(PasswordDialog.class, new Intent().putExtra("roomId", "1"));
        ((PasswordDialogBinding) binding(password)).etPassword.setText("12345");
        RoomTesting.click(password, "确定");
        awaitToast("请输入6位房间密码");
        assertFalse(password.isFinishing());
    }

    @Test
    public void aUsersIdLeadsIntoTheRoomTheyAreIn() {
        // This user never creates a room, which the last part of the test depends on.
        UserInfoBean roomless = logInNewUser();
        UserInfoBean owner = logInNewUser();
        String roomId = createRoom("好友的房间").getIntent().getStringExtra("roomId");
        logInNewUser();
        // A userId extra instead of a roomId leads into the room that user is in.
        Activity room = follow(start(JoinDialog.class, new Intent().putExtra("userId", owner.guid)));
        assertEquals(roomId, room.getIntent().getStringExtra("roomId"));

        // For a user in no room, the join screen shows the toast and finishes.
        JoinDialog none = start(JoinDialog.class, new Intent().putExtra("userId", roomless.guid));
        awaitToast("房间不存在");
        assertTrue(none.isFinishing());
    }

    @Test
    public void joiningAnotherRoomAsksToDisbandOnesOwnOrToLeaveTheOther() {
        // Two rooms owned by other new users; the third user then owns a room and is in it.
        String other = RoomFeaturesTesting.newRoom(signUp());
        String third = RoomFeaturesTesting.newRoom(signUp());
        logInNewUser();
        String mine = createRoom("我的房间").getIntent().getStringExtra("roomId");
        // Trying another room while owning one asks whether to disband it; cancelling finishes the
        // join screen.
        JoinDialog refused = start(JoinDialog.class, new Intent().putExtra("roomId", other));
        confirm("是否解散当前房间？", "取消");
        assertTrue(refused.isFinishing());

        // Confirming disbands the own room and enters the other one.
        assertEquals(other, switchTo(other, "是否解散当前房间？"));
        List<Message> heard = new ArrayList<>();
        Disposable listening = RoomEventBus.getMessages().subscribe(heard::add);
        // Joins the disbanded room's chat asking for its last 10 messages, among which the disband
        // notice must be.
        RongIMClient.getInstance().joinChatRoom(mine, 10, null); // the room's last messages
        await(() -> heard.stream().anyMatch(message -> message.getContent() instanceof DisbandedRoomRoomContent));
        // Stops listening before the next step so this subscription does not outlast the check.
        listening.dispose();

        // Now in a room the user does not own, the question is about leaving it instead.
        assertEquals(third, switchTo(third, "是否退出当前房间？"));
        // Leaving took the user out of the other room (0 online) and into the third (1 online,
        // since newRoom does not enter its owner).
        assertEquals(0, result(RelationshipStore.getMusicRoomRepository().loadGameRoomNumber(other)).onlineCount);
        assertEquals(1, result(RelationshipStore.getMusicRoomRepository().loadGameRoomNumber(third)).onlineCount);
    }

    @Test
    public void goingToOnesOwnRoomFromAnotherAsksToLeaveIt() {
        String other = RoomFeaturesTesting.newRoom(signUp());
        String mobile = signUp();
        String mine = RoomFeaturesTesting.newRoom(mobile);
        // The user owns a room but is in another's, so a join with a null id asks to leave the
        // current one.
        RoomFeaturesTesting.enter(mobile, other);
        assertEquals(mine, switchTo(null, "是否退出当前房间？")); // no room id: the user's own room
    }

    @Test
    public void aDisbandedRoomSendsItsMembersOut() {
        UserInfoBean owner = logInNewUser();
        String roomId = createRoom("散场").getIntent().getStringExtra("roomId");
        logInNewUser();
        Activity room = follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId)));
        // The disband message comes as if from the owner's device; the member's room screen must
        // close with the toast.
        RoomSeatTest.fromOwnersDevice(roomId, owner, new DisbandedRoomRoomContent());
        await(room::isFinishing);
        awaitToast("房间已解散");
    }

    @Test
    public void anEmptyRoomIdIsRefusedWithoutOpeningTheRoom() {
        logInNewUser();
        endServices(); // the reply below is the only one
        JoinDialog join = start(JoinDialog.class, new Intent().putExtra("roomId", "1"));
        // An action event posted by hand with an empty key is the join reply this screen gets; it
        // must finish with the failure toast and start no activity.
        RoomEventBus.RoomActionEvent reply = new RoomEventBus.RoomActionEvent();
        reply.key = "";
        RoomEventBus.postRoomEvent(reply);
        awaitToast("加入房间失败~");
        assertTrue(join.isFinishing());
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    /** Joins the room while in another; returns the room that the confirmed question opens. */
    private static String switchTo(String roomId, String question) {
        // A null roomId goes to the user's own room, as goingToOnesOwnRoomFromAnotherAsksToLeaveIt
        // uses it.
        JoinDialog join = start(JoinDialog.class, new Intent().putExtra("roomId", roomId));
        confirm(question, "确定");
        return follow(join).getIntent().getStringExtra("roomId");
    }

    private static void confirm(String question, String answer) {
        // Waits for an AlertDialog that is showing, not merely the latest one created.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        View content = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The question is read from the dialog's data-binding title, so a different question fails
        // here before any answer is clicked.
        assertEquals(question, ((DialogAlertBinding) DataBindingUtil.getBinding(content)).getTitle());
        RoomTesting.clickInDialog(answer);
    }

    /** Types the password and confirms; the join screen gets the result. */
    private static void answer(Activity join, PasswordDialog dialog, String password) {
        PasswordDialogBinding form = binding(dialog);
        form.etPassword.setText(password);
        RoomTesting.click(dialog, "确定");
        // The result code and intent exist only once the password screen finishes, so the hand-off
        // waits for it.
        await(dialog::isFinishing);
        shadowOf(join).receiveResult(shadowOf(join).getNextStartedActivityForResult().intent,
                shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }
}
