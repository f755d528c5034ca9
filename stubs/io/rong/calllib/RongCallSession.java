/*
 * Plain stand-in for RongCloud CallLib (io.rong.calllib): no audio device or media engine runs here.
 * It keeps the call state machine that the app listens to, holding only the members that the app
 * calls.
 */
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

/**
 * One call as seen from this device: its id, the peer, who called, the media and the caller's
 * extra, and when it was connected (0 before).
 */
public class RongCallSession {
    private final String callId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String callerUserId;
    private final RongCallCommon.CallMediaType mediaType;
    private final String extra;
    private long activeTime;

    RongCallSession(String callId, Conversation.ConversationType conversationType, String targetId, String callerUserId,
                    RongCallCommon.CallMediaType mediaType, String extra) {
        this.callId = callId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.callerUserId = callerUserId;
        this.mediaType = mediaType;
        this.extra = extra;
    }

    public String getCallId() {
        return callId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getExtra() {
        return extra;
    }

    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
