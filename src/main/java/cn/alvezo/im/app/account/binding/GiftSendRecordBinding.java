/*
 * Declares the bindable state of one sent-gift record row (a click listener and a GiftRecordBean)
 * and the static factories for the account_item_gift_send_record_list layout. Its members mirror
 * the received-record binding and differ only in the layout id. Setters are abstract and getters
 * return the protected fields. Every inflate and bind overload ends in a call that carries this
 * layout id, using DataBindingUtil's default component when none is supplied.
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
import cn.alvezo.library.repository.bean.GiftRecordBean;

public abstract class GiftSendRecordBinding extends ViewDataBinding {
    /**
     * Subclass setters write these fields and raise change notices for them by id; the getters
     * read them back.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected GiftRecordBean mRecord;

    /**
     * No views are exposed as fields, so only the root and local field count go to
     * ViewDataBinding.
     */
    protected GiftSendRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setRecord(@Nullable GiftRecordBean record);
    @Nullable
    public GiftRecordBean getRecord() {
        return mRecord;
    }

    @NonNull
    public static GiftSendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftSendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GiftSendRecordBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_gift_send_record_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GiftSendRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftSendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (GiftSendRecordBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_gift_send_record_list, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from account_item_gift_send_record_list; the cast relies on
     * that.
     */
    public static GiftSendRecordBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GiftSendRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
        return (GiftSendRecordBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_item_gift_send_record_list);
    }
}
