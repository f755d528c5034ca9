/*
 * Callbacks used by RoomVoiceMenuDialog, VoiceOptionDialog, VoiceSeatDialog and VoiceSimpleDialog.
 * Each receives the seat index and its RoomV2VoiceInfoBean exactly as stored in the dialog that
 * fired it, and each of those dialogs calls only some of the thirteen methods.
 */
package cn.alvezo.im.app.room.operation.dialogs;

import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;

public interface VoiceActionListener {
    void onAction1(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction2(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction3(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction4(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction5(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction6(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction7(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    /**
     * RoomVoiceMenuDialog's button 3 and VoiceOptionDialog's voice button both lead here.
     */
    void onAction8(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction9(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction10(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction11(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction12(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
    void onAction13(int seatIndex, RoomV2VoiceInfoBean voiceInfo);
}
