/*
 * Declares the data-binding class for the withdraw record list layout. It exposes four views as
 * final references: the header LinearLayout, a RecyclerView, a RefreshLayout and a status bar
 * View. It also holds a bindable click listener and a bindable text string, whose setters are left
 * abstract for a subclass to implement. Instances are created by inflating
 * account_activity_withdraw_record_list through DataBindingUtil or by binding a root view that is
 * already inflated. The overloads without a component use the default one.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;

public abstract class WithdrawRecordListBinding extends ViewDataBinding {

    /**
     * Set only through the abstract setter; the getter returns null before that call.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Null is allowed, since the setter is annotated Nullable and stores the value as given.
     */
    @Bindable
    protected String text;
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Typed as a plain View, so callers needing a specific widget type must cast it themselves.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Parameter order is header, recycler, refresh, status bar; the subclass must keep this order
     * when pulling views from its slot array.
     */
    protected WithdrawRecordListBinding(DataBindingComponent component, View view, int bindingIndex, LinearLayout headerLayout, RecyclerView recyclerView, RefreshLayout refreshLayout, View statusBarView) {
        super(component, view, bindingIndex);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract, so how the string is displayed is decided by the subclass.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static WithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The group supplies layout params even when attachToRoot is false; with a null group none are
     * applied.
     */
    @NonNull
    public static WithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw_record_list, group, attachToRoot, component);
    }

    @NonNull
    public static WithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is always detached.
     */
    @NonNull
    public static WithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw_record_list, null, false, component);
    }

    public static WithdrawRecordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding resolved for this layout id; a root view from another layout makes the
     * cast fail.
     */
    public static WithdrawRecordListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (WithdrawRecordListBinding) bind(component, view, AccountResources.LayoutRes.account_activity_withdraw_record_list);
    }

}
