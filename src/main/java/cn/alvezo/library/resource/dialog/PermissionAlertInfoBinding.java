/*
 * Abstract data-binding base for one permission-alert list item, holding a bindable
 * PermissionGroup and offering static inflate and bind helpers. Each helper passes the item layout
 * id from ResourceIds to DataBindingUtil. The overloads that take no component fall back to
 * DataBindingUtil's default component. Subclasses implement setInfo, and getInfo returns the
 * stored group, which is null until set.
 */
package cn.alvezo.library.resource.dialog;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.library.resource.ResourceIds;
import cn.alvezo.library.resource.widget.PermissionDialog.PermissionGroup;

public abstract class PermissionAlertInfoBinding extends ViewDataBinding {

    @Bindable
    protected PermissionGroup mInfo;

    protected PermissionAlertInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public PermissionGroup getInfo() {
        return mInfo;
    }

    public abstract void setInfo(@Nullable PermissionGroup Info);

    /**
     * With a parent, attachToRoot decides whether the inflated view is added to it right away.
     */
    @NonNull
    public static PermissionAlertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionAlertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PermissionAlertInfoBinding)DataBindingUtil.inflate(inflater, ResourceIds.LayoutResources.item_permission_alert_info_list, root, attachToRoot, bindingComponent);
    }

    /**
     * This pair inflates with no parent and never attaches, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static PermissionAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionAlertInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PermissionAlertInfoBinding)DataBindingUtil.inflate(inflater, ResourceIds.LayoutResources.item_permission_alert_info_list, null, false, bindingComponent);
    }

    public static PermissionAlertInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PermissionAlertInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from the permission-alert item layout for the cast to this binding
        // type to hold.
        return (PermissionAlertInfoBinding)bind(bindingComponent, view, ResourceIds.LayoutResources.item_permission_alert_info_list);
    }
}
