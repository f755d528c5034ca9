/*
 * Declares the typed handle for the app_item_home_tab layout: three public views, seven bindable
 * values with getters, abstract setters, and static factories that inflate or bind the layout
 * through DataBindingUtil. The getters only return the value a setter last stored. In
 * HomeTabBindingImpl, each setter stores the value, marks a dirty bit and schedules a rebind, so
 * the views change on the next executeBindings() pass. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.alvezo.im.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.R;
import cn.alvezo.library.widget.BadgeView;

public abstract class HomeTabBinding extends ViewDataBinding {

    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    @android.databinding.Bindable
    protected View.OnClickListener clickListener;
    @android.databinding.Bindable
    protected Drawable iconDrawable;
    @android.databinding.Bindable
    protected String titleText;
    @android.databinding.Bindable
    protected String badgeText;
    /**
     * Booleans start false, so on the first binding pass the badge and the tip are both set to
     * View.GONE.
     */
    @android.databinding.Bindable
    protected boolean badgeVisible;
    @android.databinding.Bindable
    protected boolean tipVisible;
    /**
     * While this is false, the first pass gives the title the unselected text color and leaves
     * iconView and titleView unselected.
     */
    @android.databinding.Bindable
    protected boolean selected;

    /**
     * Exposes only badgeView, iconView and titleView; the root and the tip view stay private
     * to the Impl.
     */
    protected HomeTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BadgeView badgeView
        , ImageView iconView
        , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
    /**
     * A new drawable reaches iconView only on the next binding pass, not inside this call.
     */
    public abstract void setIconDrawable(@Nullable Drawable iconDrawable);
    @Nullable
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setTitleText(@Nullable String titleText);
    @Nullable
    public String getTitleText() {
        return titleText;
    }

    /**
     * HomeTabBindingImpl maps true to View.VISIBLE and false to View.GONE, for both the badge and
     * the tip.
     */
    public abstract void setBadgeVisible(boolean badgeVisible);
    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public abstract void setBadgeText(@Nullable String badgeText);
    @Nullable
    public String getBadgeText() {
        return badgeText;
    }

    public abstract void setTipVisible(boolean tipVisible);
    public boolean isTipVisible() {
        return tipVisible;
    }

    public abstract void setSelected(boolean selected);
    public boolean isSelected() {
        return selected;
    }

    @NonNull
    public static cn.alvezo.im.app.binding.HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.alvezo.im.app.binding.HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (cn.alvezo.im.app.binding.HomeTabBinding)DataBindingUtil.inflate(inflater, R.layout.app_item_home_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static cn.alvezo.im.app.binding.HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.alvezo.im.app.binding.HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // itself.
        return (cn.alvezo.im.app.binding.HomeTabBinding)DataBindingUtil.inflate(inflater, R.layout.app_item_home_tab, null, false, bindingComponent);
    }

    public static cn.alvezo.im.app.binding.HomeTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static cn.alvezo.im.app.binding.HomeTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view tree; the layout id selects which binding the library builds.
        return (cn.alvezo.im.app.binding.HomeTabBinding)bind(bindingComponent, view, R.layout.app_item_home_tab);
    }

}
