/*
 * Abstract binding for one gift-ranking row. It stores a RankUserBean as its bindable item and
 * provides static inflate and bind factories for that row layout. getItem reads the item field
 * directly, and only the subclass's setItem writes it. Each overload that omits a
 * DataBindingComponent supplies DataBindingUtil.getDefaultComponent() and forwards to the fuller
 * form.
 */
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
import cn.alvezo.library.repository.bean.RankUserBean;

public abstract class MineGiftRankingListBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can write it in setItem and read it when binding; it is null until
     * set.
     */
    @Bindable
    protected RankUserBean item;

    /**
     * 当父类构造函数被调用时候初始化该类
     * @param _bindingComponent
     * @param _root
     * @param _localFieldCount
     */
    protected MineGiftRankingListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views are exposed from this class; the subclass maps the row's single view itself.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * 获取item
     * @return RankUserBean
     */
    @Nullable
    public RankUserBean getItem() {
        // Returns the stored bean as-is, possibly null.
        return item;
    }

    /**
     * 设置item
     * @param Item
     */
    public abstract void setItem(@Nullable RankUserBean Item);

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mine_gift_ranking_list})
     * @param inflater
     * @return MineGiftRankingListBinding
     */
    @NonNull
    public static MineGiftRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mine_gift_ranking_list})
     * @param inflater
     * @param bindingComponent
     * @return MineGiftRankingListBinding
     */
    @NonNull
    public static MineGiftRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns an unattached row because no parent is given and attachToRoot is false.
        return (MineGiftRankingListBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_mine_gift_ranking_list, null, false, bindingComponent);
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mine_gift_ranking_list})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @return MineGiftRankingListBinding
     */
    @NonNull
    public static MineGiftRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_mine_gift_ranking_list})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @param bindingComponent
     * @return MineGiftRankingListBinding
     */
    @NonNull
    public static MineGiftRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the row is added to root. The cast depends on this layout id
        // producing a MineGiftRankingListBinding.
        return (MineGiftRankingListBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_mine_gift_ranking_list, root, attachToRoot, bindingComponent);
    }

    /**
     * 绑定视图
     * @param view
     * @return MineGiftRankingListBinding
     */
    public static MineGiftRankingListBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定视图
     * @param view
     * @param bindingComponent
     * @return MineGiftRankingListBinding
     */
    public static MineGiftRankingListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from the gift-ranking row layout, whose id decides the
        // binding class.
        return (MineGiftRankingListBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_item_mine_gift_ranking_list);
    }
}
