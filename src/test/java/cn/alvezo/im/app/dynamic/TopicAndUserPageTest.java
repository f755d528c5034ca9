/*
 * Robolectric tests for topics and a user's dynamic page, each run with another user's post
 * already in place. Setup starts the app and logs in one user, who posts through the repository.
 * It keeps the post's id and then logs in a second user, so every test views someone else's post.
 * The tests move between screens as a user would: from the publish screen or the feed's topic row
 * to the topic list, from a feed row to the user page, and from notices to a page. Menu choices
 * and answers are read from whatever dialog ShadowDialog reports as the latest.
 */
package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.alvezo.im.app.R;
import cn.alvezo.im.app.account.binding.EditAliasNameBinding;
import cn.alvezo.im.app.account.dynamic.EditAliasNameActivity;
import cn.alvezo.im.app.dynamic.binding.DynamicTopicListActivityBinding;
import cn.alvezo.im.app.dynamic.notice.NoticeListActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.dynamic.publish.PublishDynamicActivity;
import cn.alvezo.im.app.dynamic.topic.DynamicTopicListActivity;
import cn.alvezo.im.app.dynamic.topic.info.DynamicTopicInfoActivity;
import cn.alvezo.im.app.dynamic.user.UserDynamicListActivity;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.repository.bean.LoginBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.binding;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Topics (search and pick, a topic's latest and hot posts) and a user's page. */
@RunWith(RobolectricTestRunner.class)
public class TopicAndUserPageTest {
    /**
     * The id of the post made in setUp, used to find that post's row and the user page it leads
     * to.
     */
    private String postId;

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("猫奴");
        // blockingFirst waits for the backend's answer, so the post exists before the reader logs
        // in.
        postId = RelationshipStore.getDynamicRepository().postDynamic("猫咪的日常", null, "3", "[]", 0, 0).blockingFirst().itemId;
        DynamicTesting.logInNewUser("读者");
    }

    private static View shown(Activity activity, String text) {
        // Returns null when no view in the window shows the text, which the await conditions below
        // rely on.
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    /** Searches the topic list for a word and taps the one topic found. */
    private static void searchAndTap(DynamicTopicListActivity topics, String word) {
        DynamicTopicListActivityBinding screen = binding(topics);
        screen.keywordInput.setText(word);
        // The search button is taken as the third child of the keyword input's parent.
        click(((android.view.ViewGroup) screen.keywordInput.getParent()).getChildAt(2));
        RecyclerView list = screen.recyclerView;
        // The search must yield exactly one topic, and its row must be bound before it is tapped.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                && DataBindingUtilHolder.has(list.getChildAt(0)));
        click(list.getChildAt(0));
    }

    @Test
    public void aSearchedTopicIsPickedForAPost() {
        PublishDynamicActivity publish = PublishDynamicTest.openPublish();
        click(viewWithText(publish.getWindow().getDecorView(), "#话题"));
        DynamicTopicListActivity topics = DynamicTesting.next(publish, DynamicTopicListActivity.class);
        searchAndTap(topics, "猫");
        await(topics::isFinishing);
        DynamicTopicItemBean topic = shadowOf(topics).getResultIntent().getParcelableExtra("topicInfo");
        // In pick mode the tapped topic comes back in the result intent under "topicInfo".
        assertEquals("晒晒我的猫", topic.title);
    }

    @Test
    public void aTopicFromTheFeedShowsItsPostsOnBothTabs() {
        HomeActivity feed = FeedTest.openFeed();
        // The user swipes the topics row at the top of the feed to its end.
        RecyclerView row = FeedTest.list(feed).findViewById(R.id.recyclerViewTopic);
        // 更多话题 sits after the last topic, so the row is scrolled to its final item before the test
        // looks for it.
        row.scrollToPosition(row.getAdapter().getItemCount() - 1);
        await(() -> viewWithText(row, "更多话题") != null);
        click(viewWithText(row, "更多话题"));
        DynamicTopicListActivity topics = DynamicTesting.next(feed, DynamicTopicListActivity.class);
        searchAndTap(topics, "猫");
        // Opened from the feed (not for a pick), tapping a topic starts its detail screen instead
        // of returning a result.
        DynamicTopicInfoActivity topic = DynamicTesting.next(topics, DynamicTopicInfoActivity.class);
        await(() -> shown(topic, "猫咪的日常") != null);
        assertEquals("#晒晒我的猫#", ((android.widget.TextView) shown(topic, "#晒晒我的猫#")).getText().toString());
        // Switching to the 最热 tab must show the same post again.
        click(shown(topic, "最热"));
        await(() -> shown(topic, "猫咪的日常") != null);
    }

    @Test
    public void aUserPageFromTheFeedShowsThePostsAndItsBarFollows() {
        HomeActivity feed = FeedTest.openFeed();
        UserDynamicListActivity page = FeedTest.userPage(feed, postId);
        await(() -> shown(page, "猫咪的日常") != null && shown(page, "猫奴") != null);
        View bar = page.findViewById(R.id.userDynamicBar);
        click(viewWithText(bar, "+关注"));
        await(() -> viewWithText(bar, "已关注") != null);
        // Once followed, the bar shows 已关注 in place of +关注, never both at once.
        assertNull(viewWithText(bar, "+关注"));
    }

    @Test
    public void theUserPagesMenuBlocksThenUnblocks() {
        HomeActivity feed = FeedTest.openFeed();
        UserDynamicListActivity page = FeedTest.userPage(feed, postId);
        await(() -> shown(page, "猫咪的日常") != null);
        View more = DynamicTesting.described(page.getWindow().getDecorView(), "更多");
        click(more);
        // The block confirmation is read from the latest dialog before 确定 dismisses it.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑"));
        await(() -> viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你已将对方拉黑！") != null);
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // After blocking, the user's post disappears from the page; unblocking from the same menu
        // brings it back.
        await(() -> shown(page, "猫咪的日常") == null);
        click(more);
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消拉黑"));
        await(() -> shown(page, "猫咪的日常") != null);
    }

    @Test
    public void theNoticesUserWhoBlockedMeSaysSoOnTheirPage() {
        LoginBean reader = DynamicTesting.currentLogin();
        String mine = DynamicTesting.post("读者的动态");
        DynamicTesting.logInNewUser("拉黑我的人");
        // The second user comments on the reader's post, which produces a notice for the reader.
        RelationshipStore.getDynamicRepository().postComment(mine, "路过", null, null).blockingFirst();
        // The block is made by a direct backend call, so the reader's app learns of it only from
        // the server.
        RoomTesting.post("user/add_block", "block_guid", reader.guid);
        DynamicTesting.logIn(reader);
        HomeActivity feed = DynamicTesting.openFeedTab();
        click(viewWithText(DynamicTesting.feedTab(feed).getView(), "通知"));
        NoticeListActivity notices = DynamicTesting.next(feed, NoticeListActivity.class);
        await(() -> shown(notices, "路过") != null);
        // The tap goes to the first child of the comment text's grandparent in the notice row,
        // which opens the commenter's page.
        click(((android.view.ViewGroup) shown(notices, "路过").getParent().getParent()).getChildAt(0));
        UserDynamicListActivity page = DynamicTesting.next(notices, UserDynamicListActivity.class);
        // Opening the page of a user who blocked the reader shows a dialog saying so.
        await(() -> ShadowDialog.getLatestDialog() != null
                && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "对方已将你拉黑！") != null);
    }

    @Test
    public void anAliasSetFromTheUserPagesMenuNamesTheUserThere() {
        HomeActivity feed = FeedTest.openFeed();
        UserDynamicListActivity page = FeedTest.userPage(feed, postId);
        View bar = page.findViewById(R.id.userDynamicBar);
        await(() -> viewWithText(bar, "+关注") != null);
        click(viewWithText(bar, "+关注")); // 修改备注 is offered to a followed user
        await(() -> viewWithText(bar, "已关注") != null);
        click(DynamicTesting.described(page.getWindow().getDecorView(), "更多"));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改备注"));
        EditAliasNameActivity alias = DynamicTesting.next(page, EditAliasNameActivity.class);
        ((EditAliasNameBinding) binding(alias)).aliasEdit.setText("老同学");
        click(viewWithText(alias.getWindow().getDecorView(), "保存"));
        await(alias::isFinishing);
        // The page then shows the saved alias.
        await(() -> shown(page, "老同学") != null);
    }

    /** Whether a row view is bound yet. */
    static final class DataBindingUtilHolder {
        static boolean has(View row) {
            return android.databinding.DataBindingUtil.getBinding(row) != null;
        }
    }
}
