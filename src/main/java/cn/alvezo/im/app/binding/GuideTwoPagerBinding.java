/*
 * Declares the typed handle for the app_item_guide_2_pager layout: seven public ImageView fields
 * and static factories that inflate or bind that layout. Every inflate overload reaches
 * DataBindingUtil.inflate with R.layout.app_item_guide_2_pager, and both bind overloads reach
 * ViewDataBinding.bind with the same id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). GuideTwoPagerBindingImpl passes the views in once through
 * the protected constructor.
 */
package cn.alvezo.im.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.alvezo.im.app.R;

public abstract class GuideTwoPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bottomBorder;
    @NonNull
    public final ImageView bottomSlogan;
    @NonNull
    public final ImageView leftBorder;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final ImageView phoneDecor;
    @NonNull
    public final ImageView rightBorder;
    @NonNull
    public final ImageView slogan;

    /**
     * The arguments come in field order, while the subclass holds them by slot; slot 6
     * (ivBottomSlogan), for example, is passed as bottomSlogan. GuideTwoPagerBindingImpl passes 0
     * for localFieldCount.
     */
    protected GuideTwoPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bottomBorder
        , ImageView bottomSlogan
        , ImageView leftBorder
        , ImageView phone
        , ImageView phoneDecor
        , ImageView rightBorder
        , ImageView slogan) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBorder = bottomBorder;
        this.bottomSlogan = bottomSlogan;
        this.leftBorder = leftBorder;
        this.phone = phone;
        this.phoneDecor = phoneDecor;
        this.rightBorder = rightBorder;
        this.slogan = slogan;
    }

    @NonNull
    public static cn.alvezo.im.app.binding.GuideTwoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.alvezo.im.app.binding.GuideTwoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parent and attachToRoot go to the library as given, and the returned binding is cast to
        // this type.
        return (cn.alvezo.im.app.binding.GuideTwoPagerBinding)DataBindingUtil.inflate(inflater, R.layout.app_item_guide_2_pager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static cn.alvezo.im.app.binding.GuideTwoPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.alvezo.im.app.binding.GuideTwoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so adding the returned root to a container is up to
        // the caller.
        return (cn.alvezo.im.app.binding.GuideTwoPagerBinding)DataBindingUtil.inflate(inflater, R.layout.app_item_guide_2_pager, null, false, bindingComponent);
    }

    public static cn.alvezo.im.app.binding.GuideTwoPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static cn.alvezo.im.app.binding.GuideTwoPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the layout id tells the library which binding
        // class to build.
        return (cn.alvezo.im.app.binding.GuideTwoPagerBinding)bind(bindingComponent, view, R.layout.app_item_guide_2_pager);
    }

}
