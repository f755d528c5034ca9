/*
 * Fills one gold-mall row from a GoldGoodsBean. setItem stores the bean and marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings reads name, showPic and goldPrice to set the
 * picture URL, the name text and a formatted gold price. Flags are read and cleared under
 * synchronized(this). The bean is not observed, so edits inside it show only after another setItem
 * or an invalidation.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.GoldGoodsBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class MallListBindingImpl extends MallListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView pictureView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView priceView;
    private long mDirtyFlags = -1L;

    public MallListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout at 0, picture at 1, name at 2 and price at 3. No views are
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MallListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (PictureView) bindings[1];
        this.pictureView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-pass bit. 0x1 is left for setItem, and the 0x3 mask in executeBindings
                // covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The row variable id is BR.goods; any other id returns false and stores nothing.
        if (BR.goods == variableId) {
            setItem((GoldGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GoldGoodsBean Item) {
        // The bean is stored but not registered for observation, matching the zero observed fields
        // passed to the base constructor.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announced under BR.goods, the same id setVariable accepts.
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Holds the formatted price; it stays null unless the 0x3 branch below runs.
        java.lang.String ResourcesGetStringAccountStringResAccountFormatGoldPricePriceView = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemShowPic = null;
        java.lang.String itemPrice = null;

        GoldGoodsBean item = this.item;

        // The price text is built with the account_format_gold_price string resource, taking
        // item.goldPrice as its one argument. It is rebuilt on every item change.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves name, picture URL and goldPrice null. The price format below
                // still runs, with a null argument.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.showPic
                    itemShowPic = item.showPic;
                    // read item.goldPrice
                    itemPrice = item.goldPrice;
                }


                // read @string/account_format_gold_price
                ResourcesGetStringAccountStringResAccountFormatGoldPricePriceView = priceView.getResources().getString(AccountResources.StringRes.account_format_gold_price, itemPrice);
        }
        // Either bit rewrites all three views. For example, after setItem the flags are 0x1, and
        // 0x1 & 0x3 is non-zero, so the picture, name and price are all set again.
        if ((dirtyFlags & 0x3L) != 0) {

            // Picture loading goes through ResourceHelper.setPictureUrl with the raw showPic
            // string, null included.
            ResourceHelper.setPictureUrl(this.pictureView, itemShowPic);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.priceView, ResourcesGetStringAccountStringResAccountFormatGoldPricePriceView);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change can request a rebind.
        return false;
    }
}
