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
 * Binds the gift-list tabs. Dirty bits: 1 prevListener, 2 skipListener, 4 nextListener, 8
 * currentPage, 16 full rebind.
 */
public class GiftListPagerBinding extends GiftListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sIdsMap;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 16.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;

    public GiftListPagerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sIdsMap));
    }

    private GiftListPagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Index 4 is the id-mapped viewPagerGiftList; indices 0 to 3 come from tags.
        super(component, view, 0, (ViewPager)bindings[4]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView)bindings[1];
        this.icon.setTag(null);
        this.firstText = (TextView)bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView)bindings[3];
        this.secondText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Pairing is by position: iconListener goes to prevListener, secondTabListener to
        // skipListener, firstTabListener to nextListener, and selectedTab to currentPage. A null
        // selectedTab throws NullPointerException on unboxing.
        if(BR.iconListener == variableId) {
            this.setPrevListener((OnClickListener)variable);
        } else if(BR.secondTabListener == variableId) {
            this.setSkipListener((OnClickListener)variable);
        } else if(BR.firstTabListener == variableId) {
            this.setNextListener((OnClickListener)variable);
        } else {
            if(BR.selectedTab != variableId) {
                return false;
            }

            this.setCurrentPage((Integer)variable);
        }

        return true;
    }

    @Override
    public void setPrevListener(@Nullable OnClickListener prevListener) {
        this.prevListener = prevListener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.iconListener);
        super.requestRebind();
    }

    @Override
    public void setSkipListener(@Nullable OnClickListener skipListener) {
        this.skipListener = skipListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.secondTabListener);
        super.requestRebind();
    }

    @Override
    public void setNextListener(@Nullable OnClickListener nextListener) {
        this.nextListener = nextListener;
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
        // This only schedules the change; the tab texts update on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing happen under one lock, so a racing setter's bit is kept for the
            // next pass.
            this.dirtyFlags = 0L;
        }

        OnClickListener prevListener = this.prevListener;
        OnClickListener skipListener = this.skipListener;
        OnClickListener nextListener = this.nextListener;
        int currentPage = this.currentPage;
        boolean firstTextFirstTextSelectedCurrentPage0 = false;
        boolean secondTextSecondTextSelectedCurrentPage1 = false;
        // the text matching the current page is shown as selected
        if((24L & dirtyFlags) != 0L) {
            // Only pages 0 and 1 have a tab. For example, page 2 or -1 leaves both texts
            // unselected.
            firstTextFirstTextSelectedCurrentPage0 = currentPage == 0;
            secondTextSecondTextSelectedCurrentPage1 = currentPage == 1;
        }

        if((17L & dirtyFlags) != 0L) {
            // Mask 17 is prevListener (1) or full rebind (16).
            this.icon.setOnClickListener(prevListener);
        }

        if((20L & dirtyFlags) != 0L) {
            // Mask 20 is nextListener (4) or full rebind (16). secondText takes skipListener under
            // 18 = 2|16.
            this.firstText.setOnClickListener(nextListener);
        }

        if((24L & dirtyFlags) != 0L) {
            // Both texts are set together, so at most one shows as selected. The pager itself is
            // not moved here.
            this.firstText.setSelected(firstTextFirstTextSelectedCurrentPage0);
            this.secondText.setSelected(secondTextSecondTextSelectedCurrentPage1);
        }

        if((18L & dirtyFlags) != 0L) {
            this.secondText.setOnClickListener(skipListener);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this is always false.
        return false;
    }

    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(IdRes.viewPagerGiftList, 4);

    }
}
