/*
 * Contract for a service fetched through the Router that stores and reads location, handles login,
 * logout and status errors, and reports device and platform details; most calls take the Context
 * they work with.
 */
package cn.alvezo.library.resource.proxy;

import android.content.Context;

import cn.valdevia.library.router.core.ContextInitializer;
import cn.alvezo.library.location.LocationUtils;

public interface ResourceProxy extends ContextInitializer {

    void saveLocation(Context context, LocationUtils.LocationInfo info);

    void loadLocation(Context context);

    void clearLocation(Context context);

    LocationUtils.LocationInfo getLocationInfo(Context context);

    String getLongitude();

    String getLatitude();

    void toLogin(Context context);

    /**
     * BaseActivity and BaseFragment call this when a load fails with one of their three listed
     * status codes.
     */
    void handleStatusError(Context context);

    void logout(Context context);

    void exitToSplash(Context context);

    String getDeviceId();

    String getPlatformName();

    String getEdenUrl();
}
