/*
 * Robolectric tests of the official account screen. The screen is fed by cards that sendFromServer
 * delivers to the logged-in user as SYSTEM messages from the account METOO, each with a JSON body.
 * The cards reach the message list, which opens the official screen when its nickname is tapped;
 * open starts the screen directly, as a push notification would. The tests cover cards of several
 * types and the article pages they open, the unread count being cleared, replying to a family
 * invite through its option button, and loading earlier cards when the list is scrolled up.
 */
package cn.alvezo.im.app.message.talk.official;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageFragment;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.OfficialInfoBinding;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.rim.OfficialMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfficialInfoActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void officialCardsShowInTheListAndOnTheOfficialScreenAndTheArticleAndActivityCardsOpenTheirPages() throws Exception {
        UserInfoBean me = RoomTesting.logInNewUser();
        card(me, "{\"nickname\":\"官方小助手\",\"type\":1,\"title\":\"每日一读\",\"content\":\"今天也要开心\",\"object_id\":\"5\"}");
        card(me, "{\"type\":2,\"title\":\"周末派对\",\"content\":\"周六晚八点\",\"object_id\":\"7\"}");
        card(me, "{\"nickname\":\"官方小助手\",\"type\":3,\"title\":\"家族邀请\",\"content\":\"星光\",\"oper_type\":\"family\"}");

        FragmentActivity home = MessageTesting.host(new MessageFragment());
        // The list row shows the account's nickname and the title of the latest card.
        RoomTesting.await(() -> RoomTesting.shows(home, "官方小助手") && RoomTesting.shows(home, "家族邀请"));
        MessageTesting.tap(home, "官方小助手");
        Activity official = RoomTesting.follow(home);
        OfficialInfoBinding binding = RoomTesting.binding(official);
        // The newest card is at the bottom, so it is bound first.
        RoomTesting.await(() -> RoomTesting.shows(official, "星光(家族)"));
        // Scrolling to the top binds the older cards, so their text can be found on screen.
        binding.recyclerView.scrollToPosition(0);
        RoomTesting.await(() -> RoomTesting.shows(official, "今天也要开心") && RoomTesting.shows(official, "周六晚八点"));
        // Opening the official screen clears the conversation's unread count.
        assertEquals(0, unread());

        MessageTesting.tap(official, "周末派对");
        Activity article = RoomTesting.follow(official);
        WebView page = MessageTesting.views(article.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0);
        // Tapping the type 2 card's title opens the article page for object_id 7.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("id=7"));
        assertTrue(RoomTesting.shows(article, "周末派对"));

        MessageTesting.tap(official, "今天也要开心"); // an article card opens that article
        Activity daily = RoomTesting.follow(official);
        page = MessageTesting.views(daily.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("id=5"));
        assertTrue(RoomTesting.shows(daily, "每日一读"));
    }

    @Test
    public void acceptingAFamilyInviteRepliesToTheOfficialAccount() throws Exception {
        UserInfoBean me = RoomTesting.logInNewUser();
        card(me, "{\"type\":3,\"title\":\"家族邀请\",\"content\":\"月光\",\"oper_type\":\"family_invite\","
                + "\"oper_param\":\"12\",\"oper_option_ids\":[\"accept\"]}");
        Activity official = open();
        RoomTesting.await(() -> RoomTesting.shows(official, "接受")); // the card has loaded

        MessageTesting.tap(official, "接受");
        // The latest dialog at this point is the loading dialog opened by the tap.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading); // shown while the reply is under way
        // The loading dialog closes when the reply finishes.
        RoomTesting.await(() -> !loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast()); // a refused or failed reply would show its message
    }

    @Test
    public void scrollingUpToTheSecondCardLoadsTheEarlierOnes() throws Exception {
        UserInfoBean me = RoomTesting.logInNewUser();
        // Twenty-five cards are more than one page of 20, so five are left for the scroll-up load.
        for (int i = 1; i <= 25; i++) {
            card(me, "{\"type\":1,\"title\":\"通知\",\"content\":\"第" + i + "条\"}");
        }
        Activity official = open();
        OfficialInfoBinding binding = RoomTesting.binding(official);
        // The first load shows only the latest 20 cards.
        RoomTesting.await(() -> binding.recyclerView.getAdapter().getItemCount() == 20);

        binding.recyclerView.scrollToPosition(1); // a scroll up reaching the second card
        // Reaching position 1 loads the remaining five older cards, for 25 in all.
        RoomTesting.await(() -> binding.recyclerView.getAdapter().getItemCount() == 25);
        binding.recyclerView.scrollToPosition(0);
        // The first card sent is the oldest, so it sits at the top once everything is loaded.
        RoomTesting.await(() -> RoomTesting.shows(official, "第1条"));
    }

    /** A card of the official account, sent to this user through the IM server as the app's server sends it. */
    private static void card(UserInfoBean to, String json) throws InterruptedException {
        Thread.sleep(2); // one sent time each, as the server's cards have
        RongIMClient.sendFromServer("METOO", to.accid, Conversation.ConversationType.SYSTEM,
                new OfficialMessage(json.getBytes(StandardCharsets.UTF_8)));
        // Idling the main looper delivers this card before the next one is sent.
        ShadowLooper.idleMainLooper();
    }

    /** The official screen as a push notification opens it. */
    private static Activity open() {
        return RoomTesting.start(OfficialInfoActivity.class, new Intent().putExtra("account", "METOO").putExtra("showName", "官方小助手"));
    }

    private static int unread() {
        // A one-element array lets the anonymous callback write the count; it stays -1 if onError
        // runs or if the callback has not run by the time getUnreadCount returns, because the
        // value is read right after the call.
        int[] count = {-1};
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, "METOO", new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                count[0] = value;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return count[0];
    }
}
