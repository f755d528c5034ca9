/*
 * Opens the playlist's search screen, searches 晨光 with the keyboard's search action, and checks
 * that the results hold only matching songs. Going back then shows the keyword in the search
 * history, and tapping it brings the same result back.
 */
package cn.alvezo.im.app.room.music;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.SearchMusicBinding;
import cn.alvezo.im.app.room.music.search.SearchMusicActivity;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static org.junit.Assert.assertFalse;

/** Searching the songs from the playlist: the keyword goes into the history, and a tap on it searches again. */
@RunWith(RobolectricTestRunner.class)
public class SearchMusicActivityTest extends HostServices {


    @Test
    public void aSearchedKeywordIsKeptAndSearchesAgain() {
        Activity playlist = RoomFeaturesTesting.open(RoomFeaturesTesting.enterNewRoom(), "音乐");
        click(playlist, "搜索");
        SearchMusicActivity search = (SearchMusicActivity) RoomTesting.follow(playlist);
        SearchMusicBinding form = binding(search);
        form.etContent.setText("晨光");
        // The search runs from the editor action with IME_ACTION_SEARCH, as the keyboard's search
        // key sends it.
        form.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(search, "晨光练习曲"));
        assertFalse(shows(search, "晚风"));

        search.onBackPressed();
        // Back from the results stays on this screen: the results go, and the history, with 晨光,
        // shows.
        await(() -> shows(search, "晨光") && !shows(search, "晨光练习曲"));
        click(search, "晨光");
        await(() -> shows(search, "晨光练习曲"));
    }
}
