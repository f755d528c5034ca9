/*
 * Drives a two-party audio call through the IM and call clients against the local BackendServer
 * and checks CallManager's state at each step. Two users are signed up over HTTP. The process
 * connects as the caller and starts a call, then saves the callee's login and reconnects with the
 * callee's token, so the same CallManager also sees the incoming side. After each client step the
 * main looper is idled, because the manager's state changes arrive as posted work. The callee's
 * login has to be saved before connecting with the callee's token.
 */
package cn.alvezo.im.rongim;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;

import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.valdevia.library.router.Router;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;
import io.rong.calllib.RongCallClient;
import io.rong.imlib.RongIMClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static io.rong.calllib.RongCallCommon.CallMediaType.AUDIO;
import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A call in the running app: BasicAppImpl hands the call client's events to CallManager. */
@RunWith(RobolectricTestRunner.class)
public class CallManagerTest {

    @Test
    public void incomingCallRingsThenIsAcceptedAndHungUp() throws Exception {
        // Only the caller's IM token is needed; the callee's whole login answer is kept so it can
        // be saved later.
        String callerToken = signUp().getString("rim_token");
        JSONObject calleeLogin = signUp();
        String calleeToken = calleeLogin.getString("rim_token");
        // The callee's IM user id, as the backend maps it from the token; it is both the call
        // target and the only invitee.
        String callee = BackendServer.userForImToken(calleeToken);
        CallManager calls = CallManager.getInstance();

        connect(callerToken);
        RongCallClient.getInstance().startCall(PRIVATE, callee, Collections.singletonList(callee), new ArrayList<>(), AUDIO,
                new JSONObject().put("fromUserId", BackendServer.userForImToken(callerToken)).toString());
        // Runs the callbacks the call client posted, so the outgoing ring shows before the
        // assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(calls.isRingingOutgoing());

        // The callee logs in on this device: the app looks the caller up with the callee's token.
        ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).saveLoginInfo(
                RuntimeEnvironment.getApplication(), JsonHelper.getInstance().fromJson(calleeLogin.toString(), LoginBean.class));
        connect(calleeToken);
        // The incoming invite arrives asynchronously, so this polls up to 50 times at 100 ms,
        // about five seconds, idling the looper each round, and stops as soon as the ring shows.
        for (int i = 0; i < 50 && !calls.isRingingIncoming(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(calls.isRingingIncoming());
        Application app = RuntimeEnvironment.getApplication();
        // Ringing must also have opened the audio call screen as the next started activity.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.alvezo.im.app.message.call.AudioCallActivity", screen.getComponent().getClassName());

        // Accepting uses the call id of the manager's current session, and the test expects the
        // state to change with no further idling.
        RongCallClient.getInstance().acceptCall(calls.getSession().getCallId());
        assertTrue(calls.isConnected());
        RongCallClient.getInstance().hangUpCall();
        assertTrue(calls.isEnded());
        // The status text the manager reports for a call that this side hung up.
        assertEquals("已挂断", calls.getStatusText());
    }

    /** A new user with a completed profile: the login answer, with its app and IM tokens. */
    private static JSONObject signUp() throws Exception {
        // nanoTime makes the name unique, so each sign-up creates a new user even on a backend
        // that other tests share.
        String name = "im" + System.nanoTime();
        String base = BackendServer.start().baseUrl();
        // The login answers with a guid, which the profile step needs; completing the profile
        // returns the login answer with its tokens.
        String guid = post(base + "weixin/login", "token", name).getString("guid");
        return post(base + "auth/perfect_information", "guid", guid, "name", name);
    }

    private static JSONObject post(String url, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException
        // on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string());
    }

    private static void connect(String token) {
        // The callbacks ignore the outcome; the test reads the result only through CallManager's
        // state.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        ShadowLooper.idleMainLooper();
    }
}
