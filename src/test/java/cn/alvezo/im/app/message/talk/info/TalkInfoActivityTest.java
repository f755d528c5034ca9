/*
 * Robolectric tests of the one-to-one chat screen TalkInfoActivity, run against the backend. They
 * cover recall inside and past two minutes, the sender's own avatar, and texts refused for a VIP
 * peer or for one who blocked the sender. They also cover emoji entry, blank input, gifts paid
 * from the diamond balance with the recharge-and-exchange detour, voice recording and playback,
 * and pictures from the camera through TakePictureDialog. Most tests act as one account, then log
 * in as the other to check what arrived. Helpers at the end long-press a message to reach a popup
 * action, send raw touches to the record button, detect the playing animation and open the camera
 * path.
 */
package cn.alvezo.im.app.message.talk.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;
import backend.BackendFixtures;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.account.ExchangeDiamondsActivity;
import cn.alvezo.im.app.account.recharge.RechargeDiamondsActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.widget.GiftRecyclerView;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.rim.GiftMessage;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.resource.widget.TakePictureDialog;
import cn.alvezo.library.widget.PictureView;
import cn.valdevia.library.picture.picker.SPPicker;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalkInfoActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aRecallWithinTwoMinutesReplacesTheMessageForBoth() {
        // b signs up and logs in only for its bean; a new user a then becomes the sender.
        String mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "说错了");
        RoomTesting.await(() -> RoomTesting.shows(chat, "说错了"));

        // For a fresh message, the long-press popup shows 撤回.
        View recall = longPress(chat, "说错了", "撤回");
        assertTrue(recall.isShown());
        OnScreen.tap(recall);
        // The sender sees its own recall notice, and the original text is gone.
        RoomTesting.await(() -> RoomTesting.shows(chat, "你撤回了一条消息"));
        assertFalse(RoomTesting.shows(chat, "说错了"));

        // Back as b, the chat with a shows a notice naming a in quotes instead of the text.
        RoomTesting.logIn(mobileB);
        TalkInfoActivity other = MessageTesting.chat(a);
        RoomTesting.await(() -> RoomTesting.shows(other, "“" + a.name + "”撤回了一条消息"));
        assertFalse(RoomTesting.shows(other, "说错了"));
    }

    @Test
    public void myOwnMessagesShowMyAvatarPicture() throws Exception {
        UserInfoBean b = RoomTesting.logInNewUser();
        String mobile = RoomTesting.signUp();
        RoomTesting.logIn(mobile);
        // A picture file from MessageTesting becomes the profile picture.
        File file = MessageTesting.picture("avatar.png");
        // uploaded and set as the profile's picture, as the profile editor does; the next login carries it
        String avatar = RoomTesting.result(RelationshipStore.getUploadNotifyProxy().uploadAvatar(Uri.fromFile(file))).filename;
        RoomTesting.post("user/updateInfo", "avatar", avatar);
        RoomTesting.logIn(mobile);
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "看我的头像");
        RoomTesting.await(() -> RoomTesting.shows(chat, "看我的头像"));
        // The first PictureView in the chat list is taken as the avatar on the only message row,
        // which is the sender's own.
        PictureView mine = MessageTesting.views(((TalkInfoBinding) RoomTesting.binding(chat)).recyclerViewTalk, PictureView.class, new ArrayList<>()).get(0);
        // Passes once the picture loader has put an image in the view's hierarchy, which needs the
        // avatar the last login carried.
        RoomTesting.await(() -> mine.getHierarchy().hasImage());
    }

    @Test
    public void aRecallAfterTwoMinutesIsRefused() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "早说的话");
        // Waits until the message is both stored and shown, so the long-press can find it.
        RoomTesting.await(() -> MessageTesting.history(b).size() == 1 && RoomTesting.shows(chat, "早说的话"));
        View recall = longPress(chat, "早说的话", "撤回");
        // Three minutes back puts the message past the two-minute limit; the limit is checked when
        // 撤回 is tapped, not when the menu opened.
        MessageTesting.history(b).get(0).setSentTime(System.currentTimeMillis() - 3 * 60 * 1000); // the menu stayed open
        OnScreen.tap(recall);
        // The refusal comes as a toast, and the message stays in the chat.
        RoomTesting.awaitToast("发送时间超过两分钟的信息，不能被撤回");
        assertTrue(RoomTesting.shows(chat, "早说的话"));

        // A chat opened after the limit has passed hides 撤回 from the start; longPress still
        // returns the view, only not shown.
        TalkInfoActivity again = MessageTesting.chat(b);
        RoomTesting.await(() -> RoomTesting.shows(again, "早说的话"));
        assertFalse(longPress(again, "早说的话", "撤回").isShown());
    }

    @Test
    public void aTextToAVipPeerIsOnlyKeptAsFailed() {
        UserInfoBean vip = RoomTesting.logInNewUser();
        BackendFixtures.recharge(vip.guid, 98);
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(vip);
        RoomTesting.await(() -> RoomTesting.shows(chat, vip.name)); // the peer's profile has come
        MessageTesting.sendText(chat, "在吗");
        // The text is kept in local history, but with SentStatus.FAILED.
        RoomTesting.await(() -> MessageTesting.history(vip).size() == 1);
        assertEquals(io.rong.imlib.model.Message.SentStatus.FAILED, MessageTesting.history(vip).get(0).getSentStatus());
    }

    @Test
    public void aTextToAUserWhoBlockedMeFailsAndNeverReachesThem() {
        String mobileA = RoomTesting.signUp(), mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logIn(mobileA);
        // As a, b's dynamic page is opened by guid to reach the block action.
        Activity page = RoomTesting.start(cn.alvezo.im.app.dynamic.user.UserDynamicListActivity.class, new Intent().putExtra("userId", b.guid));
        RoomTesting.await(() -> RoomTesting.shows(page, b.name));
        MessageTesting.tap(page, "更多");
        // 拉黑 sits in the dialog that 更多 opened, and the confirmation text then shows in the latest
        // dialog.
        MessageTesting.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑");
        RoomTesting.await(() -> MessageTesting.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你已将对方拉黑！"));

        RoomTesting.logIn(mobileB);
        TalkInfoActivity chat = MessageTesting.chat(a);
        MessageTesting.sendText(chat, "在吗");
        RoomTesting.await(() -> MessageTesting.history(a).size() == 1); // kept while it is sent, then marked as failed
        RoomTesting.await(() -> MessageTesting.history(a).get(0).getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED);
        RoomTesting.logIn(mobileA);
        // Back as a, the history with b is empty, so the text never arrived.
        assertTrue(MessageTesting.history(b).isEmpty());
    }

    @Test
    public void emojisPickedInThePanelAreSentAsTheirTags() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        TalkInfoBinding binding = RoomTesting.binding(chat);
        MessageTesting.tap(chat, "表情");
        android.widget.GridView emojis = MessageTesting.views(chat.getWindow().getDecorView(), android.widget.GridView.class, new ArrayList<>()).get(0);
        // The first two emojis, then the delete key, which takes the whole second emoji away.
        OnScreen.touch(emojis.getChildAt(0));
        OnScreen.touch(emojis.getChildAt(1));
        OnScreen.touch(emojis.getChildAt(emojis.getChildCount() - 1));
        // The content sent is the first emoji's tag alone, because the delete key removed the
        // second tag whole, not one character of it.
        OnScreen.tap(binding.tvSend);
        RoomTesting.await(() -> MessageTesting.history(b).size() == 1);
        assertEquals("[微笑]", ((io.rong.message.TextMessage) MessageTesting.history(b).get(0).getContent()).getContent());
    }

    @Test
    public void emptyTextIsNotSent() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.type(chat, "   ");
        // Blank input keeps the send control hidden, so nothing reaches the history or the chat
        // list.
        assertFalse(OnScreen.shown(((TalkInfoBinding) RoomTesting.binding(chat)).tvSend));
        assertEquals(0, MessageTesting.history(b).size());
        assertEquals(0, ((TalkInfoBinding) RoomTesting.binding(chat)).recyclerViewTalk.getAdapter().getItemCount());
    }

    @Test
    public void aGiftBeyondTheBalanceLeadsToRechargeAndAfterAnExchangeGoesOut() {
        UserInfoBean b = RoomTesting.logInNewUser();
        String mobile = RoomTesting.signUp();
        RoomTesting.logIn(mobile);
        // The account starts with 1000 gold and, per the panel below, no diamonds, so the first
        // gift fails for lack of balance.
        BackendFixtures.receiveGold(mobile, 1000);
        TalkInfoActivity chat = MessageTesting.chat(b);
        OnScreen.tap(((TalkInfoBinding) RoomTesting.binding(chat)).ivMore);
        MessageTesting.tap(chat, "礼物");
        RoomTesting.await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        GiftDialog dialog = (GiftDialog) ShadowDialog.getLatestDialog();
        View panel = dialog.getWindow().getDecorView();
        RecyclerView gifts = MessageTesting.views(panel, GiftRecyclerView.class, new ArrayList<>()).get(0);
        RoomTesting.await(() -> gifts.getChildCount() > 0);
        // Picks the first gift in the panel.
        OnScreen.tap(gifts.getChildAt(0));
        MessageTesting.tap(panel, "赠送");
        // Lack of balance shows a toast and starts RechargeDiamondsActivity from the chat.
        RoomTesting.awaitToast("余额不足，请充值");
        Intent toRecharge = shadowOf(chat).getNextStartedActivity();
        assertEquals(RechargeDiamondsActivity.class.getName(), toRecharge.getComponent().getClassName());

        // gold exchanged for diamonds on the recharge screen, which then closes
        RechargeDiamondsActivity recharge = AccountTesting.start(RechargeDiamondsActivity.class, toRecharge);
        AccountTesting.click(recharge, "兑换钻石");
        // peek, unlike get, leaves the intent queued; the copy is used later to route the
        // exchange's result back.
        Intent toExchange = shadowOf(recharge).peekNextStartedActivity();
        ExchangeDiamondsActivity exchange = AccountTesting.opened(recharge, ExchangeDiamondsActivity.class);
        AccountTesting.await(() -> AccountTesting.shows(exchange.getWindow().getDecorView(), "1000"));
        OnScreen.touch(exchange.findViewById(cn.alvezo.im.app.R.id.seekBarExchange)); // the slider's middle
        AccountTesting.click(exchange, "兑换");
        // 确定 confirms the exchange in the latest dialog.
        AccountTesting.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        RoomTesting.awaitToast("兑换成功");
        // Results are handed back by hand through the shadows, first exchange to recharge, then
        // recharge to chat.
        shadowOf(recharge).receiveResult(toExchange, shadowOf(exchange).getResultCode(), null);
        recharge.onBackPressed();
        shadowOf(chat).receiveResult(toRecharge, shadowOf(recharge).getResultCode(), null);

        // the panel that showed no diamonds is gone; a new one has the 50 and sends the gift
        assertFalse(dialog.isShowing());
        MessageTesting.tap(chat, "礼物");
        // Waits for a GiftDialog that is a different instance from the old one.
        RoomTesting.await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof GiftDialog);
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = MessageTesting.views(again, GiftRecyclerView.class, new ArrayList<>()).get(0);
        // |50| is the balance text the new panel shows after the exchange.
        RoomTesting.await(() -> list.getChildCount() > 0 && MessageTesting.texts(again).contains("|50|"));
        OnScreen.tap(list.getChildAt(0));
        MessageTesting.tap(again, "赠送");
        // The gift then goes out as one message.
        RoomTesting.await(() -> MessageTesting.history(b).size() == 1);
    }

    @Test
    public void aGiftWithinTheBalanceReachesThePeerAndLowersTheBalance() {
        String mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logInNewUser();
        RoomTesting.post("quest/checkin"); // the first day's reward: 5 diamonds
        TalkInfoActivity chat = MessageTesting.chat(b);
        OnScreen.tap(((TalkInfoBinding) RoomTesting.binding(chat)).ivMore);
        MessageTesting.tap(chat, "礼物");
        RoomTesting.await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView gifts = MessageTesting.views(panel, GiftRecyclerView.class, new ArrayList<>()).get(0);
        // The panel shows the 5 diamonds before a gift is picked.
        RoomTesting.await(() -> gifts.getChildCount() > 0 && MessageTesting.texts(panel).contains("|5|"));
        OnScreen.tap(gifts.getChildAt(0));
        MessageTesting.tap(panel, "赠送");
        // After sending, the balance reads 4, so going from 5 to 4 means this first gift cost one
        // diamond.
        RoomTesting.await(() -> MessageTesting.texts(panel).contains("|4|"));
        RoomTesting.await(() -> MessageTesting.history(b).size() == 1);
        // The message stored is a GiftMessage, and its row in the chat shows 玫瑰.
        assertTrue(MessageTesting.history(b).get(0).getContent() instanceof GiftMessage);
        RoomTesting.await(() -> RoomTesting.shows(chat, "玫瑰"));

        RoomTesting.logIn(mobileB);
        TalkInfoActivity other = MessageTesting.chat(a);
        RoomTesting.await(() -> RoomTesting.shows(other, "玫瑰"));
        assertTrue(RoomTesting.shows(other, "1金币")); // a gift with no animation keeps its value
    }

    @Test
    public void aVoiceRecordedInTheChatReachesThePeerAndPlays() throws Exception {
        String mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logInNewUser();
        // The audio permissions are granted up front, so recording starts without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionDialog.audioPermissions);
        TalkInfoActivity chat = MessageTesting.chat(b);
        TalkInfoBinding binding = RoomTesting.binding(chat);
        // Switches the input to the record button and lets the main looper run the switch.
        OnScreen.tap(binding.ivSwitchAudio);
        ShadowLooper.idleMainLooper();
        touch(binding.tvAudioRecord, MotionEvent.ACTION_DOWN);
        // 600 ms of real time clears that half-second floor; then 3 seconds of looper time make
        // the recording read 3''.
        Thread.sleep(600); // a press under half a second is dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(binding.tvAudioRecord, MotionEvent.ACTION_UP);
        RoomTesting.await(() -> RoomTesting.shows(chat, "3''"));

        RoomTesting.logIn(mobileB);
        // Back as b, the voice URI from the history with a is registered with ShadowMediaPlayer as
        // 3000 ms long with no preparation delay, so playback can run and end.
        Uri voice = ((VoiceMessage) MessageTesting.history(a).get(0).getContent()).getUri();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.toString()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        TalkInfoActivity other = MessageTesting.chat(a);
        RoomTesting.await(() -> RoomTesting.shows(other, "3''"));
        OnScreen.tap(other.findViewById(cn.alvezo.im.app.message.R.id.flAudioPlay));
        ShadowLooper.idleMainLooper();
        // Tapping play marks the message listened and starts the animation.
        assertTrue(MessageTesting.history(a).get(0).getReceivedStatus().isListened());
        assertTrue(playing(other));
        // 4 seconds of looper time pass the 3000 ms length, so the animation must have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(playing(other));
    }

    @Test
    public void aPictureFromTheCameraIsSent() throws Exception {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = photoTappedInTheChatWith(b);
        // The chat started TakePictureDialog for a result; the same intent is later the key for
        // handing that result back.
        Intent toDialog = shadowOf(chat).getNextStartedActivityForResult().intent;
        TakePictureDialog dialog = RoomTesting.start(TakePictureDialog.class, toDialog);
        Intent capture = shadowOf(dialog).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri picture = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera writes the picture there
        try (FileOutputStream out = new FileOutputStream(new File(picture.getPath()))) {
            // Writes an 8×8 JPEG at quality 90 to that path before the dialog gets RESULT_OK.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The dialog finishes on the camera's result, and its result is then passed to the chat by
        // hand.
        shadowOf(dialog).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(dialog.isFinishing());
        shadowOf(chat).receiveResult(toDialog, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        RoomTesting.await(() -> MessageTesting.history(b).size() == 1);
        // The sent ImageMessage points at the same local URI the camera was told to write.
        assertEquals(picture, ((ImageMessage) MessageTesting.history(b).get(0).getContent()).getLocalUri());
        RoomTesting.await(() -> ((TalkInfoBinding) RoomTesting.binding(chat)).recyclerViewTalk.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPhotoTakenWhileTheScreenTurnsStillComesBack() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = photoTappedInTheChatWith(b);
        Intent toDialog = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityController<TakePictureDialog> sheet = Robolectric.buildActivity(TakePictureDialog.class, toDialog).setup();
        Intent capture = shadowOf(sheet.get()).getNextStartedActivityForResult().intent;
        // The screen turns while the camera is in front: no second camera opens, and the photo is returned.
        sheet.recreate();
        assertNull(shadowOf(sheet.get()).getNextStartedActivityForResult());
        shadowOf(sheet.get()).receiveResult(capture, Activity.RESULT_OK, null);
        // The result, read through SPPicker.obtainUri, carries the same output URI that was handed
        // to the camera before the recreate.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), SPPicker.obtainUri(shadowOf(sheet.get()).getResultIntent()));
    }

    /** The chat with b, with the camera allowed, and 拍照 tapped behind its more button. */
    private static TalkInfoActivity photoTappedInTheChatWith(UserInfoBean b) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TalkInfoActivity chat = MessageTesting.chat(b);
        // 拍照 is in the panel that the more button opens.
        OnScreen.tap(((TalkInfoBinding) RoomTesting.binding(chat)).ivMore);
        MessageTesting.tap(chat, "拍照");
        return chat;
    }

    /** A finger on this view, inside it. */
    private static void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // Places the touch one pixel inside the view's top-left corner on screen.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + 1, at[1] + 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idles the main looper so the work posted by the touch runs before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Whether the voice row of the chat shows its playing animation. */
    private static boolean playing(TalkInfoActivity chat) {
        // Searches every ImageView in the window, not only the voice row, for an
        // AnimationDrawable.
        return MessageTesting.views(chat.getWindow().getDecorView(), android.widget.ImageView.class, new ArrayList<>()).stream()
                .anyMatch(icon -> icon.getDrawable() instanceof AnimationDrawable);
    }

    /** Long-presses the message showing this text and returns the view of the popup's action. */
    private static View longPress(TalkInfoActivity chat, String text, String action) {
        for (TextView view : MessageTesting.views(chat.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // Long-presses the parent of every TextView whose text equals the given text.
            if (text.contentEquals(view.getText())) ((View) view.getParent()).performLongClick();
        }
        // The popup is the latest PopupWindow the application's shadow has recorded.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (TextView view : MessageTesting.views(popup.getContentView(), TextView.class, new ArrayList<>())) {
            // Returns the action's view even when it is hidden, which the refused-recall test
            // relies on.
            if (action.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no " + action);
    }
}
