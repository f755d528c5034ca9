/*
 * Declares the binding for a voice seat on the game stage: it exposes the icon ImageView and the
 * RippleView directly and holds a RoomV2VoiceInfoBean as its bindable state, whose setter a
 * subclass implements. The static inflate and bind overloads all go through DataBindingUtil to
 * R.layout.room_view_game_stage_voice_info, filling in the default binding component when none is
 * supplied.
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
import android.widget.ImageView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.widget.RippleView;

public abstract class GameStageVoiceInfoBinding extends ViewDataBinding {

    /**
     * Both views are handed in by the subclass constructor, so callers can reach them without an
     * id lookup.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RippleView rippleView;

    /**
     * The seat being shown; null is allowed, and getVoiceInfo returns the last value stored.
     */
    @Bindable
    protected RoomV2VoiceInfoBean voiceInfo;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass
     * registers.
     */
    protected GameStageVoiceInfoBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
                                        ImageView iconImage, RippleView rippleView) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.rippleView = rippleView;
    }

    public abstract void setVoiceInfo(@Nullable RoomV2VoiceInfoBean voiceInfo);

    @Nullable
    public RoomV2VoiceInfoBean getVoiceInfo() {
        return voiceInfo;
    }

    @NonNull
    public static GameStageVoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameStageVoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go through to the inflater unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.room_view_game_stage_voice_info, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static GameStageVoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameStageVoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.room_view_game_stage_voice_info, null, false, bindingComponent);
    }

    public static GameStageVoiceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameStageVoiceInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view came from room_view_game_stage_voice_info.
        return (GameStageVoiceInfoBinding) bind(bindingComponent, view, R.layout.room_view_game_stage_voice_info);
    }
}
