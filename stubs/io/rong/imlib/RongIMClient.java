/*
 * Stand-in for RongCloud IMLib (io.rong.imlib): a small in-process replacement of the IM SDK and its
 * cloud, holding only the members that the app calls. One process is one device: one user is
 * connected at a time, and connect(token) asks the backend stand-in (backend.BackendServer) whose
 * token it is. Every user's messages and conversations are kept here as that user's device would
 * keep them. A message goes over the wire as the bytes of its type's encode() and is rebuilt for the
 * receiver by the byte[] constructor of the type registered under its tag. Messages for a user who
 * is not connected wait for that user's next connect, and so does a call (io.rong.calllib); a user
 * who joins a chat room gets its last messages. Without the device's network (followed through its
 * connectivity broadcasts) the cloud can't be reached: the connection drops, a send fails with an
 * error (kept on the device with its sender) and a connect fails until the network is back.
 * Listeners and connect results are called on the main thread.
 */
package io.rong.imlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import backend.BackendServer;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RongIMClient {

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_NET_UNAVAILABLE(30002, "the IM cloud can't be reached"),
        PARAMETER_ERROR(33003, "invalid parameter"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        REJECTED_BY_BLACKLIST(405, "the receiver has blocked the sender"),
        RC_RECALL_PARAMETER_INVALID(25101, "only a sent message of the connected user can be recalled");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        /** The token is unknown: it must be fetched again, a retry can't help. */
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, SERVER_INVALID
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    /** A conversation as one user's device keeps it. */
    private static class Entry {
        final Conversation.ConversationType type;
        final String targetId;
        boolean top;

        Entry(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /** Something waiting for a user's next connect: a message, or the recall of one. */
    private static class Delivery {
        final Message message;
        final RecallNotificationMessage recall;

        Delivery(Message message, RecallNotificationMessage recall) {
            this.message = message;
            this.recall = recall;
        }
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Object lock = new Object();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final Map<String, List<Message>> messages = new HashMap<>();
    private static final Map<String, Map<String, Entry>> conversations = new HashMap<>();
    private static final Map<String, List<Delivery>> waiting = new HashMap<>();
    private static final Map<String, Set<String>> chatRooms = new HashMap<>();
    private static final Map<String, List<Message>> chatRoomLogs = new HashMap<>();
    private static OnReceiveMessageListener receiveListener;
    private static OnRecallMessageListener recallListener;
    private static ConnectionStatusListener statusListener;
    private static String currentUserId;
    /** Whether the device reaches the cloud now; currentUserId stays the device's user while it doesn't. */
    private static boolean connected;
    /** Whether the device has a network, as its connectivity broadcasts last told. */
    private static volatile boolean networkUp = true;
    private static int lastMessageId;

    public static void init(Context context) {
        listenToNetwork(context.getApplicationContext());
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessage.class, ImageMessage.class,
                VoiceMessage.class, FileMessage.class, RecallNotificationMessage.class)) {
            types.put(type.getAnnotation(MessageTag.class).value(), type);
        }
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        synchronized (lock) {
            types.put(tag.value(), type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /**
     * Connects as the user the backend issued this token to, in place of any user connected
     * before, then hands that user what waited for them.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!networkUp) {
                    callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                    return;
                }
                String userId = BackendServer.userForImToken(token);
                List<Delivery> deliveries;
                synchronized (lock) {
                    currentUserId = userId;
                    connected = userId != null;
                    deliveries = userId == null ? null : waiting.remove(userId);
                }
                if (userId == null) {
                    callback.onTokenIncorrect();
                    return;
                }
                if (statusListener != null) {
                    statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onSuccess(userId);
                for (int i = 0; deliveries != null && i < deliveries.size(); i++) {
                    deliver(deliveries.get(i), deliveries.size() - 1 - i);
                }
                RongCallClient.onConnected();
            }
        });
        return instance;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    // ---- sending

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        // Every callback of a send runs here, on the caller's thread, before sendMessage returns,
        // whereas the SDK answers later, once its server has replied. So onAttached and onSuccess
        // can come before the code that follows the call has run.
        ErrorCode error = attach(message);
        if (error == null && callback != null) {
            callback.onAttached(message);
        }
        error = error != null ? error : reachable() ? transmit(message) : ErrorCode.RC_NET_UNAVAILABLE;
        finish(message, error, callback);
    }

    /**
     * The image is "uploaded" by giving the message its local file as the remote URI, which the
     * receiver in this process can read.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        ImageMessage image = (ImageMessage) message.getContent();
        ErrorCode error = attach(message);
        if (error == null) {
            callback.onAttached(message);
            image.setMediaUrl(image.getLocalUri());
            // Progress is reported once, at 100, with no upload, whereas the SDK reports steps
            // while the file goes to its server.
            callback.onProgress(message, 100);
            error = reachable() ? transmit(message) : ErrorCode.RC_NET_UNAVAILABLE;
        }
        finish(message, error, null);
        if (error == null) {
            callback.onSuccess(message);
        } else {
            callback.onError(message, error);
        }
    }

    /**
     * The IM server's send that the app's server uses (its official account sends its cards so):
     * a message from an account to a user in a conversation of this type, stored for that user and
     * handed over now when they are connected here, else at their next connect. Only tests call it
     * in this process: no operator console runs here.
     */
    public static void sendFromServer(String fromUserId, String toUserId, Conversation.ConversationType type, MessageContent content) {
        Message message = Message.obtain(toUserId, type, content);
        message.setSenderUserId(fromUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(tagOf(content));
        message.setUId(UUID.randomUUID().toString());
        transmit(message);
    }

    /** Stores the message on the sender's device, or says why it can't go. */
    private static ErrorCode attach(Message message) {
        synchronized (lock) {
            String from = currentUserId;
            message.setSenderUserId(from);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            message.setObjectName(tagOf(message.getContent()));
            message.setUId(UUID.randomUUID().toString());
            message.setSentStatus(Message.SentStatus.SENDING);
            if (from == null) {
                return ErrorCode.RC_NET_CHANNEL_INVALID;
            }
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                Set<String> members = chatRooms.get(message.getTargetId());
                return members != null && members.contains(from) ? null : ErrorCode.NOT_IN_CHATROOM;
            }
            store(from, message);
            return null;
        }
    }

    /**
     * Follows the device's network through its connectivity broadcasts, as the SDK does: a lost network drops the
     * connection and tells the status listener.
     */
    private static void listenToNetwork(Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkUp = hasNetwork(manager);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean lost;
                synchronized (lock) {
                    networkUp = hasNetwork(manager);
                    lost = connected && !networkUp;
                    // When the network comes back, nothing reconnects here. connected stays false,
                    // so reachable() fails and every send gets RC_NET_UNAVAILABLE until the app
                    // calls connect again, whereas the SDK reconnects by itself.
                    connected = connected && networkUp;
                }
                if (lost && statusListener != null) {
                    statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private static boolean hasNetwork(ConnectivityManager manager) {
        NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        return manager == null || active != null && active.isConnected();
    }

    /** Whether a send reaches the cloud: while connected with the device's network. */
    private static boolean reachable() {
        synchronized (lock) {
            return connected && networkUp;
        }
    }

    /** Hands a copy, rebuilt from the encoded bytes, to each receiver; a receiver who blocked the sender refuses it. */
    private static ErrorCode transmit(Message message) {
        if (message.getConversationType() != Conversation.ConversationType.CHATROOM
                && BackendServer.blocks(message.getTargetId(), message.getSenderUserId())) {
            return ErrorCode.REJECTED_BY_BLACKLIST;
        }
        List<Delivery> now = new ArrayList<>();
        synchronized (lock) {
            String from = message.getSenderUserId();
            String to = message.getTargetId();
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                // The other members are on other devices: they get the room's last messages
                // when they join.
                log(chatRoomLogs, to).add(message);
            } else {
                Message received = copy(message, from);
                if (received != null) {
                    store(to, received);
                    if (to.equals(currentUserId) && connected) {
                        now.add(new Delivery(received, null));
                    } else {
                        log(waiting, to).add(new Delivery(received, null));
                    }
                }
            }
        }
        for (Delivery delivery : now) {
            deliver(delivery, 0);
        }
        return null;
    }

    private static void finish(Message message, ErrorCode error, IRongCallback.ISendMessageCallback callback) {
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess(message);
        } else {
            callback.onError(message, error);
        }
    }

    /** The receiver's copy of a message, or null when its type is not registered. */
    private static Message copy(Message sent, String targetId) {
        Class<? extends MessageContent> type = types.get(sent.getObjectName());
        if (type == null) {
            return null;
        }
        Message received = Message.obtain(targetId, sent.getConversationType(), null);
        try {
            received.setContent(type.getConstructor(byte[].class).newInstance((Object) sent.getContent().encode()));
        } catch (Exception e) {
            throw new IllegalStateException(sent.getObjectName() + " can't be decoded", e);
        }
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSenderUserId(sent.getSenderUserId());
        received.setSentTime(sent.getSentTime());
        received.setReceivedTime(System.currentTimeMillis());
        received.setObjectName(sent.getObjectName());
        received.setSentStatus(Message.SentStatus.SENT);
        received.setUId(sent.getUId());
        return received;
    }

    private static void store(String userId, Message message) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if ((tag.flag() & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        message.setMessageId(++lastMessageId);
        log(messages, userId).add(message);
        entry(userId, message.getConversationType(), message.getTargetId());
    }

    private static void deliver(final Delivery delivery, final int left) {
        post(new Runnable() {
            @Override
            public void run() {
                if (delivery.recall != null && recallListener != null) {
                    recallListener.onMessageRecalled(delivery.message, delivery.recall);
                } else if (delivery.recall == null && receiveListener != null) {
                    receiveListener.onReceived(delivery.message, left);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (lock) {
            if (currentUserId != null) {
                message.setSenderUserId(currentUserId);
                message.setSentTime(System.currentTimeMillis());
                message.setObjectName(tagOf(content));
                message.setSentStatus(sentStatus);
                store(currentUserId, message);
            }
        }
        result(callback, message.getMessageId() == 0 ? null : message);
    }

    /**
     * Puts a recall notice in place of the message on every device that holds it, and tells the
     * other side's recall listener.
     */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage recall;
        List<Delivery> now = new ArrayList<>();
        synchronized (lock) {
            if (currentUserId == null || !currentUserId.equals(message.getSenderUserId()) || message.getUId() == null) {
                recall = null;
            } else {
                recall = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(), message.getObjectName());
                for (Map.Entry<String, List<Message>> holder : messages.entrySet()) {
                    for (Message held : holder.getValue()) {
                        if (message.getUId().equals(held.getUId())) {
                            recallOne(holder.getKey(), held, recall, now);
                        }
                    }
                }
                message.setContent(recall);
                message.setObjectName(tagOf(recall));
            }
        }
        for (Delivery delivery : now) {
            deliver(delivery, 0);
        }
        if (recall == null) {
            callback.onError(ErrorCode.RC_RECALL_PARAMETER_INVALID);
        } else {
            callback.onSuccess(recall);
        }
    }

    private static void recallOne(String userId, Message held, RecallNotificationMessage recall, List<Delivery> now) {
        boolean delivered = true;
        for (Delivery delivery : log(waiting, userId)) {
            delivered &= delivery.message != held;
        }
        held.setContent(recall);
        held.setObjectName(tagOf(recall));
        if (held.getMessageDirection() == Message.MessageDirection.RECEIVE && delivered) {
            if (userId.equals(currentUserId)) {
                now.add(new Delivery(held, recall));
            } else {
                log(waiting, userId).add(new Delivery(held, recall));
            }
        }
    }

    private static String tagOf(MessageContent content) {
        return content.getClass().getAnnotation(MessageTag.class).value();
    }

    // ---- conversations and history of the connected user

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = list(types, 0);
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : b.getLatestMessageId() - a.getLatestMessageId());
        result(callback, currentUserId == null ? null : list);
    }

    /** Conversations whose latest message is older than timestamp (0: from the newest), newest first. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> list = list(types, timestamp);
        Collections.sort(list, (a, b) -> b.getLatestMessageId() - a.getLatestMessageId());
        result(callback, currentUserId == null ? null : new ArrayList<>(list.subList(0, Math.min(count, list.size()))));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation found = null;
        for (Conversation conversation : list(new Conversation.ConversationType[]{type}, 0)) {
            if (conversation.getTargetId().equals(targetId)) {
                found = conversation;
            }
        }
        if (currentUserId == null) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
        } else {
            callback.onSuccess(found);
        }
    }

    private static List<Conversation> list(Conversation.ConversationType[] types, long before) {
        List<Conversation> list = new ArrayList<>();
        synchronized (lock) {
            if (currentUserId == null) {
                return list;
            }
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Entry entry : conversations(currentUserId).values()) {
                Message latest = null;
                int unread = 0;
                for (Message message : device()) {
                    if (message.getConversationType() == entry.type && message.getTargetId().equals(entry.targetId)) {
                        latest = message;
                        unread += unread(message) ? 1 : 0;
                    }
                }
                Conversation conversation = new Conversation(entry.type, entry.targetId, entry.top, latest, unread);
                if ((wanted.isEmpty() || wanted.contains(entry.type)) && (before <= 0 || conversation.getSentTime() < before)) {
                    list.add(conversation);
                }
            }
        }
        return list;
    }

    public void clearConversations(ResultCallback callback, Conversation.ConversationType... types) {
        synchronized (lock) {
            if (currentUserId != null) {
                conversations(currentUserId).values().removeIf(entry -> types.length == 0 || Arrays.asList(types).contains(entry.type));
            }
        }
        result(callback, currentUserId == null ? null : Boolean.TRUE);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback callback) {
        synchronized (lock) {
            if (currentUserId != null) {
                conversations(currentUserId).remove(type.getValue() + ":" + targetId);
            }
        }
        result(callback, currentUserId == null ? null : Boolean.TRUE);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
                                     ResultCallback<Boolean> callback) {
        synchronized (lock) {
            if (currentUserId != null) {
                entry(currentUserId, type, targetId).top = top;
            }
        }
        result(callback, currentUserId == null ? null : Boolean.TRUE);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (lock) {
            for (Message message : mine(type, targetId)) {
                count += unread(message) ? 1 : 0;
            }
        }
        result(callback, currentUserId == null ? null : count);
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : list(types, 0)) {
            count += conversation.getUnreadMessageCount();
        }
        result(callback, currentUserId == null ? null : count);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (lock) {
            for (Message message : mine(type, targetId)) {
                message.getReceivedStatus().setRead();
            }
        }
        result(callback, currentUserId == null ? null : Boolean.TRUE);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        boolean found = false;
        synchronized (lock) {
            for (Message message : mine(null, null)) {
                if (message.getMessageId() == messageId) {
                    message.setReceivedStatus(status);
                    found = true;
                }
            }
        }
        result(callback, currentUserId == null ? null : found);
    }

    /** Up to count messages older than oldestMessageId (-1 or 0: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        synchronized (lock) {
            for (Message message : mine(type, targetId)) {
                if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) {
                    found.add(0, message);
                }
            }
        }
        result(callback, currentUserId == null ? null : new ArrayList<>(found.subList(0, Math.min(count, found.size()))));
    }

    /** Up to count text messages holding the keyword, sent before beginTime (0: from the newest), newest first. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        synchronized (lock) {
            for (Message message : mine(type, targetId)) {
                // Only TextMessage bodies are matched here, by a case-sensitive substring, whereas
                // the SDK also finds other types through their searchable words, such as a file's
                // name.
                if (message.getContent() instanceof TextMessage && ((TextMessage) message.getContent()).getContent().contains(keyword)
                        && (beginTime <= 0 || message.getSentTime() < beginTime)) {
                    found.add(0, message);
                }
            }
        }
        result(callback, currentUserId == null ? null : new ArrayList<>(found.subList(0, Math.min(count, found.size()))));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (lock) {
            device().removeAll(mine(type, targetId));
        }
        result(callback, currentUserId == null ? null : Boolean.TRUE);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (lock) {
            for (int messageId : messageIds) {
                device().removeIf(message -> message.getMessageId() == messageId);
            }
        }
        result(callback, currentUserId == null ? null : Boolean.TRUE);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        deleteMessages(type, targetId, callback);
    }

    /** The connected user's messages of one conversation, or all of them for a null type. */
    private static List<Message> mine(Conversation.ConversationType type, String targetId) {
        List<Message> found = new ArrayList<>();
        for (Message message : device()) {
            if (type == null || (message.getConversationType() == type && message.getTargetId().equals(targetId))) {
                found.add(message);
            }
        }
        return found;
    }

    /** The connected user's messages; none while not connected. */
    private static List<Message> device() {
        return currentUserId == null ? new ArrayList<Message>() : log(messages, currentUserId);
    }

    private static boolean unread(Message message) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        // ISCOUNTED is ISPERSISTED plus the counted bit.
        return message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()
                && (tag.flag() & (MessageTag.ISCOUNTED ^ MessageTag.ISPERSISTED)) != 0;
    }

    // ---- chat rooms

    /**
     * Joins the room and hands over its last messages: none for -1, 10 for 0, at most 50.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        List<Message> last = new ArrayList<>();
        synchronized (lock) {
            if (currentUserId != null) {
                set(chatRooms, roomId).add(currentUserId);
                List<Message> log = log(chatRoomLogs, roomId);
                int count = defMessageCount < 0 ? 0 : defMessageCount == 0 ? 10 : Math.min(defMessageCount, 50);
                for (Message message : log.subList(Math.max(0, log.size() - count), log.size())) {
                    Message copy = copy(message, roomId);
                    if (copy != null) {
                        last.add(copy);
                    }
                }
            }
        }
        for (int i = 0; i < last.size(); i++) {
            deliver(new Delivery(last.get(i), null), last.size() - 1 - i);
        }
        operation(callback);
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        synchronized (lock) {
            set(chatRooms, roomId).remove(currentUserId);
        }
        operation(callback);
    }

    /** The app's server keeps who blocks whom, and a send asks it (transmit); nothing is kept here. */
    public void removeFromBlacklist(String userId, OperationCallback callback) {
        operation(callback);
    }

    // ---- helpers

    private static void operation(OperationCallback callback) {
        if (callback == null) {
            return;
        }
        if (currentUserId == null) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
        } else {
            callback.onSuccess();
        }
    }

    /** Answers the callback: a null value means the client is not connected. */
    @SuppressWarnings("unchecked")
    private static void result(ResultCallback callback, Object value) {
        // Query answers, like send answers, come here before the calling method returns and on the
        // caller's thread, whereas the SDK delivers them later.
        if (callback == null) {
            return;
        }
        if (value == null) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
        } else {
            callback.onSuccess(value);
        }
    }

    private static Map<String, Entry> conversations(String userId) {
        Map<String, Entry> entries = conversations.get(userId);
        if (entries == null) {
            entries = new LinkedHashMap<>();
            conversations.put(userId, entries);
        }
        return entries;
    }

    private static Entry entry(String userId, Conversation.ConversationType type, String targetId) {
        String key = type.getValue() + ":" + targetId;
        Entry entry = conversations(userId).get(key);
        if (entry == null) {
            entry = new Entry(type, targetId);
            conversations(userId).put(key, entry);
        }
        return entry;
    }

    private static <T> List<T> log(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new HashSet<>();
            map.put(key, set);
        }
        return set;
    }
}
