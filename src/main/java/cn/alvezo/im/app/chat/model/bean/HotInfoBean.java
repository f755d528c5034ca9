/*
 * Holds a room list and a user list together, with a bounds-checked room lookup and emptiness
 * checks that also treat a null list as empty.
 */
package cn.alvezo.im.app.chat.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.repository.bean.UserListBean;

public class HotInfoBean extends BasicBean {

    public RoomListBean roomList;

    public UserListBean userList;

    /**
     * Returns null for an out-of-range index, for example index 3 when there are three rooms.
     * roomList itself must be non-null, so check isRoomListEmpty first.
     */
    public RoomInfoBean getRoom(int index) {
        if (index >= 0 && index < roomList.rooms.size()) {
            return roomList.rooms.get(index);
        }
        return null;
    }

    public boolean isRoomListEmpty() {
        return roomList == null || roomList.rooms.isEmpty();
    }

    public boolean isUserListEmpty() {
        return userList == null || userList.users.isEmpty();
    }

}
