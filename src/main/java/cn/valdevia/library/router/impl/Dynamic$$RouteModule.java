/*
 * Maps the group name dynamic to Dynamic$$DynamicRouteGroup, matching the first segment of every
 * path that group loads.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteModule;

import java.util.Map;

public class Dynamic$$RouteModule implements RouteModule {
    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        module.put("dynamic", Dynamic$$DynamicRouteGroup.class);
    }
}
