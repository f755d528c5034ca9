package cn.alvezo.im.app.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.alvezo.im.app.R;
import cn.alvezo.im.app.dynamic.binding.DynamicFragmentBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicListItemBinding;
import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.im.app.dynamic.notice.NoticeListActivity;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.resource.config.BaseActivity;

import cn.alvezo.library.resource.widget.ShareDialog;
import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed tab: the all-trends feed with the newest post first, its row actions and the notice badge. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /** The home's stand-in: it shows the feed tab and takes the notice count, as the home does. */
    public static class Host extends BaseActivity implements PositionCallback {
        int noticeCount = -1;
        DynamicFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            fragment = new DynamicFragment();
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }

        @Override
        public void onPositionSelected(int position) {
            noticeCount = position;
        }
    }

    static Host openFeed() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DynamicTesting.await(() -> !rows(host).isEmpty());
        return host;
    }

    static RecyclerView list(Host host) {
        return host.findViewById(R.id.recyclerViewDynamic);
    }

    /** The posts the feed shows, top first. */
    static List<DynamicItemBean> rows(Host host) {
        RecyclerView list = list(host);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        ShadowLooper.idleMainLooper();
        List<DynamicItemBean> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof DynamicListItemBinding) {
                items.add(((DynamicListItemBinding) binding).getItem());
            }
        }
        return items;
    }

    /** The row that shows this post, once the feed's answer has come. */
    static View row(Host host, String postId) {
        View[] row = new View[1];
        DynamicTesting.await(() -> {
            rows(host);
            RecyclerView list = list(host);
            for (int i = 0; i < list.getChildCount(); i++) {
                Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
                if (binding instanceof DynamicListItemBinding && postId.equals(((DynamicListItemBinding) binding).getItem().itemId)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    static DynamicItemBean item(Host host, String postId) {
        return ((DynamicListItemBinding) DataBindingUtil.getBinding(row(host, postId))).getItem();
    }

    /** The row's action bar: 0 super-like, 1 like, 2 comments, 3 share. */
    static View action(Host host, String postId, int index) {
        return ((ViewGroup) ((ViewGroup) row(host, postId)).getChildAt(5)).getChildAt(index);
    }

    private String postId;

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
        postId = DynamicTesting.post("第一条动态");
        DynamicTesting.post("第二条动态");
        DynamicTesting.logInNewUser("读者");
    }

    @Test
    public void likeThenUnlike() {
        Host feed = openFeed();
        click(action(feed, postId, 1));
        await(() -> item(feed, postId).isLiked());
        assertEquals("1", item(feed, postId).getLikeCountText());
        click(action(feed, postId, 1));
        await(() -> !item(feed, postId).isLiked());
        assertEquals("", item(feed, postId).getLikeCountText());
    }

    @Test
    public void followingTheAuthorMarksAllTheirPosts() {
        Host feed = openFeed();
        click(viewWithText(row(feed, postId), "+关注"));
        await(() -> item(feed, postId).hasRelated());
        String author = item(feed, postId).guid;
        for (DynamicItemBean item : rows(feed)) {
            assertEquals(author.equals(item.guid), item.hasRelated());
        }
        assertNotNull(viewWithText(row(feed, postId), "已关注"));
    }

    @Test
    public void aSuperLikeAsksOnceADay() {
        Host feed = openFeed();
        click(action(feed, postId, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(viewWithText(dialog.getWindow().getDecorView(), "今日不再提示"));
        click(((ViewGroup) viewWithText(dialog.getWindow().getDecorView(), "今日不再提示").getParent()).getChildAt(2));
        await(() -> item(feed, postId).isSuperLike());
        assertEquals("1", item(feed, postId).getSuperLikeCountText());

        String other = rows(feed).get(0).itemId;
        click(action(feed, other, 0));
        await(() -> item(feed, other).isSuperLike());
        assertTrue(dialog == ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRowOpensItsDetailAndARemovedPostLeavesTheFeed() {
        Host feed = openFeed();
        click(row(feed, postId));
        Intent detail = shadowOf(feed).getNextStartedActivityForResult().intent;
        assertEquals(DynamicInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(postId, detail.getStringExtra("dynamicId"));

        shadowOf(feed).receiveResult(detail, 1, new Intent().putExtra("dynamicId", postId));
        for (DynamicItemBean item : rows(feed)) {
            assertNotEquals(postId, item.itemId);
        }
    }

    @Test
    public void theBellOpensTheNotices() {
        Host feed = openFeed();
        click(viewWithText(feed.fragment.getView(), "通知"));
        assertEquals(NoticeListActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFloatingPlayerCanBeClosed() {
        Host feed = openFeed();
        DynamicFragmentBinding tab = DataBindingUtil.getBinding(feed.fragment.getView());
        ViewGroup player = tab.audioPlayView;
        player.setVisibility(View.VISIBLE);
        View expanded = player.getChildAt(1);
        expanded.setVisibility(View.VISIBLE);
        click(expanded.findViewById(R.id.ivClose));
        assertEquals(View.GONE, expanded.getVisibility());
        assertEquals(View.GONE, player.getChildAt(0).getVisibility());
    }

    @Test
    public void shareOpensTheShareDialog() {
        Host feed = openFeed();
        click(action(feed, postId, 3));
        await(() -> shadowOf(feed).peekNextStartedActivity() != null);
        assertEquals(ShareDialog.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }
}
