/*
 * Exercises the audio call screen with two friends set up through MessageTesting on the shared
 * backend. The first account starts the call from the chat's more menu, and callScreen waits for
 * the activity the app starts and checks that it is AudioCallActivity. To act as the callee, a
 * test logs in as the second account, starts the next call screen the app opens and taps its
 * buttons by text or description. State is read both from the screen and from the CallManager
 * singleton, and the screens rule ends every activity a test opened.
 */
package cn.alvezo.im.app.message.call;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.rongim.CallManager;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioCallActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void anIncomingCallIsAcceptedMutedPutOnTheSpeakerAndHungUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Gives every media source a 1000 ms duration with no preparation delay, so the ring tone
        // can be prepared under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ring -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String mobileA = RoomTesting.signUp(), mobileB = RoomTesting.signUp();
        UserInfoBean[] friends = MessageTesting.friends(mobileA, mobileB);
        UserInfoBean a = friends[0], b = friends[1];

        callFromTheChat(b);
        // Consumes the caller's call-screen intent without starting it; the outgoing state is read
        // from CallManager instead.
        callScreen(app);
        assertTrue(CallManager.getInstance().isRingingOutgoing());

        RoomTesting.logIn(mobileB);
        // After the login as b, the next screen the app starts is b's incoming call, and the test
        // starts that screen from this intent.
        AudioCallActivity incoming = RoomTesting.start(AudioCallActivity.class, callScreen(app));
        RoomTesting.await(() -> RoomTesting.shows(incoming, a.name) && RoomTesting.shows(incoming, "邀请你语音通话"));
        View screen = incoming.getWindow().getDecorView();
        MessageTesting.tap(screen, "接听");
        // Connected right after the tap, with no looper idling in between.
        assertTrue(CallManager.getInstance().isConnected());
        MessageTesting.tap(screen, "静音");
        MessageTesting.tap(screen, "免提");
        assertTrue(button(incoming, "静音").isSelected() && button(incoming, "免提").isSelected());
        MessageTesting.tap(screen, "挂断");
        ShadowLooper.idleMainLooper();
        // Runs pending tasks first, then one more second, so a delayed finish after the hang-up
        // has time to run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(incoming.isFinishing());
        // Either end state is accepted.
        assertTrue(CallManager.getInstance().isEnded() || CallManager.getInstance().isIdle());
    }

    @Test
    public void anOutgoingCallLeftFloatsAsABadgeThatReopensItAndIsCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Overlay drawing is allowed, so the call can add its floating view to the window manager.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowMediaPlayer.setMediaInfoProvider(ring -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        UserInfoBean b = MessageTesting.friends(RoomTesting.signUp(), RoomTesting.signUp())[1];
        callFromTheChat(b);
        // Built through a controller rather than RoomTesting.start, so the test can pause, stop,
        // restart and resume this screen.
        ActivityController<AudioCallActivity> screen = Robolectric.buildActivity(AudioCallActivity.class, callScreen(app)).setup();
        RoomTesting.await(() -> RoomTesting.shows(screen.get(), b.name) && RoomTesting.shows(screen.get(), "正在等待对方接收邀请..."));

        screen.pause().stop();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Finds the FloatCallView among the views added to the window manager after the screen
        // stopped; null if none was added.
        FloatCallView badge = (FloatCallView) windows.getViews().stream().filter(view -> view instanceof FloatCallView).findFirst().orElse(null);
        assertTrue(badge != null);
        OnScreen.tap(badge);
        // Tapping the badge starts the call screen again, which callScreen reads back.
        assertEquals(AudioCallActivity.class.getName(), callScreen(app).getComponent().getClassName());
        screen.restart().resume();
        // Once the screen is back in front, the badge is gone from the window manager.
        assertFalse(windows.getViews().contains(badge));

        MessageTesting.tap(screen.get().getWindow().getDecorView(), "挂断"); // the hang-up of a ringing call
        RoomTesting.await(() -> RoomTesting.shows(screen.get(), "已取消"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.get().isFinishing());
        // the chat the call was made from has no loading left over it
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()));
    }

    @Test
    public void aCallPastAnHourShowsItsHours() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(ring -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String mobileA = RoomTesting.signUp(), mobileB = RoomTesting.signUp();
        callFromTheChat(MessageTesting.friends(mobileA, mobileB)[1]);
        callScreen(app);

        RoomTesting.logIn(mobileB);
        AudioCallActivity incoming = RoomTesting.start(AudioCallActivity.class, callScreen(app));
        MessageTesting.tap(incoming.getWindow().getDecorView(), "接听");
        // 3725 s is 1 h 2 min 5 s, so the running time should read 01:02:05, which matches the
        // pattern.
        ShadowLooper.idleMainLooper(3725, TimeUnit.SECONDS);
        // the running time shows its hour in front of the minutes and seconds
        boolean hours = MessageTesting.views(incoming.getWindow().getDecorView(), TextView.class, new ArrayList<>()).stream()
                .anyMatch(time -> OnScreen.shown(time) && time.getText().toString().matches("01:\\d\\d:\\d\\d"));
        // The result is asserted only after hanging up, so a failed check does not skip the
        // hang-up.
        MessageTesting.tap(incoming.getWindow().getDecorView(), "挂断");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(hours);
    }

    /** The shown button of the call screen described by this word. */
    private static View button(AudioCallActivity screen, String word) {
        for (View view : MessageTesting.views(screen.getWindow().getDecorView(), View.class, new ArrayList<>())) {
            // Matches by content description only, not by shown text, and only among shown views;
            // the first match in layout order is returned.
            if (OnScreen.shown(view) && word.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        }
        throw new AssertionError("no shown button " + word);
    }

    /** The logged-in user taps 语音通话 in the chat with b, behind the chat's more button. */
    private static void callFromTheChat(UserInfoBean b) {
        TalkInfoActivity chat = MessageTesting.chat(b);
        OnScreen.tap(((TalkInfoBinding) RoomTesting.binding(chat)).ivMore);
        RoomTesting.await(() -> RoomTesting.shows(chat, "语音通话"));
        MessageTesting.tap(chat.getWindow().getDecorView(), "语音通话");
    }

    /** The call screen that the app opened from its own context. */
    private static Intent callScreen(Application app) {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda; each poll consumes one
        // started activity from the application's queue, so intents started earlier are read
        // first.
        RoomTesting.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AudioCallActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
