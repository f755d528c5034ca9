/*
 * Registers four app-level screen routes under app/activity into the caller's map;
 * App$$RouteModule maps the group name "app" to this class.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.SplashActivity;
import cn.alvezo.im.app.UpdateVersionActivity;
import cn.alvezo.im.app.guide.GuideActivity;
import cn.alvezo.im.app.home.HomeActivity;

import java.util.Map;

public class App$$AppRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        group.put("app/activity/guide", RouteMeta.create(RouteType.ACTIVITY,"app/activity/guide", GuideActivity.class));
        group.put("app/activity/home", RouteMeta.create(RouteType.ACTIVITY,"app/activity/home", HomeActivity.class));
        group.put("app/activity/splash", RouteMeta.create(RouteType.ACTIVITY,"app/activity/splash", SplashActivity.class));
        // This path has one more segment than the other three; keys are plain strings, so the
        // extra slash needs no special handling here.
        group.put("app/activity/update/version", RouteMeta.create(RouteType.ACTIVITY,"app/activity/update/version", UpdateVersionActivity.class));
    }

}
