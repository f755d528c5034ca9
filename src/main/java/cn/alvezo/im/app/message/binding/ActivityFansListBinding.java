/*
 * Abstract binding for the fans list screen layout. It exposes the layout's RecyclerView and
 * RefreshLayout as final fields and holds one bindable click listener that the concrete subclass
 * applies to its views. Every static inflate and bind helper targets the
 * message_activity_fans_list layout id, so callers get whichever concrete binding the data binding
 * library maps to that layout. Overloads that take no component use DataBindingUtil's default
 * component.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.message.MessageResources;

public abstract class ActivityFansListBinding extends ViewDataBinding {
    
    /**
     * Only the concrete setter writes this field; getClickListener returns the last value set, or
     * null until then.
     */
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final RefreshLayout refreshLayout;
    
    /**
     * The two views arrive already located in the mapped layout. localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ActivityFansListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * The implementation accepts this variable under the id BindingVariables.clickListener and
     * also under BindingVariables.imageClickListener.
     */
    public abstract void setClickListener(@android.support.annotation.Nullable View.OnClickListener clickListener);
    @android.support.annotation.Nullable
    public View.OnClickListener getClickListener() { return clickListener; }
    @android.support.annotation.NonNull
    public static ActivityFansListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFansListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFansListBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_fans_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityFansListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFansListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied and the view is not
        // attached.
        return android.databinding.DataBindingUtil.<ActivityFansListBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_fans_list, null, false, bindingComponent);
    }
    public static ActivityFansListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFansListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated under the message_activity_fans_list layout id,
        // then casts the result to this type.
        return (ActivityFansListBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_fans_list);
    }
}
