package cn.alvezo.app.eden;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.app.eden.widget.BridgeWebView;
import cn.alvezo.im.app.binding.ActivityHomeBinding;
import cn.alvezo.im.app.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The eden tab's page calls the app's handlers over the bridge and gets their answers. */
@RunWith(RobolectricTestRunner.class)
public class EdenFragmentTest {

    @Test
    public void aPageCallReachesItsHandlerAndIsAnswered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("turnPosition", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ActivityHomeBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        BridgeWebView bridge = home.findViewById(R.id.webView);
        WebView page = (WebView) bridge.getChildAt(0);

        bridge.send("{\"handlerName\":\"getStatusBarHeight\",\"callbackId\":\"js_1\"}");
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"responseId\":\"js_1\""));
        assertTrue(answer, answer.contains("\"responseData\""));

        assertEquals(2, binding.getCurrentIndex());
        bridge.send("{\"handlerName\":\"turnHome\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(0, binding.getCurrentIndex());
    }
}
