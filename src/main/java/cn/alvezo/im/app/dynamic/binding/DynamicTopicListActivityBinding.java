/*
 * Declares the typed binding for the topic list screen. Static inflate and bind methods turn the
 * dynamic_activity_dynamic_topic_list layout into this type, and each instance holds the keyword
 * input, list and refresh views along with two click listeners. Each shorthand overload supplies
 * the default component and delegates to a fuller one. Listener changes go through the abstract
 * setters, while the getters only return the stored fields.
 */
package cn.alvezo.im.app.dynamic.binding;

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
import android.widget.EditText;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.DynamicResources;

/**
 * Base binding for the topic list layout. It holds the search and cancel listeners and exposes the
 * keyword input and list views.
 */
public abstract class DynamicTopicListActivityBinding extends ViewDataBinding {

    /**
     * Protected so an implementing class can store the value from its setter. The getter returns
     * null until a setter has run.
     */
    @Bindable
    protected View.OnClickListener mOnSearchClickListener;
    @Bindable
    protected View.OnClickListener mOnCancelClickListener;

    /**
     * Assigned once in the constructor from the inflated layout, so a caller can reach these views
     * directly without findViewById.
     */
    @NonNull
    public final EditText keywordInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * The view references come from the inflated layout and stay fixed. The implementation passes
     * zero as localFieldCount, so only the setters drive rebinds.
     */
    protected DynamicTopicListActivityBinding(DataBindingComponent bindingComponent,
                                       View root, int localFieldCount, EditText keywordInput, RecyclerView recyclerView,
                                       RefreshLayout refreshLayout) {
        // The parent class keeps localFieldCount slots for observable fields. Passing zero means
        // no field change ever triggers a rebind.
        super(bindingComponent, root, localFieldCount);
        this.keywordInput = keywordInput;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public View.OnClickListener getOnSearchClickListener() {
        return mOnSearchClickListener;
    }

    @Nullable
    public View.OnClickListener getOnCancelClickListener() {
        return mOnCancelClickListener;
    }

    @NonNull
    public static DynamicTopicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicTopicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while dynamic_activity_dynamic_topic_list produces this binding
        // class or a subclass of it.
        return (DynamicTopicListActivityBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicTopicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false leaves the root view detached, and no parent layout
     * params are applied to it.
     */
    @NonNull
    public static DynamicTopicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicTopicListActivityBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_list, null, false, bindingComponent);
    }

    /**
     * Shorthand that supplies the default component, like the matching inflate overloads.
     */
    public static DynamicTopicListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from dynamic_activity_dynamic_topic_list.
     */
    public static DynamicTopicListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicTopicListActivityBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_list);
    }

    /**
     * In the implementation shown, the setter stores the listener and marks a dirty bit. The view
     * gets the listener on the next binding pass, not during the call.
     */
    public abstract void setOnSearchClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setOnCancelClickListener(@Nullable View.OnClickListener onClickListener);
}
