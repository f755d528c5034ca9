/*
 * Tracks one voice call for the whole app as a singleton. The call library's callbacks and
 * startIncomingCall move it from idle through ringing and connected to ended, and the outgoing,
 * connected and disconnected callbacks forward their events to the registered CallStateListener
 * objects. The call screen is shown and dismissed through the CallProxy that Router resolves from
 * PROXY_PATH, and that proxy also sends a CallMessage to targetId when an outgoing call ends.
 * While connected, a Handler posts itself a message each second to grow durationSeconds, which
 * formatDuration and the status texts read. setUserInfo has to run before the call ends so that
 * targetId is set.
 */
package cn.alvezo.im.rongim;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import cn.valdevia.library.router.Router;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述：通话管理，单例
 */

public class CallManager implements Handler.Callback, IRongCallListener {

    /**
     * The states are ordered steps that isIdle, isConnected and the other predicates compare
     * against, while outgoing splits ringing into its two directions.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RINGING = STATE_IDLE + 1;
    private static final int STATE_CONNECTED = STATE_RINGING + 1;
    private static final int STATE_ENDED = STATE_CONNECTED + 1;

    public static final int RING_TIMEOUT_MS = 2000;

    private int state = STATE_IDLE;
    private boolean outgoing;
    private boolean speakerOn;
    private boolean muted;
    /**
     * Each callback walks a snapshot of this list, so a listener may remove itself (as the call
     * screen does when a call ends) from inside one of its callbacks.
     */
    private CopyOnWriteArrayList<CallStateListener> listeners = new CopyOnWriteArrayList<>();
    private RongCallSession session;
    private String targetId;
    private String userId;
    private String avatarUrl;
    private String nickname;
    private long durationSeconds;
    private RongCallCommon.CallDisconnectedReason disconnectReason;
    /**
     * Built with only a callback, this Handler binds to the Looper of the thread that first calls
     * getInstance, so that thread must have one; handleMessage runs on it.
     */
    private Handler tickHandler = new Handler(CallManager.this);

    private volatile static CallManager instance;

    /**
     * The volatile field lets this double-checked locking publish a fully constructed instance to
     * other threads, and the second null check inside the lock stops two threads from each
     * creating one.
     */
    public static CallManager getInstance() {
        if (null == instance) {
            synchronized (CallManager.class) {
                if (null == instance) {
                    instance = new CallManager();
                }
            }
        }

        return instance;
    }

    /**
     * True from the ringing or connected callbacks until onCallDisconnected clears the session.
     */
    public boolean hasActiveSession() {
        return session != null;
    }

