package cn.alvezo.im.app.room.music;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.room.RoomTesting;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.start;

/** Reporting a song needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class ReportMusicActivityTest extends HostServices {


    @Test
    public void aReportWithAReasonIsSent() {
        logInNewUser();
        ReportMusicActivity report = start(ReportMusicActivity.class, new Intent().putExtra("musicId", "1"));
        ViewGroup screen = (ViewGroup) RoomTesting.binding(report).getRoot();
        screen.getChildAt(1).performClick();
        awaitToast("\u8bf7\u9009\u62e9\u4e3e\u62a5\u7406\u7531");
        screen.getChildAt(2).performClick();
        screen.getChildAt(1).performClick();
        awaitToast("\u4e3e\u62a5\u6210\u529f");
        await(report::isFinishing);
    }
}
