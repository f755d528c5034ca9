package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.R2;

/**
 * Base for the create PK screen binding. It holds seven click listeners, the room info, the owner
 * and partner info, the PK duration and an enabled flag, and exposes five views as public final
 * fields set once in the constructor.
 */
public abstract class CreatePkActivityBinding extends android.databinding.ViewDataBinding {
    @android.databinding.c_2
    protected android.view.View.OnClickListener closeClickListener;
    @android.databinding.c_2
    protected android.view.View.OnClickListener startPkClickListener;
    @android.databinding.c_2
    protected android.view.View.OnClickListener inviteClickListener;
    @android.databinding.c_2
    protected android.view.View.OnClickListener settingClickListener;
    @android.databinding.c_2
    protected android.view.View.OnClickListener micClickListener;
    @android.databinding.c_2
    protected android.view.View.OnClickListener cameraClickListener;
    @android.databinding.c_2
    protected android.view.View.OnClickListener confirmClickListener;
    /**
     * Object fields are null until a setter or the subclass assigns them.
     */
    @android.databinding.c_2
    protected cn.alvezo.library.repository.bean.RoomV2InfoBean roomInfo;
    @android.databinding.c_2
    protected cn.alvezo.library.repository.bean.RoomV2UserInfoBean ownerInfo;
    @android.databinding.c_2
    protected cn.alvezo.library.repository.bean.RoomV2UserInfoBean partnerInfo;
    /**
     * No range is checked on the duration here. It is 0 until set.
     */
    @android.databinding.c_2
    protected int pkDuration;
    /**
     * This is false until set.
     */
    @android.databinding.c_2
    protected boolean pkEnabled;
    @android.support.annotation.af
    public final android.widget.ImageView ownerAvatar;
    @android.support.annotation.af
    public final android.widget.ImageView partnerAvatar;
    @android.support.annotation.af
    public final cn.alvezo.library.widget.PictureView ownerPicture;
    @android.support.annotation.af
    public final cn.alvezo.library.widget.PictureView partnerPicture;
    @android.support.annotation.af
    public final android.support.v7.widget.RecyclerView memberList;

    /**
     * The views are stored in parameter order: ownerAvatar, partnerAvatar, ownerPicture,
     * partnerPicture, memberList. The two ImageViews share a type, and so do the two PictureViews,
     * so swapping either pair still compiles and binds the wrong view.
     */
    protected CreatePkActivityBinding(android.databinding.k _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageView ownerAvatar, android.widget.ImageView partnerAvatar, cn.alvezo.library.widget.PictureView ownerPicture, cn.alvezo.library.widget.PictureView partnerPicture
            , android.support.v7.widget.RecyclerView memberList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ownerAvatar = ownerAvatar;
        this.partnerAvatar = partnerAvatar;
        this.ownerPicture = ownerPicture;
        this.partnerPicture = partnerPicture;
        this.memberList = memberList;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getStartPkClickListener() {
        return startPkClickListener;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getInviteClickListener() {
        return inviteClickListener;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getSettingClickListener() {
        return settingClickListener;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getMicClickListener() {
        return micClickListener;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getCameraClickListener() {
        return cameraClickListener;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    @android.support.annotation.ag
    public cn.alvezo.library.repository.bean.RoomV2InfoBean getRoomInfo() {
        return roomInfo;
    }

    @android.support.annotation.ag
    public cn.alvezo.library.repository.bean.RoomV2UserInfoBean getOwnerInfo() {
        return ownerInfo;
    }

    @android.support.annotation.ag
    public cn.alvezo.library.repository.bean.RoomV2UserInfoBean getPartnerInfo() {
        return partnerInfo;
    }

    /**
     * The primitive getters return plain copies, so later changes to the field do not reach a
     * value already read.
     */
    public int getPkDuration() {
        return pkDuration;
    }

    public boolean isPkEnabled() {
        return pkEnabled;
    }

    /**
     * Every setter is abstract, so the subclass decides how each value reaches the views. The
     * getters above only read the fields and never touch a view.
     */
    public abstract void setCloseClickListener(@android.support.annotation.ag android.view.View.OnClickListener CloseClickListener);
    public abstract void setStartPkClickListener(@android.support.annotation.ag android.view.View.OnClickListener StartPkClickListener);
    public abstract void setInviteClickListener(@android.support.annotation.ag android.view.View.OnClickListener InviteClickListener);
    public abstract void setSettingClickListener(@android.support.annotation.ag android.view.View.OnClickListener SettingClickListener);
    public abstract void setMicClickListener(@android.support.annotation.ag android.view.View.OnClickListener MicClickListener);
    public abstract void setCameraClickListener(@android.support.annotation.ag android.view.View.OnClickListener CameraClickListener);
    public abstract void setConfirmClickListener(@android.support.annotation.ag android.view.View.OnClickListener ConfirmClickListener);
    public abstract void setRoomInfo(@android.support.annotation.ag cn.alvezo.library.repository.bean.RoomV2InfoBean RoomInfo);
    public abstract void setOwnerInfo(@android.support.annotation.ag cn.alvezo.library.repository.bean.RoomV2UserInfoBean OwnerInfo);
    public abstract void setPartnerInfo(@android.support.annotation.ag cn.alvezo.library.repository.bean.RoomV2UserInfoBean PartnerInfo);
    public abstract void setPkDuration(int PkDuration);
    public abstract void setPkEnabled(boolean PkEnabled);

    @android.support.annotation.af
    public static CreatePkActivityBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.l.a());
    }

    /**
     * Every inflate overload uses room_activity_create_pk. The cast throws ClassCastException if
     * the binding returned for that layout is of another type.
     */
    @android.support.annotation.af
    public static CreatePkActivityBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.databinding.k bindingComponent) {
        return (CreatePkActivityBinding)android.databinding.l.a(inflater, R2.RoomLayouts.room_activity_create_pk, null, false, bindingComponent);
    }
    @android.support.annotation.af
    public static CreatePkActivityBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.l.a());
    }

    @android.support.annotation.af
    public static CreatePkActivityBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.ag android.databinding.k bindingComponent) {
        return (CreatePkActivityBinding)android.databinding.l.a(inflater, R2.RoomLayouts.room_activity_create_pk, root, attachToRoot, bindingComponent);
    }

    public static CreatePkActivityBinding bind(@android.support.annotation.af android.view.View view) {
        return bind(view, android.databinding.l.a());
    }

    /**
     * The same cast rule applies when binding an existing view.
     */
    public static CreatePkActivityBinding bind(@android.support.annotation.af android.view.View view, @android.support.annotation.ag android.databinding.k bindingComponent) {
        return (CreatePkActivityBinding)a(bindingComponent, view, R2.RoomLayouts.room_activity_create_pk);
    }
}
