/*
 * Feeds a room's chat list. It holds the Message rows in the base class's currentData, picks a row
 * layout for each message from the class of its content, and binds that content into data-bound
 * views. New messages enter through addMessage, which rebuilds each message around its content and
 * trims the list from the front. For gift sends, addMessage turns the gift's entries into separate
 * rows, or adds to matching recent rows instead; setMessages and bindData replace the whole list.
 * typeOf drives both getItemType and createItemHolder's choice of holder, and each holder inflates
 * its binding in createView, wires clicks in onViewCreated and fills the row in bindItem. Clicks
 * on rows and on UserSpan names go to the RoomChatListener, and the shared
 * ClickThroughMovementMethod passes taps on plain text up to the row.
 */
package cn.alvezo.im.app.room.chat;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.ItemChatBinding;
import cn.alvezo.im.app.room.binding.ItemChatBrowBinding;
import cn.alvezo.im.app.room.model.widget.BrowHelper;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.rim.AnnouncementRoomContent;
import cn.alvezo.library.resource.rim.EnterRoomRoomContent;
import cn.alvezo.library.resource.rim.GiftInfoRoomContent;
import cn.alvezo.library.resource.rim.JoinRoomTipRoomContent;
import cn.alvezo.library.resource.rim.MarqueeBrowRoomContent;
import cn.alvezo.library.resource.rim.PKResultRoomContent;
import cn.alvezo.library.resource.rim.PKRoomContent;
import cn.alvezo.library.resource.rim.ReceiveRedPacketRoomContent;
import cn.alvezo.library.resource.rim.RequestGuestVoiceRoomContent;
import cn.alvezo.library.resource.rim.RequestHostVoiceRoomContent;
import cn.alvezo.library.resource.rim.RoomContent;
import cn.alvezo.library.resource.rim.SendContentRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import cn.alvezo.library.resource.rim.SendRedPacketRoomContent;
import cn.alvezo.library.resource.rim.VoiceBrowRoomContent;
import cn.alvezo.library.resource.rim.WarningRoomRoomContent;
import cn.alvezo.library.resource.widget.StatusAdapter;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

/**
 * Description: 会话消息
 */

public class RoomChatAdapter extends StatusAdapter {
    /**
     * 加入房间提示
     */
    private static final int TYPE_JOIN_TIP = 1;
    /**
     * 房间公告
     */
    private static final int TYPE_ANNOUNCEMENT = 2;
    /**
     * 聊天内容
     */
    private static final int TYPE_SEND_CONTENT = 3;
    /**
     * 进入房间通知
     */
    private static final int TYPE_ENTER_ROOM = 4;
    /**
     * 发送礼物
     */
    private static final int TYPE_SEND_GIFT = 5;
    /**
     * 礼物信息
     */
    private static final int TYPE_GIFT_INFO = 6;
    /**
     * 申请主讲
     */
    private static final int TYPE_REQUEST_HOST_VOICE = 7;
    /**
     * 申请发言
     */
    private static final int TYPE_REQUEST_GUEST_VOICE = 8;
    /**
     * 语音表情
     */
    private static final int TYPE_VOICE_BROW = 9;
    /**
     * 跑马灯表情
     */
    private static final int TYPE_MARQUEE_BROW = 10;
    /**
     * PK消息
     */
    private static final int TYPE_PK = 11;
    /**
     * 红包提示
     */
    private static final int TYPE_RED_PACKET = 12;

    /**
     * 警告消息
     */
    private static final int TYPE_WARNING = 13;

    /**
     * 不支持的消息类型
     */
    private static final int TYPE_UNSUPPORTED = 20;


    /**
     * Receives every user action from the rows: a row click reports a user id; a tap on a name
     * span reports the user id, the message's target id (null for gift recipients) and the name;
     * and a tap on a failed join tip asks for a retry. Every caller dereferences the stored
     * listener without a null check, so one must be set before any row can be tapped.
     */
    public interface RoomChatListener {
        /**
         * 点击用户信息
         *
         * @param userId 用户ID
         */
        void onUserClick(String userId);

        /**
         * 用户名点击事件
         *
         * @param userId   用户ID
         * @param targetId 房间ID
         * @param userName 用户名
         */
        void onUserSpanClick(String userId, String targetId, String userName);

        /**
         * 点击重试
         */
        void onRetryJoin();
    }

