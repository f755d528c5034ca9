/*
 * Declares the binding for one voice-list entry, with a bindable user and a bindable checked flag,
 * and exposes its PictureView. The static inflate and bind factories hand the
 * room_item_note_voice_list layout id to DataBindingUtil; overloads without a DataBindingComponent
 * use the default one. Both values are written only through the abstract setters, whose
 * implementation flags a rebind, while the getters read the fields back.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.widget.PictureView;

public abstract class NoteVoiceListBinding extends android.databinding.ViewDataBinding {

    /**
     * User shown by the entry; null until setUserInfo runs.
     */
    @Bindable

    protected RoomV2UserInfoBean userInfo;
    @NonNull
    public final PictureView pictureView;
    /**
     * The PictureView is resolved by the subclass and kept here so callers can reach it directly.
     */
    protected NoteVoiceListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PictureView pictureView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
        }

    @Nullable
    public RoomV2UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Abstract so the implementation can also register for change events on the user.
     */
    public abstract void setUserInfo(@Nullable RoomV2UserInfoBean userInfo);

    /**
     * Starts false, the Java default, until setChecked is called.
     */
    @Bindable
    protected boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public abstract void setChecked(boolean checked);

    @NonNull
    public static NoteVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteVoiceListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_note_voice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoteVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_note_voice_list, null, false, bindingComponent);
    }

    public static NoteVoiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoteVoiceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NoteVoiceListBinding)bind(bindingComponent, view, R2.layout.room_item_note_voice_list);
    }
}
