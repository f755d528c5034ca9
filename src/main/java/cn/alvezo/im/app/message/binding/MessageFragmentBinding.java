/*
 * Declares the typed binding for the message_fragment_message layout. Its views are four tab text
 * views, a ViewPager and an indicator view. Its four bindable properties are two click listeners
 * and the shown and loading flags. The protected fields hold the current values, the getters
 * return them as they are, and the abstract setters supplied by a subclass change them. The
 * inflate and bind overloads create or attach a binding for this layout, using the default
 * DataBindingComponent when none is passed.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class MessageFragmentBinding extends ViewDataBinding {
    @Bindable
    protected OnClickListener onTabClick;
    /**
     * Holds Java's default until a setter runs: false for both flags and null for both listeners.
     */
    @Bindable
    protected boolean shown;
    @Bindable
    protected OnClickListener onActionClick;
    @Bindable
    protected boolean loading;
    @NonNull
    public final TextView focusTab;
    @NonNull
    public final TextView fansTab;
    @NonNull
    public final TextView friendTab;
    @NonNull
    public final TextView messageTab;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View indicatorView;

    /**
     * The view arguments are stored as given, so their order must match the subclass's call; four
     * of them share the TextView type, and a swap would still compile.
     */
    protected MessageFragmentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView focusTab
        , TextView fansTab
        , TextView friendTab
        , TextView messageTab
        , ViewPager viewPager
        , View indicatorView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.focusTab = focusTab;
        this.fansTab = fansTab;
        this.friendTab = friendTab;
        this.messageTab = messageTab;
        this.viewPager = viewPager;
        this.indicatorView = indicatorView;
    }
    public abstract void setOnTabClick(@Nullable OnClickListener OnTabClick);
    @Nullable
    public OnClickListener getOnTabClick() {
        return onTabClick;
    }
    public abstract void setShown(boolean Shown);
    /**
     * Returns the stored flag, not the state of any view.
     */
    public boolean isShown() {
        return shown;
    }
    public abstract void setOnActionClick(@Nullable OnClickListener OnActionClick);
    @Nullable
    public OnClickListener getOnActionClick() {
        return onActionClick;
    }
    public abstract void setLoading(boolean Loading);
    public boolean isLoading() {
        return loading;
    }
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MessageFragmentBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_fragment_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the returned root is not attached to any
     * container.
     */
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MessageFragmentBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_fragment_message, null, false, bindingComponent);
    }
    public static MessageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MessageFragmentBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.R.layout.message_fragment_message);
    }
}
