/*
 * Plain stand-in for RongCloud CallLib (io.rong.calllib): no audio device or media engine runs here.
 * It keeps the call state machine that the app listens to, holding only the members that the app
 * calls. A call waits for its callee in this process: it rings on the callee's device once that
 * user is connected. One process is one device, so the session of a user who is no longer
 * connected is left behind.
 */
package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RongCallClient {
    /** An unanswered call rings this long. */
    private static final long RING_MS = 60000;

    private static final RongCallClient instance = new RongCallClient();
    private static final Map<String, RongCallSession> ringing = new HashMap<>();
    private static IRongReceivedCallListener receivedCallListener;
    private IRongCallListener callListener;
    private RongCallSession session;
    private String owner;
    private boolean connected;

    public static RongCallClient getInstance() {
        return instance;
    }

    private static String self() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    /**
     * The SDK's own link from its IM part: a user has connected, and a call that waits for them
     * rings now, unless this device is already in a call of theirs.
     */
    public static void onConnected() {
        RongCallSession call = ringing.get(self());
        if (call == null || receivedCallListener == null || instance.getCallSession() != null) {
            return;
        }
        instance.begin(new RongCallSession(call.getCallId(), call.getConversationType(), call.getCallerUserId(),
                call.getCallerUserId(), call.getMediaType(), call.getExtra()));
        receivedCallListener.onReceivedCall(instance.session);
    }

    public void setEnablePrintLog(boolean enable) {
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    /** The call of the connected user, or null. */
    public RongCallSession getCallSession() {
        return session != null && self() != null && self().equals(owner) ? session : null;
    }

    public void startCall(Conversation.ConversationType type, String targetId, List<String> userIds, List<String> observerUserIds,
                          RongCallCommon.CallMediaType mediaType, String extra) {
        if (self() == null) {
            return;
        }
        final RongCallSession call = new RongCallSession(UUID.randomUUID().toString(), type, targetId, self(), mediaType, extra);
        begin(call);
        for (String userId : userIds) {
            ringing.put(userId, call);
        }
        // Reported after startCall returns: the caller shows its loading after the call and hides it on this report.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callListener != null) {
                callListener.onCallOutgoing(call, null);
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                RongCallSession current = getCallSession();
                if (ringing.values().removeIf(waiting -> waiting == call) && current != null
                        && current.getCallId().equals(call.getCallId()) && !connected) {
                    end(call.getCallerUserId().equals(self()) ? RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE
                            : RongCallCommon.CallDisconnectedReason.NO_RESPONSE);
                }
            }
        }, RING_MS);
    }

    public void acceptCall(String callId) {
        RongCallSession call = getCallSession();
        if (call == null || connected || !call.getCallId().equals(callId) || call.getCallerUserId().equals(self())) {
            return;
        }
        ringing.remove(self());
        connected = true;
        call.setActiveTime(System.currentTimeMillis());
        if (callListener != null) {
            callListener.onCallConnected(call, null);
        }
    }

    /**
     * Ends the call: a connected one is hung up, a ringing one is cancelled by its caller or
     * rejected by its callee.
     */
    public void hangUpCall() {
        final RongCallSession call = getCallSession();
        if (call == null) {
            return;
        }
        ringing.values().removeIf(waiting -> waiting.getCallId().equals(call.getCallId()));
        end(connected ? RongCallCommon.CallDisconnectedReason.HANGUP : call.getCallerUserId().equals(self())
                ? RongCallCommon.CallDisconnectedReason.CANCEL : RongCallCommon.CallDisconnectedReason.REJECT);
    }

    /** No audio device here: there is no microphone to switch. */
    public void setEnableLocalAudio(boolean enabled) {
    }

    /** No audio device here: there is no speaker to switch. */
    public void setEnableSpeakerphone(boolean enabled) {
    }

    /** The ringing call goes on. */
    public void onPermissionGranted() {
    }

    /** Without the microphone the call is declined. */
    public void onPermissionDenied() {
        hangUpCall();
    }

    private void begin(RongCallSession call) {
        session = call;
        owner = self();
        connected = false;
    }

    private void end(RongCallCommon.CallDisconnectedReason reason) {
        RongCallSession ended = session;
        session = null;
        connected = false;
        if (callListener != null) {
            callListener.onCallDisconnected(ended, reason);
        }
    }
}
