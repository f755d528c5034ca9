package cn.alvezo.im.app.message.talk.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.widget.GiftRecyclerView;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        String mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "说错了");
        RoomTesting.await(() -> RoomTesting.shows(chat, "说错了"));

        View recall = longPress(chat, "说错了", "撤回");
        assertTrue(recall.isShown());
        recall.performClick();
        RoomTesting.await(() -> RoomTesting.shows(chat, "你撤回了一条消息"));
        assertFalse(RoomTesting.shows(chat, "说错了"));

        RoomTesting.logIn(mobileB);
        TalkInfoActivity other = MessageTesting.chat(a);
        RoomTesting.await(() -> RoomTesting.shows(other, "“" + a.name + "”撤回了一条消息"));
        assertFalse(RoomTesting.shows(other, "说错了"));
    }

    @Test
    public void aRecallAfterTwoMinutesIsRefused() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        MessageTesting.sendText(MessageTesting.chat(b), "早说的话");
        RoomTesting.await(() -> MessageTesting.history(b).size() == 1);
        MessageTesting.history(b).get(0).setSentTime(System.currentTimeMillis() - 3 * 60 * 1000);

        TalkInfoActivity chat = MessageTesting.chat(b);
        RoomTesting.await(() -> RoomTesting.shows(chat, "早说的话"));
        View recall = longPress(chat, "早说的话", "撤回");
        assertFalse(recall.isShown());
        recall.performClick();
        RoomTesting.awaitToast("发送时间超过两分钟的信息，不能被撤回");
        assertTrue(RoomTesting.shows(chat, "早说的话"));
    }

    @Test
    public void emptyTextIsNotSent() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "   ");
        ShadowLooper.idleMainLooper();
        assertEquals(0, MessageTesting.history(b).size());
        assertEquals(0, ((TalkInfoBinding) RoomTesting.binding(chat)).recyclerViewTalk.getAdapter().getItemCount());
    }

    @Test
    public void aGiftBeyondTheBalanceLeadsToRecharge() {
        UserInfoBean b = RoomTesting.logInNewUser();
        RoomTesting.logInNewUser();
        TalkInfoActivity chat = MessageTesting.chat(b);
        ((TalkInfoBinding) RoomTesting.binding(chat)).ivEmojiSwitch.performClick();
        RoomTesting.click(chat, "礼物");
        RoomTesting.await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView gifts = MessageTesting.views(panel, GiftRecyclerView.class, new ArrayList<>()).get(0);
        RoomTesting.await(() -> gifts.getChildCount() > 0);
        gifts.getChildAt(0).performClick();
        MessageTesting.tap(panel, "赠送");
        RoomTesting.awaitToast("余额不足，请充值");
        assertEquals("cn.alvezo.im.app.account.recharge.RechargeDiamondsActivity",
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** Long-presses the message showing this text and returns the view of the popup's action. */
    private static View longPress(TalkInfoActivity chat, String text, String action) {
        for (TextView view : MessageTesting.views(chat.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) ((View) view.getParent()).performLongClick();
        }
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (TextView view : MessageTesting.views(popup.getContentView(), TextView.class, new ArrayList<>())) {
            if (action.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no " + action);
    }
}
