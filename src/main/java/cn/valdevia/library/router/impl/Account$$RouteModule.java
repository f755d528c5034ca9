/*
 * Maps the group name "account" to Account$$AccountRouteGroup, whose loadInto supplies that
 * group's routes; put replaces any existing "account" entry.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteModule;

import java.util.Map;

public class Account$$RouteModule implements RouteModule {
    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        module.put("account", Account$$AccountRouteGroup.class);
    }
}
