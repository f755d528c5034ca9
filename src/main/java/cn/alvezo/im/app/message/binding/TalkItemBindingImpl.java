/*
 * Fills one swipeable conversation row from a ConversationBean: avatar, level badge, name, last
 * message, time, unread badge, and a pinned label. The pin and unpin actions swap visibility on
 * the message's top flag. Five listeners go to the row container and to the avatar, pin, unpin and
 * delete views. Setters store a value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock. It recomputes the message-derived
 * values only when the message bit or the full-pass bit is set, and it reattaches each listener
 * only on its own bit or a full rebind.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.model.bean.ConversationBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.BadgeView;
import cn.alvezo.library.widget.PictureView;
import cn.alvezo.library.widget.SwipeMenuLayout;

/**
 * Binds one conversation row inside a swipe menu from a ConversationBean and five click listeners.
 * Pending work is kept as bits in mDirtyFlags: 1 deleteClick, 2 talkMessage, 4 pinClick, 8
 * itemClick, 16 unpinClick, 32 avatarClick, and 64 for a full rebind.
 */
public class TalkItemBindingImpl extends TalkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id, so all twelve slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces this with 64. Every access
     * shown is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mUnpinView;
    @NonNull
    private final TextView mDeleteView;
    @NonNull
    private final PictureView mAvatarView;
    @NonNull
    private final ImageView mLevelBadgeView;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mPinnedLabelView;
    @NonNull
    private final TextView mDetailView;
    @NonNull
    private final TextView mTimeView;
    @NonNull
    private final BadgeView mBadgeView;
    @NonNull
    private final TextView mPinView;

    public TalkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns twelve slots. Slot 0 is the SwipeMenuLayout passed to the superclass
        // as swipeMenu.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TalkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registers no observable slots, matching onFieldChange returning false.
        super(bindingComponent, root, 0, (SwipeMenuLayout) bindings[0]);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mUnpinView = (TextView) bindings[10];
        this.mUnpinView.setTag(null);
        this.mDeleteView = (TextView) bindings[11];
        this.mDeleteView.setTag(null);
        this.mAvatarView = (PictureView) bindings[2];
        this.mAvatarView.setTag(null);
        this.mLevelBadgeView = (ImageView) bindings[3];
        this.mLevelBadgeView.setTag(null);
        this.mNameView = (TextView) bindings[4];
        this.mNameView.setTag(null);
        this.mPinnedLabelView = (TextView) bindings[5];
        this.mPinnedLabelView.setTag(null);
        this.mDetailView = (TextView) bindings[6];
        this.mDetailView.setTag(null);
        this.mTimeView = (TextView) bindings[7];
        this.mTimeView.setTag(null);
        this.mBadgeView = (BadgeView) bindings[8];
        this.mBadgeView.setTag(null);
        this.mPinView = (TextView) bindings[9];
        this.mPinView.setTag(null);
        // Every mapped view, the swipe-menu root included, has its tag cleared before setRootTag
        // links the binding to root.
        this.swipeMenu.setTag(null);
        this.setRootTag(root);
        // The first pass is scheduled only after all views are assigned, because it writes to each
        // of them.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending bits. That is harmless because 64 is part of every listener
            // and message mask in executeBindings, and the 4096 check only depends on bits that
            // the message block adds.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside synchronized releases the lock on exit, so the read agrees with
            // setters that OR bits under the same lock.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are checked in a fixed order. Unknown ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (BindingVariables.muteClick == variableId) {
            setDeleteClick((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.talkMessage == variableId) {
            setTalkMessage((ConversationBean) variable);
        } else if (BindingVariables.topClick == variableId) {
            setPinClick((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.readClick == variableId) {
            setItemClick((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.moreClick == variableId) {
            setUnpinClick((android.view.View.OnClickListener) variable);
        } else {
            if (BindingVariables.deleteClick != variableId) {
                return false;
            }

            setAvatarClick((android.view.View.OnClickListener) variable);
        }

        return true;
    }

    @Override
    public void setDeleteClick(@Nullable OnClickListener deleteClick) {
        // Every setter here stores its value, ORs its bit, notifies observers and requests a
        // rebind. For example, setTalkMessage plus setItemClick before the next frame leave 2 | 8
        // = 10. One pass then rewrites the message views and the container's listener, and leaves
        // the delete, avatar, pin and unpin listeners alone.
        this.deleteClick = deleteClick;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.muteClick);
        super.requestRebind();
    }

    @Override
    public void setTalkMessage(@Nullable ConversationBean talkMessage) {
        // The bean is not observed, so changing its fields afterwards does not update the row.
        // Calling setTalkMessage again, even with the same object, sets bit 2 and refreshes every
        // message view.
        this.talkMessage = talkMessage;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.talkMessage);
        super.requestRebind();
    }

    @Override
    public void setPinClick(@Nullable OnClickListener pinClick) {
        this.pinClick = pinClick;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.topClick);
        super.requestRebind();
    }

    @Override
    public void setItemClick(@Nullable OnClickListener itemClick) {
        this.itemClick = itemClick;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.readClick);
        super.requestRebind();
    }

    @Override
    public void setUnpinClick(@Nullable OnClickListener unpinClick) {
        this.unpinClick = unpinClick;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BindingVariables.moreClick);
        super.requestRebind();
    }

    @Override
    public void setAvatarClick(@Nullable OnClickListener avatarClick) {
        this.avatarClick = avatarClick;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BindingVariables.deleteClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step lets a setter that runs mid-pass leave
        // its bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied once, outside the lock, and every view in this pass is written from
        // these locals.
        OnClickListener deleteClickListener = this.deleteClick;
        ConversationBean talkMessage = this.talkMessage;
        OnClickListener pinClickListener = this.pinClick;
        OnClickListener itemClickListener = this.itemClick;
        OnClickListener unpinClickListener = this.unpinClick;
        OnClickListener avatarClickListener = this.avatarClick;
        boolean messagePinnedNotMuted = false;
        Drawable messageLevelBadgeRes = null;
        boolean messageHasUnread = false;
        String messageAvatarUrl = null;
        int messageLevel = 0;
        boolean messageTop = false;
        boolean messageHasContent = false;
        String messageFormatTime = null;
        String messageShowName = null;
        int messageLevelBadgeVisibility = 0;
        int messageDetailVisibility = 0;
        String messageLastContent = null;
        int messageUnreadVisibility = 0;
        String messageUnreadText = null;
        int messageUnpinVisibility = 0;
        int messagePinVisibility = 0;
        int messagePinnedLabelVisibility = 0;
        // 66 = 64 | 2: the message-derived values are computed only on a full rebind or a new
        // talkMessage. A null message keeps the defaults: level 0, texts null, unread, detail,
        // unpin button and pinned label hidden, pin button visible.
        if ((dirtyFlags & 66L) != 0L) {
            // With a message present, its values replace the defaults. With a null message, level
            // 0 is still passed to getLevelBadge and isVip below, so the badge and its visibility
            // come from those calls rather than from fixed defaults.
            if (talkMessage != null) {
                messageAvatarUrl = talkMessage.avatarUrl;
                messageLevel = talkMessage.vipLevel;
                messageHasUnread = talkMessage.hasUnread();
                messageHasContent = talkMessage.hasContent();
                messageShowName = talkMessage.showName;
                messageFormatTime = talkMessage.formatTime();
                messageLastContent = talkMessage.getLastContent();
                messageUnreadText = talkMessage.getUnreadText();
                messageTop = talkMessage.top;
            }

            // The bits added in these checks, from 128 to 1048576, stay in the local copy. Only
            // 4096 is tested later.
            if ((dirtyFlags & 66L) != 0L) {
                if (messageHasUnread) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 66L) != 0L) {
                if (messageHasContent) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            if ((dirtyFlags & 66L) != 0L) {
                if (messageTop) {
                    dirtyFlags = dirtyFlags | 4096L | 16384L | 65536L;
                } else {
                    dirtyFlags = dirtyFlags | 2048L | 8192L | 32768L;
                }
            }

            // The badge drawable and its visibility come from two separate ResourceHelper calls on
            // the same level. The drawable is therefore set even when the view ends up GONE.
            messageLevelBadgeRes = ResourceHelper.getLevelBadge(messageLevel);
            boolean messageVip = ResourceHelper.isVip(messageLevel);
            messageUnreadVisibility = messageHasUnread
                    ? View.VISIBLE
                    : View.GONE;
            messageDetailVisibility = messageHasContent
                    ? View.VISIBLE
                    : View.GONE;
            // Unpin and pin are opposites. A top conversation shows unpin and hides pin, and any
            // other, including a null message, shows pin and hides unpin.
            messageUnpinVisibility = messageTop
                    ? View.VISIBLE
                    : View.GONE;
            messagePinVisibility = messageTop
                    ? View.GONE
                    : View.VISIBLE;
            if ((dirtyFlags & 66L) != 0L) {
                if (messageVip) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            messageLevelBadgeVisibility = messageVip
                    ? View.VISIBLE
                    : View.GONE;
        }

        // 4096 is added above only when messageTop is true, so muted is read just for top
        // conversations. Trace: top true with muted false gives messagePinnedNotMuted true and a
        // visible label. Top true with muted true, or top false, gives false and the label is
        // GONE.
        if ((dirtyFlags & 4096L) != 0L) {
            boolean messageMuted = false;
            if (talkMessage != null) {
                messageMuted = talkMessage.muted;
            }

            messagePinnedNotMuted = !messageMuted;
        }

        if ((dirtyFlags & 66L) != 0L) {
            // the pinned label is shown only for top conversations that are not muted
            if (!messageTop) {
                messagePinnedNotMuted = false;
            }

            if ((dirtyFlags & 66L) != 0L) {
                if (messagePinnedNotMuted) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            messagePinnedLabelVisibility = messagePinnedNotMuted
                    ? View.VISIBLE
                    : View.GONE;
        }

        // Each listener is rebound only on a full rebind or on its own bit: 72 itemClick, 80
        // unpinClick, 65 deleteClick, 96 avatarClick, 68 pinClick.
        if ((dirtyFlags & 72L) != 0L) {
            // itemClick is attached to the inner container from slot 1, not to the swipe-menu
            // root.
            this.mContainer.setOnClickListener(itemClickListener);
        }

        if ((dirtyFlags & 80L) != 0L) {
            this.mUnpinView.setOnClickListener(unpinClickListener);
        }

        // All message-derived views are written together in one block. A null message passes null
        // texts and a null avatar URL to the views and adapters.
        if ((dirtyFlags & 66L) != 0L) {
            this.mUnpinView.setVisibility(messageUnpinVisibility);
            ResourceHelper.setPictureUrl(this.mAvatarView, messageAvatarUrl);
            ImageViewBindingAdapter.setImageDrawable(this.mLevelBadgeView, messageLevelBadgeRes);
            this.mLevelBadgeView.setVisibility(messageLevelBadgeVisibility);
            TextViewBindingAdapter.setText(this.mNameView, messageShowName);
            this.mPinnedLabelView.setVisibility(messagePinnedLabelVisibility);
            TextViewBindingAdapter.setText(this.mDetailView, messageLastContent);
            this.mDetailView.setVisibility(messageDetailVisibility);
            TextViewBindingAdapter.setText(this.mTimeView, messageFormatTime);
            TextViewBindingAdapter.setText(this.mBadgeView, messageUnreadText);
            this.mBadgeView.setVisibility(messageUnreadVisibility);
            this.mPinView.setVisibility(messagePinVisibility);
        }

        if ((dirtyFlags & 65L) != 0L) {
            this.mDeleteView.setOnClickListener(deleteClickListener);
        }

        if ((dirtyFlags & 96L) != 0L) {
            // mAvatarView gets its picture from the message block and its click handler here, and
            // the two update on different bits.
            this.mAvatarView.setOnClickListener(avatarClickListener);
        }

        if ((dirtyFlags & 68L) != 0L) {
            this.mPinView.setOnClickListener(pinClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
