/*
 * Declares the binding for one stage voice-list row: a single bindable voiceInfo value plus four
 * views from the room_item_normal_stage_voice_list layout that callers may reach directly.
 * Instances come from the static inflate and bind factories, each of which hands the layout id to
 * DataBindingUtil; the overloads without a DataBindingComponent pass the default component. After
 * creation, callers assign voiceInfo through setVoiceInfo, whose implementation marks the binding
 * dirty so the views refresh.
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
import android.widget.ImageView;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.model.widget.BrowLayout;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.widget.PictureView;
import cn.alvezo.library.widget.RippleView;

public abstract class NormalStageVoiceListBinding extends android.databinding.ViewDataBinding {

    /**
     * Holds the row's model; subclasses write it in setVoiceInfo, and getVoiceInfo only reads it
     * back, so it is null until the first assignment.
     */
    @Bindable

    protected RoomV2VoiceInfoBean voiceInfo;
    @NonNull
    public final BrowLayout browLayout;
    @NonNull
    public final ImageView ivMarqueeAperture;
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final RippleView rippleView;
    /**
     * localFieldCount is the number of observable slots the subclass registers; the four view
     * references are resolved by the subclass and stored once here.
     */
    protected NormalStageVoiceListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BrowLayout browLayout
        , ImageView ivMarqueeAperture
        , PictureView pictureView
        , RippleView rippleView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.browLayout = browLayout;
        this.ivMarqueeAperture = ivMarqueeAperture;
        this.pictureView = pictureView;
        this.rippleView = rippleView;
        }

    @Nullable
    public RoomV2VoiceInfoBean getVoiceInfo() {
        return voiceInfo;
    }

    /**
     * Left abstract so the implementation can register for change events and flag a rebind
     * alongside storing the value.
     */
    public abstract void setVoiceInfo(@Nullable RoomV2VoiceInfoBean voiceInfo);

    @NonNull
    public static NormalStageVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NormalStageVoiceListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_normal_stage_voice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NormalStageVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NormalStageVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_normal_stage_voice_list, null, false, bindingComponent);
    }

    public static NormalStageVoiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NormalStageVoiceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NormalStageVoiceListBinding)bind(bindingComponent, view, R2.layout.room_item_normal_stage_voice_list);
    }
}
