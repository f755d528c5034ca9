package cn.alvezo.im.app.message;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.valdevia.library.picture.picker.PictureInfo;
import cn.valdevia.library.picture.picker.SPPicker;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.robolectric.Shadows.shadowOf;

/** What the message tests share beside RoomTesting's users and screens: a chat opened, a message sent. */
public final class MessageTesting {
    private MessageTesting() {
    }

    /**
     * Ends the screens a test opened, as leaving them would: the app's singletons (CallManager, the
     * message subject) would otherwise call the screens of earlier tests.
     */
    public static TestRule screens() {
        ArrayList<Activity> opened = new ArrayList<>();
        Application.ActivityLifecycleCallbacks track = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                opened.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        };
        return new ExternalResource() {
            @Override
            protected void before() {
                RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(track);
            }

            @Override
            protected void after() {
                for (Activity activity : new ArrayList<>(opened)) {
                    new Instrumentation().callActivityOnDestroy(activity);
                }
            }
        };
    }

    /** The private chat with this user, opened as the conversation list opens it. */
    public static TalkInfoActivity chat(UserInfoBean peer) {
        return RoomTesting.start(TalkInfoActivity.class, new Intent().putExtra("userId", peer.guid).putExtra("account", peer.accid));
    }

    public static void sendText(TalkInfoActivity chat, String text) {
        TalkInfoBinding binding = RoomTesting.binding(chat);
        type(chat, text);
        OnScreen.tap(binding.tvSend);
    }

    /** Types into the chat's input, as a user who tapped into it does; a frame lays out what that shows. */
    public static void type(TalkInfoActivity chat, String text) {
        TalkInfoBinding binding = RoomTesting.binding(chat);
        binding.etContent.requestFocus();
        binding.etContent.setText(text);
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Picks a picture in the album picker that the chat's album button opens. */
    public static void sendPicture(TalkInfoActivity chat) throws Exception {
        OnScreen.tap(((TalkInfoBinding) RoomTesting.binding(chat)).ivMore);
        tap(chat.getWindow().getDecorView(), "相册");
        File file = picture("picture.png");
        ArrayList<PictureInfo> pictures = new ArrayList<>();
        pictures.add(new PictureInfo(1, "image/png", android.net.Uri.fromFile(file), file.length()));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(SPPicker.EXTRA_PICKER, pictures));
        ShadowLooper.idleMainLooper();
    }

    /** A small PNG picture of this name in the app's cache, as the camera or the album hands one over. */
    public static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The users of these numbers follow each other, which makes them friends, as calls and the friend list want; the first is left logged in. */
    public static UserInfoBean[] friends(String mobileA, String mobileB) {
        UserInfoBean a = RoomTesting.logIn(mobileA);
        UserInfoBean b = RoomTesting.logIn(mobileB);
        RoomTesting.post("relation/follow", "target", a.guid);
        RoomTesting.logIn(mobileA);
        RoomTesting.post("relation/follow", "target", b.guid);
        return new UserInfoBean[] {a, b};
    }

    /** A fragment of the home's message tab, in an activity of its own. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Half a second of frames of a screen, drawn as its window draws them (a page's slide runs as it is drawn). */
    public static void frames(Activity screen) {
        View root = screen.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** The views of this type under a view, shown or not, in layout order. */
    public static <T extends View> ArrayList<T> views(View view, Class<T> type, ArrayList<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** Taps the view of this screen that shows this text or is described by it. */
    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /**
     * Taps the view under this view (of a screen, a dialog, a popup) that shows this text or is described by
     * it, the one shown on the screen where several are.
     */
    public static void tap(View root, String text) {
        View found = null;
        for (View view : views(root, View.class, new ArrayList<>())) {
            boolean says = view instanceof TextView && text.contentEquals(((TextView) view).getText())
                    || text.contentEquals(String.valueOf(view.getContentDescription()));
            if (says && (found == null || !OnScreen.shown(found))) found = view;
        }
        if (found == null) throw new AssertionError("no view shows " + text);
        OnScreen.tap(found);
    }

    /** The texts shown under a view, joined. */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        for (TextView shown : views(view, TextView.class, new ArrayList<>())) text.append(shown.getText()).append('|');
        return text.toString();
    }

    /** The connected user's messages with this user, newest first. */
    public static List<Message> history(UserInfoBean peer) {
        List<Message> found = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, peer.accid, -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return found;
    }
}
