/*
 * Drives the voice-call screen for the session held by CallManager. onCreate leaves at once
 * without an active session; otherwise it wakes the screen, registers as a call listener, binds
 * the layout and picks the outgoing, incoming or talking state. Outgoing calls play a raw ring
 * through the shared MediaPlayer, and incoming calls ring or vibrate according to the ringer mode,
 * which a sticky broadcast receiver keeps following. Call callbacks refresh the title; a
 * disconnect finishes the screen one second later through the Handler. Pausing during a live call
 * posts an ongoing notification and may show a floating view, resuming removes both, and onDestroy
 * releases the player, the wake lock and the audio mode.
 */
package cn.alvezo.im.app.message.call;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.ActivityAudioCallBinding;
import cn.alvezo.im.rongim.CallManager;
import cn.alvezo.im.rongim.CallStateListener;
import cn.alvezo.im.rongim.ProximitySensorHelper;
import cn.alvezo.library.permission.PermissionRequester;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 语音通话界面
 */
@Route(path = "message/activity/audioCall")
public class AudioCallActivity extends BaseActivity implements Handler.Callback, CallStateListener, ProximitySensorHelper.ProximityListener {
    private ActivityAudioCallBinding binding;

    /**
     * One MediaPlayer is shared by the outgoing ring and the incoming ringtone. stopRinging resets
     * it, so a new data source can be set afterwards.
     */
    private MediaPlayer ringPlayer;
    /**
     * Handler with this activity as its callback. Its only message is the delayed finish sent
     * after a disconnect.
     */
    private Handler handler = new Handler(this);
    private Vibrator vibrator;
    /**
     * Proximity screen-off lock, held while the sensor reports the phone near.
     */
    private PowerManager.WakeLock screenWakeLock;
    /**
     * 是否需要把权限结果回报给融云通话 SDK
     */
    private boolean requestPermission;
    protected ProximitySensorHelper proximityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered before the session check, so the early-finish path also
        // leaves a receiver, which onDestroy unregisters.
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        registerReceiver(ringerModeReceiver, filter);

