/*
 * Declares the hot-search row binding for layout chat_item_search_hot_list. It exposes contentText
 * and the static inflate and bind factories. It declares no variables, so callers write to
 * contentText directly. The overloads without a component delegate to the overloads that take
 * DataBindingUtil's default component.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alvezo.im.app.chat.R2;

public abstract class SearchHotItemBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the view the subclass mapped from the layout.
     */
    @NonNull
    public final TextView contentText;

    protected SearchHotItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
    }

    @NonNull
    public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the row is added to root; otherwise root only supplies layout
        // parameters.
        return (SearchHotItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_hot_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller adds the root view.
        return (SearchHotItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_hot_list, null, false, bindingComponent);
    }

    public static SearchHotItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHotItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from this layout.
        return (SearchHotItemBinding)bind(bindingComponent, view, R2.LayoutIds.chat_item_search_hot_list);
    }
}
