/*
 * Abstract data-binding holder for the topic list item layout, exposing one bindable
 * DynamicTopicItemBean. Callers get an instance from one of the static inflate or bind factories
 * and then push data through setTopicItem. Every factory resolves to the
 * dynamic_item_dynamic_topic_list layout and uses DataBindingUtil's default component when none is
 * passed.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;

public abstract class DynamicTopicListBinding extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of the observable
     * fields the layout watches from it.
     */
    protected DynamicTopicListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /*变量*/
    @android.databinding.Bindable
    protected DynamicTopicItemBean topicItem;

    @android.support.annotation.Nullable
    public DynamicTopicItemBean getTopicItem() {
        // Null until setTopicItem has stored a value, and it may also hold a null that was set
        // explicitly.
        return topicItem;
    }

    /**
     * Implementations must assign the topicItem field, because getTopicItem reads only that field.
     */
    public abstract void setTopicItem(@android.support.annotation.Nullable DynamicTopicItemBean topicItem);

    @android.support.annotation.NonNull
    public static DynamicTopicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DynamicTopicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No cast is needed here because DataBindingUtil.inflate is generic and infers the return
        // type from this method.
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_topic_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DynamicTopicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DynamicTopicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null parent and false attach leave the inflated view detached, so the caller has to
        // add it to a container.
        return (DynamicTopicListBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_topic_list, null, false, bindingComponent);
    }

    public static DynamicTopicListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicTopicListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view through ViewDataBinding's static bind, keyed by the same
        // layout id that the inflate factories use.
        return (DynamicTopicListBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_item_dynamic_topic_list);
    }

}
