package cn.alvezo.im.app.dynamic;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.alvezo.im.app.dynamic.binding.NoticeListBinding;
import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.im.app.dynamic.notice.NoticeListActivity;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.library.repository.DynamicRepository;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.binding;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices: a comment and a like on the author's post, opened, read all and cleared; a reply and a voice comment say so; a mention. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {
    /** A plain comment reads as it was written: it replies to no one. */
    private static final String COMMENT = "好看";
    private String postId;
    /**
     * The author's saved login, kept so setUp and the tests can switch back to it after acting as
     * other users.
     */
    private LoginBean author;
    /**
     * Guid of the reader, used as the replied user in the reply test.
     */
    private String reader;

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
        author = DynamicTesting.currentLogin();
        postId = DynamicTesting.post("我的动态");
        reader = DynamicTesting.logInNewUser("读者");
        DynamicRepository posts = RelationshipStore.getDynamicRepository();
        // The text must equal COMMENT, which the tests search for on the screen.
        posts.postComment(postId, "好看", null, null).blockingFirst();
        posts.praiseDynamic(postId).blockingFirst();
        DynamicTesting.logIn(author);
    }

    /** The notices, opened as a user opens them: 通知 on the home's feed tab. */
    private static NoticeListActivity openNotices() {
        HomeActivity feed = DynamicTesting.openFeedTab();
        click(viewWithText(DynamicTesting.feedTab(feed).getView(), "通知"));
        return DynamicTesting.next(feed, NoticeListActivity.class);
    }

    private static int unread() {
        // Asks the backend through the repository and blocks for the first value, so it can be
        // polled inside await.
        return RelationshipStore.getDynamicRepository().getNoticeInfo().blockingFirst().noticeCount;
    }

    private static void moreAction(NoticeListActivity notices, String action) {
        NoticeListBinding screen = binding(notices);
        // Taps the view at index 2 inside the root's first child, which opens the dialog that
        // holds the actions.
        click(((android.view.ViewGroup) ((android.view.ViewGroup) screen.getRoot()).getChildAt(0)).getChildAt(2));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action));
        // getLatestDialog is read again after each tap, so "完成" is looked for in whatever dialog
        // the chosen action opened.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成"));
    }

    @Test
    public void aCommentNoticeOpensThePostAndIsMarkedRead() {
        NoticeListActivity notices = openNotices();
        NoticeListBinding screen = binding(notices);
        await(() -> viewWithText(screen.recyclerView, COMMENT) != null);
        // One comment plus one like from setUp.
        assertEquals(2, unread());

        // Taps the first child of the comment's row, which is expected to open the post.
        click(((android.view.ViewGroup) viewWithText(screen.recyclerView, COMMENT).getParent()).getChildAt(0));
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertEquals(DynamicInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(postId, detail.getStringExtra("dynamicId"));
        assertTrue(detail.getBooleanExtra("showComment", false));
        // Only the comment notice becomes read and the like stays unread, so the count goes from 2
        // to 1.
        await(() -> unread() == 1);
    }

    @Test
    public void aReplyNamesTheRepliedUserAndAVoiceCommentSaysItIsOne() {
        DynamicTesting.logInNewUser("丙");
        DynamicRepository posts = RelationshipStore.getDynamicRepository();
        // The fourth argument passes the reader's guid as the replied user, which the notice is
        // expected to show as "回复 读者：" before the text.
        posts.postComment(postId, "我也觉得", null, reader).blockingFirst();
        // Empty text with audio media JSON, which the notice is expected to describe as a voice
        // reply instead of showing text.
        posts.postComment(postId, "", "{\"media_type\":2,\"audio_media_url\":\"voice.aac\",\"audio_duration\":3}", null).blockingFirst();
        DynamicTesting.logIn(author);

        NoticeListBinding screen = binding(openNotices());
        await(() -> viewWithText(screen.recyclerView, "回复 读者：我也觉得") != null);
        assertNotNull(viewWithText(screen.recyclerView, "回复了一条语音"));
    }

    @Test
    public void aMentionReachesOnlyWhoCanSeeThePostAndOpensIt() {
        // The mentioned user's guid wrapped in a one-element JSON array, the form postDynamic
        // takes for mentions.
        String mention = "[\"" + DynamicTesting.logInNewUser("被提到的人") + "\"]";
        LoginBean named = DynamicTesting.currentLogin();
        DynamicTesting.logIn(author);
        DynamicRepository posts = RelationshipStore.getDynamicRepository();
        String shown = posts.postDynamic("提到你", null, null, mention, 0, 0).blockingFirst().itemId;
        // The same mention but with 2 as the fifth argument; the test expects this post's mention
        // not to reach the mentioned user.
        posts.postDynamic("只有我能看", null, null, mention, 2, 0).blockingFirst();
        DynamicTesting.logIn(named);

        NoticeListActivity notices = openNotices();
        NoticeListBinding screen = binding(notices);
        await(() -> viewWithText(screen.recyclerView, "在动态中提到了你") != null);
        int rows = 0;
        // Counts rows, not texts: each child of the list adds one if it holds the mention text
        // anywhere inside it.
        for (int i = 0; i < screen.recyclerView.getChildCount(); i++) if (viewWithText(screen.recyclerView.getChildAt(i), "在动态中提到了你") != null) rows++;
        assertEquals(1, rows);
        click(((android.view.ViewGroup) viewWithText(screen.recyclerView, "在动态中提到了你").getParent()).getChildAt(0));
        assertEquals(shown, shadowOf(notices).getNextStartedActivity().getStringExtra("dynamicId"));
    }

    @Test
    public void readAllThenClearAll() {
        NoticeListActivity notices = openNotices();
        NoticeListBinding screen = binding(notices);
        await(() -> viewWithText(screen.recyclerView, COMMENT) != null);

        moreAction(notices, "全部已读");
        await(() -> unread() == 0);
        moreAction(notices, "清空通知");
        await(() -> viewWithText(screen.recyclerView, COMMENT) == null);
        // Page 1 of the list, asked from the backend, must be empty too, not just the rows on the
        // screen.
        assertEquals(0, RelationshipStore.getDynamicRepository().getNoticeList(1).blockingFirst().notices.size());
    }
}
