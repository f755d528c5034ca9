package cn.alvezo.im.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.valdevia.library.router.Router;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test (surefire runs it only by name):
 * {@code mvn test -Dtest=AppStart [-Droute=account/activity/login]}.
 * Starts the backend stand-in on loopback, launches SplashActivity from the manifest as the
 * launcher does (the real BasicAppImpl is the application), follows each screen the app opens and
 * saves a PNG of each to target/screens/. A route given with -Droute is opened through the app's
 * Router once the app has stopped moving on by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends HostServices {


    private static final int MAX_SCREENS = 8;

    /** The backend runs before the app starts, as a server would. */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the splash asks for was granted before, so it asks nothing.
        shadowOf(app).grantPermissions(SplashActivityTest.GRANTED);
        File dir = new File("target/screens");
        dir.mkdirs();

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        String route = System.getProperty("route");
        Activity current = null;
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            save(current, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            intent = next(current, app);
            if (intent == null && route != null) {
                Router.getInstance().build(route).navigate(current);
                route = null;
                intent = next(current, app);
            }
        }
    }

    private static Intent next(Activity current, Application app) {
        Intent intent = shadowOf(current).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
