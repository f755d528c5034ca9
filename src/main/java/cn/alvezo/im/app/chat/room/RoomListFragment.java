/*
 * Inflates the room-list fragment layout through data binding and returns its root as the
 * fragment's view, keeping the binding in a field; nothing else is set up here.
 */
package cn.alvezo.im.app.chat.room;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.ChatFragmentRoomListBinding;
import cn.alvezo.library.resource.config.BaseFragment;

public class RoomListFragment extends BaseFragment {

    private ChatFragmentRoomListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_fragment_room_list, container, false);
        return binding.getRoot();
    }
}
