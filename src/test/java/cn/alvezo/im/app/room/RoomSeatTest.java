/*
 * Robolectric tests of room seats and membership: taking, leaving and being sent from a seat,
 * invitations, kicks, the room manager and a private chat opened from the room chat. Users switch
 * by logging in on the same device, and screens opened under one login stay referenced while
 * another user acts in the room. The static helpers enter, sit, seated and fromOwnersDevice are
 * also used by RoomScreenTest. Seats are numbered as in the room info: member index 0 is the
 * owner's seat shown on the stage, and index i of seats(room) is member index i plus 1.
 */
package cn.alvezo.im.app.room;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.binding.NormalStageViewBinding;
import cn.alvezo.im.app.room.binding.RoomManagerInfoBinding;
import cn.alvezo.im.app.room.manager.ManagerInfoActivity;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.dialog.DialogAlertBinding;
import cn.alvezo.library.resource.rim.InviteVoiceIndexRoomContent;
import cn.alvezo.library.resource.rim.KickOutRoomRoomContent;
import cn.alvezo.library.resource.rim.RoomContent;
import cn.alvezo.library.resource.rim.SendContentRoomContent;
import cn.alvezo.library.resource.widget.AlertDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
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
import static org.junit.Assert.assertTrue;

/** Seats and members of a room: a member takes a seat and the owner sends them out from the seat menu; the manager; a private chat from a chat name's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomSeatTest extends HostServices {

    @Rule
    public final TestRule screens = MessageTesting.screens(); // the private chat opened from a room listens to CallManager

    /**
     * Opens the join dialog for the room id and returns the activity the dialog starts next.
     */
    static RoomInfoActivity enter(String roomId) {
        return (RoomInfoActivity) follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId)));
    }

    /** The logged-in member enters the room and taps this open seat (counted from 1) to take it. */
    static RoomInfoActivity sit(String roomId, int seat, UserInfoBean member) {
        RoomInfoActivity room = enter(roomId);
        await(() -> room.binding.getRoomInfo() != null);
        // Seat numbers count from 1 because list index 0 is member index 1; seat 2, for example,
        // taps seats(room).get(1).
        OnScreen.tap(seats(room).get(seat - 1));
        await(() -> seated(room, seat, member));
        return room;
    }

    /**
     * Returns false before the room info loads, for an empty seat and for a seat held by someone
     * else; users are compared by guid.
     */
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
        assertFalse(RoomTesting.avatarsDrawn(seats(mine).get(1))); // open: no member's picture
        OnScreen.tap(seats(mine).get(1));
        await(() -> seated(mine, 2, member));
        RoomTesting.drawFrames(mine.chatRoomView);
        assertTrue(RoomTesting.avatarsDrawn(seats(mine).get(1))); // the member, who has no picture, shows as taken
        await(() -> RoomTesting.rings(seats(mine).get(1))); // taken with the microphone on: the seat's rings run, before any mic toggle

        logIn(ownerMobile);
        RoomInfoActivity owners = enter(roomId);
        await(() -> seated(owners, 2, member));
        OnScreen.tap(seats(owners).get(1));
        // Idling lets the seat menu dialog appear before its entry is clicked.
        ShadowLooper.idleMainLooper();
        clickInDialog("踢出房间");
        await(() -> owners.binding.getRoomInfo().getMemberAt(2).user == null);
        // The kick clears both the seat and the room's member list, which is keyed by accid rather
        // than guid.
        assertFalse(owners.binding.getRoomInfo().containsMemberId(member.accid));
    }

    @Test
    public void aSeatedMembersRingsRunAgainBackFromTheBubble() {
        logInNewUser();
        String roomId = RoomJoinTest.createRoom("气泡台").getIntent().getStringExtra("roomId");
        UserInfoBean member = logInNewUser();
        RoomInfoActivity mine = sit(roomId, 2, member);
        await(() -> RoomTesting.rings(seats(mine).get(1)));
        click(mine, "气泡台"); // the top bar's room name: the room shrinks to its bubble
        RoomInfoActivity back = RoomTesting.backFromTheBubble();
        await(() -> seated(back, 2, member));
        await(() -> RoomTesting.rings(seats(back).get(1))); // the microphone is still on: the rings run without a toggle
    }

    @Test
    public void theOwnersMicTakesTheOwnersSeatAndTheRoomShowsTheOwner() {
        UserInfoBean owner = logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("房主台");
        await(() -> room.binding.getRoomInfo() != null); // the room is shown, as before a user's tap
        click(room, "上麦");
        await(() -> seated(room, 0, owner));
        NormalStageViewBinding stage = DataBindingUtil.getBinding(room.chatRoomView.getChildAt(0));
        assertTrue(stage.subtitleView.isShown());
        assertEquals(owner.name, stage.subtitleView.getText().toString());
        assertTrue(RoomTesting.avatarsDrawn((View) stage.subtitleView.getParent())); // the owner, who has no picture
        await(stage.rippleView::isRippling); // taken with the microphone on
        OnScreen.tap(((ViewGroup) stage.rippleView.getParent()).getChildAt(2)); // the owner's own picture
        clickInDialog("下麦");
        await(() -> room.binding.getRoomInfo().getMemberAt(0).user == null);
        assertFalse(stage.rippleView.isRippling()); // the empty owner's seat's rings have stopped
        click(room, "麦克风");
        click(room, "麦克风"); // off the seats, no voice goes out: the empty owner's seat stays still
        ShadowLooper.idleMainLooper();
        assertFalse(stage.rippleView.isRippling());
    }

    /** A chat-room message sent from the owner's device, handed on as the app's IM listener does. */
    static void fromOwnersDevice(String roomId, UserInfoBean owner, RoomContent content) {
        // The sender is set on both the content and the message so the room treats the message as
        // the owner's.
        content.setUserId(owner.guid);
        content.setUserName(owner.name);
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, content);
        message.setSenderUserId(owner.guid);
        RoomEventBus.postMessage(message);
        // Idling runs the handlers posted by the bus before returning; callers still await effects
        // that finish later.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anInvitedMemberAcceptsAndTakesTheSeat() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("邀请台").getIntent().getStringExtra("roomId");
        UserInfoBean member = logInNewUser();
        RoomInfoActivity mine = enter(roomId);
        await(() -> mine.binding.getRoomInfo() != null);

        InviteVoiceIndexRoomContent invite = new InviteVoiceIndexRoomContent();
        invite.setTargetUserId(member.guid);
        // Invites to seat 3, so the member must end on member index 3 after accepting.
        invite.setVoiceIndex(3);
        fromOwnersDevice(roomId, owner, invite);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        DialogAlertBinding asked = DataBindingUtil.getBinding(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // The invite dialog's title is the inviting owner's name followed by the invite text.
        assertEquals(owner.name + "邀请你上麦", asked.getTitle());
        clickInDialog("确定");
        await(() -> seated(mine, 3, member));
    }

    @Test
    public void aKickReachingTheMemberClosesTheRoomScreen() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("踢人台").getIntent().getStringExtra("roomId");
        UserInfoBean member = logInNewUser();
        RoomInfoActivity mine = enter(roomId);
        await(() -> mine.binding.getRoomInfo() != null);

        KickOutRoomRoomContent kick = new KickOutRoomRoomContent();
        kick.setTargetUserId(member.guid);
        fromOwnersDevice(roomId, owner, kick);
        // The member's room screen finishes on its own once the kick addressed to the member
        // arrives.
        await(mine::isFinishing);
        awaitToast("你已被踢出房间");
    }

    @Test
    public void aChatNamesPrivateChatOpensTheChatWithThatUser() {
        UserInfoBean owner = logInNewUser();
        String roomId = RoomJoinTest.createRoom("私聊台").getIntent().getStringExtra("roomId");
        UserInfoBean me = logInNewUser();
        RoomInfoActivity mine = enter(roomId);
        await(() -> mine.binding.getRoomInfo() != null);

        SendContentRoomContent line = new SendContentRoomContent();
        line.setContent("嗨");
        fromOwnersDevice(roomId, owner, line);
        RoomTesting.drawFrames(mine.chatRoomView);
        // a quarter in from the line's start, where the sender's name stands
        OnScreen.touchAt(RoomTesting.find(mine.chatRoomView, owner.name + "：嗨"), 0.25f);
        clickInDialog("私聊");
        TalkInfoActivity chat = (TalkInfoActivity) follow(mine);
        assertFalse(chat.isFinishing());
        await(() -> shows(chat, owner.name));
        MessageTesting.sendText(chat, "你好");
        // The message must reach the SENT state before switching users, or the owner's history
        // could still lack it.
        await(() -> !MessageTesting.history(owner).isEmpty() && MessageTesting.history(owner).get(0).getSentStatus() == Message.SentStatus.SENT);
        logIn(owner.mobile);
        // Logged in as the owner, the first message in the conversation with the sender is the
        // line sent from the private chat.
        assertEquals("你好", ((TextMessage) MessageTesting.history(me).get(0).getContent()).getContent());
    }

    @Test
    public void theOwnerAssignsAndRemovesTheManager() {
        // The future manager is created first because the room belongs to whoever is logged in
        // last, here the owner.
        UserInfoBean manager = logInNewUser();
        UserInfoBean owner = logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("管理台");
        String roomId = room.getIntent().getStringExtra("roomId");
        ManagerInfoActivity screen = start(ManagerInfoActivity.class, new Intent().putExtra("roomId", roomId));
        click(screen, "添加管理员");
        RoomManagerInfoBinding form = binding(screen);
        // Searching the owner's own guid checks that setting the owner as manager is refused with
        // a toast.
        form.keywordInput.setText(owner.guid);
        click(screen, "搜索");
        click(screen, "设为管理员");
        awaitToast("房主不能设为管理员");
        form.keywordInput.setText(manager.guid);
        click(screen, "搜索");
        await(() -> shows(screen, manager.name));
        assertTrue(RoomTesting.avatarsDrawn(screen.getWindow().getDecorView()));
        click(screen, "设为管理员");
        await(() -> shows(screen, "移除管理员"));
        assertTrue(RoomTesting.avatarsDrawn(screen.getWindow().getDecorView()));
        // The server's room detail now names the chosen user as manager, not just the screen.
        assertEquals(manager.guid, result(RelationshipStore.getMusicRoomRepository().loadRoomDetail(roomId, null)).managerId);

        click(screen, "移除管理员");
        clickInDialog("确定");
        await(() -> shows(screen, "暂无管理员"));
        // After removal and confirmation the server's room detail holds no manager id.
        assertFalse(result(RelationshipStore.getMusicRoomRepository().loadRoomDetail(roomId, null)).hasManagerId());
    }
}
