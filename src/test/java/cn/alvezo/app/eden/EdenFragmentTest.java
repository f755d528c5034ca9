/*
 * Drives the eden tab through its bridge as the page would. Each test starts the backend, logs a
 * new user in, opens home and taps the 伊甸园 tab. It then sends handler messages and reads the app's
 * answers from the web view's last evaluated script. ShadowLooper.idleMainLooper after each send
 * lets work the handler posts to the main thread run before anything is asserted.
 */
package cn.alvezo.app.eden;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import cn.alvezo.app.eden.widget.BridgeWebView;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.binding.ActivityHomeBinding;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.valdevia.library.router.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The eden tab shows its page in the tab; the page calls the app's handlers over the bridge and gets their answers. */
@RunWith(RobolectricTestRunner.class)
public class EdenFragmentTest {

    @Test
    public void theTabShowsItsPageWhoseCallsReachTheirHandlers() {
        HomeActivity home = edenTab();
        // The home binding is read from the content view's first child, so the selected tab index
        // can be checked later.
        ActivityHomeBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        BridgeWebView bridge = home.findViewById(R.id.webView);
        WebView page = (WebView) bridge.getChildAt(0);
        // The loading cover is found by position as the second child of the bridge's parent, so it
        // depends on that layout order.
        View loading = ((ViewGroup) bridge.getParent()).getChildAt(1);

        // The page fills the tab and loads the eden address, covered until it says it has loaded.
        assertTrue(OnScreen.shown(page));
        // Comparing one "WxH" string shows both sizes on failure. The sizes only match because
        // HostWebView passes the laid-out frame through; without it the page stays 0x0.
        assertEquals(bridge.getWidth() + "x" + bridge.getHeight(), page.getWidth() + "x" + page.getHeight());
        // The expected address comes from the same router provider the app uses, so the test
        // follows whatever it is configured to.
        String edenUrl = ((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).getEdenUrl();
        assertEquals(edenUrl, shadowOf(page).getLastLoadedUrl());
        assertTrue(OnScreen.shown(loading));
        bridge.send("{\"handlerName\":\"hideLoading\"}");
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShown());

        // A message with a callbackId is answered by responseId and responseData instead of a
        // handler name. Only the keys are checked here, not the height value.
        bridge.send("{\"handlerName\":\"getStatusBarHeight\",\"callbackId\":\"js_1\"}");
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"responseId\":\"js_1\""));
        assertTrue(answer, answer.contains("\"responseData\""));

        // Index 2 is the eden tab opened by the tap; turnHome moves home back to index 0.
        assertEquals(2, binding.getCurrentIndex());
        bridge.send("{\"handlerName\":\"turnHome\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(0, binding.getCurrentIndex());
    }

    @Test
    public void aConversationAskedForWithoutItsTargetIsAnsweredWithAnError() {
        HomeActivity home = edenTab();
        BridgeWebView bridge = home.findViewById(R.id.webView);
        WebView page = (WebView) bridge.getChildAt(0);

        // An empty JSON object as data leaves the request without the target it needs.
        bridge.send("{\"handlerName\":\"getConversation\",\"data\":\"{}\"}");
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"handlerName\":\"h5_getConversation\""));
        // The error answer is sent to the page's h5_getConversation handler rather than to a
        // callback, and -1 is matched anywhere in it.
        assertTrue(answer, answer.contains("-1"));
    }

    /** A new user's home with its 伊甸园 tab tapped. */
    private static HomeActivity edenTab() {
        // The backend starts first, because the login and the home screen send their requests to
        // it.
        BackendServer.start();
        LoginActivityTest.logInNewUser();
        HomeActivity home = AccountTesting.start(HomeActivity.class, new Intent());
        AccountTesting.click(home, "伊甸园");
        return home;
    }
}
