/*
 * Adapts a paged RoomListBean to the room search list. bindData appends each incoming page's rooms
 * onto the bean already held in currentData, and the count, item and page-limit lookups all read
 * that same bean. Each row holder inflates its own data binding and fills it from getRoom at bind
 * time.
 */
package cn.alvezo.im.app.chat.search.room;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.RoomInfoListBinding;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 房间列表适配器
 */
class RoomListAdapter extends StatusAdapter {
    
    //region 实现方法
    
    @Override
    protected void bindData(@NonNull Object data) {
        // This appends rather than replaces, so currentData must already be a RoomListBean with a
        // non-null rooms list when a page arrives.
        addRooms((RoomListBean) data);
    }
    
    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }
    
    //endregion
    
    
    //region 数据操作
    
    protected void addRooms(@NonNull RoomListBean rooms) {
        ((RoomListBean) currentData).rooms.addAll(rooms.rooms);
    }
    
    @Override
    public boolean isDataEmpty() {
        // Only a missing bean counts as empty; a bean whose rooms list is empty does not.
        return currentData == null;
    }
    
    public RoomInfoBean getRoom(int index) {
        return ((RoomListBean) currentData).rooms.get(index);
    }
    
    @Override
    protected int getMaxPage() {
        // The page limit comes from the held bean's maxIndex, which appending a page leaves
        // unchanged, since addRooms copies only rooms.
        return ((RoomListBean) currentData).maxIndex;
    }
    
    @Override
    public int getDataCount() {
        return currentData != null && ((RoomListBean) currentData).rooms != null
                ? ((RoomListBean) currentData).rooms.size() : 0;
    }
    
    //endregion
    
    
    //region 子项视图
    
    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            
            private RoomInfoListBinding binding;
            
            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R2.LayoutIds.chat_item_room_info_list, parent, false);
                return binding.getRoot();
            }
            
            @Override
            protected void bindItem(int index) {
                // executePendingBindings applies the new room at once, so a recycled row doesn't
                // show the previous room until the next frame.
                binding.setRoomInfo(getRoom(index));
                binding.executePendingBindings();
            }
        };
    }
    
    //endregion
}
