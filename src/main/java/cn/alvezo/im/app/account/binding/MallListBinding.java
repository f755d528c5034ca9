package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.GoldGoodsBean;

/**
 * List row for one gold goods item: picture, name and formatted price.
 */
public abstract class MallListBinding extends ViewDataBinding {
    /**
     * Marked bindable so that changes can be announced with notifyPropertyChanged.
     */
    @Bindable
    protected GoldGoodsBean item;

    /**
     * 当父类构造函数被调用时候初始化该类
     * @param _bindingComponent
     * @param _root
     * @param _localFieldCount
     */
    protected MallListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        // Subclasses pass 0 here, as they track no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * 获取item
     * @return GoldGoodsBean
     */
    @Nullable
    public GoldGoodsBean getItem() {
        // Null until setItem has been called, or after it was called with null.
        return item;
    }

    /**
     * 设置item
     * @param Item
     */
    public abstract void setItem(@Nullable GoldGoodsBean Item);

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mall_list})
     * @param inflater
     * @return MallListBinding
     */
    @NonNull
    public static MallListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mall_list})
     * @param inflater
     * @param bindingComponent
     * @return MallListBinding
     */
    @NonNull
    public static MallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach it, so layout params are not resolved
        // against a container.
        return (MallListBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_mall_list, null, false, bindingComponent);
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mall_list})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @return MallListBinding
     */
    @NonNull
    public static MallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mall_list})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @param bindingComponent
     * @return MallListBinding
     */
    @NonNull
    public static MallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the layout is added to root.
        return (MallListBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_mall_list, root, attachToRoot, bindingComponent);
    }

    /**
     * 绑定视图
     * @param view
     * @return MallListBinding
     */
    public static MallListBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定视图
     * @param view
     * @param bindingComponent
     * @return MallListBinding
     */
    public static MallListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated account_item_mall_list layout.
        return (MallListBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_item_mall_list);
    }
}
