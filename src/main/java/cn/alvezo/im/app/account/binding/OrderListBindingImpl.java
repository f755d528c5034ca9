/*
 * Binds a GoodsOrder and a click handler onto a nine-view order row. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings later takes the bits under the
 * lock and updates only what changed. When the order or a full rebind is pending, it rewrites the
 * order texts, the picture and the express line's visibility. When the handler or a full rebind is
 * pending, it reassigns the listener on exchangeLayout. Several texts are built from string
 * resources with the order's fields as format arguments.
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
import cn.alvezo.library.repository.bean.GoodsOrder;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class OrderListBindingImpl extends OrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView orderIdText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final LinearLayout exchangeLayout;
    @NonNull
    private final PictureView pictureView;
    @NonNull
    private final TextView expressText;
    @NonNull
    private final TextView exchangeDateText;
    // bit 0: item, bit 1: handler, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public OrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills 9 slots, index 0 to 8, which the private constructor reads back by
        // position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private OrderListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 6 and 5 go to the superclass; the remaining seven slots fill this class's fields.
        super(bindingComponent, view, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.exchangeLayout = (LinearLayout) bindings[3];
        this.exchangeLayout.setTag(null);
        this.pictureView = (PictureView) bindings[4];
        this.pictureView.setTag(null);
        this.expressText = (TextView) bindings[7];
        this.expressText.setTag(null);
        this.exchangeDateText = (TextView) bindings[8];
        this.exchangeDateText.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the order mask 0x5 and the handler mask 0x6, so a full
            // invalidate refreshes the order views and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only two ids are accepted; any other returns false without touching state.
        if (BR.order == variableId) {
            setItem((GoodsOrder) variable);
        } else if (BR.handler == variableId) {
            setHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable GoodsOrder item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is covered only by the order mask 0x5, so changing the order never reassigns
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable View.OnClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is covered only by mask 0x6. For example, after setHandler alone dirtyFlags
            // is 0x2: 0x2 & 0x5 = 0, so no text is rewritten, while 0x2 & 0x6 = 2, so the listener
            // is reassigned.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so a setter that runs mid-pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemCnGoodsId = null;
        String cnGoodsPrice = null;
        GoodsOrder item = this.item;
        String stringFormatTextViewCnExchange = null;
        String stringFormatAccountCnGoldPriceItem7 = null;
        String stringFormatExpress = null;
        String itemCnExpressExpressAll = null;
        String itemCnOrderUserId = null;
        View.OnClickListener handler = this.handler;
        String itemOrderId = null;
        String itemTrackingVoucher = null;
        String itemGoodsPic = null;
        int overText2Visibility2 = 0;
        String itemCnStampExchange = null;
        // commandSignIllustrate holds the order-related bits (mask 0x5, the order plus a full
        // rebind). It decides whether any order-derived value is computed in this pass.
        long commandSignIllustrate = dirtyFlags & 5;
        boolean overText2Visibility = false;

        if (commandSignIllustrate != 0) {
            // With a null order every string stays null and hasExpressInfo stays false, so the
            // express line becomes INVISIBLE.
            if (item != null) {
                // itemCnGoodsId first holds getTimeText(). It is later reused for the formatted
                // order id.
                itemCnGoodsId = item.getTimeText();
                itemTrackingVoucher = item.expressCompany;
                itemGoodsPic = item.showPicUrl;
                cnGoodsPrice = item.goldPrice;
                overText2Visibility = item.hasExpressInfo();
                itemCnOrderUserId = item.goodsName;
                itemCnStampExchange = item.getStatusText();
                itemOrderId = item.orderId;
                itemCnExpressExpressAll = item.expressId;
            }
            if (commandSignIllustrate != 0) {
                if (overText2Visibility) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // This line must run before itemCnGoodsId is overwritten three lines below, because at
            // this point it still holds the time text.
            stringFormatTextViewCnExchange = exchangeDateText.getResources().getString(AccountResources.StringRes.account_format_exchange_date, itemCnGoodsId);
            stringFormatAccountCnGoldPriceItem7 = titleView.getResources().getString(AccountResources.StringRes.account_format_gold_price, cnGoodsPrice);
            // INVISIBLE rather than GONE keeps the express line's space in the row when the order
            // has no express info.
            overText2Visibility2 = overText2Visibility ? View.VISIBLE : View.INVISIBLE;
            itemCnGoodsId = orderIdText.getResources().getString(AccountResources.StringRes.account_format_order_id, itemOrderId);
            // The express format takes two arguments, expressCompany and then expressId.
            stringFormatExpress = expressText.getResources().getString(AccountResources.StringRes.account_format_express, itemTrackingVoucher, itemCnExpressExpressAll);
        }
        // Mask 0x6 picks out the handler bit and the full-rebind bit.
        long handlerDirtyFlags = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.orderIdText, itemCnGoodsId);
            // priceText shows getStatusText(), titleView the formatted gold price, and detailView
            // the goodsName.
            TextViewBindingAdapter.setText(this.priceText, itemCnStampExchange);
            // The picture is reset from showPicUrl on every order change, including when the value
            // is null.
            ResourceHelper.setPictureUrl(pictureView, itemGoodsPic);
            TextViewBindingAdapter.setText(this.expressText, stringFormatExpress);
            this.expressText.setVisibility(overText2Visibility2);
            TextViewBindingAdapter.setText(this.exchangeDateText, stringFormatTextViewCnExchange);
            TextViewBindingAdapter.setText(this.titleView, stringFormatAccountCnGoldPriceItem7);
            TextViewBindingAdapter.setText(this.detailView, itemCnOrderUserId);
        }
        if (handlerDirtyFlags != 0) {
            // The listener goes on exchangeLayout, not on the root, so only that area reacts to
            // clicks. A null handler is passed to setOnClickListener as it is.
            this.exchangeLayout.setOnClickListener(handler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

}
