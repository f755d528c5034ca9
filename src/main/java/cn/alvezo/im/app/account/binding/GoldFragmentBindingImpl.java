/*
 * Binds a gold account screen inside a RefreshLayout root. An observable UserGoldInfoBean drives
 * three text views (gold text, withdrawable amount and diamond count), and three click listeners
 * go on the record text and on the exchange and withdraw layouts. The setters store a value, set
 * one of bits 0x1 to 0x8 and request a rebind, while invalidateAll sets 0x10. The bean is also
 * registered as observed field 0, so its BR.all change notifications set bit 0x1 through
 * onFieldChange. executeBindings takes and clears the flags under the lock, derives local bits
 * 0x20 to 0x100 from the signs of the bean's values, and updates only the views those bits cover.
 */
package cn.alvezo.im.app.account.binding;

import android.view.View;

public class GoldFragmentBindingImpl extends GoldFragmentBinding {

@android.support.annotation.Nullable
private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
@android.support.annotation.Nullable
private static final android.util.SparseIntArray sViewsWithIds = null;
/**
 * Starts with all bits set, so the binding counts as pending before the constructor's
 * invalidateAll sets the flags to 0x10.
 */
private long dirtyFlags = -1;
private @android.support.annotation.NonNull

        final android.widget.TextView goldText;
private @android.support.annotation.NonNull

        final android.widget.LinearLayout exchangeLayout;
private @android.support.annotation.NonNull

        final android.widget.TextView withdrawableText;
private @android.support.annotation.NonNull

        final android.widget.LinearLayout withdrawLayout;
private @android.support.annotation.NonNull

        final android.widget.TextView diamondsText;
private @android.support.annotation.NonNull

        final android.widget.TextView recordText;

