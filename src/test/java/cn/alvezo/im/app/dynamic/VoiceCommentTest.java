/*
 * Robolectric tests of voice posts and voice replies, run with a shadow microphone and a fixed
 * 360x640dp screen. DynamicTesting.record holds the app's record button for a number of seconds,
 * and 选用 keeps the recording. The test then waits for the recorder to finish and relays its result
 * to the calling screen by hand. Most tests first make a voice post through the repository, with
 * the microphone permission granted before the app starts, and then log in a second user to answer
 * it. ShadowMediaPlayer is given a fixed duration where playback is needed, so that the recordings
 * can be opened and played.
 */
package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.R;
import cn.alvezo.im.app.dynamic.binding.DynamicItemUserBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoBinding;
import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.im.app.dynamic.publish.AudioRecordView;
import cn.alvezo.im.app.dynamic.publish.PublishDynamicActivity;
import cn.alvezo.im.app.dynamic.user.UserDynamicListActivity;
import cn.alvezo.im.app.dynamic.widget.AudioRecordDialog;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Voice on the feed: a voice post and a voice reply are recorded through the app's recorder (the microphone
 * writes), uploaded and sent with their media; the reply plays in the floating player, which closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class, qualifiers = "w360dp-h640dp")
public class VoiceCommentTest {

    /** Records a voice post on the publish screen, opened from the feed tab; returns the feed, back from it. */
    static HomeActivity publishVoice(String text) {
        HomeActivity feed = DynamicTesting.openFeedTab();
        click(DynamicTesting.described(DynamicTesting.feedTab(feed).getView(), "发布"));
        PublishDynamicActivity publish = DynamicTesting.next(feed, PublishDynamicActivity.class);
        View screen = publish.getWindow().getDecorView();
        ((android.widget.EditText) publish.findViewById(R.id.etContent)).setText(text);
        click(DynamicTesting.described(screen, "录音"));
        // The record button is held for 11; the post's duration is later checked to be at least
        // 10000.
        DynamicTesting.record(publish.findViewById(R.id.recordProgressView), 11);
        click(viewWithText(screen, "选用"));
        // Sending waits until the recording's preview view is shown, i.e. the recording has been
        // taken up.
        await(() -> publish.findViewById(R.id.audioShowView).isShown());
        click(PublishDynamicTest.sendButton(DynamicTesting.binding(publish)));
        await(publish::isFinishing);
        // The feed's request is answered with the publish screen's result code and intent, as
        // after a real return.
        Intent sent = shadowOf(feed).getNextStartedActivityForResult().intent;
        shadowOf(feed).receiveResult(sent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        return feed;
    }

    /** A voice post made as setup, and another user, with the microphone allowed, logged in to answer it. */
    private static String voicePostForAnotherUser() {
        // The audio permissions are granted before the app starts, so recording is allowed without
        // a prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PermissionDialog.audioPermissions);
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("说话的人");
        String postId = RelationshipStore.getDynamicRepository()
                .postDynamic("等你回话", "{\"media_type\":2,\"audio_duration\":11000}", null, "[]", 0, 0).blockingFirst().itemId;
        DynamicTesting.logInNewUser("回话的人");
        return postId;
    }

    /** A voice post's 语音回复 tapped on the feed by another user (the post made as setup): the recorder opens. */
    private static AudioRecordDialog openVoiceReply() {
        String postId = voicePostForAnotherUser();
        HomeActivity feed = FeedTest.openFeed();
        click(viewWithText(FeedTest.row(feed, postId), "语音回复"));
        return DynamicTesting.next(feed, AudioRecordDialog.class);
    }

    @Test
    public void holdingToTalkOnAVoicePostsDetailCountsDownTheSecondsLeft() {
        String postId = voicePostForAnotherUser();
        HomeActivity feed = FeedTest.openFeed();
        click(FeedTest.row(feed, postId));
        DynamicInfoActivity info = DynamicTesting.next(feed, DynamicInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        await(() -> viewWithText(screen, "等你回话") != null);
        // Switches the detail's input to voice, which shows the 按住 说话 button.
        click(DynamicTesting.described(screen, "语音"));
        // The finger stays on 按住 说话 for two seconds of the 90 that a voice comment may last.
        View hold = viewWithText(screen, "按住 说话");
        int[] at = new int[2];
        hold.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the button's centre in window coordinates; with no
        // ACTION_UP the press is still held.
        hold.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                at[0] + hold.getWidth() / 2f, at[1] + hold.getHeight() / 2f, 0));
        // Eight rounds each sleep 250 ms of wall time and advance the main looper by 250 ms, so
        // about 2 seconds pass on both clocks.
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        String left = ((DynamicInfoBinding) DynamicTesting.binding(info)).tvAudioRecordTip.getText().toString();
        // 90 minus 2 seconds leaves 88. 87 is also accepted, for timing drift between the two
        // clocks.
        assertTrue(left, left.matches("你还可以讲8[78]秒"));
    }

