package cn.alvezo.im.app.message.call;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.ActivityAudioCallBinding;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.rongim.CallManager;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;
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
    public void anIncomingCallReachesTheCallScreenAndHangsUp() {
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
        call.getSpeakerListener().onClick(null);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(incoming.isFinishing());
        assertTrue(CallManager.getInstance().isEnded() || CallManager.getInstance().isIdle());
    }

    /** The call screen that the app opened from its own context. */
    private static Intent callScreen(Application app) {
        Intent[] next = new Intent[1];
        RoomTesting.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AudioCallActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
