/*
 * Maps the group name message to Message$$MessageRouteGroup; calling this on a map that already
 * holds message replaces that entry.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteModule;

import java.util.Map;

public class Message$$RouteModule implements RouteModule {
    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        module.put("message", Message$$MessageRouteGroup.class);
    }
}
