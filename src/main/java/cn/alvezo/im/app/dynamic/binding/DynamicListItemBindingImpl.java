/*
 * Implements the list-item binding by keeping a bit mask of what changed and rebinding only the
 * views that depend on it. Most setters store the value, set their bit, notify property observers
 * and call requestRebind. The item is also observed, so onItemFieldChange sets a bit for each
 * property it reports. executeBindings takes and clears the mask under the lock, derives texts,
 * drawables and visibilities from the item and the flags, and writes each view only when one of
 * that view's mask bits is set. invalidateAll runs at the end of the constructor and forces a full
 * rebind through bit 0x20000, which every apply mask contains.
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
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

/**
 * @see DynamicListItemBinding
 */
public class DynamicListItemBindingImpl extends DynamicListItemBinding {
    /**
     * This layout includes no other bound layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * This map is for views found by id rather than by a binding tag. The static block places the
     * comment RecyclerView at slot 22.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * One bit per variable or observed item property: 0x1 item, 0x2 onPraiseClick, 0x4
     * onSuperLikeClick, 0x10 onShareClick, 0x20 onExpandClick, 0x40 hasDetail, 0x80 ownDynamic, 0x100
     * onFollowClick, 0x200 onPictureClick, 0x400 expanded, 0x800 onCommentClick, 0x1000 to 0x10000
     * the item's showComment, like, likeCount, praise and praiseCount, and 0x20000 for a full
     * rebind. All reads and writes hold the lock on this. It starts at -1, so hasPendingBindings
     * is true even before the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Each view is read from a fixed slot of the mapBindings array in the constructor and is never
     * reassigned.
     */
    @NonNull
    private final LinearLayout itemContainer;
    @NonNull
    private final PictureView pictureView;
    @NonNull
    private final TextView expandText;
    @NonNull
    private final LinearLayout superLikeContainer;
    @NonNull
    private final ImageView superLikeIcon;
    @NonNull
    private final TextView superLikeCount;
    @NonNull
    private final LinearLayout likeContainer;
    @NonNull
    private final ImageView likeIcon;
    @NonNull
    private final TextView likeCount;
    @NonNull
    private final LinearLayout commentContainer;
    @NonNull
    private final ImageView levelImage;
    @NonNull
    private final TextView commentCount;
    @NonNull
    private final LinearLayout shareContainer;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final ImageView maleIcon;
    @NonNull
    private final ImageView femaleIcon;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView followText;
    @NonNull
    private final TextView followedText;
    static {
        // Slot 22 is the last of the 23 slots the constructor allocates.
        viewIdMap.put(DynamicResources.Id.recyclerViewComment, 22);
    }

