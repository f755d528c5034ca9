/*
 * Tests the post detail screen against the backend. Each test starts the app, logs in a new author
 * and posts one text, then reaches the detail screen by tapping that post's row in the home feed.
 * Helpers comment through the input and send button, delete a comment by long press, menu and
 * confirmation, and read the comments' texts in order. Detail results are handed back to the feed
 * with receiveResult, so the feed's own handling updates a row's comment count or drops the
 * deleted post.
 */
package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.databinding.DataBindingUtil;

import cn.alvezo.im.app.binding.ActivityHomeBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicFragmentBinding;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoBinding;
import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.LoginBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.binding;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen: comments, comment deletion and the post's deletion. */
@RunWith(RobolectricTestRunner.class)
public class DynamicInfoTest {
    /**
     * The author's login, kept so a test that switches to a reader can log the author in again.
     */
    private LoginBean author;
    private String postId;

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
        author = DynamicTesting.currentLogin();
        postId = DynamicTesting.post("今天天气真好");
    }

    /** The post's detail, opened as a user opens it: the home's feed tab, a tap on the post's row. */
    static DynamicInfoActivity open(String postId) {
        return open(FeedTest.openFeed(), postId);
    }

    static DynamicInfoActivity open(HomeActivity feed, String postId) {
        click(FeedTest.row(feed, postId));
        DynamicInfoActivity info = DynamicTesting.next(feed, DynamicInfoActivity.class);
        // Every open waits for the text posted in setUp, so callers get a screen whose post has
        // loaded.
        await(() -> viewWithText(info.getWindow().getDecorView(), "今天天气真好") != null);
        return info;
    }

    static void comment(DynamicInfoActivity info, String text) {
        DynamicInfoBinding screen = binding(info);
        screen.mentionEditText.setText(text);
        click(screen.ivSend);
        // Returns only once the sent text shows in the comment list.
        await(() -> viewWithText(screen.recyclerComments, text) != null);
    }

    @Test
    public void aCommentReachesTheAuthorAsANotice() {
        DynamicTesting.logInNewUser("读者");
        comment(open(postId), "好看");

        DynamicTesting.logIn(author);
        HomeActivity feed = FeedTest.openFeed();
        DynamicFragmentBinding tab = DataBindingUtil.getBinding(DynamicTesting.feedTab(feed).getView());
        // The feed tab's badge and the home binding's dynamic text both reach 1 for the single
        // comment the reader left.
        await(() -> "1".equals(tab.badgeView.getText().toString()));
        assertEquals("1", ((ActivityHomeBinding) binding(feed)).getDynamicText());
    }

    @Test
    public void deletingACommentKeepsThePage() {
        DynamicInfoActivity info = open(postId);
        comment(info, "我的评论");
        deleteComment(info, "我的评论");
        assertFalse(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    /** A long press on the comment's row, 删除 in its menu, 确定. */
    static void deleteComment(DynamicInfoActivity info, String text) {
        DynamicInfoBinding screen = binding(info);
        View row = viewWithText(screen.recyclerComments, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        // The menu is a PopupWindow, so it is read from the application's shadow instead of from
        // the activity's views.
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(viewWithText(popup.getContentView(), "删除"));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> viewWithText(screen.recyclerComments, text) == null);
    }

    @Test
    public void aDeletedCommentLeavesTheFeedRowsCount() {
        // The author posts the comment through the repository and blockingFirst waits for it, so
        // the feed loads with a count of 1.
        RelationshipStore.getDynamicRepository().postComment(postId, "我的评论", null, null).blockingFirst();
        HomeActivity feed = FeedTest.openFeed();
        assertEquals(1, FeedTest.item(feed, postId).commentCount);
        DynamicInfoActivity info = open(feed, postId);
        await(() -> viewWithText(binding(info).getRoot(), "我的评论") != null);
        deleteComment(info, "我的评论");
        // The feed is handed the detail's result under the request code it started it with, as the
        // system would return it; its count then goes from 1 to 0.
        shadowOf(feed).receiveResult(DynamicTesting.requestTo(feed, DynamicInfoActivity.class),
                shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals(0, FeedTest.item(feed, postId).commentCount);
    }

    @Test
    public void aTapOnACommentsTextRepliesToItsAuthor() {
        RelationshipStore.getDynamicRepository().postComment(postId, "第一条评论", null, null).blockingFirst();
        DynamicTesting.logInNewUser("读者");
        DynamicInfoActivity info = open(postId);
        DynamicInfoBinding screen = binding(info);
        await(() -> viewWithText(screen.recyclerComments, "第一条评论") != null);
        OnScreen.touch(viewWithText(screen.recyclerComments, "第一条评论"));
        // 作者 in the hint is the name the author signed up with in setUp.
        assertEquals("回复 作者：", screen.mentionEditText.getHint().toString());
        screen.mentionEditText.setText("谢谢");
        click(screen.ivSend);
        await(() -> viewWithText(screen.recyclerComments, "回复 作者：谢谢") != null);
    }

    @Test
    public void aCommentsRowBoundAgainShowsOnlyItsOwnReply() {
        // The author's comment and the reader's reply share the text 谢谢, so only the 回复 作者： prefix
        // tells the two rows apart.
        RelationshipStore.getDynamicRepository().postComment(postId, "谢谢", null, null).blockingFirst();
        DynamicTesting.logInNewUser("读者");
        DynamicInfoActivity info = open(postId);
        DynamicInfoBinding screen = binding(info);
        await(() -> viewWithText(screen.recyclerComments, "谢谢") != null);
        OnScreen.touch(viewWithText(screen.recyclerComments, "谢谢"));
        comment(info, "谢谢");
        await(() -> viewWithText(screen.recyclerComments, "回复 作者：谢谢") != null);
        comment(info, "第三条");
        deleteComment(info, "第三条"); // the rows are bound again, each to the comment below it
        assertNotNull(viewWithText(screen.recyclerComments, "回复 作者：谢谢"));
        assertNotNull(viewWithText(screen.recyclerComments, "谢谢")); // the author's comment, no reply of the reader's
    }

    @Test
    public void aNewCommentStaysAboveTheOlderOnesWhenThePostIsOpenedAgain() {
        RelationshipStore.getDynamicRepository().postComment(postId, "第一条评论", null, null).blockingFirst();
        DynamicTesting.logInNewUser("读者");
        HomeActivity feed = FeedTest.openFeed();
        DynamicInfoActivity info = open(feed, postId);
        await(() -> viewWithText(binding(info).getRoot(), "第一条评论") != null);
        comment(info, "第二条评论");
        // Newest first: 第二条评论 sits above 第一条评论, and the same order must come back when the post is
        // opened again.
        assertEquals(java.util.Arrays.asList("第二条评论", "第一条评论"), comments(info));
        info.finish();
        DynamicInfoActivity again = open(feed, postId);
        await(() -> viewWithText(binding(again).getRoot(), "第一条评论") != null);
        assertEquals(java.util.Arrays.asList("第二条评论", "第一条评论"), comments(again));
    }

    /** The comments' texts, top first, as the user scrolls down to them. */
    private static java.util.List<String> comments(DynamicInfoActivity info) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        RecyclerView list = ((DynamicInfoBinding) binding(info)).recyclerComments;
        // Scrolling one list height and idling the looper lays out the rows further down, so their
        // texts can be read.
        list.scrollBy(0, list.getHeight());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(cn.alvezo.im.app.R.id.tvContent);
            // Only shown tvContent views count, so rows without visible content are skipped.
            if (text != null && OnScreen.shown(text)) texts.add(((android.widget.TextView) text).getText().toString());
        }
        return texts;
    }

    @Test
    public void anOverLongCommentIsCutAt200() {
        DynamicInfoBinding screen = binding(open(postId));
        // A new 250-char array is all NUL characters, and replacing each with 长 gives 250 of them;
        // the field keeps the first 200.
        screen.mentionEditText.setText(new String(new char[250]).replace('\0', '长'));
        assertEquals(200, screen.mentionEditText.getText().length());
    }

    @Test
    public void deletingThePostClosesThePageAndTheFeedDropsIt() {
        HomeActivity feed = FeedTest.openFeed();
        DynamicInfoActivity info = open(feed, postId);
        // 更多 is found by its content description. Its dialog offers 删除动态, then a second dialog
        // asks for 确定.
        click(DynamicTesting.described(info.getWindow().getDecorView(), "更多"));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除动态"));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(info::isFinishing);
        // The page finishes with result code 1 and the deleted post's id under dynamicId, and the
        // feed, given that result, lists no row with the post's id.
        assertEquals(1, shadowOf(info).getResultCode());
        assertEquals(postId, shadowOf(info).getResultIntent().getStringExtra("dynamicId"));
        shadowOf(feed).receiveResult(DynamicTesting.requestTo(feed, DynamicInfoActivity.class),
                shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        for (DynamicItemBean item : FeedTest.rows(feed)) {
            assertNotEquals(postId, item.itemId);
        }
    }
}
