package cn.alvezo.im.app.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.valdevia.library.refresh.RecyclerRefreshHelper;

import static cn.alvezo.im.app.room.RoomTesting.follow;
import static cn.alvezo.im.app.room.RoomTesting.logIn;
import static cn.alvezo.im.app.room.RoomTesting.logInNewUser;
import static cn.alvezo.im.app.room.RoomTesting.post;
import static cn.alvezo.im.app.room.RoomTesting.result;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static cn.alvezo.im.app.room.RoomTesting.start;

/** What the tests of the room's features (music, themes, PK, notes, red packets) share beside RoomTesting. */
public final class RoomFeaturesTesting {

    private RoomFeaturesTesting() {
    }

    /** A new user who created a room of their own and is in it; returns the room screen. */
    public static RoomInfoActivity enterNewRoom() {
        String mobile = signUp();
        return enter(mobile, newRoom(mobile));
    }

    /** Taps the room screen's control that shows (or is described by) this text, in the operation panel if not on the screen; returns the screen it opens. */
    public static Activity open(RoomInfoActivity room, String control) {
        RoomTesting.operation(room, control);
        return follow(room);
    }

    /** The user creates a room (not yet entered); returns its id. */
    public static String newRoom(String mobile) {
        logIn(mobile);
        return result(RelationshipStore.getMusicRoomRepository().createRoom("新房间", "1", "聊天")).roomId;
    }

    /** A new user who joins the room and takes the seat. */
    public static UserInfoBean seatNewUser(String roomId, int seat) {
        UserInfoBean user = logInNewUser();
        result(RelationshipStore.getMusicRoomRepository().loadRoomDetailSimple(roomId, null));
        post("room/joinMic", "seq", String.valueOf(seat));
        return user;
    }

    /** The user logs in and enters the room through the join screen, as the app does; returns the room screen. */
    public static RoomInfoActivity enter(String mobile, String roomId) {
        logIn(mobile);
        return (RoomInfoActivity) follow(start(JoinDialog.class, new Intent().putExtra("roomId", roomId)));
    }

    /** The adapter of a list (a StatusAdapter) shown in a RecyclerView. */
    public static <T extends RecyclerRefreshHelper> T adapter(RecyclerView list) {
        return ((RecyclerRefreshHelper.RefreshAdapter) list.getAdapter()).getRefresher();
    }

    /** The list on a fragment of the screen (a pager's page). */
    public static RecyclerView list(FragmentActivity screen, int fragment) {
        return find(screen.getSupportFragmentManager().getFragments().get(fragment).getView());
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
