/*
 * Implements the notice row binding by keeping one bit in dirtyFlags for each bindable value and
 * updating only the views tied to the bits that changed. Every setter stores its value, ORs its
 * bit in under the object's lock, notifies property observers and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them and refreshes one group of views
 * per set bit. The unread flag drives text colors, the praise drawable and divider visibility. The
 * notice drives the name, time, pictures and which type labels are visible, and each listener
 * drives one click target. The constructor calls invalidateAll, which sets the full bit so the
 * first pass binds every group.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.library.repository.bean.TrendBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Dirty bits: 1 is unread, 2 is notice, 4 is the detail listener, 8 is the avatar listener and 16 is
 * full invalidation. Each group of views is refreshed when its own bit or bit 16 is set.
 */
public class DynamicNoticeItemBindingImpl extends DynamicNoticeItemBinding {
    /**
     * Both tables are null because this layout includes no other layouts and maps no views by id
     * alone, so every slot mapBindings fills comes from the layout's bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView mentionText;
    @NonNull
    private final ImageView likeIcon;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final FrameLayout imageLayout;
    @NonNull
    private final PictureView pictureView;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final DynamicContentTextView voiceReplyText;
    @NonNull
    private final TextView superLikeText;
    @NonNull
    private final TextView followText;
    @NonNull
    private final FrameLayout avatarLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final View bottomDivider;
    // Bit set of variables changed since the last binding pass
    private long dirtyFlags = -1L;

    public DynamicNoticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array; the private constructor reads slots 0 through 15
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DynamicNoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds the content view, which the superclass owns. A localFieldCount of 0 means
        // no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (DynamicContentTextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each captured view has its tag cleared. After that, setRootTag marks the root so the
        // binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        this.avatarLayout = (FrameLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.mentionText = (TextView) bindings[10];
        this.mentionText.setTag(null);
        this.likeIcon = (ImageView) bindings[11];
        this.likeIcon.setTag(null);
        this.timeView = (TextView) bindings[12];
        this.timeView.setTag(null);
        this.imageLayout = (FrameLayout) bindings[13];
        this.imageLayout.setTag(null);
        this.pictureView = (PictureView) bindings[14];
        this.pictureView.setTag(null);
        this.divider = (View) bindings[15];
        this.divider.setTag(null);
        this.avatarView = (PictureView) bindings[2];
        this.avatarView.setTag(null);
        this.bottomDivider = (View) bindings[3];
        this.bottomDivider.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.voiceReplyText = (DynamicContentTextView) bindings[7];
        this.voiceReplyText.setTag(null);
        this.superLikeText = (TextView) bindings[8];
        this.superLikeText.setTag(null);
        this.followText = (TextView) bindings[9];
        this.followText.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the full bit makes the first pass
        // touch all of those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing it drops any pending bits, but no update is lost
            // because bit 16 alone enables every group in executeBindings.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until a pass clears the flags, and becomes true again
            // whenever a setter or invalidateAll sets a bit.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are matched one by one and any id not listed returns false. BindingIds.read is
        // routed to setUnread and BindingIds.itemClickListener to setAvatarClickListener. A value
        // of the wrong type fails its cast with ClassCastException.
        if (BindingIds.read == variableId) {
            setUnread((Boolean) variable);
        } else if (BindingIds.notice == variableId) {
            setNotice((TrendBean) variable);
        } else if (BindingIds.detailClickListener == variableId) {
            setDetailClickListener((View.OnClickListener) variable);
        } else {
            if (BindingIds.itemClickListener != variableId) {
                return false;
            }
            setAvatarClickListener((View.OnClickListener) variable);
        }

        return true;
    }

    @Override
    public void setUnread(boolean unread) {
        this.unread = unread;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a concurrent pass cannot wipe it. requestRebind then schedules the pass that
        // reads it.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.read);
        super.requestRebind();
    }

    @Override
    public void setNotice(@Nullable TrendBean notice) {
        this.notice = notice;
        // Bit 2 makes the next pass refresh the text, pictures and type labels from this notice,
        // and it does so even when the notice is null.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.notice);
        super.requestRebind();
    }

    @Override
    public void setDetailClickListener(@Nullable View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
        synchronized (this) {
            // Bit 4 causes only the contentLayout listener to be reattached; colors and visibility
            // stay as they are.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.detailClickListener);
        super.requestRebind();
    }

    @Override
    public void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
        synchronized (this) {
            // Bit 8 causes only the avatarLayout listener to be reattached. The notification uses
            // BindingIds.itemClickListener, the same id that setVariable accepts for this
            // listener.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are copied into locals once, so all views in this pass see the same values even
        // if a setter replaces a field midway.
        boolean unread = this.unread;
        TrendBean notice = this.notice;
        View.OnClickListener detailClickListener = this.detailClickListener;
        View.OnClickListener avatarClickListener = this.avatarClickListener;
        // Each default below is written to views only under the same mask that computed it. A zero
        // color or null string from a group that did not run therefore never reaches a view.
        int nameColor = 0;
        Drawable praiseDrawable = null;
        int dividerVisibility = 0;
        int textColor = 0;
        boolean isFollow = false;
        boolean hasImage = false;
        String avatar = null;
        boolean isVoiceComment = false;
        String displayName = null;
        boolean isSuperLike = false;
        boolean isMention = false;
        String image = null;
        boolean isTextComment = false;
        boolean isLike = false;
        String time = null;
        int imageLayoutVisibility = 0;
        int likeIconVisibility = 0;
        int superLikeTextVisibility = 0;
        int followTextVisibility = 0;
        int mentionTextVisibility = 0;
        int voiceReplyTextVisibility = 0;
        int contentVisibility = 0;
        // 17 is the unread bit 1 plus the full bit 16.
        if ((dirtyFlags & 17L) != 0) {
            boolean read = !unread;
            if ((dirtyFlags & 17L) != 0) {
                if (read) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16384L;
                    dirtyFlags |= 1048576L;
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 524288L;
                    dirtyFlags |= 8388608L;
                }
            }

            // Colors are packed ARGB ints. The first of each pair applies when the item is
            // read.
            nameColor = read ? -6513508 : -11818792;
            // Example: unread true gives read false, so the row gets the unread praise drawable,
            // GONE dividers and the second color of each pair. After setUnread(false), the next
            // pass switches to the read drawable, shows both dividers and uses the first colors.
            praiseDrawable = read ? getDrawableFromResource(this.likeIcon, DynamicResources.DrawableRes.dynamic_ic_dynamic_notice_praise_read) : getDrawableFromResource(this.likeIcon, DynamicResources.DrawableRes.dynamic_ic_dynamic_notice_praise_unread);
            // The dividers show only once read.
            dividerVisibility = read ? View.VISIBLE : View.GONE;
            textColor = read ? -6513508 : -13553359;
        }

        if ((dirtyFlags & 18L) != 0) {
            // With a null notice every type flag stays false and every string stays null. All type
            // labels and the image layout become GONE, and null is passed for the name, time,
            // image and avatar.
            if (notice != null) {
                image = notice.image;
                hasImage = notice.hasImage();
                isFollow = notice.isFollow();
                isVoiceComment = notice.isVoiceComment();
                isSuperLike = notice.isSuperLike();
                isMention = notice.isMention();
                time = notice.getTimeText();
                isTextComment = notice.isTextComment();
                isLike = notice.isLike();
                displayName = notice.getDisplayName();
                avatar = notice.avatar;
            }

            if ((dirtyFlags & 18L) != 0) {
                if (hasImage) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            if ((dirtyFlags & 18L) != 0) {
                if (isFollow) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            if ((dirtyFlags & 18L) != 0) {
                if (isVoiceComment) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 18L) != 0) {
                if (isSuperLike) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            if ((dirtyFlags & 18L) != 0) {
                if (isMention) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 18L) != 0) {
                if (isTextComment) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }

            if ((dirtyFlags & 18L) != 0) {
                if (isLike) {
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 33554432L;
                }
            }

            // Each flag maps to VISIBLE or GONE on its own, so a notice that reports several types
            // shows several labels; for example, isLike and hasImage both true show both likeIcon
            // and imageLayout.
            imageLayoutVisibility = hasImage ? View.VISIBLE : View.GONE;
            followTextVisibility = isFollow ? View.VISIBLE : View.GONE;
            voiceReplyTextVisibility = isVoiceComment ? View.VISIBLE : View.GONE;
            superLikeTextVisibility = isSuperLike ? View.VISIBLE : View.GONE;
            mentionTextVisibility = isMention ? View.VISIBLE : View.GONE;
            contentVisibility = isTextComment ? View.VISIBLE : View.GONE;
            likeIconVisibility = isLike ? View.VISIBLE : View.GONE;
        }

        // This mask is taken here but tested at the end of the method; 20 is the detail-listener
        // bit 4 plus the full bit 16.
        long detailListenerFlags = dirtyFlags & 20L;
        // 24 is the avatar-listener bit 8 plus 16.
        if ((dirtyFlags & 24L) != 0) {
            // Example: if only setAvatarClickListener ran, the flags are 8. 8 & 24 is nonzero, so
            // this block runs, while 8 & 17, 8 & 18 and 8 & 20 are all zero, so no other view
            // changes.
            this.avatarLayout.setOnClickListener(avatarClickListener);
        }

        if ((dirtyFlags & 17L) != 0) {
            // Every text view except nameView takes textColor; nameView takes nameColor, which has
            // its own unread value.
            this.mentionText.setTextColor(textColor);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, praiseDrawable);
            this.divider.setVisibility(dividerVisibility);
            this.bottomDivider.setVisibility(dividerVisibility);
            this.nameView.setTextColor(nameColor);
            this.voiceReplyText.setTextColor(textColor);
            this.superLikeText.setTextColor(textColor);
            this.followText.setTextColor(textColor);
            this.content.setTextColor(textColor);
        }

        if ((dirtyFlags & 18L) != 0) {
            // Labels, the time, the pictures and the name are refreshed together, because they all
            // come from the same notice snapshot.
            this.mentionText.setVisibility(mentionTextVisibility);
            this.likeIcon.setVisibility(likeIconVisibility);
            TextViewBindingAdapter.setText(this.timeView, time);
            this.imageLayout.setVisibility(imageLayoutVisibility);
            ResourceHelper.setPictureUrl(this.pictureView, image);
            ResourceHelper.setPictureUrl(this.avatarView, avatar);
            TextViewBindingAdapter.setText(this.nameView, displayName);
            this.voiceReplyText.setVisibility(voiceReplyTextVisibility);
            this.superLikeText.setVisibility(superLikeTextVisibility);
            this.followText.setVisibility(followTextVisibility);
            this.content.setVisibility(contentVisibility);
        }

        if (detailListenerFlags != 0L) {
            // A null listener is passed through as is, which removes the click handler from
            // contentLayout.
            this.contentLayout.setOnClickListener(detailClickListener);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no observable fields, so no field change ever marks it dirty.
        return false;
    }
}
