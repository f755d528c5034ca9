/*
 * Robolectric test of MessageViewModel against the backend. a sends two texts to b, and then b
 * logs back in. A model set up with the user repository and the view-model factory must report an
 * unread count of "2" through the extra field of the observed BasicBean. buildPushInfo for a's
 * accid must then fill a push with a's guid, accid and name as the title, plus the given text as
 * the content.
 */
package cn.alvezo.im.app.message.model;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.message.model.bean.PushInfoBean;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageViewModelTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void theHomeBadgeCountsUnreadAndAPushNamesItsSender() {
        // b signs up and logs in only to get its bean; a is then logged in as a new user and sends
        // from that session.
        String mobileB = RoomTesting.signUp();
        UserInfoBean b = RoomTesting.logIn(mobileB);
        UserInfoBean a = RoomTesting.logInNewUser();
        MessageTesting.sendText(MessageTesting.chat(b), "在吗");
        MessageTesting.sendText(MessageTesting.chat(b), "回个话");
        // Waits until both texts are in the local history with b before switching accounts.
        RoomTesting.await(() -> MessageTesting.history(b).size() == 2);
        RoomTesting.logIn(mobileB);

        MessageViewModel viewModel = new MessageViewModel().setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());
        AtomicReference<String> unread = new AtomicReference<>();
        // The observer is registered before loadUnreadCount so the first result is caught; the
        // AtomicReference is needed because the anonymous class can only capture effectively final
        // locals.
        viewModel.getUnreadCount().observeAlways(new BeanPresenter<BasicBean>(null) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // The count arrives as text in extra, which is why it is compared with "2".
                unread.set(bean.extra);
            }
        });
        viewModel.loadUnreadCount();
        RoomTesting.await(() -> "2".equals(unread.get()));

        // a's accid leads back to a's profile, so the push is titled with the sender's name.
        PushInfoBean push = RoomTesting.result(viewModel.buildPushInfo(a.accid, "回个话"));
        assertEquals(a.guid, push.userId);
        assertEquals(a.accid, push.account);
        assertEquals(a.name, push.title);
        assertEquals("回个话", push.content);
    }
}
