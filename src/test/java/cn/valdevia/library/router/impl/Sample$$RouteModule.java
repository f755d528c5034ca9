/*
 * Route module for RouterTest. It names one group, "sample", whose loadInto registers an activity
 * route to Activity and a provider route to Counter. Static counters record how often the group is
 * loaded and how many Counter objects are built, so tests can check single loading and single
 * creation; the tests reset them before each run.
 */
package cn.valdevia.library.router.impl;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import cn.valdevia.library.router.core.ContextInitializer;
import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteModule;
import cn.valdevia.library.router.core.RouteType;

/** A route module as the build generates them, for the router's tests: one activity, one provider. */
public class Sample$$RouteModule implements RouteModule {

    public static int groupsLoaded;

    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        module.put("sample", SampleGroup.class);
    }

    public static class SampleGroup implements RouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> group) {
            // Counts each load; RouterTest expects 1 after two navigations into the group.
            groupsLoaded++;
            group.put("sample/activity/show", RouteMeta.create(RouteType.ACTIVITY, "sample/activity/show", Activity.class));
            group.put("sample/provider/counter", RouteMeta.create(RouteType.PROVIDER, "sample/provider/counter", Counter.class));
        }
    }

    public static class Counter implements ContextInitializer {
        public static int created;
        public Context context;

        public Counter() {
            // Counts constructions; two lookups of the provider are expected to leave this at 1.
            created++;
        }

        @Override
        public void init(Context context) {
            // Keeps the context passed in; RouterTest checks that it is the application.
            this.context = context;
        }
    }
}
