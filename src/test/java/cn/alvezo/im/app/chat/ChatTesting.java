package cn.alvezo.im.app.chat;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.valdevia.library.router.Router;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** What the chat tests share: users logged in as the account screens do it, the home's chat tab, its views. */
final class ChatTesting {
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    private ChatTesting() {
    }

    /** A new user who signed up with the SMS code, completed the profile and is now the logged-in user. */
    static LoginBean logIn(String name) {
        BackendServer.start();
        String mobile = String.format("139%08d", MOBILES.incrementAndGet() % 100000000);
        result(RelationshipStore.getLibraryRepository().sendLoginSmsCode(mobile));
        LoginBean signUp = result(RelationshipStore.getLibraryRepository()
                .signUp(mobile, BackendServer.smsCode(mobile), "secret", null, null));
        result(RelationshipStore.getLibraryRepository().completeInformation(signUp.guid, name, null, null, null, 2, null, null, null));
        LoginBean login = result(RelationshipStore.getLibraryRepository().loginWithPassword(mobile, "secret"));
        ((AccountService) Router.getInstance().build(AccountUtil.ACCOUNT_PROVIDER_PATH).getProvider())
                .saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        return login;
    }

    /** The chat tab, shown as the home's pager shows its current page. */
    static ChatFragment chatTab() {
        // Frames come only as the clock is stepped: the following page's ripple asks for a frame from
        // every frame, which an unpaused choreographer would run without end.
        ShadowChoreographer.setPaused(true);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ChatFragment chat = new ChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        chat.setUserVisibleHint(true);
        step();
        return chat;
    }

    /** Stands for the home screen, which holds every tab of the app. */
    public static class Host extends BaseActivity {
    }

    /** The screen the fragment's host was asked to open next. */
    static Intent nextStarted(Fragment fragment) {
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    /** One frame of the main looper's clock. */
    static void step() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds; replies come from the backend on other threads. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            step();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T> T result(Observable<T> request) {
        AtomicReference<Object> value = new AtomicReference<>();
        request.subscribeOn(Schedulers.io()).subscribe(value::set, value::set);
        await(() -> value.get() != null);
        if (value.get() instanceof Throwable) throw new AssertionError((Throwable) value.get());
        @SuppressWarnings("unchecked") T result = (T) value.get();
        return result;
    }

    /** The shown view under root whose text is this, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text, or its nearest clickable parent. */
    static void click(View root, String text) {
        await(() -> find(root, text) != null);
        OnScreen.tap(find(root, text));
        step();
    }
}