        // Without an active session there is nothing to show, so the activity closes at once and
        // the later fields stay null.
        if (!CallManager.getInstance().hasActiveSession()) {
            finish();
            return;
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lets the call screen appear over the lock screen and turn the display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            // 点亮屏幕
            PowerManager.WakeLock brightLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, ":bright");
            // Acquiring a lock with ACQUIRE_CAUSES_WAKEUP switches the screen on. Releasing it
            // right away leaves the screen lit under FLAG_KEEP_SCREEN_ON.
            brightLock.acquire(Long.MAX_VALUE);
            brightLock.release();
        }
        screenWakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, ":screenOff");
        proximityHelper = new ProximitySensorHelper(this);
        CallManager.getInstance().addListener(this);

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // When true, the permission callbacks report their result back to the call SDK.
            requestPermission = extra.getBoolean("requestPermission");
        }

        setStatusBarStyle();
        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_audio_call);
        // 状态栏占位视图高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ResourceHelper.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);

        // ringPlayer播放音频需要的东西
        prepareRingPlayer();
        // 设置各种按钮回调
        setupCloseButton();
        setupCancelButton();
        setupMuteButton();
        setupEndCallButton();
        setupSpeakerButton();
        setupAcceptButton();

        // Mute, speaker and profile data come from CallManager, so reopening the screen mid-call
        // shows the current state.
        binding.setMuted(CallManager.getInstance().isMuted());
        binding.setSpeakerOn(CallManager.getInstance().isSpeakerOn());
        binding.setAvatarUrl(CallManager.getInstance().getAvatarUrl());
        binding.setNickname(CallManager.getInstance().getNickname());
        binding.setTitle(CallManager.getInstance().getStatusText());
        // Applies these values now instead of on the next frame.
        binding.executePendingBindings();

        // Requested on every launch; any denial callback closes the screen.
        requestMicPermission();
        binding.setControlsEnabled(true);
        // Each branch sets exactly one of outgoing, incoming and talking. If no state matches,
        // none of them is set.
        if (CallManager.getInstance().isRingingOutgoing()) {
            binding.setOutgoing(true);
            binding.setIncoming(false);
            binding.setTalking(false);

            playOutgoingRing();
        } else if (CallManager.getInstance().isRingingIncoming()) {
            binding.setOutgoing(false);
            binding.setIncoming(true);
            binding.setTalking(false);
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            // In normal mode, vibration additionally depends on the system vibrate-when-ringing
            // setting. Silent mode neither rings nor vibrates, and vibrate mode vibrates without
            // sound.
            switch (ringerMode) {
                case AudioManager.RINGER_MODE_NORMAL:
                    if (isVibrateOnRing()) {
                        startVibration();
                    }
                    playDefaultRingtone();
                    break;
                case AudioManager.RINGER_MODE_SILENT:

                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    startVibration();
                    break;
                default:
                    break;
            }
        } else if (CallManager.getInstance().isConnected()) {
            binding.setOutgoing(false);
            binding.setIncoming(false);
            binding.setTalking(true);
        }
    }

    private void playOutgoingRing() {
        Resources resources = getResources();
        try {
            // Raw resources are opened with an offset and length because they are stored inside
            // the package file.
            AssetFileDescriptor afd = resources.openRawResourceFd(MessageResources.RawIds.voip_outgoing_ring);
            ringPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build();
                ringPlayer.setAudioAttributes(attributes);
            } else {
                ringPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            // Preparation is asynchronous; playback starts in the OnPreparedListener set by
            // prepareRingPlayer, which loops the sound.
            ringPlayer.prepareAsync();
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                // Routes the ring to the earpiece in communication mode, at a fixed volume index
                // on the voice-call stream.
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Each failure callback reports the denial to the call SDK only when requestPermission is set,
     * then shows a toast and closes the screen. onGranted reports success under the same
     * condition.
     */
    public void requestMicPermission() {
        PermissionRequester.with(this).setCallback(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                if (requestPermission)
                    RongCallClient.getInstance().onPermissionGranted();
            }

            @Override
            public void onRationale(String[] permissions, String[] deniedList, String[] neverAskList, boolean isPermanent) {
                if (requestPermission)
                    RongCallClient.getInstance().onPermissionDenied();
                showToast("语音通话需要麦克风权限");
                finish();
            }

            @Override
            public void onDenied(String[] permissions) {
                if (requestPermission)
                    RongCallClient.getInstance().onPermissionDenied();
                showToast("语音通话需要麦克风权限");
                finish();
            }

            @Override
            public void onDeniedWithRationale(String[] permissions, String[] deniedList, String[] neverAskList, boolean isPermanent) {
                if (requestPermission)
                    RongCallClient.getInstance().onPermissionDenied();
                showToast("语音通话需要麦克风权限");
                finish();
            }
        }).request(new String[]{Manifest.permission.RECORD_AUDIO});
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        binding.setTitle(CallManager.getInstance().getStatusText());
        binding.executePendingBindings();
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        // Stops the outgoing ring or incoming alert before switching the layout to the talking
        // state.
        stopRinging();
        binding.setOutgoing(false);
        binding.setIncoming(false);
        binding.setTalking(true);
        binding.setTitle(CallManager.getInstance().getStatusText());
        binding.executePendingBindings();
    }

    @Override
    public void onDurationChanged(long time, String duration) {
        // The title is re-read from CallManager's status text each time the duration changes.
        binding.setTitle(CallManager.getInstance().getStatusText());
        binding.executePendingBindings();
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        stopRinging();
        cancelCallNotification();
        // Disables the controls so no button acts on the ended call. The delayed message then
        // finishes the screen after 1000 ms, leaving the final status visible for that time.
        binding.setControlsEnabled(false);
        binding.setTitle(CallManager.getInstance().getStatusText());
        binding.executePendingBindings();
        handler.sendEmptyMessageDelayed(0, 1000);
        CallManager.getInstance().removeListener(this);
    }

    @Override
    public void onProximityChanged(boolean near) {
        // Null when onCreate returned early because there was no session.
        if (screenWakeLock == null) {
            return;
        }
        if (near && !screenWakeLock.isHeld()) {
            // The Long.MAX_VALUE timeout keeps the lock held until a far reading or onDestroy
            // releases it.
            screenWakeLock.acquire(Long.MAX_VALUE);
        }
        if (!near && screenWakeLock.isHeld()) {
            try {
                // With reference counting off, a single release frees the lock no matter how many
                // acquires preceded it.
                screenWakeLock.setReferenceCounted(false);
                screenWakeLock.release();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (proximityHelper != null) {
            proximityHelper.startListening(this);
        }
        // Uses the same notification id, 2000, that showCallNotification posts under.
        cancelCallNotification();
        FloatCallView.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (proximityHelper != null) {
            proximityHelper.stopListening();
        }

        // Only a call that is neither idle nor ended gets the notification and floating view when
        // the screen goes to the background.
        if (!CallManager.getInstance().isIdle() && !CallManager.getInstance().isEnded()) {
            showCallNotification();
            // hasOverlayPermission may show a toast and open the overlay settings screen when the
            // permission is missing.
            if (hasOverlayPermission()) {
                FloatCallView.show(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(ringerModeReceiver);
        CallManager.getInstance().removeListener(this);

        if (screenWakeLock != null && screenWakeLock.isHeld()) {
            screenWakeLock.setReferenceCounted(false);
            screenWakeLock.release();
        }

        // stopRinging must come before release, because stop and reset cannot be used on a
        // released player.
        stopRinging();
        if (ringPlayer != null) {
            ringPlayer.release();
        }

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // Restores the normal audio mode after the communication mode set in playOutgoingRing.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    private void setupCloseButton() {
        binding.setMinimizeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minimizing is allowed only when overlays can be drawn. finish leads to onPause,
                // which posts the notification and shows the floating view as the way back.
                if (hasOverlayPermission()) {
                    finish();
                } else {
                    Toast.makeText(AudioCallActivity.this, "请打开悬浮窗权限", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    private void setupCancelButton() {
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRinging();
                RongCallClient.getInstance().hangUpCall();
            }
        });
    }

    private void setupMuteButton() {
        binding.setMuteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The binding value is toggled first. The SDK then gets its inverse, since local
                // audio is enabled when not muted, and CallManager stores the new value for later
                // screens.
                binding.setMuted(!binding.getMuted());
                RongCallClient.getInstance().setEnableLocalAudio(!binding.getMuted());
                CallManager.getInstance().setMuted(binding.getMuted());
            }
        });
    }

    private void setupEndCallButton() {
        binding.setHangUpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRinging();
                RongCallClient.getInstance().hangUpCall();
            }
        });
    }

    private void setupSpeakerButton() {
        binding.setSpeakerListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the mute toggle: flip the binding, enable or disable the
                // speakerphone to match, then save the value in CallManager.
                binding.setSpeakerOn(!binding.getSpeakerOn());
                RongCallClient.getInstance().setEnableSpeakerphone(binding.getSpeakerOn());
                CallManager.getInstance().setSpeakerOn(binding.getSpeakerOn());
            }
        });
    }

    private void setupAcceptButton() {
        binding.setAnswerListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRinging();
                RongCallClient.getInstance().acceptCall(RongCallClient.getInstance().getCallSession().getCallId());
            }
        });
    }

    private void prepareRingPlayer() {
        if (ringPlayer == null) {
            ringPlayer = new MediaPlayer();
            // Every prepareAsync on this player ends here, so both ring sources loop until
            // stopRinging stops them.
            ringPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    protected void playDefaultRingtone() {
        // Tries the default ringtone URI first. On IOException it falls back to RingtoneManager's
        // valid ringtone URI, and any error there leaves the call silent.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        try {
            ringPlayer.setDataSource(this, uri);
            ringPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                Uri url = RingtoneManager.getValidRingtoneUri(this);
                ringPlayer.setDataSource(this, url);
                ringPlayer.prepareAsync();
            } catch (Exception e1) {
            }
        }
    }

    protected final BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        // RINGER_MODE_CHANGED_ACTION is a sticky broadcast, so the current value is delivered
        // right after registration. This flag drops that first delivery.
        boolean ignoreInitialBroadcast = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ignoreInitialBroadcast) {
                ignoreInitialBroadcast = false;
                return;
            }

            // Only a ringing incoming call follows the ringer mode. An outgoing call keeps its own
            // ring, and a connected call neither rings nor vibrates.
            if (!CallManager.getInstance().isRingingIncoming()) {
                return;
            }

            // Each mode change first stops the current sound and vibration, then starts only what
            // the new mode allows.
            if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                AudioManager audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
                int ringerMode = audioManager.getRingerMode();
                switch (ringerMode) {
                    case AudioManager.RINGER_MODE_NORMAL:
                        stopRinging();
                        playDefaultRingtone();
                        break;
                    case AudioManager.RINGER_MODE_SILENT:
                        stopRinging();
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        stopRinging();
                        startVibration();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @SuppressLint("MissingPermission")
    protected void stopRinging() {
        try {
            // isPlaying can throw IllegalStateException in some player states, which the catch
            // covers. reset returns the player to idle so setDataSource can be called again.
            if (ringPlayer != null && ringPlayer.isPlaying()) {
                ringPlayer.stop();
            }
            if (ringPlayer != null) {
                ringPlayer.reset();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    protected void startVibration() {
        // The vibrator is fetched once; later calls cancel the running pattern before starting a
        // new one.
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            vibrator.cancel();
        }

        // 开始震动 震1000，停500，循环，直到震动取消或者接听
        vibrator.vibrate(new long[]{500, 1000}, 0);
    }
    @Override
    public boolean handleMessage(Message msg) {
        // The only message comes from onCallDisconnected. The isFinishing check skips a second
        // finish if the screen is already closing.
        if (isFinishing())
            return true;
        finish();
        return true;
    }

    private boolean isVibrateOnRing() {
        ContentResolver resolver = getApplicationContext().getContentResolver();
        // Two manufacturers, matched by exact name, keep the vibrate-while-ringing switch under
        // their own setting keys. All other devices use VIBRATE_WHEN_RINGING. A missing setting
        // reads as 0, which means no vibration.
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            return 1 == Settings.System.getInt(resolver, "vibrate_in_normal", 0);
        } else if (Build.MANUFACTURER.equals("smartisan")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return 1 == Settings.Global.getInt(resolver, "telephony_vibration_enabled", 0);
            } else {
                return false;
            }
        } else {
            return 1 == Settings.System.getInt(resolver, Settings.System.VIBRATE_WHEN_RINGING, 0);
        }
    }

    private boolean hasOverlayPermission() {
        // A brand match or API 23 and above triggers a runtime check; any other device is assumed
        // to allow overlays.
        if (Build.BRAND.toLowerCase().contains("xiaomi") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkOverlayPermission(AudioCallActivity.this, true);
        }
        return true;
    }

    private void showCallNotification() {
        // Notification channels are needed from API 26; below that an empty id is passed.
        String notificationChannelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createNotificationChannel(getApplicationContext()) : "";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), notificationChannelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        }

        // 点击通知回到通话页面
        Intent intent = new Intent(getApplicationContext(), AudioCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT reuses an existing pending intent with request code 0 and replaces
        // its extras.
        PendingIntent callPendIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(callPendIntent);
        builder.setOngoing(true);
        builder.setDefaults(8);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setVibrate(new long[]{});
        builder.setSound((Uri) null);

        builder.setSmallIcon(MessageResources.DrawableIds.ic_notification)
                .setContentTitle("通话中...")
                .setContentText("语音聊天中，轻击以继续");

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2000 is shared with cancelCallNotification. Notifying again replaces the notification
        // already shown.
        notificationManager.notify(2000, builder.build());
    }

    private void cancelCallNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2000);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(Context context) {
        String channelId = "me2Call";
        String channelName = "通话";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return "";
        }

        // Low importance posts without sound. Creating a channel with an existing id on each pause
        // keeps the existing channel.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setShowBadge(false);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkOverlayPermission(Context context, boolean needToast) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = true;
            try {
                Class clazz = Settings.class;
                // Settings.canDrawOverlays is called through reflection. Any reflective failure
                // returns true, which treats the permission as granted.
                Method canDrawOverlaysMethod = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                canDrawOverlays = (boolean) canDrawOverlaysMethod.invoke(null, context);
                if (!canDrawOverlays && needToast) {
                    Toast.makeText(context, "您需要在设置中打开悬浮窗权限", Toast.LENGTH_LONG).show();
                    context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName())));
                }
            } catch (Exception ignored) {
                return true;
            }
            return canDrawOverlays;
        }

        // Below API 19 there is no app-ops check, so overlays are assumed allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        Object appOpsManager = context.getSystemService("appops");
        Method method = null;
        try {
            // checkOp takes an op code, a uid and a package name. If the lookup fails, method
            // stays null and the check returns true.
            method = Class.forName("android.app.AppOpsManager").getMethod("checkOp", int.class, int.class, String.class);
        } catch (NoSuchMethodException ignored) {
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (method == null) {
            return true;
        }

        try {
            Object result = method.invoke(appOpsManager, 24, context.getApplicationInfo().uid, context.getPackageName());
            // A mode of 0 counts as allowed and any other mode returns false. An invocation error
            // returns true.
            return (int) result == 0;
        } catch (Exception e) {
            return true;
        }
    }
}
