package cn.alvezo.im.app.message.fans;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;

import static org.junit.Assert.assertEquals;

/** The fans list: a fan I don't follow shows the follow-back control, and a tap on it makes us friends. */
@RunWith(RobolectricTestRunner.class)
public class FanFollowBackTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aFanIFollowBackBecomesAFriend() {
        String mobile = RoomTesting.signUp();
        UserInfoBean me = RoomTesting.logIn(mobile);
        UserInfoBean fan = RoomTesting.logInNewUser();
        RoomTesting.post("relation/follow", "target", me.guid);
        RoomTesting.logIn(mobile);

        FansListActivity list = RoomTesting.start(FansListActivity.class, new Intent());
        RoomTesting.await(() -> RoomTesting.shows(list, fan.name) && followBack(list) != null);
        OnScreen.tap(followBack(list));
        RoomTesting.await(() -> !RoomTesting.result(RelationshipStore.getUserRepository().getFollowingList(1)).users.isEmpty());
        assertEquals(fan.guid, RoomTesting.result(RelationshipStore.getUserRepository().getFollowingList(1)).users.get(0).guid);
    }

    /** The row's shown action control (not its avatar), or null. */
    private static View followBack(FansListActivity list) {
        View rows = MessageTesting.views(list.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        for (ImageView view : MessageTesting.views(rows, ImageView.class, new ArrayList<>())) {
            if (!(view instanceof PictureView) && view.hasOnClickListeners() && OnScreen.shown(view)) return view;
        }
        return null;
    }
}
