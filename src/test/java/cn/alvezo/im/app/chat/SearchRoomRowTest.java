package cn.alvezo.im.app.chat;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.chat.search.SearchActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;

import static cn.alvezo.im.app.chat.ChatTesting.await;
import static cn.alvezo.im.app.chat.ChatTesting.chatTab;
import static cn.alvezo.im.app.chat.ChatTesting.click;
import static cn.alvezo.im.app.chat.ChatTesting.find;
import static cn.alvezo.im.app.chat.ChatTesting.logIn;
import static cn.alvezo.im.app.chat.ChatTesting.nextStarted;
import static cn.alvezo.im.app.chat.ChatTesting.result;

/** A searched room's row counts its owner, who is in the room, as online. */
@RunWith(RobolectricTestRunner.class)
public class SearchRoomRowTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule screens = cn.alvezo.im.app.message.MessageTesting.screens();

    @Test
    public void aRoomRowCountsItsOwnerOnline() {
        logIn("房主");
        String name = "夜聊" + System.nanoTime() % 100000;
        String roomId = result(RelationshipStore.getMusicRoomRepository().loadMyRoomInfoByIds(name, "1", "")).roomId;
        RoomTesting.post("room/join", "tid", roomId);
        logIn("访客");

        ChatFragment chat = chatTab();
        click(chat.getView(), "搜索房间号/用户");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted(chat)).setup().get();
        EditText input = search.findViewById(R.id.etKeyword);
        input.setText(roomId);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> find(search.findViewById(R.id.recyclerViewSearch), name) != null);
        await(() -> find(search.findViewById(R.id.recyclerViewSearch), "1人在线") != null);
    }
}