    public GoldFragmentBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Seven slots: the RefreshLayout root is at slot 0 and is handed to the superclass, and
        // the six child views are at slots 1 to 6, all found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GoldFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single
        // updateRegistration slot 0 used for the bean.
        super(bindingComponent, root, 1
                , (cn.valdevia.library.refresh.RefreshLayout) bindings[0]
        );
        this.goldText = (android.widget.TextView) bindings[1];
        this.goldText.setTag(null);
        this.exchangeLayout = (android.widget.LinearLayout) bindings[2];
        this.exchangeLayout.setTag(null);
        this.withdrawableText = (android.widget.TextView) bindings[3];
        this.withdrawableText.setTag(null);
        this.withdrawLayout = (android.widget.LinearLayout) bindings[4];
        this.withdrawLayout.setTag(null);
        this.diamondsText = (android.widget.TextView) bindings[5];
        this.diamondsText.setTag(null);
        this.recordText = (android.widget.TextView) bindings[6];
        this.recordText.setTag(null);
        // refreshLayout is the superclass field filled from bindings[0], so its tag can only be
        // cleared here, after super has returned.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids and setters are paired as written: exchangeClick goes to setRecordClick,
        // withdrawClick to setExchangeClick and rechargeClick to setWithdrawClick, and each setter
        // notifies the same id that routes to it.
        if (cn.alvezo.im.app.account.BR.goldInfo == variableId) {
            setGoldInfo((cn.alvezo.library.repository.bean.UserGoldInfoBean) variable);
        } else if (cn.alvezo.im.app.account.BR.exchangeClick == variableId) {
            setRecordClick((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.withdrawClick == variableId) {
            setExchangeClick((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.rechargeClick == variableId) {
            setWithdrawClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoldInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.UserGoldInfoBean GoldInfo) {
        // Registers the new bean as observed field 0 in place of any earlier one, so the bean's
        // own property notifications reach onFieldChange.
        updateRegistration(0, GoldInfo);
        this.goldInfo = GoldInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.goldInfo);
        super.requestRebind();
    }

    @Override
    public void setRecordClick(@android.support.annotation.Nullable android.view.View.OnClickListener recordClick) {
        this.recordClick = recordClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.exchangeClick);
        super.requestRebind();
    }

    @Override
    public void setExchangeClick(@android.support.annotation.Nullable android.view.View.OnClickListener exchangeClick) {
        this.exchangeClick = exchangeClick;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.withdrawClick);
        super.requestRebind();
    }

    @Override
    public void setWithdrawClick(@android.support.annotation.Nullable android.view.View.OnClickListener withdrawClick) {
        this.withdrawClick = withdrawClick;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.rechargeClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the bean, is observed, and any other field id reports no change.
        switch (localFieldId) {
            case 0:
                return onGoldInfoChanged((cn.alvezo.library.repository.bean.UserGoldInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onGoldInfoChanged(cn.alvezo.library.repository.bean.UserGoldInfoBean GoldInfo, int fieldId) {
        // Only a BR.all notification marks the bean dirty, and it returns true so that a rebind
        // follows. A notification for any single property is ignored and returns false.
        if (fieldId == cn.alvezo.im.app.account.BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock keeps a change that arrives during the bind for
            // the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String goldInfoGoldAmountStrJavaLangObjectNull = null;
        java.lang.String goldInfoGoldAmountStrInt0Java = null;
        java.lang.String goldInfoBalanceStrJavaLangStringJava = null;
        java.lang.String goldInfoName = null;
        cn.alvezo.library.repository.bean.UserGoldInfoBean goldInfo = this.goldInfo;
        boolean goldInfoGoldAmountLessThan0 = false;
        android.view.View.OnClickListener recordClick = this.recordClick;
        android.view.View.OnClickListener exchangeClick = this.exchangeClick;
        android.view.View.OnClickListener withdrawClick = this.withdrawClick;
        boolean goldInfoBalanceLessThan0 = false;
        int goldInfoGoldAmount = 0;
        int goldInfoBalance = 0;

        // Mask 0x11 means the bean changed or everything was invalidated. A null bean leaves the
        // amount and the balance at 0, which count as not negative.
        if ((dirtyFlags & 0x11L) != 0) {
            if (goldInfo != null) {
                // read goldInfo.getDiamondCount()
                goldInfoGoldAmount = goldInfo.getDiamondCount();
                // read goldInfo.getWithdrawRmb()
                goldInfoBalance = goldInfo.getWithdrawRmb();
                // read goldInfo.getGoldText()
                goldInfoName = goldInfo.getGoldText();
            }


            // read goldInfo.getDiamondCount() < 0
            goldInfoGoldAmountLessThan0 = (goldInfoGoldAmount) < (0);
            // read goldInfo.getWithdrawRmb() < 0
            goldInfoBalanceLessThan0 = (goldInfoBalance) < (0);
            // The outer mask already holds, so these inner checks always pass and only choose
            // which sign bit to set. The sign bits live only in this local copy of the flags.
            if ((dirtyFlags & 0x11L) != 0) {
                if (goldInfoGoldAmountLessThan0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (goldInfoBalanceLessThan0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read String.valueOf(goldInfo.getWithdrawRmb() < 0 ? 0 : goldInfo.getWithdrawRmb())
            goldInfoBalanceStrJavaLangStringJava = String.valueOf(((goldInfoBalanceLessThan0)) ? (0) : ((goldInfoBalance)));
        }

        // For example, an amount of 15 sets 0x80 and reads the text from the bean, while -3 sets
        // 0x100, skips the read and later shows "0".
        if ((dirtyFlags & 0x80L) != 0) {

            if (goldInfo != null) {
                // read goldInfo.getDiamondCountText()
                goldInfoGoldAmountStrJavaLangObjectNull = goldInfo.getDiamondCountText();
            }
        }

        // A negative amount shows "0" without reading the amount string. With a null bean the
        // diamonds text gets null.
        if ((dirtyFlags & 0x11L) != 0) {

            // read goldInfo.getDiamondCount() < 0 ? String.valueOf(0) : goldInfo.getDiamondCountText()
            goldInfoGoldAmountStrInt0Java = (((goldInfoGoldAmountLessThan0)) ? (String.valueOf(0)) : (goldInfoGoldAmountStrJavaLangObjectNull));
        }
        // Each listener is reapplied when its own bit or the invalidate-all bit is set: 0x12 for
        // the record, 0x14 for exchange, 0x18 for withdraw.
        if ((dirtyFlags & 0x12L) != 0) {

            this.recordText.setOnClickListener(recordClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.exchangeLayout.setOnClickListener(exchangeClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.withdrawLayout.setOnClickListener(withdrawClick);
        }
        // The gold text comes from getGoldText, and the withdrawable text is the balance clamped
        // at zero, so -5 shows "0" and 12 shows "12". The diamonds text is the value chosen above.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldText, goldInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawableText, goldInfoBalanceStrJavaLangStringJava);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.diamondsText, goldInfoGoldAmountStrInt0Java);
        }
    }
    /* flag mapping
        flag 0 (0x1L): goldInfo
        flag 1 (0x2L): recordClick
        flag 2 (0x4L): exchangeClick
        flag 3 (0x8L): withdrawClick
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): goldInfo.getWithdrawRmb() >= 0
        flag 6 (0x40L): goldInfo.getWithdrawRmb() < 0
        flag 7 (0x80L): goldInfo.getDiamondCount() >= 0
        flag 8 (0x100L): goldInfo.getDiamondCount() < 0
    flag mapping end*/
}
