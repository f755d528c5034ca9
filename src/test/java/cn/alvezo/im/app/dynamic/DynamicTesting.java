package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.R;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.valdevia.library.router.Router;

import static org.robolectric.Shadows.shadowOf;

/** What the feed tests share: users signed up on the backend stand-in, screens started as the app starts them. */
final class DynamicTesting {
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 90000000));

    private DynamicTesting() {
    }

    static AccountService accountService() {
        return (AccountService) Router.getInstance().build("account/provider/account").getProvider();
    }

    /** The backend stand-in; the app itself started with the test (routes, images, emoji). */
    static void startApp() {
        BackendServer.start();
    }

    /** Signs a new user up on the backend and keeps its login as the app does; returns its guid. */
    static String logInNewUser(String name) {
        String mobile = "13" + String.format("%09d", MOBILES.incrementAndGet());
        post("auth/sms_code_login", "mobile", mobile);
        String guid = (String) JsonHelper.getInstance().fromJson(
                post("auth/sign_up", "username", mobile, "code", BackendServer.smsCode(mobile), "password", "secret1"),
                java.util.Map.class).get("guid");
        LoginBean login = JsonHelper.getInstance().fromJson(
                post("auth/perfect_information", "guid", guid, "name", name, "gender", "1"), LoginBean.class);
        accountService().saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        return login.guid;
    }

    /** Switches the app's login to this user again (logInNewUser keeps the last one). */
    static void logIn(LoginBean login) {
        accountService().saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    static LoginBean currentLogin() {
        return accountService().getLoginInfo(RuntimeEnvironment.getApplication());
    }

    private static String post(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("alvezo.api.url") + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A post made through the app's repository (test setup); returns its id. */
    static String post(String content) {
        return RelationshipStore.getDynamicRepository().postDynamic(content, null, null, "[]", 0, 0)
                .blockingFirst().itemId;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        BackendServer.start();
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Runs the main looper until the condition holds; replies come from the backend on other threads. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The app's clock moves on as the test waits, so its next frame is drawn.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown view under root whose text is this, or null. */
    static View viewWithText(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view under root that says this in its content description (an icon's word), or null. */
    static View described(View root, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) if (view.isShown()) return view;
        return null;
    }

    /** Taps the view, or its nearest clickable parent, as a user does: only one shown on the screen. */
    static void click(View view) {
        OnScreen.tap(view);
    }

    /** The home the app opens for a logged-in user, with its 动态 tab tapped in the tab bar. */
    static HomeActivity openFeedTab() {
        BackendServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.viewPagerHome).getParent()).getChildAt(2);
        click(tabs.getChildAt(1));
        return home;
    }

    static DynamicFragment feedTab(HomeActivity home) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof DynamicFragment) return (DynamicFragment) page;
        }
        throw new AssertionError("no feed tab");
    }

    /** The activity that the app started last from this one, built from its intent as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The intent with which the app asked from this activity for a result from that one. */
    static Intent requestTo(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError("no result asked from " + type.getSimpleName());
    }

    /**
     * Records through the record view's button, as a user taps it to start and again to stop; the
     * microphone ({@link Microphone}) writes while the app's recorder records.
     */
    static void record(View recordButton, int seconds) {
        click(recordButton);
        // The recorder times the recording by the wall clock: the user holds on for real seconds.
        for (int i = 0; i < seconds * 4; i++) {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        click(recordButton);
    }
}
