package cn.alvezo.im.app.room.music;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.RoomMusicListBinding;
import cn.alvezo.library.repository.bean.MusicInfoBean;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static org.junit.Assert.assertEquals;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/** The playlist, opened from the room: a song of the online tab downloads into my list, plays, and pauses. */
@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest extends HostServices {


    /** Taps a button of a row of room_item_music_list: 3 play, 4 download. */
    private static void tapRow(RecyclerView list, int position, int button) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        ViewGroup row = (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        RoomTesting.drawFrames(list); // the pager slides to the tab tapped before
        OnScreen.tap(row.getChildAt(button));
    }

    /** A new user in their own room opens the playlist from the room, downloads the online song 晚风 into their list and plays it. */
    static MusicListActivity playOnlineSong() {
        MusicListActivity playlist = (MusicListActivity) RoomFeaturesTesting.open(RoomFeaturesTesting.enterNewRoom(), "音乐");
        RoomMusicListBinding screen = binding(playlist);
        RecyclerView myRows = RoomFeaturesTesting.list(playlist, 0), onlineRows = RoomFeaturesTesting.list(playlist, 1);
        MusicListAdapter myList = RoomFeaturesTesting.adapter(myRows), online = RoomFeaturesTesting.adapter(onlineRows);
        await(() -> myList.getDataCount() == 1);
        click(playlist, "在线曲库");
        await(() -> online.getDataCount() > 1);
        int row = 1;
        while (!"晚风".equals(online.getMusic(row).songName)) row++;
        tapRow(onlineRows, row, 4);
        await(() -> myList.getDataCount() == 2 && myList.getMusic(1).isLocalAvailable());
        MusicInfoBean song = myList.getMusic(1);
        assertEquals("晚风", song.songName);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.localPath), new ShadowMediaPlayer.MediaInfo(2000, 0));

        click(playlist, "我的歌单");
        tapRow(myRows, 1, 3);
        await(() -> screen.getMusicInfo() != null && !screen.isPlaying());
        return playlist;
    }

    @Test
    public void anOnlineSongDownloadsIntoMyListAndPlays() {
        MusicListActivity playlist = playOnlineSong();
        RoomMusicListBinding screen = binding(playlist);
        assertEquals("晚风", screen.getMusicInfo().songName);
        click(playlist, "播放/暂停");
        await(screen::isPlaying);
    }

    /** In random mode with 晚风 the only downloaded song of my list, the song ends and starts again from 00:00. */
    @Test
    public void theOnlyDownloadedSongPlaysAgainInRandomMode() {
        MusicListActivity playlist = playOnlineSong();
        RoomMusicListBinding screen = binding(playlist);
        click(playlist, "切换模式"); // loop all, then one song, then random
        await(() -> screen.getPosition() == 3);
        click(playlist, "切换模式");
        await(() -> screen.getPosition() == 1);
        ShadowLooper.idleMainLooper(1500, MILLISECONDS); // the two-second song ends
        await(() -> "00:00".contentEquals(screen.currentTimeText.getText()) && screen.progressBar.getProgress() == 0);
        assertEquals("晚风", screen.getMusicInfo().songName);
    }
}
