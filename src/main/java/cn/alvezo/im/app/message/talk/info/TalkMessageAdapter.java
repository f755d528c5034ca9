/*
 * RecyclerView adapter for a one-to-one chat screen. It keeps a single list of TalkMessageItemBean
 * and picks a view type for each item from three things: whether it is a recall, whether its
 * sender equals currentUserId, and its content kind. Each type gets its own data-binding holder. A
 * set of message IDs records which rows show a timestamp; that set is filled when batches are
 * prepended or single messages appended, using a five-minute gap. Every voice holder shares one
 * VoiceRecordController and registers itself as its listener while its message plays. setSelfInfo,
 * setAudioPlayer and setActionListener must run before rows are laid out, bound or clicked,
 * because those paths dereference the fields they set.
 */
package cn.alvezo.im.app.message.talk.info;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.AudioYourselfItemBinding;
import cn.alvezo.im.app.message.binding.CallMyselfItemBinding;
import cn.alvezo.im.app.message.binding.CallYourselfItemBinding;
import cn.alvezo.im.app.message.binding.ItemTalkTextYourselfBinding;
import cn.alvezo.im.app.message.binding.MessageItemTalkAudioMyselfListBinding;
import cn.alvezo.im.app.message.binding.PictureMyselfBinding;
import cn.alvezo.im.app.message.binding.PictureYourselfBinding;
import cn.alvezo.im.app.message.binding.TalkErrorBinding;
import cn.alvezo.im.app.message.binding.TalkGiftMyselfBinding;
import cn.alvezo.im.app.message.binding.TalkGiftYourselfItemBinding;
import cn.alvezo.im.app.message.binding.TalkRevokeListBinding;
import cn.alvezo.im.app.message.binding.TalkTextMyselfListBinding;
import cn.alvezo.im.app.message.model.bean.TalkMessageItemBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageListBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.rim.RevokeMessage;
import cn.alvezo.library.resource.widget.VoiceRecordController;
import cn.alvezo.library.widget.EmojiManager;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息界面适配器
 */

class TalkMessageAdapter extends RecyclerView.Adapter<TalkMessageAdapter.MessageViewHolder> {
    /**
     * 1000 * 60 * 5 = 300000 ms. A message at least this far after the current time mark gets its
     * own time label and becomes the new mark.
     */
    private static final long TIME_GAP_MS = 1000 * 60 * 5;// 五分钟显示消息时间
    private static final int TYPE_SELF_EMOJI = 1;// 自己的文本消息
    private static final int TYPE_OTHER_EMOJI = 2;// 对方的文本消息
    private static final int TYPE_SELF_IMAGE = 3;// 自己的纯图片消息
    private static final int TYPE_OTHER_IMAGE = 4;// 对方的纯图片消息
    private static final int TYPE_SELF_VOICE = 5;// 自己的纯语音消息
    private static final int TYPE_OTHER_VOICE = 6;// 对方的纯语音消息
    private static final int TYPE_SELF_CARD = 7;// 自己的纯礼物消息
    private static final int TYPE_OTHER_CARD = 8;// 对方的纯礼物消息
    private static final int TYPE_SELF_TEXT = 9;// 自己的通话消息
    private static final int TYPE_OTHER_TEXT = 10;// 对方的通话消息
    private static final int TYPE_RECALL = 11;// 撤回消息
    private static final int TYPE_UNKNOWN = 12;// 未知类型
    /**
     * Used by formatTime for times before the start of today; TIME_FORMAT below is used for times
     * on or after it.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * The messages list inside is created lazily by the mutators. Index 0 is the front, where
     * prependMessages inserts batches and getFirstMessageId reads.
     */
    private TalkMessageListBean messageList = new TalkMessageListBean();// 消息列表
    /**
     * Keyed by message ID, so all items that share an ID share one label state. Holders read this
     * set at bind time to choose the visibility of the time label.
     */
    private HashSet<Integer> timeLabelIds = new HashSet<>();// 需要显示时间的消息 ID

    /**
     * Trimmed to midnight by the constructor and never updated afterwards, so the cutoff in
     * formatTime stays the start of the day the adapter was built.
     */
    private Calendar today = Calendar.getInstance();// 今天
    private MessageActionListener actionListener;// 消息界面回调

    private String selfUserId;// 自己的用户ID
    private String currentUserId;// 当前用户ID
    private String selfAvatarUrl;// 自己的用户头像URL
    private String selfNickname;// 自己的用户昵称

    private String peerUserId;// 聊天对方用户ID
    private String peerAccount;// 聊天对方IM账号
    private String peerAvatarUrl;// 聊天对方用户头像URL
    private String peerNickname;// 聊天对方用户昵称
    private String peerDisplayName;// 聊天对方显示名称

    /**
     * Reset to null at the start of every prependMessages call. It therefore only links messages
     * inside one prepended batch.
     */
    private TalkMessageItemBean latestTimeMarkBean;// 最新的时间标记消息
    /**
     * Updated only when a batch lands in an empty list and on every appended message. Appends are
     * labelled by comparing against it.
     */
    private TalkMessageItemBean earliestTimeMarkBean;// 最早的时间标记消息
    /**
     * Shared by all voice holders and read directly in their click, bind, detach and callback
     * code, so it must be set before any voice row appears.
     */
    private VoiceRecordController audioPlayer;// 语音播放控制

