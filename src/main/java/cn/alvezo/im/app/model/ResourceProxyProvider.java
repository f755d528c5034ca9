/*
 * Supplies resource-level services at the resourceProxy router path: the device location, logout
 * and the return to the splash screen. The location is kept in a field and mirrored in a file
 * under the cache directory. getLocationInfo fills the field from the file, and the save and clear
 * methods update both. A logout, a status error and a login request all clear the login data and
 * end in exitToSplash.
 */
package cn.alvezo.im.app.model;

import android.content.Context;
import android.content.Intent;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.library.utils.ObjectCache;
import cn.alvezo.library.location.LocationUtils;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.proxy.ResourceProxy;

import java.io.File;

@Route(path = "resourceProxy/provider/proxy")
public class ResourceProxyProvider implements ResourceProxy {
    private static final String EDEN_URL = "http://web.example/index.html";
    private static final String LOCATION_CACHE_KEY = "locationInfo";

    private LocationUtils.LocationInfo locationInfo;

    /**
     * The last saved location is loaded when the router creates this provider.
     */
    @Override
    public void init(Context context) {
        loadLocation(context);
    }

    @Override
    public void loadLocation(Context context) {
        // getLocationInfo returns the field when it is set, so the file is read only while no
        // location is held.
        locationInfo = getLocationInfo(context);
    }

    @Override
    public String getLongitude() {
        // Null while no location is known.
        return locationInfo != null ? locationInfo.getLongitude() : null;
    }

    @Override
    public String getLatitude() {
        return locationInfo != null ? locationInfo.getLatitude() : null;
    }

    @Override
    public void saveLocation(Context context, LocationUtils.LocationInfo info) {
        locationInfo = info;
        // The file uses the same name that getLocationInfo reads, so a new provider finds the
        // saved location.
        String objectPath = new File(context.getCacheDir(), LOCATION_CACHE_KEY).getPath();
        ObjectCache.write(objectPath, info);
    }

    @Override
    public LocationUtils.LocationInfo getLocationInfo(Context context) {
        if (locationInfo != null)
            return locationInfo;

        String objectPath = new File(context.getCacheDir(), LOCATION_CACHE_KEY).getPath();
        // The field may stay null when nothing was saved, and the next call then tries the file
        // again.
        locationInfo = (LocationUtils.LocationInfo) ObjectCache.read(objectPath);
        return locationInfo;
    }

    @Override
    public void clearLocation(Context context) {
        locationInfo = null;
        String objectPath = new File(context.getCacheDir(), LOCATION_CACHE_KEY).getPath();
        ObjectCache.delete(objectPath);
    }

    @Override
    public void logout(Context context) {
        AccountService accountService = (AccountService) Router.getInstance().route("account/provider/account").navigation();
        accountService.clearLoginInfo(context);
        exitToSplash(context);
    }

    /**
     * Codes 10, 43 and 75 mean the login is no longer valid: the user is logged out and sent back
     * to log in again.
     */
    @Override
    public void handleStatusError(Context context) {
        toLogin(context);
    }

    @Override
    public void toLogin(Context context) {
        // Both handleStatusError and toLogin end in this logout path.
        logout(context);
    }

    @Override
    public void exitToSplash(Context context) {
        // The RTC channel is left first. The splash activity is then started with KEY_LOGOUT set
        // to true and FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities above it when it is
        // already in the task.
        RoomService.leaveRtcChannel();

        Router.getInstance().route(RouteConstants.ROUTE_SPLASH)
                .putExtra(RouteConstants.KEY_LOGOUT, true)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(context);
    }

    @Override
    public String getDeviceId() {
        return BaseApplication.deviceId;
    }

    @Override
    public String getPlatformName() {
        return "tencent";
    }

    @Override
    public String getEdenUrl() {
        return EDEN_URL;
    }
}
