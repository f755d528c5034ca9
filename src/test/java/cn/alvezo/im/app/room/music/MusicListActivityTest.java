package cn.alvezo.im.app.room.music;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.RoomMusicListBinding;
import cn.alvezo.library.repository.bean.MusicInfoBean;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The playlist: a song of the online tab downloads into my list, plays, and pauses. */
@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest extends HostServices {


    /** Taps a button of a row of room_item_music_list: 3 play, 4 download. */
    private static void tapRow(RecyclerView list, int position, int button) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        ViewGroup row = (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        row.getChildAt(button).performClick();
    }

    @Test
    public void anOnlineSongDownloadsIntoMyListAndPlays() {
        RoomFeaturesTesting.enterNewRoom();
        MusicListActivity playlist = start(MusicListActivity.class, new Intent());
        RoomMusicListBinding screen = binding(playlist);
        RecyclerView myRows = RoomFeaturesTesting.list(playlist, 0), onlineRows = RoomFeaturesTesting.list(playlist, 1);
        MusicListAdapter myList = RoomFeaturesTesting.adapter(myRows), online = RoomFeaturesTesting.adapter(onlineRows);
        await(() -> myList.getDataCount() == 1);
        screen.pager.setCurrentItem(1);
        await(() -> online.getDataCount() > 1);
        int row = 1;
        while (!"晚风".equals(online.getMusic(row).songName)) row++;
        tapRow(onlineRows, row, 4);
        await(() -> myList.getDataCount() == 2 && myList.getMusic(1).isLocalAvailable());
        MusicInfoBean song = myList.getMusic(1);
        assertEquals("晚风", song.songName);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.localPath), new ShadowMediaPlayer.MediaInfo(2000, 0));

        screen.pager.setCurrentItem(0);
        tapRow(myRows, 1, 3);
        await(() -> screen.getMusicInfo() != null && !screen.isPlaying());
        assertEquals("晚风", screen.getMusicInfo().songName);
        ((ViewGroup) screen.getRoot()).getChildAt(7).performClick();
        await(screen::isPlaying);
    }
}
