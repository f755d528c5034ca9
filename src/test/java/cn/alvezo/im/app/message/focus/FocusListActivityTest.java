/*
 * Robolectric test of the following list: a new user follows another through the backend, opens
 * FocusListActivity and taps the row's action to unfollow. The user helper reads the row's bean
 * back out of the adapter. The action helper looks the button up again on every call and returns
 * null when none is shown. The following helper collects guids from page 1 of the backend's follow
 * list. Together they check the screen, the list's bean and the server after the same tap.
 */
package cn.alvezo.im.app.message.focus;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;
import cn.valdevia.library.refresh.RecyclerRefreshHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FocusListActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void theFollowedUserIsUnfollowedAndNoLongerShownAsFollowed() {
        // b is created first; the second new user stays logged in and follows b, so the list
        // belongs to that second user.
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        RoomTesting.post("relation/follow", "target", b.guid);
        FocusListActivity list = RoomTesting.start(FocusListActivity.class, new Intent());
        RoomTesting.await(() -> RoomTesting.shows(list, b.name));
        // Before the tap, the button describes the followed state.
        assertEquals("已关注，点击取消关注", action(list).getContentDescription());

        OnScreen.tap(action(list));
        // user(list) is read again on every poll, so this passes whether the adapter updates the
        // bean or replaces it.
        RoomTesting.await(() -> user(list).isRelationNone());
        assertTrue(following().isEmpty());
        assertNull(action(list)); // no control still says 已关注
    }

    /** The user of the list's one row, as the list holds it. */
    private static UserInfoBean user(FocusListActivity list) {
        RecyclerView rows = MessageTesting.views(list.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        return ((FocusListAdapter) ((RecyclerRefreshHelper.RefreshAdapter) rows.getAdapter()).getRefresher()).getUser(0);
    }

    /** The shown action button of the list's one row (not its avatar), or null. */
    private static View action(FocusListActivity list) {
        // Looked up anew on every call because the row's views can change after the tap.
        View rows = MessageTesting.views(list.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        for (ImageView view : MessageTesting.views(rows, ImageView.class, new ArrayList<>())) {
            if (view.isShown() && view.hasOnClickListeners() && !(view instanceof PictureView)) return view;
        }
        return null;
    }

    /** The guids the logged-in user follows, as the backend holds them. */
    private static ArrayList<String> following() {
        ArrayList<String> guids = new ArrayList<>();
        // Only page 1, which is enough for the single follow this test makes.
        for (UserInfoBean user : RoomTesting.result(RelationshipStore.getUserRepository().getFollowList(1)).users) guids.add(user.guid);
        return guids;
    }
}
