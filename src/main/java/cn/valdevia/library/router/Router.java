/*
 * Maps string paths to route entries from generated classes and turns a path into an activity
 * launch or a shared provider object. init builds the single instance: a PathCollector names the
 * modules, each module class fills groups, and getInstance throws until init has run. find loads
 * route entries lazily, one whole group at a time, and caches them in routes; provider keeps one
 * object per destination class. RouteRequest, made by build and its alias methods, gathers extras
 * and flags and resolves its path only when it is used.
 */
package cn.valdevia.library.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.valdevia.library.router.core.ContextInitializer;
import cn.valdevia.library.router.core.PathCollector;
import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteModule;
import cn.valdevia.library.router.core.RouteType;

/**
 * Finds a route by its path and opens its activity or hands out its provider. Each module name that
 * init collects loads the generated class impl.&lt;Name&gt;$$RouteModule, which maps group names to
 * groups; a group is loaded the first time one of its paths (group = first segment) is asked for.
 * A provider is created once and gets init(Context) if it is a ContextInitializer.
 */
public final class Router {

    private static final String TAG = "Router";
    private static final String MODULE_PACKAGE = "cn.valdevia.library.router.impl.";

    /**
     * Replaced whole by each init, so a second init drops every cached route and provider.
     */
    private static Router instance;

    private final Context context;
    private final boolean debug;
    /**
     * Group name to group class, kept only until find loads that group and removes the entry.
     */
    private final Map<String, Class<? extends RouteGroup>> groups = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<Class<?>, Object> providers = new HashMap<>();

    private Router(Context context, boolean debug) {
        this.context = context.getApplicationContext();
        this.debug = debug;
    }

    public static synchronized void init(Context context, PathCollector collector, boolean debug) {
        List<String> modules = new ArrayList<>();
        collector.collect(modules);
        // The instance is published only after every module has loaded, and the shared lock keeps
        // getInstance from seeing it earlier.
        Router router = new Router(context, debug);
        for (String module : modules) {
            router.loadModule(module);
        }
        instance = router;
    }

