package cn.alvezo.im.app.room;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.im.app.room.widget.RoomFloatView;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.resource.widget.ShareDialog;
import cn.valdevia.library.router.Router;

import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room screen: minimized to the floating bubble and back, left, shared; the room's sound while voice plays or a call runs elsewhere. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RoomScreenTest {

    @Before
    public void engine() {
        RoomTesting.startEngine();
    }

    @After
    public void stop() {
        RoomTesting.stopEngine();
    }

    private static RoomProvider provider() {
        return (RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider();
    }

    @Test
    public void aMinimizedRoomComesBackFromTheBubbleAndIsLeft() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("夜聊");
        String roomId = room.getIntent().getStringExtra("roomId");
        await(() -> RoomTesting.shows(room, "夜聊"));
        click(room, "夜聊");
        await(() -> room.isFinishing() && provider().isFloatingShown());

        Application app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        await(() -> windows.getViews().stream().anyMatch(view -> view instanceof RoomFloatView));
        for (View view : windows.getViews()) if (view instanceof RoomFloatView) view.performClick();
        RoomInfoActivity back = (RoomInfoActivity) start(RoomInfoActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(roomId, back.getIntent().getStringExtra("roomId"));

        click(back, "关闭");
        await(back::isFinishing);
        assertEquals(0, result(RelationshipStore.getMusicRoomRepository().loadGameRoomNumber(roomId)).onlineCount);
    }

    @Test
    public void aChatLineShowsInTheRoom() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("聊天室");
        click(room, "聊天");
        ((EditText) room.chatDialog.findViewById(R.id.etContent)).setText("大家好");
        RoomTesting.clickInDialog("发送");
        await(() -> RoomTesting.shows(room, "大家好"));
    }

    @Test
    public void shareOpensTheShareDialogWithTheRoomsShareInfo() {
        logInNewUser();
        RoomInfoActivity room = RoomJoinTest.createRoom("晚安电台");
        String roomId = room.getIntent().getStringExtra("roomId");
        await(() -> room.binding.getRoomInfo() != null);
        RecyclerView operations = room.findViewById(R.id.recyclerViewOperation);
        operations.scrollToPosition(operations.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        click(room, "分享");
        await(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent share = shadowOf(room).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
        ShareInfoBean info = share.getParcelableExtra("shareInfo");
        assertEquals("晚安电台", info.title);
        assertTrue(info.url.endsWith("share/2/" + roomId));
    }

    @Test
    public void voicePlayedOrACallElsewhereSilencesTheRoomUntilBothStop() {
        logInNewUser();
        RoomJoinTest.createRoom("语音房");
        List<Boolean> states = new ArrayList<>();
        io.reactivex.disposables.Disposable listening = RoomEventBus.getRoomEvents().subscribe(event -> {
            if (event instanceof RoomEventBus.PlayStateEvent) states.add(((RoomEventBus.PlayStateEvent) event).isSuccess);
        });
        provider().onVoicePlayStart();
        provider().enterRoom(); // a call starts
        provider().onVoicePlayStop();
        provider().leaveRoom();
        listening.dispose();
        assertEquals(List.of(false, false, false, true), states);
    }
}
