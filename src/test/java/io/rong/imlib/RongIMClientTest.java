package io.rong.imlib;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.alvezo.library.resource.rim.GiftMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static io.rong.imlib.model.Conversation.ConversationType.CHATROOM;
import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM client as the app uses it, between users signed in at the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RongIMClientTest {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int users;
    private final List<Message> received = new ArrayList<>();
    private final List<RecallNotificationMessage> recalls = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        RongIMClient.init(RuntimeEnvironment.getApplication());
        RongIMClient.registerMessageType(GiftMessage.class);
        RongIMClient.setOnReceiveMessageListener((message, left) -> received.add(message));
        RongIMClient.setOnRecallMessageListener((message, recall) -> recalls.add(recall));
    }

    @Test
    public void messageToAUserWhoIsNotConnectedWaitsForTheirConnect() throws Exception {
        String bobToken = signIn();
        String bob = BackendServer.userForImToken(bobToken);
        String alice = connect(signIn());
        Message sent = send(Message.obtain(bob, PRIVATE, gift("rose")));
        assertEquals("[attached, success]", results.toString());
        assertEquals(Message.SentStatus.SENT, sent.getSentStatus());
        assertTrue(received.isEmpty());

        assertEquals(bob, connect(bobToken));
        assertEquals(1, received.size());
        Message got = received.get(0);
        assertEquals(alice, got.getTargetId());
        assertEquals(Message.MessageDirection.RECEIVE, got.getMessageDirection());
        assertEquals("rose", ((GiftMessage) got.getContent()).getGiftName());
    }

    @Test
    public void conversationsListNewestFirstWithTheirUnreadCounts() throws Exception {
        String bobToken = signIn();
        String bob = BackendServer.userForImToken(bobToken);
        String alice = connect(signIn());
        send(Message.obtain(bob, PRIVATE, TextMessage.obtain("hi")));
        send(Message.obtain(bob, PRIVATE, gift("rose")));
        String carol = connect(signIn());
        send(Message.obtain(bob, PRIVATE, TextMessage.obtain("hello")));
        connect(bobToken);

        List<Conversation> list = conversations();
        assertEquals(carol, list.get(0).getTargetId());
        assertEquals(alice, list.get(1).getTargetId());
        assertEquals(2, list.get(1).getUnreadMessageCount());
        assertTrue(list.get(1).getLatestMessage() instanceof GiftMessage);
        assertEquals(3, unreadCount());

        RongIMClient.getInstance().setConversationToTop(PRIVATE, alice, true, null);
        RongIMClient.getInstance().clearMessagesUnreadStatus(PRIVATE, alice, null);
        assertEquals(1, unreadCount());
        RongIMClient.getInstance().removeConversation(PRIVATE, carol, null);
        list = conversations();
        assertEquals(1, list.size());
        assertTrue(list.get(0).isTop());
    }

    @Test
    public void recallPutsANoticeInPlaceOfTheMessageOnBothSides() throws Exception {
        String bobToken = signIn();
        String bob = BackendServer.userForImToken(bobToken);
        String aliceToken = signIn();
        String alice = connect(aliceToken);
        Message sent = send(Message.obtain(bob, PRIVATE, TextMessage.obtain("oops")));
        connect(bobToken);
        RongIMClient.getInstance().recallMessage(received.get(0), "", callback());
        assertEquals("[attached, success, RC_RECALL_PARAMETER_INVALID]", results.toString());

        connect(aliceToken);
        RongIMClient.getInstance().recallMessage(sent, "", callback());
        assertTrue(latest(bob) instanceof RecallNotificationMessage);
        connect(bobToken);
        assertEquals(alice, recalls.get(0).getOperatorId());
        assertTrue(latest(alice) instanceof RecallNotificationMessage);
    }

    @Test
    public void chatRoomMessagesReachItsMembers() throws Exception {
        String bobToken = signIn();
        connect(signIn());
        send(Message.obtain("room1", CHATROOM, gift("star")));
        RongIMClient.getInstance().joinChatRoom("room1", -1, null);
        send(Message.obtain("room1", CHATROOM, gift("star")));
        assertEquals("[NOT_IN_CHATROOM, attached, success]", results.toString());

        connect(bobToken);
        RongIMClient.getInstance().joinChatRoom("room1", 10, null);
        idle();
        assertEquals(1, received.size());
        assertEquals("room1", received.get(0).getTargetId());
        assertEquals("star", ((GiftMessage) received.get(0).getContent()).getGiftName());
        assertTrue(conversations().isEmpty());
    }

    @Test
    public void aWrongTokenLeavesTheClientUnableToSend() {
        RongIMClient.connect("not-a-token", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                results.add("token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                results.add(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                results.add(errorCode);
            }
        });
        idle();
        Message sent = send(Message.obtain("someone", PRIVATE, TextMessage.obtain("hi")));
        assertEquals("[token incorrect, RC_NET_CHANNEL_INVALID]", results.toString());
        assertEquals(Message.SentStatus.FAILED, sent.getSentStatus());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    // ---- helpers

    /** A gift as the app's chat sends it: every field set. */
    private static GiftMessage gift(String name) {
        GiftMessage gift = new GiftMessage();
        gift.setGiftId("1");
        gift.setGiftName(name);
        gift.setGiftPictureUrl("picture");
        gift.setGiftAnimationUrl("animation");
        gift.setGiftValueAmount("10");
        gift.setGiftValueCoinName("coins");
        gift.setGiftSendTime(1);
        return gift;
    }

    /** The app's server sending through the IM server (as its official account sends its cards), then handed over. */
    public static void sendFromServer(String from, String to, Conversation.ConversationType type, MessageContent content) {
        RongIMClient.sendFromServer(from, to, type, content);
        idle();
    }

    /** Signs a new user in at the backend stand-in and returns the IM token it issued. */
    public static String signIn() throws Exception {
        return signUp().getString("rim_token");
    }

    /** A new user with a completed profile: the login answer, with its app and IM tokens. */
    public static JSONObject signUp() throws Exception {
        String name = "im" + System.nanoTime() + (users++);
        String base = BackendServer.start().baseUrl();
        String guid = post(base + "weixin/login", "token", name).getString("guid");
        return post(base + "auth/perfect_information", "guid", guid, "name", name);
    }

    private static JSONObject post(String url, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return new JSONObject(HTTP.newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string());
    }

    private String connect(String token) {
        String[] user = new String[1];
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
                user[0] = userId;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        idle();
        return user[0];
    }

    private Message send(Message message) {
        RongIMClient.getInstance().sendMessage(message, "push", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                results.add("attached");
            }

            @Override
            public void onSuccess(Message message) {
                results.add("success");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                results.add(errorCode);
            }
        });
        return message;
    }

    private <T> RongIMClient.ResultCallback<T> callback() {
        return new RongIMClient.ResultCallback<T>() {
            @Override
            public void onSuccess(T value) {
                results.add(value);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                results.add(errorCode);
            }
        };
    }

    private List<Conversation> conversations() {
        results.clear();
        RongIMClient.getInstance().getConversationList(callback(), PRIVATE);
        @SuppressWarnings("unchecked")
        List<Conversation> list = (List<Conversation>) results.get(0);
        return list;
    }

    private int unreadCount() {
        results.clear();
        RongIMClient.getInstance().getTotalUnreadCount(callback());
        return (Integer) results.get(0);
    }

    private MessageContent latest(String targetId) {
        results.clear();
        RongIMClient.getInstance().getHistoryMessages(PRIVATE, targetId, -1, 1, callback());
        @SuppressWarnings("unchecked")
        List<Message> page = (List<Message>) results.get(0);
        return page.get(0).getContent();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
