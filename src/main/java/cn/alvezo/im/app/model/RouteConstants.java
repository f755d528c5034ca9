/*
 * Router paths for the app's activities, all under the "app" prefix, and the keys of the extras
 * passed with them.
 */
package cn.alvezo.im.app.model;

public class RouteConstants {

    public static final String ROUTE_APP = "app";
    /**
     * exitToSplash in ResourceProxyProvider starts this route with KEY_LOGOUT set to true.
     */
    public static final String ROUTE_SPLASH = ROUTE_APP + "/activity/splash";
    public static final String ROUTE_HOME = ROUTE_APP + "/activity/home";
    public static final String ROUTE_UPDATE_VERSION = ROUTE_APP + "/activity/update/version";
    public static final String ROUTE_GUIDE = ROUTE_APP + "/activity/guide";

    //--------------------分割线----------------------------------->
    public static final String KEY_LOGOUT = "logout";
    public static final String KEY_EXIST = "exist";
    public static final String KEY_VERSION_INFO = "versionInfo";
    public static final String KEY_NOTIFY_TO = "notifyTo";
    public static final String KEY_EDEN = "eden";
    public static final String KEY_NEW_USER = "newUser";
    public static final String KEY_TURN_POSITION = "turnPosition";

    public static final int DEFAULT_MODE = 1;
}