    /**
     * 消息点击回调
     */
    private RoomChatListener listener;

    /**
     * Stores a single listener, and a later call replaces the earlier one. Click handlers and
     * UserSpan read this field when the tap happens, not at bind time, so a replacement takes
     * effect for rows already on screen.
     */
    public void setListener(RoomChatListener listener) {
        this.listener = listener;
    }

    /**
     * 当前用户id
     */
    private String currentUserId;

    /**
     * Only stored here. It is handed to formatContent of chat, voice brow and marquee brow rows
     * during bind, so rows bound before this call keep text formatted with the earlier value (null
     * if never set) until they are bound again.
     */
    public void setCurrentUserId(String id) {
        this.currentUserId = id;
    }

    /**
     * 添加消息,超过100条时移除最早的消息
     *
     * @param message 消息
     */
    public void addMessage(Message message) {
        // Gift sends are swapped for the result of clone() before anything else, so mergeGiftInfo
        // works on that returned object and not on the content the caller's message refers to.
        MessageContent content = message.getContent();
        if (content instanceof SendGiftRoomContent) {
            content = ((SendGiftRoomContent) content).clone();
        }
        // The stored message is built from only the target id, conversation type and content of
        // the incoming one. Holders later read the target id for user name spans, so it has to be
        // carried over.
        Message cloneMessage = Message.obtain(message.getTargetId(), message.getConversationType(), content);

        // currentData stays null until the first message or list arrives; getDataCount reports 0
        // in that state, so the list simply shows no rows.
        if (currentData == null) {
            currentData = new ArrayList<>();
        }
        // mergeGiftInfo returns true for every SendGiftRoomContent, having already added or
        // updated rows itself. A gift send therefore never becomes a row of its own through this
        // path; TYPE_SEND_GIFT rows only come from lists given to setMessages or bindData.
        if (!mergeGiftInfo(cloneMessage)) {
            ((ArrayList<Message>) currentData).add(cloneMessage);

        }

        // Keeps the chat near 100 rows by dropping the oldest rows at index 0.
        while (((ArrayList<Message>) currentData).size() > 100) {
            ((ArrayList<Message>) currentData).remove(0);
        }
        // The whole list is refreshed after each add rather than one inserted row, since a gift
        // merge can change earlier rows and the trim shifts every position down by the number
        // removed.
        notifyDataChanged();
    }

    /**
     * 合并礼物消息
     */
    private boolean mergeGiftInfo(Message newMessage) {
        // Returns false only for non-gift content, which tells addMessage to append the message as
        // a normal row. Every gift send returns true after handling its own rows, even when
        // nothing was added.
        if (!(newMessage.getContent() instanceof SendGiftRoomContent)) {
            return false;
        }
        SendGiftRoomContent content = (SendGiftRoomContent) newMessage.getContent();
        // Each parsed entry stands for one row of the send. When the list is empty the send adds
        // nothing and changes nothing, yet still counts as handled.
        ArrayList<GiftInfoRoomContent> giftInfoList = content.parserGiftInfoList();
        if (giftInfoList.isEmpty()) {
            return true;
        }
        // Merging is only tried when the content allows continuation and the list has at least as
        // many rows as there are entries. Otherwise control falls through to the bottom, where all
        // entries are appended from index 0.
        if (content.canContinue() && ((ArrayList<Message>) currentData).size() >= giftInfoList.size()) {
            // The new entries are lined up against the last N rows of the list. Example: 7 rows
            // and 2 entries give startIndex 5, so entry 0 is compared with row 5 and entry 1 with
            // row 6.
            int startIndex = ((ArrayList<Message>) currentData).size() - giftInfoList.size();
            // Only the first row of that window decides whether merging starts at all; the
            // remaining rows are checked one by one inside the loop.
            Message message = ((ArrayList<Message>) currentData).get(startIndex);
            if (message.getContent() instanceof GiftInfoRoomContent) {
                //判断礼物内容是否相同,且送礼时间间隔在3秒以内
                for (int i = 0; i < giftInfoList.size(); i++) {
                    // startIndex + i stays inside the list because the window holds exactly as
                    // many rows as there are entries.
                    Message oldMessage = ((ArrayList<Message>) currentData).get(startIndex + i);
                    if (oldMessage.getContent() instanceof GiftInfoRoomContent) {
                        GiftInfoRoomContent oldInfo = (GiftInfoRoomContent) oldMessage.getContent();
                        GiftInfoRoomContent newInfo = giftInfoList.get(i);
                        //之前有完全一样的内容+3s之间没有送礼,才叠加,否则作为新的内容添加
                        if (oldInfo.equals(newInfo) && Math.abs(newInfo.getSendGiftTime() - oldInfo.getSendGiftTime()) < 3000) {
                            // The merge edits the GiftInfoRoomContent object that already sits in
                            // the list, so no row is added; the new count appears when the row is
                            // next bound after notifyDataChanged.
                            oldInfo.updateGiftCount();
                            // Moving the stored time forward makes the 3000 ms window slide. Sends
                            // at 0, 2500 and 5000 ms all merge into one row, because each gap is
                            // 2500 ms, even though the first and last are 5000 ms apart.
                            oldInfo.setSendGiftTime(newInfo.getSendGiftTime());
                        } else {
                            // At the first entry that does not match, that entry and every entry
                            // after it are appended as new rows.
                            appendGiftRows(newMessage, giftInfoList, i);
                            // Entries before index i have already been merged into their rows by
                            // this point, so one send can both update existing rows and add new
                            // ones.
                            return true;
                        }
                    } else {
                        //没有可以累加的消息了
                        appendGiftRows(newMessage, giftInfoList, i);
                        // After rows for the remaining entries are appended, the loop stops and
                        // the method reports the send as handled just below.
                        break;
                    }
                }
                // Reached when every entry merged or after the early break; in both cases the send
                // is fully handled and addMessage must not append it.
                return true;
            }
        }
        // Taken when merging was not attempted or the first row of the window is not gift info:
        // every entry becomes a new row in order.
        appendGiftRows(newMessage, giftInfoList, 0);
        return true;
    }

