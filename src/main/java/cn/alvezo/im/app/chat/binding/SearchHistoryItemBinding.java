/*
 * Declares the search-history row binding for layout chat_item_search_history_list. It holds the
 * bindable keyword and click listener, which a subclass stores and applies through the abstract
 * setters. The static inflate and bind overloads without a component delegate to the overloads
 * that take DataBindingUtil's default component. Those overloads let DataBindingUtil build the
 * concrete binding for the layout and cast it to this type.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.R2;

/**
 * 搜索界面-搜索历史ListItem
 */
public abstract class SearchHistoryItemBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setClickListener; the getter returns it as stored.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Set only by the subclass's setKeyword; null is allowed.
     */
    @Bindable
    protected String keyword;

    protected SearchHistoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setKeyword(@Nullable String keyword);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public String getKeyword() {
        return keyword;
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated row is added to root; otherwise root only
        // supplies layout parameters.
        return (SearchHistoryItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_history_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (SearchHistoryItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_history_list, null, false, bindingComponent);
    }

    public static SearchHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout, without inflating anything.
        return (SearchHistoryItemBinding)bind(bindingComponent, view, R2.LayoutIds.chat_item_search_history_list);
    }
}
