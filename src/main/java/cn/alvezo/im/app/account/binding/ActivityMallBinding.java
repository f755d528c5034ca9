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
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

/**
 * Base type for the mall screen layout. Views with ids are exposed as final fields. Each bindable
 * variable has an abstract setter, so the subclass can mark its own dirty bit and schedule a
 * rebind.
 */
public abstract class ActivityMallBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView goldTitle;
    @NonNull
    public final TextView statusView;
    /**
     * These fields are written only by the subclass setters. A getter returns the last value set,
     * which may not yet show in the views until the pending rebind runs.
     */
    @Bindable
    protected UserGoldInfoBean goldInfo;
    @Bindable
    protected int status;
    @Bindable
    protected View.OnClickListener imageClickListener;
    @Bindable
    protected View.OnClickListener goldClickListener;
    @Bindable
    protected View.OnClickListener tagClickListener;
    @Bindable
    protected View.OnClickListener contentClickListener;
    @Bindable
    protected View.OnClickListener hintClickListener;
    @Bindable
    protected int visibility;
    @Bindable
    protected View.OnClickListener exchangeClickListener;

    protected ActivityMallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RefreshLayout refreshLayout
            , TextView titleView
            , TextView goldTitle
            , TextView statusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.goldTitle = goldTitle;
        this.statusView = statusView;

    }


    /**
     * Bound through the layout variable id backClickListener, not one named after this field.
     */
    public abstract void setImageClickListener(@Nullable View.OnClickListener imageClickListener);

    @Nullable
    public View.OnClickListener getImageClickListener() {
        return imageClickListener;
    }

    public abstract void setGoldInfo(@Nullable UserGoldInfoBean goldInfo);

    @Nullable
    public UserGoldInfoBean getGoldInfo() {
        return goldInfo;
    }

    public abstract void setGoldClickListener(@Nullable View.OnClickListener goldClickListener);

    @Nullable
    public View.OnClickListener getGoldClickListener() {
        return goldClickListener;
    }

    public abstract void setExchangeClickListener(@Nullable View.OnClickListener exchangeClickListener);

    @Nullable
    public View.OnClickListener getExchangeClickListener() {
        return exchangeClickListener;
    }

    /**
     * Status decides which of the tag, hint and status views is selected, and it gates the status
     * icon and the arrow.
     */
    public abstract void setStatus(int status);

    public int getStatus() {
        return status;
    }

    public abstract void setTagClickListener(@Nullable View.OnClickListener tagClickListener);

    @Nullable
    public View.OnClickListener getTagClickListener() {
        return tagClickListener;
    }

    /**
     * Visibility only picks between the two: 0 shows the status icon and 1 shows the arrow, and
     * only while status is 2.
     */
    public abstract void setVisibility(int visibility);

    public int getVisibility() {
        return visibility;
    }

    public abstract void setHintClickListener(@Nullable View.OnClickListener hintClickListener);

    @Nullable
    public View.OnClickListener getHintClickListener() {
        return hintClickListener;
    }

    @Nullable
    public View.OnClickListener getContentClickListener() {
        return contentClickListener;
    }

    public abstract void setContentClickListener(@Nullable View.OnClickListener contentClickListener);

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMallBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mall, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root is never attached and no parent layout params are
     * applied.
     */
    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMallBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mall, null, false, bindingComponent);
    }

    /**
     * The view must be the root of the mall layout; the result is cast to this type.
     */
    public static ActivityMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMallBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mall);
    }
}