    /** Appends the entries from index from on, each as a new row. */
    private void appendGiftRows(Message newMessage, ArrayList<GiftInfoRoomContent> giftInfoList, int from) {
        // Each row is a new Message with the send's target id and conversation type and one entry
        // as its content, so typeOf gives it TYPE_GIFT_INFO. A from equal to the list size adds
        // nothing.
        for (int j = from; j < giftInfoList.size(); j++) {
            ((ArrayList<Message>) currentData).add(Message.obtain(newMessage.getTargetId(), newMessage.getConversationType(), giftInfoList.get(j)));
        }
    }

    /**
     * 填充数据,刷新列表
     */
    public void setMessages(@NonNull ArrayList<Message> list) {
        // The given list object itself becomes the backing store, so later addMessage calls append
        // to and trim the caller's list as well.
        currentData = list;
        notifyDataChanged();
    }

    public Message getMessage(int position) {
        // Throws if currentData is still null or the position is outside the list. Click handlers
        // and binds call it with positions taken from the list as it currently stands.
        return ((ArrayList<Message>) currentData).get(position);
    }

    /**
     * Always reports 0 to the base class, whatever data is held.
     */
    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public int getDataCount() {
        // A list that was never set counts as empty instead of failing.
        return currentData != null ? ((ArrayList<Message>) currentData).size() : 0;
    }

    /**
     * The base class hands its data over as an Object. A value that is not an ArrayList fails the
     * cast with ClassCastException, and its elements are assumed to be Message objects from here
     * on.
     */
    @Override
    public void bindData(@NonNull Object data) {
        //获取到数据
        setMessages((ArrayList<Message>) data);
    }

    @Override
    public Object getItem(int index) {
        // Delegates to getMessage, so the same bounds rules apply.
        return getMessage(index);
    }

    @Override
    public int getItemType(int position) {
        // Row types come from the message content alone, so two messages with the same content
        // class always share a holder type.
        return typeOf(getMessage(position));
    }

    /** Whether the chat has a row of its own for this message (others would show as unsupported). */
    public static boolean renders(Message message) {
        // Content that typeOf cannot match yields false. The check needs no adapter instance, so a
        // caller can filter messages before they ever reach addMessage.
        return typeOf(message) != TYPE_UNSUPPORTED;
    }

