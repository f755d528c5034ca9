/*
 * Sets up the application process at start: routing, Umeng analytics, LeakCanary, the X5 web core
 * and sharing platforms in every process, plus, in the main process only, sensitive-word loading
 * and the RongCloud IM and call clients. Received IM messages go through one listener that
 * forwards them to RoomEventBus and ResourceHelper's message subject, while two subscriptions from
 * ResourceHelper.observeMessagesOnMain turn private and official messages into notifications. The
 * connection status listener, connectIm and reconnect share reconnectDisposable and
 * reconnectDelays, so at most one delayed reconnect is pending and each failure waits longer. An
 * incoming audio call makes accountViewModel load the caller's info, and observeCallerInfo then
 * opens the call screen, or hangs up if the load fails. Gift effects are prepared by binding
 * GiftPrepareService once, and the binding ends when the service replies on replyMessenger.
 */
package cn.alvezo.im.app.mvp;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.core.PathCollector;
import cn.alvezo.im.app.SplashActivity;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.message.model.bean.PushInfoBean;
import cn.alvezo.im.app.model.CommonViewModel;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.service.GiftPrepareService;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.im.app.widget.RIMPushMessageReceiver;
import cn.alvezo.im.rongim.CallManager;
import cn.alvezo.im.rongim.CallMessage;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.model.BasicConstants;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.SensitiveWordInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.rim.AnnouncementRoomContent;
import cn.alvezo.library.resource.rim.BlockRoomRoomContent;
import cn.alvezo.library.resource.rim.CancelRequestVoiceRoomContent;
import cn.alvezo.library.resource.rim.CleanMessageRoomContent;
import cn.alvezo.library.resource.rim.DisbandedRoomRoomContent;
import cn.alvezo.library.resource.rim.EnterRoomRoomContent;
import cn.alvezo.library.resource.rim.GiftInfoRoomContent;
import cn.alvezo.library.resource.rim.GiftMessage;
import cn.alvezo.library.resource.rim.InviteGuestVoiceRoomContent;
import cn.alvezo.library.resource.rim.InviteHostVoiceRoomContent;
import cn.alvezo.library.resource.rim.InviteVoiceIndexRoomContent;
import cn.alvezo.library.resource.rim.JoinRoomTipRoomContent;
import cn.alvezo.library.resource.rim.KickOffVoiceRoomContent;
import cn.alvezo.library.resource.rim.KickOutRoomRoomContent;
import cn.alvezo.library.resource.rim.MarqueeBrowRoomContent;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.OfficialMessage;
import cn.alvezo.library.resource.rim.PKResultRoomContent;
import cn.alvezo.library.resource.rim.PKRoomContent;
import cn.alvezo.library.resource.rim.QuitRoomRoomContent;
import cn.alvezo.library.resource.rim.ReceiveRedPacketRoomContent;
import cn.alvezo.library.resource.rim.ReportResultRoomContent;
import cn.alvezo.library.resource.rim.RequestGuestVoiceRoomContent;
import cn.alvezo.library.resource.rim.RequestHostVoiceRoomContent;
import cn.alvezo.library.resource.rim.RevokeMessage;
import cn.alvezo.library.resource.rim.RoomInfoRoomContent;
import cn.alvezo.library.resource.rim.RoomManagerRoomContent;
import cn.alvezo.library.resource.rim.SendContentRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import cn.alvezo.library.resource.rim.SendRedPacketRoomContent;
import cn.alvezo.library.resource.rim.VoiceBrowRoomContent;
import cn.alvezo.library.resource.rim.VoiceInfoRoomContent;
import cn.alvezo.library.resource.rim.WarningRoomRoomContent;
import cn.alvezo.library.resource.widget.BlockMessageContent;
import cn.alvezo.library.resource.widget.FollowMessageContent;
import cn.alvezo.library.resource.widget.SystemMessageContent;

import com.sh.sdk.shareinstall.ShareInstall;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vendor.sdk.core.VendorSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;
import io.rong.push.common.RongException;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Several overridden hooks do work their names do not suggest: initViews binds the gift service,
 * initListeners brings the app task forward and initModules installs call listeners, so read each
 * body before relying on its name.
 */
