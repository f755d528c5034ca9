/*
 * RecyclerView adapter over a paged RoomV2MemberListBean, built on StatusAdapter, which keeps the
 * loaded data in currentData. bindData appends each loaded page, getDataCount and getMaxPage
 * report the size and page limit, and removeMember deletes one row in place. ItemHolder binds each
 * row from selectMode and filterType and sends taps to the MemberActionListener.
 */
package cn.alvezo.im.app.room.member.game;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.GameStageMemberListBinding;
import cn.alvezo.library.repository.bean.RoomV2MemberListBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class MemberListAdapter extends StatusAdapter {
    /**
     * Fixed at construction. It decides row-tap routing, kick handling and kick icon visibility.
     */
    private boolean selectMode;
    private MemberActionListener listener;
    /**
     * A change only affects rows bound afterwards, so the activity reloads right after setting it.
     */
    private int filterType;

    MemberListAdapter(boolean selectMode) {
        this.selectMode = selectMode;
    }

    void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    void removeMember(RoomV2UserInfoBean member) {
        // Before the first page is loaded there is nothing to remove.
        if (currentData == null) {
            return;
        }

        // The index is taken before removal, so notifyLastItemRemoved gets the row's old position.
        // For example, removing the third member notifies index 2.
        int index = ((RoomV2MemberListBean) currentData).members.indexOf(member);

        // indexOf compares with equals. A member that is not in the list leaves the data and the
        // rows unchanged.
        if (index < 0) {
            return;
        }

        ((RoomV2MemberListBean) currentData).members.remove(member);

        notifyLastItemRemoved(index);
    }

    @Override
    protected void bindData(@NonNull Object members) {
        ((RoomV2MemberListBean) currentData).members.addAll(((RoomV2MemberListBean) members).members);
    }

    @Override
    public RoomV2UserInfoBean getItem(int position) {
        return ((RoomV2MemberListBean) currentData).members.get(position);
    }

    @Override
    protected int getMaxPage() {
        // The page limit comes from maxIndex in the bean that is currently held.
        return ((RoomV2MemberListBean) currentData).maxIndex;
    }

    @Override
    public int getDataCount() {
        // Reports 0 rows until the first page has been set.
        return currentData == null ? 0 : ((RoomV2MemberListBean) currentData).members.size();
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int index) {
        return new ItemHolder();
    }

    private class ItemHolder extends RecyclerRefreshHelper.ClickableItemHolder {
        private GameStageMemberListBinding binding;

        @Override
        protected View createView(ViewGroup parent) {
            binding = GameStageMemberListBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View view) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap opens the profile when not in select mode and goes to onSelect
                    // otherwise. The avatar always opens the profile.
                    if (!selectMode) {
                        listener.onOpenDynamic(binding.getUserInfo());
                    } else {
                        listener.onSelect(binding.getUserInfo());
                    }
                }
            });

            binding.setAvatarClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOpenDynamic(binding.getUserInfo());
                }
            });

            binding.setKickClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kick taps are ignored outside select mode, even though the icon is hidden
                    // there anyway.
                    if (!selectMode) {
                        return;
                    }

                    listener.onRemove(binding.getUserInfo());
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            binding.setUserInfo(MemberListAdapter.this.getItem(position));
            // Filter 0 marks a raised hand and filter 1 marks the host. The kick icon shows only in
            // select mode, and never under filter 2.
            binding.setKickVisible(selectMode && filterType != 2);
            binding.setHandRaised(filterType == 0);
            binding.setHost(filterType == 1);
            // Applies the bindings now instead of on the next frame, so a recycled row never shows
            // the previous member's data.
            binding.executePendingBindings();
        }
    }

    interface MemberActionListener {
        void onSelect(RoomV2UserInfoBean bean);

        void onOpenDynamic(RoomV2UserInfoBean bean);

        void onRemove(RoomV2UserInfoBean bean);
    }
}
