package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

import cn.alvezo.im.app.dynamic.binding.DynamicFragmentBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoBinding;
import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.library.repository.bean.LoginBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.binding;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.start;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen: comments, comment deletion and the post's deletion. */
@RunWith(RobolectricTestRunner.class)
public class DynamicInfoTest {
    private LoginBean author;
    private String postId;

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
        author = DynamicTesting.currentLogin();
        postId = DynamicTesting.post("今天天气真好");
    }

    static DynamicInfoActivity open(String postId) {
        DynamicInfoActivity info = start(DynamicInfoActivity.class, new Intent().putExtra("dynamicId", postId));
        await(() -> viewWithText(info.getWindow().getDecorView(), "今天天气真好") != null);
        return info;
    }

    static void comment(DynamicInfoActivity info, String text) {
        DynamicInfoBinding screen = binding(info);
        screen.mentionEditText.setText(text);
        click(screen.ivComment);
        await(() -> viewWithText(screen.recyclerComments, text) != null);
    }

    @Test
    public void aCommentReachesTheAuthorAsANotice() {
        DynamicTesting.logInNewUser("读者");
        comment(open(postId), "好看");

        DynamicTesting.logIn(author);
        FeedTest.Host feed = FeedTest.openFeed();
        await(() -> feed.noticeCount == 1);
        DynamicFragmentBinding tab = DataBindingUtil.getBinding(feed.fragment.getView());
        assertEquals("1", tab.badgeView.getText().toString());
    }

    @Test
    public void deletingACommentKeepsThePage() {
        DynamicInfoActivity info = open(postId);
        comment(info, "我的评论");
        DynamicInfoBinding screen = binding(info);
        View row = viewWithText(screen.recyclerComments, "我的评论");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(viewWithText(popup.getContentView(), "删除"));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        await(() -> viewWithText(screen.recyclerComments, "我的评论") == null);
        assertFalse(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    @Test
    public void anOverLongCommentIsCutAt200() {
        DynamicInfoBinding screen = binding(open(postId));
        screen.mentionEditText.setText(new String(new char[250]).replace('\0', '长'));
        assertEquals(200, screen.mentionEditText.getText().length());
    }

    @Test
    public void deletingThePostClosesThePageWithItsId() {
        DynamicInfoActivity info = open(postId);
        DynamicInfoBinding screen = binding(info);
        click(((android.view.ViewGroup) ((android.view.ViewGroup) screen.getRoot()).getChildAt(0)).getChildAt(3));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除动态"));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(info::isFinishing);
        assertEquals(1, shadowOf(info).getResultCode());
        assertEquals(postId, shadowOf(info).getResultIntent().getStringExtra("dynamicId"));
    }
}
