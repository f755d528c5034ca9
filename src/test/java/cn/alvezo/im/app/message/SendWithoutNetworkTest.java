/*
 * Runs one chat between two fresh accounts through a network loss. The test takes the device
 * offline by clearing the active network and broadcasting the change, then sends a text and
 * expects it to fail. It then brings the network back and taps the failed message's retry mark
 * until the newest message in the peer conversation reads SENT. retry finds the mark among the
 * chat's views and sent reads the newest message's status, while the screens rule ends the opened
 * chats after each test.
 */
package cn.alvezo.im.app.message;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A message sent while the device has no network fails in the chat, keeps its sender, and a tap resends it once connected again. */
@RunWith(RobolectricTestRunner.class)
public class SendWithoutNetworkTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aFailedSendIsResentByATapOnceConnected() throws InterruptedException {
        UserInfoBean peer = RoomTesting.logInNewUser();
        // Logged in last, so this account is the sender; peer only has to exist.
        UserInfoBean me = RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(peer);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be put back later; it may be null, which the restore below
        // handles by building a connected Wi-Fi info.
        NetworkInfo wifi = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // as the device announces it
        ShadowLooper.idleMainLooper();

        MessageTesting.sendText(chat, "在吗");
        RoomTesting.await(() -> retry(chat) != null);
        // History is newest first, so index 0 is the message just sent.
        Message failed = MessageTesting.history(peer).get(0);
        assertEquals(Message.SentStatus.FAILED, failed.getSentStatus());
        assertEquals(me.guid, failed.getSenderUserId());

        shadowOf(network).setActiveNetworkInfo(wifi != null ? wifi : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The app reconnects after its backoff (1 s, then 2 s, …); a user taps the failed message until it goes.
        for (int tries = 0; !sent(peer) && tries < 8; tries++) {
            // Sleeps on the real clock, unlike the looper idling elsewhere; each try takes 1 s of
            // sleep plus up to 1 s of pumping, so 8 tries span roughly 16 s besides the awaits.
            Thread.sleep(1000);
            RoomTesting.await(() -> retry(chat) != null);
            OnScreen.tap(retry(chat));
            long end = System.currentTimeMillis() + 1000;
            while (!sent(peer) && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
        }
        // Exactly one message: the resend updates the failed message instead of adding a second
        // one.
        assertEquals(1, MessageTesting.history(peer).size());
        // Switches to the peer's account, so the history read next is from the peer's side, where
        // the text must have arrived.
        RoomTesting.logIn(peer.mobile);
        assertEquals("在吗", ((io.rong.message.TextMessage) MessageTesting.history(me).get(0).getContent()).getContent());
    }

    private static boolean sent(UserInfoBean peer) {
        // False while the history is empty; otherwise only the newest message's status counts.
        return !MessageTesting.history(peer).isEmpty() && MessageTesting.history(peer).get(0).getSentStatus() == Message.SentStatus.SENT;
    }

    /** The retry mark of a failed message in the chat, or null. */
    private static View retry(TalkInfoActivity chat) {
        TalkInfoBinding binding = RoomTesting.binding(chat);
        for (ImageView view : MessageTesting.views(binding.recyclerViewTalk, ImageView.class, new ArrayList<>())) {
            // PictureView images are skipped; the first other ImageView that is shown and has a
            // click listener is taken as the mark.
            if (!(view instanceof PictureView) && view.hasOnClickListeners() && OnScreen.shown(view)) return view;
        }
        return null;
    }
}
