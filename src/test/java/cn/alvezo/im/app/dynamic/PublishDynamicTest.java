package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.alvezo.im.app.dynamic.binding.PublishDynamicBinding;
import cn.alvezo.im.app.dynamic.publish.PublishDynamicActivity;
import cn.valdevia.library.picture.picker.PictureInfo;
import cn.valdevia.library.picture.picker.SPPicker;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.binding;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.start;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Publishing: pictures are uploaded and sent with the text; an empty post is refused. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    @Before
    public void setUp() {
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
    }

    /** Publishes through the publish screen: the text and the picked pictures, uploaded first. */
    static PublishDynamicActivity publish(String text, int pictures) throws Exception {
        PublishDynamicActivity publish = start(PublishDynamicActivity.class, new Intent());
        PublishDynamicBinding form = binding(publish);
        form.mentionEditText.setText(text);
        if (pictures > 0) {
            ArrayList<PictureInfo> picked = new ArrayList<>();
            for (int i = 0; i < pictures; i++) {
                File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
                }
                picked.add(new PictureInfo(i, "image/png", Uri.fromFile(file), 5));
            }
            click(form.pictureLayout.getChildAt(0));
            Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
            shadowOf(publish).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra(SPPicker.EXTRA_PICKER, picked));
            await(() -> form.pictureLayout.getPictureCount() == pictures);
        }
        click(sendButton(form));
        await(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        return publish;
    }

    @Test
    public void aPostWithTwoPicturesHeadsTheFeed() throws Exception {
        Thread.sleep(1100); // the backend orders posts by their second
        publish("两张图片", 2);

        // The newest post (a second after any other) is the feed's first post row.
        DynamicItemBean first = FeedTest.rows(FeedTest.openFeed()).get(0);
        assertEquals("两张图片", first.content);
        assertEquals(2, first.getPictureUris().size());
    }

    @Test
    public void anEmptyPostIsRefused() {
        PublishDynamicActivity publish = start(PublishDynamicActivity.class, new Intent());
        PublishDynamicBinding form = binding(publish);
        form.mentionEditText.setText("   ");
        click(sendButton(form));
        assertEquals("请填写动态内容或动态图片", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aSensitiveWordAsksToConfirmAndTheResendIsMasked() {
        PublishDynamicActivity publish = start(PublishDynamicActivity.class, new Intent());
        PublishDynamicBinding form = binding(publish);
        form.mentionEditText.setText("一起去赌博");
        click(sendButton(form));
        // A loading dialog may show first: wait for the one that asks.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文中敏感字将以*号代替") != null);
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(publish.isFinishing());

        click(viewWithText(dialog, "确定"));
        await(publish::isFinishing);
        String me = DynamicTesting.currentLogin().guid;
        assertEquals("一起去**", RelationshipStore.getDynamicRepository().getNearbyDynamics(me, 1)
                .blockingFirst().items.get(0).content);
    }

    @Test
    public void aPickedTopicIsSentWithThePost() {
        PublishDynamicActivity publish = start(PublishDynamicActivity.class, new Intent());
        PublishDynamicBinding form = binding(publish);
        DynamicTopicItemBean topic = RelationshipStore.getDynamicRepository().getAllTopics().blockingFirst().items.get(0);
        click(viewWithText(form.getRoot(), "#话题"));
        Intent list = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertTrue(list.getBooleanExtra("selectedMode", false));
        shadowOf(publish).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("topicInfo", topic));
        form.mentionEditText.append("话题里的第一条");
        click(sendButton(form));
        await(publish::isFinishing);
        String me = DynamicTesting.currentLogin().guid;
        assertEquals(topic.itemId, RelationshipStore.getDynamicRepository().getNearbyDynamics(me, 1)
                .blockingFirst().items.get(0).topicId);
    }

    static android.view.View sendButton(PublishDynamicBinding form) {
        return DynamicTesting.viewWithText(form.getRoot(), "发布");
    }
}
