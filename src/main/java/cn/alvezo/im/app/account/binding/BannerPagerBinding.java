/*
 * Abstract binding for the goods banner page layout. It holds that layout's one PictureView and
 * offers static factories that either inflate the layout or attach to a view already inflated from
 * it. Each overload without a DataBindingComponent passes DataBindingUtil.getDefaultComponent()
 * and forwards to a fuller overload. As a result, the layout id is named only in the two
 * four-argument-or-fewer endpoints: the two-argument inflate, the four-argument inflate and the
 * two-argument bind. The concrete subclass supplies the view through the constructor.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.widget.PictureView;

/**
 * 商品信息横幅
 */
public abstract class BannerPagerBinding extends ViewDataBinding {
    /** 图片 */
    @NonNull
    public final PictureView pictureView;

    /**
     * 当父类构造函数被调用时候初始化该类
     * @param _bindingComponent
     * @param _root
     * @param _localFieldCount
     */
    protected BannerPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        PictureView pictureView
    ) {
        // The view is assigned in this class's constructor so the public field can be final. The
        // subclass passes it in from its mapped bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_goods_info_banner_pager})
     * @param inflater
     * @return BannerPagerBinding
     */
    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, giving an unattached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_goods_info_banner_pager})
     * @param inflater
     * @param bindingComponent
     * @return BannerPagerBinding
     */
    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned binding's root view is not
        // attached to any view group and the caller must add it.
        return (BannerPagerBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_goods_info_banner_pager, null, false, bindingComponent);
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_goods_info_banner_pager})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @return BannerPagerBinding
     */
    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_goods_info_banner_pager})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @param bindingComponent
     * @return BannerPagerBinding
     */
    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root. The cast relies on DataBindingUtil
        // resolving this layout id to a BannerPagerBinding subclass.
        return (BannerPagerBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_goods_info_banner_pager, root, attachToRoot, bindingComponent);
    }

    /**
     * 绑定视图
     * @param view
     * @return BannerPagerBinding
     */
    public static BannerPagerBinding bind(@NonNull View view) {
        // Uses the default component for an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定视图
     * @param view
     * @param bindingComponent
     * @return BannerPagerBinding
     */
    public static BannerPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's protected static bind, which resolves the binding for the given
        // layout id, so the view must have been inflated from that layout.
        return (BannerPagerBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_item_goods_info_banner_pager);
    }
}
