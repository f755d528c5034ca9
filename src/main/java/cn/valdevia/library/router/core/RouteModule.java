/*
 * Contract for mapping group names to the RouteGroup classes that load their routes.
 */
package cn.valdevia.library.router.core;

import java.util.Map;

public interface RouteModule {

    void loadInto(Map<String,Class<? extends RouteGroup>> module);

}
