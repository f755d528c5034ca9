/*
 * Exercises the search screen opened from the chat tab's search box. search() taps the box, builds
 * the SearchActivity from the intent the tab asked to start, types the keyword and submits it with
 * the keyboard's send action. The tests then tap a result and read the next started intent. One
 * test also reads the search history's cache file, and another reopens the search to pick the
 * keyword from that history.
 */
package cn.alvezo.im.app.chat;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.alvezo.im.app.chat.model.bean.SearchHistoryListBean;
import cn.alvezo.im.app.chat.search.SearchActivity;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.utils.ObjectCache;

import static cn.alvezo.im.app.chat.ChatTesting.chatTab;
import static cn.alvezo.im.app.chat.ChatTesting.click;
import static cn.alvezo.im.app.chat.ChatTesting.logIn;
import static cn.alvezo.im.app.chat.ChatTesting.nextStarted;
import static cn.alvezo.im.app.chat.ChatTesting.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search opened from the chat tab: a 10-digit keyword is a room id, any other keyword a user. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** Opens the search from the chat tab's search box and submits the keyword from the keyboard. */
    static SearchActivity search(String keyword) {
        ChatFragment chat = chatTab();
        click(chat.getView(), "搜索房间号/用户");
        // Robolectric only records the start request, so the activity is built by hand from that
        // same intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted(chat)).setup().get();
        EditText input = search.findViewById(R.id.etKeyword);
        input.setText(keyword);
        // IME_ACTION_SEND stands for the keyboard's send key, which submits the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return search;
    }

    @Test
    public void aRoomIdFindsTheRoomAndOpensItsJoin() {
        logIn("房主");
        String name = "电台" + System.nanoTime() % 100000;
        // The room is made by 房主 and searched by 访客, a different logged-in user.
        String roomId = result(RelationshipStore.getMusicRoomRepository().createRoom(name, "1", "电台")).roomId;
        logIn("访客");

        // The room id itself is the keyword, the form the search treats as a room.
        SearchActivity search = search(roomId);
        click(search.findViewById(R.id.recyclerViewSearch), name);
        Intent join = shadowOf(search).getNextStartedActivity();
        assertEquals("cn.alvezo.im.app.room.operation.room.JoinDialog", join.getComponent().getClassName());
        assertEquals(roomId, join.getStringExtra("roomId"));
        // The keyword is kept in the search history's cache file.
        File history = new File(RuntimeEnvironment.getApplication().getCacheDir(), "searchRoomHistory");
        assertEquals(roomId, ((SearchHistoryListBean) ObjectCache.read(history.getPath())).items.get(0));
    }

    @Test
    public void aKeywordFindsTheUserAndOpensTheirPage() {
        String name = "小雨" + System.nanoTime() % 100000;
        String guid = logIn(name).guid;
        logIn("找人的人");

        SearchActivity search = search(name);
        click(search.findViewById(R.id.recyclerViewSearch), name);
        Intent page = shadowOf(search).getNextStartedActivity();
        assertTrue(page.getComponent().getClassName().endsWith("UserDynamicListActivity"));
        assertEquals(guid, page.getStringExtra("userId"));
    }

    @Test
    public void aKeywordSearchedBeforeIsListedWhenTheSearchOpensAgainAndATapSearchesIt() {
        String name = "阿木" + System.nanoTime() % 100000;
        String guid = logIn(name).guid;
        logIn("找人的人");
        // Finishing the first search leaves its keyword in the history that the next search screen
        // lists.
        search(name).finish();

        ChatFragment chat = chatTab();
        click(chat.getView(), "搜索房间号/用户");
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, nextStarted(chat)).setup().get();
        // The first click taps the keyword in the history and searches it; the second waits for
        // the user's row in the results and taps it.
        click(again.getWindow().getDecorView(), name);
        click(again.findViewById(R.id.recyclerViewSearch), name);
        assertEquals(guid, shadowOf(again).getNextStartedActivity().getStringExtra("userId"));
    }
}
