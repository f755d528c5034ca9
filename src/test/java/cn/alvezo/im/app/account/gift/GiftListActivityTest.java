/*
 * Drives the gift flow against the test backend: users are registered and logged in through the
 * login screens, and a gift is sent by posting forms straight to the backend with the current
 * login token. The receiver then logs back in, and the received list, the ranking list, the mine
 * tab and the gift ranking screen are checked. The post helper reads the token of whoever is
 * logged in at that moment, so each post must come after the login of the user meant to act.
 * Screens are started fresh and polled with await until their loaded data appears.
 */
package cn.alvezo.im.app.account.gift;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendFixtures;
import backend.BackendServer;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.gift.ranking.GiftRankingActivity;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.account.ranking.RankingListActivity;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.library.widget.PictureView;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static cn.alvezo.im.app.account.AccountTesting.accountService;
import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.shows;
import static cn.alvezo.im.app.account.AccountTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A gift sent to a user shows in its received list and puts it and its giver on the rankings. */
@RunWith(RobolectricTestRunner.class)
public class GiftListActivityTest extends AccountTesting {

    /**
     * Builds a form whose first field is the current token and then adds the fields pairwise, name
     * then value, so fields must have an even length; for example ("target", receiver, "id", "1")
     * sends token, target and id. The response is closed unread and its status is not checked
     * here; the awaits that follow show whether the post took effect.
     */
    private static void post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", accountService().getToken());
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start().baseUrl() + path)
                .post(form.build()).build()).execute().close();
    }

    @Test
    public void aReceivedGiftIsListedAndRanked() throws Exception {
        // The receiver registers first, and its guid is read right away while it is still the
        // logged-in user.
        String receiverMobile = LoginActivityTest.logInNewUser();
        String receiver = accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid;
        // Logging in the sender switches the token that post reads, so both posts below act as the
        // sender.
        String sender = LoginActivityTest.logInNewUser();
        post("quest/checkin");
        post("user/send_gift_single", "target", receiver, "id", "1");
        // Switches back to the receiver, whose password is the one logInNewUser registers with;
        // logIn does not wait, so the await holds until the stored login carries the receiver's
        // guid.
        LoginActivityTest.logIn(receiverMobile, "secret1");
        await(() -> receiver.equals(accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid));

        GiftListActivity gifts = start(GiftListActivity.class, new Intent());
        // Polls until the received list shows the sender's nickname, derived from the sender's
        // mobile the same way registration set it.
        await(() -> shows(gifts.getWindow().getDecorView(), LoginActivityTest.nickname(sender)));
        RankingListActivity ranking = start(RankingListActivity.class, new Intent().putExtra("rankingType", 0));
        // The receiver may sit below rows visible on screen, so ranks scrolls through the whole
        // list rather than checking the window once.
        await(() -> ranks(ranking, LoginActivityTest.nickname(receiverMobile)));
    }

    @Test
    public void theMineTabsWeeklyRowLeavesOutLastWeeksGiverAndBothGiftRankingsShowAPlaceholderAvatar() throws Exception {
        String receiverMobile = LoginActivityTest.logInNewUser();
        String receiver = accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid;
        for (int giver = 0; giver < 2; giver++) { // one gave last week, one this week; a new user has no avatar
            BackendFixtures.giftsAgo8Days();
            LoginActivityTest.logInNewUser();
            post("quest/checkin");
            post("user/send_gift_single", "target", receiver, "id", "1");
        }
        LoginActivityTest.logIn(receiverMobile, "secret1");
        await(() -> receiver.equals(accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid));

        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, "我的");
        View week = home.findViewById(R.id.recyclerViewRanking);
        // Waits for at least one visible avatar before counting, because the row fills only after
        // its data loads.
        await(() -> !avatars(week).isEmpty());
        // Two givers sent gifts, but the weekly row is expected to show exactly one avatar.
        assertEquals(1, avatars(week).size());
        assertNotNull(avatars(week).get(0).getBackground()); // drawn while it has no picture
        click(home, "本周礼物榜");
        GiftRankingActivity rankings = opened(home, GiftRankingActivity.class);
        await(() -> !avatars(rankings.getWindow().getDecorView()).isEmpty());
        assertNotNull(avatars(rankings.getWindow().getDecorView()).get(0).getBackground());
    }

    /**
     * Collects every PictureView under root through MessageTesting.views and keeps those for which
     * isShown is true, so views that are hidden, or under a hidden parent, are not counted.
     */
    private static List<PictureView> avatars(View root) {
        return MessageTesting.views(root, PictureView.class, new ArrayList<>()).stream().filter(View::isShown).collect(Collectors.toList());
    }

    /** Whether a row of the ranking shows the name; the other tests' receivers may rank above it, off the screen. */
    private static boolean ranks(Activity ranking, String name) {
        // Takes the first RecyclerView found in the window as the ranking list.
        RecyclerView list = MessageTesting.views(ranking.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        // The adapter is re-read on each pass because it may still be null, or change its item
        // count, while the ranking loads.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // Scrolling only requests a layout; the explicit measure and layout at the list's
            // current size lay the rows out at once, so the row at position i exists as a view
            // before shows checks it.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            if (shows(list, name)) return true;
        }
        // Falls back to the whole window, which covers a name shown outside the list or a list
        // whose adapter is still null.
        return shows(ranking.getWindow().getDecorView(), name);
    }

}
