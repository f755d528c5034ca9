/*
 * Implements RoomProvider by forwarding call, silence and floating-view requests to static methods
 * of RoomService and RoomFloatView. It keeps the gift list both in memory and in a file under the
 * app cache directory. The Route annotation registers it at RoomConstants.ROUTE_PROVIDER. The
 * three gift methods build the same file path and keep the in-memory copy and the file in step.
 */
package cn.alvezo.im.app.room.model;

import android.content.Context;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.im.app.room.widget.RoomFloatView;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.utils.ObjectCache;

import java.io.File;

@Route(path = RoomConstants.ROUTE_PROVIDER)
public class RoomProviderImpl implements RoomProvider {

    private static final String GIFT_INFO_KEY = "giftInfo";
    /**
     * Null means the list has not been loaded yet or was cleared. loadGiftList fills it on demand.
     */
    private RoomGiftListBean giftList;

    /**
     * Needs no setup, since the gift list is loaded on first request.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void pauseForCall() {
        RoomService.pauseForCall();
    }

    @Override
    public void resumeAfterCall() {
        RoomService.resumeAfterCall();
    }

    @Override
    public void enterSilentMode() {
        RoomService.enterSilentMode();
    }

    @Override
    public void exitSilentMode() {
        RoomService.exitSilentMode();
    }

    @Override
    public boolean isFloatingShown() {
        return RoomFloatView.isShowing();
    }

    @Override
    public RoomGiftListBean loadGiftList(Context context) {
        // Served from memory once loaded, otherwise read from the cache file
        if (giftList != null) {
            return giftList;
        }
        // If the read yields null, giftList stays null and the next call tries the file again.
        String filePath = new File(context.getCacheDir(), GIFT_INFO_KEY).getPath();
        // The cast throws ClassCastException if the file holds some other type of object.
        giftList = (RoomGiftListBean) ObjectCache.read(filePath);
        return giftList;
    }

    @Override
    public void saveGiftList(Context context, RoomGiftListBean giftList) {
        // Memory is set before the file write, so later loads in this process return this object
        // without reading the file back.
        this.giftList = giftList;
        String filePath = new File(context.getCacheDir(), GIFT_INFO_KEY).getPath();
        ObjectCache.write(filePath, giftList);
    }

    @Override
    public void clearGiftList(Context context) {
        // Clearing memory as well as the file makes the next load go to the now-deleted path
        // rather than return a stale copy.
        giftList = null;
        String filePath = new File(context.getCacheDir(), GIFT_INFO_KEY).getPath();
        ObjectCache.delete(filePath);
    }

    /**
     * Start and resume enter silent mode, while stop and pause leave it. Each call is forwarded as
     * is, with no count kept in this class, so overlapping audio sources are not tracked here.
     */
    @Override
    public void onVoicePlayStart() {
        RoomService.enterSilentMode();
    }

    @Override
    public void onVoicePlayStop() {
        RoomService.exitSilentMode();
    }

    @Override
    public void onVoicePlayResume() {
        RoomService.enterSilentMode();
    }

    @Override
    public void onVoicePlayPause() {
        RoomService.exitSilentMode();
    }

    @Override
    public void onRecordStart() {
        RoomService.enterSilentMode();
    }

    @Override
    public void onRecordStop() {
        RoomService.exitSilentMode();
    }

    @Override
    public void onPlayStart() {
        RoomService.enterSilentMode();
    }

    @Override
    public void onPlayStop() {
        RoomService.exitSilentMode();
    }
}
