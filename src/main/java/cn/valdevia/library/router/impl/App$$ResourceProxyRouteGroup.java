/*
 * Registers one PROVIDER route mapping resourceProxy/provider/proxy to ResourceProxyProvider;
 * App$$RouteModule lists it as the resourceProxy group, one of four it puts.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.model.ResourceProxyProvider;

import java.util.Map;

public class App$$ResourceProxyRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        group.put("resourceProxy/provider/proxy", RouteMeta.create(RouteType.PROVIDER, "resourceProxy/provider/proxy", ResourceProxyProvider.class));
    }
}
