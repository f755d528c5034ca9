/*
 * Robolectric tests of Router, each run against a router freshly initialized with the module names
 * "sample" and "missing". One test checks that an activity route starts its activity with the
 * given extras, and that its group is loaded only once over two navigations. Another checks that a
 * provider route gives one shared instance, initialized with the application. The last checks that
 * unknown paths, or an activity route asked for a provider, start nothing and give null.
 */
package cn.valdevia.library.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.valdevia.library.router.impl.Sample$$RouteModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    @Before
    public void setUp() {
        // These counters are static, so they are zeroed before init; otherwise group loads or
        // provider creations from an earlier test would add to this test's counts.
        Sample$$RouteModule.groupsLoaded = 0;
        Sample$$RouteModule.Counter.created = 0;
        // Router receives the module names through this callback; "missing" is listed as well, and
        // the last test relies on it when it expects null for a "missing/..." path.
        Router.init(RuntimeEnvironment.getApplication(), (List<String> modules) -> {
            modules.add("sample");
            modules.add("missing");
        }, false);
    }

    @Test
    public void pathOpensItsActivityWithExtrasThroughItsGroupLoadedOnce() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("sample/activity/show").withString("userId", "u1").withInt("turnPosition", 2)
                .navigate(from);
        // The intent is read before the second navigation, so the assertions check the first one,
        // which carries the extras; the route() call matters only for the group-load count.
        Intent started = shadowOf(from).getNextStartedActivity();
        Router.getInstance().route("sample/activity/show").navigate(from);

        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1", started.getStringExtra("userId"));
        assertEquals(2, started.getIntExtra("turnPosition", 0));
        // Two navigations into the same group, one through build and one through route, must run
        // SampleGroup.loadInto only once.
        assertEquals(1, Sample$$RouteModule.groupsLoaded);
    }

    @Test
    public void providerIsCreatedOnceAndGetsTheApplication() {
        // build().getProvider() and path().navigation() reach the same provider route; the test
        // expects both to return one instance, built once and given the application as its
        // context.
        Object first = Router.getInstance().build("sample/provider/counter").getProvider();
        Object second = Router.getInstance().path("sample/provider/counter").navigation();

        assertSame(first, second);
        assertEquals(1, Sample$$RouteModule.Counter.created);
        assertSame(RuntimeEnvironment.getApplication(), ((Sample$$RouteModule.Counter) first).context);
    }

    @Test
    public void unknownPathOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The first path is unknown inside a known group; the second names a group that no listed
        // module puts into its map. Neither may start an activity.
        Router.getInstance().build("sample/activity/none").navigate(from);
        Router.getInstance().build("other/activity/none").navigate(from);

        assertNull(shadowOf(from).getNextStartedActivity());
        // An activity route asked for a provider must give null, as must a path whose group is
        // "missing".
        assertNull(Router.getInstance().build("sample/activity/show").getProvider());
        assertNull(Router.getInstance().build("missing/provider/none").getProvider());
    }
}
