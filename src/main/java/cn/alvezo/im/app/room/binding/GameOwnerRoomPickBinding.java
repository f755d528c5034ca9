/*
 * Declares the variables for the game-owner room pick layout: two click listeners, a selected
 * flag, two RoomV2VoiceInfoBean values and a member count. Getters are here, and the setters are
 * abstract so that a subclass can record each change and schedule a view update. The inflate
 * overloads create R.layout.room_dialog_game_owner_room_pick through DataBindingUtil, and the bind
 * overloads attach to an existing view of that layout. Overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent(). Callers set variables after getting an instance, and
 * the views show them on the next binding pass.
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

import cn.alvezo.im.app.room.R;

public abstract class GameOwnerRoomPickBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener primaryClickListener;
    @Bindable
    protected android.view.View.OnClickListener secondaryClickListener;
    @Bindable
    protected boolean selected;
    @Bindable
    protected cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean voiceInfo;
    @Bindable
    protected cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean ownerVoiceInfo;
    @Bindable
    protected int memberCount;

    /**
     * localFieldCount is how many observable slots the subclass may fill through
     * updateRegistration; GameOwnerRoomPickBindingImpl passes 4.
     */
    protected GameOwnerRoomPickBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    @Nullable
    public android.view.View.OnClickListener getPrimaryClickListener() {
        return primaryClickListener;
    }

    @Nullable
    public android.view.View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    public boolean isSelected() {
        return selected;
    }

    @Nullable
    public cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean getVoiceInfo() {
        return voiceInfo;
    }

    @Nullable
    public cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean getOwnerVoiceInfo() {
        return ownerVoiceInfo;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public abstract void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener);

    public abstract void setVoiceInfo(@Nullable cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean VoiceInfo);

    public abstract void setSelected(boolean Selected);

    public abstract void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener);

    public abstract void setOwnerVoiceInfo(@Nullable cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean OwnerVoiceInfo);

    public abstract void setMemberCount(int MemberCount);

    @NonNull
    public static GameOwnerRoomPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameOwnerRoomPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the returned root view is added to root. With a null root,
        // layout params from a parent are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_game_owner_room_pick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameOwnerRoomPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameOwnerRoomPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_game_owner_room_pick, null, false, bindingComponent);
    }

    public static GameOwnerRoomPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameOwnerRoomPickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the ViewDataBinding helper with this layout id and narrows the result to
        // this type.
        return (GameOwnerRoomPickBinding)bind(bindingComponent, view, R.layout.room_dialog_game_owner_room_pick);
    }
}
