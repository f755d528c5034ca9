package cn.alvezo.im.app;

import android.app.Application;
import android.content.ServiceConnection;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric leaves out unless asked: a service that the app binds (the room engine
 * RoomService, GiftPrepareService) is created from the app's own class and bound, as Android does
 * (Robolectric's real bound services), and ends when the app's test ends. The start (AppStart) and the tests
 * that need the app's services extend this class.
 */
public abstract class HostServices {

    private static final String REAL_SERVICES = "robolectric.bindRealServices";

    /** Before the first application starts: from now on a bound service runs. */
    @BeforeClass
    public static void bindRealServices() {
        System.setProperty(REAL_SERVICES, "true");
    }

    /**
     * The app's services end with its test (unbound, so they are destroyed), as the system ends them with the app;
     * so do its timers (a gift combo's countdown), which would otherwise tick into the next test's start.
     */
    @After
    public void endServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            app.unbindService(connection);
        }
        ShadowLooper.idleMainLooper();
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
    }

    @AfterClass
    public static void bindNoServices() {
        System.clearProperty(REAL_SERVICES);
    }
}
