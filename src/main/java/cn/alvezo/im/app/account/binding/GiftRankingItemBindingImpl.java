/*
 * Fills one gift-ranking row from three inputs: the rank picks which of several medal images are
 * shown, the RankUserBean supplies avatar, name, gender, VIP badge and total, and the click
 * listener goes on one RelativeLayout. Each setter stores its value, marks a bit in mDirtyFlags
 * under the object lock and asks for a rebind; executeBindings later copies and clears the flags,
 * then refreshes only the view groups whose bits were set. The constructor ends with
 * invalidateAll, so the first pass writes every view even if no setter was called. Views are
 * located once by mapBindings into a 22-slot array and kept in final fields.
 */
package cn.alvezo.im.app.account.binding;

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

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.RankUserBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class GiftRankingItemBindingImpl extends GiftRankingItemBinding  {

    /**
     * No included layouts, so sIncludes stays null; sViewsWithIds lists views that carry no
     * expression but still need a slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 20 and 21 sit past the expression-bound views 0 to 19, which is why mapBindings is
        // asked for 22 slots.
        sViewsWithIds.put(AccountResources.IdRes.flDecoration, 20);
        sViewsWithIds.put(AccountResources.IdRes.flAvatar, 21);
    }
    /**
     * The number in each field name matches its slot in the mapped array, and the executeBindings
     * visibility rules refer to views by those numbers.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView10;
    private final ImageView mboundView11;
    private final PictureView mboundView12;
    private final ImageView mboundView13;
    private final ImageView mboundView14;
    private final ImageView mboundView15;
    private final ImageView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final RelativeLayout mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;

    // bit 0: gift, bit 1: clickListener, bit 2: rank, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Overwrites the flags with bit 3 alone, which is enough because every group mask in
     * executeBindings (0x9, 0xc, 0xa) includes bit 3: 8 & 0x9, 8 & 0xc and 8 & 0xa are all
     * nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * True while any setter or invalidateAll has marked work that executeBindings has not yet
     * consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public GiftRankingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private GiftRankingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, matching onFieldChange
        // returning false; slot 21 becomes avatarFrame and slot 20 decorationFrame.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21], (android.widget.FrameLayout) bindings[20]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings finds bound views through their layout tags, and clearing each tag after
        // capture keeps it from being matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (PictureView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Without this the views would keep their layout defaults until the first setter ran.
        invalidateAll();
    }

    /**
     * Returns false for any id other than gift, clickListener or rank, leaving the state
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.gift == variableId) {
                setGift((RankUserBean) variable);
            }
            else if (BR.clickListener == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.rank == variableId) {
                // The variable is unboxed from Integer, so passing null for rank throws
                // NullPointerException.
                setRank((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set and the rebind requested, so the pass that
     * sees bit 0 reads the new value.
     */
    @Override
    public void setGift(@Nullable RankUserBean Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gift);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRank(int Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    /**
     * Copying and zeroing the flags under the lock means a setter that runs during this pass marks
     * work for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftAvatar = null;
        java.lang.String stringValueOfMRank = null;
        java.lang.String giftName = null;
        boolean seconMRank = false;
        boolean giftGenderFemale = false;
        java.lang.String giftTotal = null;
        boolean giftGenderMale = false;
        int giftVipLevel = 0;
        Drawable giftLevelBadge = null;
        RankUserBean gift = mGift;
        android.view.View.OnClickListener clickListener = mClickListener;
        int rank = mRank;
        boolean otherMRank = false;
        boolean giftHasVip = false;
        boolean firstMRank = false;
        boolean threeRanking = false;
        int giftVipVisibility = 0;
        int giftFemaleVisibility = 0;
        int giftMaleVisibility = 0;
        int firstRankGone = 0;
        int firstRankInvisible = 0;
        int secondRankGone = 0;
        int secondRankInvisible = 0;
        int thirdRankGone = 0;
        int thirdRankInvisible = 0;
        int otherRankInvisible = 0;

        // Gift group, run for bit 0 or bit 3; with a null gift every field keeps its default (null
        // strings, vip level 0, both genders false).
        if ((dirtyFlags & 0x9L) != 0) {

                if (gift != null) {
                    // read gift.avatar
                    giftAvatar = gift.avatar;
                    // read gift.vipLevel
                    giftVipLevel = gift.vipLevel;
                    // read gift.isFemale()
                    giftGenderFemale = gift.isFemale();
                    // read gift.name
                    giftName = gift.name;
                    // read gift.isMale()
                    giftGenderMale = gift.isMale();
                    // read gift.total
                    giftTotal = gift.total;
                }

            if ((dirtyFlags & 0x9L) != 0) {
                if (giftGenderFemale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (giftGenderMale) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read ResourceHelper.isVip(giftVipLevel)
                giftHasVip = ResourceHelper.isVip(giftVipLevel);
                // read ResourceHelper.getLevelBadge(giftVipLevel)
                giftLevelBadge = ResourceHelper.getLevelBadge(giftVipLevel);
                // The name is written to two text views, 17 for female and 18 for male, and each
                // is shown only for its gender; when neither isFemale nor isMale holds, both are
                // GONE.
                giftFemaleVisibility = ((giftGenderFemale) ? (View.VISIBLE) : (View.GONE));
                giftMaleVisibility = ((giftGenderMale) ? (View.VISIBLE) : (View.GONE));

            if((dirtyFlags & 0x9L) != 0) {
                if(giftHasVip) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // The level badge from ResourceHelper is set either way, but view 16 is shown only
                // when ResourceHelper.isVip accepts the level.
                giftVipVisibility = ((giftHasVip) ? (View.VISIBLE) : (View.GONE));
        }
        // Rank group, run for bit 2 or bit 3; the rank is turned into text here even when it will
        // not be shown.
        if ((dirtyFlags & 0xcL) != 0) {

                // read String.valueOf(rank)
                stringValueOfMRank = String.valueOf(rank);

                // Exactly one test holds for rank 1, 2, 3 or anything above 3; for rank 0 or below
                // all four are false and every rank view ends up hidden.
                seconMRank = (rank) == (2);
                otherMRank = (rank) > (3);
                threeRanking = (rank) == (3);
                firstMRank = (rank) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(seconMRank) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(otherMRank) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(threeRanking) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(firstMRank) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // GONE removes a view from the layout while INVISIBLE keeps its space, so each of
                // ranks 1 to 3 drives one pair of views that collapse and one pair that only hide.
                secondRankGone = ((seconMRank) ? (View.VISIBLE) : (View.GONE));
                secondRankInvisible = ((seconMRank) ? (View.VISIBLE) : (View.INVISIBLE));
                thirdRankInvisible = ((threeRanking) ? (View.VISIBLE) : (View.INVISIBLE));
                firstRankGone = ((firstMRank) ? (View.VISIBLE) : (View.GONE));
                firstRankInvisible = ((firstMRank) ? (View.VISIBLE) : (View.INVISIBLE));
                otherRankInvisible = ((otherMRank) ? (View.VISIBLE) : (View.INVISIBLE));
                thirdRankGone = ((threeRanking) ? (View.VISIBLE) : (View.GONE));
        }
        // Rank 2, for example: views 2, 14, 7 and 10 become VISIBLE; views 1, 13, 3 and 15 become
        // INVISIBLE; views 6, 9, 8 and 11 become GONE; view 4 becomes INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setVisibility(firstRankInvisible);
            this.mboundView10.setVisibility(secondRankGone);
            this.mboundView11.setVisibility(thirdRankGone);
            this.mboundView13.setVisibility(firstRankInvisible);
            this.mboundView14.setVisibility(secondRankInvisible);
            this.mboundView15.setVisibility(thirdRankInvisible);
            this.mboundView2.setVisibility(secondRankInvisible);
            this.mboundView3.setVisibility(thirdRankInvisible);
            // For rank 5 view 4 shows the text 5 and is VISIBLE, while all twelve medal views are
            // hidden (six INVISIBLE, six GONE).
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfMRank);
            this.mboundView4.setVisibility(otherRankInvisible);
            this.mboundView6.setVisibility(firstRankGone);
            this.mboundView7.setVisibility(secondRankGone);
            this.mboundView8.setVisibility(thirdRankGone);
            this.mboundView9.setVisibility(firstRankGone);
        }
        // The total in view 19 gets text but no visibility rule, so it stays shown even when the
        // gift is null.
        if ((dirtyFlags & 0x9L) != 0) {
            ResourceHelper.setPictureUrl(this.mboundView12, giftAvatar);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, giftLevelBadge);
            this.mboundView16.setVisibility(giftVipVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, giftName);
            this.mboundView17.setVisibility(giftFemaleVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, giftName);
            this.mboundView18.setVisibility(giftMaleVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, giftTotal);
        }
        // Click group, run for bit 1 or bit 3; only RelativeLayout view 5 receives the listener,
        // and a null listener clears it.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView5.setOnClickListener(clickListener);
        }
    }
    /**
     * With no observable fields registered there is nothing to react to, so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
