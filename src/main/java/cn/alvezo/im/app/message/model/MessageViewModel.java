package cn.alvezo.im.app.message.model;

import android.net.Uri;

import cn.alvezo.im.app.message.model.bean.ConversationBean;
import cn.alvezo.im.app.message.model.bean.PushInfoBean;
import cn.alvezo.im.app.message.model.bean.TalkListBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageItemBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageListBean;
import cn.alvezo.im.rongim.CallMessage;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.UserRepository;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.rim.GiftMessage;
import cn.alvezo.library.resource.rim.OfficialMessage;
import cn.alvezo.library.resource.rim.RevokeMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class MessageViewModel extends BasicViewModel {
    private UserRepository repository;
    private SchedulerProvider schedulers;
    private ModelLiveData<BasicBean> unreadCount = new ModelLiveData<>();
    /**
     * userList is fed by three loaders and friends by two. Each group shares one LiveData, so
     * whichever request finishes last is what observers see.
     */
    private ModelLiveData<UserListBean> userList = new ModelLiveData<>();
    private ModelLiveData<UserInfoBean> userInfo = new ModelLiveData<>();
    private ModelLiveData<UserInfoBean> friendInfo = new ModelLiveData<>();
    private ModelLiveData<UserListBean> friends = new ModelLiveData<>();
    private ModelLiveData<BasicBean> followResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> unfollowResult = new ModelLiveData<>();
    private ModelLiveData<TalkListBean> talkList = new ModelLiveData<>();
    private ModelLiveData<TalkMessageListBean> talkMessages = new ModelLiveData<>();
    private ModelLiveData<TalkMessageItemBean> talkMessageItem = new ModelLiveData<>();
    private ModelLiveData<BasicBean> recallResult = new ModelLiveData<>();
    private ModelLiveData<PushInfoBean> pushInfo = new ModelLiveData<>();
    /**
     * enterChat and enterFriend both publish their result here.
     */
    private ModelLiveData<BasicBean> enterResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> questResult = new ModelLiveData<>();
    private ModelLiveData<BasicBean> replyResult = new ModelLiveData<>();


    /**
     * Must be called before any loader or send method, since those dereference repository or
     * schedulers.
     */
    public MessageViewModel setup(UserRepository repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
        return this;
    }

    public ModelLiveData<BasicBean> getUnreadCount() {
        return unreadCount;
    }

    public ModelLiveData<UserListBean> getUserList() {
        return userList;
    }

    public ModelLiveData<UserInfoBean> getUserInfo() {
        return userInfo;
    }

    public ModelLiveData<UserInfoBean> getFriendInfo() {
        return friendInfo;
    }

    public ModelLiveData<UserListBean> getFriends() {
        return friends;
    }

    public ModelLiveData<BasicBean> getFollowResult() {
        return followResult;
    }

    public ModelLiveData<BasicBean> getUnfollowResult() {
        return unfollowResult;
    }

    public ModelLiveData<TalkListBean> getTalkList() {
        return talkList;
    }

    public ModelLiveData<TalkMessageListBean> getTalkMessages() {
        return talkMessages;
    }

    public ModelLiveData<TalkMessageItemBean> getTalkMessageItem() {
        return talkMessageItem;
    }

    public ModelLiveData<BasicBean> getRecallResult() {
        return recallResult;
    }

    public ModelLiveData<PushInfoBean> getPushInfo() {
        return pushInfo;
    }

    public ModelLiveData<BasicBean> getEnterResult() {
        return enterResult;
    }

    public ModelLiveData<BasicBean> getQuestResult() {
        return questResult;
    }
    public ModelLiveData<BasicBean> getReplyResult() {
        return replyResult;
    }

    public Disposable loadFriendList(int page) {
        return repository.getFriendList(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userList.createSubscription());
    }

    public Disposable loadFollowList(int page) {
        return repository.getFollowList(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userList.createSubscription());
    }

    public Disposable loadFollowMeList(int page) {
        return repository.getFollowMeList(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userList.createSubscription());
    }

    public Disposable loadUserInfo(final String userId) {
        return repository.getUserProfile(userId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userInfo.createSubscription());
    }

    /**
     * A room's user menu opens a private chat with a user known there by id: the profile, which
     * brings the IM account the chat needs, goes to userInfo. The avatar the room shows is not
     * needed, since the profile carries the user's own.
     */
    public Disposable openPrivateChat(final String userId, final String avatar) {
        return loadUserInfo(userId);
    }

    public Disposable loadUserInfoById(final String userId) {
        return repository.getUserInfo(userId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userInfo.createSubscription());
    }

    /**
     * Unlike the loaders, this returns the stream without subscribing, so nothing runs until the
     * caller subscribes. A failed lookup yields a bean that carries only the failed status.
     */
    public Observable<PushInfoBean> buildPushInfo(final String account, final String content) {
        return repository.getUserInfo(account)
                .map(bean -> {
                    final PushInfoBean result = new PushInfoBean();
                    if (!bean.status.isSuccess()) {
                        result.status = bean.status;
                        return result;
                    }
                    result.userId = bean.guid;
                    result.account = bean.accid;
                    result.title = bean.getDisplayName();
                    result.content = content;
                    return result;
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui());
    }

    public Disposable loadFriendInfo(final String userId) {
        return repository.getUserProfile(userId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(friendInfo.createSubscription());
    }

    public Disposable loadFriendsFromFollowList(int page) {
        return repository.getFollowList(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(friends.createSubscription());
    }

    public Disposable loadFriendsFromFollowMeList(int page) {
        return repository.getFollowMeList(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(friends.createSubscription());
    }

    /**
     * The user's guid is copied into extra, so observers of followResult receive it alongside
     * the result.
     */
    public Disposable followUser(final String guid) {
        return repository.followUser(guid)
                .map(bean -> {
                    if (bean == null) {
                        return null;
                    }
                    bean.extra = guid;
                    return bean;
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(followResult.createSubscription());
    }

    /**
     * The user's guid is copied into extra, so observers of unfollowResult receive it alongside
     * the result.
     */
    public Disposable unfollowUser(final String guid) {
        return repository.unfollowUser(guid)
                .map(bean -> {
                    if (bean == null) {
                        return null;
                    }
                    bean.extra = guid;
                    return bean;
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(unfollowResult.createSubscription());
    }

    public Disposable loadTalkList(String userId) {
        return buildTalkList(userId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(talkList.createSubscription());

    }

    /**
     * Builds the conversation list: private conversations from the IM client, each filled in with
     * profile and unread data, then the official message entry and the topic entry put in front.
     * IM client errors never fail this stream; they degrade to an empty or unchanged list.
     */
    private Observable<TalkListBean> buildTalkList(String userId) {

        return Observable.<List<Conversation>>create(emitter ->
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        if (conversations == null) {
                            conversations = new ArrayList<>();
                        }
                        emitter.onNext(conversations);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A failed conversation query yields an empty list instead of an error, so
                        // the official and topic entries added further down still appear.
                        emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                    }
                }, Conversation.ConversationType.PRIVATE))
                .flatMap(new Function<List<Conversation>, ObservableSource<TalkListBean>>() {
                    @Override
                    public ObservableSource<TalkListBean> apply(List<Conversation> conversations) throws Exception {
                        // Each buildTalkItem source does its work with blocking calls on the
                        // subscribing thread, so items come out in the order the client returned
                        // them. Making those inner sources asynchronous would let flatMap
                        // interleave them.
                        return Observable.fromIterable(conversations)
                                .flatMap(new Function<Conversation, ObservableSource<ConversationBean>>() {
                                    @Override
                                    public ObservableSource<ConversationBean> apply(Conversation item) throws Exception {
                                        return buildTalkItem(userId, item);
                                    }
                                })
                                .toList()
                                .map(new Function<List<ConversationBean>, TalkListBean>() {
                                    @Override
                                    public TalkListBean apply(List<ConversationBean> items) throws Exception {
                                        TalkListBean bean = new TalkListBean();
                                        bean.conversations = items;
                                        return bean;
                                    }
                                })
                                .toObservable()
                                .subscribeOn(schedulers.io());
                    }
                })
                .flatMap(loadOfficialTopic())
                .flatMap(loadSystemTopic());
    }

    private Observable<ConversationBean> buildTalkItem(String userId, Conversation item) {
        return Observable.just(item)
                .flatMap(new Function<Conversation, ObservableSource<ConversationBean>>() {
                    @Override
                    public ObservableSource<ConversationBean> apply(final Conversation item) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<ConversationBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<ConversationBean> emitter) throws Exception {
                                // This runs inside a subscription on the io scheduler, which is
                                // why the blocking profile and unread lookups below are made here.
                                // Run on the main thread, they would block it.
                                final ConversationBean bean = new ConversationBean();
                                bean.targetId = item.getTargetId();
                                bean.conversationType = item.getConversationType().getValue();
                                bean.top = item.isTop();
                                try {
                                    final UserInfoBean userInfo = repository.getUserInfo(item.getTargetId()).blockingFirst();
                                    bean.userId = userInfo.guid;
                                    bean.account = userInfo.accid;
                                    bean.avatarUrl = userInfo.avatar;
                                    bean.showName = userInfo.getDisplayName();
                                    bean.vipLevel = userInfo.vipLevel;
                                } catch (Exception exp) {
                                    // the item is still listed without user details
                                }

                                // Only the listed content types set lastContent; any other type
                                // leaves it null. Non-text types show a bracketed placeholder
                                // label instead of their content.
                                MessageContent msg = item.getLatestMessage();
                                if (msg instanceof TextMessage) {
                                    bean.lastContent = ((TextMessage) msg).getContent();
                                } else if (msg instanceof ImageMessage) {
                                    bean.lastContent = "[" + "图片" + "]";
                                } else if (msg instanceof FileMessage) {
                                    bean.lastContent = "[" + "文件" + "]";
                                } else if (msg instanceof VoiceMessage) {
                                    bean.lastContent = "[" + "语音" + "]";
                                } else if (msg instanceof GiftMessage) {
                                    bean.lastContent = "[" + "礼物" + "]";
                                } else if (msg instanceof CallMessage) {
                                    bean.lastContent = "[" + "语音通话" + "]";
                                } else if (msg instanceof RecallNotificationMessage) {
                                    // The recall label depends on who recalled the message: the
                                    // current user gets the first-person text, and anyone else is
                                    // named by showName. userId must be non-null here or equals
                                    // throws.
                                    if (userId.equals(((RecallNotificationMessage) msg).getOperatorId())) {
                                        bean.lastContent = "[" + "你撤回了一条消息" + "]";
                                    } else {
                                        bean.lastContent = "[" + "\"" + bean.showName + "\"" + "撤回了一条消息" + "]";
                                    }
                                }
                                try {
                                    // Falls back to 0, so a failing unread lookup never drops the
                                    // conversation from the list.
                                    bean.unreadCount = loadConversationUnread(item).blockingFirst();
                                } catch (Exception exp) {
                                    bean.unreadCount = 0;
                                }
                                bean.lastTime = item.getSentTime();
                                emitter.onNext(bean);
                                emitter.onComplete();
                            }
                        });
                    }
                });
    }

    /**
     * Total unread count across private and system conversations, delivered as a decimal string in
     * extra; for example, 3 unread gives "3". An error reports "0" rather than failing the stream.
     */
    public Disposable loadUnreadCount() {
        return Observable.<BasicBean>create(emitter -> {
            RongIMClient.getInstance()
                    .getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                                        @Override
                                        public void onSuccess(Integer integer) {
                                            BasicBean bean = new BasicBean();
                                            bean.extra = String.valueOf(integer);
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            BasicBean bean = new BasicBean();
                                            bean.extra = String.valueOf(0);
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }
                                    },
                            Conversation.ConversationType.PRIVATE,
                            Conversation.ConversationType.SYSTEM);
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(unreadCount.createSubscription());
    }

    /**
     * Unread count of one conversation. Client errors become 0, so this source never signals an
     * error.
     */
    private Observable<Integer> loadConversationUnread(Conversation conversation) {
        return Observable.just(conversation)
                .flatMap(new Function<Conversation, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(final Conversation target) throws Exception {
                        return Observable.create(emitter -> {
                            RongIMClient.getInstance().getUnreadCount(target.getConversationType(), target.getTargetId(), new RongIMClient.ResultCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer integer) {
                                    emitter.onNext(integer);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    emitter.onNext(0);
                                    emitter.onComplete();
                                }
                            });
                        });
                    }
                })
                .subscribeOn(schedulers.io());
    }

    /**
     * Fire-and-forget: the client result is ignored, so callers get no signal of success or
     * failure.
     */
    public void clearUnread(String targetId, int conversationType) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(ConversationBean.toConversationType(conversationType), targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Always applies to a private conversation; the type of the target is not consulted.
     */
    public void setTop(String targetId, boolean top) {
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, top, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Message deletion and conversation removal are both started without waiting for each other,
     * and neither result is reported.
     */
    public void deleteConversation(String targetId, int conversationType) {

        RongIMClient.getInstance().deleteMessages(ConversationBean.toConversationType(conversationType), targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

        RongIMClient.getInstance().removeConversation(ConversationBean.toConversationType(conversationType), targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Resending removes the old local copy first and then sends a fresh message, so the item comes
     * back with a new message id. Only text, image and voice are handled. Other types return null,
     * but the deletion above has already been issued.
     */
    public Disposable resend(String userId, String targetId, TalkMessageItemBean item, boolean failed) {
        RongIMClient.getInstance().deleteMessages(new int[]{item.getMessageId()}, null);
        if (item.isText()) {
            return sendText(userId, targetId, item.getText(), failed);
        } else if (item.isImage()) {
            return sendImage(userId, targetId, item.getImageUri(), item.getImageWidth(), item.getImageHeight(), failed);
        } else if (item.isVoice()) {
            // The stored voice URI is turned back into a file path, so it has to be a file URI for
            // the path to point at the recording.
            return sendVoice(userId, targetId, new File(Uri.parse(item.getVoiceUri()).getPath()), item.getVoiceDuration(), failed);
        }
        return null;
    }

    public Disposable sendText(String userId, String targetId, String text, boolean failed) {
        return Observable.<TalkMessageItemBean>create(emitter -> {
            final TextMessage message = TextMessage.obtain(text);
            final Message msg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
            // With failed set, nothing is sent. The message is only stored locally with status
            // FAILED, so it appears as a failed outgoing message that resend can pick up later. If
            // storing fails, the stream completes without emitting an item.
            if (failed) {
                RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.FAILED, message, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        ResourceHelper.getMessageSubject().onNext(message);

                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emitter.onComplete();
                    }
                });
            } else {
                final String pushText = text;
                // onAttached emits the message as soon as it is stored locally. onSuccess or
                // onError then emits the same message again with its final status, so observers of
                // talkMessageItem see two items for one send.
                RongIMClient.getInstance().sendMessage(msg, pushText, buildUserIdExtra(userId, ""), new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Successful sends are also published on the shared message subject from
                        // ResourceHelper, the same channel recall notices use.
                        ResourceHelper.getMessageSubject().onNext(message);
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }
                });
            }
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(talkMessageItem.createSubscription());
    }

    public Disposable sendImage(String userId, String targetId, Uri uri, int width, int height, boolean failed) {
        return Observable.<TalkMessageItemBean>create(emitter -> {

            final ImageMessage message = ImageMessage.obtain(null, uri, true);

            // The image size travels in the message extra as JSON; for example, 1080 by 1920 gives
            // {"width":1080,"height":1920}. json.put can throw JSONException, and inside create
            // that reaches the subscriber as a stream error.
            JSONObject json = new JSONObject();
            json.put("width", width);
            json.put("height", height);
            message.setExtra(json.toString());
            final Message msg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);

            if (failed) {
                RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.FAILED, message, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        ResourceHelper.getMessageSubject().onNext(message);
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emitter.onComplete();
                    }
                });
            } else {
                // Push text for an image is a fixed placeholder label; a text message uses its own
                // content as push text instead.
                final String pushText = "[" + "图片" + "]";
                RongIMClient.getInstance().sendImageMessage(msg, pushText, buildUserIdExtra(userId, ""), new RongIMClient.SendImageMessageCallback() {

                    @Override
                    public void onAttached(Message message) {
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(Message message) {
                        ResourceHelper.getMessageSubject().onNext(message);
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onProgress(Message message, int i) {
                    }
                });
            }
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(talkMessageItem.createSubscription());
    }
    public Disposable sendVoice(String userId, String targetId, File file, long duration, boolean failed) {
        return Observable.<TalkMessageItemBean>create(emitter -> {
            // The duration is narrowed to int, so values above Integer.MAX_VALUE would wrap.
            final VoiceMessage message = VoiceMessage.obtain(Uri.fromFile(file), (int) duration);
            final Message msg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
            if (failed) {
                RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.FAILED, message, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        ResourceHelper.getMessageSubject().onNext(message);
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emitter.onComplete();
                    }
                });
            } else {
                final String pushText = "[" + "语音" + "]";
                RongIMClient.getInstance().sendMessage(msg, pushText, buildUserIdExtra(userId, ""), new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                    }

                    @Override
                    public void onSuccess(Message message) {
                        ResourceHelper.getMessageSubject().onNext(message);
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        emitter.onNext(TalkMessageItemBean.fromMessage(message));
                        emitter.onComplete();
                    }

                    @Override
                    public void onCanceled(Message message) {
                    }

                    @Override
                    public void onProgress(Message message, int i) {
                    }
                });
            }

        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(talkMessageItem.createSubscription());
    }

    /**
     * Gifts have no failed-insert path; they are always sent. As with text, onAttached and the
     * final callback each emit an item.
     */
    public Disposable sendGift(String userId, String targetId, RoomGiftItemBean gift) {
        return Observable.<TalkMessageItemBean>create(emitter -> {
            final GiftMessage message = new GiftMessage();
            message.setGiftId(gift.giftId);
            message.setGiftName(gift.name);
            message.setGiftPictureUrl(gift.picUrl);
            message.setGiftAnimationUrl(gift.effectUrl);
            message.setGiftValueAmount(gift.cachePath);
            message.setGiftValueCoinName(gift.cacheKey);
            // The send time is taken from the device clock in milliseconds.
            message.setGiftSendTime(System.currentTimeMillis());
            final Message msg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);

            final String pushText = "[" + "送给你一份礼物" + "]";
            RongIMClient.getInstance().sendMessage(msg, pushText, buildUserIdExtra(userId, ""), new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    emitter.onNext(TalkMessageItemBean.fromMessage(message));
                }

                @Override
                public void onSuccess(Message message) {
                    ResourceHelper.getMessageSubject().onNext(message);
                    emitter.onNext(TalkMessageItemBean.fromMessage(message));
                    emitter.onComplete();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    emitter.onNext(TalkMessageItemBean.fromMessage(message));
                    emitter.onComplete();
                }

                @Override
                public void onCanceled(Message message) {
                }

                @Override
                public void onProgress(Message message, int i) {
                }
            });

        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(talkMessageItem.createSubscription());
    }

    /**
     * Builds the extra attached to every outgoing message; for example, userId "42" gives
     * {"userId":"42"}. A null userId leaves the object empty, giving {}.
     */
    private String buildUserIdExtra(String userId, String extra) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
        } catch (Exception exp) {
            // the extra stays empty
        }
        return object.toString();
    }

    /**
     * Loads one page of up to 20 messages before oldestMessageId and publishes them oldest first.
     * Unlike the conversation list, client errors here reach talkMessages as a stream error.
     */
    public Disposable loadHistory(String targetId, Conversation.ConversationType conversationType, int oldestMessageId) {
        return Observable.<List<Message>>create(emitter -> {
            RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, 20, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    emitter.onNext(messages);
                    emitter.onComplete();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    emitter.onError(new Exception(errorCode.getMessage()));
                    emitter.onComplete();
                }
            });
        })
                .flatMap(new Function<List<Message>, ObservableSource<TalkMessageListBean>>() {
                    @Override
                    public ObservableSource<TalkMessageListBean> apply(List<Message> messages) throws Exception {
                        return Observable.fromIterable(messages)
                                .map(new Function<Message, TalkMessageItemBean>() {
                                    @Override
                                    public TalkMessageItemBean apply(Message message) throws Exception {
                                        return TalkMessageItemBean.fromMessage(message);
                                    }
                                })
                                .toList()
                                .map(new Function<List<TalkMessageItemBean>, TalkMessageListBean>() {
                                    @Override
                                    public TalkMessageListBean apply(List<TalkMessageItemBean> items) throws Exception {
                                        TalkMessageListBean bean = new TalkMessageListBean();
                                        bean.messages = items;
                                        // Sorts ascending by sent time, so the page reads oldest
                                        // to newest whatever order the client returned.
                                        Collections.sort(bean.messages, new Comparator() {
                                            @Override
                                            public int compare(Object o, Object t1) {
                                                return compareByTime((TalkMessageItemBean) o, (TalkMessageItemBean) t1);
                                            }

                                            public int compareByTime(TalkMessageItemBean lhs, TalkMessageItemBean rhs) {
                                                return Long.compare(lhs.getSentTime(), rhs.getSentTime());
                                            }
                                        });
                                        return bean;
                                    }
                                })
                                .toObservable()
                                .subscribeOn(schedulers.io());
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(talkMessages.createSubscription());

    }
    /**
     * Keyword search within one conversation, returning up to 20 results. It publishes through the
     * same talkMessages as loadHistory, so whichever of the two finishes last is the value
     * observers hold.
     */
    public Disposable searchHistory(String targetId, Conversation.ConversationType conversationType, String keyWords) {
        return Observable.<List<Message>>create(emitter -> {
            RongIMClient.getInstance().searchMessages(conversationType, targetId, keyWords,20,0L, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    emitter.onNext(messages);
                    emitter.onComplete();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    emitter.onError(new Exception(errorCode.getMessage()));
                    emitter.onComplete();
                }
            });
        })
                .flatMap(new Function<List<Message>, ObservableSource<TalkMessageListBean>>() {
                    @Override
                    public ObservableSource<TalkMessageListBean> apply(List<Message> messages) throws Exception {
                        return Observable.fromIterable(messages)
                                .map(new Function<Message, TalkMessageItemBean>() {
                                    @Override
                                    public TalkMessageItemBean apply(Message message) throws Exception {
                                        return TalkMessageItemBean.fromMessage(message);
                                    }
                                })
                                .toList()
                                .map(new Function<List<TalkMessageItemBean>, TalkMessageListBean>() {
                                    @Override
                                    public TalkMessageListBean apply(List<TalkMessageItemBean> items) throws Exception {
                                        TalkMessageListBean bean = new TalkMessageListBean();
                                        bean.messages = items;
                                        // Same oldest-first ordering as loadHistory, so search
                                        // results and history pages read the same way.
                                        Collections.sort(bean.messages, new Comparator() {
                                            @Override
                                            public int compare(Object o, Object t1) {
                                                return compareByTime((TalkMessageItemBean) o, (TalkMessageItemBean) t1);
                                            }

                                            public int compareByTime(TalkMessageItemBean lhs, TalkMessageItemBean rhs) {
                                                return Long.compare(lhs.getSentTime(), rhs.getSentTime());
                                            }
                                        });
                                        return bean;
                                    }
                                })
                                .toObservable()
                                .subscribeOn(schedulers.io());
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(talkMessages.createSubscription());

    }

    // Puts the official topic entry at the top of the conversation list.
    private Function<TalkListBean, ObservableSource<TalkListBean>> loadSystemTopic() {
        // The entry is a fixed pseudo-conversation with targetId "SYSTEM", pinned and muted, and
        // its icon is a local drawable resource URI. Its preview text and time come from the first
        // dynamic topic. If that lookup fails or returns no items, both stay unset and the entry
        // still appears.
        return new Function<TalkListBean, ObservableSource<TalkListBean>>() {
            @Override
            public ObservableSource<TalkListBean> apply(final TalkListBean listBean) throws Exception {
                return Observable.create(new ObservableOnSubscribe<TalkListBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<TalkListBean> emitter) throws Exception {
                        final ConversationBean bean = new ConversationBean();

                        bean.targetId = "SYSTEM";
                        bean.avatarUrl = "res:///" + R.drawable.message_img_offcial_topic;
                        bean.showName = "官方话题";
                        bean.conversationType = Conversation.ConversationType.SYSTEM.getValue();
                        bean.top = true;
                        bean.muted = true;
                        DynamicTopicListBean topicList = null;
                        try {
                            topicList = repository.getDynamicTopics().blockingFirst();
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        if (topicList != null && topicList.items != null && !topicList.items.isEmpty()) {
                            bean.lastContent = topicList.items.get(0).title;
                            // The long literal makes this a long multiplication. For example,
                            // 1,700,000,000 × 1000 = 1,700,000,000,000 fits in a long, whereas int
                            // arithmetic would overflow.
                            bean.lastTime = topicList.items.get(0).updateTime * 1000L;
                        }

                        // The entry is inserted before the unread lookup, so it is in the list
                        // even when that lookup fails; both callbacks emit the list.
                        listBean.conversations.add(0, bean);
                        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, bean.targetId, new RongIMClient.ResultCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer integer) {
                                bean.unreadCount = integer;
                                emitter.onNext(listBean);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                // On failure, unreadCount keeps its default value.
                                emitter.onNext(listBean);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                        .subscribeOn(Schedulers.io());
            }
        };
    }

    // Puts the latest official message conversation at the top of the list, if there is one.
    private Function<TalkListBean, ObservableSource<TalkListBean>> loadOfficialTopic() {
        // An entry is added only for a SYSTEM conversation with target "METOO" whose latest
        // message is an OfficialMessage. In every other case, including client errors, the list
        // passes through unchanged, so this step never fails the stream.
        return new Function<TalkListBean, ObservableSource<TalkListBean>>() {
            @Override
            public ObservableSource<TalkListBean> apply(final TalkListBean listBean) throws Exception {
                return Observable.create(new ObservableOnSubscribe<TalkListBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<TalkListBean> emitter) throws Exception {
                        RongIMClient.getInstance().getConversation(Conversation.ConversationType.SYSTEM, "METOO", new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation conversation) {
                                if (conversation != null && conversation.getLatestMessage() != null && conversation.getLatestMessage() instanceof OfficialMessage) {
                                    OfficialMessage msg = (OfficialMessage) conversation.getLatestMessage();
                                    final ConversationBean bean = new ConversationBean();
                                    bean.top = true;
                                    bean.muted = true;
                                    bean.targetId = conversation.getTargetId();
                                    bean.conversationType = conversation.getConversationType().getValue();
                                    bean.account = conversation.getTargetId();
                                    bean.showName = msg.getNickName();
                                    bean.avatarUrl = msg.getAvatarUrl();
                                    bean.lastContent = msg.getTitle();
                                    bean.lastTime = conversation.getSentTime();
                                    bean.unreadCount = conversation.getUnreadMessageCount();
                                    // Goes to index 0 for now. loadSystemTopic runs afterwards and
                                    // also inserts at 0, which pushes this entry to second place.
                                    listBean.conversations.add(0, bean);
                                }

                                emitter.onNext(listBean);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                emitter.onNext(listBean);
                                emitter.onComplete();
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * Updates the local received status only; the result is ignored.
     */
    public void setReceivedStatus(int messageId, Message.ReceivedStatus status) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, status, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Deletes one local message by id; the result is ignored.
     */
    public void deleteMessage( int messageId) {
        RongIMClient.getInstance().deleteMessages(new int[]{messageId}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Recalls a sent message. On success, a RevokeMessage carrying the recalled message id is
     * published on the shared message subject. On failure, recallResult receives code 2001
     * together with the client's error message.
     */
    public void recallMessage(final Message recalledMessage) {
        Observable.<BasicBean>create(emitter -> {
            RongIMClient.getInstance().recallMessage(recalledMessage, "", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                @Override
                public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                    final RevokeMessage revokeMessage = new RevokeMessage();
                    revokeMessage.setOperatorId(recalledMessage.getSenderUserId());
                    revokeMessage.setRevokeMessageId(recalledMessage.getMessageId());
                    revokeMessage.setRevokeTime(recallNotificationMessage.getRecallTime());
                    // The revoke notice is wrapped in a new Message for the same conversation.
                    // Here it is only published on the subject, not stored or sent through the
                    // client.
                    ResourceHelper.getMessageSubject().onNext(Message.obtain(recalledMessage.getTargetId(), recalledMessage.getConversationType(), revokeMessage));
                    emitter.onNext(new BasicBean());
                    emitter.onComplete();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    BasicBean bean = new BasicBean();
                    bean.status.code = 2001;
                    bean.status.message = errorCode.getMessage();
                    emitter.onNext(bean);
                    emitter.onComplete();
                }
            });
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(recallResult.createSubscription());
    }

    public void enterChat() {
        repository.enterChat()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(enterResult.createSubscription());
    }

    public void enterFriend() {
        repository.enterFriend()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(enterResult.createSubscription());
    }

    public Disposable updateQuestProcess() {
        return repository.updateQuestProcess(8)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(questResult.createSubscription());
    }

    public Disposable replyToOfficialMessage(String operationType, String operationParam,String operationOptionId) {
        return repository.replyToOfficialMessage(operationType, operationParam,operationOptionId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(replyResult.createSubscription());
    }
}
