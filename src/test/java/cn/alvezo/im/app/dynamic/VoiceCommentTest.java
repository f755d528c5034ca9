package cn.alvezo.im.app.dynamic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.alvezo.im.app.dynamic.widget.AudioRecordDialog;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.start;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A voice reply: the recorded file is chosen, uploaded and posted as the post's comment. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommentTest {

    @Test
    public void aChosenRecordingBecomesAVoiceComment() throws Exception {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
        String postId = DynamicTesting.post("听我说");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.mp3");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{1, 2, 3});
        }

        AudioRecordDialog dialog = start(AudioRecordDialog.class, new Intent().putExtra("dynamicId", postId)
                .putExtra("audioFile", voice).putExtra("audioLength", 12000L));
        click(viewWithText(dialog.getWindow().getDecorView(), "选用"));
        await(dialog::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(postId, shadowOf(dialog).getResultIntent().getStringExtra("dynamicId"));
        DynamicCommentItemBean comment = shadowOf(dialog).getResultIntent().getParcelableExtra("commentInfo");
        assertTrue(comment.isAudioMedia());
        assertEquals(12000, comment.getAudioDuration());
    }
}
