/*
 * Robolectric tests that drive the publish screen the way a user does and then check the result in
 * the feed, the repository or the saved files. Each test opens the screen from the feed tab's 发布
 * button, fills the text field, and may pick pictures, a topic or a friend. It then taps 发布 and
 * waits for the screen to finish. Robolectric only records activity starts. So every hop (picker
 * to sheet, sheet to publish, list to publish) is closed by hand: the request intent is passed
 * back to the caller with the callee's result code and intent through receiveResult. The backend
 * runs once for the whole class, and each test starts the app with a freshly logged-in author. The
 * static helpers openPublish, publish, pick and sendButton are shared with the other test classes
 * here.
 */
package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import backend.BackendFixtures;
import backend.BackendServer;

import cn.alvezo.im.app.dynamic.binding.DynamicTopicListActivityBinding;
import cn.alvezo.im.app.dynamic.binding.PublishDynamicBinding;
import cn.alvezo.im.app.dynamic.publish.PublishDynamicActivity;
import cn.alvezo.im.app.dynamic.topic.DynamicTopicListActivity;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.home.HomeActivity;
import android.net.Uri;

import cn.alvezo.library.picture.preview.DownloadService;
import cn.alvezo.library.picture.preview.PictureViewerActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.friend.FriendListActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.valdevia.library.picture.picker.SPPickerActivity;
import cn.valdevia.library.picture.viewer.SPPictureViewerActivity;
import cn.alvezo.library.resource.widget.TakePictureDialog;
import cn.valdevia.library.picture.picker.SPPickerTest;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.repository.RelationshipStore;
import cn.valdevia.library.router.Router;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.dynamic.DynamicTesting.await;
import static cn.alvezo.im.app.dynamic.DynamicTesting.binding;
import static cn.alvezo.im.app.dynamic.DynamicTesting.click;
import static cn.alvezo.im.app.dynamic.DynamicTesting.viewWithText;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Publishing: pictures are uploaded and sent with the text; an empty post is refused. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    /** Before the app's first start: the app loads the sensitive words from the backend as it starts. */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void setUp() {
        // The app has to be started before a user can be logged in, so these two calls keep this
        // order.
        DynamicTesting.startApp();
        DynamicTesting.logInNewUser("作者");
    }

    /** The publish screen, opened as a user opens it: the 发布 icon on the home's feed tab. */
    static PublishDynamicActivity openPublish() {
        HomeActivity feed = DynamicTesting.openFeedTab();
        // The button is found by its content description inside the feed tab's view, not by its
        // text.
        click(DynamicTesting.described(DynamicTesting.feedTab(feed).getView(), "发布"));
        return DynamicTesting.next(feed, PublishDynamicActivity.class);
    }

    /** Publishes through the publish screen: the text and pictures picked from the device's gallery, uploaded first. */
    static PublishDynamicActivity publish(String text, int pictures) throws Exception {
        PublishDynamicActivity publish = openPublish();
        PublishDynamicBinding form = binding(publish);
        form.mentionEditText.setText(text);
        // With zero pictures the gallery chain is skipped entirely, which gives a text-only post.
        if (pictures > 0) pick(publish, pictures);
        click(sendButton(form));
        // The screen finishes only after the send has gone through, so the asserts below run on a
        // completed post.
        await(publish::isFinishing);
        // A closed screen is not enough: the result must be RESULT_OK, the code the feed receives
        // for a sent post.
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        return publish;
    }

    /** Picks pictures from the device's gallery through the publish screen's add tile, the take-picture sheet and the picker. */
    static void pick(PublishDynamicActivity publish, int pictures) throws Exception {
        PublishDynamicBinding form = binding(publish);
        // The test media provider offers exactly the files in this list, so leftovers from an
        // earlier call are dropped first.
        SPPickerTest.FILES.clear();
        for (int i = 0; i < pictures; i++) {
            // The files go into the app's cache dir as pic0.jpg, pic1.jpg and so on. They are
            // written as real JPEGs so the picker and the upload can decode them.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            // Each picture gets a different width so the files differ: with 2 pictures, pic0 is
            // 4x3 and pic1 is 5x3.
            ImageIO.write(new BufferedImage(4 + i, 3, BufferedImage.TYPE_INT_RGB), "jpg", file);
            SPPickerTest.FILES.add(file);
        }
        // Registering the provider under the authority "media" makes the picker's gallery query
        // return the files listed above.
        Robolectric.setupContentProvider(SPPickerTest.MediaProvider.class, "media");
        // While no picture is picked, child 0 of the picture layout is the add tile.
        click(form.pictureLayout.getChildAt(0));
        TakePictureDialog source = DynamicTesting.next(publish, TakePictureDialog.class);
        // The intent that opened the sheet is kept so the sheet's result can later be handed back
        // to the publish screen.
        Intent toSource = DynamicTesting.requestTo(publish, TakePictureDialog.class);
        click(viewWithText(source.getWindow().getDecorView(), "从相册选择"));
        SPPickerActivity picker = DynamicTesting.next(source, SPPickerActivity.class);
        Intent toPicker = DynamicTesting.requestTo(source, SPPickerActivity.class);
        RecyclerView grid = picker.findViewById(cn.valdevia.library.picture.R.id.spRecyclerView);
        // Both the adapter count and the laid-out children must reach pictures + 1, because clicks
        // need real child views. For example, 2 pictures give 3 rows: the camera tile plus 2.
        await(() -> grid.getAdapter().getItemCount() == pictures + 1 && grid.getChildCount() == pictures + 1);
        // The camera tile comes first, then the pictures.
        for (int position = 1; position <= pictures; position++) {
            click(grid.getChildAt(position).findViewById(cn.valdevia.library.picture.R.id.spSelected));
        }
        click(picker.findViewById(cn.valdevia.library.picture.R.id.spDone));
        await(picker::isFinishing);
        // The file list is emptied once the picker has finished with its choice.
        SPPickerTest.FILES.clear();
        // Results are relayed innermost first. The sheet finishes only after it receives the
        // picker's result, and only then does it have a result to pass to the publish screen.
        shadowOf(source).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(source::isFinishing);
        shadowOf(publish).receiveResult(toSource, shadowOf(source).getResultCode(), shadowOf(source).getResultIntent());
        // Waits until the form shows exactly the picked count, i.e. the sheet's result has been
        // applied.
        await(() -> form.pictureLayout.getPictureCount() == pictures);
    }

    @Test
    public void aPostWithTwoPicturesHeadsTheFeed() throws Exception {
        // A post made directly, without the screen, just before the one published through the UI.
        DynamicTesting.post("同一秒里早些的动态");
        publish("两张图片", 2);

        // The newest post, even of the same second as another, is the feed's first post row.
        HomeActivity feed = FeedTest.openFeed();
        // Row 0 is the newest post, which must be the one published second.
        DynamicItemBean first = FeedTest.rows(feed).get(0);
        assertEquals("两张图片", first.content);
        assertEquals(2, first.getPictureUris().size());
        // Both pictures show on the row, and stay as the row is laid out again.
        android.view.ViewGroup pictures = ((cn.alvezo.im.app.dynamic.binding.DynamicListItemBinding)
                android.databinding.DataBindingUtil.getBinding(FeedTest.row(feed, first.itemId))).pictureLayout;
        // Waits until both picture slots have a drawable, i.e. both images actually loaded into
        // the row.
        await(() -> ((android.widget.ImageView) pictures.getChildAt(0)).getDrawable() != null
                && ((android.widget.ImageView) pictures.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void aPictureOfAPostOpensFullScreenAndALongPressSavesIt() throws Exception {
        publish("一张图片", 1);
        longPressThePicture();
        // Saved into the pictures folder, as the toast tells (the gallery's decoding that follows needs graphics this host leaves out).
        File[] saved = new File[1];
        // The folder is polled until a file appears and a toast has named that file's path.
        await(() -> (saved[0] = firstFile(new File(android.os.Environment.getExternalStorageDirectory(), "metoo/picture"))) != null
                && ShadowToast.showedToast("下载成功，图片保存到" + saved[0].getPath()));
        // The saved file must also hold data, not just exist.
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void aPictureTheServerNoLongerHoldsIsToldAsAFailedSave() throws Exception {
        publish("一张图片", 1);
        // The server answers not found: no page of its is saved as the picture.
        BackendFixtures.filesGoneWhile(() -> {
            longPressThePicture();
            await(() -> ShadowToast.showedToast("图片下载失败"));
        });
        // After the failure the pictures folder holds no file: firstFile returns null both for a
        // missing folder and for an empty one.
        assertEquals(null, firstFile(new File(android.os.Environment.getExternalStorageDirectory(), "metoo/picture")));
    }

    /** Opens the feed's first post's picture full screen and long-presses it: the app starts its download service. */
    private static void longPressThePicture() {
        HomeActivity feed = FeedTest.openFeed();
        DynamicItemBean first = FeedTest.rows(feed).get(0);
        click(((cn.alvezo.im.app.dynamic.binding.DynamicListItemBinding) android.databinding.DataBindingUtil
                .getBinding(FeedTest.row(feed, first.itemId))).pictureLayout.getChildAt(0));
        PictureViewerActivity viewer = DynamicTesting.next(feed, PictureViewerActivity.class);
        OnScreen.touch(viewer.findViewById(cn.valdevia.library.picture.R.id.spViewPager), 1000);
        // Started services are drained one by one until the DownloadService start is found. Any
        // other services started earlier are skipped. A null means the queue ran out without
        // finding it.
        Intent download;
        do download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (download != null && !DownloadService.class.getName().equals(download.getComponent().getClassName()));
        assertTrue("the long press starts the download", download != null);
        // Robolectric does not run started services itself. So the service is built from the
        // captured intent, and onCreate and then onStartCommand (flags 0, start id 1) are called
        // by hand.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
    }

    @Test
    public void aPictureRemovedInThePreviewLeavesThePost() throws Exception {
        PublishDynamicActivity publish = openPublish();
        PublishDynamicBinding form = binding(publish);
        pick(publish, 2);
        // The second picture's URI is noted before the first one is removed from the preview.
        Uri second = form.pictureLayout.getPictureList().get(1);
        // With pictures picked, child 0 is the first picture, so the preview opens on it, and 删除
        // removes that first picture.
        click(form.pictureLayout.getChildAt(0));
        SPPictureViewerActivity preview = DynamicTesting.next(publish, SPPictureViewerActivity.class);
        Intent toPreview = DynamicTesting.requestTo(publish, SPPictureViewerActivity.class);
        // A tap on the picture shows the preview's bar.
        OnScreen.touch(preview.findViewById(cn.valdevia.library.picture.R.id.spViewPager));
        click(viewWithText(preview.getWindow().getDecorView(), "删除"));
        click(viewWithText(preview.getWindow().getDecorView(), "返回"));
        assertTrue(preview.isFinishing());
        shadowOf(publish).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Only the second URI must remain, in a list of length one.
        assertEquals(java.util.Collections.singletonList(second), form.pictureLayout.getPictureList());
    }

    @Test
    public void anEmptyPostIsRefused() {
        PublishDynamicActivity publish = openPublish();
        PublishDynamicBinding form = binding(publish);
        // Whitespace-only text counts as empty: with no pictures picked, the send is refused.
        form.mentionEditText.setText("   ");
        click(sendButton(form));
        assertEquals("请填写动态内容或动态图片", ShadowToast.getTextOfLatestToast());
        // A refused post leaves the screen open so the user can still fill it in.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aSensitiveWordAsksToConfirmAndTheResendIsMasked() {
        PublishDynamicActivity publish = openPublish();
        PublishDynamicBinding form = binding(publish);
        form.mentionEditText.setText("一起去赌博");
        // The app loads the sensitive words from the backend after its start, as it would before a user posts.
        BasicAppConfig config = (BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").getProvider();
        // Sending before the tree is loaded would skip the check this test expects, so the test
        // waits for a non-empty tree.
        await(() -> config.getSensitiveWordTree() != null && !config.getSensitiveWordTree().isEmpty());
        click(sendButton(form));
        // A loading dialog may show first: wait for the one that asks.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文中敏感字将以*号代替") != null);
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // While the dialog asks, nothing has been sent and the screen stays open.
        assertFalse(publish.isFinishing());

        click(viewWithText(dialog, "确定"));
        await(publish::isFinishing);
        String me = DynamicTesting.currentLogin().guid;
        // The stored text has one asterisk per masked character: "一起去赌博" becomes "一起去**".
        assertEquals("一起去**", RelationshipStore.getDynamicRepository().getUserDynamics(me, 1)
                .blockingFirst().items.get(0).content);
    }

    @Test
    public void aPickedTopicIsSentWithThePost() {
        PublishDynamicActivity publish = openPublish();
        PublishDynamicBinding form = binding(publish);
        click(viewWithText(form.getRoot(), "#话题"));
        DynamicTopicListActivity topics = DynamicTesting.next(publish, DynamicTopicListActivity.class);
        Intent list = DynamicTesting.requestTo(publish, DynamicTopicListActivity.class);
        // The topic list must be opened in selection mode, so that it returns a topic instead of
        // browsing.
        assertTrue(list.getBooleanExtra("selectedMode", false));
        RecyclerView tiles = ((DynamicTopicListActivityBinding) binding(topics)).recyclerView;
        // The first tile is clicked only once it has a data binding, i.e. once its topic is bound.
        await(() -> tiles.getChildCount() > 0 && TopicAndUserPageTest.DataBindingUtilHolder.has(tiles.getChildAt(0)));
        click(tiles.getChildAt(0));
        await(topics::isFinishing);
        // The picked topic is read from the list's result intent, before that result is relayed to
        // the publish screen.
        DynamicTopicItemBean topic = shadowOf(topics).getResultIntent().getParcelableExtra("topicInfo");
        shadowOf(publish).receiveResult(list, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        form.mentionEditText.append("话题里的第一条");
        click(sendButton(form));
        await(publish::isFinishing);
        String me = DynamicTesting.currentLogin().guid;
        // The newest post on the user's first page must carry the picked topic's id.
        assertEquals(topic.itemId, RelationshipStore.getDynamicRepository().getUserDynamics(me, 1)
                .blockingFirst().items.get(0).topicId);
    }

    /** A keyboard that composes words replaces the word on each letter: only the # typed opens the topics. */
    @Test
    public void aWordComposedAfterAHashOpensTheTopicsOnce() {
        PublishDynamicActivity publish = openPublish();
        InputConnection keyboard = ((PublishDynamicBinding) binding(publish)).mentionEditText.onCreateInputConnection(new EditorInfo());
        // Each composing update replaces the previous composing word. Only the first call adds a
        // new "#"; the next two just lengthen the word after it.
        keyboard.setComposingText("#", 1);
        keyboard.setComposingText("#猫", 1);
        keyboard.setComposingText("#猫咪", 1);
        int topicLists = 0;
        ShadowActivity.IntentForResult started;
        // Every activity started for a result is drained, and only those aimed at the topic list
        // are counted.
        while ((started = shadowOf(publish).getNextStartedActivityForResult()) != null) {
            if (DynamicTopicListActivity.class.getName().equals(started.intent.getComponent().getClassName())) topicLists++;
        }
        // Exactly one topic list: composing more letters after the hash must not open it again.
        assertEquals(1, topicLists);
    }

    private static File firstFile(File folder) {
        // listFiles returns null when the folder does not exist, so a missing folder is treated
        // like an empty one.
        File[] files = folder.listFiles();
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void aFriendsOnlyPostNamingAFriendReachesThatFriendsFeedAndNoStrangers() {
        // Two fresh accounts are created; element 1 of the friends call is the user mentioned in
        // the post.
        String author = RoomTesting.signUp(), friend = RoomTesting.signUp();
        UserInfoBean mentioned = MessageTesting.friends(author, friend)[1];
        PublishDynamicActivity publish = openPublish();
        PublishDynamicBinding form = binding(publish);
        form.mentionEditText.setText("只给好友");
        click(DynamicTesting.described(form.getRoot(), "@好友"));
        Intent toFriends = DynamicTesting.requestTo(publish, FriendListActivity.class);
        // The friend list is built from the very intent the publish screen requested, since
        // Robolectric only recorded that start.
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, toFriends).setup().get();
        await(() -> viewWithText(friends.getWindow().getDecorView(), mentioned.name) != null);
        click(viewWithText(friends.getWindow().getDecorView(), mentioned.name));
        shadowOf(publish).receiveResult(toFriends, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        // The post is sent after a tap on the control described 公开. The checks below expect it to
        // reach the friend and no stranger.
        click(DynamicTesting.described(form.getRoot(), "公开"));
        click(sendButton(form));
        await(publish::isFinishing);

        RoomTesting.logIn(friend);
        // Stripping every U+200B and the post's own words must leave exactly "@" plus the friend's
        // name.
        assertEquals("@" + mentioned.name, FeedTest.rows(FeedTest.openFeed()).get(0).content.replace("\u200b", "").replace("只给好友", ""));
        DynamicTesting.logInNewUser("路人");
        HomeActivity stranger = DynamicTesting.openFeedTab();
        // The stranger's rows are checked only after the refresh completes, so that an empty,
        // still-loading list cannot pass.
        await(() -> viewWithText(stranger.getWindow().getDecorView(), "刷新完成") != null);
        for (DynamicItemBean row : FeedTest.rows(stranger)) assertFalse(row.content.contains("只给好友"));
    }

    /**
     * The send button is found by its text 发布 under the form's root. VoiceCommentTest uses it as
     * well.
     */
    static android.view.View sendButton(PublishDynamicBinding form) {
        return DynamicTesting.viewWithText(form.getRoot(), "发布");
    }
}
