/*
 * Starts SplashActivity from a launcher intent, advances the main looper, and reads which screen
 * the splash started. The permissions in GRANTED are granted before each test, so the splash has
 * nothing to ask for and goes straight on. On a first run it leads to the guide. Once the guide
 * preference holds version 1, a logged-out start leads to login instead.
 */
package cn.alvezo.im.app;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.alvezo.im.app.account.login.LoginActivity;
import cn.alvezo.im.app.guide.GuideActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app starts from its launcher (manifest, BasicAppImpl) and the splash leads on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * These permissions are granted to the shadow application before each test, and AppStart
     * reuses the same array.
     */
    public static final String[] GRANTED = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void setUp() {
        // What the splash asks for was granted before, so it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GRANTED);
    }

    private static String nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds of looper time let work the splash posted with a delay run. If nothing was
        // started by then, the next line throws a NullPointerException.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Only the class name is returned, so a test compares screens without starting them.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheGuideThenLoginWhenLoggedOut() {
        assertEquals(GuideActivity.class.getName(), nextScreen());

        // commit writes synchronously, so the fresh splash built by the next nextScreen call
        // already reads version 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("guide", Context.MODE_PRIVATE)
                .edit().putInt("version", 1).commit();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }
}
