/*
 * Plain stand-in for the Agora RTC SDK (io.agora.rtc): no voice engine runs here. It holds only the
 * type that the app names.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a channel; the app only carries them around. */
    public static class RtcStats {
    }
}
