/*
 * Feeds a RecyclerView with official messages, giving each message one of four row layouts by its
 * kind and showing a row's send time only when the row starts a new five-minute group. Messages
 * arrive through prependMessages, which inserts older pages at the top, and upsertMessage, which
 * replaces a message in place or appends it at the bottom. Both pass the new messages through
 * updateAnchors and isTimeAnchor. Those two keep the two anchor messages and fill showTimeIds, the
 * set the holders read when they bind. onBindViewHolder stores the message in the holder before
 * binding, so the click handlers act on the row's current message.
 */
package cn.alvezo.im.app.message.talk.official;

import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.binding.ItemTalkTextYourselfBinding;
import cn.alvezo.im.app.message.binding.MessageItemOfficialArticleListBinding;
import cn.alvezo.im.app.message.binding.TalkErrorBinding;
import cn.alvezo.im.app.message.binding.TalkFamilyAlertBinding;
import cn.alvezo.im.app.message.model.bean.TalkMessageItemBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageListBean;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.VoiceRecordController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * 官方消息的adapter
 */
class TalkMessageAdapter extends RecyclerView.Adapter<TalkMessageAdapter.TalkMessageViewHolder> {
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_CARD = 2;
    private static final int VIEW_TYPE_FAMILY = 3;
    /**
     * Value for any message that is not an article, an activity or an info; its row uses the error
     * layout and binds nothing.
     */
    private static final int VIEW_TYPE_OTHER = 11;
    /**
     * 300000 ms is five minutes: a message sent this long or longer after the current anchor shows
     * its time again.
     */
    private static final long TIME_GAP_MS = 300000;
    /**
     * Used for messages sent before today's midnight and gives month/day plus hour:minute;
     * TIME_FORMAT gives only hour:minute for today's messages.
     */
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Its messages field stays null until the first prepend or upsert, and getItemCount reports 0
     * until then.
     */
    private TalkMessageListBean messageList = new TalkMessageListBean();
    private VoiceRecordController audioPlayer;
    /**
     * Ids of the messages whose row shows the send time; markShowTime fills it and each holder's
     * bindItem reads it.
     */
    private HashSet<Integer> showTimeIds = new HashSet<>();
    private MessageClickListener clickListener;
    private String ownerAvatar;
    private String ownerName;
    /**
     * Only prependMessages moves lastTimeAnchor, while firstTimeAnchor moves on the first prepend
     * and on each upsert of a new message; each holds the latest message in its walk that started
     * a time group.
     */
    private TalkMessageItemBean lastTimeAnchor;
    private TalkMessageItemBean firstTimeAnchor;
    /**
     * The constructor sets this to local midnight of the day the adapter was created, and
     * formatMessageTime compares against it.
     */
    private Calendar calendar = Calendar.getInstance();
    private int itemWidth;
    private int itemHeight;

    TalkMessageAdapter() {
        // Calling clear() and then set(year, month, day) leaves hours, minutes, seconds and
        // milliseconds at zero, so the calendar holds the start of today; it is never moved
        // forward, so a long-lived adapter keeps that day as today.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day);
        //大小为屏幕1/4
        itemWidth = BaseApplication.screenWidth / 4;
        itemHeight = BaseApplication.screenHeight / 4;
    }

    /**
     * Example: a time from yesterday evening is below midnight and gets the month/day form, while
     * one from this morning gets only hours and minutes.
     */
    private String formatMessageTime(long time) {
        if (time < calendar.getTimeInMillis())
            return DATE_TIME_FORMAT.format(time);
        else
            return TIME_FORMAT.format(time);
    }


