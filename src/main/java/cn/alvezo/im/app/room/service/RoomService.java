package cn.alvezo.im.app.room.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The room engine: bound by the application for its whole life. It holds the voice channel of
 * the room the user is in, and the statics let calls, settings and logout act on it.
 */
public class RoomService extends Service {

    private static RoomService instance;
    private static int mixingVolume = 100;

    private final IBinder binder = new Binder();
    private boolean inCall;
    private boolean silent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        leaveRtcChannel();
        instance = null;
        super.onDestroy();
    }

    /** A phone or IM call starts: the room's voice goes quiet both ways. */
    public static void pauseForCall() {
        if (instance != null) {
            instance.inCall = true;
            instance.applyAudio();
        }
    }

    public static void resumeAfterCall() {
        if (instance != null) {
            instance.inCall = false;
            instance.applyAudio();
        }
    }

    /** Voice messages or videos play elsewhere: the room's sound is muted meanwhile. */
    public static void enterSilentMode() {
        if (instance != null) {
            instance.silent = true;
            instance.applyAudio();
        }
    }

    public static void exitSilentMode() {
        if (instance != null) {
            instance.silent = false;
            instance.applyAudio();
        }
    }

    public static void setMixingVolume(int volume) {
        mixingVolume = volume;
        if (instance != null) {
            instance.applyAudio();
        }
    }

    public static int getMixingVolume() {
        return mixingVolume;
    }

    public static void leaveRtcChannel() {
        if (instance != null) {
            instance.leaveChannel();
        }
    }

    private void applyAudio() {
    }

    private void leaveChannel() {
    }
}
