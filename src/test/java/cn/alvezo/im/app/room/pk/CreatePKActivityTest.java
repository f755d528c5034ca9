package cn.alvezo.im.app.room.pk;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.CreatePkActivityBinding;
import cn.alvezo.im.app.room.binding.RoomInfoBinding;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.room.RoomFeaturesTesting.adapter;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.enter;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.newRoom;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.seatNewUser;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A PK between two seated users, created by the room's owner, shows in the room. */
@RunWith(RobolectricTestRunner.class)
public class CreatePKActivityTest extends HostServices {


    @Test
    public void aPkBetweenTwoSeatsShowsInTheRoom() {
        String owner = signUp();
        String roomId = newRoom(owner);
        UserInfoBean first = seatNewUser(roomId, 1);
        UserInfoBean second = seatNewUser(roomId, 2);
        RoomInfoActivity room = enter(owner, roomId);

        CreatePKActivity create = start(CreatePKActivity.class, new Intent().putExtra("roomId", roomId));
        CreatePkActivityBinding form = binding(create);
        PkVoiceAdapter seats = adapter(form.memberList);
        await(() -> form.getRoomInfo() != null && seats.getDataCount() == 8);
        form.getMicClickListener().onClick(form.getRoot());
        awaitToast("请选择两位麦上用户");

        form.getStartPkClickListener().onClick(form.getRoot());
        form.memberList.findViewHolderForAdapterPosition(0).itemView.performClick();
        form.getInviteClickListener().onClick(form.getRoot());
        form.memberList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(first.guid, form.getOwnerInfo().guid);
        assertEquals(second.guid, form.getPartnerInfo().guid);
        form.getMicClickListener().onClick(form.getRoot());
        await(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        RoomInfoBinding screen = binding(room);
        await(() -> screen.getRoomInfo() != null && screen.getRoomInfo().hasActivePk());
        RoomV2PKInfoBean pk = screen.getRoomInfo().pkInfo;
        assertEquals(first.guid, pk.hostGuid);
        assertEquals(second.guid, pk.guestGuid);
    }
}
