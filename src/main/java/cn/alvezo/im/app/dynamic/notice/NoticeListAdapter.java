/*
 * Adapts a DynamicNoticeListBean to notice rows, growing one list as pages arrive. bindData
 * appends each page's notices to currentData, and getDataCount, getMaxPage and getNotice all read
 * from that same bean. Each row holder binds a notice's trend, marks the notice read on tap and
 * reports taps to the NoticeCallback. That callback must be set before any row is clicked.
 */
package cn.alvezo.im.app.dynamic.notice;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.DynamicNoticeItemBinding;
import cn.alvezo.library.repository.bean.DynamicNoticeListBean;
import cn.alvezo.library.repository.bean.NoticeBean;
import cn.alvezo.library.repository.bean.TrendBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class NoticeListAdapter extends StatusAdapter {
    private NoticeCallback callback;

    @Override
    protected void bindData(@NonNull Object result) {
        appendNotices((DynamicNoticeListBean) result);
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    void setCallback(NoticeCallback callback) {
        this.callback = callback;
    }

    protected void appendNotices(@NonNull DynamicNoticeListBean newBean) {
        ((DynamicNoticeListBean)currentData).notices.addAll(newBean.notices);
    }

    @Override
    protected int getMaxPage() {
        return ((DynamicNoticeListBean)currentData).maxIndex;
    }

    @Override
    public int getDataCount() {
        return currentData != null ? ((DynamicNoticeListBean)currentData).notices.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            // Each holder keeps the binding created for its own row view.
            private DynamicNoticeItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.dynamic_item_dynamic_notice_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                binding.setAvatarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the guid from the trend currently bound to this row, so the id
                        // stays correct when the row is recycled.
                        callback.onUserClick(binding.getNotice().guid);
                    }
                });

                // The holder itself is the detail click listener, so its onClick below handles
                // taps on the row body.
                binding.setDetailClickListener(this);
            }

            @Override
            protected void bindItem(int position) {
                NoticeBean noticeInfo = getNotice(position);
                binding.setNotice(noticeInfo.getTrend());
                binding.setUnread(noticeInfo.isUnread());

                // The reply text is prefixed only when setRichText reports true.
                if(binding.content.setRichText(noticeInfo.getTrend().content)) {
                    binding.content.insertRichText(0, noticeInfo.getTrend().getReplyText());
                }
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View v) {
                // Unread is read before markRead, so fromNotice is true only when the notice was
                // already read. An unread notice gives false, which makes the activity open the
                // comments. The row is then redrawn to drop its unread state.
                NoticeBean noticeInfo = getNotice(getOldPosition());
                boolean fromNotice = !noticeInfo.isUnread();
                noticeInfo.markRead();
                NoticeListAdapter.this.notifyItemChanged(getOldPosition());
                callback.onCommentClick(fromNotice, noticeInfo.id, binding.getNotice());
            }
        };
    }

    public NoticeBean getNotice(int position) {
        return ((DynamicNoticeListBean)currentData).notices.get(position);
    }

    interface NoticeCallback {
        void onUserClick(String userId);
        void onCommentClick(boolean fromNotice, String noticeId, TrendBean trendInfo);
    }
}