    public static synchronized Router getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Router.init was not called");
        }
        return instance;
    }

    private void loadModule(String module) {
        // E.g. module "user" gives cn.valdevia.library.router.impl.User$$RouteModule; an empty
        // name throws StringIndexOutOfBoundsException from charAt.
        String name = MODULE_PACKAGE + Character.toUpperCase(module.charAt(0)) + module.substring(1)
                + "$$RouteModule";
        try {
            ((RouteModule) Class.forName(name).newInstance()).loadInto(groups);
        } catch (ReflectiveOperationException e) {
            // A module class that cannot be found or created is logged and skipped; the other
            // modules still load.
            Log.w(TAG, "no route module " + name, e);
        }
    }

    /**
     * Synchronized because routes, groups and providers are plain HashMaps shared by every
     * request.
     */
    synchronized RouteMeta find(String path) {
        RouteMeta meta = routes.get(path);
        if (meta != null) {
            return meta;
        }
        int slash = path.indexOf('/');
        // E.g. "user/profile" and "user" both give group "user", and "/user" gives the empty
        // group.
        String group = slash < 0 ? path : path.substring(0, slash);
        // Removing the entry loads each group at most once: a later path of that group that is not
        // in routes finds no class and returns null. If loading fails, the entry is already gone,
        // so later lookups in that group return null instead of throwing again.
        Class<? extends RouteGroup> groupClass = groups.remove(group);
        if (groupClass == null) {
            return null;
        }
        Map<String, RouteMeta> loaded = new HashMap<>();
        try {
            groupClass.newInstance().loadInto(loaded);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route group " + groupClass.getName(), e);
        }
        for (RouteMeta each : loaded.values()) {
            // Every entry of the group is stamped with the group name taken from the path that
            // triggered the load.
            each.setGroup(group);
        }
        routes.putAll(loaded);
        return routes.get(path);
    }

    synchronized Object provider(RouteMeta meta) {
        // Keyed by destination class, so two paths naming the same class share one instance.
        Object provider = providers.get(meta.getDestination());
        if (provider == null) {
            try {
                provider = meta.getDestination().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("provider " + meta.getPath(), e);
            }
            // Runs before the instance is cached; if init throws, nothing is cached and the next
            // call creates a new instance.
            if (provider instanceof ContextInitializer) {
                ((ContextInitializer) provider).init(context);
            }
            providers.put(meta.getDestination(), provider);
        }
        return provider;
    }

    /**
     * Each call gives a new request; nothing is looked up until the request is used.
     */
    public RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    public RouteRequest route(String path) {
        return build(path);
    }

    public RouteRequest path(String path) {
        return build(path);
    }

    public RouteRequest navigate(String path) {
        return build(path);
    }

    public RouteRequest to(String path) {
        return build(path);
    }

    /**
     * One request for a path: extras and flags for an activity, or the provider behind the path.
     * Its callers use several names for the same steps; each name below hands on to one of them.
     */
    public final class RouteRequest {

        private final String path;
        /**
         * Kept for the life of the request, so using one request twice sends the same extras
         * again.
         */
        private final Bundle extras = new Bundle();
        private int flags;

        RouteRequest(String path) {
            this.path = path;
        }

        public RouteRequest with(String key, Object value) {
            // A null value is stored as a null String. Because of this check order, a value that
            // is both Parcelable and Serializable goes in as Parcelable, and a Short or Character,
            // matching no number branch, goes in as Serializable. Anything else throws
            // IllegalArgumentException, and a repeated key overwrites the earlier value.
            if (value == null || value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                extras.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("extra " + key + " of " + value.getClass());
            }
            return this;
        }

        public RouteRequest withString(String key, String value) {
            return with(key, value);
        }

        public RouteRequest withBoolean(String key, boolean value) {
            return with(key, value);
        }

        public RouteRequest withInt(String key, int value) {
            return with(key, value);
        }

        public RouteRequest withParcelable(String key, Parcelable value) {
            return with(key, value);
        }

        public RouteRequest withParam(String key, Object value) {
            return with(key, value);
        }

        public RouteRequest putExtra(String key, Object value) {
            return with(key, value);
        }

        /**
         * Replaces all flags set so far, while addFlags ORs them in: withFlags(A).addFlags(B)
         * gives A|B, but addFlags(B).withFlags(A) gives A.
         */
        public RouteRequest withFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public RouteRequest setFlags(int flags) {
            return withFlags(flags);
        }

        public RouteRequest addFlags(int flags) {
            this.flags |= flags;
            return this;
        }

        /**
         * The provider of this path, created once; null where the path is unknown or an activity.
         */
        public Object getProvider() {
            RouteMeta meta = find(path);
            // Unknown and activity paths are logged and give null; otherwise the first call
            // creates the provider.
            if (meta == null || meta.getType() != RouteType.PROVIDER) {
                Log.w(TAG, "no provider at " + path);
                return null;
            }
            return provider(meta);
        }

        public Object getService() {
            return getProvider();
        }

        public Object get() {
            return getProvider();
        }

        /**
         * The provider of a provider path; an activity path is opened from the application, in a
         * new task.
         */
        public Object navigation() {
            RouteMeta meta = find(path);
            if (meta != null && meta.getType() == RouteType.PROVIDER) {
                return provider(meta);
            }
            // Resolves to navigate(Context) with the application context, which is not an
            // Activity, so the new-task flag is added; an unknown path only logs and also ends
            // with null.
            navigate(context);
            return null;
        }

        public void navigate(Context from) {
            Intent intent = intent(from);
            if (intent != null) {
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // FLAG_ACTIVITY_NEW_TASK is added only when the starting context is not an
                // Activity.
                from.startActivity(intent);
            }
        }

        public void navigate(Fragment from) {
            Intent intent = intent(from.getContext());
            if (intent != null) {
                from.startActivity(intent);
            }
        }

        public void navigate(Activity from, int requestCode) {
            Intent intent = intent(from);
            if (intent != null) {
                from.startActivityForResult(intent, requestCode);
            }
        }

        /**
         * Started through the fragment, so the result returns to the fragment's onActivityResult.
         */
        public void navigate(Fragment from, int requestCode) {
            Intent intent = intent(from.getContext());
            if (intent != null) {
                from.startActivityForResult(intent, requestCode);
            }
        }

        public void start(Context from) {
            navigate(from);
        }

        public void start(Fragment from) {
            navigate(from);
        }

        public void go(Context from) {
            navigate(from);
        }

        public void go(Fragment from) {
            navigate(from);
        }

        public void navigateForResult(Activity from, int requestCode) {
            navigate(from, requestCode);
        }

        public void navigateForResult(Fragment from, int requestCode) {
            navigate(from, requestCode);
        }

        public void startForResult(Activity from, int requestCode) {
            navigate(from, requestCode);
        }

        public void startForResult(Fragment from, int requestCode) {
            navigate(from, requestCode);
        }

        public void navigationForResult(Activity from, int requestCode) {
            navigate(from, requestCode);
        }

        public void navigationForResult(Fragment from, int requestCode) {
            navigate(from, requestCode);
        }

        private Intent intent(Context from) {
            RouteMeta meta = find(path);
            // Provider paths and unknown paths both return null after a log line, so every
            // navigate variant does nothing for them.
            if (meta == null || meta.getType() != RouteType.ACTIVITY) {
                Log.w(TAG, "no activity at " + path);
                return null;
            }
            if (debug) {
                Log.d(TAG, "open " + path);
            }
            // Extras only when there are any: a screen may read "no extras" as its first fill.
            Intent intent = new Intent(from, meta.getDestination()).addFlags(flags);
            return extras.isEmpty() ? intent : intent.putExtras(extras);
        }
    }
}
