/*
 * Declares the binding for the room_activity_theme_list layout. It has one bindable click
 * listener, whose setter a subclass implements, and public references to the RecyclerView and its
 * refresh layout. The inflate overloads inflate that layout through DataBindingUtil, using its
 * default component when none is passed, and bind wraps a view already inflated from it.
 */
package cn.alvezo.im.app.room.binding;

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

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.room.R2;

public abstract class ThemeListBinding extends ViewDataBinding {

    /**
     * This field is protected so the implementation can read it when binding; getClickListener
     * returns it as last stored.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * localFieldCount is the subclass's number of observable slots; both views arrive already
     * located from the layout.
     */
    protected ThemeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public static ThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_theme_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload inflates detached, with no parent and attachToRoot false, so the caller
     * attaches the root view itself.
     */
    @NonNull
    public static ThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_theme_list, null, false, bindingComponent);
    }

    public static ThemeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on view having been inflated from room_activity_theme_list, since the lookup
     * is keyed by that layout id.
     */
    public static ThemeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ThemeListBinding)bind(bindingComponent, view, R2.layout.room_activity_theme_list);
    }
}
