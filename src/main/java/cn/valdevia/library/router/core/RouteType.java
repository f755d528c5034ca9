/*
 * The two kinds of route target, ACTIVITY and PROVIDER, that each RouteMeta records.
 */
package cn.valdevia.library.router.core;

public enum RouteType {

    ACTIVITY,

    PROVIDER

}
