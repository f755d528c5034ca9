package cn.alvezo.im.app;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.im.app.room.operation.room.JoinDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A wake-up link opens what it names: a room's join, or a post. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpActivityTest {

    private static Intent opened(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), WakeUpActivity.class);
        WakeUpActivity activity = Robolectric.buildActivity(WakeUpActivity.class, intent).setup().get();
        // Work the activity posted to the main looper runs before the started intent is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void roomAndTrendLinksOpenTheRoomJoinAndThePost() {
        // type=room leads to JoinDialog, and the id is passed on unchanged as the string extra
        // roomId.
        Intent room = opened("alvezo://open?type=room&id=1000000001");
        assertEquals(JoinDialog.class.getName(), room.getComponent().getClassName());
        assertEquals("1000000001", room.getStringExtra("roomId"));

        // type=trend leads to DynamicInfoActivity, and the id is passed on as dynamicId.
        Intent trend = opened("alvezo://open?type=trend&id=42");
        assertEquals(DynamicInfoActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals("42", trend.getStringExtra("dynamicId"));
    }
}
