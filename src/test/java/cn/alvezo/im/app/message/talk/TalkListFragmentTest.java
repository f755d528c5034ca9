/*
 * Robolectric tests of the conversation list in MessageFragment, hosted in a bare FragmentActivity
 * and driven against the backend. The first test checks that a text and a picture arrive with an
 * unread badge of 2 that clears once the chat is opened. The second pins, unpins and deletes rows
 * through the swipe menu. The third checks that following back from a fans page leaves no
 * conversation on either side. The helpers list the SwipeMenuLayout rows in view order, turn a
 * peer into its row index or -1, and replay a leftward drag so a row's menu items can be tapped.
 */
package cn.alvezo.im.app.message.talk;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.MessageFragment;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.BadgeView;
import cn.alvezo.library.widget.SwipeMenuLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TalkListFragmentTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aTextAndAPictureReachTheListWithTwoUnreadAndTheChatReadsThem() throws Exception {
        String mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logInNewUser();
        // The sender's own list is hosted before sending, so it can be watched updating with each
        // latest message.
        FragmentActivity sender = MessageTesting.host(new MessageFragment());
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "你好");
        RoomTesting.await(() -> RoomTesting.shows(sender, "你好"));
        MessageTesting.sendPicture(chat);
        // In the list a picture's row shows [图片] as its latest message.
        RoomTesting.await(() -> RoomTesting.shows(sender, "[图片]"));

        // Back as b, a freshly hosted list must show a's conversation with the picture as its
        // latest message and a badge of 2.
        RoomTesting.logIn(mobileB);
        FragmentActivity home = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> RoomTesting.shows(home, a.name) && RoomTesting.shows(home, "[图片]"));
        // Passing every text on screen as the assertion message shows what was there if the badge
        // differs.
        assertEquals(MessageTesting.texts(home.getWindow().getDecorView()), "2", unread(home, a));

        // Tapping the picture's row text opens the chat with a, which the test takes from the
        // host.
        MessageTesting.tap(home, "[图片]");
        Activity opened = RoomTesting.follow(home);
        TalkInfoBinding binding = RoomTesting.binding(opened);
        // The chat loads both messages, and its tip text names the peer.
        RoomTesting.await(() -> binding.recyclerViewTalk.getAdapter().getItemCount() == 2);
        assertTrue(RoomTesting.shows(opened, "你好"));
        assertEquals(a.name, binding.getTipText());

        FragmentActivity again = MessageTesting.host(new MessageFragment()); // the list as it loads anew
        RoomTesting.await(() -> RoomTesting.shows(again, "[图片]"));
        // Opening the chat read both messages, so a list loaded anew shows no badge and unread
        // returns "".
        assertEquals("", unread(again, a));
    }

    /** What the shown unread badge of the conversation with this user counts, or "" without one. */
    private static String unread(FragmentActivity home, UserInfoBean peer) {
        // Looks only inside the peer's row and skips hidden badges, so a BadgeView that is present
        // but not shown reads as none.
        return MessageTesting.views(rows(home).get(row(home, peer)), BadgeView.class, new java.util.ArrayList<>()).stream()
                .filter(View::isShown).map(badge -> badge.getText().toString()).findFirst().orElse("");
    }

    @Test
    public void aPinnedRowComesFirstUntilUnpinnedAndADeletedOneIsGone() {
        // The third new user is the sender; b is messaged first and c second.
        UserInfoBean b = RoomTesting.logInNewUser();
        UserInfoBean c = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        MessageTesting.sendText(MessageTesting.chat(b), "给B");
        MessageTesting.sendText(MessageTesting.chat(c), "给C");
        FragmentActivity home = MessageTesting.host(new MessageFragment());
        // A higher index is lower on screen, so c at 0 and b at 1 puts the newer conversation on
        // top; c >= 0 makes sure both rows exist first.
        RoomTesting.await(() -> row(home, b) > row(home, c) && row(home, c) >= 0);

        // Pinning b lifts it above the newer c, and unpinning restores the order by time.
        MessageTesting.tap(swiped(rows(home).get(row(home, b))), "置顶");
        RoomTesting.await(() -> row(home, b) < row(home, c));
        MessageTesting.tap(swiped(rows(home).get(row(home, b))), "取消置顶");
        RoomTesting.await(() -> row(home, b) > row(home, c));

        // Deleting c removes its row and its local history, and a list hosted anew does not bring
        // it back.
        MessageTesting.tap(swiped(rows(home).get(row(home, c))), "删除");
        RoomTesting.await(() -> row(home, c) == -1);
        assertTrue(MessageTesting.history(c).isEmpty());
        FragmentActivity again = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> row(again, b) >= 0);
        assertEquals(-1, row(again, c));

        MessageTesting.sendText(MessageTesting.chat(c), "又给C"); // the list reloads with a row more
        RoomTesting.await(() -> row(home, c) >= 0);
        // After the reload, no 删除 item may still be on screen, so no row's menu stays swiped open.
        assertTrue("no row is left open", MessageTesting.views(home.getWindow().getDecorView(), TextView.class,
                new java.util.ArrayList<>()).stream().noneMatch(menu -> "删除".contentEquals(menu.getText()) && OnScreen.shown(menu)));
    }

    @Test
    public void aFollowBackFromAFansPageLeavesNoConversationOnEitherSide() {
        // Both accounts sign up; b logs in for its bean, then a logs in and follows b through the
        // backend.
        String mobileA = RoomTesting.signUp(), mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logIn(mobileA);
        RoomTesting.post("relation/follow", "target", b.guid);
        RoomTesting.logIn(mobileB);
        FragmentActivity home = MessageTesting.host(new MessageFragment());
        // As b, 粉丝 opens the fans list, a's name opens a's page, and +关注 follows back, which makes
        // the two friends.
        MessageTesting.tap(home, "粉丝");
        Activity fans = RoomTesting.follow(home);
        RoomTesting.await(() -> RoomTesting.shows(fans, a.name));
        MessageTesting.tap(fans, a.name);
        Activity page = RoomTesting.follow(fans);
        RoomTesting.await(() -> RoomTesting.shows(page, "+关注"));
        MessageTesting.tap(page, "+关注"); // a follow notice goes to the fan
        RoomTesting.await(() -> !RoomTesting.result(RelationshipStore.getUserRepository().getFriendList(1)).users.isEmpty());

        FragmentActivity list = MessageTesting.host(new MessageFragment());
        // 官方话题 showing marks a loaded list, so a missing row means no conversation rather than a
        // list not yet loaded.
        RoomTesting.await(() -> RoomTesting.shows(list, "官方话题"));
        assertEquals(-1, row(list, a));
        RoomTesting.logIn(mobileA);
        FragmentActivity fansList = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> RoomTesting.shows(fansList, "官方话题"));
        assertEquals(-1, row(fansList, b));
        // a's local history with b is empty too, so the follow notice added no chat message.
        assertTrue(MessageTesting.history(b).isEmpty());
    }

    /** The row swiped to the left by a finger, which shows its menu. */
    public static SwipeMenuLayout swiped(SwipeMenuLayout row) {
        // The drag runs along the row's middle from 10 px inside the right edge to the centre to
        // 10 px from the left; on a 400 px row x goes 390, 200, 10, 10.
        float y = row.getHeight() / 2f;
        // Every event uses this one time as both down time and event time.
        long now = android.os.SystemClock.uptimeMillis();
        float[][] moves = {{MotionEvent.ACTION_DOWN, row.getWidth() - 10}, {MotionEvent.ACTION_MOVE, row.getWidth() / 2f},
                {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}};
        for (float[] move : moves) {
            // The action is kept as a float in the table and cast back to int; the meta state is
            // 0.
            MotionEvent event = MotionEvent.obtain(now, now, (int) move[0], move[1], y, 0);
            row.dispatchTouchEvent(event);
            // Each obtained event is recycled once it has been dispatched.
            event.recycle();
        }
        return row;
    }

    /** The rows of the conversation list, in order. */
    private static java.util.List<SwipeMenuLayout> rows(FragmentActivity home) {
        // Every SwipeMenuLayout under the decor view in traversal order, which the tests treat as
        // the list's order.
        return MessageTesting.views(home.getWindow().getDecorView(), SwipeMenuLayout.class, new java.util.ArrayList<>());
    }

    /** The place of the row of the conversation with this user, or -1. */
    private static int row(FragmentActivity home, UserInfoBean peer) {
        java.util.List<SwipeMenuLayout> rows = rows(home);
        // Returns the first row whose texts contain the peer's name.
        for (int i = 0; i < rows.size(); i++) if (MessageTesting.texts(rows.get(i)).contains(peer.name)) return i;
        return -1;
    }
}
