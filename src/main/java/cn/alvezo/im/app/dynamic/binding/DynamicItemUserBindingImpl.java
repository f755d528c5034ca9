/*
 * Fills one list row's views from a DynamicItemBean plus a set of click listeners and show flags,
 * using Android data binding. Each setter stores its value, sets one bit in mDirtyFlags under the
 * lock and requests a rebind. Property changes on the observed item arrive through onFieldChange
 * and set narrower bits. executeBindings snapshots and clears those bits, computes only the values
 * whose bits are set, then writes only the matching views. Bit 0x4000, set by invalidateAll from
 * the constructor, is in every mask, so the first pass writes every view.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.im.app.dynamic.widget.PictureLayout;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

public class DynamicItemUserBindingImpl extends DynamicItemUserBinding {
    /**
     * The layout has no included layouts, so null is handed to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recyclerViewComment id to slot 24 of the binding array so mapBindings can find that
     * view by id; the other slots come from the layout's binding tags.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewComment, 24);
    }

    @android.support.annotation.NonNull
    private final LinearLayout mRootLayout;

    /**
     * Shows the level badge drawable, not the avatar picture.
     */
    @android.support.annotation.NonNull
    private final ImageView mImageAvatar;

    @android.support.annotation.NonNull
    private final TextView mTextNickname;

    @android.support.annotation.NonNull
    private final ImageView mImageVip;

    @android.support.annotation.NonNull
    private final ImageView mImageTop;

    @android.support.annotation.NonNull
    private final TextView mTextDate;

    /**
     * Receives the bean's avatar URL and the listener passed to setPictureClickListener.
     */
    @android.support.annotation.NonNull
    private final PictureView mPictureView;

    @android.support.annotation.NonNull
    private final TextView mTextName;

    @android.support.annotation.NonNull
    private final TextView mTextTime;

    @android.support.annotation.NonNull
    private final TextView mTextLikeCount;

    @android.support.annotation.NonNull
    private final ImageView mImageLike;

    @android.support.annotation.NonNull
    private final TextView mTextCollect;

    @android.support.annotation.NonNull
    private final ImageView mImageCollect;

    @android.support.annotation.NonNull
    private final TextView mTextTitle;

    @android.support.annotation.NonNull
    private final TextView mTextReply;

    /**
     * Shown or hidden by audioShown.
     */
    @android.support.annotation.NonNull
    private final LinearLayout mLayoutFooter;
    @android.support.annotation.NonNull
    private final LinearLayout mLayoutLike;
    @android.support.annotation.NonNull
    private final LinearLayout mLayoutComment;
    @android.support.annotation.NonNull
    private final LinearLayout mLayoutReply;
    @android.support.annotation.NonNull
    private final LinearLayout mLayoutMore;

    /**
     * Gets its label from contentShown, its visibility from pictureShown and its listener from
     * setActionClickListener, so three variables drive this one view.
     */
    @android.support.annotation.NonNull
    private final TextView mTextExpand;

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 25-slot array (indexes 0 to 24), which the private
     * constructor unpacks by index.
     */
    public DynamicItemUserBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DynamicItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only item, registered as field 0 in
        // setItem, uses it. Slots 10, 9, 24 and 7 become the parent's audioView, pictureLayout,
        // comment RecyclerView and contentTextView.
        super(bindingComponent, root, 1,
                (AudioShowView) bindings[10], (PictureLayout) bindings[9], (RecyclerView) bindings[24],
                (DynamicContentTextView) bindings[7]);
        // Each view's tag is cleared once it has been pulled from the binding array, so the mapped
        // views end with null tags.
        this.audioView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPictureView = (PictureView) bindings[1];
        this.mPictureView.setTag(null);
        this.mLayoutFooter = (LinearLayout) bindings[11];
        this.mLayoutFooter.setTag(null);
        this.mTextName = (TextView) bindings[12];
        this.mTextName.setTag(null);
        this.mTextTime = (TextView) bindings[13];
        this.mTextTime.setTag(null);
        this.mTextLikeCount = (TextView) bindings[14];
        this.mTextLikeCount.setTag(null);
        this.mLayoutLike = (LinearLayout) bindings[15];
        this.mLayoutLike.setTag(null);
        this.mImageLike = (ImageView) bindings[16];
        this.mImageLike.setTag(null);
        this.mTextCollect = (TextView) bindings[17];
        this.mTextCollect.setTag(null);
        this.mLayoutComment = (LinearLayout) bindings[18];
        this.mLayoutComment.setTag(null);
        this.mImageCollect = (ImageView) bindings[19];
        this.mImageCollect.setTag(null);
        this.mImageAvatar = (ImageView) bindings[2];
        this.mImageAvatar.setTag(null);
        this.mTextTitle = (TextView) bindings[20];
        this.mTextTitle.setTag(null);
        this.mLayoutReply = (LinearLayout) bindings[21];
        this.mLayoutReply.setTag(null);
        this.mTextReply = (TextView) bindings[22];
        this.mTextReply.setTag(null);
        this.mLayoutMore = (LinearLayout) bindings[23];
        this.mLayoutMore.setTag(null);
        this.mTextNickname = (TextView) bindings[3];
        this.mTextNickname.setTag(null);
        this.mImageVip = (ImageView) bindings[4];
        this.mImageVip.setTag(null);
        this.mImageTop = (ImageView) bindings[5];
        this.mImageTop.setTag(null);
        this.mTextDate = (TextView) bindings[6];
        this.mTextDate.setTag(null);
        this.mTextExpand = (TextView) bindings[8];
        this.mTextExpand.setTag(null);
        this.pictureLayout.setTag(null);
        this.contentTextView.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then marks everything
        // dirty, so the first executeBindings fills every view even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4000 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or item change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Sends a generic variable id to its typed setter and returns false for ids this layout
        // doesn't declare. Boolean variables are unboxed, so passing null for pictureShown,
        // audioShown or contentShown throws NullPointerException.
        boolean variableSet = true;
        if (BindingIds.contentClickListener == variableId) {
            setContentClickListener((View.OnClickListener) variable);
        } else if (BindingIds.userClickListener == variableId) {
            setUserClickListener((View.OnClickListener) variable);
        } else if (BindingIds.shareClickListener == variableId) {
            setShareClickListener((View.OnClickListener) variable);
        } else if (BindingIds.actionClickListener == variableId) {
            setActionClickListener((View.OnClickListener) variable);
        } else if (BindingIds.pictureShown == variableId) {
            setPictureShown((boolean) variable);
        } else if (BindingIds.audioShown == variableId) {
            setAudioShown((boolean) variable);
        } else if (BindingIds.pictureClickListener == variableId) {
            setPictureClickListener((View.OnClickListener) variable);
        } else if (BindingIds.item == variableId) {
            setItem((DynamicItemBean) variable);
        } else if (BindingIds.contentShown == variableId) {
            setContentShown((boolean) variable);
        } else if (BindingIds.audioClickListener == variableId) {
            setAudioClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentClickListener(@android.support.annotation.Nullable View.OnClickListener contentClickListener) {
        // Stored in the pictureClickListener field, which executeBindings attaches to
        // mLayoutComment under bit 0x2.
        this.pictureClickListener = contentClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings rather than running it at once, so several setters in a row share one
        // pass.
        notifyPropertyChanged(BindingIds.contentClickListener);
        super.requestRebind();
    }

    @Override
    public void setUserClickListener(@android.support.annotation.Nullable View.OnClickListener userClickListener) {
        // Stored in the audioClickListener field, which ends up on mLayoutLike under bit 0x4.
        this.audioClickListener = userClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.userClickListener);
        super.requestRebind();
    }

    @Override
    public void setShareClickListener(@android.support.annotation.Nullable View.OnClickListener shareClickListener) {
        // Stored in the deleteClickListener field, which ends up on mLayoutMore under bit 0x8.
        this.deleteClickListener = shareClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.shareClickListener);
        super.requestRebind();
    }

    @Override
    public void setActionClickListener(@android.support.annotation.Nullable View.OnClickListener actionClickListener) {
        // Stored in the contentClickListener field, which ends up on mTextExpand under bit 0x10.
        this.contentClickListener = actionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.actionClickListener);
        super.requestRebind();
    }

    @Override
    public void setPictureShown(boolean pictureShown) {
        // Bit 0x20 drives mTextExpand's visibility: VISIBLE when true, GONE when false.
        this.pictureShown = pictureShown;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.pictureShown);
        super.requestRebind();
    }

    @Override
    public void setAudioShown(boolean audioShown) {
        // Bit 0x40 drives mLayoutFooter's visibility: VISIBLE when true, GONE when false.
        this.audioShown = audioShown;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.audioShown);
        super.requestRebind();
    }

    @Override
    public void setPictureClickListener(@android.support.annotation.Nullable View.OnClickListener pictureClickListener) {
        // Stored in the userClickListener field, which ends up on mPictureView under bit 0x80.
        this.userClickListener = pictureClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.pictureClickListener);
        super.requestRebind();
    }

    @Override
    public void setItem(@android.support.annotation.Nullable DynamicItemBean item) {
        // Registers the new item as observed local field 0 before storing it, so the bean's later
        // property notifications reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is the whole-item bit. Every item-derived mask includes it, so a new item
            // refreshes every item-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setContentShown(boolean contentShown) {
        // Bit 0x100 selects mTextExpand's label: dynamic_retract when true, dynamic_full_text when
        // false.
        this.contentShown = contentShown;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.contentShown);
        super.requestRebind();
    }

    @Override
    public void setAudioClickListener(@android.support.annotation.Nullable View.OnClickListener audioClickListener) {
        // Stored in the shareClickListener field, which ends up on both mLayoutReply and
        // mTextReply under bit 0x200.
        this.shareClickListener = audioClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.audioClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is item. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onItemChanged((DynamicItemBean) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a bean property change into a narrow bit so only the dependent views refresh. _all
     * falls back to 0x1, which redoes everything item-related. Returning true tells the base class
     * a rebind is needed; unlisted properties return false.
     */
    private boolean onItemChanged(DynamicItemBean Item, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.liked) {
            synchronized (this) {
                // Example: the bean fires liked, giving 0x400. executeBindings then matches 0x4401
                // and re-selects mImageLike. 0x7c01 also matches, but its inner 0x4001 test fails,
                // so texts and visibilities are not recomputed.
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BindingIds.likeCountText) {
            synchronized (this) {
                // Bit 0x800 refreshes only mTextCollect's text from getLikeCountText.
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BindingIds.collected) {
            synchronized (this) {
                // Bit 0x1000 refreshes only mImageCollect's selected state from isSuperLike.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BindingIds.collectCount) {
            synchronized (this) {
                // Bit 0x2000 refreshes only mTextTitle from getSuperLikeCountText.
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter that runs after this point sets bits in the
        // fresh mDirtyFlags and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        View.OnClickListener pictureClickListener = this.pictureClickListener;
        View.OnClickListener audioClickListener = this.audioClickListener;
        View.OnClickListener deleteClickListener = this.deleteClickListener;
        View.OnClickListener contentClickListener = this.contentClickListener;
        boolean pictureShown = this.pictureShown;
        boolean audioShown = this.audioShown;
        View.OnClickListener userClickListener = this.userClickListener;
        DynamicItemBean item = this.item;
        boolean contentShown = this.contentShown;
        View.OnClickListener shareClickListener = this.shareClickListener;

        // item
        String avatarUrl = null;
        // These defaults stay when item is null: texts are null, flags are false and level is 0.
        // As a result, mImageVip, mImageTop, pictureLayout, audioView, mTextName, mTextTime and
        // mTextLikeCount all become GONE.
        String nickname = null;
        String createTime = null;
        String replyCount = null;
        String content = null;
        int level = 0;
        boolean selfVisible = false;
        boolean allVisible = false;
        boolean friendsVisible = false;
        boolean vip = false;
        boolean picture = false;
        boolean top = false;
        boolean audio = false;

        // level
        Drawable drawable = null;
        boolean isVip = false;
        boolean contentEmpty = false;

        // A visibility local keeps its default when its block is skipped. It is written to a view
        // only under the same mask that computes it, so a stale default is never applied.
        int nameVisibility = 0;
        int timeVisibility = 0;
        int likeCountVisibility = 0;
        int avatarVisibility = 0;
        int vipVisibility = 0;
        int topVisibility = 0;
        int pictureVisibility = 0;
        int audioVisibility = 0;
        int contentVisibility = 0;

        boolean liked = false;
        String likeCount = null;
        boolean collected = false;
        String collectCount = null;

        int expandVisibility = 0;
        int footerVisibility = 0;
        String expandName = null;

        // 展开全文
        if ((0x4020L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x4020L) != 0) {
                if (pictureShown) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // mTextExpand's visibility follows pictureShown, not contentShown.
            expandVisibility = pictureShown ? View.VISIBLE : View.GONE;
        }
        // 语音
        if ((0x4040L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x4040L) != 0) {
                if (audioShown) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // mLayoutFooter's visibility follows audioShown.
            footerVisibility = audioShown ? View.VISIBLE : View.GONE;
        }

        // 0x7c01 covers item, its four property bits and 0x4000. The inner 0x4001 test limits the
        // heavy recompute to a new item or a full invalidation.
        if ((dirtyFlags & 0x7c01L) != 0) {
            if ((dirtyFlags & 0x4001L) != 0) {
                // isMale drives mImageVip and isFemale drives mImageTop. A non-empty
                // getPictureUris list shows pictureLayout, and isAudio shows audioView.
                if (item != null) {
                    selfVisible = item.isVisibleToSelf();
                    replyCount = item.getCommentCountText();
                    allVisible = item.isVisibleToAll();
                    avatarUrl = item.avatar;
                    level = item.vipLevel;
                    friendsVisible = item.isVisibleToFriends();
                    content = item.content;
                    vip = item.isMale();
                    picture = !item.getPictureUris().isEmpty();
                    top = item.isFemale();
                    audio = item.isAudio();
                    createTime = item.getFormattedTime();
                    nickname = item.getDisplayName();
                }

                if ((dirtyFlags & 0x4001L) != 0) {
                    if (selfVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (allVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (friendsVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (vip) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (picture) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (top) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (audio) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // mTextTime shows for isVisibleToSelf and mTextName for isVisibleToAll.
                timeVisibility = selfVisible ? View.VISIBLE : View.GONE;
                nameVisibility = allVisible ? View.VISIBLE : View.GONE;

                // The same vipLevel feeds both the badge drawable and whether mImageAvatar shows
                // at all. With no item, level 0 is what gets passed.
                drawable = ResourceHelper.getLevelBadge(level);
                isVip = ResourceHelper.isVip(level);

                // mTextLikeCount's visibility follows isVisibleToFriends.
                likeCountVisibility = friendsVisible ? View.VISIBLE : View.GONE;

                contentEmpty = StringUtils.isEmpty(content);

                vipVisibility = vip ? View.VISIBLE : View.GONE;
                pictureVisibility = picture ? View.VISIBLE : View.GONE;
                topVisibility = top ? View.VISIBLE : View.GONE;
                audioVisibility = audio ? View.VISIBLE : View.GONE;

                if ((dirtyFlags & 0x4001L) != 0) {
                    if (isVip) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (contentEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                avatarVisibility = isVip ? View.VISIBLE : View.GONE;
                // The mapping is inverted here: empty content hides contentTextView, and any
                // content shows it.
                contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Each of these property blocks tests item, its own bit and 0x4000, so a single property
        // change calls just one getter.
        if ((0x6001L & dirtyFlags) != 0) {
            if (item != null) {
                collectCount = item.getSuperLikeCountText();
            }
        }
        if ((0x4401L & dirtyFlags) != 0) {
            if (item != null) {
                liked = item.isLiked();
            }
        }
        if ((0x4801L & dirtyFlags) != 0) {
            if (item != null) {
                likeCount = item.getLikeCountText();
            }
        }

        if ((0x5001L & dirtyFlags) != 0) {
            if (item != null) {
                collected = item.isSuperLike();
            }
        }
        // 展开全文
        if ((0x4100L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x4100L) != 0) {
                if (contentShown) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }

            // The label is read from mTextExpand's resources, so it follows that view's
            // configuration.
            if (contentShown) {
                expandName = mTextExpand.getResources().getString(R.string.dynamic_retract);
            } else {
                expandName = mTextExpand.getResources().getString(R.string.dynamic_full_text);
            }
        }

        // Write phase: each view is touched only when its mask matches, which keeps a rebind after
        // one property change cheap.
        if ((0x4040L & dirtyFlags) != 0) {
            this.mLayoutFooter.setVisibility(footerVisibility);
        }
        if ((0x4080L & dirtyFlags) != 0) {
            this.mPictureView.setOnClickListener(userClickListener);
        }
        if ((0x4001L & dirtyFlags) != 0) {
            this.audioView.setVisibility(audioVisibility);
            // The bean's avatar URL goes to mPictureView, while mImageAvatar shows the level badge
            // set below.
            ResourceHelper.setPictureUrl(this.mPictureView, avatarUrl);
            this.mTextName.setVisibility(nameVisibility);
            this.mTextTime.setVisibility(timeVisibility);
            this.mTextLikeCount.setVisibility(likeCountVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mImageAvatar, drawable);
            this.mImageAvatar.setVisibility(avatarVisibility);
            // replyCount holds getCommentCountText.
            TextViewBindingAdapter.setText(this.mTextReply, replyCount);
            TextViewBindingAdapter.setText(this.mTextNickname, nickname);
            this.mImageVip.setVisibility(vipVisibility);
            this.mImageTop.setVisibility(topVisibility);
            TextViewBindingAdapter.setText(this.mTextDate, createTime);

            this.pictureLayout.setVisibility(pictureVisibility);// 图片显示控制
            this.contentTextView.setVisibility(contentVisibility);
        }
        if ((0x4002L & dirtyFlags) != 0) {
            this.mLayoutComment.setOnClickListener(pictureClickListener);
        }
        if ((0x4004L & dirtyFlags) != 0) {
            this.mLayoutLike.setOnClickListener(audioClickListener);
        }
        if ((0x4008L & dirtyFlags) != 0) {
            this.mLayoutMore.setOnClickListener(deleteClickListener);
        }
        if ((0x4010L & dirtyFlags) != 0) {
            this.mTextExpand.setOnClickListener(contentClickListener);
        }
        if ((0x4200L & dirtyFlags) != 0) {
            // One listener serves both the reply layout and its text.
            this.mLayoutReply.setOnClickListener(shareClickListener);
            this.mTextReply.setOnClickListener(shareClickListener);
        }

        if ((0x4100L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTextExpand, expandName);
        }
        if ((0x4401L & dirtyFlags) != 0) {
            // Toggles the view's selected state from isLiked.
            this.mImageLike.setSelected(liked);
        }
        if ((0x4801L & dirtyFlags) != 0) {
            // mTextCollect shows the like-count text, not the super-like count.
            TextViewBindingAdapter.setText(this.mTextCollect, likeCount);// 点赞
        }

        if ((0x5001L & dirtyFlags) != 0) {
            this.mImageCollect.setSelected(collected);
        }
        if ((0x6001L & dirtyFlags) != 0) {
            // mTextTitle shows the super-like count text.
            TextViewBindingAdapter.setText(this.mTextTitle, collectCount);
        }
        if ((0x4020L & dirtyFlags) != 0) {
            // This is set last and is gated only by pictureShown's bit, separately from the label
            // chosen from contentShown.
            this.mTextExpand.setVisibility(expandVisibility);
        }
    }
}
