/*
 * Binds up to three PlayerInfo entries to a top-three banner layout. For each entry it shows the
 * avatar and switches between two frames depending on whether the entry is present. Each setter
 * stores its player, ORs one bit into mDirtyFlags under the object's lock and requests a rebind;
 * executeBindings later takes and clears those bits and updates only the view groups whose mask
 * they hit. The second-ranked player drives frameLayout1, frameLayout2 and pictureView1, the
 * first-ranked drives frameLayout3, frameLayout4 and pictureView2, and the third-ranked drives
 * frameLayout5, frameLayout6 and pictureView3. The constructor ends with invalidateAll, so all
 * three groups are bound once before any setter is called.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.repository.bean.PlayerInfo;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RoomBannerSendRankingPagerBindingImpl extends RoomBannerSendRankingPagerBinding  {

    /**
     * No included layouts, so mapBindings resolves only the views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag go into slots 10 to 12 of the bindings
        // array, after the ten tagged views in slots 0 to 9. The constructor reads those slots for
        // the background image and the two frames it passes to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.ivBackground, 10);
        sViewsWithIds.put(R2.ViewIds.flNo1, 11);
        sViewsWithIds.put(R2.ViewIds.flNo3, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * frameLayout1, frameLayout2 and pictureView1 make up the second-rank slot, even though their
     * numbering comes first; see executeBindings.
     */
    @NonNull
    private final FrameLayout frameLayout1;
    @NonNull
    private final FrameLayout frameLayout2;
    @NonNull
    private final PictureView pictureView1;
    @NonNull
    private final FrameLayout frameLayout3;
    @NonNull
    private final FrameLayout frameLayout4;
    @NonNull
    private final PictureView pictureView2;
    @NonNull
    private final FrameLayout frameLayout5;
    @NonNull
    private final FrameLayout frameLayout6;
    @NonNull
    private final PictureView pictureView3;

    public RoomBannerSendRankingPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 13 covers slots 0 through 12, one more than the highest index in the id
        // table; adding a view with a higher index means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RoomBannerSendRankingPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no PlayerInfo is observed. A change inside a player
        // object shows only after its setter is called again.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[10]
            );
        // Each tagged view is cast from its slot and has its tag cleared after lookup. A cast that
        // does not match the layout's view type fails construction with ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout1 = (FrameLayout) bindings[1];
        this.frameLayout1.setTag(null);
        this.frameLayout2 = (FrameLayout) bindings[2];
        this.frameLayout2.setTag(null);
        this.pictureView1 = (PictureView) bindings[3];
        this.pictureView1.setTag(null);
        this.frameLayout3 = (FrameLayout) bindings[4];
        this.frameLayout3.setTag(null);
        this.frameLayout4 = (FrameLayout) bindings[5];
        this.frameLayout4.setTag(null);
        this.pictureView2 = (PictureView) bindings[6];
        this.pictureView2.setTag(null);
        this.frameLayout5 = (FrameLayout) bindings[7];
        this.frameLayout5.setTag(null);
        this.frameLayout6 = (FrameLayout) bindings[8];
        this.frameLayout6.setTag(null);
        this.pictureView3 = (PictureView) bindings[9];
        this.pictureView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all three groups even while
        // every player is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to every group mask (0x9, 0xa and 0xc), so this single bit
                // forces all three groups to recompute; a plain assignment is enough because it
                // already covers every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by the ids in BindingVariables. An unknown id changes nothing and returns
        // false, and an object of the wrong type fails the PlayerInfo cast.
        boolean variableSet = true;
        if (BindingVariables.firstRank == variableId) {
            setFirstRank((PlayerInfo) variable);
        } else if (BindingVariables.secondRank == variableId) {
            setSecondRank((PlayerInfo) variable);
        } else if (BindingVariables.thirdRank == variableId) {
            setThirdRank((PlayerInfo) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstRank(@Nullable PlayerInfo firstRank) {
        // The field is written before the flag, so the rebind this bit triggers reads the new
        // player.
        this.firstRank = firstRank;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x9, so only the first-rank views refresh. For example,
            // setFirstRank followed by setThirdRank before a rebind leaves 0x5, which hits 0x9 and
            // 0xc but not 0xa.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.firstRank);
        super.requestRebind();
    }

    @Override
    public void setSecondRank(@Nullable PlayerInfo secondRank) {
        this.secondRank = secondRank;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so only frameLayout1, frameLayout2 and pictureView1
            // are touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.secondRank);
        super.requestRebind();
    }

    @Override
    public void setThirdRank(@Nullable PlayerInfo thirdRank) {
        this.thirdRank = thirdRank;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, so only the third-rank views are touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.thirdRank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable here, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs while the views are being
        // updated sets a fresh bit in mDirtyFlags, and the next pass picks it up instead of losing
        // it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The players are read once into locals, so one pass works on a single consistent set even
        // if a setter replaces a field meanwhile.
        cn.alvezo.library.repository.bean.PlayerInfo firstRank = this.firstRank;
        cn.alvezo.library.repository.bean.PlayerInfo secondRank = this.secondRank;
        cn.alvezo.library.repository.bean.PlayerInfo thirdRank = this.thirdRank;
        java.lang.String firstRankAvatarUrl = null;
        int firstRankJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int firstRankJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String secondRankAvatarUrl = null;
        int secondRankJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int secondRankJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String thirdRankAvatarUrl = null;
        int thirdRankJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int thirdRankJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;

        // Runs when firstRank changed (0x1) or everything was invalidated (0x8). A null player
        // leaves the avatar URL null; frameLayout3 then gets VISIBLE and frameLayout4 INVISIBLE,
        // and a present player swaps the two. INVISIBLE keeps the hidden frame's space in the
        // layout.
        if ((dirtyFlags & 0x9L) != 0) {

                if (firstRank != null) {
                    // read firstRank.avatarUrl
                    firstRankAvatarUrl = firstRank.avatarUrl;
                }


                // read firstRank == null
                boolean firstRankJavaLangObjectNull = (firstRank) == (null);
                // The bits 0x10 to 0x8000 mark only which side of the null test was taken, and
                // they go into the local copy only; nothing later in this method reads them.
                if((dirtyFlags & 0x9L) != 0) {
                    if(firstRankJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read firstRank == null ? View.VISIBLE : View.INVISIBLE
                firstRankJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((firstRankJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read firstRank == null ? View.INVISIBLE : View.VISIBLE
                firstRankJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((firstRankJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Second-rank group, mask 0xa = 0x2 | 0x8; the same null test and swap as the first rank.
        if ((dirtyFlags & 0xaL) != 0) {

                if (secondRank != null) {
                    // read secondRank.avatarUrl
                    secondRankAvatarUrl = secondRank.avatarUrl;
                }


                // read secondRank == null
                boolean secondRankJavaLangObjectNull = (secondRank) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(secondRankJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read secondRank == null ? View.VISIBLE : View.INVISIBLE
                secondRankJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((secondRankJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read secondRank == null ? View.INVISIBLE : View.VISIBLE
                secondRankJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((secondRankJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Third-rank group, mask 0xc = 0x4 | 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                if (thirdRank != null) {
                    // read thirdRank.avatarUrl
                    thirdRankAvatarUrl = thirdRank.avatarUrl;
                }


                // read thirdRank == null
                boolean thirdRankJavaLangObjectNull = (thirdRank) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(thirdRankJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read thirdRank == null ? View.VISIBLE : View.INVISIBLE
                thirdRankJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((thirdRankJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read thirdRank == null ? View.INVISIBLE : View.VISIBLE
                thirdRankJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((thirdRankJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // Views are written only after all values are computed. The groups touch disjoint views,
        // so the order of these three blocks does not change the result.
        if ((dirtyFlags & 0xaL) != 0) {

            this.frameLayout1.setVisibility(secondRankJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.frameLayout2.setVisibility(secondRankJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            // The URL is passed even when it is null, which happens whenever secondRank is null.
            ResourceHelper.setPictureUrl(this.pictureView1, secondRankAvatarUrl);
        }
        // First-rank views: frameLayout3, frameLayout4 and pictureView2.
        if ((dirtyFlags & 0x9L) != 0) {

            this.frameLayout3.setVisibility(firstRankJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.frameLayout4.setVisibility(firstRankJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            ResourceHelper.setPictureUrl(this.pictureView2, firstRankAvatarUrl);
        }
        // Third-rank views: frameLayout5, frameLayout6 and pictureView3.
        if ((dirtyFlags & 0xcL) != 0) {

            this.frameLayout5.setVisibility(thirdRankJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.frameLayout6.setVisibility(thirdRankJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            ResourceHelper.setPictureUrl(this.pictureView3, thirdRankAvatarUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstRank
        flag 1 (0x2L): secondRank
        flag 2 (0x4L): thirdRank
        flag 3 (0x8L): null
        flag 4 (0x10L): firstRank == null ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): firstRank == null ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): thirdRank == null ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): thirdRank == null ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): secondRank == null ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): secondRank == null ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): firstRank == null ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): firstRank == null ? View.INVISIBLE : View.VISIBLE
        flag 12 (0x1000L): secondRank == null ? View.INVISIBLE : View.VISIBLE
        flag 13 (0x2000L): secondRank == null ? View.INVISIBLE : View.VISIBLE
        flag 14 (0x4000L): thirdRank == null ? View.INVISIBLE : View.VISIBLE
        flag 15 (0x8000L): thirdRank == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
