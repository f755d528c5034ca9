/*
 * Declares the typed binding for the account mall layout. It exposes five views by id as final
 * fields and holds nine bindable variables, whose getters return protected fields that the setters
 * in ActivityMallBindingImpl write. The static inflate and bind overloads all resolve the layout
 * account_activity_mall. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a variable changes only
 * through the concrete subclass, which marks it dirty and asks for a rebind.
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
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

public abstract class ActivityMallBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView goldTitle;
    @NonNull
    public final TextView sortTabText;
    /**
     * Protected so ActivityMallBindingImpl can store it there. That subclass also registers the
     * bean as observed local field 0, so a whole-object change reported by the bean refreshes the
     * gold text.
     */
    @Bindable
    protected UserGoldInfoBean goldInfo;
    @Bindable
    protected int orderType;
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener addressClickListener;
    @Bindable
    protected View.OnClickListener allTabClickListener;
    @Bindable
    protected View.OnClickListener sortTabClickListener;
    @Bindable
    protected View.OnClickListener soldTabClickListener;
    @Bindable
    protected int orderDesc;
    @Bindable
    protected View.OnClickListener orderClickListener;

    /**
     * localFieldCount is the number of observed fields; ActivityMallBindingImpl passes 1, for
     * goldInfo. The five views arrive already resolved from the subclass's bindings array and are
     * only stored here.
     */
    protected ActivityMallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RefreshLayout refreshLayout
            , TextView goldText
            , TextView goldTitle
            , TextView sortTabText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.goldText = goldText;
        this.goldTitle = goldTitle;
        this.sortTabText = sortTabText;

    }


    /**
     * ActivityMallBindingImpl implements each abstract setter the same way: it stores the value,
     * ORs in that variable's dirty bit and requests a rebind. The views therefore change on the
     * next binding pass, not during the setter call.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    /**
     * Returns the last value passed to the setter, or null if none was passed; it does not read
     * the listener back from the view.
     */
    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setGoldInfo(@Nullable UserGoldInfoBean goldInfo);

    @Nullable
    public UserGoldInfoBean getGoldInfo() {
        return goldInfo;
    }

    public abstract void setAddressClickListener(@Nullable View.OnClickListener addressClickListener);

    @Nullable
    public View.OnClickListener getAddressClickListener() {
        return addressClickListener;
    }

    public abstract void setOrderClickListener(@Nullable View.OnClickListener orderClickListener);

    @Nullable
    public View.OnClickListener getOrderClickListener() {
        return orderClickListener;
    }

    /**
     * The order type decides which of the all, sold and sort tabs is selected, and it gates the
     * two sort icons.
     */
    public abstract void setOrderType(int orderType);

    /**
     * Defaults to 0 before any setter call, so the first binding pass hides both sort icons.
     */
    public int getOrderType() {
        return orderType;
    }

    public abstract void setAllTabClickListener(@Nullable View.OnClickListener allTabClickListener);

    @Nullable
    public View.OnClickListener getAllTabClickListener() {
        return allTabClickListener;
    }

    /**
     * The order desc only picks between the two: 0 shows the ascending icon and 1 the descending
     * one, and only while the order type is 2.
     */
    public abstract void setOrderDesc(int orderDesc);

    public int getOrderDesc() {
        return orderDesc;
    }

    public abstract void setSoldTabClickListener(@Nullable View.OnClickListener soldTabClickListener);

    @Nullable
    public View.OnClickListener getSoldTabClickListener() {
        return soldTabClickListener;
    }

    @Nullable
    public View.OnClickListener getSortTabClickListener() {
        return sortTabClickListener;
    }

    public abstract void setSortTabClickListener(@Nullable View.OnClickListener sortTabClickListener);

    /**
     * Same as the four-argument form, with the default component.
     */
    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates account_activity_mall under root. With attachToRoot false, as with LayoutInflater,
     * root only supplies layout parameters and the view stays detached.
     */
    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMallBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mall, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root view is unattached and
     * gets no parent layout parameters.
     */
    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMallBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mall, null, false, bindingComponent);
    }

    public static ActivityMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the binding for a view already inflated from account_activity_mall, without
     * inflating again, and casts the result to this type.
     */
    public static ActivityMallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMallBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mall);
    }
}
