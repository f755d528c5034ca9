/*
 * Checks the chat tab against the backend: a room created by one user shows up for another and
 * opens the join screen with its id, and the gift-ranking banner opens the ranking screen.
 */
package cn.alvezo.im.app.chat;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.library.repository.RelationshipStore;

import static cn.alvezo.im.app.chat.ChatTesting.chatTab;
import static cn.alvezo.im.app.chat.ChatTesting.click;
import static cn.alvezo.im.app.chat.ChatTesting.logIn;
import static cn.alvezo.im.app.chat.ChatTesting.nextStarted;
import static cn.alvezo.im.app.chat.ChatTesting.result;
import static org.junit.Assert.assertEquals;

/** The home's chat tab: the recommended rooms, each opening the room join. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Test
    public void aCreatedRoomShowsInTheListAndOpensTheRoomJoin() {
        logIn("房主");
        // The time-based suffix keeps this name apart from rooms left on the same backend by
        // earlier tests, so the click finds this room.
        String name = "夜聊" + System.nanoTime() % 100000;
        String roomId = result(RelationshipStore.getMusicRoomRepository().createRoom(name, "1", "聊天")).roomId;
        logIn("听众");

        ChatFragment chat = chatTab();
        click(chat.getView(), name);
        Intent join = nextStarted(chat);
        assertEquals("cn.alvezo.im.app.room.operation.room.JoinDialog", join.getComponent().getClassName());
        assertEquals(roomId, join.getStringExtra("roomId"));
    }

    @Test
    public void theGiftRankingBannersOpenTheirRankings() {
        logIn("看榜的人");
        ChatFragment chat = chatTab();
        click(chat.getView(), "收礼榜");
        Intent ranking = nextStarted(chat);
        assertEquals("cn.alvezo.im.app.account.ranking.RankingListActivity", ranking.getComponent().getClassName());
        // -1 as the default lets a missing extra fail distinctly from the expected type 0.
        assertEquals(0, ranking.getIntExtra("rankingType", -1));
    }
}
