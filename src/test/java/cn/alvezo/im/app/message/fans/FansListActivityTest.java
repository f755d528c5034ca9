/*
 * Robolectric tests of the fans list, run against a backend started once for the class. Each test
 * sets up a follow relation through the backend, opens FansListActivity and waits for the fan's
 * name to show. It then taps the row's action button and checks the relation twice: on the row's
 * user bean and in the backend's friend list. The action helper needs the list to hold exactly one
 * row with one such button, and friends reads only page 1 for whichever account is logged in at
 * that moment.
 */
package cn.alvezo.im.app.message.fans;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    /**
     * Static and run before every test in the class, so the backend is up before the first sign-up
     * call.
     */
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aFanUnfollowedIsFollowedBack() {
        // b is the second element returned by MessageTesting.friends; the test expects its name in
        // the list and its guid back in the friend list after following back.
        UserInfoBean b = MessageTesting.friends(RoomTesting.signUp(), RoomTesting.signUp())[1];
        FansListActivity list = RoomTesting.start(FansListActivity.class, new Intent());
        RoomTesting.await(() -> RoomTesting.shows(list, b.name));
        // Takes the first RecyclerView under the decor view; get(0) throws if none is attached, so
        // this runs only after the await above.
        RecyclerView rows = MessageTesting.views(list.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        // Unwraps the refresh wrapper to reach FansListAdapter and keeps row 0's bean; the awaits
        // below poll this same object, so they end only if the adapter updates that bean in place.
        UserInfoBean fan = ((FansListAdapter) ((RecyclerRefreshHelper.RefreshAdapter) rows.getAdapter()).getRefresher()).getUser(0);

        // The first tap undoes this side's follow, so the bean stops reporting a friend and the
        // backend's friend list empties.
        OnScreen.tap(action(rows));
        RoomTesting.await(() -> !fan.isRelationFriend());
        assertTrue(friends().isEmpty());
        OnScreen.tap(action(rows)); // following back
        // Waits on the same bean; after following back, the single friend listed must be b again.
        RoomTesting.await(fan::isRelationFriend);
        assertEquals(b.guid, friends().get(0).guid);
    }

    @Test
    public void aFanIDontFollowShowsTheFollowBackControl() {
        // Signs up and logs in as me, then logs in a new user who follows me through the backend,
        // then logs back in as me so the list opens with that follower.
        String mobile = RoomTesting.signUp();
        UserInfoBean me = RoomTesting.logIn(mobile);
        UserInfoBean fan = RoomTesting.logInNewUser();
        RoomTesting.post("relation/follow", "target", me.guid);
        RoomTesting.logIn(mobile);
        FansListActivity list = RoomTesting.start(FansListActivity.class, new Intent());
        RoomTesting.await(() -> RoomTesting.shows(list, fan.name));
        RecyclerView rows = MessageTesting.views(list.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);

        // Before any tap, the button of a fan not yet followed back is described as 回关.
        assertEquals("回关", action(rows).getContentDescription());
        OnScreen.tap(action(rows));
        // Following back makes the pair friends, so the first friend the backend lists is the fan.
        RoomTesting.await(() -> !friends().isEmpty());
        assertEquals(fan.guid, friends().get(0).guid);
    }

    /** The shown action button of the list's one row (not its avatar). */
    private static View action(View rows) {
        // The first match in view order wins; PictureView is skipped so the avatar is never taken
        // for the action.
        for (ImageView view : MessageTesting.views(rows, ImageView.class, new ArrayList<>())) {
            if (view.isShown() && view.hasOnClickListeners() && !(view instanceof PictureView)) return view;
        }
        // Throws instead of returning null, because in these tests the fan's row keeps a button
        // both before and after the tap.
        throw new AssertionError("no action");
    }

    /** The logged-in user's friends (following each other), as the backend holds them. */
    private static java.util.List<UserInfoBean> friends() {
        // Reads only page 1, which is enough while these tests create at most one friend.
        return RoomTesting.result(RelationshipStore.getUserRepository().getFriendList(1)).users;
    }
}
