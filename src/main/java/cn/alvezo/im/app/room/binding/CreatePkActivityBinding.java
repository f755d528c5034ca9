/*
 * Declares the data binding for the room_activity_create_pk layout. It holds the values that
 * layout reads: seven click listeners, room info, owner and partner user info, a duration and an
 * enabled flag. It also exposes five of the layout's views as public final fields. Static inflate
 * and bind methods create or attach an instance through DataBindingUtil with that layout id, and
 * the concrete subclass supplies the setters that decide how a new value reaches the views. Until
 * a setter runs, each getter returns its field's Java default.
 */
package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.R2;

public abstract class CreatePkActivityBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected android.view.View.OnClickListener closeClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener ownerClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener partnerClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener durationClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener startPkClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener pickAgainClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener roomOwnerClickListener;
    /**
     * Room and user data for the screen; these three start as null and stay null until the
     * matching setter runs.
     */
    @android.databinding.Bindable
    protected cn.alvezo.library.repository.bean.RoomV2InfoBean roomInfo;
    @android.databinding.Bindable
    protected cn.alvezo.library.repository.bean.RoomV2UserInfoBean ownerInfo;
    @android.databinding.Bindable
    protected cn.alvezo.library.repository.bean.RoomV2UserInfoBean partnerInfo;
    /**
     * Starts at 0 until setPkDuration is called; no range is checked here.
     */
    @android.databinding.Bindable
    protected int pkDuration;
    /**
     * Starts false until setPkEnabled is called.
     */
    @android.databinding.Bindable
    protected boolean pkEnabled;
    /**
     * Views handed in by the subclass constructor after it maps the inflated layout; being final,
     * they are fixed for the life of the binding.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView ownerAvatar;
    @android.support.annotation.NonNull
    public final android.widget.ImageView partnerAvatar;
    @android.support.annotation.NonNull
    public final cn.alvezo.library.widget.PictureView ownerPicture;
    @android.support.annotation.NonNull
    public final cn.alvezo.library.widget.PictureView partnerPicture;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView memberList;

    /**
     * Passes the component, root and count of observed local fields to ViewDataBinding, then
     * stores the views without null checks, so a subclass must pass the mapped views in exactly
     * this parameter order.
     */
    protected CreatePkActivityBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageView ownerAvatar, android.widget.ImageView partnerAvatar, cn.alvezo.library.widget.PictureView ownerPicture, cn.alvezo.library.widget.PictureView partnerPicture
            , android.support.v7.widget.RecyclerView memberList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ownerAvatar = ownerAvatar;
        this.partnerAvatar = partnerAvatar;
        this.ownerPicture = ownerPicture;
        this.partnerPicture = partnerPicture;
        this.memberList = memberList;
    }

    /**
     * Each getter returns the stored field as it is and triggers no rebind; this class never
     * writes these fields itself.
     */
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getOwnerClickListener() {
        return ownerClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getPartnerClickListener() {
        return partnerClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getDurationClickListener() {
        return durationClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getStartPkClickListener() {
        return startPkClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getPickAgainClickListener() {
        return pickAgainClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getRoomOwnerClickListener() {
        return roomOwnerClickListener;
    }

    @android.support.annotation.Nullable
    public cn.alvezo.library.repository.bean.RoomV2InfoBean getRoomInfo() {
        return roomInfo;
    }

    @android.support.annotation.Nullable
    public cn.alvezo.library.repository.bean.RoomV2UserInfoBean getOwnerInfo() {
        return ownerInfo;
    }

    @android.support.annotation.Nullable
    public cn.alvezo.library.repository.bean.RoomV2UserInfoBean getPartnerInfo() {
        return partnerInfo;
    }

    public int getPkDuration() {
        return pkDuration;
    }

    public boolean isPkEnabled() {
        return pkEnabled;
    }

    /**
     * The setters are left abstract so the concrete binding decides how a new value is recorded,
     * reported and pushed to the views.
     */
    public abstract void setCloseClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener CloseClickListener);
    public abstract void setOwnerClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener OwnerClickListener);
    public abstract void setPartnerClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener PartnerClickListener);
    public abstract void setDurationClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener DurationClickListener);
    public abstract void setStartPkClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener StartPkClickListener);
    public abstract void setPickAgainClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener PickAgainClickListener);
    public abstract void setRoomOwnerClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener RoomOwnerClickListener);
    public abstract void setRoomInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.RoomV2InfoBean RoomInfo);
    public abstract void setOwnerInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.RoomV2UserInfoBean OwnerInfo);
    public abstract void setPartnerInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.RoomV2UserInfoBean PartnerInfo);
    public abstract void setPkDuration(int PkDuration);
    public abstract void setPkEnabled(boolean PkEnabled);

    /**
     * Uses the default component; otherwise the same as the two-argument overload.
     */
    @android.support.annotation.NonNull
    public static CreatePkActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned binding's root is detached
     * and layout params from the XML root are not applied.
     */
    @android.support.annotation.NonNull
    public static CreatePkActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_create_pk, null, false, bindingComponent);
    }
    /**
     * Same as the four-argument form, with the default component.
     */
    @android.support.annotation.NonNull
    public static CreatePkActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the root view is added to the given parent; with false the parent
     * only supplies layout params.
     */
    @android.support.annotation.NonNull
    public static CreatePkActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_activity_create_pk, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static CreatePkActivityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds or creates the binding for the view by this layout id and casts the result to this
     * type.
     */
    public static CreatePkActivityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CreatePkActivityBinding) bind(bindingComponent, view, R2.layout.room_activity_create_pk);
    }
}
