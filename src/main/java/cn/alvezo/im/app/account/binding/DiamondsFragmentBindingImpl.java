/*
 * Implements the diamonds binding by keeping one dirty bit per variable in mDirtyFlags. A bit is
 * set under a lock by each setter, or when the observed levelInfo reports a change, and a rebind
 * is then requested. executeBindings snapshots and clears the bits, reads every variable once and
 * derives the level texts and the level row's visibility from levelInfo. It then writes only the
 * views whose own bit, or the rebind-everything bit, is set. The constructor maps the layout's
 * tagged views and id-bearing views into a 16-slot array before the first full invalidation.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.RechargeLevelInfoBean;

/**
 * Dirty bits: 0x1 levelInfo, 0x4 alipaySelected, 0x8 diamondCount, 0x10 rechargeClick, 0x20 wechatClick, 0x40
 * alipayClick, 0x80 wechatSelected, 0x100 exchangeClick, 0x200 rebind everything. Bits 0x400 to
 * 0x2000 are set only on the local copy inside executeBindings.
 */
public class DiamondsFragmentBindingImpl extends DiamondsFragmentBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 12 to 15 of the bindings array, after slots 0 to 11 taken by the
        // tagged views; the constructor reads the four id views back from these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AccountResources.IdRes.ivCurrentRechargeLevel, 12);
        sViewsWithIds.put(AccountResources.IdRes.ivRechargeLevelProgress, 13);
        sViewsWithIds.put(AccountResources.IdRes.ivNextRechargeLevel, 14);
        sViewsWithIds.put(AccountResources.IdRes.recyclerViewRecharge, 15);
    }

    // views
    @android.support.annotation.NonNull
    private final TextView mboundView1;
    /**
     * Receives rechargeClick.
     */
    @android.support.annotation.NonNull
    private final TextView mboundView10;
    /**
     * Receives exchangeClick.
     */
    @android.support.annotation.NonNull
    private final TextView mboundView11;
    /**
     * Level row, shown or hidden from levelInfo.
     */
    @android.support.annotation.NonNull
    private final LinearLayout mboundView2;
    /**
     * Shows levelInfo's remaining amount as decimal text.
     */
    @android.support.annotation.NonNull
    private final TextView mboundView3;
    /**
     * Shows levelInfo's next name.
     */
    @android.support.annotation.NonNull
    private final TextView mboundView4;
    /**
     * Shows levelInfo's progress text.
     */
    @android.support.annotation.NonNull
    private final TextView mboundView5;
    /**
     * Receives wechatClick.
     */
    @android.support.annotation.NonNull
    private final LinearLayout mboundView6;
    /**
     * Its selected state follows wechatSelected.
     */
    @android.support.annotation.NonNull
    private final ImageView mboundView7;
    /**
     * Receives alipayClick.
     */
    @android.support.annotation.NonNull
    private final LinearLayout mboundView8;
    /**
     * Its selected state follows alipaySelected.
     */
    @android.support.annotation.NonNull
    private final ImageView mboundView9;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x200.
     */
    private long mDirtyFlags = -1L;

    public DiamondsFragmentBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 16 is the total slot count: indexes 0 to 11 come from tagged views and 12 to 15 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DiamondsFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count gives levelInfo observer slot 0; bindings[0] is the
        // root RefreshLayout.
        super(bindingComponent, root, 1
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (RecyclerView) bindings[15]
                , (RefreshLayout) bindings[0]
        );
        this.mboundView1 = (TextView) bindings[1];
        // Each tagged view has its tag cleared once it is held in a field, so the layout's binding
        // tag is not left on the view.
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this root finds
        // this instance instead of mapping the views again.
        setRootTag(root);
        // Schedules the first pass with every view written, because no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bits, because 0x200 on its own makes every check in
            // executeBindings pass.
            mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; the views change when the pending bindings execute.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id is routed to its typed setter, and unknown ids return false. A null for alipaySelected
     * or wechatSelected throws NullPointerException on unboxing, and a wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Each setter notifies the same BR id that routes to it here, for example nextSelected for
        // alipaySelected and title for diamondCount. Code that addresses these variables by id
        // must use these ids.
        if (BR.levelInfo == variableId) {
            setLevelInfo((RechargeLevelInfoBean) variable);
        } else if (BR.upgradeClick == variableId) {
            setUpgradeClick((View.OnClickListener) variable);
        } else if (BR.nextSelected == variableId) {
            setAlipaySelected((Boolean) variable);
        } else if (BR.title == variableId) {
            setDiamondCount((String) variable);
        } else if (BR.exchangeClick == variableId) {
            setRechargeClick((View.OnClickListener) variable);
        } else if (BR.goldClick == variableId) {
            setWechatClick((View.OnClickListener) variable);
        } else if (BR.progressClick == variableId) {
            setAlipayClick((View.OnClickListener) variable);
        } else if (BR.currentSelected == variableId) {
            setWechatSelected((Boolean) variable);
        } else if (BR.detailClick == variableId) {
            setExchangeClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLevelInfo(@android.support.annotation.Nullable RechargeLevelInfoBean levelInfo) {
        // Moves the slot 0 observer from the previous bean to this one, so a replaced bean's
        // notifications no longer reach onFieldChange.
        updateRegistration(0, levelInfo);
        this.levelInfo = levelInfo;
        synchronized (this) {
            // 0x1 alone is enough to re-run every levelInfo-derived write in executeBindings,
            // because those checks test 0x201.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.levelInfo);
        // Bits accumulate until executeBindings clears them, so one pass covers several setter
        // calls made before it runs.
        super.requestRebind();
    }

    @Override
    public void setUpgradeClick(@android.support.annotation.Nullable View.OnClickListener upgradeClick) {
        this.upgradeClick = upgradeClick;
    }

    @Override
    public void setAlipaySelected(boolean alipaySelected) {
        this.alipaySelected = alipaySelected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nextSelected);
        super.requestRebind();
    }

    @Override
    public void setDiamondCount(@android.support.annotation.Nullable String diamondCount) {
        this.diamondCount = diamondCount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setRechargeClick(@android.support.annotation.Nullable View.OnClickListener rechargeClick) {
        this.rechargeClick = rechargeClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.exchangeClick);
        super.requestRebind();
    }

    @Override
    public void setWechatClick(@android.support.annotation.Nullable View.OnClickListener wechatClick) {
        this.wechatClick = wechatClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.goldClick);
        super.requestRebind();
    }

    @Override
    public void setAlipayClick(@android.support.annotation.Nullable View.OnClickListener alipayClick) {
        this.alipayClick = alipayClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progressClick);
        super.requestRebind();
    }

    @Override
    public void setWechatSelected(boolean wechatSelected) {
        this.wechatSelected = wechatSelected;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.currentSelected);
        super.requestRebind();
    }

    @Override
    public void setExchangeClick(@android.support.annotation.Nullable View.OnClickListener exchangeClick) {
        this.exchangeClick = exchangeClick;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detailClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, levelInfo, is registered, so any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLevelInfo((RechargeLevelInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLevelInfo(RechargeLevelInfoBean LevelInfo, int fieldId) {
        // Only a notification for all properties (BR._all) marks levelInfo dirty. A change
        // reported for one named property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step. A setter that runs during the pass
            // therefore sets fresh bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each variable into a local once, so every view in this pass sees the same values.
        RechargeLevelInfoBean levelInfo = this.levelInfo;
        boolean alipaySelected = this.alipaySelected;
        String diamondCount = this.diamondCount;
        View.OnClickListener rechargeClick = this.rechargeClick;
        View.OnClickListener wechatClick = this.wechatClick;
        View.OnClickListener alipayClick = this.alipayClick;
        boolean wechatSelected = this.wechatSelected;
        View.OnClickListener exchangeClick = this.exchangeClick;

        String rechargeDesc = null;
        String rechargeGold = null;
        String rechargeAmount = null;
        boolean levelInfoNull = false;

        // Computed on every pass but used only when 0x201 is set.
        levelInfoNull = (levelInfo) == (null);
        // 0x1000 marks a non-null bean and gates the remaining-amount check below; 0x2000 marks a
        // null bean.
        if ((dirtyFlags & 0x201L) != 0) {
            if (levelInfoNull) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        int levelInfoRemainingAmount = 0;
        if ((dirtyFlags & 0x201L) != 0) {
            // With a null bean the three texts are null and 0 respectively, so the amount view
            // shows "0". With a remaining amount of 150 it shows "150".
            rechargeDesc = ((levelInfo) != null) ? levelInfo.getProgressText() : null;
            rechargeGold = ((levelInfo) != null) ? levelInfo.getNextName() : null;
            levelInfoRemainingAmount = ((levelInfo) != null) ? levelInfo.getRemainingAmount() : 0;
            rechargeAmount = String.valueOf(levelInfoRemainingAmount);
        }
        boolean remainingEqZero = false;
        // Checked only for a non-null bean; with a null bean it stays false, because levelInfoNull
        // already forces the hidden case.
        if ((dirtyFlags & 0x1000L) != 0) {
            remainingEqZero = levelInfoRemainingAmount == 0;
        }

        if ((dirtyFlags & 0x201L) != 0) {
            // The row is hidden when there is no bean or nothing remains. A bean with remaining
            // amount 0 gives true and GONE, and one with 150 gives false and VISIBLE.
            levelInfoNull = levelInfoNull || remainingEqZero;
            if ((dirtyFlags & 0x201L) != 0) {
                if (levelInfoNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        int currentLayoutVisibility = 0;
        if ((dirtyFlags & 0x201L) != 0) {
            currentLayoutVisibility = levelInfoNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Each mask pairs one variable's bit with 0x200. For example, 0x208 means the diamondCount
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x208L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, diamondCount);
        }
        // 0x210 means rechargeClick changed or everything was invalidated; a null listener clears
        // the view's click handler.
        if ((dirtyFlags & 0x210L) != 0) {
            this.mboundView10.setOnClickListener(rechargeClick);
        }

        // 0x300 = exchangeClick (0x100) | rebind everything (0x200).
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView11.setOnClickListener(exchangeClick);
        }
        // The four levelInfo-derived writes share 0x201, so a bean change refreshes the row's
        // visibility and its three texts together.
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView2.setVisibility(currentLayoutVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rechargeAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rechargeGold);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rechargeDesc);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView6.setOnClickListener(wechatClick);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // wechatSelected and alipaySelected are separate variables with their own bits, and
            // each is written to its own view independently.
            this.mboundView7.setSelected(wechatSelected);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView8.setOnClickListener(alipayClick);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView9.setSelected(alipaySelected);
        }
    }
}