    /**
     * 当前正在通话的会话 session
     */
    public RongCallSession getSession() {
        return session;
    }


    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setUserInfo(String userId, String targetId, String avatarUrl, String nickname) {
        this.userId = userId;
        this.targetId = targetId;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public void addListener(CallStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CallStateListener listener) {
        listeners.remove(listener);
    }


    public long getDurationSeconds() {
        return durationSeconds;
    }

    public String formatDuration() {
        // Hours are shown only past one hour: 3725 s shows "01:02:05".
        if (durationSeconds >= 3600) {
            return String.format(Locale.CHINA,
                    "%02d:%02d:%02d",
                    durationSeconds / 3600,
                    (durationSeconds % 3600) / 60,
                    durationSeconds % 60);
        }
        // Under an hour, only minutes and seconds are shown: 125 s gives "02:05".
        return String.format(Locale.CHINA,
                "%02d:%02d",
                (durationSeconds % 3600) / 60,
                durationSeconds % 60);
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isRingingOutgoing() {
        return outgoing && state == STATE_RINGING;
    }

    public boolean isRingingIncoming() {
        return !outgoing && state == STATE_RINGING;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public boolean isEnded() {
        return state == STATE_ENDED;
    }

    /**
     * Both directions show the running duration when connected and the disconnect reason text when
     * ended; only the ringing line differs. Idle gives an empty string.
     */
    public String getStatusText() {
        if (outgoing) {
            switch (state) {
                case STATE_RINGING:
                    return "正在等待对方接收邀请...";
                case STATE_CONNECTED:
                    return formatDuration();
                case STATE_ENDED:
                    return getDisconnectReasonText(disconnectReason);
            }
        } else {
            switch (state) {
                case STATE_RINGING:
                    return "邀请你语音通话";
                case STATE_CONNECTED:
                    return formatDuration();
                case STATE_ENDED:
                    return getDisconnectReasonText(disconnectReason);
            }
        }
        return "";
    }

    private String getDisconnectReasonText(RongCallCommon.CallDisconnectedReason reason) {
        // A null reason, as when no call has ended yet, yields an empty status.
        if (null == reason) {
            return "";
        }
        switch (reason) {
            case CANCEL:
                return "已取消";
            case REJECT:
                return "已拒绝";
            case HANGUP:
                // A hang-up after a connected call shows its length, so 65 s gives "通话时长 01:05";
                // with no counted seconds it falls back to the plain hang-up text.
                return durationSeconds > 0 ? "通话时长 " + formatDuration() : "已挂断";
            case BUSY_LINE:
                return "通话繁忙中";
            case NO_RESPONSE:
                return "暂无响应";
            case ENGINE_UNSUPPORTED:
                return "设备不支持";
            case NETWORK_ERROR:
                return "网络错误，请稍后重试";
            case INIT_VIDEO_ERROR:
                return "";
            case OTHER_DEVICE_HAD_ACCEPTED:
                return "对方通话中";
            case REMOTE_CANCEL:
                return "对方已取消";
            case REMOTE_REJECT:
                return "对方已拒绝";
            case REMOTE_HANGUP:
                return durationSeconds > 0 ? "通话时长 " + formatDuration() : "对方已挂断";
            case REMOTE_BUSY_LINE:
                return "对方通话繁忙中";
            case REMOTE_NO_RESPONSE:
                return "对方暂无响应";
            case REMOTE_ENGINE_UNSUPPORTED:
            case REMOTE_NETWORK_ERROR:
                return "无法接通，请稍后再试";
            default:
                return "";
        }
    }

    /**
     * 收到来电时调用，记录会话并显示通话界面
     */
    public void startIncomingCall(RongCallSession session) {
        // Unlike onCallOutgoing, this sets up the ringing state and opens the call view without
        // notifying listeners.
        outgoing = false;
        state = STATE_RINGING;
        this.session = session;

        ((CallProxy) Router.getInstance().build(CallProxy.PROXY_PATH).navigation()).showCallView();
    }

    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
        // Marks the call as outgoing, which later decides whether sendCallMessage sends anything
        // when the call ends.
        outgoing = true;
        state = STATE_RINGING;
        this.session = session;

        ((CallProxy) Router.getInstance().build(CallProxy.PROXY_PATH).navigation()).showCallView();

        for (CallStateListener listener : listeners) {
            listener.onCallOutgoing(session, localVideo);
        }
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
        state = STATE_CONNECTED;
        this.session = session;

        long activeTime = session.getActiveTime();
        // Duration counts from the session's active time, so a call that became active 5000 ms ago
        // starts at 5 s, and an active time of 0 starts it at 0. The first tick follows one second
        // later.
        durationSeconds = activeTime != 0 ? ((System.currentTimeMillis() - activeTime) / 1000) : 0;
        tickHandler.sendEmptyMessageDelayed(0, 1000);

        for (CallStateListener listener : listeners) {
            listener.onCallConnected(session, localVideo);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Removing any other queued tick first keeps a single one-second chain running, even when
        // onCallDisconnected posts an extra immediate tick.
        tickHandler.removeMessages(0);

        durationSeconds += 1;
        for (CallStateListener listener : listeners) {
            listener.onDurationChanged(durationSeconds, formatDuration());
        }

        // After onCallDisconnected clears session, this last tick still notifies listeners but
        // schedules no further tick, which stops the timer.
        if (null == session) {
            return true;
        }

        tickHandler.sendEmptyMessageDelayed(0, 1000);
        return true;
    }

    @Override
    public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        // The session field is cleared first, so hasActiveSession is already false when the proxy
        // and listeners run; listeners receive the session argument instead.
        state = STATE_ENDED;
        this.session = null;
        this.disconnectReason = reason;

        switch (reason) {
            case HANGUP:
            case REMOTE_HANGUP:
                //通话成功挂断
                if (durationSeconds > 0) {
                    tickHandler.sendEmptyMessage(0);
                    sendHangupMessage();
                    ((CallProxy) Router.getInstance().build(CallProxy.PROXY_PATH).navigation()).
                            showCallStatus("通话结束");
                }
                break;
            case CANCEL:
            case REJECT:
                sendCancelMessage();
                break;
            // Reasons without a case here send no call message, but the call view is still
            // dismissed and listeners are still notified.
            case REMOTE_NO_RESPONSE:
                sendNoResponseMessage();
                break;
            case REMOTE_CANCEL:
            case REMOTE_REJECT:
                sendRejectMessage();
                break;
        }

        ((CallProxy) Router.getInstance().build(CallProxy.PROXY_PATH).navigation()).dismissCallView();

        for (CallStateListener listener : listeners) {
            listener.onCallDisconnected(session, reason);
        }
    }

    private void sendCancelMessage() {
        CallMessage callMessage = new CallMessage();
        callMessage.setStatusCode(CallMessage.CANCEL);
        sendCallMessage(callMessage);
    }

    private void sendRejectMessage() {
        CallMessage callMessage = new CallMessage();
        callMessage.setStatusCode(CallMessage.REJECT);
        sendCallMessage(callMessage);
    }

    private void sendNoResponseMessage() {
        CallMessage callMessage = new CallMessage();
        callMessage.setStatusCode(CallMessage.NO_RESPONSE);
        sendCallMessage(callMessage);
    }

    private void sendHangupMessage() {
        CallMessage callMessage = new CallMessage();
        callMessage.setStatusCode(CallMessage.HANGUP);
        // The message stores milliseconds, so 65 s becomes 65000, which CallMessage.formatCallTime
        // shows as "01:05".
        callMessage.setDuration(durationSeconds * 1000);
        sendCallMessage(callMessage);
    }

    private void sendCallMessage(CallMessage callMessage) {
        // Only the side that placed the call sends the record; on an incoming call every send
        // helper returns here without effect.
        if (!outgoing) {
            return;
        }

        ((CallProxy) Router.getInstance().build(CallProxy.PROXY_PATH).navigation()).
                sendMessage(targetId, callMessage);
    }

    /**
     * Errors and the remote-user, media and observer callbacks below are accepted without any
     * effect on state or listeners.
     */
    @Override
    public void onError(RongCallCommon.CallErrorCode callErrorCode) {

    }

    @Override
    public void onRemoteUserRinging(String s) {

    }

    @Override
    public void onRemoteUserJoined(String s, RongCallCommon.CallMediaType callMediaType, int i, SurfaceView surfaceView) {

    }

    @Override
    public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {

    }

    @Override
    public void onRemoteUserLeft(String s, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {

    }

    @Override
    public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {

    }

    @Override
    public void onRemoteCameraDisabled(String s, boolean b) {

    }

    @Override
    public void onNetWorkLossRate(int i) {

    }

    @Override
    public void onWhiteBoardURL(String s) {

    }

    @Override
    public void onNotifyDegradeNormalUserToObserver(String s) {

    }

    @Override
    public void onNotifyAnswerObserverRequestBecomeNormalUser(String s, long l) {

    }

    @Override
    public void onNotifyUpgradeObserverToNormalUser() {

    }

    @Override
    public void onNotifySharingScreen(String s, boolean b) {

    }

    @Override
    public void onNotifyHostControlUserDevice(String s, int i, int i1) {

    }
}
