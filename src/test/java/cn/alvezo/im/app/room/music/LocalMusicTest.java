/*
 * Writes a file named as an MP3 to external storage, opens the room's playlist, and adds that file
 * through the add button's local music screen. It checks that the song lands in my list and that a
 * second add is refused. It then checks that swiping the song's row open and confirming 删除 takes
 * it out again.
 */
package cn.alvezo.im.app.room.music;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.message.talk.TalkListFragmentTest;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.music.local.LocalMusicActivity;
import cn.alvezo.library.widget.SwipeMenuLayout;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The playlist's my list and the local music screen, reached from the playlist's add button. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicTest extends HostServices {


    @Test
    public void aLocalMp3AddedHeadsMyList() throws Exception {
        RoomInfoActivity room = RoomFeaturesTesting.enterNewRoom();
        File song = new File(Environment.getExternalStorageDirectory(), "夜曲.mp3");
        // The file holds 64 zero bytes, enough for it to exist on disk. Its duration comes from
        // the metadata shadow below: 180000 ms, that is 3 minutes.
        Files.write(song.toPath(), new byte[64]);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(song.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");

        MusicListActivity playlist = (MusicListActivity) RoomFeaturesTesting.open(room, "音乐");
        MusicListAdapter myList = RoomFeaturesTesting.adapter(RoomFeaturesTesting.list(playlist, 0));
        await(() -> myList.getDataCount() > 0);

        click(playlist, "添加音乐");
        // The add button opens a popup window rather than a screen, so 本地音乐 is clicked inside the
        // latest popup's content view.
        click(shadowOf(playlist.getApplication()).getLatestPopupWindow().getContentView(), "本地音乐");
        LocalMusicActivity local = (LocalMusicActivity) RoomTesting.follow(playlist);
        await(() -> shows(local, "夜曲"));
        click(local, "添加");
        awaitToast("添加成功");
        // My list already holds an entry at index 0, so the added song is read at index 1.
        assertEquals("夜曲", myList.getMusic(1).songName);

        click(local, "添加");
        // Adding the same file again is refused, with a toast saying it is already in the library.
        awaitToast("已在曲库中，请重新选择");

        // the user's own song leaves the list again: the row swiped open, 删除, confirmed
        local.finish();
        // Row 1's view is a SwipeMenuLayout; swiping it open shows its 删除 button, which is clicked
        // next.
        TalkListFragmentTest.swiped((SwipeMenuLayout) RoomFeaturesTesting.list(playlist, 0).findViewHolderForAdapterPosition(1).itemView);
        click(playlist, "删除");
        RoomTesting.clickInDialog("确定");
        // The list is back to one entry, so only the added song was removed.
        await(() -> myList.getDataCount() == 1);
    }
}
