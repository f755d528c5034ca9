/*
 * Registers the group name "roomV2" with RoomV2$$RoomV2RouteGroup, so a caller can find that
 * group's route table by name and load it.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteModule;

import java.util.Map;

public class RoomV2$$RouteModule implements RouteModule {

    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> rootModules) {
        rootModules.put("roomV2", RoomV2$$RoomV2RouteGroup.class);
    }
}
