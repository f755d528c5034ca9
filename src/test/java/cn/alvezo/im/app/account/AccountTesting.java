package cn.alvezo.im.app.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.valdevia.library.router.Router;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the account tests share: the backend stand-in, started before the app builds its API clients,
 * screens started as the app starts them, their views, and replies awaited.
 */
public abstract class AccountTesting {
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 90000000));

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * The screens' timers (an SMS code's 60-second countdown) end with the test: a tick left running would lay out
     * an old screen while the next test's host starts, before its application exists.
     */
    @After
    public void stopTimers() {
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
    }

    public static String newMobile() {
        return "13" + String.format("%09d", MOBILES.incrementAndGet());
    }

    public static AccountService accountService() {
        return (AccountService) Router.getInstance().build(AccountUtil.ACCOUNT_PROVIDER_PATH).getProvider();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the view of the screen that shows this text. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view under root that shows this text, or its nearest clickable parent, as a user taps it. */
    public static void click(View root, String text) {
        ShadowLooper.idleMainLooper();
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        settle(view.getRootView());
        OnScreen.tap(view);
        settle(view.getRootView());
    }

    /** Lets what moves on the screen (a page scrolling in) come to rest, frame by frame, as the screen draws it. */
    private static void settle(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The first view shown under root whose text, or whose description for an image, is this text. */
    private static View find(View view, String text) {
        if (view.isShown() && (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription())))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the field of the screen that shows this hint, as a user types after tapping it. */
    public static void type(Activity activity, String hint, String text) {
        EditText field = field(activity.getWindow().getDecorView(), hint);
        if (field == null || !OnScreen.shown(field)) throw new AssertionError("no field shown with the hint " + hint);
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    private static EditText field(View view, String hint) {
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A new user, logged in, on the home screen's mine tab, as the app opens it after a login. */
    public static HomeActivity mineTab() {
        LoginActivityTest.logInNewUser();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, "我的");
        return home;
    }

    /** The screen that this one opened, started as the system starts it. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(from)) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("opened " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, next[0]);
    }

    /** Runs the main looper until the condition holds; replies come from the backend on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first value of a request made off the main thread, as the view models make them. */
    public static <T> T result(Observable<T> request) {
        AtomicReference<Object> value = new AtomicReference<>();
        request.subscribeOn(Schedulers.io()).subscribe(value::set, value::set);
        await(() -> value.get() != null);
        if (value.get() instanceof Throwable) throw new AssertionError((Throwable) value.get());
        @SuppressWarnings("unchecked") T result = (T) value.get();
        return result;
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
