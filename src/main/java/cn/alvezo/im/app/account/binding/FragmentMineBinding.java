package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.DisableRecyclerView;

/**
 * Typed base for the account_fragment_mine layout. The three mapped views are public and final.
 * The twelve click listeners and two beans are bindable fields that outside callers change only
 * through the abstract setters.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener firstClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener secondClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener thirdClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener fourthClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener fifthClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener sixthClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener seventhClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener eighthClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener ninthClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener tenthClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener eleventhClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener twelfthClickListener;
    @android.databinding.Bindable
    protected UserInfoBean userInfo;
    @android.support.annotation.NonNull
    public final ImageView avatarView;
    @android.support.annotation.NonNull
    public final DisableRecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final View dividerView;
    @android.databinding.Bindable
    protected UserGoldInfoBean userGoldInfo;

    /**
     * localFieldCount is passed through from the concrete subclass as the number of observable
     * fields it registers. The three views are assigned once here and cannot be replaced.
     */
    protected FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView avatarView
            , DisableRecyclerView recyclerView
            , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
    }

    public abstract void setFifthClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FifthClickListener);

    public abstract void setUserGoldInfo(@android.support.annotation.Nullable UserGoldInfoBean UserGoldInfo);

    /**
     * Each getter only returns the field. It is null until the matching setter runs, and reading
     * it never schedules a rebind.
     */
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getFirstClickListener() {
        return firstClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getSecondClickListener() {
        return secondClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getThirdClickListener() {
        return thirdClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getFourthClickListener() {
        return fourthClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getFifthClickListener() {
        return fifthClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getSixthClickListener() {
        return sixthClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getSeventhClickListener() {
        return seventhClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getEighthClickListener() {
        return eighthClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getNinthClickListener() {
        return ninthClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getTenthClickListener() {
        return tenthClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getEleventhClickListener() {
        return eleventhClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getTwelfthClickListener() {
        return twelfthClickListener;
    }

    public abstract void setSixthClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SixthClickListener);

    public abstract void setFirstClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FirstClickListener);

    public abstract void setSecondClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SecondClickListener);

    public abstract void setThirdClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ThirdClickListener);

    public abstract void setFourthClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FourthClickListener);

    public abstract void setSeventhClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SeventhClickListener);

    public abstract void setEighthClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener EighthClickListener);

    public abstract void setNinthClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener NinthClickListener);

    public abstract void setTenthClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener TenthClickListener);

    public abstract void setEleventhClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener EleventhClickListener);

    public abstract void setTwelfthClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener TwelfthClickListener);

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
     * Falls back to the default binding component held by DataBindingUtil.
     */
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout parameters for the layout's top view. attachToRoot decides whether
     * that view is also added to root.
     */
    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMineBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_mine, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Falls back to the default binding component, like the three-argument form.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentMineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself. The top view's layout attributes then have no parent to build parameters
        // from.
        return (FragmentMineBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_mine, null, false, bindingComponent);
    }

    /**
     * view must be the root of an account_fragment_mine layout that is already inflated.
     */
    public static FragmentMineBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if this layout id maps to a FragmentMineBinding subclass.
        return (FragmentMineBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_mine);
    }
}
