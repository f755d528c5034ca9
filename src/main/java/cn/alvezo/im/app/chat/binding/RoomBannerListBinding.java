/*
 * Typed data-binding entry point for the room banner list layout, exposing its pager and indicator
 * views as fields. The static inflate overloads inflate that layout through DataBindingUtil,
 * either into an optional parent or detached. The bind overloads wrap a view that is already
 * inflated. Overloads without a DataBindingComponent pass DataBindingUtil's default component, and
 * the concrete subclass hands the views to the protected constructor.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.resource.widget.ScrollerViewPager;
import cn.alvezo.library.widget.ViewPagerIndicator;

public abstract class RoomBannerListBinding extends ViewDataBinding {
    @NonNull
    public final ScrollerViewPager viewPager;
    @NonNull
    public final ViewPagerIndicator indicator;

    /**
     * Stores the two view references; localFieldCount goes to ViewDataBinding for observable-field
     * tracking, so a subclass passes the number of fields it observes.
     */
    protected RoomBannerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ScrollerViewPager viewPager, ViewPagerIndicator indicator) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    @NonNull
    public static RoomBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters; the cast relies on
        // the data binding runtime mapping this layout id to a RoomBannerListBinding subclass.
        return (RoomBannerListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_banner_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomBannerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container until it
        // is added to one.
        return (RoomBannerListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_banner_list, null, false, bindingComponent);
    }

    public static RoomBannerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomBannerListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout through ViewDataBinding's static bind,
        // passing the layout id that selects which binding to create.
        return (RoomBannerListBinding) bind(bindingComponent, view, R2.LayoutIds.chat_item_room_banner_list);
    }
}
