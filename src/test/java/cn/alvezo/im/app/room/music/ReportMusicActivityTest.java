/*
 * Starts a playing song through the playlist test's setup and opens the report screen from the
 * playlist. It checks that submitting without a reason only raises a toast, and that submitting
 * after choosing 广告 succeeds and closes the screen.
 */
package cn.alvezo.im.app.room.music;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.room.RoomTesting;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.click;

/** Reporting the playing song from the playlist needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class ReportMusicActivityTest extends HostServices {


    @Test
    public void aReportWithAReasonIsSent() {
        MusicListActivity playlist = MusicListActivityTest.playOnlineSong();
        click(playlist, "举报歌曲");
        Activity report = RoomTesting.follow(playlist);
        click(report, "提交");
        // The first submit, with nothing chosen, must be refused with a toast.
        awaitToast("\u8bf7\u9009\u62e9\u4e3e\u62a5\u7406\u7531");
        click(report, "广告");
        click(report, "提交");
        awaitToast("\u4e3e\u62a5\u6210\u529f");
        await(report::isFinishing);
    }
}
