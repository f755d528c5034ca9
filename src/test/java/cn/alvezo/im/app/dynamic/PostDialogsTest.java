package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.alvezo.library.repository.bean.DynamicItemBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.start;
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
        postId = DynamicTesting.post("可见范围");
    }

    @Test
    public void reportingAPostThanksAndCloses() {
        DynamicTesting.logInNewUser("读者");
        ReportDialog report = start(ReportDialog.class, new Intent().putExtra("dynamicId", postId));
        click(viewWithText(report.getWindow().getDecorView(), "广告骚扰"));
        await(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerMakesAPostFriendsOnly() {
        SwitchVisibleRangeDialog dialog = start(SwitchVisibleRangeDialog.class,
                new Intent().putExtra("dynamicId", postId).putExtra("visibleRangeCode", 0));
        click(viewWithText(dialog.getWindow().getDecorView(), "好友可见"));
        await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        DynamicItemBean post = shadowOf(dialog).getResultIntent().getParcelableExtra("dynamicInfo");
        assertEquals(postId, post.itemId);
        assertEquals(1, post.visibility);
    }
}
