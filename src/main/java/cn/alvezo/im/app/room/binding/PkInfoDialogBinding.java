/*
 * Declares the abstract binding for the room_dialog_pk_info layout. It holds ten views: an icon,
 * picture, score and name for each of a left and a right side, plus a progress view and a time
 * label. It also holds three bindable click listeners, for close, left and right. The subclass
 * constructor hands in the views, which stay final; the listeners are read through getters and
 * written by abstract setters. The static inflate and bind methods go through DataBindingUtil and
 * cast the result to this type, using the default binding component when none is passed.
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
import android.widget.TextView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.pk.PKProgressView;
import cn.alvezo.library.widget.PictureView;

public abstract class PkInfoDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLeftIcon;
    @NonNull
    public final ImageView ivRightIcon;
    @NonNull
    public final PictureView pvLeftPicture;
    @NonNull
    public final PictureView pvRightPicture;
    @NonNull
    public final PKProgressView pkProgress;
    @NonNull
    public final TextView tvLeftScore;
    @NonNull
    public final TextView tvLeftName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvRightScore;
    @NonNull
    public final TextView tvRightName;

    /**
     * Bindable, so a subclass setter can announce changes to this field through
     * notifyPropertyChanged.
     */
    @Bindable
    protected View.OnClickListener onCloseClick;

    @Bindable
    protected View.OnClickListener onLeftClick;

    @Bindable
    protected View.OnClickListener onRightClick;

    /**
     * The parameter order differs from the field declaration order, so a subclass has to pass each
     * view in the position named here.
     */
    protected PkInfoDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLeftIcon, ImageView ivRightIcon, PictureView pvLeftPicture, PictureView pvRightPicture,
            PKProgressView pkProgress, TextView tvLeftScore, TextView tvLeftName, TextView tvTime, TextView tvRightScore,
            TextView tvRightName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.pvLeftPicture = pvLeftPicture;
        this.pvRightPicture = pvRightPicture;
        this.pkProgress = pkProgress;
        this.tvLeftScore = tvLeftScore;
        this.tvLeftName = tvLeftName;
        this.tvTime = tvTime;
        this.tvRightScore = tvRightScore;
        this.tvRightName = tvRightName;
    }

    /**
     * [关闭]点击事件监听
     */
    @Nullable
    public View.OnClickListener getOnCloseClick() {
        // Returns what was last assigned to onCloseClick, or null if nothing has been assigned.
        return onCloseClick;
    }

    /**
     * [左侧]点击事件监听
     */
    @Nullable
    public View.OnClickListener getOnLeftClick() {
        // Returns what was last assigned to onLeftClick, or null if nothing has been assigned.
        return onLeftClick;
    }

    /**
     * [右侧]点击事件监听
     */
    @Nullable
    public View.OnClickListener getOnRightClick() {
        // Returns what was last assigned to onRightClick, or null if nothing has been assigned.
        return onRightClick;
    }

    @NonNull
    public static PkInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PkInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class generated for
        // room_dialog_pk_info.
        return (PkInfoDialogBinding) DataBindingUtil
                .inflate(inflater, R.layout.room_dialog_pk_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PkInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PkInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself.
        return (PkInfoDialogBinding) DataBindingUtil
                .inflate(inflater, R.layout.room_dialog_pk_info, null, false, bindingComponent);
    }

    public static PkInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PkInfoDialogBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from room_dialog_pk_info and casts the binding found for
        // it.
        return (PkInfoDialogBinding) bind(bindingComponent, view, R.layout.room_dialog_pk_info);
    }

    /**
     * Abstract: what each of the three setters stores, and when views are updated, is decided by
     * the subclass.
     */
    public abstract void setOnCloseClick(@Nullable View.OnClickListener OnCloseClickListener);

    public abstract void setOnLeftClick(@Nullable View.OnClickListener OnLeftClickListener);

    public abstract void setOnRightClick(@Nullable View.OnClickListener OnRightClickListener);

}
