/*
 * Wraps the HTTP user-discovery service and the Rong IM client behind RxJava Observables for chat
 * and discovery screens. Server user lists get each user's alias filled in from RelationshipStore
 * before subscribers see them. Each IM callback is bridged into an Observable.create emitter. The
 * emitter sends one value and completes, or fails with the error code as the exception message.
 * Conversation lists from the IM client pass through attachMatchInfo, which asks the server for
 * the conversation partners' rows and merges each partner's latest message and unread count into
 * them. One instance is shared, holding the ApiClient given on the first getInstance call.
 */
package cn.alvezo.library.repository;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.UserDiscoveryService;
import cn.alvezo.library.repository.bean.EdenFollowResultBean;
import cn.alvezo.library.repository.bean.EdenMatchUserItemBean;
import cn.alvezo.library.repository.bean.EdenMatchUserListBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 源数据仓库
 */
public class ConversationRepository {

    /**
     * Single shared instance; volatile so a thread that reads it as non-null also sees its client
     * field already set.
     */
    private static volatile ConversationRepository instance;

    /**
     * Used to create the service proxies for every HTTP method here; set only by the constructor.
     */
    private ApiClient client;

    /**
     * Double-checked lazy creation: the second null check inside the lock stops two racing first
     * callers from building two instances. The client argument matters only on the first call;
     * later calls return the existing instance and ignore it.
     */
    public static ConversationRepository getInstance(ApiClient client) {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new ConversationRepository(client);
                }
            }
        }
        return instance;
    }

    private ConversationRepository(ApiClient client) {
        this.client = client;
    }

    /**
     * 获取推荐用户列表（经纬度）
     */
    public Observable<UserListBean> getNearbyUsers(int pageNumber, String longitude, String latitude) {
        // Fetches one page of recommended users for the given coordinates. When the response
        // status is a success, it sets each user's aliasName from RelationshipStore by guid. The
        // same bean is returned in both branches, so a failed or null response reaches the
        // subscriber unchanged. The success branch expects users to be non-null.
        return client
            .create(UserDiscoveryService.class)
            .getRecommendedUsers(pageNumber, longitude, latitude)
            .map(new Function<UserListBean, UserListBean>() {
                @Override
                public UserListBean apply(UserListBean userListBean) throws Exception {
                    if (userListBean != null && userListBean.status.isSuccess()) {
                        for (UserInfoBean userInfoBean : userListBean.users) {
                            userInfoBean.aliasName = RelationshipStore.queryAlias(userInfoBean.guid);
                        }
                        return userListBean;
                    }
                    return userListBean;
                }
            });
    }

    /**
     * 获取推荐用户列表（乐园）(热点推荐)
     */
    public Observable<UserListBean> getRecommendedUsers() {
        // Same alias filling as getNearbyUsers, applied to the hot-user list, which takes no
        // paging or location arguments.
        return client.create(UserDiscoveryService.class).getHotUsers().map(new Function<UserListBean, UserListBean>() {
            @Override
            public UserListBean apply(UserListBean userListBean) throws Exception {
                if (userListBean != null && userListBean.status.isSuccess()) {
                    for (UserInfoBean userInfoBean : userListBean.users) {
                        userInfoBean.aliasName = RelationshipStore.queryAlias(userInfoBean.guid);
                    }
                    return userListBean;
                }
                return userListBean;
            }
        });
    }

    /**
     * 根据关键字搜索用户
     */
    public Observable<UserListBean> searchUsers(String keyword, int pageNumber) {
        // Searches by keyword and page, then fills aliases as the other list methods do; the loop
        // edits the user beans in place rather than building new ones.
        return client.create(UserDiscoveryService.class).searchUser(keyword, pageNumber).map(new Function<UserListBean, UserListBean>() {
            @Override
            public UserListBean apply(UserListBean userListBean) throws Exception {
                if (userListBean != null && userListBean.status.isSuccess()) {
                    for (UserInfoBean userInfoBean : userListBean.users) {
                        userInfoBean.aliasName = RelationshipStore.queryAlias(userInfoBean.guid);
                    }
                    return userListBean;
                }
                return userListBean;
            }
        });
    }

    /**
     * 获取未读的系统通知消息数量
     */
    public Observable<BasicBean> getUnreadSystemCount() {
        // Emits one BasicBean whose extra holds the non-system unread count as a decimal string.
        // The unread count of the system conversation with the fixed target id is subtracted from
        // the total across all conversations.
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                RongIMClient.getInstance().getUnreadCount(
                        Conversation.ConversationType.SYSTEM, "XC:SYSTEM", new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(final Object systemUnreadCount) {
                                // The calls are nested so that systemUnreadCount is known when the total
                                // arrives. An error from either call ends the stream.
                                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object totalUnreadCount) {
                                        BasicBean basicBean = new BasicBean();
                                        // Both results arrive as Object and are cast to Integer,
                                        // so the client must report them as Integer. Example: a
                                        // total of 12 and a system count of 5 give extra "7".
                                        basicBean.extra = String.valueOf((Integer)totalUnreadCount - (Integer)systemUnreadCount);

                                        // emit
                                        emitter.onNext(basicBean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        emitter.onError(new Exception(String.valueOf(errorCode)));
                                    }
                                });
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                emitter.onError(new Exception(String.valueOf(errorCode)));
                            }
                        }
                );
            }
        });
    }


    /**
     * 获取消息会话列表（分页）
     */
    public Observable<EdenMatchUserListBean> getConversationListPage(final long systemTime) {
        // Loads one page of up to 20 private conversations, passing systemTime as the client's
        // paging timestamp, and hands the list to attachMatchInfo for merging with server data.
        Observable<List<Conversation>> source = Observable.create(new ObservableOnSubscribe<List<Conversation>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Conversation>> emitter) throws Exception {

                RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(final Object page) {
                        // A null page becomes an empty list, which attachMatchInfo answers with an
                        // empty bean and no server request.
                        List<Conversation> conversations = page == null ? new ArrayList<Conversation>() : (List<Conversation>) page;

                        // emit
                        emitter.onNext(conversations);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emitter.onError(new Exception(String.valueOf(errorCode)));
                    }
                }, systemTime, 20, Conversation.ConversationType.PRIVATE);
            }
        });

        return attachMatchInfo(source);
    }

    /**
     * 获取单个会话
     */
    public Observable<EdenMatchUserListBean> getConversation(final String targetId) {
        // Fetches one private conversation and wraps it as a list of zero or one entries, so it
        // can share attachMatchInfo with the paged list. A missing conversation ends as an empty
        // bean.
        Observable<List<Conversation>> source = Observable.create(new ObservableOnSubscribe<List<Conversation>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Conversation>> emitter) throws Exception {
                RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        List<Conversation> conversations = new ArrayList<Conversation>();
                        if (conversation != null) {
                            conversations.add(conversation);
                        }
                        // emit
                        emitter.onNext(conversations);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emitter.onError(new Exception(String.valueOf(errorCode)));
                    }
                });
            }
        });

        return attachMatchInfo(source);
    }

    /**
     * 删除会话（targetId 为空时删除全部私聊会话）
     */
    public Observable<BasicBean> deleteConversation(final String targetId) {
        // Only a null targetId selects the clear-all branch; any other value, including an empty
        // string, removes just that private conversation. Both branches emit a BasicBean whose
        // extra is a JSON object built from targetId, then complete.
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BasicBean> emitter) throws Exception {
                if (targetId == null) {
                    // The list is read before clearing so its target ids are still known
                    // afterwards. clearConversations removes the private conversation entries, and
                    // then each fetched id has its stored messages deleted.
                    RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(final Object conversationList) {

                            RongIMClient.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                                @Override
                                public void onSuccess(Object cleared) {
                                    List<Conversation> conversations = conversationList == null ? new ArrayList<Conversation>() : (List<Conversation>) conversationList;
                                    for (Conversation conversation : conversations) {
                                        // deleteMessages is started with no callback, so the
                                        // emission below does not wait for these deletions and
                                        // does not see their failures.
                                        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), null);
                                    }
                                    // If building the JSON throws, the empty catch swallows it and
                                    // the emitter gets neither a value nor a terminal event.
                                    try {
                                        BasicBean basicBean = new BasicBean();

                                        JSONObject jsonObject = new JSONObject();
                                        // targetId is null in this branch, and org.json's put with
                                        // a null value removes the key, so extra becomes "{}".
                                        jsonObject.put("targetId", targetId);
                                        basicBean.extra = jsonObject.toString();

                                        // emit
                                        emitter.onNext(basicBean);
                                        emitter.onComplete();
                                    } catch (JSONException e) {
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    emitter.onError(new Exception(errorCode.getMessage()));
                                }
                            }, Conversation.ConversationType.PRIVATE);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            emitter.onError(new Exception(errorCode.getMessage()));
                        }
                    }, Conversation.ConversationType.PRIVATE);
                } else {
                    // Removes the single conversation first and deletes its messages only after
                    // that removal succeeds. extra then holds the id, e.g. {"targetId":"u42"} for
                    // targetId u42.
                    RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object removed) {
                            RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, null);
                            try {
                                BasicBean basicBean = new BasicBean();

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("targetId", targetId);
                                basicBean.extra = jsonObject.toString();

                                // emit
                                emitter.onNext(basicBean);
                                emitter.onComplete();
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            emitter.onError(new Exception(errorCode.getMessage()));
                        }
                    });
                }
            }
        });
    }

    /**
     * 将会话添加推荐信息
     */
    private Observable<EdenMatchUserListBean> attachMatchInfo(Observable<List<Conversation>> source) {
        // concatMap handles each emitted list in turn and keeps results in source order. Each
        // non-empty list becomes one server request whose answer is merged with that list.
        return source.concatMap(new Function<List<Conversation>, ObservableSource<EdenMatchUserListBean>>() {
            @Override
            public ObservableSource<EdenMatchUserListBean> apply(List<Conversation> conversations) throws Exception {
                // An empty list gets a bean with an empty users list and no request; no status or
                // timestamp is assigned to that bean here.
                if (conversations.isEmpty()) {
                    EdenMatchUserListBean emptyMatchUserListBean = new EdenMatchUserListBean();
                    emptyMatchUserListBean.users = new ArrayList<>();
                    return Observable.just(emptyMatchUserListBean);
                }

                // The target ids are gathered in list order and serialized by JsonHelper into the
                // single string parameter of the chart-info request.
                List<String> userIdList = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    userIdList.add(conversation.getTargetId());
                }
                String userIdArrayJson = JsonHelper.getInstance().toJson(userIdList);
                // Received time of the list's last entry; it is copied into the result's timestamp
                // only when the server call succeeds.
                final long syncTime = conversations.get(conversations.size() - 1).getReceivedTime();

                // combineLatest over two single-value sources and the request emits once for each
                // request emission, pairing it with the list and syncTime. The request subscribes
                // on the io scheduler, and results are delivered on the Android main thread.
                return Observable.combineLatest(
                    Observable.just(conversations),
                    Observable.just(syncTime),
                    client.create(UserDiscoveryService.class).getUserChartInfoList(userIdArrayJson),
                    new Function3<List<Conversation>, Long, EdenMatchUserListBean, EdenMatchUserListBean>() {
                        @Override
                        public EdenMatchUserListBean apply(List<Conversation> conversations, Long syncTime, EdenMatchUserListBean matchUserListBean) throws Exception {
                            // A null or failed response is returned as is, with no merging and no
                            // timestamp.
                            if (matchUserListBean != null && matchUserListBean.status.isSuccess()) {
                                // keep only users that still have a conversation, filled with its latest message
                                Iterator<EdenMatchUserItemBean> matchUserItemIterator = matchUserListBean.users.iterator();
                                // For each server user, the first conversation with the same
                                // target id supplies the tag (message object name), the reason
                                // (latest message text, only for a TextMessage) and the score
                                // (unread count). That conversation is then removed from the list
                                // so it cannot match another entry. Unmatched users are dropped.
                                // Example: conversations A and B with server users A, C, A keep
                                // only the first A. accountId must be non-null, since equals is
                                // called on it.
                                while (matchUserItemIterator.hasNext()) {
                                    boolean validConversationTerm = false;
                                    EdenMatchUserItemBean matchUserItem = matchUserItemIterator.next();
                                    Iterator<Conversation> conversationIterator = conversations.iterator();
                                    while (conversationIterator.hasNext()) {
                                        Conversation conversation = conversationIterator.next();
                                        if (!matchUserItem.accountId.equals(conversation.getTargetId())) {
                                            continue;
                                        }
                                        MessageContent messageContent = conversation.getLatestMessage();
                                        matchUserItem.matchTag = conversation.getObjectName();
                                        if (messageContent instanceof TextMessage) {
                                            matchUserItem.matchReason = ((TextMessage) messageContent).getContent();
                                        }
                                        matchUserItem.matchScore = conversation.getUnreadMessageCount();
                                        validConversationTerm = true;
                                        conversationIterator.remove();
                                        break;
                                    }
                                    if (!validConversationTerm) {
                                        matchUserItemIterator.remove();
                                    }
                                }
                                matchUserListBean.timestamp = syncTime;
                            }
                            return matchUserListBean;
                        }
                    }
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * 获取历史消息
     */
    public Observable<List<Message>> getHistoryMessages(final String targetId, final int oldestMessageId) {
        // Emits the fetched page of private messages and completes; an error ends the stream with
        // the error code as its message.
        return Observable.create(new ObservableOnSubscribe<List<Message>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Message>> emitter) throws Exception {
                // Up to 20 private messages are fetched for the target, with oldestMessageId passed
                // through unchanged.
                RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                        targetId, oldestMessageId, 20, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                // emit
                                emitter.onNext(messages);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                emitter.onError(new Exception(String.valueOf(e)));
                            }
                        });
                // Unread status is cleared right after the history request is issued, without
                // waiting for its result or taking a callback, so it is cleared whether or not the
                // fetch succeeds.
                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
            }
        });
    }

    /**
     * 发送消息
     */
    public Observable<Message> sendTextMessage(final String targetId, final String message) {
        // Sends a text message to one private target, together with a fixed notification text and
        // null extra data. The stream emits the Message and completes in onAttached, so
        // subscribers receive it before onSuccess. onSuccess does nothing, and onError reports the
        // error code's message.
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(final ObservableEmitter<Message> emitter) throws Exception {
                RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, TextMessage.obtain(message), "乐园收到一条新消息", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        // emit
                        emitter.onNext(message);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        emitter.onError(new Exception(errorCode.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * 关注用户（乐园）
     */
    public Observable<EdenFollowResultBean> followUser(String userId) {
        // Direct pass-through to the service's follow call; unlike UserRepository.followUser, it
        // does not touch RelationshipStore.
        return client.create(UserDiscoveryService.class).paradiseFollow(userId);
    }

    /**
     * 取消关注用户（乐园）
     */
    public Observable<EdenFollowResultBean> unfollowUser(String userId) {
        // Direct pass-through to the cancel-follow call, also without a RelationshipStore update.
        return client.create(UserDiscoveryService.class).paradiseCancelFollow(userId);
    }

}
