/*
 * Declares the typed binding for the chat search screen. It holds five views from the layout (the
 * search input, three recycler lists and a refresh layout) and five bindable values: three click
 * listeners and two show flags. A caller gets an instance from one of the static inflate or bind
 * factories, which all resolve to DataBindingUtil with the chat_activity_search layout id. The
 * caller then assigns listeners and flags through the abstract setters. The getters read the
 * protected fields directly, so they return whatever a concrete subclass stored in its setter.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.valdevia.library.refresh.RefreshLayout;

public abstract class ChatSearchBinding extends ViewDataBinding {

    @android.databinding.Bindable
    protected View.OnClickListener onBackClick;
    @android.databinding.Bindable
    protected View.OnClickListener onSearchClick;
    @android.databinding.Bindable
    protected View.OnClickListener onClearClick;
    @android.databinding.Bindable
    protected boolean showResult;
    @android.databinding.Bindable
    protected boolean showHistory;
    @android.support.annotation.NonNull
    public final EditText searchInput;
    @android.support.annotation.NonNull
    public final RecyclerView historyList;
    @android.support.annotation.NonNull
    public final RecyclerView resultList;
    @android.support.annotation.NonNull
    public final RecyclerView suggestList;
    @android.support.annotation.NonNull
    public final RefreshLayout refreshLayout;

    /**
     * localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
     * observable fields. The view arguments are stored exactly as given.
     */
    protected ChatSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, EditText searchInput,
        RecyclerView historyList, RecyclerView resultList, RecyclerView suggestList, RefreshLayout refreshLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.searchInput = searchInput;
        this.historyList = historyList;
        this.resultList = resultList;
        this.suggestList = suggestList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The setter is abstract, so storing the listener and scheduling a rebind are left to the
     * concrete subclass. The annotation permits null, for example to remove the listener.
     */
    public abstract void setOnBackClick(@android.support.annotation.Nullable View.OnClickListener onBackClick);

    @android.support.annotation.Nullable
    public View.OnClickListener getOnBackClick() {
        return onBackClick;
    }

    public abstract void setOnSearchClick(@android.support.annotation.Nullable View.OnClickListener onSearchClick);

    @android.support.annotation.Nullable
    public View.OnClickListener getOnSearchClick() {
        return onSearchClick;
    }

    public abstract void setOnClearClick(@android.support.annotation.Nullable View.OnClickListener onClearClick);

    @android.support.annotation.Nullable
    public View.OnClickListener getOnClearClick() {
        return onClearClick;
    }

    /**
     * The flag is kept as a bindable field. What it changes on screen depends on the layout's
     * binding expressions.
     */
    public abstract void setShowResult(boolean showResult);

    public boolean isShowResult() {
        return showResult;
    }

    public abstract void setShowHistory(boolean showHistory);

    public boolean isShowHistory() {
        return showHistory;
    }

    @android.support.annotation.NonNull
    public static ChatSearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ChatSearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters and the caller must add the view itself.
        return (ChatSearchBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_activity_search, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ChatSearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ChatSearchBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not resolved until
        // the caller places the view.
        return (ChatSearchBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_activity_search, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of creating one, using the default component.
     */
    public static ChatSearchBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChatSearchBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the data binding runtime which binding class to create for this
        // view.
        return (ChatSearchBinding)bind(bindingComponent, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_activity_search);
    }
}
