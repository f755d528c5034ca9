/*
 * Contract for filling a caller's map with RouteMeta entries keyed by path.
 */
package cn.valdevia.library.router.core;

import java.util.Map;

public interface RouteGroup {

    void loadInto(Map<String,RouteMeta> group);

}
