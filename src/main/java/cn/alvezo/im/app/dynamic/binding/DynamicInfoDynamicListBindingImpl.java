/*
 * Implements the dynamic list item binding with a dirty bit mask, so each pass applies only the
 * view updates that are affected. Setters and bean notifications OR bits into flags under the
 * object lock and then request a rebind. executeBindings later takes the mask and clears it,
 * derives extra local bits for the branches it picks, reads only the bean values those bits need,
 * and writes the results to views. The bean is registered as observable slot 0, so its property
 * changes enter through onFieldChange and onDynamicInfoChanged. Listener fields never depend on
 * the bean, and bean values never depend on listeners.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.library.widget.PictureView;

/**
 * Binds a DynamicItemBean and eight inputs onto the 21 views of the list item. Each setter ORs one
 * bit into flags and requests a rebind. executeBindings then touches only the views whose bits are
 * set. The setter bits are 0x1 dynamicInfo, 0x2 praise, 0x4 super-like, 0x8 share, 0x10 ownDynamic,
 * 0x20 follow, 0x40 avatar and 0x80 comment. 0x100 to 0x1000 are field notifications from dynamicInfo, and
 * 0x2000 is a full rebind.
 */
public class DynamicInfoDynamicListBindingImpl extends DynamicInfoDynamicListBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views. The 21
     * slots hold only the views the constructor picks out below.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at construction, and the constructor's invalidateAll overwrites this with
     * 0x2000. Every read and write of this field happens inside synchronized(this).
     */
    private long flags = -1L;
    // views
    @android.support.annotation.NonNull
    private final LinearLayout contentLayout;
    @android.support.annotation.NonNull
    private final PictureView pictureView;
    @android.support.annotation.NonNull
    private final TextView superLikeCountView;
    @android.support.annotation.NonNull
    private final LinearLayout shareLayout;
    @android.support.annotation.NonNull
    private final LinearLayout commentLayout;
    @android.support.annotation.NonNull
    private final TextView followText;
    @android.support.annotation.NonNull
    private final TextView nameView;
    @android.support.annotation.NonNull
    private final TextView commentCountView;
    @android.support.annotation.NonNull
    private final ImageView superLikeIcon;
    @android.support.annotation.NonNull
    private final TextView likeCountView;
    @android.support.annotation.NonNull
    private final LinearLayout superLikeLayout;
    @android.support.annotation.NonNull
    private final ImageView femaleIcon;
    @android.support.annotation.NonNull
    private final ImageView maleIcon;
    @android.support.annotation.NonNull
    private final TextView timeView;
    @android.support.annotation.NonNull
    private final LinearLayout likeLayout;
    @android.support.annotation.NonNull
    private final ImageView vipBadge;
    @android.support.annotation.NonNull
    private final ImageView likeIcon;
    @android.support.annotation.NonNull
    private final TextView followedText;

    /**
     * mapBindings walks root and returns an array of 21 views indexed by the layout's view
     * numbering. The private constructor unpacks that array.
     */
    public DynamicInfoDynamicListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DynamicInfoDynamicListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, index 0, where setDynamicInfo
        // registers the bean. Slots 11, 10 and 9 go to the base class as the audio, picture layout
        // and content views, and the remaining slots fill the private fields below.
        super(bindingComponent, root, 1
            , (cn.alvezo.im.app.dynamic.widget.AudioShowView) bindings[11]
            , (cn.alvezo.im.app.dynamic.widget.PictureLayout) bindings[10]
            , (cn.alvezo.im.app.dynamic.widget.DynamicContentTextView) bindings[9]
            );
        // Each view's tag is cleared once the view is stored, so the tags used to locate the views
        // do not stay on them.
        this.audioShowView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.pictureView = (cn.alvezo.library.widget.PictureView) bindings[1];
        this.pictureView.setTag(null);
        this.superLikeCountView = (android.widget.TextView) bindings[14];
        this.superLikeCountView.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[20];
        this.shareLayout.setTag(null);
        this.commentLayout = (android.widget.LinearLayout) bindings[18];
        this.commentLayout.setTag(null);
        this.followText = (android.widget.TextView) bindings[8];
        this.followText.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.commentCountView = (android.widget.TextView) bindings[19];
        this.commentCountView.setTag(null);
        this.superLikeIcon = (android.widget.ImageView) bindings[13];
        this.superLikeIcon.setTag(null);
        this.likeCountView = (android.widget.TextView) bindings[17];
        this.likeCountView.setTag(null);
        this.superLikeLayout = (android.widget.LinearLayout) bindings[12];
        this.superLikeLayout.setTag(null);
        this.femaleIcon = (android.widget.ImageView) bindings[4];
        this.femaleIcon.setTag(null);
        this.maleIcon = (android.widget.ImageView) bindings[5];
        this.maleIcon.setTag(null);
        this.timeView = (android.widget.TextView) bindings[6];
        this.timeView.setTag(null);
        this.likeLayout = (android.widget.LinearLayout) bindings[15];
        this.likeLayout.setTag(null);
        this.vipBadge = (android.widget.ImageView) bindings[2];
        this.vipBadge.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[16];
        this.likeIcon.setTag(null);
        this.followedText = (android.widget.TextView) bindings[7];
        this.followedText.setTag(null);
        this.pictureLayout.setTag(null);
        this.contentTextView.setTag(null);
        // Runs after the tags are cleared. It records this binding on root so the binding can be
        // found again from that view.
        setRootTag(root);
        // Runs last, once every view field is assigned. It marks a full rebind so the first pass
        // writes all views even if no setter is ever called.
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare. A value of the wrong type throws
     * ClassCastException. A null for ownDynamic throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // By the names as they stand, the ids map to setters like this: praiseClick to praise,
        // likeClick to super-like, shareClick to share, expanded to ownDynamic, countClick to
        // follow, pictureClick to avatar, dynamicInfo to the bean and userClick to comment. The
        // first matching branch wins.
        if (cn.alvezo.im.app.dynamic.BindingIds.praiseClick == variableId) {
            setPraiseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.likeClick == variableId) {
            setSuperLikeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.shareClick == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.expanded == variableId) {
            setOwnDynamic((boolean) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.countClick == variableId) {
            setFollowClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.pictureClick == variableId) {
            setAvatarClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.dynamicInfo == variableId) {
            setDynamicInfo((cn.alvezo.library.repository.bean.DynamicItemBean) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.userClick == variableId) {
            setCommentClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x2 is raised, and executeBindings copies the fields only
     * after it takes the bits. A pass that sees the bit therefore picks up this listener.
     */
    @Override
    public void setPraiseClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener PraiseClickListener) {
        this.praiseClickListener = PraiseClickListener;
        // This lock pairs with the one in executeBindings, so an OR made here cannot be lost
        // between that method's read of the mask and its reset to zero.
        synchronized(this) {
            flags |= 0x2L;
        }
        // notifyPropertyChanged reports the change to observers of this binding, not to the views.
        // The views change only in executeBindings.
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.praiseClick);
        super.requestRebind();
    }
    /**
     * Bit 0x4 on its own rebinds only the listener on superLikeLayout.
     */
    @Override
    public void setSuperLikeClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SuperLikeClickListener) {
        this.superLikeClickListener = SuperLikeClickListener;
        synchronized(this) {
            flags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.likeClick);
        super.requestRebind();
    }
    /**
     * Bit 0x8 on its own touches only the listener on shareLayout.
     */
    @Override
    public void setShareClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ShareClickListener) {
        this.shareClickListener = ShareClickListener;
        synchronized(this) {
            flags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.shareClick);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls inside 0x2111, so changing ownership recomputes both follow text
     * visibilities. When the item is not own, it also re-reads hasRelated from the bean.
     */
    @Override
    public void setOwnDynamic(boolean OwnDynamic) {
        this.ownDynamic = OwnDynamic;
        synchronized(this) {
            flags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.expanded);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reassigns the listener on both followedText and followText.
     */
    @Override
    public void setFollowClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FollowClickListener) {
        this.followClickListener = FollowClickListener;
        synchronized(this) {
            flags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.countClick);
        super.requestRebind();
    }
    /**
     * Bit 0x40 rebinds the click listener of pictureView, the view that receives the bean's avatar
     * URL.
     */
    @Override
    public void setAvatarClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener AvatarClickListener) {
        this.avatarClickListener = AvatarClickListener;
        synchronized(this) {
            flags |= 0x40L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.pictureClick);
        super.requestRebind();
    }
    /**
     * updateRegistration runs first. It stops observing the previous bean in slot 0 and starts
     * observing this one, so notifications from a replaced bean no longer reach onFieldChange, and
     * null leaves the slot empty. Bit 0x1 then makes the next pass re-read every bean value.
     */
    @Override
    public void setDynamicInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.DynamicItemBean DynamicInfo) {
        updateRegistration(0, DynamicInfo);
        this.dynamicInfo = DynamicInfo;
        synchronized(this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.dynamicInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x80 sets the listener on commentCountView and commentLayout together.
     */
    @Override
    public void setCommentClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener CommentClickListener) {
        this.commentClickListener = CommentClickListener;
        synchronized(this) {
            flags |= 0x80L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.userClick);
        super.requestRebind();
    }
    /**
     * Slot 0 is the only registered observable, and it holds the bean. A true result makes the
     * base class schedule a rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes slot 0 only ever holds a DynamicItemBean, and setDynamicInfo is
                // the only place that registers it.
                return onDynamicInfoChanged((cn.alvezo.library.repository.bean.DynamicItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id notified by the bean to its dirty bit. Returning true requests a rebind;
     * unknown ids return false and change nothing. Each id refreshes only certain views.
     * commentCount (0x100) recomputes the relate visibilities, and avatar (0x200) the super-like
     * icon selection. nickname (0x400) refreshes the super-like count text, remark (0x800) the like
     * icon selection, and relateCount (0x1000) the like count text. Name, time, avatar picture,
     * gender and content views update only on a whole-bean change or a full rebind.
     */
    private boolean onDynamicInfoChanged(cn.alvezo.library.repository.bean.DynamicItemBean DynamicInfo, int fieldId) {
        // BindingIds.all means every property changed. It raises 0x1, the same bit as assigning a
        // new bean, so all bean reads run again.
        if (fieldId == cn.alvezo.im.app.dynamic.BindingIds.all) {
            synchronized(this) {
                    flags |= 0x1L;
            }
            return true;
        }
        // Each field id raises its own bit, so several notifications before one pass combine. For
        // example, commentCount followed by relateCount leaves 0x1100, which refreshes the follow
        // texts and the like count.
        if (fieldId == cn.alvezo.im.app.dynamic.BindingIds.commentCount) {
            synchronized(this) {
                    flags |= 0x100L;
            }
            return true;
        }
        if (fieldId == cn.alvezo.im.app.dynamic.BindingIds.avatar) {
            synchronized(this) {
                    flags |= 0x200L;
            }
            return true;
        }
        if (fieldId == cn.alvezo.im.app.dynamic.BindingIds.nickname) {
            synchronized(this) {
                    flags |= 0x400L;
            }
            return true;
        }
        if (fieldId == cn.alvezo.im.app.dynamic.BindingIds.remark) {
            synchronized(this) {
                    flags |= 0x800L;
            }
            return true;
        }
        if (fieldId == cn.alvezo.im.app.dynamic.BindingIds.relateCount) {
            synchronized(this) {
                    flags |= 0x1000L;
            }
            return true;
        }
        // Any other id returns false, so no rebind is requested.
        return false;
    }

    /**
     * Example: after setDynamicInfo with ownDynamic false, dirtyFlags is 0x1. That matches 0x2111,
     * which adds 0x40000 and 0x4000000; then every bean value is read, hasRelated is read, and all
     * bean-driven views are written. After a relateCount notification alone, dirtyFlags is 0x1000
     * and only likeCountView's text changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step keeps any bits a setter raises
            // during this pass for the next pass, instead of losing them.
            dirtyFlags = flags;
            flags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener praiseClickListener = this.praiseClickListener;
        boolean hasRelated = false;
        boolean noRelated = false;
        java.lang.String dynamicInfoTime = null;
        // The visibility locals default to 0, which is View.VISIBLE. Each one is written to its
        // view only under the same mask that computes it, so the default never reaches a view.
        int maleIconVisibility = 0;
        boolean dynamicInfoLiked = false;
        android.view.View.OnClickListener superLikeClickListener = this.superLikeClickListener;
        cn.alvezo.library.repository.bean.DynamicItemBean dynamicInfo = this.dynamicInfo;
        android.graphics.drawable.Drawable dynamicInfoVipBadge = null;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        android.view.View.OnClickListener commentClickListener = this.commentClickListener;
        boolean dynamicInfoVideo = false;
        int contentTextVisibility = 0;
        int followTextVisibility = 0;
        boolean dynamicInfoIsVipUser = false;
        int followedTextVisibility = 0;
        java.lang.String dynamicInfoDisplayName = null;
        android.view.View.OnClickListener avatarClickListener = this.avatarClickListener;
        java.lang.String dynamicInfoCommentCountText = null;
        java.lang.String dynamicInfoLikeCountText = null;
        java.lang.String dynamicInfoSuperLikeCountText = null;
        java.lang.String dynamicInfoAvatar = null;
        int pictureLayoutVisibility = 0;
        boolean dynamicInfoMale = false;
        int femaleIconVisibility = 0;
        int dynamicInfoVipLevel = 0;
        boolean dynamicInfoAudio = false;
        android.view.View.OnClickListener followClickListener = this.followClickListener;
        java.lang.String dynamicInfoContent = null;
        boolean dynamicInfoSuperLike = false;
        boolean dynamicInfoFemale = false;
        boolean ownDynamic = this.ownDynamic;
        int audioShowVisibility = 0;
        boolean dynamicInfoContentEmpty = false;
        int vipBadgeVisibility = 0;

        // 0x2111 covers dynamicInfo, the commentCount notification, ownDynamic and a full rebind.
        // The local copy gets 0x40000 and 0x4000000 only when not own, and those bits gate the
        // hasRelated read below.
        if ((dirtyFlags & 0x2111L) != 0) {

                if (ownDynamic) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                }
        }

        // The five masks all share 0x2001, so together they test 0x3e01: a new bean, a full
        // rebind, or notification bits 0x200 to 0x1000. A bare 0x100 skips these reads and only
        // reaches the hasRelated block.
        if (((dirtyFlags & 0x3e01L) != 0) || ((dirtyFlags & 0x2801L) != 0) || ((dirtyFlags & 0x2401L) != 0) || ((dirtyFlags & 0x2201L) != 0) || ((dirtyFlags & 0x3001L) != 0)) {

            if ((dirtyFlags & 0x2001L) != 0) {

                // With a null bean, these locals keep their defaults: null strings, vipLevel 0 and
                // false flags. The gender icons, pictureLayout and audioShowView then go GONE, and
                // the texts are set to null.
                if (dynamicInfo != null) {
                    // read dynamicInfo.getFormattedTime()
                    dynamicInfoTime = dynamicInfo.getFormattedTime();
                    // read dynamicInfo.getCommentCountText()
                    dynamicInfoCommentCountText = dynamicInfo.getCommentCountText();
                    // read dynamicInfo.avatar
                    dynamicInfoAvatar = dynamicInfo.avatar;
                    // read dynamicInfo.vipLevel
                    dynamicInfoVipLevel = dynamicInfo.vipLevel;
                    // read dynamicInfo.content
                    dynamicInfoContent = dynamicInfo.content;
                    // read dynamicInfo.isFemale()
                    dynamicInfoFemale = dynamicInfo.isFemale();
                    // read dynamicInfo.isVideo()
                    dynamicInfoVideo = dynamicInfo.isVideo();
                    // read dynamicInfo.isMale()
                    dynamicInfoMale = dynamicInfo.isMale();
                    // read dynamicInfo.isAudio()
                    dynamicInfoAudio = dynamicInfo.isAudio();
                    // read dynamicInfo.getDisplayName()
                    dynamicInfoDisplayName = dynamicInfo.getDisplayName();
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoFemale) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoVideo) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoMale) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoAudio) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read ResourceHelper.getLevelBadge(dynamicInfoVipLevel)
                dynamicInfoVipBadge = cn.alvezo.library.resource.ResourceHelper.getLevelBadge(dynamicInfoVipLevel);
                // read ResourceHelper.isVip(dynamicInfoVipLevel)
                dynamicInfoIsVipUser = cn.alvezo.library.resource.ResourceHelper.isVip(dynamicInfoVipLevel);
                // read StringUtils.isEmpty(dynamicInfoContent)
                dynamicInfoContentEmpty = cn.alvezo.library.util.StringUtils.isEmpty(dynamicInfoContent);


                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoFemale) {
                        femaleIconVisibility = android.view.View.VISIBLE;
                    }
                    else {
                        femaleIconVisibility = android.view.View.GONE;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoVideo) {
                        pictureLayoutVisibility = android.view.View.VISIBLE;
                    }
                    else {
                        pictureLayoutVisibility = android.view.View.GONE;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoMale) {
                        maleIconVisibility = android.view.View.VISIBLE;
                    }
                    else {
                        maleIconVisibility = android.view.View.GONE;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoAudio) {
                        audioShowVisibility = android.view.View.VISIBLE;
                    }
                    else {
                        audioShowVisibility = android.view.View.GONE;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoIsVipUser) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoContentEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoIsVipUser) {
                        vipBadgeVisibility = android.view.View.VISIBLE;
                    }
                    else {
                        vipBadgeVisibility = android.view.View.GONE;
                    }
                }
                // This test is inverted compared with the ones above: empty content hides
                // contentTextView, and non-empty content shows it.
                if((dirtyFlags & 0x2001L) != 0) {
                    if(dynamicInfoContentEmpty) {
                        contentTextVisibility = android.view.View.GONE;
                    }
                    else {
                        contentTextVisibility = android.view.View.VISIBLE;
                    }
                }
            }

            // These reads sit outside the 0x2001 block, so a single field notification re-reads
            // one getter instead of the whole bean. Each read also runs on a new bean or a full
            // rebind.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (dynamicInfo != null) {
                    // read dynamicInfo.getLikeCountText()
                    dynamicInfoLikeCountText = dynamicInfo.getLikeCountText();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (dynamicInfo != null) {
                    // read dynamicInfo.isSuperLike()
                    dynamicInfoSuperLike = dynamicInfo.isSuperLike();
                }
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (dynamicInfo != null) {
                    // read dynamicInfo.getSuperLikeCountText()
                    dynamicInfoSuperLikeCountText = dynamicInfo.getSuperLikeCountText();
                }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (dynamicInfo != null) {
                    // read dynamicInfo.isLiked()
                    dynamicInfoLiked = dynamicInfo.isLiked();
                }
            }
        }
        // only read when not own
        if ((dirtyFlags & 0x4040000L) != 0) {

                // With a null bean, hasRelated stays false, so when not own followText shows and
                // followedText hides.
                if (dynamicInfo != null) {
                    // read dynamicInfo.hasRelated()
                    hasRelated = dynamicInfo.hasRelated();
                }
            if ((dirtyFlags & 0x4000000L) != 0) {
                    noRelated = !hasRelated;
            }
        }
        // When not own, exactly one of followedText and followText is visible: followedText
        // when hasRelated is true, followText otherwise.
        if ((dirtyFlags & 0x2111L) != 0) {

                // ownDynamic hides both followedText and followText
                if (ownDynamic) {
                        hasRelated = true;
                        noRelated = true;
                }
            if (hasRelated) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            if (noRelated) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            if (noRelated) {
                followedTextVisibility = android.view.View.GONE;
            }
            else {
                followedTextVisibility = android.view.View.VISIBLE;
            }
            if (hasRelated) {
                followTextVisibility = android.view.View.GONE;
            }
            else {
                followTextVisibility = android.view.View.VISIBLE;
            }
        }
        // This mask matches the one the reads above use, so every view here receives a value
        // computed in this pass rather than a default.
        if ((dirtyFlags & 0x2001L) != 0) {
            this.audioShowView.setVisibility(audioShowVisibility);
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureView, dynamicInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, dynamicInfoCommentCountText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vipBadge, dynamicInfoVipBadge);
            this.vipBadge.setVisibility(vipBadgeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dynamicInfoDisplayName);
            this.femaleIcon.setVisibility(femaleIconVisibility);
            this.maleIcon.setVisibility(maleIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, dynamicInfoTime);
            this.pictureLayout.setVisibility(pictureLayoutVisibility);
            this.contentTextView.setVisibility(contentTextVisibility);
        }
        // Listener writes depend only on their own setter bit or a full rebind, never on the bean,
        // so a null bean leaves the listeners in place.
        if ((dirtyFlags & 0x2040L) != 0) {
            this.pictureView.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.superLikeLayout.setOnClickListener(superLikeClickListener);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.superLikeCountView, dynamicInfoSuperLikeCountText);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.likeLayout.setOnClickListener(praiseClickListener);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, dynamicInfoLikeCountText);
        }
        // The comment listener is set on both the comment count text and its enclosing layout.
        if ((dirtyFlags & 0x2080L) != 0) {
            this.commentCountView.setOnClickListener(commentClickListener);
            this.commentLayout.setOnClickListener(commentClickListener);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.shareLayout.setOnClickListener(shareClickListener);
        }
        // The follow listener serves both followedText and followText, whichever one is visible.
        if ((dirtyFlags & 0x2020L) != 0) {
            this.followedText.setOnClickListener(followClickListener);
            this.followText.setOnClickListener(followClickListener);
        }
        // superLikeIcon follows isSuperLike, while likeIcon below follows isLiked.
        if ((dirtyFlags & 0x2201L) != 0) {
            this.superLikeIcon.setSelected(dynamicInfoSuperLike);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.likeIcon.setSelected(dynamicInfoLiked);
        }
        // Reached for a new bean, a full rebind, ownDynamic or the 0x100 notification. Each of
        // these also ran the visibility computation above, so the values written here are fresh.
        if ((dirtyFlags & 0x2111L) != 0) {
            this.followedText.setVisibility(followedTextVisibility);
            this.followText.setVisibility(followTextVisibility);
        }
    }
}
