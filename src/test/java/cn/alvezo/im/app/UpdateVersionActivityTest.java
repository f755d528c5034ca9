/*
 * Opens the version prompt with a VersionInfoBean one version above the installed build, and
 * checks how back and close behave. forceUpdateVersionCode set equal to
 * BaseApplication.versionCode gives the forced case, and one below it gives the optional case. The
 * forced prompt stays open on back and starts the splash with the exist extra. The optional one
 * finishes when its close button is tapped and starts nothing.
 */
package cn.alvezo.im.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.library.repository.bean.VersionInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version prompt: a forced update can't be dismissed, an optional one closes by its close button. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {

    private static UpdateVersionActivity open(int forceUpdateVersionCode) {
        VersionInfoBean info = new VersionInfoBean();
        info.versionName = "2.0.0";
        // The offered version is one above the installed build, so the prompt always has a newer
        // version to show.
        info.versionCode = BaseApplication.versionCode + 1;
        info.forceUpdateVersionCode = forceUpdateVersionCode;
        info.downloadUrl = "http://127.0.0.1/app.apk";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateVersionActivity.class)
                .putExtra("versionInfo", info);
        return Robolectric.buildActivity(UpdateVersionActivity.class, intent).setup().get();
    }

    @Test
    public void backOnAForcedUpdateQuitsThroughTheSplashInsteadOfClosing() {
        // Forced case: forceUpdateVersionCode equals the installed versionCode.
        UpdateVersionActivity forced = open(BaseApplication.versionCode);
        forced.onBackPressed();

        // Back must leave the forced prompt open. Leaving goes through the splash intent checked
        // below instead.
        assertFalse(forced.isFinishing());
        Intent quit = shadowOf(forced).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), quit.getComponent().getClassName());
        assertTrue(quit.getBooleanExtra("exist", false));

        // The prompt fits its window, and its shown close button closes an optional update.
        UpdateVersionActivity optional = open(BaseApplication.versionCode - 1);
        ViewGroup window = optional.findViewById(android.R.id.content);
        View prompt = window.getChildAt(0);
        // The prompt must not be wider than the content view; the failure message shows both
        // widths.
        assertTrue(prompt.getWidth() + " in " + window.getWidth(), prompt.getWidth() <= window.getWidth());
        // AccountTesting.click fails the test if no view shows 关闭, so the close button must be
        // visible on the optional prompt.
        AccountTesting.click(optional, "关闭");
        assertTrue(optional.isFinishing());
        // Closing the optional prompt starts no other screen, unlike back on the forced one.
        assertNull(shadowOf(optional).getNextStartedActivity());
    }
}
