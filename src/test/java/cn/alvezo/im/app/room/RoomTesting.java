package cn.alvezo.im.app.room;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.im.app.room.widget.RoomFloatView;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.widget.RippleView;
import cn.valdevia.library.router.Router;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** What the room tests share: users signed up on the backend stand-in, the room engine, screens and replies awaited. */
public final class RoomTesting {
    private static final java.util.List<ActivityController<?>> SCREENS = new java.util.ArrayList<>();
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 90000000));

    private RoomTesting() {
    }

    public static AccountService accountService() {
        return (AccountService) Router.getInstance().build("account/provider/account").getProvider();
    }

    /** A new user with a complete profile on the backend; returns its mobile (the password is "secret1"). */
    public static String signUp() {
        String mobile = "13" + String.format("%09d", MOBILES.incrementAndGet());
        post("auth/sms_code_login", "mobile", mobile);
        String guid = post("auth/sign_up", "username", mobile, "code", BackendServer.smsCode(mobile), "password", "secret1")
                .replaceAll("(?s).*\"guid\":\"([^\"]*)\".*", "$1");
        post("auth/perfect_information", "guid", guid, "name", "用户" + mobile.substring(7), "gender", "1");
        return mobile;
    }

    /** Logs in through the app's repository, as the login screen does (IM connected), and returns the user. */
    public static UserInfoBean logIn(String mobile) {
        RoomService.leaveRtcChannel(); // as the app's logout does
        // the user allowed the microphone before, when a room first asked
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PermissionDialog.audioPermissions);
        LoginBean login = result(RelationshipStore.getLibraryRepository().loginWithPassword(mobile, "secret1"));
        accountService().saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        await(() -> login.guid.equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId()));
        return accountService().getLoginInfo(RuntimeEnvironment.getApplication()).user;
    }

    public static UserInfoBean logInNewUser() {
        return logIn(signUp());
    }

    /** A backend call made with the logged-in user's token (test setup, such as a day's check-in). */
    public static String post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        if (accountService().getToken() != null) form.add("token", accountService().getToken());
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start().baseUrl() + path)
                .post(form.build()).build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // as Android does, the screens that finished are destroyed first, so that their subscriptions to the
        // room's buses end
        for (java.util.Iterator<ActivityController<?>> it = SCREENS.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().getApplication() != RuntimeEnvironment.getApplication()) {
                it.remove(); // an earlier test's, gone with its app
            } else if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                it.remove();
            }
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        SCREENS.add(screen);
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    /** A normal room's seat (one of seats()) shows its speaking rings. */
    public static boolean rings(View seat) {
        return ((RippleView) seat.findViewById(R.id.rippleView)).isRippling();
    }

    /** Taps the room's floating bubble once it shows; returns the room screen that it opens again. */
    public static RoomInfoActivity backFromTheBubble() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        await(() -> windows.getViews().stream().anyMatch(view -> view instanceof RoomFloatView));
        for (View view : windows.getViews()) if (view instanceof RoomFloatView) OnScreen.tap(view);
        return start(RoomInfoActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** The screen that this one started next, started in turn. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            return start(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view of the screen that shows (or is described by) this text, or its nearest clickable parent, as a user would (OnScreen). */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps a control of the loaded room screen; one not shown there is a row of the operation panel, opened first by its toggle (更多) as a user opens it. */
    public static void operation(RoomInfoActivity room, String control) {
        await(() -> room.binding.getRoomInfo() != null);
        if (find(room.getWindow().getDecorView(), control, true) == null) click(room, "更多");
        click(room, control);
    }

    /** Taps a row of the dialog shown last. */
    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** A view that shows once a reply comes (the room's bars once the room is loaded) is waited for, as a user waits. */
    public static void click(View root, String text) {
        View[] view = new View[1];
        try {
            await(() -> {
                drawFrames(root);
                return (view[0] = find(root, text)) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text);
        }
        OnScreen.tap(view[0]);
    }

    /**
     * Lets the window draw its frames for half a second, as a screen does: a pager slides to the page tapped
     * before (Robolectric's main looper runs no frames unless asked, and a pager moves only while drawn).
     */
    public static void drawFrames(View root) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.getRootView().draw(canvas);
        }
    }

    /** Whether the view shows avatars and each draws its placeholder while it has no picture (a new user has none). */
    public static boolean avatarsDrawn(View view) {
        java.util.List<cn.alvezo.library.widget.PictureView> avatars = cn.alvezo.im.app.message.MessageTesting.views(view,
                cn.alvezo.library.widget.PictureView.class, new java.util.ArrayList<>());
        avatars.removeIf(avatar -> !avatar.isShown());
        return !avatars.isEmpty() && avatars.stream().allMatch(avatar -> avatar.getBackground() != null);
    }

    /** The seat views of a room screen, seat 1 first. */
    public static java.util.List<View> seats(RoomInfoActivity room) {
        java.util.List<View> seats = new java.util.ArrayList<>();
        collect(room.chatRoomView, seats);
        return seats;
    }

    private static void collect(View view, java.util.List<View> seats) {
        if (view instanceof RoomView.SeatItemView) seats.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), seats);
        }
    }

    /** The view showing exactly this text (or described by it), else one whose text holds it. */
    static View find(View view, String text) {
        View exact = find(view, text, true);
        return exact != null ? exact : find(view, text, false);
    }

    private static View find(View view, String text, boolean exact) {
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
        if (shown != null && shown.length() == 0) shown = ((TextView) view).getHint(); // an empty field shows its hint
        if (view.isShown() && (shown != null && (exact ? text.contentEquals(shown) : String.valueOf(shown).contains(text))
                || text.equals(view.getContentDescription()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, exact);
            if (found != null) return found;
        }
        return null;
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

    public static void awaitToast(String text) {
        try { await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))); } catch (AssertionError e) { throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast()); }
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
}
