/*
 * Holds the views and bindable state of the account reward screen layout: three RecyclerView lists
 * and a toolbar, fixed at construction, plus two click listeners, a SignInfoBean and three boolean
 * flags. The setters for that state are abstract and left to a concrete subclass, while the
 * getters just return the protected fields, so they show whatever the subclass stored. Static
 * inflate and bind overloads create an instance either by inflating the layout or by attaching to
 * a view that is already inflated, using the default DataBindingComponent when none is given.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.library.repository.bean.SignInfoBean;

public abstract class AccountRewardBinding extends ViewDataBinding {

    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener signClickListener;
    @android.databinding.Bindable
    protected SignInfoBean signInfo;
    @android.databinding.Bindable
    protected boolean rewardEnabled;
    @android.databinding.Bindable
    protected boolean rewardGranted;
    @android.databinding.Bindable
    protected boolean signedIn;

    @NonNull
    public final RecyclerView rewardList;
    @NonNull
    public final RecyclerView ruleList;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the four view references are final, so
     * the set of views cannot change for the life of the binding.
     */
    protected AccountRewardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView rewardList
            , RecyclerView ruleList
            , RecyclerView historyList
            , Toolbar toolbar
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rewardList = rewardList;
        this.ruleList = ruleList;
        this.historyList = historyList;
        this.toolbar = toolbar;
    }
    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);
    @Nullable
    public View.OnClickListener getSignClickListener() { return signClickListener; }
    public abstract void setSignInfo(@Nullable SignInfoBean signInfo);
    @Nullable
    public SignInfoBean getSignInfo() { return signInfo; }
    public abstract void setRewardEnabled(boolean enabled);
    public boolean isRewardEnabled() { return rewardEnabled; }
    public abstract void setSignClickListener(@Nullable View.OnClickListener signClickListener);
    @Nullable
    public View.OnClickListener getBackClickListener() { return backClickListener; }
    public abstract void setRewardGranted(boolean granted);
    public boolean isRewardGranted() { return rewardGranted; }
    public abstract void setSignedIn(boolean signedIn);
    public boolean isSignedIn() { return signedIn; }

    @NonNull
    public static AccountRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns a generic ViewDataBinding for the layout id, and this
        // cast succeeds only if that layout is bound to this class.
        return (AccountRewardBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AccountRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null root and attachToRoot false, so the caller must add getRoot() to a
        // parent itself.
        return (AccountRewardBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_reward, null, false, bindingComponent);
    }

    public static AccountRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's protected static bind with the same layout id the inflate
        // overloads use, then casts the result the same way.
        return (AccountRewardBinding)bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_reward);
    }

}
