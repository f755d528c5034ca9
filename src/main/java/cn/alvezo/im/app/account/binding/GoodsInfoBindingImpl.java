/*
 * Drives the goods detail screen. Three setters store a GoodsInfoBean and two click listeners,
 * mark dirty bits and request a rebind, and executeBindings later turns the pending bits into
 * text, visibility, enabled state and listeners on the mapped views. The bean is also observed
 * through local field 0, so a whole-object change notice from it marks it dirty again. Every flag
 * read and write goes through synchronized(this), and executeBindings takes and clears the flags
 * in one step. A setter called after that snapshot therefore leaves its bit for the next pass. The
 * refresh layout, banner pager and web view are handed to the base class and never written here.
 */
package cn.alvezo.im.app.account.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * Binds one goods record and two click listeners to the goods detail layout. Dirty bits: 0x1
 * goodsInfo, 0x2 back listener, 0x4 exchange listener, 0x8 full invalidation. Bits from 0x10
 * up are only set inside executeBindings, where they route derived values.
 */
public class GoodsInfoBindingImpl extends GoodsInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by binding tag land at indices 7 to 9 of the bindings
        // array, after the seven tagged views at 0 to 6.
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.refreshLayoutContent, 7);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.viewPagerBanner, 8);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.webViewDetails, 9);
    }
    /**
     * Starts non-zero. The constructor's invalidateAll then sets it to 0x8, so the first pass
     * binds everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView goodsName;
    @NonNull
    private final android.widget.TextView goldPrice;
    @NonNull
    private final android.widget.TextView price;
    @NonNull
    private final android.widget.LinearLayout soldOutContainer;
    @NonNull
    private final android.widget.TextView exchangeButton;

    public GoodsInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 6 are the bound views, and 7 to 9 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the GoodsInfoBean registered in
        // setGoodsInfo.
        super(bindingComponent, root, 1
            , (cn.valdevia.library.refresh.RefreshLayout) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[8]
            , (android.webkit.WebView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.goodsName = (android.widget.TextView) bindings[2];
        this.goodsName.setTag(null);
        this.goldPrice = (android.widget.TextView) bindings[3];
        this.goldPrice.setTag(null);
        this.price = (android.widget.TextView) bindings[4];
        this.price.setTag(null);
        this.soldOutContainer = (android.widget.LinearLayout) bindings[5];
        this.soldOutContainer.setTag(null);
        this.exchangeButton = (android.widget.TextView) bindings[6];
        this.exchangeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone gives a full pass because every block that writes to a view tests a
                // mask that includes 0x8 (0x9, 0xa, 0x8, 0xc).
                mDirtyFlags = 0x8L;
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
        // BR.clickListener routes to the back listener and BR.secondaryClickListener to the
        // exchange listener. An unknown id changes nothing and returns false.
        if (BR.clickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.goodsInfo == variableId) {
            setGoodsInfo((cn.alvezo.library.repository.bean.GoodsInfoBean) variable);
        }
        else if (BR.secondaryClickListener == variableId) {
            setExchangeClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        // Marks only bit 0x2, so the next pass reassigns the back button's listener and skips all
        // goods text.
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setGoodsInfo(@Nullable cn.alvezo.library.repository.bean.GoodsInfoBean GoodsInfo) {
        // Moves the observation held in local field 0 to the new bean before storing it.
        updateRegistration(0, GoodsInfo);
        this.goodsInfo = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goodsInfo);
        super.requestRebind();
    }
    @Override
    public void setExchangeClickListener(@Nullable android.view.View.OnClickListener ExchangeClickListener) {
        // Bit 0x4 leads only to the exchange button's click listener being set again.
        this.exchangeClickListener = ExchangeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bean registered in setGoodsInfo. No other slot exists, so
                // every other id returns false.
                return onChangeGoodsInfo((cn.alvezo.library.repository.bean.GoodsInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsInfo(cn.alvezo.library.repository.bean.GoodsInfoBean GoodsInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks goodsInfo dirty. A notice for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen in one locked step. The rest of the pass works only on
            // the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here; later steps use only these locals.
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        cn.alvezo.library.repository.bean.GoodsInfoBean goodsInfo = this.goodsInfo;
        android.view.View.OnClickListener exchangeClickListener = this.exchangeClickListener;
        java.lang.String goodsInfoExchangePrice = null;
        java.lang.String goodsInfoName = null;
        boolean goodsInfoLimitExchange = false;
        java.lang.String goodsInfoExchangeGoldPrice = null;
        boolean goodsInfoNull = false;
        boolean goodsInfoNotLimitExchange = false;
        boolean goodsInfoSoldOut = false;
        boolean goodsInfoInStock = false;
        int contentVisibility = 0;
        java.lang.String priceText = null;
        java.lang.String goldPriceText = null;
        java.lang.String stockText = null;
        java.lang.String exchangeText = null;
        boolean exchangeEnabled = false;

        // 0x9 means goodsInfo changed or a full invalidation was requested; both recompute every
        // value derived from the bean. A null bean leaves name, both prices and the limit flag at
        // their defaults of null and false.
        if ((dirtyFlags & 0x9L) != 0) {
                if (goodsInfo != null) {
                    goodsInfoExchangePrice = goodsInfo.exchangePrice;
                    goodsInfoExchangeGoldPrice = goodsInfo.exchangeGoldPrice;
                    goodsInfoLimitExchange = goodsInfo.isLimitExchange();
                    goodsInfoName = goodsInfo.name;
                }
            if((dirtyFlags & 0x9L) != 0) {
                // 0x10 is set only when the goods are not limited. It later admits the sold-out
                // lookup.
                if(goodsInfoLimitExchange) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                goodsInfoNull = (goodsInfo) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(goodsInfoNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Both price strings are formatted even for a null bean, with a null format
                // argument.
                priceText = price.getResources().getString(cn.alvezo.im.app.account.AccountResources.StringRes.account_format_rmb, goodsInfoExchangePrice);
                goldPriceText = goldPrice.getResources().getString(cn.alvezo.im.app.account.AccountResources.StringRes.account_format_gold_price, goodsInfoExchangeGoldPrice);
                goodsInfoNotLimitExchange = !goodsInfoLimitExchange;
                // the content is hidden until goods info is set
                contentVisibility = goodsInfoNull ? View.GONE : View.VISIBLE;
            if((dirtyFlags & 0x9L) != 0) {
                if(goodsInfoNotLimitExchange) {
                        // Like 0x10, 0x800 is set only for goods that are not limited. The 0x810
                        // block below therefore runs exactly when goodsInfoLimitExchange is false
                        // in a 0x9 pass.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Example: limit false and isSoldOut() true give inStock false and the stock-empty string.
        // A null bean reads as not sold out, giving inStock true and the exchange-now string.
        if ((dirtyFlags & 0x810L) != 0) {
                if (goodsInfo != null) {
                    goodsInfoSoldOut = goodsInfo.isSoldOut();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(goodsInfoSoldOut) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                goodsInfoInStock = !goodsInfoSoldOut;
            }
            if((dirtyFlags & 0x10L) != 0) {
                stockText = exchangeButton.getResources().getString(goodsInfoSoldOut ? cn.alvezo.im.app.account.AccountResources.StringRes.account_stock_empty : cn.alvezo.im.app.account.AccountResources.StringRes.account_exchange_now);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // limited goods show the limit text and stay disabled
                exchangeText = goodsInfoLimitExchange ? exchangeButton.getResources().getString(cn.alvezo.im.app.account.AccountResources.StringRes.account_limit_exchange) : stockText;
                // For goods that are not limited, the button follows stock: isSoldOut() true
                // disables it and false enables it.
                exchangeEnabled = goodsInfoNotLimitExchange ? goodsInfoInStock : false;
        }

        // 0xa: back listener changed or full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
                // Also runs on a full pass, so the first pass attaches whatever listener is
                // stored, null included.
                this.backImage.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodsInfoName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.goldPrice, goldPriceText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
                // contentVisibility depends only on whether the bean is null, not on isSoldOut().
                this.soldOutContainer.setVisibility(contentVisibility);
                this.exchangeButton.setEnabled(exchangeEnabled);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeButton, exchangeText);
        }
        // The strike styling takes no variable, so it is applied only in a pass where 0x8 is
        // pending.
        if ((dirtyFlags & 0x8L) != 0) {

                ResourceHelper.setStrikeText(this.price, true);
        }
        // 0xc: exchange listener changed or full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
                this.exchangeButton.setOnClickListener(exchangeClickListener);
        }
    }
}
