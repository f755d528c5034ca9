/*
 * Registers one route, resource/dialog/share to ShareDialog, typed ACTIVITY though its middle
 * segment is dialog; the type comes from the create argument, not the path.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.library.resource.widget.ShareDialog;

import java.util.Map;

public class Resource$$ResourceRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        group.put("resource/dialog/share", RouteMeta.create(RouteType.ACTIVITY,"resource/dialog/share", ShareDialog.class));
    }

}