    /**
     * Checks content classes in a fixed order and returns the first match. PK and PK result share
     * TYPE_PK, sent and received red packets share TYPE_RED_PACKET, and anything else, including
     * null content, gives TYPE_UNSUPPORTED. A new content class needs a branch here and a matching
     * one in createItemHolder.
     */
    private static int typeOf(Message message) {

        if (message.getContent() instanceof JoinRoomTipRoomContent) {
            return TYPE_JOIN_TIP;
        }
        if (message.getContent() instanceof AnnouncementRoomContent) {
            return TYPE_ANNOUNCEMENT;
        }
        if (message.getContent() instanceof SendContentRoomContent) {
            return TYPE_SEND_CONTENT;
        }
        if (message.getContent() instanceof EnterRoomRoomContent) {
            return TYPE_ENTER_ROOM;
        }
        if (message.getContent() instanceof SendGiftRoomContent) {
            return TYPE_SEND_GIFT;
        }
        if (message.getContent() instanceof GiftInfoRoomContent) {
            return TYPE_GIFT_INFO;
        }
        if (message.getContent() instanceof RequestHostVoiceRoomContent) {
            return TYPE_REQUEST_HOST_VOICE;
        }
        if (message.getContent() instanceof RequestGuestVoiceRoomContent) {
            return TYPE_REQUEST_GUEST_VOICE;
        }
        if (message.getContent() instanceof VoiceBrowRoomContent) {
            return TYPE_VOICE_BROW;
        }
        if (message.getContent() instanceof MarqueeBrowRoomContent) {
            return TYPE_MARQUEE_BROW;
        }
        if (message.getContent() instanceof PKRoomContent
                || message.getContent() instanceof PKResultRoomContent) {
            return TYPE_PK;
        }
        if (message.getContent() instanceof SendRedPacketRoomContent
                || message.getContent() instanceof ReceiveRedPacketRoomContent) {
            return TYPE_RED_PACKET;
        }
        if (message.getContent() instanceof WarningRoomRoomContent) {
            return TYPE_WARNING;
        }
        return TYPE_UNSUPPORTED;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        // Mirrors typeOf: each type constant maps to one holder factory, and any other value,
        // including TYPE_UNSUPPORTED and the unused numbers between 13 and 20, gets the
        // unsupported holder.
        if (viewType == TYPE_JOIN_TIP) {
            return createJoinTipHolder();
        }
        if (viewType == TYPE_ANNOUNCEMENT) {
            return createAnnouncementHolder();
        }
        if (viewType == TYPE_SEND_CONTENT) {
            return createSendContentHolder();
        }
        if (viewType == TYPE_ENTER_ROOM) {
            return createEnterRoomHolder();
        }
        if (viewType == TYPE_SEND_GIFT) {
            return createSendGiftHolder();
        }
        if (viewType == TYPE_GIFT_INFO) {
            return createGiftInfoHolder();
        }
        if (viewType == TYPE_REQUEST_HOST_VOICE) {
            return createRequestHostVoiceHolder();
        }
        if (viewType == TYPE_REQUEST_GUEST_VOICE) {
            return createRequestGuestVoiceHolder();
        }
        if (viewType == TYPE_VOICE_BROW) {
            return createVoiceBrowHolder();
        }
        if (viewType == TYPE_MARQUEE_BROW) {
            return createMarqueeBrowHolder();
        }
        if (viewType == TYPE_PK) {
            return createPKHolder();
        }
        if (viewType == TYPE_RED_PACKET) {
            return createRedPacketHolder();
        }
        if (viewType == TYPE_WARNING) {
            return createWarningHolder();
        }
        return createUnsupportedHolder();
    }

