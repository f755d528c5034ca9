/*
 * Binds one recharge list item. A goods entry (the user variable) and a selected flag feed the
 * title, price, bonus-coin text and check icon. Each setter stores its value, sets a dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * in one locked step and rewrites only the views whose inputs changed. Bit 0x1 is the goods entry,
 * 0x2 the selection and 0x4 a full rebind from invalidateAll, so the masks 0x5 and 0x6 also fire
 * on the first pass.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.R;
import cn.alvezo.library.repository.bean.PicItemBean;
import cn.alvezo.library.repository.bean.GoodsItem;
import cn.alvezo.library.resource.ResourceHelper;

public class RechargeListBindingImpl extends RechargeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll at once narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ImageView checkIcon;

    @NonNull
    private final LinearLayout itemLayout;

    @NonNull
    private final TextView priceText;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView giveCoinText;

    public RechargeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the six bound views and returns them in an array indexed 0 to 5; no
        // included layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RechargeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.checkIcon = (ImageView) bindings[5];
        this.checkIcon.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.giveCoinText = (TextView) bindings[4];
        this.giveCoinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending user or selection bits are replaced by 0x4.
            // Every view mask in executeBindings includes 0x4, so all views are still rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean added = true;
        // Any id other than these two returns false.
        if (BR.user == variableId) {
            setUser((GoodsItem) variable);
        } else if (BR.selected == variableId) {
            // The value must be a non-null Boolean, because unboxing a null throws
            // NullPointerException.
            setSelected(((Boolean) variable).booleanValue());
        } else {
            added = false;
        }
        return added;
    }

    @Override
    public void setUser(@Nullable GoodsItem user) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads the field after taking the bits.
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GoodsItem user = this.user;
        boolean selected = this.selected;
        // Nonzero after setUser (0x1) or invalidateAll (0x4). For example, flags 0x2 alone give
        // 0x2 & 0x5 = 0, and every text view is left untouched.
        long userDirty = dirtyFlags & 0x5L;
        int checkIconVisibility = 0;
        String priceString;
        int giveCoinVisibility;
        String titleString;
        String giveCoinString;

        if (userDirty != 0L) {
            PicItemBean coin;
            int giveCount;
            String price;
            String amount;
            boolean hasGift;
            // A null goods entry is treated as no gift and zero bonus, with a null price, amount
            // and coin.
            if (user != null) {
                coin = user.extraData;
                giveCount = user.extra;
                price = user.getPriceYuan();
                amount = user.count;
                hasGift = user.hasExtra();
            } else {
                hasGift = false;
                giveCount = 0;
                amount = null;
                coin = null;
                price = null;
            }
            if (userDirty != 0L) {
                if (hasGift) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            String coinName;
            // The coin name comes from extraData, so when extraData is missing both the title and
            // the bonus text get a null name.
            if (coin != null) {
                coinName = coin.name;
            } else {
                coinName = null;
            }

            // The price is the only argument of the account_format_rmb resource.
            priceString = priceText.getResources().getString(R.string.account_format_rmb, price);
            // The bonus line is hidden unless hasExtra reports a gift; its text is still formatted
            // and set, just not shown.
            giveCoinVisibility = hasGift ? View.VISIBLE : View.GONE;
            titleString = amount + coinName;
            // giveCount is boxed for the varargs call and is the first format argument; the coin
            // name is the second.
            giveCoinString = giveCoinText.getResources()
                    .getString(R.string.account_format_give_coin, Integer.valueOf(giveCount), coinName);
        } else {
            giveCoinVisibility = 0;
            priceString = null;
            giveCoinString = null;
            titleString = null;
        }

        // 0x6 is the selection bit plus the full-rebind bit.
        long selectedDirty = dirtyFlags & 0x6L;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // checkIconVisibility starts at 0, which is View.VISIBLE, so only an unselected item
            // hides the icon.
            if (!selected) {
                checkIconVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The selected state lets selector drawables and colour lists on the row, title and
            // price show the chosen item.
            this.itemLayout.setSelected(selected);
            this.titleText.setSelected(selected);
            this.priceText.setSelected(selected);
            this.checkIcon.setVisibility(checkIconVisibility);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.giveCoinText, giveCoinString);
            this.giveCoinText.setVisibility(giveCoinVisibility);
        }

        // Bold is applied only on a full rebind after invalidateAll(), not on ordinary user or selection
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ResourceHelper.setBoldText(titleText, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

}
