/*
 * Registers the chat group's one route, chat/activity/search to SearchActivity, as an ACTIVITY
 * entry in the caller's map; Chat$$RouteModule files it under chat.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.chat.search.SearchActivity;

import java.util.Map;

public class Chat$$ChatRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        group.put("chat/activity/search", RouteMeta.create(RouteType.ACTIVITY,"chat/activity/search", SearchActivity.class));
    }

}
