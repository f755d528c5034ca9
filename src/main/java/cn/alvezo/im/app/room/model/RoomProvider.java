/*
 * Defines what other code can ask of the room feature: pausing it for calls, silencing it while
 * other audio plays or records, reporting whether its floating view is shown, and loading, saving
 * and clearing the gift list.
 */
package cn.alvezo.im.app.room.model;

import android.content.Context;

import cn.valdevia.library.router.core.ContextInitializer;
import cn.alvezo.library.repository.bean.RoomGiftListBean;

public interface RoomProvider extends ContextInitializer {

    void pauseForCall();
    void resumeAfterCall();

    void enterSilentMode();
    void exitSilentMode();

    boolean isFloatingShown();

    /**
     * Each gift list method takes a Context, which an implementation can use to locate its
     * storage.
     */
    RoomGiftListBean loadGiftList(Context context);

    void saveGiftList(Context context, RoomGiftListBean giftList);

    void clearGiftList(Context context);

    /** Voice messages, recordings and audio posts played elsewhere keep the room silent meanwhile. */
    void onVoicePlayStart();
    void onVoicePlayStop();
    void onVoicePlayResume();
    void onVoicePlayPause();

    void onRecordStart();
    void onRecordStop();

    void onPlayStart();
    void onPlayStop();

}
