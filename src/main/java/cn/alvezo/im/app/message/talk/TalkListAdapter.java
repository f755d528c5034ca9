/*
 * Adapts the conversation list held in the base class's currentData, a TalkListBean, to
 * RecyclerView rows, and forwards row actions to an ItemActionListener. bindData appends each
 * incoming batch of conversations, and getDataCount and getTalk read that same list. removeItem
 * and updateShowName change the list and notify the matching rows. getItemType gives muted
 * conversations type 1 and all others type 2. createItemHolder builds a holder for each type,
 * whose TalkItemBinding is created in createView, wired in onViewCreated and refilled in bindItem.
 */
package cn.alvezo.im.app.message.talk;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.message.binding.TalkItemBinding;
import cn.alvezo.im.app.message.model.bean.ConversationBean;
import cn.alvezo.im.app.message.model.bean.TalkListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 显示对话列表项
 * <p>
 */

class TalkListAdapter extends StatusAdapter {
    /**
     * The value 1 here is the same value TalkDividerDecoration tests for when it draws its section
     * bands.
     */
    @SuppressWarnings("WeakerAccess")
    static final int VIEW_TYPE_PINNED = 1;
    @SuppressWarnings("WeakerAccess")
    static final int VIEW_TYPE_NORMAL = 2;

    interface ItemActionListener {
        void onAvatarClick(String userId);

        void onItemClick(int position, ConversationBean talk);

        void onPin(int position, ConversationBean talk);

        void onUnpin(int position, ConversationBean talk);

        void onDelete(int position, ConversationBean talk);
    }

    /**
     * Every click handler calls this without a null check, so setListener must be called before
     * any row can be clicked.
     */
    private ItemActionListener listener;              // 消息项动作监听

    @Override
    protected void bindData(@NonNull Object src) {
        // Assumes src is a TalkListBean and currentData already holds one; addTalks appends rather
        // than replaces, so binding the same batch twice lists its conversations twice.
        TalkListBean data = (TalkListBean) src;
        addTalks(data);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getTalk(position);
    }

    /**
     * 设置消息项动作监听
     *
     * @param listener 监听器，接收对话项动作事件
     */
    void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新指定项
     *
     * @param position 指定项
     */
    void refreshItem(int position) {
        // Only re-binds the row at position; changes made to a conversation's fields do not show
        // until this or another notify runs.
        notifyItemChanged(position);
    }

    /**
     * 移除一个指定项
     *
     * @param position 指定项位置
     */
    void removeItem(int position) {
        ((TalkListBean) currentData).conversations.remove(position);
        // The list entry is removed first, so the count read afterwards already excludes it. A
        // position outside the list throws from remove before the notify runs.
        notifyItemRangeRemoved(position, 1);
    }

    /**
     * 更新一个对话的显示名称
     * <p>
     *
     * @param target   对话标识
     * @param showName 对话显示名称
     */
    void updateShowName(String target, String showName) {
        // Before any data is bound there is no list to search, so the call does nothing.
        if (currentData == null) {
            return;
        }

        // The target is matched against userId, and the new name is written into showName. Only the
        // first matching conversation is updated; later duplicates keep their old name.
        for (int i = 0; i < ((TalkListBean) currentData).conversations.size(); i++) {
            ConversationBean talk = ((TalkListBean) currentData).conversations.get(i);
            // target must not be null because equals is called on it; a conversation with a null
            // userId simply does not match.
            if (target.equals(talk.userId)) {
                talk.showName = showName;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 添加显示指定对话列表
     *
     * @param data 指定对话列表
     */
    protected void addTalks(@NonNull TalkListBean data) {
        ((TalkListBean) currentData).conversations.addAll(data.conversations);
    }

    /**
     * 获取指定对话
     *
     * @param position 指定的对话位置
     * @return 指定位置的对话
     */
    public ConversationBean getTalk(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, and fails if
        // currentData is still null.
        return ((TalkListBean) currentData).conversations.get(position);
    }

    @Override
    public int getDataCount() {
        // A null currentData counts as zero rows rather than an error.
        return currentData != null ? ((TalkListBean) currentData).conversations.size() : 0;
    }

    @Override
    public int getItemType(int position) {
        ConversationBean talk = getTalk(position);
        // The type depends on muted alone: muted true gives VIEW_TYPE_PINNED (1), and anything
        // else gives VIEW_TYPE_NORMAL (2).
        if (talk.muted) {
            return VIEW_TYPE_PINNED;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        if (viewType == VIEW_TYPE_PINNED) {
            return createPinnedHolder();
        } else {
            return createNormalHolder();
        }
    }

    private RecyclerRefreshHelper.ClickableItemHolder createPinnedHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private TalkItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                // binding is assigned here and later read by onViewCreated and bindItem, so
                // createView must run first for each holder.
                binding = TalkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                // Both the avatar and the row report onItemClick. The position is read when the
                // click happens, not when the row was bound.
                binding.setAvatarClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(getAdapterPosition(), binding.getTalkMessage());
                    }
                });

                binding.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(getAdapterPosition(), binding.getTalkMessage());
                    }
                });

                // The swipe menu is disabled, so this holder wires no pin, unpin or delete
                // handlers.
                binding.swipeMenu.setSwipeEnable(false);
            }

            @Override
            protected void bindItem(int position) {
                binding.setTalkMessage(getTalk(position));        // 绑定消息对象
                // Applies the new conversation to the views immediately instead of at the next
                // frame, so a recycled row does not briefly draw its previous conversation.
                binding.executePendingBindings();
            }
        };
    }

    @SuppressWarnings("CodeBlock2Expr")
    private RecyclerRefreshHelper.ClickableItemHolder createNormalHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private TalkItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = TalkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                binding.setAvatarClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAvatarClick(binding.getTalkMessage().userId);
                    }
                });

                binding.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(getAdapterPosition(), binding.getTalkMessage());
                    }
                });

                binding.setPinClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu is closed before the listener runs, so it is already closing if
                        // the listener changes or removes the row.
                        binding.swipeMenu.closeMenu();
                        listener.onPin(getAdapterPosition(), binding.getTalkMessage());
                    }
                });

                binding.setUnpinClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.swipeMenu.closeMenu();
                        listener.onUnpin(getAdapterPosition(), binding.getTalkMessage());
                    }
                });

                binding.setDeleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike pin and unpin, delete does not close the swipe menu before
                        // calling the listener.
                        listener.onDelete(getAdapterPosition(), binding.getTalkMessage());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setTalkMessage(getTalk(position));        // 绑定消息对象
                binding.executePendingBindings();
            }
        };
    }

}
