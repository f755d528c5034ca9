/*
 * Callbacks CallManager fires while a call runs; onDurationChanged arrives about once a second
 * while connected, with the raw seconds and their formatDuration text.
 */
package cn.alvezo.im.rongim;

import android.view.SurfaceView;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * 描述：通话状态监听
 */
public interface CallStateListener {

    void onCallOutgoing(RongCallSession session, SurfaceView localVideo);

    void onCallConnected(RongCallSession session, SurfaceView localVideo);

    void onDurationChanged(long durationSeconds, String duration);

    void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason);

}
