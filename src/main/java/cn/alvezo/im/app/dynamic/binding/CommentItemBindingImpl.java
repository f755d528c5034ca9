/*
 * Implements the text comment row by tracking changes as bits in mDirtyFlags. The like and avatar
 * listener setters, the item setter and property changes from the observed item each set a bit
 * under the instance lock and request a rebind. executeBindings takes and clears the bits, reads
 * from the bean only what those bits need, and updates the badge, avatar, name, time, like icon,
 * like count and listeners. The constructor clears binding tags, stores the binding on root and
 * invalidates everything, so the first pass writes all views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * <p>动态评论绑定类实现</p>
 */
public class CommentItemBindingImpl extends CommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with the tvContent id has no binding tag, so it is placed by id into slot 8 and
     * later cast to DynamicContentTextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(DynamicResources.Id.tvContent, 8);
    }
    @NonNull
    private final RelativeLayout mBoundView0;
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final ImageView likeIcon;
    @NonNull
    private final TextView likeCountText;

    // dirty bits: 0x1 comment item, 0x2 like click listener, 0x8 avatar click listener,
    // 0x10 liked state, 0x20 like count, 0x40 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 9-slot array from root, placing tagged views by tag index and the
     * tvContent view by sViewsWithIds.
     */
    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observable slot for the comment item. Slots 5, 1, 8, 3 and 4 give the like
        // layout, avatar, content, name and time views.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (PictureView) bindings[1]
                , (DynamicContentTextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );

        // Removes the binding tags used during mapping. setRootTag lets a later bind() on root
        // return this binding.
        this.likeLayout.setTag(null);
        this.mBoundView0 = (RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.badgeImage = (ImageView) bindings[2];
        this.badgeImage.setTag(null);
        this.likeIcon = (ImageView) bindings[6];
        this.likeIcon.setTag(null);
        this.likeCountText = (TextView) bindings[7];
        this.likeCountText.setTag(null);
        this.pictureView.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets the all bit and schedules the first pass, so every view gets written even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.rootClickListener == variableId) {
            setLikeClickListener((View.OnClickListener) variable);
        } else if (BindingIds.displayText == variableId) {
            setDisplayText((CharSequence) variable);
        } else if (BindingIds.contentClickListener == variableId) {
            setAvatarClickListener((View.OnClickListener) variable);
        } else if (BindingIds.commentItem == variableId) {
            setCommentItem((DynamicCommentItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLikeClickListener(@Nullable View.OnClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.rootClickListener);
        super.requestRebind();
    }

    @Override
    public void setDisplayText(@Nullable CharSequence DisplayText) {
        this.displayText = DisplayText;
    }

    @Override
    public void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.contentClickListener);
        super.requestRebind();
    }

    @Override
    public void setCommentItem(@Nullable DynamicCommentItemBean commentItem) {
        // updateRegistration moves the observer in slot 0 to the new item, so the previous item's
        // property changes no longer trigger rebinds here. A null item leaves nothing observed.
        updateRegistration(0, commentItem);
        this.commentItem = commentItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.commentItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((DynamicCommentItemBean) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a changed property id to a dirty bit. For example, a likeCountText change sets 0x20:
     * the next pass matches 0x71 and 0x61, rereads getLikeCountText and sets only the like count
     * text. Ids other than _all, liked and likeCountText return false.
     */
    private boolean onItemChanged(DynamicCommentItemBean object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.liked) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BindingIds.likeCountText) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags in one locked step, so bits set while views are being
        // written still trigger a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentItemGetDisplayName = null;
        int commentItemVipLevel = 0;
        View.OnClickListener likeClickListener = this.likeClickListener;
        String commentItemGetTimeAgo = null;
        View.OnClickListener avatarClickListener = this.avatarClickListener;
        DynamicCommentItemBean commentItem = this.commentItem;
        String commentItemGetLikeCountText = null;
        Drawable levelBadge = null;
        String commentItemAvatar = null;
        boolean commentItemIsLiked = false;
        boolean commentItemIsVip = false;
        int badgeVisibility = 0;

        // 0x71 combines item, liked, count and all. When only a listener bit is set, no bean field
        // is read.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {

                // For a null item, text values and avatar stay null and vipLevel stays 0. The
                // badge helpers are still called with 0, so a recycled row is cleared rather than
                // left with old data.
                if (commentItem != null) {
                    // read commentItem.getTimeAgo()
                    commentItemGetTimeAgo = commentItem.getTimeAgo();
                    // read commentItem.avatar
                    commentItemAvatar = commentItem.avatar;
                    // read commentItem.vipLevel
                    commentItemVipLevel = commentItem.vipLevel;
                    // read commentItem.getDisplayName()
                    commentItemGetDisplayName = commentItem.getDisplayName();
                }
                // read ResourceHelper.getLevelBadge(commentItem.vipLevel)
                levelBadge = ResourceHelper.getLevelBadge(commentItemVipLevel);
                // read ResourceHelper.isVip(commentItem.vipLevel)
                commentItemIsVip = ResourceHelper.isVip(commentItemVipLevel);
                if ((dirtyFlags & 0x41L) != 0) {
                    if (commentItemIsVip) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read ResourceHelper.isVip(commentItem.vipLevel) ? View.VISIBLE : View.GONE
                badgeVisibility = ((commentItemIsVip) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x61 is item, count and all.
            if ((dirtyFlags & 0x61L) != 0) {


                if (commentItem != null) {
                    // read commentItem.getLikeCountText()
                    commentItemGetLikeCountText = commentItem.getLikeCountText();
                }
            }
            // 0x51 is item, liked and all.
            if ((dirtyFlags & 0x51L) != 0) {


                if (commentItem != null) {
                    // read commentItem.isLiked()
                    commentItemIsLiked = commentItem.isLiked();
                }
            }
        }
        // 0x42 = like listener 0x2 | all 0x40. A null listener is passed on as is.
        if ((dirtyFlags & 0x42L) != 0) {
            this.likeLayout.setOnClickListener(likeClickListener);
        }
        // Written only for an item or full change: the badge drawable and visibility from
        // vipLevel, the avatar URL, the display name and the time text.
        if ((dirtyFlags & 0x41L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, levelBadge);
            this.badgeImage.setVisibility(badgeVisibility);
            ResourceHelper.setPictureUrl(this.pictureView, commentItemAvatar);
            TextViewBindingAdapter.setText(this.nameText, commentItemGetDisplayName);
            TextViewBindingAdapter.setText(this.timeText, commentItemGetTimeAgo);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // With a null item this passes false, which clears the liked look.
            this.likeIcon.setSelected(commentItemIsLiked);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountText, commentItemGetLikeCountText);
        }
        // 0x48 = avatar listener 0x8 | all 0x40.
        if ((dirtyFlags & 0x48L) != 0) {
            this.pictureView.setOnClickListener(avatarClickListener);
        }
    }
}
