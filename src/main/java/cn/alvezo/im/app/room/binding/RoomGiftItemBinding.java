/*
 * Declares the typed holder for one gift list cell built from the room_item_room_gift_list layout.
 * It exposes three views (the money row, the picture and the title) and two bindable values (the
 * gift and whether the cell is selected). Callers get an instance either from an inflate overload,
 * which creates a new view tree, or from a bind overload, which attaches to an existing root view.
 * Each overload goes through DataBindingUtil, using the default component unless one is passed in.
 * The getters return the stored fields directly. The setters are abstract, so every write goes
 * through the concrete subclass, which schedules the affected views for refresh.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.widget.PictureView;

public abstract class RoomGiftItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout moneyLayout;

    @NonNull
    public final PictureView picture;

    @NonNull
    public final TextView title;
    /**
     * The current gift. It may be null, and it is only written through setGift, so the view
     * refresh is never skipped.
     */
    @Bindable
    protected RoomGiftItemBean gift;
    /**
     * The selection state for this cell. It starts as false and is only written through
     * setSelected.
     */
    @Bindable
    protected boolean selected;

    protected RoomGiftItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout moneyLayout, PictureView picture, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyLayout = moneyLayout;
        this.picture = picture;
        this.title = title;
    }

    @Nullable
    public RoomGiftItemBean getGift() {
        return gift;
    }

    /**
     * Implementations store the gift, start observing it and mark every gift-driven view dirty.
     * Passing null is allowed.
     */
    public abstract void setGift(@Nullable RoomGiftItemBean gift);

    public boolean isSelected() {
        return selected;
    }

    public abstract void setSelected(boolean selected);

    @NonNull
    public static RoomGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated cell is added to root. When it is false, root
        // only supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_room_gift_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container, so the root view gets its layout parameters only
        // once it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_room_gift_list, null, false, bindingComponent);
    }

    public static RoomGiftItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomGiftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a room_item_room_gift_list layout. The base
        // lookup result is cast to this type.
        return (RoomGiftItemBinding) bind(bindingComponent, view, R.layout.room_item_room_gift_list);
    }
}
