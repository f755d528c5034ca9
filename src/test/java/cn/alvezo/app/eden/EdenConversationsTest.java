/*
 * Checks that the eden page, opened on the home screen's third tab, receives a conversation list
 * that names a user another account has chatted with. The backend runs and both users exist before
 * the home screen is built. The page's request is pushed into the bridge as JSON. The test then
 * polls the web view's last evaluated script until the answer appears.
 */
package cn.alvezo.app.eden;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.alvezo.app.eden.widget.BridgeWebView;
import cn.alvezo.im.app.R;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.robolectric.Shadows.shadowOf;

/** The eden page's conversation list holds the users I chat with, as the backend answers for their ids. */
@RunWith(RobolectricTestRunner.class)
public class EdenConversationsTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @Test
    public void thePagesConversationListNamesThePeer() {
        BackendServer.start();
        // Two users are created: the peer, whose name is checked at the end, and a second user
        // logged in after it.
        UserInfoBean peer = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        MessageTesting.sendText(MessageTesting.chat(peer), "你好");

        // turnPosition 2 opens home on the eden tab, the same index EdenFragmentTest reads as the
        // current index after tapping 伊甸园.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("turnPosition", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        BridgeWebView bridge = home.findViewById(R.id.webView);
        // The bridge holds the WebView as its first child, and that view's shadow records each
        // script the app evaluates to answer the page.
        WebView page = (WebView) bridge.getChildAt(0);
        // The data field is itself a JSON string nested in the message, so its quotes are escaped
        // twice.
        bridge.send("{\"handlerName\":\"getConversationList\",\"data\":\"{\\\"lastTime\\\":0}\"}");
        // String.valueOf turns a null script into "null", so the check stays false until something
        // is evaluated. Both parts read the latest script, so an answer for another handler
        // evaluated afterwards would hide this one.
        RoomTesting.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("h5_getConversationList")
                && String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(peer.name));
    }
}
