/*
 * Maps the group name resource to Resource$$ResourceRouteGroup, whose single route path starts
 * with that same segment.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteModule;

import java.util.Map;

public class Resource$$RouteModule implements RouteModule {
    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        module.put("resource", Resource$$ResourceRouteGroup.class);
    }
}