    void setAudioPlayer(VoiceRecordController audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public void setClickListener(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 绑定用户的信息
     */
    void setOwner(String ownerAvatar, String ownerName) {
        this.ownerAvatar = ownerAvatar;
        this.ownerName = ownerName;
        // The owner data is drawn only on bind, so every row is rebound to show it.
        notifyDataSetChanged();
    }


    void prependMessages(TalkMessageListBean messageBean) {
        // The list is created on first use, and the time flags are cleared with it so that no
        // earlier flags apply.
        if (messageList.messages == null) {
            messageList.messages = new ArrayList<>();
            showTimeIds.clear();
        }

        // The count is taken before the insert so the size of the added block can be found, and
        // the first load can be told apart.
        int oldCount = getItemCount();
        //有新的消息添加，就需要计算时间点
        updateAnchors(messageBean.messages, true, oldCount == 0);
        // addAll at index 0 keeps the page's own order and pushes the existing items down by the
        // page size.
        messageList.messages.addAll(0, messageBean.messages);
        // Example: with 20 rows shown, prepending a page of 10 gives newCount 30, so rows 0 to 9
        // are reported as inserted; on the first load the whole list is refreshed instead.
        int newCount = getItemCount();

        //第一次数据
        if (oldCount == 0)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(0, newCount - oldCount);
    }

    /**
     * 插入或者是更新消息, 如果原先有，就是替换，如果没有，就会添加
     */
    void upsertMessage(TalkMessageItemBean messageItemBean) {
        if (messageList.messages == null) {
            messageList.messages = new ArrayList<>();
        }

        // indexOf uses TalkMessageItemBean.equals, so a message counts as present when it equals
        // one already in the list.
        int index = messageList.messages.indexOf(messageItemBean);
        // A new message is appended at the bottom and checked only against firstTimeAnchor, which
        // may move to it; lastTimeAnchor stays as it is.
        if (index < 0) {
            List<TalkMessageItemBean> messages = new ArrayList<>();
            messages.add(messageItemBean);
            updateAnchors(messages, false, true);
            messageList.messages.add(messageItemBean);
        } else {
            // A known message keeps its position, and its earlier time flag is kept, not
            // recomputed.
            messageList.messages.remove(index);
            messageList.messages.add(index, messageItemBean);
        }
        // Both branches refresh the whole list rather than a single row.
        notifyDataSetChanged();
    }

    /**
     * Walks the messages in list order, compares each with the running anchor of each requested
     * kind, and moves that anchor to the message when it opens a new time group; the fields are
     * written back only after the loop. When both flags are set each message is checked twice, and
     * the check against firstAnchor runs last, so its markShowTime call decides the message's
     * flag.
     */
    private void updateAnchors(List<TalkMessageItemBean> messages, boolean computeLast, boolean computeFirst) {
        TalkMessageItemBean lastAnchor = this.lastTimeAnchor;
        TalkMessageItemBean firstAnchor = this.firstTimeAnchor;
        for (TalkMessageItemBean message : messages) {
            if (computeLast) {
                if (isTimeAnchor(message, lastAnchor))
                    lastAnchor = message;
            }

            if (computeFirst) {
                if (isTimeAnchor(message, firstAnchor))
                    firstAnchor = message;
            }
        }

        this.lastTimeAnchor = lastAnchor;
        this.firstTimeAnchor = firstAnchor;
    }

    /**
     * 比较下两个消息的时间差，如果超过5分钟，就显示时间
     */
    private boolean isTimeAnchor(TalkMessageItemBean newMessage, TalkMessageItemBean previousMessage) {
        //第一次数据
        if (previousMessage == null) {
            // With no anchor yet, the message shows its time and becomes the anchor.
            markShowTime(newMessage, true);
            return true;
        }

        // Example with the anchor at 10:00:00: a message at 10:03:00 gives a gap of 180000 ms and
        // hides its time, while one at 10:06:00 gives 360000 ms, shows its time and becomes the
        // anchor. A negative gap is also below TIME_GAP_MS and hides the time, and an equal send
        // time shows it.
        long gap = newMessage.getSentTime() - previousMessage.getSentTime();
        if (gap == 0) {
            markShowTime(newMessage, true);
            return true;
        } else if (gap < TIME_GAP_MS) {
            markShowTime(newMessage, false);
            return false;
        } else {
            markShowTime(newMessage, true);
            return true;
        }
    }

    /**
     * Adding or removing by id makes the flag follow the latest check, so checking a message again
     * can turn its time off.
     */
    private void markShowTime(TalkMessageItemBean newMessage, boolean show) {
        if (show)
            showTimeIds.add(newMessage.getMessageId());
        else
            showTimeIds.remove(newMessage.getMessageId());
    }

    /**
     * Returns -1 when no messages are held, so callers can tell an empty list from a real id.
     */
    int getFirstMessageId() {
        if (messageList != null && messageList.messages != null && !messageList.messages.isEmpty())
            return messageList.messages.get(0).getMessageId();
        else
            return -1;
    }

    @Override
    public int getItemCount() {
        return messageList.messages != null ? messageList.messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the first match wins, so a message flagged as more than
        // one kind gets the earliest type.
        TalkMessageItemBean message = messageList.messages.get(position);
        if (message.isOfficialArticle()) {
            return VIEW_TYPE_TEXT;
        } else if (message.isOfficialActivity()) {
            return VIEW_TYPE_CARD;
        } else if (message.isOfficialInfo()) {
            return VIEW_TYPE_FAMILY;
        } else {
            return VIEW_TYPE_OTHER;
        }
    }

    @NonNull
    @Override
    public TalkMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own binding without attaching it to the parent, and the
        // holder casts the binding back to that type, so each type and its holder must stay paired
        // as they are here.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TEXT) {
            ItemTalkTextYourselfBinding binding = ItemTalkTextYourselfBinding.inflate(inflater, parent, false);
            return new TextMessageViewHolder(binding);
        } else if (viewType == VIEW_TYPE_CARD) {
            MessageItemOfficialArticleListBinding binding = MessageItemOfficialArticleListBinding.inflate(inflater, parent, false);
            return new CardMessageViewHolder(binding);
        } else if (viewType == VIEW_TYPE_FAMILY) {
            TalkFamilyAlertBinding binding = TalkFamilyAlertBinding.inflate(inflater, parent, false);
            return new FamilyMessageViewHolder(binding);
        } else {
            TalkErrorBinding binding = TalkErrorBinding.inflate(inflater, parent, false);
            return new EmptyMessageViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TalkMessageViewHolder holder, int position) {
        TalkMessageItemBean messageItemBean = messageList.messages.get(position);
        // The item is stored first because the click listeners set up in the holder constructors
        // read it on a tap, and holders are reused for other positions.
        holder.item = messageItemBean;

        //绑定数据
        if (holder.getItemViewType() == VIEW_TYPE_TEXT) {
            // Only text rows receive the owner's avatar; this method does not call bindOwner on
            // any other holder.
            holder.bindOwner(ownerAvatar, ownerName);
        }
        holder.bindItem(messageItemBean);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TalkMessageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The holders' attach and detach hooks default to doing nothing, and no holder here
        // overrides them.
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TalkMessageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    /**
     * Holder for message kinds without their own layout; it keeps the error binding and sets
     * nothing on it.
     */
    private class EmptyMessageViewHolder extends TalkMessageViewHolder {
        private TalkErrorBinding binding;

        private EmptyMessageViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (TalkErrorBinding) binding;
        }

        @Override
        void bindItem(TalkMessageItemBean item) {

        }

        @Override
        void bindOwner(String avatar, String name) {

        }
    }

    /**
     * Receives taps on rows: article and activity rows report the object id and title, and family
     * alerts report the operation type, the parameter and the first option id.
     */
    interface MessageClickListener {
        void onArticleClick(String articleId, String articleTitle);

        void onFamilyClick(String operationType, String operationParam, String operationOptionId);
    }

    abstract class TalkMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The message last bound to this holder; it is null until the first bind.
         */
        TalkMessageItemBean item;

        TalkMessageViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        void onAttached() {

        }

        void onDetached() {

        }

        abstract void bindItem(TalkMessageItemBean item);

        abstract void bindOwner(String avatar, String name);
    }

