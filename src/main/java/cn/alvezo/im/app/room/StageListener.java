/*
 * Declares the callbacks that room views and dialogs call when the user acts, so those views need
 * not know the screen that handles them. The interface is package-private, so only classes in this
 * package can implement or hold it. Every method returns void. Each carries only what its action
 * needs, such as a seat id with voice info, a user id, or an on/off flag.
 */
package cn.alvezo.im.app.room;

import cn.alvezo.im.app.room.model.widget.BrowHelper;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;

/**
 * Actions of the room views (RoomView, StageView) and the room screen's dialogs, answered by
 * RoomStageListener.
 */
interface StageListener {
    void onSeatClick(int seatId, RoomV2VoiceInfoBean voiceInfo);

    void onAnnouncementClick();

    void onNoteClick(NoteRoomContent content);

    void onRetryJoin();

    void onUserClick(String userId);

    /**
     * Overload of the id-only onUserClick that also passes avatar and name, so an implementer must
     * handle both forms.
     */
    void onUserClick(String userId, String userAvatar, String userName);

    void onUserSpanClick(String userId, String targetId, String userName);

    void onPlayGiftAnimation(SendGiftRoomContent content);

    void onMicEnabledChange(boolean enabled);

    void onGiftEnabledChange(boolean enabled);

    /**
     * Separate from onMicEnabledChange although both take a boolean, so each needs its own
     * handling.
     */
    void onMicToggle(boolean enabled);

    void onGiftClick(boolean enabled);

    void onMusicClick();

    void onMicClick();

    void onCameraClick();

    void onFollowClick();

    void onBrowClick(BrowHelper.BrowType type);

    void onBarrageClick();

    void onSettingsClick();

    void onClearScreenClick();

    void onShareRoomClick();

    void onShareClick();

    void onReportClick();

    void onMinimizeClick();

    void onMemberClick();

    void onApplyVoice();

    void onCancelVoice();

    void onApplyMic();

    void onRepairClick();

    void onThemeClick();

    void onManagerClick();

    void onPkClick();

    void onNotesClick();

    void onRedPacketClick();

    void onSoundEffectClick();

    void onHeartChoiceClick();

    void onViewStateChanged(boolean showStage);

    void onLockChanged(boolean isLocked);

    void onSwitchOffClick();

    void onQuickClearClick();

    void onRoomPasswordClick();

    void onClearPasswordClick();

    void onRoomOperationClick();
}
