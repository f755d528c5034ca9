/*
 * Abstract data-binding class for the level-info layout. It holds non-null references to the
 * toolbar, the avatar frame and picture, four text views and the rule list, plus one bindable
 * click listener. The inflate overloads inflate that layout through DataBindingUtil, and the bind
 * overloads wrap a view that is already inflated. Overloads that take no binding component pass
 * the default one. A concrete subclass must supply setClickListener, which stores the listener and
 * schedules a rebind.
 */
package cn.alvezo.im.app.account.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LevelInfoBinding extends android.databinding.ViewDataBinding {
    // variables
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @NonNull
    public final android.widget.FrameLayout avatarContainer;
    @NonNull
    public final cn.alvezo.library.widget.PictureView avatar;
    @NonNull
    public final android.support.v7.widget.RecyclerView ruleList;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView currentLevel;
    @NonNull
    public final android.widget.TextView levelCurrent;
    @NonNull
    public final android.widget.TextView levelNext;
    @NonNull
    public final android.widget.TextView levelProgress;


    /**
     * The view arguments come from the subclass's mapped bindings array and are stored as given.
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected LevelInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout avatarContainer
        , cn.alvezo.library.widget.PictureView avatar
        , android.support.v7.widget.RecyclerView ruleList
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView currentLevel
        , android.widget.TextView levelCurrent
        , android.widget.TextView levelNext
        , android.widget.TextView levelProgress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarContainer = avatarContainer;
        this.avatar = avatar;
        this.ruleList = ruleList;
        this.toolbar = toolbar;
        this.currentLevel = currentLevel;
        this.levelCurrent = levelCurrent;
        this.levelNext = levelNext;
        this.levelProgress = levelProgress;
    }
    /**
     * In LevelInfoBindingImpl this stores the listener, marks a dirty bit and requests a rebind.
     * The listener reaches the back button only on the next binding pass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    @NonNull
    public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LevelInfoBinding)android.databinding.DataBindingUtil.<LevelInfoBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_level_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LevelInfoBinding)android.databinding.DataBindingUtil.<LevelInfoBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_level_info, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the level-info layout, using the default component.
     */
    public static LevelInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LevelInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id passed here tells the binding lookup which binding class to create for the
        // view.
        return (LevelInfoBinding)bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_level_info);
    }
}
