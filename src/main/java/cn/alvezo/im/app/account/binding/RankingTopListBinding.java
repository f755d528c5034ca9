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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.PlayerInfo;

/**
 * Abstract binding for the account_item_ranking_top_list layout, which holds three ranked slots.
 * Each slot has its own player variable (firstItem, secondItem, thirdItem) plus its own avatar,
 * level icon, badge, layout and name text. rankText is the one view not tied to a slot.
 */
public abstract class RankingTopListBinding extends ViewDataBinding {
    @Bindable
    protected PlayerInfo firstItem;
    @NonNull
    public final ImageView firstAvatar;
    @NonNull
    public final ImageView firstLevelIcon;
    @NonNull
    public final ImageView secondAvatar;
    @NonNull
    public final ImageView secondLevelIcon;
    @NonNull
    public final ImageView thirdAvatar;
    @NonNull
    public final ImageView thirdLevelIcon;
    @NonNull
    public final ImageView firstBadge;
    @NonNull
    public final ImageView secondBadge;
    @NonNull
    public final ImageView thirdBadge;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final TextView firstNameText;
    @NonNull
    public final TextView secondNameText;
    @NonNull
    public final TextView thirdNameText;
    @NonNull
    public final TextView rankText;
    @Bindable
    protected PlayerInfo secondItem;
    @Bindable
    protected PlayerInfo thirdItem;
    /**
     * A plain int, so it reads 0 until setPosition is called.
     */
    @Bindable
    protected int position;

    /**
     * The sixteen views arrive in a fixed order: avatar and level icon for each slot, then the
     * three badges, the three layouts and the three name texts, then rankText. The concrete
     * binding must keep this order. Many parameters share a type, so swapped views would still
     * compile.
     */
    protected RankingTopListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView firstAvatar
            , ImageView firstLevelIcon
            , ImageView secondAvatar
            , ImageView secondLevelIcon
            , ImageView thirdAvatar
            , ImageView thirdLevelIcon
            , ImageView firstBadge
            , ImageView secondBadge
            , ImageView thirdBadge
            , RelativeLayout firstLayout
            , RelativeLayout secondLayout
            , RelativeLayout thirdLayout
            , TextView firstNameText
            , TextView secondNameText
            , TextView thirdNameText
            , TextView rankText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.firstAvatar = firstAvatar;
        this.firstLevelIcon = firstLevelIcon;
        this.secondAvatar = secondAvatar;
        this.secondLevelIcon = secondLevelIcon;
        this.thirdAvatar = thirdAvatar;
        this.thirdLevelIcon = thirdLevelIcon;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.thirdBadge = thirdBadge;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstNameText = firstNameText;
        this.secondNameText = secondNameText;
        this.thirdNameText = thirdNameText;
        this.rankText = rankText;
    }

    @Nullable
    public PlayerInfo getFirstItem() {
        return firstItem;
    }

    /**
     * Each slot item may be null. The setters are abstract, so the concrete binding handles an
     * empty slot.
     */
    public abstract void setFirstItem(@Nullable
                                      PlayerInfo firstItem);

    @Nullable
    public PlayerInfo getSecondItem() {
        return secondItem;
    }

    public abstract void setSecondItem(@Nullable
                                       PlayerInfo secondItem);

    @Nullable
    public PlayerInfo getThirdItem() {
        return thirdItem;
    }

    public abstract void setThirdItem(@Nullable
                                      PlayerInfo thirdItem);

    public int getPosition() {
        return position;
    }

    public abstract void setPosition(int position);

    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RankingTopListBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_ranking_top_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the root view.
        return (RankingTopListBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_ranking_top_list, null, false, bindingComponent);
    }

    public static RankingTopListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RankingTopListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from account_item_ranking_top_list for the cast to hold.
        return (RankingTopListBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_item_ranking_top_list);
    }
}
