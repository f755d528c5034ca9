/*
 * A dialog that lists room users as rows, lets at most one be selected, and reports the chosen
 * user id on confirm. setRoomInfo must run before the first show. It builds the candidate list and
 * the starting selection from the room's seats, and onCreate hands both to the nested adapter. The
 * adapter owns the selected id: row taps toggle it and refresh every row. The confirm button reads
 * it back and passes it, with the room type, to OnUserSelectListener.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.GameRoomPickBinding;
import cn.alvezo.im.app.room.binding.GameRoomPickListBinding;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

public class UserSelectDialog extends Dialog
{
    private GameRoomPickBinding binding;

    private UserListAdapter adapter;

    private OnUserSelectListener listener;

    private ArrayList<RoomV2UserInfoBean> userList;

    /**
     * Decides which seats become candidates, and is passed back unchanged in onSelect.
     */
    private int roomType;

    /**
     * Holds a user id, not display text: the picked id of the seat at index roomType, used as the
     * starting selection.
     */
    private String title;

    public UserSelectDialog(@NonNull Context context)
    {
        super(context, R.style.DialogThemeTransparent);
    }

    public UserSelectDialog setListener(OnUserSelectListener listener)
    {
        this.listener = listener;

        return this;
    }

    public UserSelectDialog setRoomInfo(int roomType, RoomV2InfoBean roomInfo)
    {
        this.roomType = roomType;

        userList = new ArrayList<>();

        // Type 1 offers the users from seat 2 on, any other type only the user on seat 1
        if (roomType == 1)
        {
            // Seats 0 and 1 are skipped and empty seats are left out. For example, with five seats
            // where seat 3 is empty, the list holds the users of seats 2 and 4.
            for (int i = 2; i < roomInfo.members.size(); i++)
            {
                RoomV2VoiceInfoBean voiceInfoBean = roomInfo.members.get(i);

                if (voiceInfoBean.user != null) userList.add(voiceInfoBean.user);
            }
        }
        else
        {
            // Any other type offers only seat 1, and only if it is occupied, so the room needs at
            // least two seats here.
            RoomV2VoiceInfoBean voiceInfoBean = roomInfo.members.get(1);

            if (voiceInfoBean.user != null) userList.add(voiceInfoBean.user);
        }

        // The seat read is the one at index roomType, so type 1 reads seat 1 even though its
        // candidates start at seat 2. If the id matches no listed user, no row starts selected.
        this.title = roomInfo.getMemberAt(roomType).getPickedUserId();

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.binding = GameRoomPickBinding.inflate(getLayoutInflater(), null, false);

        setContentView(this.binding.getRoot());

        setupList();
        setupCancelClick();
        setupConfirmClick();
    }

    private void setupList()
    {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new UserListAdapter();

        this.adapter.setRecyclerView(this.binding.recyclerView);

        this.adapter.setData(this.userList);

        // The status info carries only a message, and the header holder below hides its image.
        StatusInfo info = new StatusInfo();
        info.message = "暂无可选择对象";
        this.adapter.updateStatus(info);

        // setSelectedId also calls notifyDataChanged, so the rows are rebound with the starting
        // selection marked.
        this.adapter.setSelectedId(this.title);
    }

    private void setupCancelClick()
    {
        binding.setPrimaryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    private void setupConfirmClick()
    {
        binding.setSecondaryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // selectedId is null when nothing was chosen or the choice was tapped off, and the
                // listener receives that null.
                dismiss();

                listener.onSelect(roomType, adapter.selectedId);
            }
        });
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        Window window = getWindow();

        if (window == null) return;

        // 80% of the screen width; -2 is WRAP_CONTENT for the height.
        window.setLayout((int) (BaseApplication.screenWidth * 0.8), -2);
    }

    /**
     * Single-page adapter over an ArrayList of users. getMaxPage returns 0, and getDataCount
     * returns 0 while no list is set. selectedId is the only record of which row is marked.
     */
    private static class UserListAdapter extends StatusAdapter
    {
        private String selectedId;

        @Override
        protected void bindData(@NonNull Object data)
        {
            // The unchecked cast requires that the data handed to the adapter is an ArrayList of
            // RoomV2UserInfoBean.
            setUsers((ArrayList<RoomV2UserInfoBean>) data);
        }

        @Override
        public Object getItem(int position)
        {
            return getUser(position);
        }

        void setSelectedId(String selectedId)
        {
            this.selectedId = selectedId;

            notifyDataChanged();
        }

        protected void setUsers(@NonNull ArrayList<RoomV2UserInfoBean> data)
        {
            this.currentData = data;

            notifyDataChanged();
        }

        @Override
        protected int getMaxPage()
        {
            return 0;
        }

        public RoomV2UserInfoBean getUser(int position)
        {
            return ((ArrayList<RoomV2UserInfoBean>) currentData).get(position);
        }

        @Override
        public int getDataCount()
        {
            return currentData != null ? ((ArrayList<RoomV2UserInfoBean>) currentData).size() : 0;
        }

        @Override
        public RecyclerRefreshHelper.ItemHolder createItemHolder(int byDataPosition)
        {
            return new RecyclerRefreshHelper.ClickableItemHolder()
            {
                private GameRoomPickListBinding binding;

                @Override
                protected View createView(ViewGroup parent)
                {
                    this.binding = GameRoomPickListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

                    return this.binding.getRoot();
                }

                @Override
                protected void onViewCreated(View root)
                {
                    // Tapping a user selects them, tapping the selected user clears the selection
                    this.binding.getRoot().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Reads the user last bound to this holder, so a recycled holder acts
                            // on its current row. notifyDataChanged then rebinds every row, which
                            // unmarks the previous choice.
                            if (binding.getUserInfo().guid.equals(selectedId))
                            {
                                selectedId = null;
                            }
                            else
                            {
                                selectedId = binding.getUserInfo().guid;
                            }

                            notifyDataChanged();
                        }
                    });
                }

                @Override
                protected void bindItem(int byDataPosition)
                {
                    RoomV2UserInfoBean userInfoBean = getUser(byDataPosition);

                    this.binding.setUserInfo(userInfoBean);

                    // guid.equals with a null selectedId is false, so no row is marked when
                    // nothing is selected.
                    this.binding.setSelected(userInfoBean.guid.equals(selectedId));

                    // Applies the bindings immediately instead of on the next frame, so a recycled
                    // row does not briefly show its previous user's state.
                    this.binding.executePendingBindings();
                }
            };
        }

        @Override
        public RecyclerRefreshHelper.HeaderItemHolder<StatusInfo> newHeaderHolder()
        {
            return new StatusAdapter.StatusViewHolder(0, 0)
            {
                @Override
                protected void onViewCreated(View root)
                {
                    super.onViewCreated(root);

                    statusImage.setVisibility(View.GONE);
                }
            };
        }
    }

    public interface OnUserSelectListener
    {
        void onSelect(int selectedRoomType, String selectedUserId);
    }
}
