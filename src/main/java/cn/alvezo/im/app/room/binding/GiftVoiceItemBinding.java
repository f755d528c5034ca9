/*
 * Declares the binding for one entry in the gift voice list, which shows a user's avatar with a
 * count and a selected marker. It exposes the avatar PictureView as a public field and keeps three
 * bindable values: count, userInfo and selected. Their setters are abstract so that the subclass
 * can flag each one dirty and request a rebind. The static inflate and bind overloads resolve
 * room_item_gift_voice_list through DataBindingUtil, using the default DataBindingComponent when
 * none is given.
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

import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.widget.PictureView;

public abstract class GiftVoiceItemBinding extends ViewDataBinding {
    /**
     * Passed in by the subclass constructor from the mapped views, so it is set before any binding
     * pass runs.
     */
    @NonNull
    public final PictureView avatar;
    /**
     * A primitive, so an entry that was never given a count reads as 0.
     */
    @Bindable
    protected int count;
    @Bindable
    protected RoomV2UserInfoBean userInfo;
    /**
     * Defaults to false until setSelected is called.
     */
    @Bindable
    protected boolean selected;

    protected GiftVoiceItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PictureView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setCount(int count);

    public int getCount() {
        return count;
    }

    public abstract void setUserInfo(@Nullable RoomV2UserInfoBean userInfo);

    @Nullable
    public RoomV2UserInfoBean getUserInfo() {
        return userInfo;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return selected;
    }

    @NonNull
    public static GiftVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_gift_voice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiftVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_gift_voice_list, null, false, bindingComponent);
    }

    public static GiftVoiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftVoiceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from room_item_gift_voice_list.
        return (GiftVoiceItemBinding)bind(bindingComponent, view, R2.layout.room_item_gift_voice_list);
    }
}
