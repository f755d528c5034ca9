/*
 * Robolectric tests of the chat's more-actions screen, opened from a one-to-one chat's header
 * button, covering three flows: searching the history and jumping to a hit, clearing the history,
 * and setting or blanking the peer's alias. Most tests log in a new user b and then a second new
 * user, so the chat with b, the message list and the settings screen all belong to that second
 * user. The backend is started once for the class, and the screens rule wraps each test. The
 * helpers openMore, search and setAlias walk the screens in order: chat, then more screen, then
 * the screen it starts.
 */
package cn.alvezo.im.app.message.talk.more;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.binding.EditAliasNameBinding;
import cn.alvezo.im.app.message.MessageFragment;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.binding.TalkRecordBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.concurrent.TimeUnit;

import static cn.alvezo.im.app.message.MessageTesting.history;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalkMoreActionActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        // Started once for the whole class rather than per test, so state carries over between
        // tests; that is why each test signs up fresh users.
        BackendServer.start();
    }

    @Test
    public void aSearchedMessageOpensTheChatAtIt() {
        // b is logged in only to create it; the next login makes another user the current one, and
        // that user chats with b.
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        // Only the middle text contains the search word, so the search must list it and leave the
        // first one out.
        for (String text : new String[]{"早上好", "晚上去看电影", "好的"}) MessageTesting.sendText(chat, text);
        RoomTesting.await(() -> history(b).size() == 3);

        Activity search = search(chat, "电影", "晚上去看电影");
        assertFalse(RoomTesting.shows(search, "早上好"));

        MessageTesting.tap(search, "晚上去看电影");
        Activity opened = RoomTesting.follow(search);
        // the sends run on background threads, so the history's order may not be the order of sending
        Message hit = null;
        for (Message message : history(b)) if ("晚上去看电影".equals(((TextMessage) message.getContent()).getContent())) hit = message;
        // A missing extra yields the default -1, which cannot equal the id of a stored message, so
        // the check fails if the chat is not opened at a message.
        assertEquals(hit.getMessageId(), opened.getIntent().getIntExtra("targetMessageId", -1));
        RoomTesting.await(() -> RoomTesting.shows(opened, "晚上去看电影"));
    }

    @Test
    public void aSearchedMessageBeforeTheLatestPageOpensTheChatAtIt() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "周末去爬山");
        RoomTesting.await(() -> history(b).size() == 1);
        for (int i = 1; i <= 20; i++) MessageTesting.sendText(chat, "第" + i + "条");
        RoomTesting.await(() -> history(b).stream().noneMatch(m -> "周末去爬山".equals(((TextMessage) m.getContent()).getContent())));

        Activity search = search(chat, "爬山", "周末去爬山");
        MessageTesting.tap(search, "周末去爬山");
        Activity opened = RoomTesting.follow(search);
        RoomTesting.await(() -> { // it is on the page before the latest 20, which the chat asks for 200 ms after the first
            // Idling the main looper 200 ms on each poll lets the chat's delayed request for the
            // earlier page run; without it the hit would never be bound.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return RoomTesting.shows(opened, "周末去爬山");
        });
    }

    @Test
    public void clearingTheHistoryEmptiesTheChat() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "要清掉的");
        RoomTesting.await(() -> RoomTesting.shows(chat, "要清掉的"));

        Activity more = openMore(chat);
        MessageTesting.tap(more, "清空聊天记录");
        MessageTesting.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Checked without waiting, so the clear must be complete by the time the dialog's button
        // tap returns.
        assertEquals(0, history(b).size());
        // The more screen reports the clear to the chat through its result code.
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());

        // Robolectric does not deliver activity results by itself, so the more screen's result is
        // handed back to the chat, which then drops the cleared text.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RoomTesting.await(() -> !RoomTesting.shows(chat, "要清掉的"));
    }

    @Test
    public void anAliasRenamesThePeerInTheSettingsTheListAndTheChatAndIsKept() {
        UserInfoBean b = RoomTesting.logInNewUser();
        String mobileA = RoomTesting.signUp();
        RoomTesting.logIn(mobileA);
        RoomTesting.result(RelationshipStore.getUserRepository().followUser(b.guid)); // the alias row is the followed's
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "改个备注");
        // The message list is hosted in its own activity and must show b's name first, so the
        // later check proves the alias replaced it.
        FragmentActivity home = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> RoomTesting.shows(home, b.name));

        Activity more = openMore(chat);
        setAlias(more, "阿黄");
        assertTrue(RoomTesting.shows(more, "阿黄"));
        RoomTesting.await(() -> RoomTesting.shows(home, "阿黄") && !RoomTesting.shows(home, b.name));
        // The chat's title text switches to the alias as well.
        assertEquals("阿黄", ((TalkInfoBinding) RoomTesting.binding(chat)).getTipText());

        // Logging in again and building a new list checks that the alias is still there for a new
        // session, not just in the screens already open.
        RoomTesting.logIn(mobileA);
        FragmentActivity again = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> RoomTesting.shows(again, "阿黄"));
    }

    @Test
    public void anEmptyAliasFallsBackToTheName() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        RoomTesting.result(RelationshipStore.getUserRepository().followUser(b.guid));
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "备注清空");
        FragmentActivity home = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> b.name.equals(((TalkInfoBinding) RoomTesting.binding(chat)).getTipText())); // the peer, followed, is loaded
        Activity more = openMore(chat);
        setAlias(more, "小黑");
        RoomTesting.await(() -> RoomTesting.shows(home, "小黑"));

        // A whitespace-only alias counts as empty, so the settings screen and the list go back to
        // b's name.
        setAlias(more, "  ");
        assertTrue(RoomTesting.shows(more, b.name));
        RoomTesting.await(() -> RoomTesting.shows(home, b.name) && !RoomTesting.shows(home, "小黑"));
        // A new list instance shows the name too, so the blank alias was stored rather than only
        // applied to open screens.
        FragmentActivity again = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> RoomTesting.shows(again, b.name));
    }

    /** Sets the peer's alias through the settings' alias screen. */
    private static void setAlias(Activity more, String alias) {
        MessageTesting.tap(more, "设置备注名");
        Activity edit = RoomTesting.follow(more);
        ((EditAliasNameBinding) RoomTesting.binding(edit)).aliasEdit.setText(alias);
        MessageTesting.tap(edit, "保存");
        // The edit screen finishes once the save is done; waiting here keeps the caller's checks
        // from running before the alias is stored.
        RoomTesting.await(edit::isFinishing);
    }

    /** Opens 查找聊天记录 from the chat's more screen and searches for the word until this message is listed. */
    private static Activity search(TalkInfoActivity chat, String word, String message) {
        Activity more = openMore(chat);
        MessageTesting.tap(more, "查找聊天记录");
        Activity search = RoomTesting.follow(more);
        ((TalkRecordBinding) RoomTesting.binding(search)).editText.setText(word);
        // The search runs as the text changes, so this polls until the wanted message is listed.
        RoomTesting.await(() -> RoomTesting.shows(search, message));
        return search;
    }

    /** The chat settings, opened by the chat's more button. */
    private static Activity openMore(TalkInfoActivity chat) {
        // The header is the first child of the chat's root view, and the more button is the
        // header's third child; reordering the header layout breaks this lookup.
        ViewGroup header = (ViewGroup) ((ViewGroup) RoomTesting.binding(chat).getRoot()).getChildAt(0);
        OnScreen.tap(header.getChildAt(2));
        return RoomTesting.follow(chat);
    }
}
