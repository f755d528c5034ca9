/*
 * Wraps a room's red packets as Gson decodes them, a map from packet id to packet, and derives
 * from it the packets a given user has not grabbed yet. filterUnclaimed must be called before
 * packets is read; until then packets stays null. Only the BasicBean part and the derived packets
 * list go into a Parcel, so an unparceled copy has no packetMap to filter again.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 房间掉落红包列表。
 */
public class RoomRedPacketListBean extends BasicBean implements Parcelable {

    //---------------------------------------------
    //	静态字段
    //---------------------------------------------

    public static final Creator<RoomRedPacketListBean> CREATOR = new Creator<RoomRedPacketListBean>() {
        @Override
        public RoomRedPacketListBean createFromParcel(Parcel in) {
            return new RoomRedPacketListBean(in);
        }

        @Override
        public RoomRedPacketListBean[] newArray(int size) {
            return new RoomRedPacketListBean[size];
        }
    };

    //---------------------------------------------
    //	线上映射字段
    //---------------------------------------------

    @SerializedName("hongbao")
    private HashMap<String, RoomRedPacketItemBean> packetMap;

    //---------------------------------------------
    //	自定义字段
    //---------------------------------------------

    /** 过滤用户当前还未抢到的红包列表 */
    public ArrayList<RoomRedPacketItemBean> packets;


    //---------------------------------------------
    //	默认构造函数
    //---------------------------------------------

    public RoomRedPacketListBean() {
    }


    //---------------------------------------------
    //	公共方法实现
    //---------------------------------------------

    /**
     * 过滤掉指定用户已经抢到的红包。<br/>
     * 注意：执行这个方法将使自定义字段packets生效。
     */
    public void filterUnclaimed(String userId) {

        //检测数据是否存在
        if (packetMap == null) return;

        //初始化未抢到列表
        packets = new ArrayList<>();

        //遍历抢红包列表保存起来
        for (Map.Entry<String, RoomRedPacketItemBean> entry : packetMap.entrySet()) {
            // The map key is the packet id, so it is copied into each item, overwriting whatever
            // packetId that item held; the items inside packetMap are changed in place.
            RoomRedPacketItemBean packet = entry.getValue();
            packet.packetId = entry.getKey();
            // A packet is kept when userId is absent from its grabbedUsers; e.g. grabbedUsers
            // ["a","b"] keeps it for userId "c" and drops it for "a". HashMap iteration leaves the
            // order of packets undefined.
            if (!packet.grabbedUsers.contains(userId)) { //不为用户已抢的红包
                packets.add(packet);
            }
        }
    }


    //---------------------------------------------
    //	Parcelable序列化实现
    //---------------------------------------------

    private RoomRedPacketListBean(Parcel in) {
        // The BasicBean part is read first, matching writeToParcel, which writes it before the
        // list.
        super(in);
        packets = in.createTypedArrayList(RoomRedPacketItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(packets);
    }

}
