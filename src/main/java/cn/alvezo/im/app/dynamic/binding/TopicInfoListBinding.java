/*
 * Abstract data-binding holder for the topic info item layout, exposing a bindable
 * DynamicTopicItemBean, a bindable expanded flag and a direct reference to the layout's WebView.
 * Static inflate and bind factories all target dynamic_item_topic_info_info_list and fall back to
 * DataBindingUtil's default component. After creation, callers push state through the abstract
 * setters, and subclasses supply their bodies.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;

public abstract class TopicInfoListBinding extends ViewDataBinding {

    /**
     * The WebView comes in through the constructor and is kept as a final field, so callers reach
     * it without a view lookup.
     */
    protected TopicInfoListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    @android.support.annotation.NonNull
    public final WebView webView;

    /*变量*/
    @android.databinding.Bindable
    protected DynamicTopicItemBean topicItem;
    /**
     * Defaults to false, as any Java boolean field does, until setExpanded stores a value.
     */
    @android.databinding.Bindable
    protected boolean expanded;

    @android.support.annotation.Nullable
    public DynamicTopicItemBean getTopicItem() {
        // Returns whatever setTopicItem last stored, so it is null before the first call.
        return topicItem;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public abstract void setTopicItem(@android.support.annotation.Nullable DynamicTopicItemBean topicItem);

    /**
     * Implementations must write the expanded field, since getExpanded reads only that field.
     */
    public abstract void setExpanded(boolean expanded);

    @android.support.annotation.NonNull
    public static TopicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TopicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The type is inferred from the generic DataBindingUtil.inflate, so this overload needs no
        // cast, unlike the detached variant below.
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_topic_info_info_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TopicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TopicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller places the root view
        // itself.
        return (TopicInfoListBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_topic_info_info_list, null, false, bindingComponent);
    }

    public static TopicInfoListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TopicInfoListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view by this layout id and casts the resulting ViewDataBinding to this
        // type.
        return (TopicInfoListBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_item_topic_info_info_list);
    }

}
