/*
 * Maps four group names to their RouteGroup classes in one call; each key matches the first path
 * segment of the routes its group loads, such as app for app/activity/home.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteModule;

import java.util.Map;

public class App$$RouteModule implements RouteModule {
    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        module.put("app", App$$AppRouteGroup.class);
        module.put("rongim", App$$RongimRouteGroup.class);
        module.put("basicProxy", App$$BasicProxyRouteGroup.class);
        module.put("resourceProxy", App$$ResourceProxyRouteGroup.class);
    }
}