    @Override
    public RecyclerRefreshHelper.HeaderItemHolder<StatusInfo> newHeaderHolder() {
        // The status header is built from StatusViewHolder, but its root is hidden as soon as it
        // is created, so the list shows no visible status header.
        return new StatusViewHolder(0, 0) {
            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                // Hiding happens after the base setup so that whatever onViewCreated in the parent
                // does still runs on the view.
                root.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Join tip rows. A tap on the whole row reports the poster's user id, while a tap on the text
     * itself asks the listener to retry, and only when the tip says the join failed.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createJoinTipHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                // onViewCreated and bindItem both use this binding, so they depend on createView
                // having set it first; each holder keeps its own binding for the row it inflated.
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so a row that moved after
                        // the front of the list was trimmed still reports the message it shows
                        // now.
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
                binding.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A separate listener on the text view, so the retry check sees the same
                        // message as the row click but reacts only to join tips.
                        MessageContent content = getMessage(getAdapterPosition()).getContent();
                        if (!(content instanceof JoinRoomTipRoomContent)) {
                            return;
                        }
                        // Joining and joined tips ignore the tap; only a failed join calls
                        // onRetryJoin.
                        if (((JoinRoomTipRoomContent) content).isJoinFailure()) {
                            listener.onRetryJoin();
                        }
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                MessageContent content = getMessage(position).getContent();
                // Content that is not room content leaves the row as it was last bound, without
                // touching the binding.
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                // Set on every bind so that spans in the text receive taps and taps elsewhere in
                // the text fall through to the row's click listener.
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof JoinRoomTipRoomContent) {
                    JoinRoomTipRoomContent tipContent = (JoinRoomTipRoomContent) content;
                    String tip;
                    // Three texts for three states: connecting, connected, and any other state,
                    // which reads as a failed connection that the user can tap to retry.
                    if (tipContent.isJoining()) {
                        tip = "连接聊天房间中...";
                    } else if (tipContent.isJoinSuccess()) {
                        tip = "连接聊天房间成功";
                    } else {
                        tip = "连接聊天房间失败，点击重试";
                    }
                    SpannableString sp = new SpannableString(tip);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F7F4AB"));
                    // The colour span covers the whole tip text, from 0 to its length.
                    sp.setSpan(foregroundColorSpan, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.setContent(sp);
                    binding.setSelected(true);
                }
                // Pushes the bound variables into the views now rather than at the next frame, so
                // a recycled row does not briefly show the previous message's text.
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Announcement rows show the text the announcement formats itself, with no user span added,
     * and report the poster's id when the row is tapped.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createAnnouncementHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                MessageContent content = getMessage(position).getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof AnnouncementRoomContent) {
                    AnnouncementRoomContent announcementContent = (AnnouncementRoomContent) content;
                    binding.setContent(announcementContent.formatContent());
                    binding.setSelected(true);
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Chat rows. The sender's name is a UserSpan, so tapping the name calls onUserSpanClick while
     * tapping the rest of the row calls onUserClick.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createSendContentHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                MessageContent content = message.getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof SendContentRoomContent) {
                    SendContentRoomContent contentRoomContent = (SendContentRoomContent) content;
                    // currentUserId and the span are both handed to the content's own formatter;
                    // the span carries this message's target id, which addMessage kept when
                    // rebuilding the message.
                    CharSequence temp = contentRoomContent.formatContent(currentUserId, new UserSpan(contentRoomContent.getUserId(), message.getTargetId(), contentRoomContent.getUserName()));
                    // The formatted text is passed through RoomContent.formatLevel with the
                    // sender's current level before it reaches the binding.
                    binding.setContent(RoomContent.formatLevel(temp, contentRoomContent.getCurrentLevel()));

                    binding.setSelected(false);
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Rows for EnterRoomRoomContent. The selected flag follows isGMMessage, so such messages bind
     * with selected true and all others with false.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createEnterRoomHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                MessageContent content = getMessage(position).getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof EnterRoomRoomContent) {
                    EnterRoomRoomContent enterRoomContent = (EnterRoomRoomContent) content;
                    binding.setContent(enterRoomContent.formatContent());
                    // Both branches set the flag, because a recycled row may still carry the other
                    // value from the message it showed before.
                    if (enterRoomContent.isGMMessage()) {
                        binding.setSelected(true);
                    } else {
                        binding.setSelected(false);
                    }
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Gift send rows only appear for messages supplied through setMessages or bindData, since
     * addMessage turns every gift send into gift info rows instead.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createSendGiftHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                MessageContent content = message.getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof SendGiftRoomContent) {
                    SendGiftRoomContent contentRoomContent = (SendGiftRoomContent) content;
                    // Text is built in order: sender name span, the literal meaning "gave to", the
                    // recipient part, then the gift text, and finally the level is applied to the
                    // whole.
                    SpannableStringBuilder sp = new SpannableStringBuilder(contentRoomContent.formatUserName(new UserSpan(contentRoomContent.getUserId(), message.getTargetId(), contentRoomContent.getUserName())));
                    sp.append("送给");
                    // With exactly one recipient, the name becomes a UserSpan whose target id is
                    // null, so onUserSpanClick receives null there. With zero or several
                    // recipients, formatTargetUserName(false) supplies the recipient text instead.
                    if (contentRoomContent.getTargetUserIdList().size() == 1) {
                        sp.append(contentRoomContent.formatSingleTargetUserName(new UserSpan(contentRoomContent.getSingleTargetUserId(), null, contentRoomContent.getSingleTargetUserName())));
                    } else {
                        sp.append(contentRoomContent.formatTargetUserName(false));
                    }
                    sp.append(contentRoomContent.formatGiftContent());
                    binding.setContent(RoomContent.formatLevel(sp, contentRoomContent.getCurrentLevel()));
                    binding.setSelected(false);
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Rows made by mergeGiftInfo, one per recipient entry; their counts may have been raised in
     * place by later merges of matching sends.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createGiftInfoHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                // Cast without a check: createItemHolder only builds this holder for
                // TYPE_GIFT_INFO, which typeOf gives only to GiftInfoRoomContent.
                GiftInfoRoomContent contentRoomContent = (GiftInfoRoomContent) message.getContent();
                binding.setLabel(contentRoomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                SpannableStringBuilder sp = new SpannableStringBuilder(contentRoomContent.formatUserName(new UserSpan(contentRoomContent.getUserId(), message.getTargetId(), contentRoomContent.getUserName())));
                sp.append("送给");
                // Entries marked as a collection take their recipient text from formatTargetName
                // with no span; other entries make the recipient's name a UserSpan with a null
                // target id.
                if (contentRoomContent.isCollection()) {
                    sp.append(contentRoomContent.formatTargetName());
                } else {
                    sp.append(contentRoomContent.formatTargetUserName(new UserSpan(contentRoomContent.getTargetUserId(), null, contentRoomContent.getTargetUserName())));
                }
                sp.append(contentRoomContent.formatGiftContent());
                binding.setContent(RoomContent.formatLevel(sp, contentRoomContent.getCurrentLevel()));
                binding.setSelected(false);
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Rows asking for the host speaker seat: a clickable sender name followed by fixed request
     * text, with the level applied to the whole line.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createRequestHostVoiceHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                MessageContent content = message.getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof RequestHostVoiceRoomContent) {
                    RequestHostVoiceRoomContent contentRoomContent = (RequestHostVoiceRoomContent) content;
                    SpannableStringBuilder sp = new SpannableStringBuilder(contentRoomContent.formatUserName(new UserSpan(contentRoomContent.getUserId(), message.getTargetId(), contentRoomContent.getUserName())));
                    // The literal says the user applies for the main speaker guest seat; only the
                    // name part before it is clickable.
                    sp.append("申请上主讲嘉宾位");
                    binding.setContent(RoomContent.formatLevel(sp, roomContent.getCurrentLevel()));
                    binding.setSelected(false);
                }
                binding.executePendingBindings();
            }

        };
    }

    /**
     * Built the same way as the host request row, with the speaking guest seat text in place of
     * the host seat text.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createRequestGuestVoiceHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                MessageContent content = message.getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof RequestGuestVoiceRoomContent) {
                    RequestGuestVoiceRoomContent contentRoomContent = (RequestGuestVoiceRoomContent) content;
                    SpannableStringBuilder sp = new SpannableStringBuilder(contentRoomContent.formatUserName(new UserSpan(contentRoomContent.getUserId(), message.getTargetId(), contentRoomContent.getUserName())));
                    // The literal says the user applies for the speaking guest seat.
                    sp.append("申请上发言嘉宾位");
                    binding.setContent(RoomContent.formatLevel(sp, roomContent.getCurrentLevel()));
                    binding.setSelected(false);
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Voice brow rows use the brow layout: the avatar goes in as the picture URL, the text is
     * formatted with a name span and level, and the images are chosen by brow type and random
     * value.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createVoiceBrowHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBrowBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = ItemChatBrowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                MessageContent content = message.getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setPictureUrl(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                if (content instanceof VoiceBrowRoomContent) {
                    VoiceBrowRoomContent contentRoomContent = (VoiceBrowRoomContent) content;
                    CharSequence temp = contentRoomContent.formatContent(currentUserId, new UserSpan(contentRoomContent.getUserId(), message.getTargetId(), contentRoomContent.getUserName()));
                    binding.tvContent.setText(RoomContent.formatLevel(temp, contentRoomContent.getCurrentLevel()));
                    // For the OctopusMachine brow, the random value picks three images shown side
                    // by side, and the single picture is hidden.
                    if (BrowHelper.BrowType.OctopusMachine.getKey().equals(contentRoomContent.getBrowType())) {
                        binding.ivBrowFirst.setImageDrawable(BrowHelper.getFirstPairDrawable(contentRoomContent.getRandomValue()));
                        binding.ivBrowFirst.setVisibility(View.VISIBLE);
                        binding.ivBrowSecond.setImageDrawable(BrowHelper.getSecondPairDrawable(contentRoomContent.getRandomValue()));
                        binding.ivBrowSecond.setVisibility(View.VISIBLE);
                        binding.ivBrowThird.setImageDrawable(BrowHelper.getThirdPairDrawable(contentRoomContent.getRandomValue()));
                        binding.ivBrowThird.setVisibility(View.VISIBLE);
                        binding.ivBrowPicture.setVisibility(View.GONE);
                    } else {
                        // Any other brow type maps to one image resource; a result of 0 or below
                        // leaves the image view's drawable as it already was.
                        int resId = BrowHelper.getMessageImageResId(contentRoomContent.getBrowType(), contentRoomContent.getRandomValue());
                        if (resId > 0) {
                            binding.ivBrowPicture.setImageResource(resId);
                        }
                        // Visibility is set for all four image views in both branches, because the
                        // same holder can be rebound from one brow kind to the other.
                        binding.ivBrowPicture.setVisibility(View.VISIBLE);
                        binding.ivBrowFirst.setVisibility(View.GONE);
                        binding.ivBrowSecond.setVisibility(View.GONE);
                        binding.ivBrowThird.setVisibility(View.GONE);
                    }

                    binding.setSelected(false);
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Marquee brow rows centre on the target user: the picture, the row click and the name span
     * all use the target's id, name and avatar, not the sender's.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createMarqueeBrowHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBrowBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = ItemChatBrowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof MarqueeBrowRoomContent)) {
                            return;
                        }
                        MarqueeBrowRoomContent roomContent = (MarqueeBrowRoomContent) message.getContent();
                        listener.onUserClick(roomContent.getTargetUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                MessageContent content = message.getContent();
                if (!(content instanceof MarqueeBrowRoomContent)) {
                    return;
                }
                MarqueeBrowRoomContent roomContent = (MarqueeBrowRoomContent) content;
                // The target's avatar, not the sender's, fills the picture slot.
                binding.setPictureUrl(roomContent.getTargetAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                //目标用户名可点击
                CharSequence temp = roomContent.formatContent(currentUserId, new UserSpan(roomContent.getTargetUserId(), message.getTargetId(), roomContent.getTargetUserName()));
                binding.tvContent.setText(temp);
                // The image is looked up by the marquee key with an empty random value, not with a
                // value taken from the message.
                int resId = BrowHelper.getMessageImageResId(BrowHelper.BrowType.Marquee.getKey(), "");
                if (resId > 0) {
                    binding.ivBrowPicture.setImageResource(resId);
                }
                binding.ivBrowPicture.setVisibility(View.VISIBLE);
                binding.setSelected(false);
                binding.executePendingBindings();
            }
        };
    }

    /**
     * PK rows set no click listener, label or movement method of their own. They only show the
     * formatted text of a PK or PK result content, with selected true.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createPKHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                binding.setSelected(true);
                // Content of neither class keeps the selected flag set above but leaves the text
                // as last bound.
                if (message.getContent() instanceof PKRoomContent) {
                    PKRoomContent roomContent = (PKRoomContent) message.getContent();
                    binding.setContent(roomContent.formatContent());
                }
                if (message.getContent() instanceof PKResultRoomContent) {
                    PKResultRoomContent resultRoomContent = (PKResultRoomContent) message.getContent();
                    binding.setContent(resultRoomContent.formatContent());
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Red packet rows serve both sent and received packets; a row click reports the user id of
     * whichever of the two the message holds.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createRedPacketHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (message.getContent() instanceof SendRedPacketRoomContent) {
                            SendRedPacketRoomContent content = (SendRedPacketRoomContent) message.getContent();
                            listener.onUserClick(content.getUserId());
                        }
                        if (message.getContent() instanceof ReceiveRedPacketRoomContent) {
                            ReceiveRedPacketRoomContent content = (ReceiveRedPacketRoomContent) message.getContent();
                            listener.onUserClick(content.getUserId());
                        }
                    }

                });
            }

            @Override
            protected void bindItem(int position) {
                Message message = getMessage(position);
                // The label is first set through the RoomContent cast and then set again by the
                // matching branch below from the same content object.
                binding.setLabel(((RoomContent)message.getContent()).getAvatarUrl());
                binding.setSelected(false);
                if (message.getContent() instanceof SendRedPacketRoomContent) {
                    SendRedPacketRoomContent redPacketRoomContent = (SendRedPacketRoomContent) message.getContent();
                    binding.setLabel(redPacketRoomContent.getAvatarUrl());
                    binding.setContent(redPacketRoomContent.formatContent());
                }
                if (message.getContent() instanceof ReceiveRedPacketRoomContent) {
                    ReceiveRedPacketRoomContent redPacketRoomContent = (ReceiveRedPacketRoomContent) message.getContent();
                    binding.setLabel(redPacketRoomContent.getAvatarUrl());
                    binding.setContent(redPacketRoomContent.formatContent());
                }
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Warning rows show the content's raw text in one colour across its whole length, with no
     * label and selected true.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createWarningHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                MessageContent content = getMessage(position).getContent();
                if (!(content instanceof WarningRoomRoomContent)) {
                    return;
                }
                WarningRoomRoomContent contentRoomContent = (WarningRoomRoomContent) content;
                binding.setSelected(true);
                // Unlike most other rows, the text is not run through a formatter; getContent is
                // wrapped as it is.
                SpannableString sp = new SpannableString(contentRoomContent.getContent());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F7F4AB"));
                sp.setSpan(foregroundColorSpan, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.setContent(sp);
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Fallback for content that typeOf cannot match. The row shows the sender's avatar and a fixed
     * notice asking the user to update to the latest version, and a tap reports the sender's id.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createUnsupportedHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemChatBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_chat_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View root) {
                super.onViewCreated(root);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = getMessage(getAdapterPosition());
                        if (!(message.getContent() instanceof RoomContent)) {
                            return;
                        }
                        RoomContent content = (RoomContent) message.getContent();
                        listener.onUserClick(content.getUserId());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                MessageContent content = getMessage(position).getContent();
                if (!(content instanceof RoomContent)) {
                    return;
                }
                RoomContent roomContent = (RoomContent) content;
                binding.setLabel(roomContent.getAvatarUrl());
                binding.tvContent.setMovementMethod(clickableMovementMethod);
                binding.setContent("不支持的消息类型，请更新至最新版本");
                binding.setSelected(false);

                binding.executePendingBindings();
            }
        };
    }


    /**
     * 可点击的用户名
     */
    class UserSpan extends ClickableSpan {
        /**
         * Read only when the span is tapped; targetId is null for gift recipient names and the
         * message's target id otherwise.
         */
        String userId;
        String targetId;
        String userName;

        UserSpan(String userId, String targetId, String userName) {
            this.userId = userId;
            this.targetId = targetId;
            this.userName = userName;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // An inner, non-static class, so the span reaches the adapter's current listener at
            // tap time rather than the one present when it was built.
            listener.onUserSpanClick(userId, targetId, userName);
        }

        /**
         * Leaving this empty skips ClickableSpan's default of link colour plus underline, so the
         * name keeps the paint it already has.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            //去掉下划线事件内部实现空即可
        }
    }

    /**
     * 自定义LinkMovementMethod，未被处理的点击事件传递给父 view，如果有的话
     */
    public static class ClickThroughMovementMethod extends LinkMovementMethod {

        /**
         * LinkMovementMethod handles taps that land on a ClickableSpan. When it reports an event
         * as unhandled, a finger lift is turned into a click on the parent view, so tapping plain
         * text in a row fires the row's click listener.
         */
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean result = super.onTouchEvent(widget, buffer, event);
            if (!result) {
                // Only ACTION_UP triggers the parent click, so one tap gives one click and not one
                // per touch event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    final ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        // The parent's click result is returned as the outcome; a parent that is
                        // not a ViewGroup gets nothing, and the false result is passed on.
                        return ((ViewGroup) parent).performClick();
                    }
                }
            }
            return result;
        }
    }
    //可重用对象
    private static ClickThroughMovementMethod clickableMovementMethod = new ClickThroughMovementMethod();
}
