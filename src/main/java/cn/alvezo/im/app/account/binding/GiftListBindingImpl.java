/*
 * Drives the gift-list header: a back icon and two tab labels get click listeners, and the tab
 * whose index matches currentPage is marked selected. A ViewPager found by resource id is handed
 * to the base class rather than kept here. Setters and setVariable record changes as bits in
 * dirtyFlags and request a rebind. executeBindings consumes the bits and touches only the views
 * tied to them, and the constructor's invalidateAll forces a full first pass.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.account.AccountResources.IdRes;
import cn.alvezo.im.app.account.BR;

/**
 * Binds the gift-list tabs. Dirty bits: 1 backListener, 2 sentTabListener, 4 receivedTabListener, 8
 * currentPage, 16 full rebind.
 */
public class GiftListBindingImpl extends GiftListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block; it tells mapBindings which layout id to place at index 4 of
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sIdsMap;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView receivedTab;
    @NonNull
    private final TextView sentTab;

    public GiftListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The count 5 sizes the array: indices 0 to 3 become fields here, and index 4, the pager,
        // goes to the superclass.
        this(component, view, mapBindings(component, view, 5, sIncludes, sIdsMap));
    }

    private GiftListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // This cast depends on sIdsMap placing the pager at index 4.
        super(component, view, 0, (ViewPager)bindings[4]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.backIcon = (ImageView)bindings[1];
        this.backIcon.setTag(null);
        this.receivedTab = (TextView)bindings[2];
        this.receivedTab.setTag(null);
        this.sentTab = (TextView)bindings[3];
        this.sentTab.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 16 alone is enough, because bit 16 is part of every mask in
            // executeBindings.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock pairs with the locked read-and-clear in executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Pairing is by position: iconListener goes to backListener, secondTabListener to
        // sentTabListener, firstTabListener to receivedTabListener, and selectedTab to currentPage. A null
        // selectedTab throws NullPointerException on unboxing.
        if(BR.iconListener == variableId) {
            this.setBackListener((OnClickListener)variable);
        } else if(BR.secondTabListener == variableId) {
            this.setSentTabListener((OnClickListener)variable);
        } else if(BR.firstTabListener == variableId) {
            this.setReceivedTabListener((OnClickListener)variable);
        } else {
            if(BR.selectedTab != variableId) {
                return false;
            }

            this.setCurrentPage((Integer)variable);
        }

        return true;
    }

    @Override
    public void setBackListener(@Nullable OnClickListener backListener) {
        this.backListener = backListener;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees it; each setter
            // follows this order.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.iconListener);
        super.requestRebind();
    }

    @Override
    public void setSentTabListener(@Nullable OnClickListener sentTabListener) {
        this.sentTabListener = sentTabListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.secondTabListener);
        super.requestRebind();
    }

    @Override
    public void setReceivedTabListener(@Nullable OnClickListener receivedTabListener) {
        this.receivedTabListener = receivedTabListener;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.firstTabListener);
        super.requestRebind();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing in one locked step means a setter that runs during this
            // pass keeps its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnClickListener backListener = this.backListener;
        OnClickListener sentTabListener = this.sentTabListener;
        OnClickListener receivedTabListener = this.receivedTabListener;
        int currentPage = this.currentPage;
        boolean receivedTabSelected = false;
        boolean sentTabSelected = false;
        // the text matching the current page is shown as selected
        if((24L & dirtyFlags) != 0L) {
            // Page 0 is the received tab and page 1 the sent tab. For currentPage 1 only sentTab
            // becomes selected; for 2 or a negative index, neither tab is selected.
            receivedTabSelected = currentPage == 0;
            sentTabSelected = currentPage == 1;
        }

        if((17L & dirtyFlags) != 0L) {
            // Mask 17 is backListener (1) or full rebind (16).
            this.backIcon.setOnClickListener(backListener);
        }

        if((20L & dirtyFlags) != 0L) {
            // Mask 20 is receivedTabListener (4) or full rebind (16). sentTab takes sentTabListener under
            // 18 = 2|16.
            this.receivedTab.setOnClickListener(receivedTabListener);
        }

        // Both tabs are written together, so the previously selected one is cleared when the page
        // changes.
        if((24L & dirtyFlags) != 0L) {
            this.receivedTab.setSelected(receivedTabSelected);
            this.sentTab.setSelected(sentTabSelected);
        }

        if((18L & dirtyFlags) != 0L) {
            this.sentTab.setOnClickListener(sentTabListener);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a count of 0), so no change is
        // ever reported.
        return false;
    }

    static {
        sIdsMap = new SparseIntArray();
        // The value 4 is the bindings index the ViewPager will occupy.
        sIdsMap.put(IdRes.viewPagerGiftList, 4);

    }
}
