/*
 * Concrete confirm-order binding that copies goods data, address data and three click handlers
 * onto twelve views. Each setter stores its value, ORs in its bit, notifies listeners and requests
 * a rebind. The bits are goods 0x1, back 0x2, address click 0x4, address item 0x8 and submit 0x10,
 * with 0x20 meaning everything. executeBindings later snapshots and clears the bits and touches
 * only views whose mask includes a set bit. The goods bean is also registered as observable slot
 * 0, so its own notifications can set bit 0x1 without a setter call.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.AddressItemBean;
import cn.alvezo.library.repository.bean.GoodsInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * 确认订单页面视图操作
 */
public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null; // view includes
    @Nullable
    private static final SparseIntArray sViewsWithIds = null; // view ids

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView submitButton;
    @NonNull
    private final PictureView goodsImage;
    @NonNull
    private final TextView goodsTitle;
    @NonNull
    private final TextView goldPrice;
    @NonNull
    private final TextView goldPriceOld;
    @NonNull
    private final LinearLayout addressLayout;
    @NonNull
    private final LinearLayout nameAndPhoneRow;
    @NonNull
    private final TextView addressName;
    @NonNull
    private final TextView addressPhone;
    @NonNull
    private final TextView addressText;

    public ActivityConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all twelve views come from the layout's binding slots; the
        // constructor reads them by index, for example slot 11 is the submit button and slot 10
        // the address text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the goods info bean, registered at index 0 by setGoodsInfo.
        super(bindingComponent, root, 1);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        backButton = (ImageView) bindings[1];
        backButton.setTag(null);

        addressText = (TextView) bindings[10];
        addressText.setTag(null);

        submitButton = (TextView) bindings[11];
        submitButton.setTag(null);

        goodsImage = (PictureView) bindings[2];
        goodsImage.setTag(null);

        goodsTitle = (TextView) bindings[3];
        goodsTitle.setTag(null);

        goldPrice = (TextView) bindings[4];
        goldPrice.setTag(null);

        goldPriceOld = (TextView) bindings[5];
        goldPriceOld.setTag(null);

        addressLayout = (LinearLayout) bindings[6];
        addressLayout.setTag(null);

        nameAndPhoneRow = (LinearLayout) bindings[7];
        nameAndPhoneRow.setTag(null);

        addressName = (TextView) bindings[8];
        addressName.setTag(null);

        addressPhone = (TextView) bindings[9];
        addressPhone.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every mask in executeBindings includes 0x20, so the next pass
            // rebinds every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean status = true;
        // The back handler is reached through BR.backClickListener; any id not listed returns
        // false and leaves state unchanged.
        if (BR.backClickListener == variableId) {
            setBackClickHandler((View.OnClickListener) value);
        } else if (BR.addressClickHandler == variableId) {
            setAddressClickHandler((View.OnClickListener) value);
        } else if (BR.goodsInfo == variableId) {
            setGoodsInfo((GoodsInfoBean) value);
        } else if (BR.addressItem == variableId) {
            setAddressItem((AddressItemBean) value);
        } else if (BR.submitClickHandler == variableId) {
            setSubmitClickHandler((View.OnClickListener) value);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public void setBackClickHandler(@Nullable View.OnClickListener backClickHandler) {
        this.backClickHandler = backClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setAddressClickHandler(@Nullable View.OnClickListener addressClickHandler) {
        this.addressClickHandler = addressClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.addressClickHandler);
        super.requestRebind();
    }

    @Override
    public void setGoodsInfo(@Nullable GoodsInfoBean goodsInfo) {
        // Moves observation from the previous bean to this one before storing it, so later
        // notifications from the new bean reach onFieldChange as slot 0.
        updateRegistration(0, goodsInfo);
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goodsInfo);
        super.requestRebind();
    }

    @Override
    public void setAddressItem(@Nullable AddressItemBean addressItem) {
        // This bean is not registered, so changes inside it show only after setAddressItem or
        // invalidateAll.
        this.addressItem = addressItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.addressItem);
        super.requestRebind();
    }

    @Override
    public void setSubmitClickHandler(@Nullable View.OnClickListener submitClickHandler) {
        this.submitClickHandler = submitClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.submitClickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGoodsInfoChanged((GoodsInfoBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification (BR._all) marks the goods dirty and returns true; a
     * notification for a single field id returns false and causes no rebind.
     */
    private boolean onGoodsInfoChanged(GoodsInfoBean goodsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so setters called during binding leave their bits
            // for the next pass.
            mDirtyFlags = 0;
        }

        View.OnClickListener backClickHandler = this.backClickHandler;
        View.OnClickListener addressClickHandler = this.addressClickHandler;
        GoodsInfoBean goodsInfo = this.goodsInfo;
        AddressItemBean addressItem = this.addressItem;
        View.OnClickListener submitClickHandler = this.submitClickHandler;

        // Defaults used when a bean is null: text values stay null and addressDisplay starts at 1.
        String goldPriceOldValue = null;
        String goldPriceValue = null;
        String goodsPriceValue = null;
        String goodsImageValue = null;
        String goodsTitleValue = null;


        String addressPhoneValue = null;
        String addressValue = null;
        int addressVisibility = 0;
        int addressDisplay = 1;
        String addressNameValue = null;

        // Goods values are recomputed when goodsInfo changed or on a full invalidation, for
        // example 0x20 & 0x21 is nonzero.
        if ((dirtyFlags & 0x21L) != 0) {



            // With a null bean the image URL, title and price stay null, and the price strings are
            // still formatted from that null price.
            if (goodsInfo != null) {
                goodsPriceValue = goodsInfo.price;
                goodsImageValue = goodsInfo.imageUrl;
                goodsTitleValue = goodsInfo.title;
            }

            // Both price views are formatted from the same format resource and the same price
            // value.
            goldPriceValue = goldPrice.getResources().getString(AccountResources.StringRes.account_format_gold_price, goodsPriceValue);
            goldPriceOldValue = goldPriceOld.getResources().getString(AccountResources.StringRes.account_format_gold_price, goodsPriceValue);

        }

        // Mask 0x28 covers an address item change and a full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {

            // addressItem null gives addressDisplay 1 and View.GONE. A non-null item gives 0 and
            // View.VISIBLE.
            addressDisplay = addressItem != null ? 0 : 1;
            if ((dirtyFlags & 0x28L) != 0) {
                if (addressDisplay != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            addressVisibility = addressDisplay != 0 ? View.GONE : View.VISIBLE;

            // Name, phone and address stay null when there is no item, so the views below get null
            // text.
            if (addressItem != null) {
                // read addressItem.phone
                addressPhoneValue = addressItem.phone;
                // read addressItem.address
                addressValue = addressItem.address;
                // read addressItem.name
                addressNameValue = addressItem.name;
            }

        }

        // Each listener mask pairs a handler bit with 0x20 (submit 0x10, address 0x4, back 0x2),
        // so setting one handler leaves the other listeners untouched.
        if ((dirtyFlags & 0x30L) != 0) {

            this.submitButton.setOnClickListener(submitClickHandler);
        }

        if ((dirtyFlags & 0x24L) != 0) {

            this.addressLayout.setOnClickListener(addressClickHandler);
        }

        if ((dirtyFlags & 0x22L) != 0) {

            this.backButton.setOnClickListener(backClickHandler);
        }

        // Views are written only after all values are computed, under the same masks used to
        // compute them, so no view is set from a value skipped above.
        if ((dirtyFlags & 0x21L) != 0) {

            ResourceHelper.setPictureUrl(this.goodsImage, goodsImageValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTitle, goodsTitleValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldPrice, goldPriceValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldPriceOld, goldPriceOldValue);
        }
        // The address layout keeps its own visibility; only the address text and the
        // name-and-phone row follow the computed visibility.
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(addressText, addressValue);
            addressText.setVisibility(addressVisibility);
            this.nameAndPhoneRow.setVisibility(addressVisibility);


            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressName, addressNameValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressPhone, addressPhoneValue);


        }
    }

}
