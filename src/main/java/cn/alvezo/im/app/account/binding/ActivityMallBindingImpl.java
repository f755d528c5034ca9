/*
 * Implements the mall binding by turning variable changes into bits of a dirty mask and then
 * applying them to the views in one pass. Each setter stores its value, sets its bit under the
 * instance lock and calls requestRebind. setGoldInfo also registers the bean as observed field 0,
 * and onFieldChange marks the gold text dirty when that bean reports a whole change.
 * executeBindings takes and clears the mask, works out the tab selection and sort icon visibility
 * from orderType and orderDesc, and touches only the views whose bits are set. The constructor
 * ends with invalidateAll, so the first pass sets every bound view.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

/**
 * Tracks what changed in the long dirtyFlags. The setters set bits 0x1 to 0x100: goldInfo 0x1,
 * orderType 0x2, back 0x4, address 0x8, all tab 0x10, sort tab 0x20, sold tab 0x40, orderDesc
 * 0x80, order 0x100. Bit 0x200 means rebind everything. Higher bits are set only on the local
 * copy inside executeBindings.
 */
public class ActivityMallBindingImpl extends ActivityMallBinding {

    /**
     * No included layouts are mapped, so mapBindings resolves only views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three views known only by id go to slots 11 to 13 of the bindings array. Slots 0 to
        // 10 hold the views read in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.tvGoldTitle, 11);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.refreshLayoutMall, 12);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.recyclerViewMall, 13);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView sortDescIcon;
    @NonNull
    private final TextView addressLabel;
    @NonNull
    private final TextView orderLabel;
    @NonNull
    private final TextView allTabLabel;
    @NonNull
    private final TextView soldTabLabel;
    @NonNull
    private final RelativeLayout sortTabLayout;
    @NonNull
    private final ImageView sortAscIcon;



    /**
     * mapBindings walks root and fills a 14-entry array: the 11 bound views plus the three id-only
     * views.
     */
    public ActivityMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }


    private ActivityMallBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // localFieldCount 1 leaves room for the one observed field, goldInfo at id 0. bindings[3],
        // [11] and [8] become goldText, goldTitle and sortTabText in the base class.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[13]
                , (RefreshLayout) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Each captured view has its tag set to null, including goldText and sortTabText below.
        // setRootTag then tags the root with this binding.
        rootLayout.setTag(null);
        backButton = (ImageView) bindings[1];
        backButton.setTag(null);
        sortDescIcon = (ImageView) bindings[10];
        sortDescIcon.setTag(null);
        addressLabel = (TextView) bindings[2];
        addressLabel.setTag(null);
        orderLabel = (TextView) bindings[4];
        orderLabel.setTag(null);
        allTabLabel = (TextView) bindings[5];
        allTabLabel.setTag(null);
        soldTabLabel = (TextView) bindings[6];
        soldTabLabel.setTag(null);
        sortTabLayout = (RelativeLayout) bindings[7];
        sortTabLayout.setTag(null);
        sortAscIcon = (ImageView) bindings[9];
        sortAscIcon.setTag(null);
        this.goldText.setTag(null);
        this.sortTabText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, since the pass it requests writes to all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any pending bits are replaced. This loses nothing,
            // because 0x200 is part of every view check in executeBindings.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the mask. Reading under the lock sees bits
            // that setters on other threads have set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id not listed, so the caller can tell it was not handled. Each
        // listed id forwards to exactly one setter; for example, BR.visibility goes to
        // setOrderDesc.
        boolean variableSet = true;
        // A null orderType or orderDesc throws NullPointerException when unboxed. A value of another
        // type throws ClassCastException.
        if (BR.status == variableId) {
            setOrderType((Integer) variable);
        } else if (BR.goldInfo == variableId) {
            setGoldInfo((cn.alvezo.library.repository.bean.UserGoldInfoBean) variable);
        } else if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.goldClickListener == variableId) {
            setAddressClickListener((View.OnClickListener) variable);
        } else if (BR.tagClickListener == variableId) {
            setAllTabClickListener((View.OnClickListener) variable);
        } else if (BR.contentClickListener == variableId) {
            setSortTabClickListener((View.OnClickListener) variable);
        } else if (BR.hintClickListener == variableId) {
            setSoldTabClickListener((View.OnClickListener) variable);
        } else if (BR.visibility == variableId) {
            setOrderDesc((Integer) variable);
        } else if (BR.exchangeClickListener == variableId) {
            setOrderClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderType(int OrderType) {
        // Unlike setGoldInfo, the int and listener setters register nothing to observe; a new
        // value reaches the views only through the requested rebind.
        this.orderType = OrderType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Reports the change under BR.status, the same id that setVariable maps to setOrderType.
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }


    @Override
    public void setGoldInfo(@Nullable cn.alvezo.library.repository.bean.UserGoldInfoBean GoldInfo) {
        // Registration comes before the field write. It replaces any earlier registration at id 0,
        // so only the current bean's notifications reach onFieldChange.
        updateRegistration(0, GoldInfo);
        this.goldInfo = GoldInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goldInfo);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setAddressClickListener(@Nullable View.OnClickListener AddressClickListener) {
        this.addressClickListener = AddressClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goldClickListener);
        super.requestRebind();
    }

    @Override
    public void setAllTabClickListener(@Nullable View.OnClickListener AllTabClickListener) {
        this.allTabClickListener = AllTabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tagClickListener);
        super.requestRebind();
    }

    @Override
    public void setSortTabClickListener(@Nullable View.OnClickListener SortTabClickListener) {
        this.sortTabClickListener = SortTabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contentClickListener);
        super.requestRebind();
    }

    @Override
    public void setSoldTabClickListener(@Nullable View.OnClickListener SoldTabClickListener) {
        this.soldTabClickListener = SoldTabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hintClickListener);
        super.requestRebind();
    }

    @Override
    public void setOrderDesc(int OrderDesc) {
        this.orderDesc = OrderDesc;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    public void setOrderClickListener(@Nullable View.OnClickListener OrderClickListener) {
        this.orderClickListener = OrderClickListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.exchangeClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the 1 passed as localFieldCount; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onGoldInfoChanged((cn.alvezo.library.repository.bean.UserGoldInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onGoldInfoChanged(cn.alvezo.library.repository.bean.UserGoldInfoBean GoldInfo, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1. A report for any single field returns
        // false, so the gold text is not refreshed for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared in one locked step. A setter called during this pass
        // therefore sets fresh bits for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean sortTabSelected = false;
        boolean orderDesc0 = false;
        boolean orderDesc1 = false;
        // Each field is copied to a local once, so every check in this pass sees the same value
        // even if a setter runs meanwhile.
        int orderType = this.orderType;
        boolean soldTabSelected = false;
        boolean allTabSelected = false;
        int sortAscVisibility = 0;
        int sortDescVisibility = 0;
        java.lang.String goldInfoGoldTextAndroidXDatabindingDNull = null;
        UserGoldInfoBean goldInfo = this.goldInfo;
        android.view.View.OnClickListener allTabClickListener = this.allTabClickListener;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener addressClickListener = this.addressClickListener;
        android.view.View.OnClickListener soldTabClickListener = this.soldTabClickListener;
        android.view.View.OnClickListener orderClickListener = this.orderClickListener;
        int orderDesc = this.orderDesc;
        android.view.View.OnClickListener sortTabClickListener = this.sortTabClickListener;


        // 0x282 means orderType, orderDesc or all changed, and any of them recomputes both
        // visibilities. The branch bits record which side of orderType == 2 was taken, so the
        // orderDesc checks below run only when orderType is 2.
        if ((dirtyFlags & 0x282L) != 0) {
            sortTabSelected = orderType == 2;
            if (sortTabSelected) {
                // Example: orderType 2 and orderDesc 1 with mask 0x2. This branch sets 0x2000 and
                // 0x20000, so below orderDesc0 is false and orderDesc1 is true. The ascending icon
                // then gets INVISIBLE and the descending icon VISIBLE.
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x10000L;
            }
            // The selected states depend on orderType alone, so a change to orderDesc only (0x80)
            // skips them.
            if ((dirtyFlags & 0x202L) != 0) {
                // On a pass where only orderDesc changed (0x80), these stay false, but they are
                // never applied, because the 0x202 check that writes the selected states is
                // skipped too.
                soldTabSelected = orderType == 3;
                allTabSelected = orderType == 1;
            }
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // A null bean yields null text instead of calling getGoldText.
            goldInfoGoldTextAndroidXDatabindingDNull = (goldInfo) != null ? goldInfo.getGoldText() : null;
        }
        // the sort icons can only be shown while the orderType is 2
        if ((dirtyFlags & 0x22000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                orderDesc0 = orderDesc == 0;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                orderDesc1 = orderDesc == 1;
            }
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // For example, orderType 2 with orderDesc 0 shows the ascending icon and hides the
            // descending one, and orderDesc 1 does the reverse. Any other value hides
            // both.
            boolean showSortAsc = sortTabSelected && orderDesc0;
            boolean showSortDesc = sortTabSelected && orderDesc1;
            if (showSortAsc) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (showSortDesc) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            // INVISIBLE, not GONE, so a hidden icon still keeps its space in the layout.
            sortAscVisibility = showSortAsc ? View.VISIBLE : View.INVISIBLE;
            sortDescVisibility = showSortDesc ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Each listener is written only when its own bit or 0x200 is set, so changing one
            // listener leaves the other views untouched.
            backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            sortDescIcon.setVisibility(sortDescVisibility);
            sortAscIcon.setVisibility(sortAscVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // addressClickListener goes on addressLabel (slot 2), and orderClickListener goes on
            // orderLabel (slot 4) below.
            addressLabel.setOnClickListener(addressClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            allTabLabel.setOnClickListener(allTabClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            soldTabLabel.setOnClickListener(soldTabClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            orderLabel.setOnClickListener(orderClickListener);
        }
        // Order type 1 selects the all tab, 2 the sort tab text and 3 the sold tab. Any other value,
        // such as 0, selects none.
        if ((dirtyFlags & 0x202L) != 0) {
            allTabLabel.setSelected(allTabSelected);
            soldTabLabel.setSelected(soldTabSelected);
            // sortTabText only shows the selected state; clicks on the sort tab are wired to
            // sortTabLayout (slot 7) below.
            sortTabText.setSelected(sortTabSelected);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            sortTabLayout.setOnClickListener(sortTabClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The gold text goes into goldText; goldTitle has no expression.
            TextViewBindingAdapter.setText(this.goldText, goldInfoGoldTextAndroidXDatabindingDNull);
        }
    }

}
