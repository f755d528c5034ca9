/*
 * Interface for camera switching, audio and video muting, closing, connection lookup and
 * network-change notices.
 */
package com.taldato.bailingvideo.engine.call;

public interface AudioVideoControl {
    void switchCamera();
    void setAudioMuted(boolean enable);
    void setVideoMuted(boolean enable);
    void close();
    Connection getConnection(String pin);
    void onNetworkChanged(boolean hasNet);
}