    private class TextMessageViewHolder extends TalkMessageViewHolder {
        private ItemTalkTextYourselfBinding binding;

        TextMessageViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemTalkTextYourselfBinding) binding;
            // A type-1 message is an article: a tap opens it, as the card opens its object.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clickListener is read at tap time, so setClickListener must be called before
                    // rows can be tapped.
                    clickListener.onArticleClick(item.getOfficialObjectId(), item.getOfficialTitle());
                }
            });
        }

        @Override
        void bindOwner(String avatar, String name) {
            binding.setImageUrl(avatar);
            // executePendingBindings applies the values at once, so the row is up to date when
            // bind returns.
            binding.executePendingBindings();
        }

        @Override
        void bindItem(TalkMessageItemBean item) {
            binding.setCaption(item.getOfficialContent());
            binding.setText(formatMessageTime(item.getSentTime()));
            // The self variable carries this message's show-time flag.
            binding.setSelf(showTimeIds.contains(item.getMessageId()));
            binding.executePendingBindings();
        }
    }

    private class CardMessageViewHolder extends TalkMessageViewHolder {
        private MessageItemOfficialArticleListBinding binding;

        CardMessageViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (MessageItemOfficialArticleListBinding) binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onArticleClick(item.getOfficialObjectId(), item.getOfficialTitle());
                }
            });
        }

        @Override
        void bindItem(TalkMessageItemBean messageItemBean) {
            // The binding receives the formatted time, the show-time flag, the cover URL, the
            // title and the content, in that order.
            binding.setTitle(formatMessageTime(messageItemBean.getSentTime()));
            binding.setSelected(showTimeIds.contains(messageItemBean.getMessageId()));
            binding.setSubtitle(messageItemBean.getOfficialCoverUrl());
            binding.setAuthor(messageItemBean.getOfficialTitle());
            binding.setCover(messageItemBean.getOfficialContent());
            binding.executePendingBindings();
        }

        @Override
        void bindOwner(String avatar, String name) {

        }
    }

    private class FamilyMessageViewHolder extends TalkMessageViewHolder {
        private TalkFamilyAlertBinding binding;

        FamilyMessageViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (TalkFamilyAlertBinding) binding;

            this.binding.acceptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The accept tap passes the message's first operation option along with its
                    // type and parameter.
                    clickListener.onFamilyClick(item.getOfficialOperationType(), item.getOfficialOperationParam(), item.getOfficialFirstOperationId());
                }
            });
        }

        @Override
        void bindOwner(String avatar, String name) {
            binding.setAvatarUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindItem(TalkMessageItemBean messageItemBean) {
            // The paint flags of the accept text are set to underline on every bind.
            binding.acceptView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The family name is the message content with the suffix (家族) appended.
            binding.familyNameView.setText(messageItemBean.getOfficialContent() + "(家族)");
            binding.executePendingBindings();
        }
    }
}
