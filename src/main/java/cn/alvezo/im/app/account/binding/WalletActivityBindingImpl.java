/*
 * Turns the wallet binding's variables into view state. Each setter stores a value, sets its bit
 * in dirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The constructor captures
 * twelve views from the layout, clears their tags, tags the root with this binding and calls
 * invalidateAll so the first pass sets everything. pageIndex drives the visibility of six tab
 * views, and the four listeners go to the back icon, the two tab frames and the red-packet text.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;

public class WalletActivityBindingImpl extends WalletActivityBinding {

    /**
     * The layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views found by id rather than by binding tag; the ViewPager lands in slot 11 of the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView redPacketText;
    @NonNull
    private final FrameLayout rechargeTab;
    @NonNull
    private final TextView rechargeText;
    @NonNull
    private final TextView rechargeSelectedText;
    @NonNull
    private final View rechargeLine;
    @NonNull
    private final FrameLayout goldTab;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final TextView balanceDesc;
    @NonNull
    private final View balanceLine;
    // Bits 0x1..0x10 are the variables, 0x20 a full rebind
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.viewPagerWallet, 11);
    }

    public WalletActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 10 hold the tagged views read in the private constructor and 11 holds
        // the ViewPager, so the count must grow if the layout gains bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private WalletActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are watched, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (ViewPager) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag that marked each bound view in the layout is cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.redPacketText = (TextView) bindings[10];
        this.redPacketText.setTag(null);
        this.rechargeTab = (FrameLayout) bindings[2];
        this.rechargeTab.setTag(null);
        this.rechargeText = (TextView) bindings[3];
        this.rechargeText.setTag(null);
        this.rechargeSelectedText = (TextView) bindings[4];
        this.rechargeSelectedText.setTag(null);
        this.rechargeLine = (View) bindings[5];
        this.rechargeLine.setTag(null);
        this.goldTab = (FrameLayout) bindings[6];
        this.goldTab.setTag(null);
        this.balanceText = (TextView) bindings[7];
        this.balanceText.setTag(null);
        this.balanceDesc = (TextView) bindings[8];
        this.balanceDesc.setTag(null);
        this.balanceLine = (View) bindings[9];
        this.balanceLine.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies every listener and
        // visibility before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x20 alone matches every mask in executeBindings, and it
            // replaces the all-ones starting value.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches variable ids to the typed setters by id, so BR.withdrawClick reaches the
        // recharge tab and BR.rechargeClick the gold tab. Any other id leaves everything unchanged
        // and returns false.
        boolean variableSet = true;
        if (BR.withdrawClick == variableId) {
            setRechargeTabClickListener((View.OnClickListener) variable);
        } else if (BR.click == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.rechargeClick == variableId) {
            setGoldTabClickListener((View.OnClickListener) variable);
        } else if (BR.transferClick == variableId) {
            setRedPacketClickListener((View.OnClickListener) variable);
        } else if (BR.pageIndex == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException.
            setPageIndex((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRechargeTabClickListener(@Nullable View.OnClickListener rechargeTabClickListener) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also reads the new value.
        this.rechargeTabClickListener = rechargeTabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdrawClick);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setGoldTabClickListener(@Nullable View.OnClickListener goldTabClickListener) {
        this.goldTabClickListener = goldTabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rechargeClick);
        super.requestRebind();
    }

    @Override
    public void setRedPacketClickListener(@Nullable View.OnClickListener redPacketClickListener) {
        this.redPacketClickListener = redPacketClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.transferClick);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageIndex);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter called during this pass sets
        // its bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once so every view update in this pass uses the same values.
        View.OnClickListener rechargeTabClickListener = this.rechargeTabClickListener;
        View.OnClickListener backClickListener = this.backClickListener;
        View.OnClickListener goldTabClickListener = this.goldTabClickListener;
        View.OnClickListener redPacketClickListener = this.redPacketClickListener;
        boolean rechargePageSelected = false;
        boolean goldPageSelected = false;
        int rechargeTextVisibility = 0;
        int rechargeSelectedVisibility = 0;
        int balanceTextVisibility = 0;
        int balanceVisibility = 0;
        int pageIndex = this.pageIndex;


        // 0x30 means pageIndex changed or a full rebind is pending; only then are the visibilities
        // recomputed, otherwise they stay at 0 and are not applied.
        if ((dirtyFlags & 0x30L) != 0) {

            // Example: pageIndex 0 shows rechargeSelectedText, rechargeLine and balanceText, and
            // hides rechargeText, balanceDesc and balanceLine. Index 1 shows rechargeText,
            // balanceDesc and balanceLine, and hides the other three.
            rechargePageSelected = (pageIndex) == (0);
            // Any other index, such as 2, shows rechargeText and balanceText and hides
            // rechargeSelectedText, rechargeLine, balanceDesc and balanceLine.
            goldPageSelected = (pageIndex) == (1);
            if ((dirtyFlags & 0x30L) != 0) {
                if (rechargePageSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (goldPageSelected) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // INVISIBLE rather than GONE keeps each hidden view's space, so the two texts toggled
            // against each other do not shift the layout.
            rechargeSelectedVisibility = rechargePageSelected ? View.VISIBLE : View.INVISIBLE;
            rechargeTextVisibility = rechargePageSelected ? View.INVISIBLE : View.VISIBLE;
            balanceVisibility = goldPageSelected ? View.VISIBLE : View.INVISIBLE;
            balanceTextVisibility = goldPageSelected ? View.INVISIBLE : View.VISIBLE;
        }

        // Each listener mask joins that variable's bit with 0x20. For example, 0x22 is the back
        // listener bit 0x2 plus a full rebind.
        if ((0x22L & dirtyFlags) != 0) {
            this.backIcon.setOnClickListener(backClickListener);
        }
        if ((0x28L & dirtyFlags) != 0) {
            // redPacketText carries the red-packet record listener.
            this.redPacketText.setOnClickListener(redPacketClickListener);
        }
        if ((0x21L & dirtyFlags) != 0) {
            this.rechargeTab.setOnClickListener(rechargeTabClickListener);
        }
        // rechargeLine shares rechargeSelectedText's visibility and balanceLine shares
        // balanceDesc's, since each pair uses one computed value.
        if ((0x30L & dirtyFlags) != 0) {
            this.rechargeText.setVisibility(rechargeTextVisibility);
            this.rechargeSelectedText.setVisibility(rechargeSelectedVisibility);
            this.rechargeLine.setVisibility(rechargeSelectedVisibility);
            this.balanceText.setVisibility(balanceTextVisibility);
            this.balanceDesc.setVisibility(balanceVisibility);
            this.balanceLine.setVisibility(balanceVisibility);
        }
        if ((0x24L & dirtyFlags) != 0) {
            this.goldTab.setOnClickListener(goldTabClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle and no rebind is
        // requested from here.
        return false;
    }
}
