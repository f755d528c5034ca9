/*
 * Declares the binding for the dynamic_item_topic_info_tab_list layout. It stores a tab index and
 * two click listeners as bindable fields, and its static factories inflate that layout or bind to
 * it. Getters read the fields directly, but the setters are abstract, so the subclass does the
 * view updates. Callers get an instance through inflate or bind and then call the setters.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TopicInfoTabListBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener LeftClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener RightClickListener;
    @android.databinding.Bindable
    protected int TabIndex;
    /**
     * Protected, so only a subclass can build it; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected TopicInfoTabListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getLeftClickListener() {
        return LeftClickListener;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getRightClickListener() {
        return RightClickListener;
    }
    public int getTabIndex() {
        return TabIndex;
    }
    /**
     * Abstract so that the subclass can both store the value and mark its part of the view for
     * rebinding; the getters above only read the stored field.
     */
    public abstract void setLeftClickListener(@android.support.annotation.Nullable View.OnClickListener LeftClickListener);
    public abstract void setRightClickListener(@android.support.annotation.Nullable View.OnClickListener RightClickListener);
    public abstract void setTabIndex(int TabIndex);
    /**
     * Uses DataBindingUtil's default component; with attachToRoot false, the views are inflated
     * against root but not added to it.
     */
    @android.support.annotation.NonNull
    public static TopicInfoTabListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TopicInfoTabListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.R.layout.dynamic_item_topic_info_tab_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view
     * itself.
     */
    @android.support.annotation.NonNull
    public static TopicInfoTabListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TopicInfoTabListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.R.layout.dynamic_item_topic_info_tab_list, null, false, bindingComponent);
    }
    public static TopicInfoTabListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view that is already inflated; the layout id tells DataBindingUtil which binding
     * to find or create, and the result is cast to this type.
     */
    public static TopicInfoTabListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TopicInfoTabListBinding)bind(bindingComponent, view, cn.alvezo.im.app.dynamic.R.layout.dynamic_item_topic_info_tab_list);
    }
}
