/*
 * Declares the typed binding for the confirm-order layout, holding five bindable variables: the
 * goods info and address item beans plus back, address and submit click handlers. Getters read the
 * protected fields directly. Each setter is abstract so the concrete binding can record which
 * variable changed and schedule a rebind. No view fields are exposed, so callers work only through
 * these variables. The inflate and bind overloads resolve the confirm-order layout resource
 * through DataBindingUtil or ViewDataBinding.bind and cast the result, using the default binding
 * component when none is given.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.AddressItemBean;
import cn.alvezo.library.repository.bean.GoodsInfoBean;

/**
 * 确认订单页面视图操作
 */
public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {

    /**
     * The subclass registers this bean as an observable, so its change notifications can trigger a
     * rebind without a setter call.
     */
    @Bindable
    protected GoodsInfoBean goodsInfo;

    @Bindable
    protected View.OnClickListener backClickHandler;

    /**
     * In the subclass a null item hides the address text and the name-and-phone row and clears
     * their text.
     */
    @Bindable
    protected AddressItemBean addressItem;

    @Bindable
    protected View.OnClickListener addressClickHandler;

    @Bindable
    protected View.OnClickListener submitClickHandler;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the concrete class
     * passes 1.
     */
    protected ActivityConfirmOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public
    @Nullable
    View.OnClickListener getBackClickHandler() {
        return backClickHandler;
    }

    public abstract void setBackClickHandler(@Nullable View.OnClickListener backClickHandler);

    public
    @Nullable
    View.OnClickListener getAddressClickHandler() {
        return addressClickHandler;
    }

    public abstract void setAddressClickHandler(@Nullable View.OnClickListener addressClickHandler);

    public
    @Nullable
    View.OnClickListener getSubmitClickHandler() {
        return submitClickHandler;
    }

    public abstract void setSubmitClickHandler(@Nullable View.OnClickListener submitClickHandler);

    public
    @Nullable
    GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * The implementation re-registers observation on the new bean, so the previous bean's
     * notifications stop reaching this binding.
     */
    public abstract void setGoodsInfo(@Nullable GoodsInfoBean goodsInfo);

    public
    @Nullable
    AddressItemBean getAddressItem() {
        return addressItem;
    }

    public abstract void setAddressItem(@Nullable AddressItemBean addressItem);

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_confirm_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach: the caller must place the returned root view itself.
        return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_confirm_order, null, false, bindingComponent);
    }

    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfirmOrderBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_confirm_order);
    }
}
