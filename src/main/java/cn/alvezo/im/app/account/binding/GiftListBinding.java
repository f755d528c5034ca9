/*
 * Gives a gift-list screen its ViewPager reference and holds three click handlers for back and the
 * received and sent tabs. It also keeps an int for the current page. Layout expressions read these
 * bindable values, and a concrete subclass supplies every setter. Every inflate and bind overload
 * goes through DataBindingUtil with the account_activity_gift_list layout, using the default
 * component when none is given.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import cn.alvezo.im.app.account.AccountResources.LayoutRes;

public abstract class GiftListBinding extends ViewDataBinding {
    /**
     * Each listener is null until its setter runs, so layout expressions that read one must allow
     * for null.
     */
    @Bindable
    protected OnClickListener backListener;
    @Bindable
    protected OnClickListener receivedTabListener;
    @Bindable
    protected OnClickListener sentTabListener;
    /**
     * A primitive, so it starts at 0 before setCurrentPage is called and the getter never returns
     * null.
     */
    @Bindable
    protected int currentPage;
    @NonNull
    public final ViewPager pager;

    /**
     * Hands the first three arguments to ViewDataBinding and keeps the pager, which stays fixed
     * for the life of the binding.
     */
    protected GiftListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @Nullable
    public OnClickListener getBackListener() {
        return this.backListener;
    }

    @Nullable
    public OnClickListener getReceivedTabListener() {
        return this.receivedTabListener;
    }

    @Nullable
    public OnClickListener getSentTabListener() {
        return this.sentTabListener;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because this layout maps to GiftListBinding. Attaching happens only
        // when root is non-null and attachToRoot is true.
        return (GiftListBinding)DataBindingUtil.inflate(inflater, LayoutRes.account_activity_gift_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to a hierarchy itself.
        return (GiftListBinding)DataBindingUtil.inflate(inflater, LayoutRes.account_activity_gift_list, (ViewGroup)null, false, bindingComponent);
    }

    public static GiftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view. The view must have been inflated from
        // account_activity_gift_list, or the cast fails.
        return (GiftListBinding)bind(bindingComponent, view, LayoutRes.account_activity_gift_list);
    }

    public abstract void setBackListener(@Nullable OnClickListener backListener);

    public abstract void setReceivedTabListener(@Nullable OnClickListener receivedTabListener);

    public abstract void setSentTabListener(@Nullable OnClickListener sentTabListener);

    /**
     * As with the listener setters, an implementation must store into currentPage, or
     * getCurrentPage keeps returning the old value.
     */
    public abstract void setCurrentPage(int currentPage);
}