    /**
     * A quarter of the screen width; applyImageSize shrinks pictures to fit inside this box and
     * its height counterpart.
     */
    private int maxImageWidth;// 图片最大宽度
    private int maxImageHeight;// 图片最大高度

    @Override
    @NonNull
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMessageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        bindMessageHolder(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MessageViewHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MessageViewHolder holder) {
        detachHolder(holder);
    }

    /**
     * Truncates today to local midnight. clear() resets every Calendar field, so set(year, month,
     * day) leaves hour, minute, second and millisecond at zero. Without this, formatTime would
     * compare against the construction instant instead of the start of the day.
     */
    TalkMessageAdapter() {
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DATE);
        today.clear();
        today.set(year, month, day);
        // Integer division, for example a 1080-pixel screen width gives a 270-pixel maximum image
        // width.
        maxImageWidth = BaseApplication.screenWidth / 4;
        maxImageHeight = BaseApplication.screenHeight / 4;
    }

    /**
     * Returns "MM/dd HH:mm" for instants before today's midnight and "HH:mm" otherwise, in the
     * default time zone. For example, yesterday 23:59 gets the date prefix, while 00:00 today does
     * not.
     */
    private String formatTime(long millis) {
        if (millis < today.getTimeInMillis()) {
            return DATE_FORMAT.format(millis);
        }
        return TIME_FORMAT.format(millis);
    }

    void setAudioPlayer(VoiceRecordController audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    void setActionListener(MessageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * currentUserId is what getItemViewType and RecallMessageHolder compare senders and operators
     * against. selfUserId is only the ID handed to onAvatarClick for self rows.
     */
    void setSelfInfo(String userId, String currentUserId, String avatarUrl, String nickname) {
        this.selfUserId = userId;
        this.currentUserId = currentUserId;
        this.selfAvatarUrl = avatarUrl;
        this.selfNickname = nickname;
        // Rebinds every row so self avatars, and the self/peer split in getItemViewType, reflect
        // the new values.
        notifyDataSetChanged();
    }

    /**
     * Does not touch peerNickname. Peer rows and recall text use peerDisplayName.
     */
    void setPeerInfo(String userId, String account, String avatarUrl, String displayName) {
        this.peerUserId = userId;
        this.peerAccount = account;
        this.peerAvatarUrl = avatarUrl;
        this.peerDisplayName = displayName;
        notifyDataSetChanged();
    }

    /**
     * Stores the value without notifying, so rows already bound keep their old content until they
     * are rebound.
     */
    void setPeerNickname(String nickname) {
        this.peerNickname = nickname;
    }

    /**
     * Does not notify either. Recall rows show the new name only when they are next bound.
     */
    void setPeerDisplayName(String displayName) {
        this.peerDisplayName = displayName;
    }

    public String getPeerUserId() {
        return peerUserId;
    }

    public String getPeerAccount() {
        return peerAccount;
    }

    public String getPeerAvatarUrl() {
        return peerAvatarUrl;
    }

    public String getPeerNickname() {
        return peerNickname;
    }

    public String getPeerDisplayName() {
        return peerDisplayName;
    }

    /**
     * Clearing both time marks means the next message added is compared against null, so it always
     * gets a label and starts a new chain.
     */
    void clearMessages() {
        if (messageList.messages == null) {
            messageList.messages = new ArrayList<>();
        }
        messageList.messages.clear();
        timeLabelIds.clear();
        latestTimeMarkBean = null;
        earliestTimeMarkBean = null;
        notifyDataSetChanged();
    }

    /**
     * Inserts an older batch in front of the current list. Time labels are worked out over the
     * batch in its given order before the items are inserted.
     */
    void prependMessages(TalkMessageListBean messages) {
        if (messageList.messages == null) {
            messageList.messages = new ArrayList<>();
            timeLabelIds.clear();
        }
        int oldSize = getItemCount();
        // Starts the batch with no mark, so the first message of every prepended batch gets a time
        // label regardless of what is already in the list.
        latestTimeMarkBean = null;
        // The earliest mark is only updated when the list was empty. In that case this batch
        // becomes the reference that later appends compare against.
        updateTimeMarks(messages.messages, true, oldSize == 0);
        messageList.messages.addAll(0, messages.messages);
        int newSize = getItemCount();
        // An empty list gets a full refresh. Otherwise only the inserted range is announced: for
        // example, 20 old items plus a batch of 15 gives notifyItemRangeInserted(0, 15). The old
        // rows are not rebound and their labels are not recomputed.
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(0, newSize - oldSize);
        }
    }

    /**
     * Handles two cases. A recall replaces the message it recalls. Any other message either
     * replaces an equal item in place or is appended at the end.
     */
    void updateOrAddMessage(TalkMessageItemBean messageItem) {
        if (messageList.messages == null) {
            messageList.messages = new ArrayList<>();
        }
        if (messageItem.isRecall()) {
            // A negative recalled ID means there is no target, and the recall is dropped without
            // any refresh.
            if (messageItem.getRevokeMessageId() < 0) {
                return;
            }
            // Searches from the newest end and replaces only the first match, in place, so the
            // recall notice keeps the original's position. If no item matches, nothing changes and
            // no notify is sent.
            for (int i = messageList.messages.size() - 1; i >= 0; --i) {
                TalkMessageItemBean recalledItem = messageList.messages.get(i);
                if (recalledItem.getMessageId() == messageItem.getRevokeMessageId()) {
                    messageList.messages.remove(i);
                    messageList.messages.add(i, messageItem);
                    // If the recalled voice clip is the one currently playing, playback is stopped
                    // so audio does not continue for a message that has been replaced.
                    if (recalledItem.isVoice()) {// 撤回的是语音，取消播放
                        if (recalledItem.getVoiceUri().equals(audioPlayer.getPlayingPath())) {
                            audioPlayer.stopPlaying();
                        }
                    }
                    notifyDataSetChanged();
                    return;
                }
            }
        } else {
            // Relies on TalkMessageItemBean.equals to find an existing item, for example a sent
            // message whose status has changed.
            int index = messageList.messages.indexOf(messageItem);
            if (index < 0) {
                ArrayList<TalkMessageItemBean> temp = new ArrayList<>();
                temp.add(messageItem);
                // Labels a new message only against earliestTimeMarkBean. For example, with a mark
                // at 10:00:00, an append at 10:04:59 gets no label, while one at 10:05:00 gets a
                // label and becomes the new mark.
                updateTimeMarks(temp, false, true);
                messageList.messages.add(messageItem);
            } else {
                // 已有的消息原位替换
                messageList.messages.remove(index);
                // In-place replacement does not recompute labels. The row keeps whatever
                // timeLabelIds holds for its message ID.
                messageList.messages.add(index, messageItem);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the last item whose message ID matches. It leaves timeLabelIds and both marks
     * untouched, so the following message does not gain a label.
     */
    void removeMessage(TalkMessageItemBean messageItem) {
        if (messageList.messages == null) {
            messageList.messages = new ArrayList<>();
        }
        for (int i = messageList.messages.size() - 1; i >= 0; --i) {
            if (messageList.messages.get(i).getMessageId() == messageItem.getMessageId()) {
                messageList.messages.remove(i);
                break;
            }
        }
        // Runs even when no item matched, which causes a full rebind.
        notifyDataSetChanged();
    }

    /**
     * Walks the items in list order, so the batch is expected to be sorted oldest to newest. Each
     * flag runs a separate chain that advances the chosen mark whenever shouldShowTime returns
     * true.
     */
    private void updateTimeMarks(List<TalkMessageItemBean> messageItems, boolean updateLatest, boolean updateEarliest) {
        // Works on local copies and writes them back once at the end; the fields are not changed
        // while the loop runs.
        TalkMessageItemBean latestTimeMarkBean = this.latestTimeMarkBean;
        TalkMessageItemBean earliestTimeMarkBean = this.earliestTimeMarkBean;
        for (TalkMessageItemBean messageItem : messageItems) {
            if (updateLatest) {
                if (shouldShowTime(messageItem, latestTimeMarkBean)) {
                    latestTimeMarkBean = messageItem;
                }
            }
            if (updateEarliest) {
                if (shouldShowTime(messageItem, earliestTimeMarkBean)) {
                    earliestTimeMarkBean = messageItem;
                }
            }
        }
        // When both flags are true, each item is evaluated twice. The earliest chain runs second,
        // so its decision is what stays in timeLabelIds.
        this.latestTimeMarkBean = latestTimeMarkBean;
        this.earliestTimeMarkBean = earliestTimeMarkBean;
    }

    /**
     * Decides whether messageItem shows a time label relative to the last marked message, records
     * that decision in timeLabelIds, and returns true when messageItem should become the new mark.
     */
    private boolean shouldShowTime(TalkMessageItemBean messageItem, TalkMessageItemBean lastTimeMarkBean) {
        if (lastTimeMarkBean == null) {
            setTimeLabelShown(messageItem, true);
            return true;
        }
        // The difference is signed. A message older than the mark gives a negative diff, falls
        // under TIME_GAP_MS, and gets no label.
        final long diff = messageItem.getSentTime() - lastTimeMarkBean.getSentTime();
        // A message with exactly the mark's sent time is labelled and becomes the mark. This also
        // covers an item being compared against itself.
        if (diff == 0) {
            setTimeLabelShown(messageItem, true);
            return true;
        }
        // For example, a 299999 ms gap hides the label, and 300000 ms shows it.
        if (diff < TIME_GAP_MS) {
            setTimeLabelShown(messageItem, false);
            return false;
        }
        setTimeLabelShown(messageItem, true);
        return true;
    }

    /**
     * A hide removes the ID, so an ID first marked shown can be turned off by a later evaluation
     * of the same message.
     */
    private void setTimeLabelShown(TalkMessageItemBean messageItem, boolean show) {
        if (show) {
            timeLabelIds.add(messageItem.getMessageId());
        } else {
            timeLabelIds.remove(messageItem.getMessageId());
        }
    }

    /**
     * Returns -1 when there is no list or it is empty; otherwise returns the ID of the item at the
     * front of the list.
     */
    int getFirstMessageId() {
        if (messageList == null || messageList.messages == null) {
            return -1;
        }
        if (messageList.messages.isEmpty()) {
            return -1;
        }
        return messageList.messages.get(0).getMessageId();
    }

    @Override
    public int getItemCount() {
        return messageList.messages != null ? messageList.messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes position is within the list; RecyclerView only asks for positions below
        // getItemCount.
        TalkMessageItemBean item = messageList.messages.get(position);
        if (item.isRecall()) {
            return TYPE_RECALL;
        }
        // Calls equals on currentUserId, so setSelfInfo must have run before the first layout. A
        // message whose sender matches gets a self type, and every other sender gets a peer type.
        if (currentUserId.equals(item.getSenderUserId())) {
            if (item.isText()) {
                return TYPE_SELF_EMOJI;
            }
            if (item.isImage()) {
                return TYPE_SELF_IMAGE;
            }
            if (item.isVoice()) {
                return TYPE_SELF_VOICE;
            }
            if (item.isGift()) {
                return TYPE_SELF_CARD;
            }
            if (item.isCall()) {
                return TYPE_SELF_TEXT;
            }
        } else {
            if (item.isText()) {
                return TYPE_OTHER_EMOJI;
            }
            if (item.isImage()) {
                return TYPE_OTHER_IMAGE;
            }
            if (item.isVoice()) {
                return TYPE_OTHER_VOICE;
            }
            if (item.isGift()) {
                return TYPE_OTHER_CARD;
            }
            if (item.isCall()) {
                return TYPE_OTHER_TEXT;
            }
        }
        // Reached when no content check matched. createMessageHolder turns this into the error
        // layout, which binds nothing.
        return TYPE_UNKNOWN;
    }

    /**
     * TYPE_SELF_TEXT and TYPE_OTHER_TEXT are the call-message types, built on the call layouts,
     * while the *_EMOJI types carry plain text. Every inflate passes attachToParent false because
     * RecyclerView attaches the row itself.
     */
    @NonNull
    public MessageViewHolder createMessageHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SELF_EMOJI) {
            return new SelfEmojiHolder(TalkTextMyselfListBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_OTHER_EMOJI) {
            return new OtherEmojiHolder(ItemTalkTextYourselfBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_SELF_IMAGE) {
            return new SelfImageHolder(PictureMyselfBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_OTHER_IMAGE) {
            return new OtherImageHolder(PictureYourselfBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_SELF_VOICE) {
            return new SelfVoiceHolder(MessageItemTalkAudioMyselfListBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_OTHER_VOICE) {
            return new OtherVoiceHolder(AudioYourselfItemBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_SELF_CARD) {
            return new SelfCardHolder(TalkGiftMyselfBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_OTHER_CARD) {
            return new OtherCardHolder(TalkGiftYourselfItemBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_SELF_TEXT) {
            return new SelfTextHolder(CallMyselfItemBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_OTHER_TEXT) {
            return new OtherTextHolder(CallYourselfItemBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_RECALL) {
            return new RecallMessageHolder(TalkRevokeListBinding.inflate(inflater, parent, false));
        }
        // Any type other than the eleven checked above falls through to the error layout.
        return new UnknownMessageHolder(TalkErrorBinding.inflate(inflater, parent, false));
    }

    /**
     * Self types take selfUserId, selfAvatarUrl and selfNickname. Peer types take peerUserId,
     * peerAvatarUrl and peerDisplayName. Recall and unknown rows skip the sender step entirely.
     */
    public void bindMessageHolder(@NonNull MessageViewHolder holder, int position) {
        // Must be set first, because applyImageSize and every click listener created in the holder
        // constructors read messageBean from the holder at call time.
        holder.messageBean = messageList.messages.get(position);
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_SELF_EMOJI) {
            holder.avatarUserId = selfUserId;
            holder.bindSender(selfAvatarUrl, selfNickname);
        } else if (viewType == TYPE_OTHER_EMOJI) {
            holder.avatarUserId = peerUserId;
            holder.bindSender(peerAvatarUrl, peerDisplayName);
        } else if (viewType == TYPE_SELF_IMAGE) {
            // The picture size is applied from the new messageBean before the sender and content
            // are bound.
            holder.avatarUserId = selfUserId;
            ((ImageMessageHolder) holder).applyImageSize();
            holder.bindSender(selfAvatarUrl, selfNickname);
        } else if (viewType == TYPE_OTHER_IMAGE) {
            holder.avatarUserId = peerUserId;
            ((ImageMessageHolder) holder).applyImageSize();
            holder.bindSender(peerAvatarUrl, peerDisplayName);
        } else if (viewType == TYPE_SELF_VOICE) {
            holder.avatarUserId = selfUserId;
            holder.bindSender(selfAvatarUrl, selfNickname);
        } else if (viewType == TYPE_OTHER_VOICE) {
            holder.avatarUserId = peerUserId;
            holder.bindSender(peerAvatarUrl, peerDisplayName);
        } else if (viewType == TYPE_SELF_CARD) {
            holder.avatarUserId = selfUserId;
            holder.bindSender(selfAvatarUrl, selfNickname);
        } else if (viewType == TYPE_OTHER_CARD) {
            holder.avatarUserId = peerUserId;
            holder.bindSender(peerAvatarUrl, peerDisplayName);
        } else if (viewType == TYPE_SELF_TEXT) {
            holder.avatarUserId = selfUserId;
            holder.bindSender(selfAvatarUrl, selfNickname);
        } else if (viewType == TYPE_OTHER_TEXT) {
            holder.avatarUserId = peerUserId;
            holder.bindSender(peerAvatarUrl, peerDisplayName);
        }
        // Content is bound last, after the sender, for every view type including recall and
        // unknown.
        holder.bindMessage(holder.messageBean);
    }

    /**
     * The base implementation runs first, then the holder's hook. Voice holders use onDetached to
     * drop their player listener.
     */
    public void attachHolder(@NonNull MessageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttached();
    }

    public void detachHolder(@NonNull MessageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    /**
     * Callbacks the adapter raises from row gestures. They are read from actionListener at click
     * time, so the listener can be set at any point before the first click.
     */
    interface MessageActionListener {
        void onMessageLongClick(View view, TalkMessageItemBean messageBean);

        void onMessageClick(TalkMessageItemBean messageBean);

        void onAudioListened(int messageId, Message.ReceivedStatus status);// 已读语音消息

        void onAvatarClick(String userId);// 点击头像

        void onLinkClick(String uri);// 点击图片
    }

    /**
     * Base row type. messageBean and avatarUserId are overwritten on every bind, so listeners
     * created once in a subclass constructor always act on the row's current message.
     */
    abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        TalkMessageItemBean messageBean;
        /**
         * Private, but the enclosing adapter writes it directly in bindMessageHolder before
         * calling bindSender.
         */
        private String avatarUserId;

        MessageViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        /**
         * Reads avatarUserId when the click happens, not when the listener is created, so a
         * recycled row reports the user of its latest bind.
         */
        View.OnClickListener createAvatarClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onAvatarClick(avatarUserId);
                }
            };
        }

        abstract void bindSender(String avatar, String nickname);

        abstract void bindMessage(TalkMessageItemBean messageBean);

        void onAttached() {
        }

        void onDetached() {
        }
    }

    /**
     * Shows the error layout as inflated; both bind steps do nothing.
     */
    private class UnknownMessageHolder extends MessageViewHolder {
        private TalkErrorBinding binding;

        private UnknownMessageHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (TalkErrorBinding) binding;
        }

        @Override
        void bindSender(String avatar, String nickname) {
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
        }

    }

    /**
     * Shows a one-line recall notice. Operators matching currentUserId read "你撤回了一条消息", and anyone
     * else is shown by quoted peerDisplayName.
     */
    private class RecallMessageHolder extends MessageViewHolder {
        private TalkRevokeListBinding binding;

        public RecallMessageHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (TalkRevokeListBinding) binding;
        }

        @Override
        void bindSender(String avatar, String nickname) {
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            final MessageContent content = messageBean.getMessage().getContent();
            // Two recall content classes are accepted: RongCloud's RecallNotificationMessage and
            // the app's RevokeMessage. Both expose getOperatorId.
            if (content instanceof RecallNotificationMessage) {
                if (currentUserId.equals(((RecallNotificationMessage) content).getOperatorId())) {
                    binding.setContent("你撤回了一条消息");
                } else {
                    binding.setContent("“" + peerDisplayName + "”撤回了一条消息");
                }
            } else if (content instanceof RevokeMessage) {
                if (currentUserId.equals(((RevokeMessage) content).getOperatorId())) {
                    binding.setContent("你撤回了一条消息");
                } else {
                    binding.setContent("“" + peerDisplayName + "”撤回了一条消息");
                }
            }
        }

    }

    private abstract class TextMessageHolder extends MessageViewHolder {
        TextMessageHolder(ViewDataBinding binding) {
            super(binding);
        }
    }

    /**
     * Call-record row for the current user. Long-pressing the bubble raises onMessageLongClick,
     * and the layout's click handler raises onAvatarClick.
     */
    private class SelfTextHolder extends TextMessageHolder {
        private CallMyselfItemBinding binding;

        SelfTextHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (CallMyselfItemBinding) binding;
            this.binding.setClickListener(createAvatarClickListener());
            this.binding.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setImageUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            // The boolean picks the self or peer wording inside formatCallContent; OtherTextHolder
            // passes false.
            binding.setContent(messageBean.formatCallContent(true));
            binding.setLabel(messageBean.formatTime());
            binding.setTextVisible(timeLabelIds.contains(messageBean.getMessageId()));
            binding.executePendingBindings();
        }
    }

    private class OtherTextHolder extends TextMessageHolder {
        private CallYourselfItemBinding binding;

        OtherTextHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (CallYourselfItemBinding) binding;
            this.binding.setClickListener(createAvatarClickListener());
            this.binding.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setImageUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            binding.setContent(messageBean.formatCallContent(false));
            binding.setLabel(messageBean.formatTime());
            binding.setTextVisible(timeLabelIds.contains(messageBean.getMessageId()));
            binding.executePendingBindings();
        }
    }

    private abstract class CardMessageHolder extends MessageViewHolder {

        public CardMessageHolder(ViewDataBinding binding) {
            super(binding);
        }
    }

    /**
     * Gift row for the current user. The label flag is passed through setShowTip, and the sent
     * time through setTitle.
     */
    private class SelfCardHolder extends CardMessageHolder {
        private TalkGiftMyselfBinding binding;

        public SelfCardHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (TalkGiftMyselfBinding) binding;
            this.binding.setClickHandler(createAvatarClickListener());
            this.binding.rightLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setAvatarUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            binding.setName(messageBean.getGiftName());
            binding.setGiftUrl(messageBean.getGiftPictureUrl());
            binding.setGiftValue(messageBean.getGiftValueInfo());
            binding.setTitle(messageBean.formatTime());
            binding.setShowTip(timeLabelIds.contains(messageBean.getMessageId()));
            binding.executePendingBindings();
        }
    }

    /**
     * Gift row for the peer. In this binding the time-label flag goes through setSelected, and the
     * time text through setContent.
     */
    private class OtherCardHolder extends CardMessageHolder {
        private TalkGiftYourselfItemBinding binding;

        public OtherCardHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (TalkGiftYourselfItemBinding) binding;
            this.binding.setClickListener(createAvatarClickListener());
            this.binding.messageContentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setAvatarUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            binding.setName(messageBean.getGiftName());
            binding.setPicture(messageBean.getGiftPictureUrl());
            binding.setSummary(messageBean.getGiftValueInfo());
            binding.setContent(messageBean.formatTime());
            binding.setSelected(timeLabelIds.contains(messageBean.getMessageId()));
            binding.executePendingBindings();
        }
    }

    /**
     * Base for voice rows; subclasses implement PlayerListener so the shared player can report
     * progress and the end of playback to the visible row.
     */
    private abstract class VoiceMessageHolder extends MessageViewHolder implements VoiceRecordController.PlayerListener {
        VoiceMessageHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        void onDetached() {
            super.onDetached();
            // If this row's clip is still playing as it leaves the screen, the player listener is
            // cleared while playback continues. bindMessage registers a holder again when the same
            // clip is bound while still playing.
            if (audioPlayer.isPlaying() && messageBean.getVoiceUri() != null && messageBean.getVoiceUri().equals(audioPlayer.getPlayingPath())) {
                audioPlayer.setPlayerListener((VoiceRecordController.PlayerListener) null);
            }
        }
    }

    private class SelfVoiceHolder extends VoiceMessageHolder {
        private MessageItemTalkAudioMyselfListBinding binding;

        SelfVoiceHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (MessageItemTalkAudioMyselfListBinding) binding;
            this.binding.setPictureClickListener(createAvatarClickListener());
            // Tapping the bubble acts as a toggle. Tapping the clip that is playing stops it.
            // Tapping another clip stops the current one, then starts this one.
            this.binding.flAudioPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the playing path before stopping it, so the comparison still has
                    // the old path after playback ends.
                    if (audioPlayer.isPlaying()) {
                        String path = audioPlayer.getPlayingPath();
                        audioPlayer.stopPlaying();
                        if (messageBean.getVoiceUri().equals(path)) {
                            return;// 停止了原来播放的语音，返回，不再播放
                        }
                    }
                    // The listener is registered and the animation started before play, so the
                    // first progress callback already reaches this holder.
                    audioPlayer.setPlayerListener(SelfVoiceHolder.this);
                    setPlaying(true);
                    audioPlayer.play(messageBean.getVoiceUri(), messageBean.getVoiceDuration());
                }
            });
            this.binding.setAudioPlayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onMessageClick(messageBean);
                }
            });
            this.binding.flAudioPlay.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setImageUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            // Shows the full clip length until progress callbacks replace it with the time
            // remaining.
            binding.setTimeMillis(messageBean.getVoiceDuration());
            binding.setText(messageBean.formatTime());
            binding.setVisible(timeLabelIds.contains(messageBean.getMessageId()));
            // 发送失败标记
            binding.setPlayIconVisible(messageBean.isSendFailed());
            // After the bound values are flushed, the animation state is restored from the shared
            // player, and this holder takes over the listener when its clip is the one playing.
            binding.executePendingBindings();
            // 当前消息语音正在播放
            if (audioPlayer.isPlaying() && messageBean.getVoiceUri() != null && messageBean.getVoiceUri().equals(audioPlayer.getPlayingPath())) {
                setPlaying(true);
                audioPlayer.setPlayerListener(this);
            } else {
                setPlaying(false);
            }
        }

        /**
         * Ignores callbacks for a path other than this row's current clip. The holder may have
         * been rebound to another message since it registered.
         */
        @Override
        public void onPlayProgress(String path, long position, long max, long lastPosition, long duration) {
            if (messageBean.getVoiceUri() != null && messageBean.getVoiceUri().equals(path)) {
                // Displays duration minus lastPosition, for example 10000 − 3000 = 7000.
                binding.setTimeMillis(duration - lastPosition);
                binding.executePendingBindings();
            }
        }

        /**
         * Resets the icon, unregisters itself, and restores the full duration only when the
         * stopped path is this row's clip.
         */
        @Override
        public void onPlayStop(boolean stop, String path, long position, long duration) {
            if (messageBean.getVoiceUri() != null && messageBean.getVoiceUri().equals(path)) {
                setPlaying(false);
                audioPlayer.setPlayerListener((VoiceRecordController.PlayerListener) null);
                binding.setTimeMillis(duration);
                binding.executePendingBindings();
            }
        }

        /**
         * The playing drawable is cast to AnimationDrawable and started. The stop branch checks
         * the type before stopping, then shows the static icon.
         */
        void setPlaying(boolean playing) {
            if (playing) {
                binding.ivAudioPlay.setImageResource(MessageResources.drawable.message_img_audio_playing_myself);
                ((AnimationDrawable) binding.ivAudioPlay.getDrawable()).start();
            } else {
                if (binding.ivAudioPlay.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) binding.ivAudioPlay.getDrawable()).stop();
                }
                binding.ivAudioPlay.setImageResource(MessageResources.drawable.message_img_audio_playing_myself_3);
            }
        }
    }

    private class OtherVoiceHolder extends VoiceMessageHolder {
        private AudioYourselfItemBinding binding;

        OtherVoiceHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (AudioYourselfItemBinding) binding;
            this.binding.setClickListener(createAvatarClickListener());
            // Same toggle as SelfVoiceHolder's bubble. In addition, every time playback starts,
            // the message is marked as listened.
            this.binding.audioPlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioPlayer.isPlaying()) {
                        String path = audioPlayer.getPlayingPath();
                        audioPlayer.stopPlaying();
                        if (messageBean.getVoiceUri().equals(path)) {
                            return;// 停止了原来播放的语音，返回，不再播放
                        }
                    }
                    audioPlayer.setPlayerListener(OtherVoiceHolder.this);
                    setPlaying(true);
                    audioPlayer.play(messageBean.getVoiceUri(), messageBean.getVoiceDuration());
                    // 界面播放，更新语音已读状态
                    Message.ReceivedStatus status = messageBean.getReceivedStatus();
                    // Changes the ReceivedStatus object taken from messageBean, then reports that
                    // object with the message ID through onAudioListened.
                    status.setListened();
                    actionListener.onAudioListened(messageBean.getMessageId(), status);
                    // Refreshes the unread flag from messageBean.isListened() straight away
                    // instead of waiting for a rebind.
                    OtherVoiceHolder.this.binding.setSelf(!messageBean.isListened());
                    OtherVoiceHolder.this.binding.executePendingBindings();
                }
            });
            this.binding.audioPlayLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setImageUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            binding.setDuration(messageBean.getVoiceDuration());
            binding.setLabel(messageBean.formatTime());
            binding.setTextVisible(timeLabelIds.contains(messageBean.getMessageId()));
            binding.setSelf(!messageBean.isListened());
            binding.executePendingBindings();
            // 当前消息语音正在播放
            if (audioPlayer.isPlaying() && messageBean.getVoiceUri() != null && messageBean.getVoiceUri().equals(audioPlayer.getPlayingPath())) {
                setPlaying(true);
                audioPlayer.setPlayerListener(this);
            } else {
                setPlaying(false);
            }
        }

        @Override
        public void onPlayProgress(String path, long position, long max, long lastPosition, long duration) {
            if (messageBean.getVoiceUri() != null && messageBean.getVoiceUri().equals(path)) {
                binding.setDuration(duration - lastPosition);
                binding.executePendingBindings();
            }
        }

        @Override
        public void onPlayStop(boolean stop, String path, long position, long duration) {
            if (messageBean.getVoiceUri() != null && messageBean.getVoiceUri().equals(path)) {
                setPlaying(false);
                audioPlayer.setPlayerListener((VoiceRecordController.PlayerListener) null);
                binding.setDuration(duration);
                binding.executePendingBindings();
            }
        }

        void setPlaying(boolean playing) {
            if (playing) {
                binding.audioPlayIcon.setImageResource(MessageResources.drawable.message_img_audio_playing_yourself);
                ((AnimationDrawable) binding.audioPlayIcon.getDrawable()).start();
            } else {
                if (binding.audioPlayIcon.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) binding.audioPlayIcon.getDrawable()).stop();
                }
                binding.audioPlayIcon.setImageResource(MessageResources.drawable.message_img_audio_playing_yourself_3);
            }
        }
    }

    /**
     * Base for picture rows; the subclasses supply setImageSize for their own picture view.
     */
    private abstract class ImageMessageHolder extends MessageViewHolder {
        ImageMessageHolder(ViewDataBinding binding) {
            super(binding);
        }

        abstract void setImageSize(int width, int height);

        /**
         * Fits the stored image size inside maxImageWidth × maxImageHeight while keeping the
         * aspect ratio, and never enlarges. For example, with a 270×480 box, 1080×540 becomes
         * 270×135, and 540×3840 becomes 270×1920 after the width step, then 67×480 after the
         * height step.
         */
        void applyImageSize() {
            int w = messageBean.getImageWidth();
            int h = messageBean.getImageHeight();
            // The width is clamped first. The height is then reduced by the same ratio, truncated
            // by the int cast.
            if (w > maxImageWidth) {
                float scale = w * 1.0f / maxImageWidth;
                w = maxImageWidth;
                h = (int) (h / scale);
            }
            // Checked after the width step, so a tall image can be shrunk twice and its width
            // reduced again.
            if (h > maxImageHeight) {
                float scale = h * 1.0f / maxImageHeight;
                h = maxImageHeight;
                w = (int) (w / scale);
            }
            // A size of zero, whether unknown or truncated to zero, falls back to the full maximum
            // box.
            if (w == 0 || h == 0) {
                w = maxImageWidth;
                h = maxImageHeight;
            }
            setImageSize(w, h);
        }
    }

    private class OtherImageHolder extends ImageMessageHolder {
        private PictureYourselfBinding binding;

        OtherImageHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (PictureYourselfBinding) binding;
            this.binding.setPictureClickListener(createAvatarClickListener());
            this.binding.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageBean.getImageUri() == null) {
                        return;
                    }
                    actionListener.onLinkClick(messageBean.getImageUri().toString());
                }
            });
            this.binding.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setImageUrl(avatar);
            binding.executePendingBindings();
        }

        /**
         * Casts the layout params, so the picture view must sit inside a RelativeLayout.
         * setLayoutParams requests a new layout at the new size.
         */
        @Override
        void setImageSize(int width, int height) {
            RelativeLayout.LayoutParams pictureParams = (RelativeLayout.LayoutParams) binding.pictureView.getLayoutParams();
            pictureParams.width = width;
            pictureParams.height = height;
            binding.pictureView.setLayoutParams(pictureParams);
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            // Passes the image's original dimensions, not the clamped ones from applyImageSize.
            // The time-label flag goes through setShowActions.
            ResourceHelper.setPictureUriSize(binding.pictureView, messageBean.getImageUri(), messageBean.getImageWidth(), messageBean.getImageHeight());
            binding.setText(messageBean.formatTime());
            binding.setShowActions(timeLabelIds.contains(messageBean.getMessageId()));
            binding.executePendingBindings();
        }
    }

    private class SelfImageHolder extends ImageMessageHolder {
        private PictureMyselfBinding binding;

        SelfImageHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (PictureMyselfBinding) binding;
            this.binding.setPictureClickListener(createAvatarClickListener());
            // Tapping the picture sends the image URI string through onLinkClick; a null URI is
            // ignored.
            this.binding.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageBean.getImageUri() == null) {
                        return;
                    }
                    actionListener.onLinkClick(messageBean.getImageUri().toString());
                }
            });
            // In this layout, setAvatarClickListener raises onMessageClick, and
            // setPictureClickListener above raises onAvatarClick.
            this.binding.setAvatarClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onMessageClick(messageBean);
                }
            });
            this.binding.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setImageUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void setImageSize(int width, int height) {
            RelativeLayout.LayoutParams pictureParams = (RelativeLayout.LayoutParams) binding.pictureView.getLayoutParams();
            pictureParams.width = width;
            pictureParams.height = height;
            binding.pictureView.setLayoutParams(pictureParams);
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            ResourceHelper.setPictureUriSize(binding.pictureView, messageBean.getImageUri(), messageBean.getImageWidth(), messageBean.getImageHeight());
            binding.setText(messageBean.formatTime());
            binding.setShowProgress(timeLabelIds.contains(messageBean.getMessageId()));
            binding.setShowRetry(messageBean.isSendFailed());
            binding.executePendingBindings();
        }

    }

    /**
     * Base for the plain-text rows behind the *_EMOJI view types.
     */
    private abstract class EmojiMessageHolder extends MessageViewHolder {

        EmojiMessageHolder(ViewDataBinding binding) {
            super(binding);
        }
    }

    private class OtherEmojiHolder extends EmojiMessageHolder {
        private ItemTalkTextYourselfBinding binding;

        OtherEmojiHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemTalkTextYourselfBinding) binding;
            this.binding.setClickListener(createAvatarClickListener());
            this.binding.contentFrame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setImageUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            // Text is turned into a spannable with emoji through EmojiManager. The time-label flag
            // goes through setSelf in this binding.
            binding.setCaption(EmojiManager.buildSpannable(binding.getRoot().getContext(), messageBean.getText(), 0.6f, 0));
            binding.setText(messageBean.formatTime());
            binding.setSelf(timeLabelIds.contains(messageBean.getMessageId()));
            binding.executePendingBindings();
        }
    }

    /**
     * Text row for the current user. The retry listener raises onMessageClick, and long-pressing
     * the bubble raises onMessageLongClick.
     */
    private class SelfEmojiHolder extends EmojiMessageHolder {
        private TalkTextMyselfListBinding binding;

        SelfEmojiHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (TalkTextMyselfListBinding) binding;
            this.binding.setImageClickListener(createAvatarClickListener());
            this.binding.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onMessageClick(messageBean);
                }
            });
            this.binding.contentFrame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onMessageLongClick(v, messageBean);
                    return true;
                }
            });
        }

        @Override
        void bindSender(String avatar, String nickname) {
            binding.setPictureUrl(avatar);
            binding.executePendingBindings();
        }

        @Override
        void bindMessage(TalkMessageItemBean messageBean) {
            binding.setMessageText(EmojiManager.buildSpannable(binding.getRoot().getContext(), messageBean.getText(), 0.6f, 0));
            binding.setTitleText(messageBean.formatTime());
            binding.setShowTitle(timeLabelIds.contains(messageBean.getMessageId()));
            // The failure marker follows isSendFailed, and the label flag follows timeLabelIds, on
            // every bind.
            binding.setShowStatus(messageBean.isSendFailed());
            binding.executePendingBindings();
        }
    }

}