public class BasicAppImpl extends BaseApplication {
    private AccountViewModel accountViewModel;
    private MessageViewModel messageViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Stays null until initViews first binds GiftPrepareService; nothing here resets it, not even
     * the unbind in replyMessenger, so later initViews calls return early and the service is bound
     * at most once per process.
     */
    private ServiceConnection giftServiceConnection;
    /**
     * Both callbacks are empty; the binding made in onCreate with BIND_AUTO_CREATE creates
     * RoomService and keeps it running for as long as it stays bound.
     */
    private ServiceConnection roomServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Seconds to wait before each reconnect attempt, indexed by the attempt count; the last entry
     * is reused for every later attempt. Example: after a drop, eight failed attempts in a row
     * have waited 1+2+4+8+16+32+64+128 = 255 seconds in delays, and each further failure waits
     * another 128.
     */
    private int[] reconnectDelays = new int[]{1, 2, 4, 8, 16, 32, 64, 128};
    /**
     * Holds the pending delayed reconnect; reconnect disposes it before scheduling a new one and a
     * CONNECTED status disposes it, so two timers never race to connect.
     */
    private Disposable reconnectDisposable;
    @SuppressLint("HandlerLeak")
    private Messenger replyMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 ends the gift binding; any other reply is ignored and the service stays
            // bound.
            if (msg.what == 1) {
                if (giftServiceConnection != null) {
                    unbindService(giftServiceConnection);
                }
                replyMessenger = null;
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // Router has to be set up first, because every provider lookup further down, including
        // those in initIm and initSensitiveWords, goes through it.
        initRouter();
        // These Umeng calls come before the LeakCanary check, so analytics is also set up in the
        // heap-analyzer process, which returns right after.
        UMConfigure.setLogEnabled(false);
        //友盟统计初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "tencent", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setCatchUncaughtExceptions(true);

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);