    public DynamicListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 23-element array, then the private constructor
        // assigns every field from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIdMap));
    }
    private DynamicListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the item, registered under id 0. setItem and onFieldChange
        // use that same id. The four public views are cast from their slots and passed up.
        super(bindingComponent, root, 1
            , (cn.alvezo.im.app.dynamic.widget.AudioShowView) bindings[12]
            , (cn.alvezo.im.app.dynamic.widget.PictureLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (cn.alvezo.im.app.dynamic.widget.DynamicContentTextView) bindings[9]
            );
        // Each view's tag is cleared after mapping, which removes the binding tag the layout gave
        // it.
        this.audioView.setTag(null);
        this.itemContainer = (LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.pictureView = (PictureView) bindings[1];
        this.pictureView.setTag(null);
        this.expandText = (TextView) bindings[10];
        this.expandText.setTag(null);
        this.superLikeContainer = (LinearLayout) bindings[13];
        this.superLikeContainer.setTag(null);
        this.superLikeIcon = (ImageView) bindings[14];
        this.superLikeIcon.setTag(null);
        this.superLikeCount = (TextView) bindings[15];
        this.superLikeCount.setTag(null);
        this.likeContainer = (LinearLayout) bindings[16];
        this.likeContainer.setTag(null);
        this.likeIcon = (ImageView) bindings[17];
        this.likeIcon.setTag(null);
        this.likeCount = (TextView) bindings[18];
        this.likeCount.setTag(null);
        this.commentContainer = (LinearLayout) bindings[19];
        this.commentContainer.setTag(null);
        this.levelImage = (ImageView) bindings[2];
        this.levelImage.setTag(null);
        this.commentCount = (TextView) bindings[20];
        this.commentCount.setTag(null);
        this.shareContainer = (LinearLayout) bindings[21];
        this.shareContainer.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.maleIcon = (ImageView) bindings[4];
        this.maleIcon.setTag(null);
        this.femaleIcon = (ImageView) bindings[5];
        this.femaleIcon.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.followText = (TextView) bindings[7];
        this.followText.setTag(null);
        this.followedText = (TextView) bindings[8];
        this.followedText.setTag(null);
        this.pictureLayout.setTag(null);
        this.contentText.setTag(null);
        // Attaches this binding to the root view, so data binding can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first full bind. Until that pass runs, the views keep the defaults from
        // their layout.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the mask instead of OR-ing into it loses nothing. 0x20000 is part of
                // every mask that executeBindings tests, so every view gets rewritten.
                dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters, so a bit set on another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BindingIds value. Each recognised id calls the setter
        // shown beside it. An unrecognised id changes nothing and returns false.
        boolean variableSet = true;
            if (BindingIds.onPraiseClick == variableId) {
                setOnPraiseClick((View.OnClickListener) variable);
            }
            else if (BindingIds.onLikeClick == variableId) {
                setOnSuperLikeClick((View.OnClickListener) variable);
            }
            else if (BindingIds.onShareClick == variableId) {
                setOnReportClick((View.OnClickListener) variable);
            }
            else if (BindingIds.onMoreClick == variableId) {
                setOnShareClick((View.OnClickListener) variable);
            }
            else if (BindingIds.onExpandClick == variableId) {
                setOnExpandClick((View.OnClickListener) variable);
            }
            else if (BindingIds.hasDetail == variableId) {
                // The boolean variables are unboxed, so null for hasDetail, ownDynamic or expanded
                // throws NullPointerException. A value of the wrong type throws ClassCastException
                // for any variable.
                setHasDetail((boolean) variable);
            }
            else if (BindingIds.liked == variableId) {
                setOwnDynamic((boolean) variable);
            }
            else if (BindingIds.onCommentClick == variableId) {
                setOnFollowClick((View.OnClickListener) variable);
            }
            else if (BindingIds.onPictureClick == variableId) {
                setOnPictureClick((View.OnClickListener) variable);
            }
            else if (BindingIds.item == variableId) {
                setItem((DynamicItemBean) variable);
            }
            else if (BindingIds.expanded == variableId) {
                setExpanded((boolean) variable);
            }
            else if (BindingIds.onDeleteClick == variableId) {
                setOnCommentClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnPraiseClick(@Nullable View.OnClickListener onPraiseClick) {
        // Setters follow one order: store the field, set the bit under the lock, notify property
        // observers, then requestRebind. requestRebind schedules executeBindings rather than
        // running it at once, so several setters in a row lead to one pass.
        this.onPraiseClick = onPraiseClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.onPraiseClick);
        super.requestRebind();
    }
    @Override
    public void setOnSuperLikeClick(@Nullable View.OnClickListener onSuperLikeClick) {
        this.onSuperLikeClick = onSuperLikeClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onLikeClick);
        super.requestRebind();
    }
    @Override
    public void setOnReportClick(@Nullable View.OnClickListener onReportClick) {
        this.onReportClick = onReportClick;
    }
    @Override
    public void setOnShareClick(@Nullable View.OnClickListener onShareClick) {
        this.onShareClick = onShareClick;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.onMoreClick);
        super.requestRebind();
    }
    @Override
    public void setOnExpandClick(@Nullable View.OnClickListener onExpandClick) {
        this.onExpandClick = onExpandClick;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.onExpandClick);
        super.requestRebind();
    }
    @Override
    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.hasDetail);
        super.requestRebind();
    }
    @Override
    public void setOwnDynamic(boolean ownDynamic) {
        this.ownDynamic = ownDynamic;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.liked);
        super.requestRebind();
    }
    @Override
    public void setOnFollowClick(@Nullable View.OnClickListener onFollowClick) {
        this.onFollowClick = onFollowClick;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.onCommentClick);
        super.requestRebind();
    }
    @Override
    public void setOnPictureClick(@Nullable View.OnClickListener onPictureClick) {
        this.onPictureClick = onPictureClick;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.onPictureClick);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable DynamicItemBean item) {
        // updateRegistration stops observing the previous item and starts observing this one under
        // local id 0, so its later property changes reach onFieldChange. A null item just drops
        // the observation.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.expanded);
        super.requestRebind();
    }
    @Override
    public void setOnCommentClick(@Nullable View.OnClickListener onCommentClick) {
        this.onCommentClick = onCommentClick;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.onDeleteClick);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a rebind. Only local field 0, the item, is
        // registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((DynamicItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onItemFieldChange(DynamicItemBean item, int fieldId) {
        // BindingIds._all means the whole item changed. It is handled like a new item (0x1), which
        // every item-derived value depends on.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BindingIds.showComment) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
                return true;
            }
        }
        else if (fieldId == BindingIds.like) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
                return true;
            }
        }
        else if (fieldId == BindingIds.likeCount) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
                return true;
            }
        }
        else if (fieldId == BindingIds.praise) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
                return true;
            }
        }
        else if (fieldId == BindingIds.praiseCount) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
                return true;
            }
        }
        // A property outside these five sets no bit, and returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works from one consistent
        // snapshot even if a setter changes a field midway.
        android.view.View.OnClickListener onPraiseClick = this.onPraiseClick;
        android.view.View.OnClickListener onSuperLikeClick = this.onSuperLikeClick;
        android.view.View.OnClickListener onShareClick = this.onShareClick;
        android.view.View.OnClickListener onExpandClick = this.onExpandClick;
        boolean hasDetail = this.hasDetail;
        boolean ownDynamic = this.ownDynamic;
        android.view.View.OnClickListener onFollowClick = this.onFollowClick;
        android.view.View.OnClickListener onPictureClick = this.onPictureClick;
        DynamicItemBean item = this.item;
        boolean expanded = this.expanded;
        android.view.View.OnClickListener onCommentClick = this.onCommentClick;
        long hasDetailDirty = dirtyFlags & 0x20040L;
        int visibleValue = 0;
        int expandTextVisibility;
        // Branch bits like these are OR-ed only into the local copy of the mask. Of all such bits,
        // only 0x400000 and 0x40000000 are tested later in this method. Here, hasDetail false
        // gives GONE for expandText, and true gives VISIBLE.
        if (hasDetailDirty != 0) {
            if (hasDetailDirty != 0) {
                    if(hasDetail) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
            }
            expandTextVisibility = ((hasDetail) ? (android.view.View.VISIBLE):(android.view.View.GONE));
        }
        else {
            // This 0 is never applied, because expandText's visibility is written only under the
            // same 0x20040 mask.
            expandTextVisibility = 0;
        }
        // 0x21081 is a full rebind, the item, ownDynamic or the item's showComment. If ownDynamic
        // is false, 0x400000 and 0x40000000 are set, and the block that follows reads
        // !item.hasRelated(). If ownDynamic is true, that read is skipped.
        long ownDynamicDirty = dirtyFlags & 0x21081L;
        if (ownDynamicDirty != 0 && ownDynamicDirty != 0) {
                if(ownDynamic) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x80000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x40000000L;
                }
        }
        java.lang.String itemLikeCount;
        boolean itemSuperLike;
        java.lang.String itemSuperLikeCount;
        boolean itemLiked;
        int contentVisibility;
        Drawable levelDrawable;
        int audioVisibility;
        java.lang.String itemCommentCount;
        int pictureLayoutVisibility;
        java.lang.String itemPictureUrl;
        java.lang.String itemNickname;
        int femaleIconVisibility;
        int maleIconVisibility;
        int levelVisibility;
        java.lang.String itemTime;
        // 0x3e001 is the whole item or any of its observed properties. Each value here is applied
        // under the same mask that computes it, so a default left by a skipped branch never
        // reaches a view. Example: a likeCount-only change (0x4000) reads getLikeCount() but
        // leaves itemLikeCount null, and likeCount is not touched because 0x30001 is not set.
        if ((dirtyFlags & 0x3e001L) != 0) {
            // Each item read in this block has its own mask: the item bit, a full rebind and one
            // property. Here praiseCount (0x10000) drives the like count text. Further down, like
            // (0x2000) drives isSuperLike, likeCount (0x4000) drives the super-like count text and
            // praise (0x8000) drives isLiked.
            if ((dirtyFlags & 0x30001L) != 0 && item != null) {
                    itemLikeCount = item.getLikeCountText();
            }
            else {
                    itemLikeCount = null;
            }
            // These values are read only for a new item or a full rebind. A property change alone
            // never refreshes the avatar, nickname, level, gender icons, time, comment count,
            // picture, audio or content views.
            long itemDirty = dirtyFlags & 0x20001L;
            if (itemDirty != 0) {
                int itemLevel;
                java.lang.String itemContent;
                boolean maleIconShown;
                boolean pictureShown;
                boolean femaleIconShown;
                boolean audioShown;
                if(item != null) {
                        itemCommentCount = item.getCommentCountText();
                        itemPictureUrl = item.avatar;
                        itemLevel = item.vipLevel;
                        itemContent = item.content;
                        maleIconShown = item.isMale();
                        // Pictures show when getPictureUris returns at least one entry. For
                        // example, an empty list leaves pictureLayout GONE.
                        pictureShown = !item.getPictureUris().isEmpty();
                        femaleIconShown = item.isFemale();
                        audioShown = item.isAudio();
                        itemTime = item.getTimeAgo();
                        itemNickname = item.getDisplayName();
                }
                else {
                        itemContent = null;
                        itemCommentCount = null;
                        itemPictureUrl = null;
                        itemTime = null;
                        itemNickname = null;
                        itemLevel = 0;
                        maleIconShown = false;
                        pictureShown = false;
                        femaleIconShown = false;
                        audioShown = false;
                }
                if (itemDirty != 0) {
                        if(maleIconShown) {
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                        }
                }
                if ((dirtyFlags & 0x20001L) != 0) {
                        if(pictureShown) {
                            dirtyFlags |= 0x8000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000L;
                        }
                }
                if ((dirtyFlags & 0x20001L) != 0) {
                        if(femaleIconShown) {
                            dirtyFlags |= 0x8000000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000000L;
                        }
                }
                if ((dirtyFlags & 0x20001L) != 0) {
                        if(audioShown) {
                            dirtyFlags |= 0x800000000L;
                        }
                        else {
                            dirtyFlags |= 0x400000000L;
                        }
                }
                // The badge and its visibility both come from the same level. The drawable is
                // still set on levelImage when ResourceHelper.isVip reports false and the image is
                // GONE.
                levelDrawable = ResourceHelper.getLevelBadge(itemLevel);
                boolean levelShown = ResourceHelper.isVip(itemLevel);
                boolean contentEmpty = StringUtils.isEmpty(itemContent);
                maleIconVisibility = ((maleIconShown) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                pictureLayoutVisibility = ((pictureShown) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                femaleIconVisibility = ((femaleIconShown) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                audioVisibility = ((audioShown) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                if ((dirtyFlags & 0x20001L) != 0) {
                        if(levelShown) {
                            dirtyFlags |= 0x20000000L;
                        }
                        else {
                            dirtyFlags |= 0x10000000L;
                        }
                }
                if ((dirtyFlags & 0x20001L) != 0) {
                        if(contentEmpty) {
                            dirtyFlags |= 0x80000L;
                        }
                        else {
                            dirtyFlags |= 0x40000L;
                        }
                }
                levelVisibility = ((levelShown) ? (android.view.View.VISIBLE):(android.view.View.GONE));
                // Content is GONE when StringUtils.isEmpty reports it empty and VISIBLE otherwise.
                // This pass sets only contentText's visibility, never its text.
                contentVisibility = ((contentEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            }
            else {
                // These defaults cover a pass that only saw property changes. They never reach a
                // view, because the views they feed are written only under 0x20001.
                itemCommentCount = null;
                levelDrawable = null;
                itemPictureUrl = null;
                itemTime = null;
                itemNickname = null;
                contentVisibility = 0;
                levelVisibility = 0;
                maleIconVisibility = 0;
                pictureLayoutVisibility = 0;
                femaleIconVisibility = 0;
                audioVisibility = 0;
            }
            if ((dirtyFlags & 0x22001L) != 0 && item != null) {
                    itemSuperLike = item.isSuperLike();
            }
            else {
                    itemSuperLike = false;
            }
            if ((dirtyFlags & 0x24001L) != 0 && item != null) {
                    itemSuperLikeCount = item.getSuperLikeCountText();
            }
            else {
                    itemSuperLikeCount = null;
            }
            if ((dirtyFlags & 0x28001L) != 0 && item != null) {
                    itemLiked = item.isLiked();
            }
            else {
                    itemLiked = false;
            }
        }
        else {
            // No item bit and no full rebind means every item value stays at its default. Each
            // apply step below is skipped under the same condition.
            levelDrawable = null;
            itemTime = null;
            itemNickname = null;
            itemPictureUrl = null;
            itemCommentCount = null;
            itemSuperLikeCount = null;
            itemLikeCount = null;
            levelVisibility = 0;
            femaleIconVisibility = 0;
            maleIconVisibility = 0;
            audioVisibility = 0;
            pictureLayoutVisibility = 0;
            contentVisibility = 0;
            itemSuperLike = false;
            itemLiked = false;
        }
        long expandedDirty = dirtyFlags & 0x20400L;
        java.lang.String expandTextString;
        // expanded true picks the dynamic_retract string and false picks dynamic_full_text. Both
        // are loaded from expandText's resources, so they follow that view's current
        // configuration.
        if (expandedDirty != 0) {
            if (expandedDirty != 0) {
                    if(expanded) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
            }
            if (expanded) {
                expandTextString = this.expandText.getResources().getString(DynamicResources.StringRes.dynamic_retract);
            }
            else {
                expandTextString = this.expandText.getResources().getString(DynamicResources.StringRes.dynamic_full_text);
            }
        }
        else {
            expandTextString = null;
        }
        boolean hideFollowedText;
        boolean hideFollowText;
        // Reached only when ownDynamic is false, because only that branch sets these bits. The
        // user's own dynamic never reads hasRelated from the item.
        if ((dirtyFlags & 0x40400000L) != 0) {
            if(item != null) {
                    hideFollowedText = !item.hasRelated();
            }
            else {
                    hideFollowedText = false;
            }
            // hideFollowText is the inverse of hideFollowedText. For example, a null item gives
            // hideFollowedText false and hideFollowText true, so followedText shows and followText
            // is hidden.
            if ((dirtyFlags & 0x40000000L) != 0) {
                    hideFollowText = !hideFollowedText;
            }
            else {
                    hideFollowText = false;
            }
        }
        else {
            hideFollowedText = false;
            hideFollowText = false;
        }
        // Same mask as ownDynamicDirty: ownDynamic, the item, its showComment, or a full rebind.
        long followDirty = dirtyFlags & 0x21081L;
        int followedTextVisibility;
        int followTextVisibility;
        if (followDirty != 0) {
            // the user's own dynamic hides both followText and followedText
            if (ownDynamic) {
                hideFollowedText = true;
            }
            if (ownDynamic) {
                hideFollowText = true;
            }
            if (followDirty != 0) {
                    // These bits only record the branch taken. Each visibility below is read
                    // straight from its boolean.
                    if(hideFollowedText) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
            }
            if ((dirtyFlags & 0x21081L) != 0) {
                    if(hideFollowText) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
            }
            // followedText is shown exactly when hideFollowedText is false, and followText exactly
            // when hideFollowText is false. Example: with ownDynamic false, !item.hasRelated() true
            // hides followedText and shows followText; false gives the reverse.
            followedTextVisibility = hideFollowedText ? android.view.View.GONE : android.view.View.VISIBLE;
            followTextVisibility = hideFollowText ? android.view.View.GONE : visibleValue;
        }
        else {
            followTextVisibility = 0;
            followedTextVisibility = 0;
        }
        if ((dirtyFlags & 0x20001L) != 0) {
                // The item-wide views are written together, only for a new item or a full rebind,
                // which matches where their values were computed. With a null item, null is passed
                // for the avatar URL and the texts.
                this.audioView.setVisibility(audioVisibility);
                ResourceHelper.setPictureUrl(this.pictureView, itemPictureUrl);
                ImageViewBindingAdapter.setImageDrawable(this.levelImage, levelDrawable);
                this.levelImage.setVisibility(levelVisibility);
                TextViewBindingAdapter.setText(this.commentCount, itemCommentCount);
                TextViewBindingAdapter.setText(this.nicknameText, itemNickname);
                this.maleIcon.setVisibility(maleIconVisibility);
                this.femaleIcon.setVisibility(femaleIconVisibility);
                TextViewBindingAdapter.setText(this.timeText, itemTime);
                this.pictureLayout.setVisibility(pictureLayoutVisibility);
                this.contentText.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
                // A listener is reattached when its own bit or a full rebind is set. A null value
                // detaches the previous listener from the view.
                this.pictureView.setOnClickListener(onPictureClick);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
                this.expandText.setOnClickListener(onExpandClick);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
                TextViewBindingAdapter.setText(this.expandText, expandTextString);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
                this.expandText.setVisibility(expandTextVisibility);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
                this.superLikeContainer.setOnClickListener(onSuperLikeClick);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
                // A selected icon reflects the item's flag, so a new item resets it to that item's
                // value. A null item deselects it.
                this.superLikeIcon.setSelected(itemSuperLike);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
                TextViewBindingAdapter.setText(this.superLikeCount, itemSuperLikeCount);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
                this.likeContainer.setOnClickListener(onPraiseClick);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
                this.likeIcon.setSelected(itemLiked);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
                TextViewBindingAdapter.setText(this.likeCount, itemLikeCount);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
                this.commentContainer.setOnClickListener(onCommentClick);
                // The comment count and its container share one listener.
                this.commentCount.setOnClickListener(onCommentClick);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
                this.shareContainer.setOnClickListener(onShareClick);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // Bold styling never changes with the data, so it is applied only on a full
                // rebind.
                ResourceHelper.setBoldText(this.nicknameText, true);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
                this.followText.setOnClickListener(onFollowClick);
                // followText and followedText share the follow listener.
                this.followedText.setOnClickListener(onFollowClick);
        }
        if ((dirtyFlags & 0x21081L) != 0) {
                // Both follow views are written together under the ownDynamic mask, so they always
                // show the pair of values computed in the same pass. For example, ownDynamic true
                // writes GONE to both.
                this.followText.setVisibility(followTextVisibility);
                this.followedText.setVisibility(followedTextVisibility);
        }
    }
}
