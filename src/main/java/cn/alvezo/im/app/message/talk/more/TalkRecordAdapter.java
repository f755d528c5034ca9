/*
 * An adapter for single-page chat-history search results. Each row shows the sender's avatar and
 * name, picked by comparing the sender id with `currentUserId`, plus the message text with emoji
 * rendered and a formatted time. The setters must be called before rows bind. `bindData` appends
 * the new messages onto the current list rather than replacing it, and `clearMessages` empties the
 * list by nulling it. The status header replaces its success text with a "no results" line that
 * names the current keyword.
 */
package cn.alvezo.im.app.message.talk.more;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.TalkRecordListBinding;
import cn.alvezo.im.app.message.model.bean.TalkMessageItemBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageListBean;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.widget.StatusAdapter;
import cn.alvezo.library.widget.EmojiManager;

public class TalkRecordAdapter extends StatusAdapter<TalkMessageListBean> {
    private String currentUserId;
    private String selfAvatar;
    private String selfName;
    private String otherAvatar;
    private String otherName;

    private String keyword;

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setSelfAvatar(String selfAvatar) {
        this.selfAvatar = selfAvatar;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    void clearMessages() {
        // A null `currentData` makes `getDataCount` return 0, which empties the list.
        currentData = null;
        notifyDataChanged();
    }

    @Override
    protected void bindData(@NonNull TalkMessageListBean newData) {
        // Appends to the existing list, so `currentData` must already hold one when new data
        // arrives.
        currentData.messages.addAll(newData.messages);
    }

    @Override
    public TalkMessageItemBean getItem(int position) {
        return currentData.messages.get(position);
    }

    @Override
    public int getDataCount() {
        return currentData != null ? currentData.messages.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private TalkRecordListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = TalkRecordListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                TalkMessageItemBean message = TalkRecordAdapter.this.getItem(position);

                // Any sender id other than the current user's is treated as the peer.
                if (message.getSenderUserId().equals(currentUserId)) {
                    binding.setImageUrl(selfAvatar);
                    binding.setSenderName(selfName);
                } else {
                    binding.setImageUrl(otherAvatar);
                    binding.setSenderName(otherName);
                }

                String text = message.getText();
                // Emoji codes in the message text are turned into a spannable for display.
                binding.setMessageText(EmojiManager.buildSpannable(binding.getRoot().getContext(), text, 0.6f, 0));

                binding.setTimeText(message.formatTime());
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public RecyclerRefreshHelper.HeaderItemHolder<StatusInfo> newHeaderHolder() {
        return new StatusAdapter.StatusViewHolder(MessageResources.DrawableIds.message_img_record_empty, MessageResources.StringIds.message_record_empty) {
            @Override
            protected void showStatus(StatusInfo status) {
                super.showStatus(status);
                // Only on a success status is the default text replaced, reading
                // "没有找到"<keyword>"相关结果" ("no results found for <keyword>"). A null keyword would
                // show as "null".
                if (status != null && status.isSuccess()) {
                    statusText.setText("没有找到\"" + keyword + "\"相关结果");
                }
            }
        };
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }
}
