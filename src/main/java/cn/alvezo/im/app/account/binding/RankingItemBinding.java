/*
 * Typed binding for one row of the ranking list. Callers inflate or bind the
 * account_item_ranking_list layout through the static factories, then set a player, its rank, its
 * position and a click listener through abstract setters that the concrete binding implements. The
 * getters only read back the protected @Bindable fields, and this class exposes no child views as
 * fields.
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
import cn.alvezo.library.repository.bean.PlayerInfo;

public abstract class RankingItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * rank and position are separate ints, and nothing here ties one to the other, so each one has
     * to be set on its own.
     */
    @Bindable
    protected int rank;
    @Bindable
    protected PlayerInfo item;
    @Bindable
    protected int position;

    /**
     * Unlike bindings that expose child views, this constructor takes none. localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected RankingItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable
                                          View.OnClickListener clickListener);

    public int getRank() {
        return rank;
    }

    public abstract void setRank(int rank);

    @Nullable
    public PlayerInfo getItem() {
        return item;
    }

    public abstract void setItem(@Nullable
                                 PlayerInfo item);

    public int getPosition() {
        return position;
    }

    public abstract void setPosition(int position);

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component, which may
     * be null.
     */
    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the layout inflates to a RankingItemBinding.
     */
    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RankingItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_ranking_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root to
        // a parent itself.
        return (RankingItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_ranking_list, null, false, bindingComponent);
    }

    public static RankingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from account_item_ranking_list. A view from any other layout makes
     * the cast fail.
     */
    public static RankingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RankingItemBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_item_ranking_list);
    }
}