    @Test
    public void aTooShortReplyIsDroppedAndTheNextTapRecordsAgain() {
        // The device would play any recording it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioRecordDialog dialog = openVoiceReply();
        View button = dialog.findViewById(R.id.recordProgressView);
        // A 2-second recording is too short and is dropped.
        DynamicTesting.record(button, 2);
        click(button);
        // After the dropped recording, the next tap starts recording again instead of leaving the
        // button stuck.
        assertTrue("records again", ((AudioRecordView) dialog.findViewById(R.id.audioRecordView)).isRecording());
        click(button);
    }

    @Test
    public void aVoiceReplyAfterABrokenUploadGetsItsOwnAnswer() {
        AudioRecordDialog dialog = openVoiceReply();
        // An upload breaks off: its file is gone when the app sends it.
        try {
            // An upload of a file that does not exist is made to fail, and its exception is
            // swallowed so the test goes on.
            RelationshipStore.getUploadNotifyProxy().uploadAvatar(Uri.fromFile(new File(dialog.getCacheDir(), "gone"))).blockingFirst();
        } catch (RuntimeException brokenOff) {
        }
        DynamicTesting.record(dialog.findViewById(R.id.recordProgressView), 11);
        click(viewWithText(dialog.getWindow().getDecorView(), "选用"));
        await(dialog::isFinishing);
        DynamicCommentItemBean reply = shadowOf(dialog).getResultIntent().getParcelableExtra("commentInfo");
        // The reply recorded after that failure still gets its own audio URL.
        assertNotNull(reply.getAudioUrl());
    }

