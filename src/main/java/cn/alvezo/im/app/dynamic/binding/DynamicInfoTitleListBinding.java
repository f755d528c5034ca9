/*
 * Provides the typed handle for the title list item layout, which has one bindable String title.
 * inflate loads the title layout through DataBindingUtil, and bind attaches to a view already
 * inflated from it. Both use the default DataBindingComponent unless one is passed in. setTitle is
 * left to the subclass, so getTitle only returns the stored value.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DynamicInfoTitleListBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected String title;
    /**
     * Takes a local field count because the title is a plain String. The subclass passes 0, so no
     * observable slots are allocated.
     */
    protected DynamicInfoTitleListBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount) {
        super(bindingComponent, root_view, localFieldCount);
    }
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    /**
     * The implementation stores the title and schedules a rebind. The text view changes only in
     * the next binding pass.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String title);
    @android.support.annotation.NonNull
    public static DynamicInfoTitleListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parented inflate overloads end here with the title layout id. parent gives the layout
     * params and receives the root only when attachToParent is true.
     */
    @android.support.annotation.NonNull
    public static DynamicInfoTitleListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup parent, boolean attachToParent, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DynamicInfoTitleListBinding>inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_item_dynamic_info_title_list, parent, attachToParent, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DynamicInfoTitleListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attach, so the caller adds the returned root view itself.
     */
    @android.support.annotation.NonNull
    public static DynamicInfoTitleListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DynamicInfoTitleListBinding>inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_item_dynamic_info_title_list, null, false, bindingComponent);
    }
    public static DynamicInfoTitleListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the title layout producing this binding type.
     */
    public static DynamicInfoTitleListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DynamicInfoTitleListBinding)bind(bindingComponent, view, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_item_dynamic_info_title_list);
    }
}