        // Both view models must exist before observeCallerInfo, which observes accountViewModel, and
        // before any call listener calls updateUserInfo.
        messageViewModel = new MessageViewModel().setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());
        accountViewModel = new AccountViewModel().init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());
        observeCallerInfo();
        // The RoomService binding happens in every process except the analyzer one, because it
        // comes before the main-process check below.
        bindService(new Intent(this, RoomService.class), roomServiceConnection, Context.BIND_AUTO_CREATE);
        initX5();
        // getProcessName returns null when no running process matches, and the comparison is then
        // false, so sensitive words, install tracking and IM are set up only in the process named
        // after the package.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            initSensitiveWords();
            ShareInstall.getInstance().init(getApplicationContext());
            // RongIMClient.init has to run before initIm, which registers message types on the
            // client and connects it.
            RongIMClient.init(this);

            initIm();

            try {
                // A failed push manifest check is rethrown unchecked, which crashes the
                // application during startup.
                RongPushClient.checkManifest(this);
            } catch (RongException e) {
                throw new RuntimeException(e);
            }
        }

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://www.weibo.com");
        VendorSdk.init(this, "YOUR_APP_KEY", "tencent");
    }

    /**
     * Finds the running process whose pid equals this process's pid and returns its name; returns
     * null when the ActivityManager service is unavailable or no entry matches.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess != null && appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void initRouter() {
        // Router gathers its routes from the module names added in collect; the final false
        // argument is passed as given.
        Router.init(this, new PathCollector() {
            @Override
            public void collect(List<String> packageNames) {
                packageNames.add("app");
                packageNames.add("account");
                packageNames.add("chat");
                packageNames.add("message");
                packageNames.add("roomV2");
                packageNames.add("dynamic");
                packageNames.add("resource");
            }
        }, false);
        // Turns the shared debug flag off for the rest of the process.
        BasicConstants.debug = false;
    }

    /**
     * The custom content types are registered before connectIm so the client knows them when
     * messages arrive, then listeners, call hooks, notification pipelines and the status listener
     * are installed in that order.
     */
    private void initIm() {
        try {
            //注册自定义消息
            RongIMClient.registerMessageType(FollowMessageContent.class);
            RongIMClient.registerMessageType(SystemMessageContent.class);
            RongIMClient.registerMessageType(BlockMessageContent.class);
            RongIMClient.registerMessageType(AnnouncementRoomContent.class);
            RongIMClient.registerMessageType(JoinRoomTipRoomContent.class);
            RongIMClient.registerMessageType(RoomInfoRoomContent.class);
            RongIMClient.registerMessageType(BlockRoomRoomContent.class);
            RongIMClient.registerMessageType(WarningRoomRoomContent.class);
            RongIMClient.registerMessageType(EnterRoomRoomContent.class);
            RongIMClient.registerMessageType(QuitRoomRoomContent.class);
            RongIMClient.registerMessageType(DisbandedRoomRoomContent.class);
            RongIMClient.registerMessageType(SendContentRoomContent.class);
            RongIMClient.registerMessageType(SendGiftRoomContent.class);
            RongIMClient.registerMessageType(VoiceInfoRoomContent.class);
            RongIMClient.registerMessageType(CleanMessageRoomContent.class);
            RongIMClient.registerMessageType(RoomManagerRoomContent.class);
            RongIMClient.registerMessageType(InviteVoiceIndexRoomContent.class);
            RongIMClient.registerMessageType(RequestHostVoiceRoomContent.class);
            RongIMClient.registerMessageType(RequestGuestVoiceRoomContent.class);
            RongIMClient.registerMessageType(CancelRequestVoiceRoomContent.class);
            RongIMClient.registerMessageType(InviteHostVoiceRoomContent.class);
            RongIMClient.registerMessageType(InviteGuestVoiceRoomContent.class);
            RongIMClient.registerMessageType(KickOffVoiceRoomContent.class);
            RongIMClient.registerMessageType(KickOutRoomRoomContent.class);
            RongIMClient.registerMessageType(ReportResultRoomContent.class);
            RongIMClient.registerMessageType(VoiceBrowRoomContent.class);
            RongIMClient.registerMessageType(MarqueeBrowRoomContent.class);
            RongIMClient.registerMessageType(PKRoomContent.class);
            RongIMClient.registerMessageType(PKResultRoomContent.class);
            RongIMClient.registerMessageType(GiftInfoRoomContent.class);
            RongIMClient.registerMessageType(NoteRoomContent.class);
            RongIMClient.registerMessageType(SendRedPacketRoomContent.class);
            RongIMClient.registerMessageType(ReceiveRedPacketRoomContent.class);
            RongIMClient.registerMessageType(GiftMessage.class);
            RongIMClient.registerMessageType(CallMessage.class);
            RongIMClient.registerMessageType(OfficialMessage.class);
            RongIMClient.registerMessageType(RevokeMessage.class);
        } catch (AnnotationNotFoundException e) {
        }
        // Does nothing while no user is logged in; loginStateCallback, set at the end of this
        // method, connects after a later login.
        connectIm();
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int i) {

                // Block notices are marked read in local storage as soon as they arrive, before
                // any subscriber sees them.
                if (message.getContent() instanceof BlockMessageContent) {
                    io.rong.imlib.model.Message.ReceivedStatus receivedStatus = message.getReceivedStatus();
                    receivedStatus.setRead();
                    RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), receivedStatus, null);
                }
                if (message.getContent() instanceof OfficialMessage) {
                    System.out.println(">>>>> " + ((OfficialMessage) message.getContent()).allContent);
                }

                // Every received message, of any type, is posted first to the room bus and then to
                // ResourceHelper's message subject; the listener returns false on every path.
                RoomEventBus.postMessage(message);

                ResourceHelper.getMessageSubject().onNext(message);
                // For a block notice the saved login is rewritten: a room-ban type stores the
                // status code as the forbidden value, a forbidden type stores it as the account
                // state, and any other type still saves the login unchanged. Nothing is written
                // when no user is logged in.
                if (message.getContent() instanceof BlockMessageContent) {
                    AccountService userService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
                    if (!userService.isLoggedIn()) return false;
                    LoginBean loginBean = userService.getLoginInfo(instance);
                    BlockMessageContent blockMessageContent = (BlockMessageContent) message.getContent();
                    if (blockMessageContent.isRoomBanType()) {
                        loginBean.user.setForbidden(blockMessageContent.getStatusCode());
                    } else if (blockMessageContent.isForbiddenType()) {
                        loginBean.user.setState(blockMessageContent.getStatusCode());
                    }
                    userService.saveLoginInfo(instance, loginBean);
                }
                return false;
            }
        });
        RongIMClient.setOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(io.rong.imlib.model.Message message, RecallNotificationMessage recallNotificationMessage) {

                // A recall becomes a local RevokeMessage holding the original sender as operator,
                // the recalled message id and the recall time, wrapped in a new Message for the
                // same target and conversation type, so message-subject subscribers receive it
                // like any other message.
                RevokeMessage revokeMessage = new RevokeMessage();
                revokeMessage.setOperatorId(message.getSenderUserId());
                revokeMessage.setRevokeMessageId(message.getMessageId());
                revokeMessage.setRevokeTime(recallNotificationMessage.getRecallTime());
                ResourceHelper.getMessageSubject().onNext(io.rong.imlib.model.Message.obtain(message.getTargetId(),
                        message.getConversationType(), revokeMessage));
                return false;
            }
        });
        // initModules is also called after every successful connect, so the call listeners are
        // installed again each time.
        initModules();
        initMessageNotifications();

        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // CONNECTED cancels any pending reconnect and posts a muted RoomModeEvent with
                // index 2; statuses other than the four named here change nothing.
                if (connectionStatus == ConnectionStatus.CONNECTED) {
                    if (reconnectDisposable != null) {
                        reconnectDisposable.dispose();
                    }
                    RoomEventBus.RoomModeEvent roomModeEvent = new RoomEventBus.RoomModeEvent();
                    roomModeEvent.isMuted = true;
                    roomModeEvent.index = 2;
                    RoomEventBus.postRoomEvent(roomModeEvent);
                } else if (connectionStatus == ConnectionStatus.DISCONNECTED ||
                        connectionStatus == ConnectionStatus.SERVER_INVALID ||
                        connectionStatus == ConnectionStatus.NETWORK_UNAVAILABLE) {
                    // A drop restarts the back-off at index 0, so even after a long outage the
                    // first retry waits 1 second, not 128.
                    reconnect(0);
                    RoomEventBus.RoomModeEvent roomModeEvent = new RoomEventBus.RoomModeEvent();
                    roomModeEvent.isMuted = true;
                    roomModeEvent.index = 1;
                    RoomEventBus.postRoomEvent(roomModeEvent);
                }
            }
        });
        // A login made later connects the new user in the same way.
        loginStateCallback = new LoginStateCallback() {
            @Override
            public void onLoginChanged() {
                connectIm();
            }
        };
    }

    /**
     * Connects with the logged-in user's IM token: a success reinstalls the call listeners, an
     * error starts the back-off at 1 second, and an incorrect token is not retried.
     */
    private void connectIm() {
        AccountService userService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
        if (userService.isLoggedIn()) {
            RongIMClient.connect(userService.getLoginInfo(this).imToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    handleConnected(s);
                }

                public void handleConnected(String s) {
                    initModules();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    reconnect(0);
                }
            });
        }
    }

    // 按 reconnectDelays 中的秒数延迟后重连 IM
    private void reconnect(int index) {
        if (reconnectDisposable != null) {
            reconnectDisposable.dispose();
        }
        reconnectDisposable = Observable.just(index).delay(reconnectDelays[index], TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceHelper.AutoDisposeObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted value is the index passed to reconnect, carried through the
                        // delay so the attempt knows where it stands in the back-off.
                        retryConnect((Integer) o);
                    }

                    public void retryConnect(Integer index) {
                        AccountService userService = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
                        // If the user logged out during the wait, nothing is attempted and the
                        // back-off chain ends here.
                        if (userService.isLoggedIn()) {
                            RongIMClient.connect(userService.getLoginInfo(BaseApplication.instance).imToken, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onTokenIncorrect() {
                                }

                                @Override
                                public void onSuccess(String s) {
                                    handleConnected(s);
                                }

                                public void handleConnected(String s) {
                                    initModules();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // A failure moves to the next delay, capped at the last index,
                                    // so retries continue every 128 seconds until a connect
                                    // succeeds, the user logs out or the token is rejected.
                                    if (index + 1 >= reconnectDelays.length) {
                                        reconnect(reconnectDelays.length - 1);
                                    } else {
                                        reconnect(index + 1);
                                    }
                                }
                            });
                        }
                    }
                });

    }

    // 收到私聊消息和官方消息时弹出通知
    private void initMessageNotifications() {
        ResourceHelper.observeMessagesOnMain()
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return shouldPush((io.rong.imlib.model.Message) o);
                    }

                    public boolean shouldPush(io.rong.imlib.model.Message target) throws Exception {
                        // Only private conversations qualify; every other conversation type
                        // produces no notification.
                        if (target.getConversationType() != Conversation.ConversationType.PRIVATE) return false;
                        // Only text, image, file, voice and gift contents qualify; custom room
                        // contents and all other types are dropped.
                        if (!(target.getContent() instanceof TextMessage) &&
                                !(target.getContent() instanceof ImageMessage) &&
                                !(target.getContent() instanceof FileMessage) &&
                                !(target.getContent() instanceof VoiceMessage) &&
                                !(target.getContent() instanceof GiftMessage)) {
                            return false;
                        }
                        // A private message whose target id is the current user's own id is
                        // excluded.
                        return !target.getTargetId().equals(ResourceHelper.getCurrentUserId());
                    }
                })
                .flatMap(new Function<io.rong.imlib.model.Message, ObservableSource<PushInfoBean>>() {
                    @Override
                    public ObservableSource<PushInfoBean> apply(io.rong.imlib.model.Message message) throws Exception {
                        // Text keeps its body, each media type becomes a fixed bracketed label,
                        // and the empty default is never used because the filter has already
                        // removed every other type.
                        String content = "";
                        if (message.getContent() instanceof TextMessage) {
                            content = ((TextMessage) message.getContent()).getContent();
                        } else if (message.getContent() instanceof ImageMessage) {
                            content = "[图片]";
                        } else if (message.getContent() instanceof FileMessage) {
                            content = "[文件]";
                        } else if (message.getContent() instanceof VoiceMessage) {
                            content = "[语音]";
                        } else if (message.getContent() instanceof GiftMessage) {
                            content = "[礼物]";
                        }
                        // buildPushInfo builds the notification data for the conversation's target
                        // id and the label, and flatMap passes on whatever it emits.
                        return messageViewModel.buildPushInfo(message.getTargetId(), content);
                    }
                })
                .subscribe(new ResourceHelper.AutoDisposeObserver() {
                    @Override
                    public void onNext(Object o) {
                        notifyPush((PushInfoBean) o);
                    }

                    public void notifyPush(PushInfoBean bean) {
                        // Beans with a failed status are dropped without any notification.
                        if (bean.status.isSuccess()) {
                            RIMPushMessageReceiver.createTalkNotification(instance,
                                    bean.userId, bean.account, bean.title, bean.content);
                        }
                    }
                });

        // Official messages get their own notification with the sender's avatar, nickname and
        // title, and unlike private messages they are not filtered by conversation type or current
        // user.
        ResourceHelper.observeMessagesOnMain().filter(new Predicate() {
            @Override
            public boolean test(Object o) throws Exception {
                return isOfficial((io.rong.imlib.model.Message) o);
            }

            public boolean isOfficial(io.rong.imlib.model.Message message) throws Exception {
                return (message.getContent() instanceof OfficialMessage);
            }
        }).subscribe(new ResourceHelper.AutoDisposeObserver() {
            @Override
            public void onNext(Object o) {
                notifyOfficial((io.rong.imlib.model.Message) o);
            }

            public void notifyOfficial(io.rong.imlib.model.Message message) {
                OfficialMessage officialMessage = (OfficialMessage) message.getContent();
                RIMPushMessageReceiver.createOfficialNotification(instance, message.getTargetId(),
                        officialMessage.getAvatarUrl(),
                        officialMessage.getNickName(),
                        officialMessage.getTitle());
            }
        });
    }

    //设置voip ReceivedCallListener
    @Override
    public void initModules() {
        // Returns early when RongCallClient has no instance; since initModules runs again after
        // every successful connect, the listeners are installed on a later call.
        if (RongCallClient.getInstance() == null) {
            return;
        }
        RongCallClient.getInstance().setEnablePrintLog(false);
        RongCallClient.getInstance().setVoIPCallListener(CallManager.getInstance());
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession rongCallSession) {
                //加载用户信息
                if (rongCallSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
                    try {
                        // The caller's id is read from the fromUserId field of the session's extra
                        // JSON; a malformed extra or a missing key throws, the exception is
                        // swallowed and no lookup happens, so the call screen is never opened for
                        // that call.
                        String accid = new JSONObject(rongCallSession.getExtra()).getString("fromUserId");
                        // The result comes back through accountViewModel's user info live data,
                        // which observeCallerInfo watches.
                        accountViewModel.updateUserInfo(accid, false);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onCheckPermission(RongCallSession rongCallSession) {
                if (rongCallSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
                    try {
                        String accid = new JSONObject(rongCallSession.getExtra()).getString("fromUserId");
                        // Same lookup as for a received call, but with the permission flag set.
                        // observeCallerInfo passes it on as "requestPermission".
                        accountViewModel.updateUserInfo(accid, true);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    private void observeCallerInfo() {
        // For each user info delivered, the current call session is started as an incoming call,
        // the caller's details are set and the audio call screen is opened; FLAG_ACTIVITY_NEW_TASK
        // is required because navigation starts from the application context.
        accountViewModel.getUserInfoLiveData().observeAlways(new BeanPresenter<UserInfoBean>(null) {
            @Override
            protected void onData(UserInfoBean bean) {
                CallManager.getInstance().startIncomingCall(RongCallClient.getInstance().getCallSession());
                CallManager.getInstance().setUserInfo(bean.guid, bean.accid, bean.avatar, bean.getDisplayName());
                Router.getInstance().build("message/activity/audioCall").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withBoolean("requestPermission", Boolean.parseBoolean(bean.extra)).navigate(instance);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                // A null or failed status hangs up the current call, so a call whose caller info
                // cannot be loaded ends instead of ringing.
                if (statusInfo == null || !statusInfo.isSuccess()) {
                    RongCallClient.getInstance().hangUpCall();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        // Scans up to 100 running tasks and brings the first one whose top activity belongs to
        // this package to the front, then stops.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksList = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasksList) {
            String packageName = task.topActivity.getPackageName();
            if (packageName.equals(getPackageName())) {
                // 将本应用的task调到前台
                activityManager.moveTaskToFront(task.id, 0);
                return;
            }
        }
        // 没有本应用的task时，从启动页启动
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from the application context; SINGLE_TOP keeps a
        // splash already on top of its task from being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onGiftMessage() {
        // The gift effects are prepared once the first gift arrives.
        initViews();
    }

    @Override
    public void refreshNotificationSetting() {
        // When notifications are turned off, every notification this app has posted is cancelled;
        // when they are on, nothing changes.
        if (!ResourceHelper.isNotifyEnabled(this)) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        }
    }

    @Override
    public void release() {
        // A screen that recorded or played voice gives the room its sound back.
        RoomService.exitSilentMode();
    }

    @Override
    public void initViews() {
        // The non-null connection acts as the guard, so repeated gift messages bind
        // GiftPrepareService only once.
        if (giftServiceConnection != null) return;
        giftServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The service answers on replyMessenger. Send failures are ignored.
                Messenger serviceMessenger = new Messenger(service);
                try {
                    // The request carries only replyTo, with what left at 0; the service answers
                    // through that messenger, and a what 1 reply unbinds it.
                    Message msg = new Message();
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (Exception e) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
        // replyMessenger receives what 1.
        bindService(new Intent(this, GiftPrepareService.class), giftServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initX5() {
        // Both X5 callbacks ignore their events, so startup never waits for the web core and never
        // learns whether its setup succeeded.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5內核初始化接口
        QbSdk.initX5Environment(this, cb);

    }

    private void initSensitiveWords() {
        // Runs only in the main process, so commonViewModel stays null in every other process.
        commonViewModel = new CommonViewModel().setRepositoryAndSchedulers(RelationshipStore.getAppRepository(), ViewModelFactory.getInstance());
        // The observer ignores both data and status, so nothing in this class reacts to the loaded
        // word list.
        commonViewModel.getSensitiveWordLiveData().observeAlways(new BeanPresenter<SensitiveWordInfoBean>(null) {
            @Override
            protected void onData(SensitiveWordInfoBean data) {
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
            }
        });
        // The cache repository and the sensitive-word timestamp both come from the provider at
        // basicProxy/provider/proxy, which is looked up once for each call.
        commonViewModel.setCacheRepository(((BasicAppConfig)
                Router.getInstance().build("basicProxy/provider/proxy").getProvider()).getCacheRepository());
        // The load is given the stored timestamp, with the cache repository already set on the
        // view model by the call before it.
        commonViewModel.loadSensitiveWords(((BasicAppConfig)
                Router.getInstance().build("basicProxy/provider/proxy").getProvider()).getSensitiveTimestamp());
    }
}