    @Test
    public void aVoiceReplyOnAUserPageKeepsTheRowsThreeNewestVoiceComments() {
        String postId = voicePostForAnotherUser();
        for (String words : new String[]{"一", "二", "三"}) {
            // Three voice comments, 一, 二 and 三, are added in that order before the reply is
            // recorded.
            RelationshipStore.getDynamicRepository().postComment(postId, words,
                    "{\"media_type\":2,\"audio_media_url\":\"voice.aac\",\"audio_duration\":3}", null).blockingFirst();
        }
        HomeActivity feed = FeedTest.openFeed();
        UserDynamicListActivity page = FeedTest.userPage(feed, postId);
        await(() -> viewWithText(page.getWindow().getDecorView(), "语音回复") != null);
        View reply = viewWithText(page.getWindow().getDecorView(), "语音回复");
        click(reply);
        AudioRecordDialog dialog = DynamicTesting.next(page, AudioRecordDialog.class);
        DynamicTesting.record(dialog.findViewById(R.id.recordProgressView), 11);
        click(viewWithText(dialog.getWindow().getDecorView(), "选用"));
        await(dialog::isFinishing);
        // The page's request to the recorder is answered with RESULT_OK and the recorder's result
        // intent.
        shadowOf(page).receiveResult(DynamicTesting.requestTo(page, AudioRecordDialog.class), Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        View row = reply;
        while (!(DataBindingUtil.getBinding(row) instanceof DynamicItemUserBinding)) row = (View) row.getParent();
        // The row keeps the new reply and the two newest before it, the three that it shows and plays in turn.
        List<DynamicCommentItemBean> kept = ((DynamicItemUserBinding) DataBindingUtil.getBinding(row)).getItem().comments;
        assertEquals(3, kept.size());
        // In the kept list, index 2 is 二: the new reply and 三 come before it, and 一, the oldest,
        // is dropped.
        assertEquals("二", kept.get(2).content);
    }

    @Test
    public void aVoicePostAndAVoiceReplyAreRecordedSentAndPlayed() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PermissionDialog.audioPermissions);
        // The device plays any recording it is given for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("说话的人");
        HomeActivity authorsFeed = publishVoice("听我说");
        // Waits until the author's feed has reloaded and its first row is the voice post.
        await(() -> !FeedTest.rows(authorsFeed).isEmpty() && "听我说".equals(FeedTest.rows(authorsFeed).get(0).content));
        DynamicItemBean post = FeedTest.rows(authorsFeed).get(0);
        assertTrue(post.isAudio());
        // Checks that the post keeps the duration of the 11 recorded on the publish screen.
        assertTrue(post.getAudioDuration() >= 10000);

        DynamicTesting.logInNewUser("回话的人");
        String postId = post.itemId;
        // A text comment is added before the voice reply; it must not appear among the row's
        // replies.
        RelationshipStore.getDynamicRepository().postComment(postId, "丙的文字评论", null, null).blockingFirst();
        HomeActivity feed = FeedTest.openFeed();
        click(viewWithText(FeedTest.row(feed, postId), "语音回复"));
        AudioRecordDialog dialog = DynamicTesting.next(feed, AudioRecordDialog.class);
        DynamicTesting.record(dialog.findViewById(R.id.recordProgressView), 11);
        click(viewWithText(dialog.getWindow().getDecorView(), "选用"));
        await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // The feed's recorder request is answered with RESULT_OK so the reply is added to the post
        // in the feed.
        Intent recorder = shadowOf(feed).getNextStartedActivityForResult().intent;
        shadowOf(feed).receiveResult(recorder, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());

        // The voice reply is the post's first comment.
        DynamicCommentItemBean reply = FeedTest.item(feed, postId).comments.get(0);
        assertTrue(reply.isAudioMedia());
        assertTrue(reply.getAudioDuration() >= 10000);

        // The reply shows under the post, the text comment only in the detail; tapping the reply plays it in the
        // floating player, which opens and closes.
        RecyclerView replies = FeedTest.row(feed, postId).findViewById(R.id.recyclerViewComment);
        // The row's comment list holds two views: the voice reply and a footer, and no row for the
        // text comment.
        assertEquals("the reply and the footer", 2, replies.getChildCount());
        click(replies.findViewById(R.id.audioShowView).findViewById(R.id.flAudioPlay));
        View player = DynamicTesting.feedTab(feed).getView().findViewById(R.id.audioFixedPlayView);
        // The floating player lives in the feed tab's view, and it is ready once 播放中 is on screen.
        await(() -> viewWithText(player, "播放中") != null && OnScreen.shown(viewWithText(player, "播放中")));
        click(viewWithText(player, "播放中"));
        // After the tap, the player shows its close button and a non-empty total duration.
        await(() -> OnScreen.shown(player.findViewById(R.id.ivClose))
                && !((TextView) player.findViewById(R.id.tvTotalProgress)).getText().toString().isEmpty());
        click(player.findViewById(R.id.ivClose));
        // Closing hides the close button, i.e. the player is gone.
        assertFalse(player.findViewById(R.id.ivClose).isShown());
    }
}
