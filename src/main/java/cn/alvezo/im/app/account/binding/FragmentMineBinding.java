/*
 * Provides a typed data-binding handle for the account "mine" screen layout, exposing three views
 * and a set of bindable values: twelve click listeners, the user's profile bean and the user's
 * gold bean. Callers obtain an instance through one of the static inflate or bind methods, which
 * hand the layout resource to the data binding library and cast the result to this type. After
 * that they push data in through the abstract setters. The concrete subclass implements the
 * setters, so it decides how each value reaches the views. The getters simply return the last
 * value stored in the matching field.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.DisableRecyclerView;

/**
 * Abstract, so only the subclass chosen by the data binding library for this layout is ever
 * instantiated. Code outside should go through the static factories rather than the constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener dynamicClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener followClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener fansClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener editInfoClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener giftRankingClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener walletClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener levelClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener giftListClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener mallClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener rankingClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener rewardClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener settingClickListener;
    /**
     * Stays null until setUserInfo is called, so layout expressions and getUserInfo must tolerate
     * a missing user.
     */
    @android.databinding.Bindable
    protected UserInfoBean userInfo;
    /**
     * The view references are final and assigned once in the constructor, so they stay valid for
     * the lifetime of this binding object.
     */
    @android.support.annotation.NonNull
    public final ImageView avatarView;
    @android.support.annotation.NonNull
    public final DisableRecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final View dividerView;
    /**
     * Held separately from userInfo, so gold data can be set or refreshed without replacing the
     * profile bean.
     */
    @android.databinding.Bindable
    protected UserGoldInfoBean userGoldInfo;

    /**
     * The subclass locates the three views inside root and passes them in. localFieldCount tells
     * ViewDataBinding how many observable local fields it must track for change listeners.
     */
    protected FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView avatarView
            , DisableRecyclerView recyclerView
            , View dividerView
    ) {
        // Java requires the superclass call to come first. The view fields can only be assigned
        // after ViewDataBinding has been set up with this root.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
    }

    /**
     * Only the setters are abstract. A listener passed here is stored and wired to views by the
     * subclass, and passing null clears it.
     */
    public abstract void setDynamicClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener DynamicClickListener);

    public abstract void setUserGoldInfo(@android.support.annotation.Nullable UserGoldInfoBean UserGoldInfo);

    /**
     * Returns the stored field and does not inspect any view. It is null until the matching setter
     * has run.
     */
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getDynamicClickListener() {
        return dynamicClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getFollowClickListener() {
        return followClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getFansClickListener() {
        return fansClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getEditInfoClickListener() {
        return editInfoClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getGiftRankingClickListener() {
        return giftRankingClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getWalletClickListener() {
        return walletClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getLevelClickListener() {
        return levelClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getGiftListClickListener() {
        return giftListClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getMallClickListener() {
        return mallClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getRankingClickListener() {
        return rankingClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getRewardClickListener() {
        return rewardClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getSettingClickListener() {
        return settingClickListener;
    }

    public abstract void setFollowClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FollowClickListener);

    public abstract void setFansClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FansClickListener);

    public abstract void setEditInfoClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener EditInfoClickListener);

    public abstract void setGiftRankingClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener GiftRankingClickListener);

    public abstract void setWalletClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener WalletClickListener);

    public abstract void setLevelClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener LevelClickListener);

    public abstract void setGiftListClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener GiftListClickListener);

    public abstract void setMallClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener MallClickListener);

    public abstract void setRankingClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener RankingClickListener);

    public abstract void setRewardClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener RewardClickListener);

    public abstract void setSettingClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SettingClickListener);

    /**
     * May be called before or after the gold info is set; each bindable value is updated
     * independently.
     */
    public abstract void setUserInfo(@android.support.annotation.Nullable UserInfoBean UserInfo);

    @android.support.annotation.Nullable
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    @android.support.annotation.Nullable
    public UserGoldInfoBean getUserGoldInfo() {
        return userGoldInfo;
    }

    /**
     * Uses the library's default DataBindingComponent. When attachToRoot is true the inflated
     * layout is added to root; when it is false, root only supplies layout parameters.
     */
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because the library returns the binding class registered for
        // account_fragment_mine.
        return (FragmentMineBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_mine, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * the caller adds it somewhere.
     */
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing null and false means the view is detached and has to be attached by the caller.
        return (FragmentMineBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_mine, null, false, bindingComponent);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one. The view is expected to be
     * the root of the account_fragment_mine layout.
     */
    public static FragmentMineBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to the protected static ViewDataBinding.bind with the same layout id used by
        // inflate, so both paths produce the same binding type.
        return (FragmentMineBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_mine);
    }
}
