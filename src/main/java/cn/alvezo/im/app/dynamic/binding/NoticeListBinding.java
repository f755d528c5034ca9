/*
 * Declares the typed binding for the notice-list layout: two bindable click listeners, for back
 * and for refresh, plus the list and refresh views that the screen drives directly. The static
 * inflate and bind methods pass the notice-list layout resource to DataBindingUtil and cast the
 * returned binding to this type, whose concrete subclass implements the two setters. The getters
 * return the protected listener fields, which stay null until assigned.
 */
package cn.alvezo.im.app.dynamic.binding;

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

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.DynamicResources;

public abstract class NoticeListBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mOnBackClickListener;
    @Bindable
    protected View.OnClickListener mOnRefreshClickListener;

    /**
     * Assigned once from the constructor arguments and never changed afterwards.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;

    protected NoticeListBinding(DataBindingComponent bindingComponent
            , View root, int localFieldCount, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    @Nullable
    public View.OnClickListener getOnRefreshClickListener() {
        return mOnRefreshClickListener;
    }

    /**
     * The forms without a component argument fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the notice-list layout resource being registered to produce this
        // binding type.
        return (NoticeListBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_notice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller has to attach the returned root view itself.
        return (NoticeListBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_notice_list, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the notice-list layout instead of inflating a new one.
     */
    public static NoticeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoticeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NoticeListBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_activity_notice_list);
    }

    public abstract void setOnBackClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setOnRefreshClickListener(@Nullable View.OnClickListener onClickListener);
}
