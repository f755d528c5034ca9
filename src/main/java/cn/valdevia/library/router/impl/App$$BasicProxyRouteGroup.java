/*
 * Registers one PROVIDER route mapping basicProxy/provider/proxy to BasicProxyProvider;
 * App$$RouteModule files this class under the group name basicProxy, apart from the app group.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.model.BasicProxyProvider;

import java.util.Map;

public class App$$BasicProxyRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        group.put("basicProxy/provider/proxy", RouteMeta.create(RouteType.PROVIDER, "basicProxy/provider/proxy", BasicProxyProvider.class));
    }
}
