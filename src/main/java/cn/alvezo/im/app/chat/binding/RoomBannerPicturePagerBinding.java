/*
 * Declares the binding for a banner pager item that shows one picture, driven by a single bindable
 * picturePath string. Instances come from the static inflate and bind factories. They all target
 * the chat_item_room_banner_picture_pager layout and use the default DataBindingComponent when
 * none is given. The path is written through the abstract setter, and getPicturePath returns the
 * stored field.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RoomBannerPicturePagerBinding extends ViewDataBinding {

    /**
     * Null is accepted. The concrete subclass in this package passes the value unchanged to
     * ResourceHelper.setPictureUrl when it binds.
     */
    @android.databinding.Bindable
    protected String picturePath;

    /**
     * No views are exposed by this type, so the constructor only forwards to ViewDataBinding.
     * localFieldCount is the number of observable fields the binding watches.
     */
    protected RoomBannerPicturePagerBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    /**
     * Abstract: the subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setPicturePath(@android.support.annotation.Nullable String picturePath);

    @android.support.annotation.Nullable
    public String getPicturePath() {
        return picturePath;
    }

    @android.support.annotation.NonNull
    public static RoomBannerPicturePagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RoomBannerPicturePagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // parameters from it.
        return (RoomBannerPicturePagerBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_room_banner_picture_pager, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static RoomBannerPicturePagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RoomBannerPicturePagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the view, for example
        // to a pager.
        return (RoomBannerPicturePagerBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_room_banner_picture_pager, null, false, bindingComponent);
    }

    public static RoomBannerPicturePagerBinding bind(@android.support.annotation.NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RoomBannerPicturePagerBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id lets the data binding runtime choose the binding class that matches this
        // view.
        return (RoomBannerPicturePagerBinding)bind(bindingComponent, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_room_banner_picture_pager);
    }
}
