package cn.alvezo.im.app.dynamic;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.BackendFixtures;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.R;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.dynamic.binding.DynamicListItemBinding;
import cn.alvezo.im.app.dynamic.notice.NoticeListActivity;
import cn.alvezo.library.repository.bean.DynamicItemBean;

import cn.alvezo.library.resource.widget.ShareDialog;
import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed tab of the home: the all-trends feed with the newest post first, paging, its row actions and the notice badge. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /** The home on its feed tab, once the feed's first answer has come. */
    static HomeActivity openFeed() {
        HomeActivity home = DynamicTesting.openFeedTab();
        // The first answer comes from the backend off the main thread, so the home is returned
        // only once at least one post row is shown.
        DynamicTesting.await(() -> !rows(home).isEmpty());
        return home;
    }

    static RecyclerView list(HomeActivity home) {
        return DynamicTesting.feedTab(home).getView().findViewById(R.id.recyclerViewDynamic);
    }

    /** The posts whose rows are on the screen now, top first. */
    static List<DynamicItemBean> rows(HomeActivity home) {
        // Runs pending main-thread work first, so replies already delivered are laid out before
        // the children are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = list(home);
        List<DynamicItemBean> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            // Children without a DynamicListItemBinding, and rows that OnScreen.shown rejects, are
            // skipped, so the list holds shown posts only.
            if (binding instanceof DynamicListItemBinding && OnScreen.shown(list.getChildAt(i))) {
                items.add(((DynamicListItemBinding) binding).getItem());
            }
        }
        return items;
    }

    /** The post author's page, opened by tapping the avatar at the head of the post's row. */
    static cn.alvezo.im.app.dynamic.user.UserDynamicListActivity userPage(HomeActivity home, String postId) {
        // The avatar is taken as the first child of the row's first child, so a change to the row
        // layout moves it.
        DynamicTesting.click(((ViewGroup) ((ViewGroup) row(home, postId)).getChildAt(0)).getChildAt(0));
        return DynamicTesting.next(home, cn.alvezo.im.app.dynamic.user.UserDynamicListActivity.class);
    }

    /** The row that shows this post, scrolled to as a user scrolls the feed (down, then from the top again). */
    static View row(HomeActivity home, String postId) {
        // A one-element array carries the found view out of the lambda, because a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        DynamicTesting.await(() -> {
            RecyclerView list = list(home);
            // A row that changes is swapped for a new view: wait until the list has settled.
            if (list.isAnimating() || list.hasPendingAdapterUpdates() || list.isLayoutRequested()) return false;
            for (int i = 0; i < list.getChildCount(); i++) {
                Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
                if (binding instanceof DynamicListItemBinding && OnScreen.shown(list.getChildAt(i))
                        && postId.equals(((DynamicListItemBinding) binding).getItem().itemId)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            // Each miss scrolls half a screen down. At the bottom it jumps back to the top and
            // searches again, so a missing post fails only when await's ten seconds run out.
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
        return row[0];
    }

    /**
     * Looked up through row on every call, because a changed row is rebound to a new view and an
     * earlier binding would hold a stale item.
     */
    static DynamicItemBean item(HomeActivity home, String postId) {
        return ((DynamicListItemBinding) DataBindingUtil.getBinding(row(home, postId))).getItem();
    }

    /** The row's action bar: 0 super-like, 1 like, 2 comments, 3 share. */
    static View action(HomeActivity home, String postId, int index) {
        // The action bar is the row's child at index 5, and the indexes inside it follow the order
        // given in the doc comment.
        return ((ViewGroup) ((ViewGroup) row(home, postId)).getChildAt(5)).getChildAt(index);
    }

    /**
     * Id of the author's first post, set anew by setUp for each test.
     */
    private String postId;

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        // logInNewUser keeps the login it makes, so both posts below are made as the author, and
        // the second call then leaves the reader logged in.
        DynamicTesting.logInNewUser("作者");
        postId = DynamicTesting.post("第一条动态");
        DynamicTesting.post("第二条动态");
        DynamicTesting.logInNewUser("读者");
    }

    @Test
    public void likeThenUnlike() {
        HomeActivity feed = openFeed();
        click(action(feed, postId, 1));
        await(() -> item(feed, postId).isLiked());
        // One like from the reader gives the count text "1". After the unlike, the count is
        // expected to show as an empty string, not "0".
        assertEquals("1", item(feed, postId).getLikeCountText());
        click(action(feed, postId, 1));
        await(() -> !item(feed, postId).isLiked());
        assertEquals("", item(feed, postId).getLikeCountText());
    }

    @Test
    public void followingTheAuthorMarksAllTheirPosts() {
        HomeActivity feed = openFeed();
        click(viewWithText(row(feed, postId), "+关注"));
        await(() -> item(feed, postId).hasRelated());
        String author = item(feed, postId).guid;
        // Both of setUp's posts carry the author's guid, so each must now be marked related, while
        // any row from another user must not be.
        for (DynamicItemBean item : rows(feed)) {
            assertEquals(author.equals(item.guid), item.hasRelated());
        }
        assertNotNull(viewWithText(row(feed, postId), "已关注"));
        // The feed the user opens again comes from the backend: it still knows who is followed.
        HomeActivity again = openFeed();
        assertNotNull(viewWithText(row(again, postId), "已关注"));
    }

    @Test
    public void aSuperLikeAsksOnceADay() {
        HomeActivity feed = openFeed();
        click(action(feed, postId, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ticks "今日不再提示" first, then taps the child at index 2 of that option's parent; the await
        // below expects this tap to make the super-like.
        click(viewWithText(dialog.getWindow().getDecorView(), "今日不再提示"));
        click(((ViewGroup) viewWithText(dialog.getWindow().getDecorView(), "今日不再提示").getParent()).getChildAt(2));
        await(() -> item(feed, postId).isSuperLike());
        assertEquals("1", item(feed, postId).getSuperLikeCountText());

        // Picks any other shown post. setUp's second post gives the feed one, and get() throws if
        // none is on screen.
        String other = rows(feed).stream().filter(row -> !postId.equals(row.itemId)).findFirst().get().itemId;
        click(action(feed, other, 0));
        await(() -> item(feed, other).isSuperLike());
        // The same dialog object still being the latest shows that the second super-like opened no
        // new dialog.
        assertTrue(dialog == ShadowDialog.getLatestDialog());
    }

    @Test
    public void theBellOpensTheNotices() {
        HomeActivity feed = openFeed();
        click(viewWithText(DynamicTesting.feedTab(feed).getView(), "通知"));
        // getNextStartedActivity consumes the intent, so the test checks only the activity that
        // the tap started.
        assertEquals(NoticeListActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOpensTheShareDialog() {
        HomeActivity feed = openFeed();
        click(action(feed, postId, 3));
        // The share screen is started only after the tap is handled, so the test waits for an
        // intent before consuming it.
        await(() -> shadowOf(feed).peekNextStartedActivity() != null);
        assertEquals(ShareDialog.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        DynamicTesting.logInNewUser("话多的人");
        Set<String> mine = new HashSet<>();
        // Twenty-five posts by a third user, viewed by a fourth. The test expects that seeing all
        // of them needs the feed to load beyond its first page.
        for (int i = 0; i < 25; i++) mine.add(DynamicTesting.post("第" + i + "条"));
        DynamicTesting.logInNewUser("翻页的人");

        HomeActivity feed = openFeed();
        Set<String> seen = new HashSet<>();
        scrollUntil(feed, seen, () -> seen.containsAll(mine));
    }

    @Test
    public void aTapOnTheFooterRetriesAFailedSecondPage() {
        String talker = DynamicTesting.logInNewUser("话多的人");
        Set<String> mine = new HashSet<>();
        for (int i = 0; i < 25; i++) mine.add(DynamicTesting.post("第" + i + "条"));
        DynamicTesting.logInNewUser("重试的人");

        HomeActivity feed = openFeed();
        RecyclerView list = list(feed);
        Set<String> seen = new HashSet<>();
        String failed = "网络请求失败，请检查网络后重试";
        // The second page fails: its footer says so, and a tap on it asks again.
        BackendFixtures.userGoneWhile(talker, () -> scrollUntil(feed, seen, () -> viewWithText(list, failed) != null));
        // The footer that shows the failure is also the retry control. Once userGoneWhile has
        // returned, the tap asks for the page again, and scrolling resumes with the ids already
        // seen.
        click(viewWithText(list, failed));
        scrollUntil(feed, seen, () -> seen.containsAll(mine));
    }

    /** Scrolls the feed half a screen at a time, noting each post it shows, until done holds. */
    private static void scrollUntil(HomeActivity feed, Set<String> seen, BooleanSupplier done) {
        RecyclerView list = list(feed);
        await(() -> {
            // Ids are collected before each scroll, so a post passed over by one step is still
            // counted. The set lives across calls, as the retry test needs.
            for (DynamicItemBean item : rows(feed)) seen.add(item.itemId);
            // At the end of the list scrollBy moves nothing, but await keeps pumping the looper,
            // so a page that arrives later extends the list and scrolling carries on.
            list.scrollBy(0, list.getHeight() / 2);
            return done.getAsBoolean();
        });
    }
}
