/*
 * Maps the group name chat to Chat$$ChatRouteGroup, the class holding that group's single search
 * route.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteModule;

import java.util.Map;

public class Chat$$RouteModule implements RouteModule {
    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        module.put("chat", Chat$$ChatRouteGroup.class);
    }
}
