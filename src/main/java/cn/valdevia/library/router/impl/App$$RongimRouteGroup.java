/*
 * Registers one PROVIDER route mapping rongim/provider/proxy to RongImProxyProvider; the name
 * rongim is lowercase in both this path and App$$RouteModule's key.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.model.RongImProxyProvider;

import java.util.Map;

public class App$$RongimRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        group.put("rongim/provider/proxy", RouteMeta.create(RouteType.PROVIDER, "rongim/provider/proxy", RongImProxyProvider.class));
    }
}
