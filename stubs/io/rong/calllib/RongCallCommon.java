/*
 * Plain stand-in for RongCloud CallLib (io.rong.calllib): no audio device or media engine runs here.
 * It keeps the call state machine that the app listens to, holding only the members that the app
 * calls.
 */
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }

    /** Why a call ended, as seen from this side; REMOTE_* name what the other side did. */
    public enum CallDisconnectedReason {
        CANCEL, REJECT, HANGUP, BUSY_LINE, NO_RESPONSE, ENGINE_UNSUPPORTED, NETWORK_ERROR, INIT_VIDEO_ERROR,
        OTHER_DEVICE_HAD_ACCEPTED, REMOTE_CANCEL, REMOTE_REJECT, REMOTE_HANGUP, REMOTE_BUSY_LINE, REMOTE_NO_RESPONSE,
        REMOTE_ENGINE_UNSUPPORTED, REMOTE_NETWORK_ERROR
    }

    /** Errors of the media engine, which this stand-in never raises. */
    public enum CallErrorCode {
    }
}
