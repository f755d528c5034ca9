/*
 * Typed binding for the account_item_ranking_top_list layout. The constructor receives sixteen
 * child views from the concrete binding and stores them in public final fields that callers can
 * reach directly. Three PlayerInfo variables and a position are set through abstract setters.
 * Callers obtain an instance from the static inflate or bind overloads, which all pass the same
 * layout id to the data binding library and cast the result. The getters read back whatever the
 * setters last stored in the protected fields.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.PlayerInfo;

/**
 * Abstract binding for the account_item_ranking_top_list layout, which holds three ranked slots.
 * Each slot has its own player variable (firstItem, secondItem, thirdItem) for the gold, silver
 * and bronze medal, plus its own avatar and decoration images, medal layout, level icon and name
 * text. tvCountDownTime is the one view not tied to a slot.
 */
public abstract class RankingTopListBinding extends ViewDataBinding {
    /**
     * This is a bindable variable with a generated BR id. secondItem and thirdItem below follow
     * the same pattern, and any of the three may be null.
     */
    @Bindable
    protected PlayerInfo firstItem;
    /**
     * Each view field is final and assigned once in the constructor, so the same view object stays
     * in place for the life of this binding.
     */
    @NonNull
    public final ImageView ivBronzeAvatar;
    @NonNull
    public final ImageView ivBronzeDecoration;
    @NonNull
    public final ImageView bronzeLevelIcon;
    @NonNull
    public final ImageView goldLevelIcon;
    @NonNull
    public final ImageView ivGoldAvatar;
    @NonNull
    public final ImageView ivGoldDecoration;
    @NonNull
    public final ImageView ivSilverAvatar;
    @NonNull
    public final ImageView ivSilverDecoration;
    @NonNull
    public final ImageView silverLevelIcon;
    @NonNull
    public final RelativeLayout rlBronzeMedal;
    @NonNull
    public final RelativeLayout rlGoldMedal;
    @NonNull
    public final RelativeLayout rlSilverMedal;
    @NonNull
    public final TextView bronzeNameText;
    /**
     * This is the only view field that none of the bindable variables declared in this class
     * refers to by name.
     */
    @NonNull
    public final TextView tvCountDownTime;
    @NonNull
    public final TextView goldNameText;
    @NonNull
    public final TextView silverNameText;
    @Bindable
    protected PlayerInfo secondItem;
    @Bindable
    protected PlayerInfo thirdItem;
    /**
     * An int variable that keeps Java's default 0 until setPosition assigns it. No shown code
     * reads it to pick which player fills which slot.
     */
    @Bindable
    protected int position;

    /**
     * The sixteen views arrive in the fixed order of the parameters below. The concrete
     * binding must keep this order. Many parameters share a type, so swapped views would still
     * compile.
     */
    protected RankingTopListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivBronzeAvatar
            , ImageView ivBronzeDecoration
            , ImageView bronzeLevelIcon
            , ImageView goldLevelIcon
            , ImageView ivGoldAvatar
            , ImageView ivGoldDecoration
            , ImageView ivSilverAvatar
            , ImageView ivSilverDecoration
            , ImageView silverLevelIcon
            , RelativeLayout rlBronzeMedal
            , RelativeLayout rlGoldMedal
            , RelativeLayout rlSilverMedal
            , TextView bronzeNameText
            , TextView tvCountDownTime
            , TextView goldNameText
            , TextView silverNameText
    ) {
        // super runs first because Java requires it, so the base ViewDataBinding holds the root
        // and the component before any child view is stored.
        super(bindingComponent, root, localFieldCount
        );
        this.ivBronzeAvatar = ivBronzeAvatar;
        this.ivBronzeDecoration = ivBronzeDecoration;
        this.bronzeLevelIcon = bronzeLevelIcon;
        this.goldLevelIcon = goldLevelIcon;
        this.ivGoldAvatar = ivGoldAvatar;
        this.ivGoldDecoration = ivGoldDecoration;
        this.ivSilverAvatar = ivSilverAvatar;
        this.ivSilverDecoration = ivSilverDecoration;
        this.silverLevelIcon = silverLevelIcon;
        this.rlBronzeMedal = rlBronzeMedal;
        this.rlGoldMedal = rlGoldMedal;
        this.rlSilverMedal = rlSilverMedal;
        this.bronzeNameText = bronzeNameText;
        this.tvCountDownTime = tvCountDownTime;
        this.goldNameText = goldNameText;
        this.silverNameText = silverNameText;
    }

    /**
     * This getter and the other two item getters only return the field. They do not trigger a
     * rebind or read anything from the views.
     */
    @Nullable
    public PlayerInfo getFirstItem() {
        return firstItem;
    }

    /**
     * All three item setters are abstract, so the concrete binding decides how a new PlayerInfo
     * reaches the avatar, name and level views.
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

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component, which is
     * null unless one was installed.
     */
    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate is generic, so this cast only restates the type. It fails with
        // ClassCastException if the layout's generated binding is some other class.
        return (RankingTopListBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_ranking_top_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankingTopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root whose layout_ attributes
        // are not resolved against any parent.
        return (RankingTopListBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_ranking_top_list, null, false, bindingComponent);
    }

    public static RankingTopListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view through ViewDataBinding's protected static bind. It uses the
     * same layout id as inflate, so a view from another layout breaks the cast.
     */
    public static RankingTopListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RankingTopListBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_item_ranking_top_list);
    }
}
