/*
 * Opens a post's detail the way a user does, from its row on the feed tab via FeedTest's helpers.
 * It then drives the two dialogs reached from the detail; each is started as an activity and built
 * from its intent with DynamicTesting.next. setUp posts as the author. The report test switches to
 * a new reader, while the visibility test stays logged in as the author.
 */
package cn.alvezo.im.app.dynamic;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.library.repository.bean.DynamicItemBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The post's dialogs: report it, and set who sees it. */
@RunWith(RobolectricTestRunner.class)
public class PostDialogsTest {
    private String postId;

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
        // The content is the same text as the menu item "可见范围". openDetail waits for this text in
        // the detail, and later searches look only inside the dialog's own view, so the two do not
        // mix.
        postId = DynamicTesting.post("可见范围");
    }

    /** The post's detail, opened from its row on the home's feed tab. */
    private DynamicInfoActivity openDetail() {
        HomeActivity feed = FeedTest.openFeed();
        click(FeedTest.row(feed, postId));
        DynamicInfoActivity info = DynamicTesting.next(feed, DynamicInfoActivity.class);
        await(() -> viewWithText(info.getWindow().getDecorView(), "可见范围") != null);
        return info;
    }

    @Test
    public void reportingAPostThanksAndCloses() {
        // A new user, so the post is viewed by someone other than its author.
        DynamicTesting.logInNewUser("读者");
        DynamicInfoActivity info = openDetail();
        click(DynamicTesting.described(info.getWindow().getDecorView(), "举报"));
        ReportDialog report = DynamicTesting.next(info, ReportDialog.class);
        click(viewWithText(report.getWindow().getDecorView(), "广告骚扰"));
        await(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerMakesAPostFriendsOnly() {
        DynamicInfoActivity info = openDetail();
        click(DynamicTesting.described(info.getWindow().getDecorView(), "更多"));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "可见范围"));
        SwitchVisibleRangeDialog dialog = DynamicTesting.next(info, SwitchVisibleRangeDialog.class);
        click(viewWithText(dialog.getWindow().getDecorView(), "好友可见"));
        await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // The changed post comes back in the result under "dynamicInfo"; 1 is the visibility the
        // test expects after "好友可见".
        DynamicItemBean post = shadowOf(dialog).getResultIntent().getParcelableExtra("dynamicInfo");
        assertEquals(postId, post.itemId);
        assertEquals(1, post.visibility);
    }
}
