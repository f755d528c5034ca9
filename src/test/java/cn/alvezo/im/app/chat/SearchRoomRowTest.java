/*
 * Creates a room and has its owner join it through RoomTesting's post to room/join. It then
 * searches the room id as another user and waits for the row's name and its 1人在线 count.
 */
package cn.alvezo.im.app.chat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.chat.search.SearchActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;

import static cn.alvezo.im.app.chat.ChatTesting.await;
import static cn.alvezo.im.app.chat.ChatTesting.find;
import static cn.alvezo.im.app.chat.ChatTesting.logIn;
import static cn.alvezo.im.app.chat.ChatTesting.result;

/** A searched room's row counts its owner, who is in the room, as online. */
@RunWith(RobolectricTestRunner.class)
public class SearchRoomRowTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @Test
    public void aRoomRowCountsItsOwnerOnline() {
        logIn("房主");
        String name = "夜聊" + System.nanoTime() % 100000;
        String roomId = result(RelationshipStore.getMusicRoomRepository().createRoom(name, "1", "")).roomId;
        // The join is posted while the owner is still logged in, so the owner is the one online in
        // the room.
        RoomTesting.post("room/join", "tid", roomId);
        logIn("访客");

        SearchActivity search = SearchActivityTest.search(roomId);
        // The row's name is awaited first, so the second wait is only about the online count.
        await(() -> find(search.findViewById(R.id.recyclerViewSearch), name) != null);
        await(() -> find(search.findViewById(R.id.recyclerViewSearch), "1人在线") != null);
    }
}
