/*
 * Concrete binding for the receive-ranking banner item. It maps thirteen views from the layout and
 * keeps a word of dirty bits with one bit per rank plus an invalidate-all bit. Each setter stores
 * its PlayerInfo, ORs in its bit and requests a rebind. executeBindings then snapshots and clears
 * the bits and works through three independent groups, one per rank, each gated by that rank's bit
 * or the invalidate bit. Within a group, a null rank selects one visibility pair and a null avatar
 * URL, and a set rank selects the opposite pair and its avatarUrl.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.alvezo.library.repository.bean.PlayerInfo;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RoomBannerReceiveRankingPagerBindingImpl extends RoomBannerReceiveRankingPagerBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression go into fixed slots 10, 11 and 12 of the
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.ivBackground, 10);
        sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.flNo1, 11);
        sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.flNo3, 12);
    }

    // Dirty bits: 0x1 firstRank, 0x2 secondRank, 0x4 thirdRank, 0x8 invalidate all.
    private long mDirtyFlags = -1L;

    /**
     * Slots 0 to 9 hold the root and three groups of frame, frame and picture; executeBindings
     * writes to these views.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final FrameLayout firstFrame2;
    @android.support.annotation.NonNull
    private final FrameLayout firstEmptyFrame;
    @android.support.annotation.NonNull
    private final PictureView firstPicture;
    @android.support.annotation.NonNull
    private final FrameLayout secondFrame2;
    @android.support.annotation.NonNull
    private final FrameLayout secondEmptyFrame;
    @android.support.annotation.NonNull
    private final PictureView secondPicture;
    @android.support.annotation.NonNull
    private final FrameLayout thirdFrame;
    @android.support.annotation.NonNull
    private final FrameLayout thirdEmptyFrame;
    @android.support.annotation.NonNull
    private final PictureView thirdPicture;

    public RoomBannerReceiveRankingPagerBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 13 is the array length: slots 0 to 9 for bound views plus the three id-only slots from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RoomBannerReceiveRankingPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class fields come from the id-only slots: 11 supplies firstFrame, 12 supplies
        // secondFrame and 10 supplies rankBadge.
        super(bindingComponent, root, 0, (FrameLayout) bindings[11], (FrameLayout) bindings[12], (ImageView) bindings[10]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstFrame2 = (FrameLayout) bindings[1];
        this.firstFrame2.setTag(null);
        this.firstEmptyFrame = (FrameLayout) bindings[2];
        this.firstEmptyFrame.setTag(null);
        this.firstPicture = (PictureView) bindings[3];
        this.firstPicture.setTag(null);
        this.secondFrame2 = (FrameLayout) bindings[4];
        this.secondFrame2.setTag(null);
        this.secondEmptyFrame = (FrameLayout) bindings[5];
        this.secondEmptyFrame.setTag(null);
        this.secondPicture = (PictureView) bindings[6];
        this.secondPicture.setTag(null);
        this.thirdFrame = (FrameLayout) bindings[7];
        this.thirdFrame.setTag(null);
        this.thirdEmptyFrame = (FrameLayout) bindings[8];
        this.thirdEmptyFrame.setTag(null);
        this.thirdPicture = (PictureView) bindings[9];
        this.thirdPicture.setTag(null);
        setRootTag(root);
        // With 0x8 pending, the first pass applies the null-rank visibilities and a null picture
        // URL to every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because each mask in executeBindings (0x9, 0xa, 0xc) includes
            // it.
            mDirtyFlags = 0x8L;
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

    /**
     * Returns false for an unknown id, so the caller can tell the variable is not part of this
     * layout. A value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        if (cn.alvezo.im.app.chat.BindingVariables.firstRank == variableId) {
            setFirstRank((PlayerInfo)variable);
        } else if (cn.alvezo.im.app.chat.BindingVariables.secondRank == variableId) {
            setSecondRank((PlayerInfo)variable);
        } else if (cn.alvezo.im.app.chat.BindingVariables.thirdRank == variableId) {
            setThirdRank((PlayerInfo)variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFirstRank(@android.support.annotation.Nullable PlayerInfo firstRank) {
        this.firstRank = firstRank;
        synchronized (this) {
            // OR keeps other pending bits. For example, setting the first and third ranks before a
            // pass leaves 0x5, and both groups update in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.firstRank);
        super.requestRebind();
    }

    @Override
    public void setSecondRank(@android.support.annotation.Nullable PlayerInfo secondRank) {
        this.secondRank = secondRank;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.secondRank);
        super.requestRebind();
    }

    @Override
    public void setThirdRank(@android.support.annotation.Nullable PlayerInfo thirdRank) {
        this.thirdRank = thirdRank;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.thirdRank);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen under one lock, so a setter running during this pass sets a
            // new bit for the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        PlayerInfo firstRank = this.firstRank;
        PlayerInfo secondRank = this.secondRank;
        PlayerInfo thirdRank = this.thirdRank;
        // These defaults stay in place for groups whose bits are clear. No view is written for
        // such a group, because each write block below tests the same mask.
        java.lang.String firstRankAvatarUrl = null;
        int firstRankEmptyVisibility = 0;
        int firstRankVisibility = 0;
        java.lang.String secondRankAvatarUrl = null;
        int secondRankEmptyVisibility = 0;
        int secondRankVisibility = 0;
        java.lang.String thirdRankAvatarUrl = null;
        int thirdRankEmptyVisibility = 0;
        int thirdRankVisibility = 0;

        // Each rank switches between its two frames depending on whether it is set.
        if ((dirtyFlags & 0x9L) != 0) {
            // Reached when firstRank (0x1) or invalidate-all (0x8) is pending. A null rank makes
            // the empty value VISIBLE and the other INVISIBLE, and leaves the avatar URL null.
            boolean firstRankIsNull = firstRank == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (firstRankIsNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            if (firstRank != null) {
                firstRankAvatarUrl = firstRank.avatarUrl;
            }
            // INVISIBLE rather than GONE keeps the frame's space, so the row does not shift as
            // ranks appear and disappear.
            firstRankEmptyVisibility = firstRankIsNull ? View.VISIBLE : View.INVISIBLE;
            firstRankVisibility = firstRankIsNull ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Same rule for secondRank under mask 0xa. For example, setSecondRank(null) after a
            // pass leaves the flags at 0x2, so only this group and its matching write block run.
            boolean secondRankIsNull = secondRank == null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (secondRankIsNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if (secondRank != null) {
                secondRankAvatarUrl = secondRank.avatarUrl;
            }
            secondRankVisibility = secondRankIsNull ? View.INVISIBLE : View.VISIBLE;
            secondRankEmptyVisibility = secondRankIsNull ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // thirdRank under mask 0xc. The URL is read before the null test, which gives the same
            // result as the other groups.
            if (thirdRank != null) {
                thirdRankAvatarUrl = thirdRank.avatarUrl;
            }
            boolean thirdRankIsNull = thirdRank == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (thirdRankIsNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
            thirdRankEmptyVisibility = thirdRankIsNull ? View.VISIBLE : View.INVISIBLE;
            thirdRankVisibility = thirdRankIsNull ? View.INVISIBLE : View.VISIBLE;
        }
        // The views written here take their visibility and picture from secondRank, so this block
        // shares the 0xa mask of that computation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstFrame2.setVisibility(secondRankEmptyVisibility);
            this.firstEmptyFrame.setVisibility(secondRankVisibility);
            ResourceHelper.setPictureUrl(this.firstPicture, secondRankAvatarUrl);
        }
        // These views take their state from firstRank and share its 0x9 mask.
        if ((dirtyFlags & 0x9L) != 0) {
            this.secondFrame2.setVisibility(firstRankEmptyVisibility);
            this.secondEmptyFrame.setVisibility(firstRankVisibility);
            ResourceHelper.setPictureUrl(this.secondPicture, firstRankAvatarUrl);
        }
        // The third group uses thirdRank with mask 0xc. setPictureUrl receives null when the rank
        // is null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.thirdFrame.setVisibility(thirdRankEmptyVisibility);
            this.thirdEmptyFrame.setVisibility(thirdRankVisibility);
            ResourceHelper.setPictureUrl(this.thirdPicture, thirdRankAvatarUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes localFieldCount 0, so no observable fields are tracked and there
        // is nothing to handle.
        return false;
    }

}
