package cn.alvezo.im.app.message.talk;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageFragment;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.BadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TalkListFragmentTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aTextAndAPictureReachTheListWithTwoUnreadAndTheChat() throws Exception {
        String mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logInNewUser();
        FragmentActivity sender = MessageTesting.host(new MessageFragment());
        TalkInfoActivity chat = MessageTesting.chat(b);
        MessageTesting.sendText(chat, "你好");
        RoomTesting.await(() -> RoomTesting.shows(sender, "你好"));
        MessageTesting.sendPicture(chat);
        RoomTesting.await(() -> RoomTesting.shows(sender, "[图片]"));

        RoomTesting.logIn(mobileB);
        FragmentActivity home = MessageTesting.host(new MessageFragment());
        RoomTesting.await(() -> RoomTesting.shows(home, a.name) && RoomTesting.shows(home, "[图片]"));
        BadgeView unread = MessageTesting.views(home.getWindow().getDecorView(), BadgeView.class, new java.util.ArrayList<>()).stream()
                .filter(badge -> "2".contentEquals(badge.getText())).findFirst().orElse(null);
        assertTrue(MessageTesting.texts(home.getWindow().getDecorView()), unread != null);

        RoomTesting.click(home, "[图片]");
        Activity opened = RoomTesting.follow(home);
        TalkInfoBinding binding = RoomTesting.binding(opened);
        RoomTesting.await(() -> binding.recyclerViewTalk.getAdapter().getItemCount() == 2);
        assertTrue(RoomTesting.shows(opened, "你好"));
        assertEquals(a.name, binding.getTipText());
    }
}
