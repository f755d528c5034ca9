package cn.alvezo.im.app.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomRedPacketListBean;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * The room's red packet badge, dragged about inside DragFloatLayout; shown while the room has
 * red packets.
 */
public class RedPacketFloatView extends FrameLayout {

    public RedPacketFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.room_ic_red_packet_grab); // says 抢红包, told apart from the share icon and 发红包
        icon.setContentDescription(context.getString(R.string.room_art_grab_red_packet));
        int size = ResourceHelper.dipToPxInt(context, 48); // a finger's tap
        addView(icon, new LayoutParams(size, size));
        setVisibility(GONE);
    }

    public void setRedPacketList(RoomRedPacketListBean redPackets) {
        setVisibility(redPackets != null && redPackets.packets != null && !redPackets.packets.isEmpty() ? VISIBLE : GONE);
    }
}
