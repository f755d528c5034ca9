/*
 * Plain stand-in for RongCloud CallLib (io.rong.calllib): no audio device or media engine runs here.
 * It keeps the call state machine that the app listens to, holding only the members that the app
 * calls.
 */
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession callSession);

    /** A call came while the app may not record audio: it asks, then calls onPermissionGranted/Denied. */
    void onCheckPermission(RongCallSession callSession);
}
