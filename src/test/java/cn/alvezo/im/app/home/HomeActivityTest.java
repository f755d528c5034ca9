/*
 * Drives the home screen under Robolectric against a BackendServer that each test starts. The
 * first test uses the real launch path: it grants permissions, writes the "guide" preference and
 * logs a user in, then builds the splash from a launcher intent and reuses the intent the splash
 * starts next to build HomeActivity, whose tabs it then clicks. The other tests build HomeActivity
 * directly. One feeds a GPS fix and reads the coordinates back from the routed ResourceProxy, one
 * passes turnPosition extras, and one delivers a message to the logged-in account and follows the
 * badge and notification it causes.
 */
package cn.alvezo.im.app.home;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.alvezo.app.eden.EdenFragment;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.SplashActivity;
import cn.alvezo.im.app.SplashActivityTest;
import cn.alvezo.im.app.account.AccountFragment;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.binding.ActivityHomeBinding;
import cn.alvezo.im.app.chat.ChatFragment;
import cn.alvezo.im.app.dynamic.DynamicFragment;
import cn.alvezo.im.app.message.MessageFragment;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.library.location.LocationUtils;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.alvezo.library.widget.BadgeView;
import cn.valdevia.library.router.Router;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in start lands on home; its five tabs select their pages; turnPosition picks a tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Page classes in tab order: index i here must match index i of the tab labels and of the view
     * pager, so ChatFragment is 0 and AccountFragment is 4.
     */
    private static final Class<?>[] PAGES = {ChatFragment.class, DynamicFragment.class,
            EdenFragment.class, MessageFragment.class, AccountFragment.class};

    @Test
    public void loggedInStartLandsOnHomeAndEachTabShowsItsPage() {
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivityTest.GRANTED);
        // Written before the splash is built, because setup() runs the splash's creation and start
        // at once, so the preference is already in place by then.
        RuntimeEnvironment.getApplication().getSharedPreferences("guide", 0).edit().putInt("version", 1).commit();
        LoginActivityTest.logInNewUser();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper by two seconds so that work the splash posts with a delay runs
        // before the next started activity is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ActivityHomeBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        String[] tabs = {"聊天", "动态", "伊甸园", "消息", "我的"};
        // Clicks from the last tab down to the first: if tab 0 is shown at start, clicking it
        // first could change nothing, while this order moves the selection on every click and ends
        // at 0.
        for (int i = PAGES.length - 1; i >= 0; i--) {
            AccountTesting.click(activity, tabs[i]);
            assertEquals(i, binding.viewPager.getCurrentItem());
            assertEquals(i, binding.getCurrentIndex());
            // Finds the page by class among the attached fragments; get() throws if no fragment of
            // PAGES[i]'s class is attached, which fails the test.
            Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(PAGES[i]::isInstance).findFirst().get();
            // Only the page of the tab is shown, and it is told so on its first show.
            assertTrue(page.isAdded() && page.getUserVisibleHint() && OnScreen.shown(page.getView()));
        }
    }

    @Test
    public void homeKeepsTheDeviceLocationForTheNearbyList() throws ReflectiveOperationException {
        BackendServer.start();
        // The location helper lives as long as the process; each test here has a new application.
        Field helper = LocationUtils.class.getDeclaredField("instance");
        helper.setAccessible(true);
        // The field is static, so the receiver argument is null; the second null clears the stored
        // helper.
        helper.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivityTest.GRANTED);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and given this fix as its last known location; no live
        // updates are fed.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Robolectric.buildActivity(HomeActivity.class).setup();
        // One second of main-looper time lets home fetch and store the location before the proxy
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ResourceProxy proxy = (ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider();
        // 31.5 and 121.25 are exact binary fractions (63/2 and 485/4), so their double-to-string
        // form carries no rounding digits that would break these string comparisons.
        assertEquals("31.5", proxy.getLatitude());
        assertEquals("121.25", proxy.getLongitude());
    }

    @Test
    public void turnPositionSelectsThatTab() {
        BackendServer.start();
        // Index 3 is MessageFragment in PAGES.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("turnPosition", 3);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ActivityHomeBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(3, binding.viewPager.getCurrentItem());

        // Called directly on the same activity rather than through a new launch; index 1 is the
        // DynamicFragment tab.
        activity.onNewIntent(new Intent().putExtra("turnPosition", 1));
        assertEquals(1, binding.getCurrentIndex());
    }

    @Test
    public void aMessageReceivedOnHomeCountsOnTheMessageTabAtOnceAndItsNotificationOpensItsChat() throws Exception {
        BackendServer.start();
        LoginActivityTest.logInNewUser();
        // The account that logInNewUser logged in, read before mineTab; me is read from whichever
        // account is logged in after it, and the message goes from the first to the second.
        UserInfoBean sender = AccountTesting.accountService().getLoginInfo(RuntimeEnvironment.getApplication()).user;
        HomeActivity home = AccountTesting.mineTab();
        UserInfoBean me = AccountTesting.accountService().getLoginInfo(home).user;
        // Clears the record of dialogs shown earlier, so the emptiness check below sees only
        // dialogs shown after this message.
        org.robolectric.shadows.ShadowDialog.reset();
        RongIMClient.sendFromServer(sender.accid, me.accid, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好"));
        AccountTesting.await(() -> MessageTesting.views(home.getWindow().getDecorView(), BadgeView.class, new ArrayList<>()).stream()
                .anyMatch(badge -> OnScreen.shown(badge) && "1".contentEquals(badge.getText())
                        && MessageTesting.texts((View) badge.getParent().getParent()).contains("消息"))); // the tab around its badge
        // The count loads in the background: no loading dialog comes over home for it.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().isEmpty());
        android.app.NotificationManager notifications = (android.app.NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Its own notification: one for a message sent in an earlier test may land late too.
        AccountTesting.await(() -> notified(notifications, "你好") != null);
        // Fetched again, since the await condition cannot hand the notification out.
        android.app.Notification notification = notified(notifications, "你好");
        assertEquals(sender.name, shadowOf(notification).getContentTitle());
        // A tap on it opens the chat with the sender.
        notification.contentIntent.send();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cn.alvezo.im.app.message.talk.info.TalkInfoActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(sender.guid, chat.getStringExtra("userId"));
    }

    /**
     * Returns the first posted notification whose content text equals text, or null while none
     * matches, which lets the await above poll it.
     */
    private static android.app.Notification notified(android.app.NotificationManager notifications, String text) {
        for (android.app.Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (text.contentEquals(shadowOf(notification).getContentText())) return notification;
        }
        return null;
    }
}
