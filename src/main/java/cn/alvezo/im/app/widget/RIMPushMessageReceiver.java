/*
 * Handles the push SDK's notification callbacks, deciding for each message whether the SDK shows
 * its own notification or the app builds one. On arrival, voice/video pushes and pushes that come
 * while notifications are disabled are dropped, and system pushes are left to the SDK. Official
 * pushes get a notification built from the avatar and nickname in the push data. Private chat
 * pushes are resolved through MessageViewModel into a title and content before a chat notification
 * is posted. On click, system pushes open the topic list; other pushes bring the app forward or
 * start the splash screen.
 */
package cn.alvezo.im.app.widget;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import java.util.List;
import java.util.Map;

import cn.alvezo.im.app.R;
import cn.alvezo.im.app.SplashActivity;
import cn.alvezo.im.app.dynamic.topic.DynamicTopicListActivity;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.message.model.bean.PushInfoBean;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.message.talk.official.OfficialInfoActivity;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RIMPushMessageReceiver extends PushMessageReceiver {

    /**
     * Created on the first private-chat push and reused by this receiver instance afterwards.
     */
    private MessageViewModel messageViewModel;

    /**
     * Returning true tells the SDK the message is handled, so it shows nothing; returning false
     * lets the SDK post its default notification.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        // When isNotifyEnabled reports false, returning true keeps the SDK from showing anything
        // either.
        if (!ResourceHelper.isNotifyEnabled(context))
            return true;

        if (message.getObjectName().startsWith("RC:VC"))   // 语音/视频推送
        {
            return true;
        }

        if (message.getSenderId().equals("SYSTEM"))        // 系统推送
        {
            // 由SDK显示通知
            return false;
        }

        // 官方消息
        if (message.getSenderId().equals("METOO")) {
            // The push data is read as a JSON object whose avatar and nickname are cast to String;
            // any failure in parsing, casting or posting falls back to false, so the SDK shows its
            // default notification instead.
            try {
                Map<?, ?> jsonObject = JsonHelper.getInstance().fromJson(message.getPushData(), Map.class);
                String avatarUrl = (String) jsonObject.get("avatar");
                String showName = (String) jsonObject.get("nickname");
                // 自定义显示通知
                createOfficialNotification(context, message.getTargetId(), avatarUrl, showName, message.getPushContent());
            } catch (Exception exception) {
                return false;
            }

            return true;
        }

        // The notification is posted asynchronously once buildPushInfo emits, so true returns
        // before it appears; onError is empty, so a failed lookup shows nothing.
        if (message.getConversationType() == RongPushClient.ConversationType.PRIVATE)      // 会话消息推送
        {
            if (messageViewModel == null)
                messageViewModel = new MessageViewModel().setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

            messageViewModel.buildPushInfo(message.getSenderId(), message.getPushContent())
                    .subscribe(new Observer<PushInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(PushInfoBean pushInfoBean) {
                            handlePushInfo(pushInfoBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }

                        private void handlePushInfo(PushInfoBean pushInfo) {
                            // Only a successful status produces a notification; other results are
                            // dropped quietly.
                            if (pushInfo.status.isSuccess()) {
                                createTalkNotification(context, pushInfo.userId, pushInfo.account, pushInfo.title, pushInfo.content);
                            }
                        }
                    });

            return true;

        }

        // Any other conversation type is swallowed without a notification.
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        // The receiver's context is not an activity, so the new-task flag is required to start
        // one.
        if (message.getSenderId().equals("SYSTEM")) {
            // 点击通知打开话题列表
            Intent intent = new Intent(context, DynamicTopicListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        }

        // 激活应用, 但不跳转
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks through up to 100 running tasks for one whose top activity belongs to this package
        // and moves it to the front, keeping whatever screen the user last had open.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : taskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                return true;
            }
        }

        // No task of the app was found, so the app starts from the splash screen; SINGLE_TOP
        // avoids stacking a second copy if the splash is already on top.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * 创建+展示 私信通知
     *
     * @param id      聊天对象用户ID
     * @param account 聊天对象账号
     * @param title   显示信息标题
     * @param content 显示信息内容
     */
    public static void createTalkNotification(Context context, String id, String account, String title, String content) {
        // Before Android O there are no channels, and NotificationCompat ignores the empty id.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createTalkNotificationChannel(context);
        }
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, channelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            notBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        Intent intent = new Intent(context, TalkInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", id);
        intent.putExtra("account", account);
        // 每个聊天对象使用独立的PendingIntent, 避免点击旧通知时打开最新的会话
        PendingIntent pendingIntent = PendingIntent.getActivity(context, account.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping fires this intent, and setAutoCancel below then removes the notification.
        notBuilder.setContentIntent(pendingIntent);

        // setDefaults is called twice, and the later DEFAULT_ALL call is the value the builder
        // keeps.
        notBuilder.setOngoing(false)
                .setDefaults(8)
                .setAutoCancel(true)
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.mipmap.ic_notification)//必须设置icon,不设置的话,接受到消息后通知显示不出来。
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(content);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the account hash, the same as the PendingIntent request code, so
        // each account keeps one notification that newer messages replace; account must be
        // non-null.
        notificationManager.notify(account.hashCode(), notBuilder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String createTalkNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return "";

        String channelId = "me2Friend";
        String channelName = "示例私聊";

        NotificationChannel notificationChannel = new NotificationChannel
                 (channelId, channelName, NotificationManager.IMPORTANCE_HIGH);//NotificationManager.IMPORTANCE_HIGH表示弹出消息

        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(notificationChannel);

        return channelId;
    }

    /**
     * 创建+展示 官方通知
     *
     * @param account    聊天对象账号
     * @param avatarUrl  聊天对象头像
     * @param showName   聊天对象名
     * @param lastestMsg 最新的一条推送内容
     */
    public static void createOfficialNotification(Context context, String account, String avatarUrl, String showName, String lastestMsg) {
        // Builds the same way as createTalkNotification but on the notice channel, opening
        // OfficialInfoActivity with account, avatar and display name; account must be non-null
        // because its hash is used.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNoticeNotificationChannel(context);
        }
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, channelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            notBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        Intent intent = new Intent(context, OfficialInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account", account);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("showName", showName);
        // 每个账号使用独立的PendingIntent, 避免点击旧通知时打开最新的会话
        PendingIntent pendingIntent = PendingIntent.getActivity(context, account.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notBuilder.setContentIntent(pendingIntent);

        notBuilder.setOngoing(false)
                .setDefaults(8)
                .setAutoCancel(true)
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.mipmap.ic_notification)//必须设置icon,不设置的话,接受到消息后通知显示不出来。
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(showName)
                .setContentText(lastestMsg);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Keyed by the account hash, so a newer official push replaces the earlier one from the
        // same account.
        notificationManager.notify(account.hashCode(), notBuilder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String createNoticeNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return "";

        String channelId = "me2Notice";
        String channelName = "示例公告";

        NotificationChannel notificationChannel = new NotificationChannel
                 (channelId, channelName, NotificationManager.IMPORTANCE_HIGH);//NotificationManager.IMPORTANCE_HIGH表示弹出消息

        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(notificationChannel);

        return channelId;
    }
}
