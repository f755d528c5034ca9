/*
 * Plain stand-in for RongCloud CallLib (io.rong.calllib): no audio device or media engine runs here.
 * It keeps the call state machine that the app listens to, holding only the members that the app
 * calls.
 */
package io.rong.calllib;

import android.view.SurfaceView;

public interface IRongCallListener {
    void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo);

    void onCallConnected(RongCallSession callSession, SurfaceView localVideo);

    void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason);

    void onError(RongCallCommon.CallErrorCode errorCode);

    void onRemoteUserRinging(String userId);

    void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo);

    void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType);

    void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason);

    void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video);

    void onRemoteCameraDisabled(String userId, boolean disabled);

    void onNetWorkLossRate(int lossRate);

    void onWhiteBoardURL(String url);

    void onNotifyDegradeNormalUserToObserver(String userId);

    void onNotifyAnswerObserverRequestBecomeNormalUser(String userId, long status);

    void onNotifyUpgradeObserverToNormalUser();

    void onNotifySharingScreen(String userId, boolean isSharing);

    void onNotifyHostControlUserDevice(String userId, int dType, int isOpen);
}
