package cn.alvezo.im.app.message.call;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.ActivityAudioCallBinding;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.rongim.CallManager;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;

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
        ShadowMediaPlayer.setMediaInfoProvider(ring -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String mobileA = RoomTesting.signUp(), mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logIn(mobileA);
        RoomTesting.post("relation/follow", "target", b.guid);
        RoomTesting.logIn(mobileB);
        RoomTesting.post("relation/follow", "target", a.guid);

        RoomTesting.logIn(mobileA);
        TalkInfoActivity chat = MessageTesting.chat(b);
        ((TalkInfoBinding) RoomTesting.binding(chat)).ivEmojiSwitch.performClick();
        RoomTesting.await(() -> RoomTesting.shows(chat, "语音通话"));
        RoomTesting.click(chat, "语音通话");
        callScreen(app);
        assertTrue(CallManager.getInstance().isRingingOutgoing());

        RoomTesting.logIn(mobileB);
        AudioCallActivity incoming = RoomTesting.start(AudioCallActivity.class, callScreen(app));
        ActivityAudioCallBinding call = RoomTesting.binding(incoming);
        RoomTesting.await(() -> RoomTesting.shows(incoming, a.name) && RoomTesting.shows(incoming, "邀请你语音通话"));
        call.getVideoListener().onClick(null);
        assertTrue(CallManager.getInstance().isConnected());
        List<ImageView> buttons = buttons(incoming); // back, mute, hang up, speaker
        buttons.get(1).performClick();
        buttons.get(3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(buttons.get(1).isSelected() && buttons.get(3).isSelected());
        call.getSpeakerListener().onClick(null);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(incoming.isFinishing());
        assertTrue(CallManager.getInstance().isEnded() || CallManager.getInstance().isIdle());
    }

    @Test
    public void anOutgoingCallLeftFloatsAsABadgeThatReopensItAndIsCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowMediaPlayer.setMediaInfoProvider(ring -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String mobileA = RoomTesting.signUp();
        UserInfoBean a = RoomTesting.logIn(mobileA);
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.post("relation/follow", "target", a.guid);
        RoomTesting.logIn(mobileA);
        RoomTesting.post("relation/follow", "target", b.guid); // calls are between friends
        TalkInfoActivity chat = MessageTesting.chat(b);
        ((TalkInfoBinding) RoomTesting.binding(chat)).ivEmojiSwitch.performClick();
        RoomTesting.await(() -> RoomTesting.shows(chat, "语音通话"));
        RoomTesting.click(chat, "语音通话");
        ActivityController<AudioCallActivity> screen = Robolectric.buildActivity(AudioCallActivity.class, callScreen(app)).setup();
        RoomTesting.await(() -> RoomTesting.shows(screen.get(), b.name) && RoomTesting.shows(screen.get(), "正在等待对方接收邀请..."));

        screen.pause().stop();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        FloatCallView badge = (FloatCallView) windows.getViews().stream().filter(view -> view instanceof FloatCallView).findFirst().orElse(null);
        assertTrue(badge != null);
        badge.performClick();
        assertEquals(AudioCallActivity.class.getName(), callScreen(app).getComponent().getClassName());
        screen.restart().resume();
        assertFalse(windows.getViews().contains(badge));

        buttons(screen.get()).get(1).performClick(); // the hang-up of a ringing call
        RoomTesting.await(() -> RoomTesting.shows(screen.get(), "已取消"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.get().isFinishing());
    }

    /** The shown buttons of the call screen, in layout order. */
    private static List<ImageView> buttons(AudioCallActivity screen) {
        List<ImageView> buttons = new ArrayList<>();
        for (ImageView view : MessageTesting.views(screen.getWindow().getDecorView(), ImageView.class, new ArrayList<>())) {
            if (view.isShown() && view.hasOnClickListeners() && !(view instanceof PictureView)) buttons.add(view);
        }
        return buttons;
    }

    /** The call screen that the app opened from its own context. */
    private static Intent callScreen(Application app) {
        Intent[] next = new Intent[1];
        RoomTesting.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AudioCallActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
