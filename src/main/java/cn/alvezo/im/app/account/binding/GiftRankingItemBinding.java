/*
 * Declares the bindable state of one gift-ranking row (a click listener, an integer rank and a
 * RankUserBean) and the static factories that inflate or attach the account_item_gift_ranking_list
 * layout. Setters are abstract, so the subclass decides how a new value reaches the views, while
 * the getters simply return the protected fields. Every inflate and bind overload funnels into one
 * call that carries the same layout id, filling in DataBindingUtil's default component when none
 * is given. The two FrameLayouts come from the subclass constructor and stay fixed for the
 * binding's life.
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

public abstract class GiftRankingItemBinding extends ViewDataBinding {
    /**
     * The Bindable fields are written by the subclass setters and read back through the getters
     * below; the subclass raises property-change notices for them by id.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected int mRank;
    @Bindable
    protected RankUserBean mGift;
    @NonNull
    public final android.widget.FrameLayout avatarFrame;
    @NonNull
    public final android.widget.FrameLayout decorationFrame;

    /**
     * localFieldCount is passed through to ViewDataBinding unchanged; the frames arrive already
     * looked up by the subclass from its mapped view array.
     */
    protected GiftRankingItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout avatarFrame, android.widget.FrameLayout decorationFrame) {
        super(bindingComponent, root, localFieldCount);
        this.avatarFrame = avatarFrame;
        this.decorationFrame = decorationFrame;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setRank(int rank);
    public int getRank() {
        return mRank;
    }
    public abstract void setGift(@Nullable RankUserBean gift);
    @Nullable
    public RankUserBean getGift() {
        return mGift;
    }

    @NonNull
    public static GiftRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GiftRankingItemBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_gift_ranking_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GiftRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (GiftRankingItemBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_gift_ranking_list, null, false, bindingComponent);
    }
    /**
     * For a view that already holds this layout; the cast assumes the view was inflated from
     * account_item_gift_ranking_list.
     */
    public static GiftRankingItemBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GiftRankingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
        return (GiftRankingItemBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_item_gift_ranking_list);
    }
}
