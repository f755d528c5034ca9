/*
 * Robolectric test of the friends page inside the home screen's message tab. The test taps 好友,
 * lets the page slide in, finds the friend's row by its text, opens the chat from it and comes
 * back. It then taps the row's action button to unfollow. The row helper scans every RecyclerView
 * whose refresh adapter wraps a FriendListAdapter and returns the attached child showing the name,
 * or null. That lets the same call serve as the wait condition both for the row's arrival and for
 * its removal.
 */
package cn.alvezo.im.app.message.friend;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.message.MessageFragment;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;
import cn.valdevia.library.refresh.RecyclerRefreshHelper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FriendListFragmentTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aFriendRowOpensTheChatAndItsActionUnfollowsAndRemovesIt() {
        UserInfoBean b = MessageTesting.friends(RoomTesting.signUp(), RoomTesting.signUp())[1];

        // setup() drives HomeActivity to the resumed state, so its fragments are added before tab
        // looks for the MessageFragment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("turnPosition", 3)).setup().get();
        MessageTesting.tap(tab(home).getView(), "好友");
        MessageTesting.frames(home); // the page slides in
        // Only attached children are scanned, so the row counts only once it has been laid out.
        RoomTesting.await(() -> row(home, b) != null);
        MessageTesting.tap(row(home, b), b.name);
        // The chat is the activity home started from the row tap; its tip text shows the peer's
        // name once the profile has loaded.
        Activity chat = RoomTesting.follow(home);
        RoomTesting.await(() -> b.name.equals(((TalkInfoBinding) RoomTesting.binding(chat)).getTipText()));
        MessageTesting.tap(chat.getWindow().getDecorView(), "返回"); // back to the friends tab

        // Same button search as in the fans and focus tests, but limited to this row and tapping
        // only the first match.
        for (ImageView view : MessageTesting.views(row(home, b), ImageView.class, new ArrayList<>())) {
            if (view.isShown() && view.hasOnClickListeners() && !(view instanceof PictureView)) {
                OnScreen.tap(view);
                break;
            }
        }
        RoomTesting.await(() -> row(home, b) == null);
        // Both accounts were newly signed up, so after the unfollow page 1 of the friend list
        // holds no one.
        assertEquals(0, RoomTesting.result(RelationshipStore.getUserRepository().getFriendList(1)).users.size());
    }

    /** The home's message tab. */
    private static MessageFragment tab(HomeActivity home) {
        // getFragments lists only fragments added to this manager, so the message tab must already
        // be added or this throws.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) if (page instanceof MessageFragment) return (MessageFragment) page;
        throw new AssertionError("no message tab");
    }

    /** The friends tab's row of this user, or null. */
    private static View row(HomeActivity home, UserInfoBean friend) {
        for (RecyclerView rows : MessageTesting.views(home.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            // The wrapper type is checked before the cast, so lists with other adapters are passed
            // over without a ClassCastException.
            boolean friends = rows.getAdapter() instanceof RecyclerRefreshHelper.RefreshAdapter
                    && ((RecyclerRefreshHelper.RefreshAdapter) rows.getAdapter()).getRefresher() instanceof FriendListAdapter;
            // Putting friends in the loop condition means lists that failed the check contribute
            // no rows.
            for (int i = 0; friends && i < rows.getChildCount(); i++) {
                if (MessageTesting.texts(rows.getChildAt(i)).contains(friend.name)) return rows.getChildAt(i);
            }
        }
        return null;
    }
}
