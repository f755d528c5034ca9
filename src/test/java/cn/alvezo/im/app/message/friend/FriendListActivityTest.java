/*
 * Robolectric test of FriendListActivity used as a picker: after two new accounts are made
 * friends, tapping the friend's name must finish the activity with RESULT_OK and carry the
 * friend's UserInfoBean under the extra userInfo.
 */
package cn.alvezo.im.app.message.friend;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void thePickedFriendIsReturned() {
        UserInfoBean b = MessageTesting.friends(RoomTesting.signUp(), RoomTesting.signUp())[1];

        FriendListActivity picker = RoomTesting.start(FriendListActivity.class, new Intent());
        RoomTesting.await(() -> RoomTesting.shows(picker, b.name));
        MessageTesting.tap(picker, b.name);
        // The finish and the result are read through the Robolectric shadow, because no calling
        // activity is there to receive them.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Compares by guid rather than comparing bean objects.
        assertEquals(b.guid, ((UserInfoBean) shadowOf(picker).getResultIntent().getParcelableExtra("userInfo")).guid);
    }
}
