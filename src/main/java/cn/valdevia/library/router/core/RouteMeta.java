/*
 * Plain holder for one route: its type, path, destination class and an optional group name, filled
 * by create or by the setters.
 */
package cn.valdevia.library.router.core;

public class RouteMeta {

    private RouteType type;
    private String group;
    private String path;
    private Class<?> destination;

    /**
     * Sets type, path and destination only; group stays null until setGroup is called, and no
     * argument is checked for null.
     */
    public static RouteMeta create(RouteType type, String path, Class<?> destination) {
        RouteMeta routeMeta = new RouteMeta();
        routeMeta.setType(type);
        routeMeta.setPath(path);
        routeMeta.setDestination(destination);
        return routeMeta;
    }

    public RouteType getType() {
        return type;
    }

    public void setType(RouteType type) {
        this.type = type;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }
}
