/*
 * Declares the binding for the room_dialog_sound_effect layout. It holds two click listeners and a
 * selected flag and exposes one image view as a public final field. Static inflate and bind
 * methods create instances through DataBindingUtil. The concrete subclass implements the three
 * setters, which record a value and push it to the views.
 */
package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.R2;

public abstract class SoundEffectDialogBinding extends android.databinding.ViewDataBinding {
    /**
     * Listener fields start null and selected starts false until their setters run; the getters
     * below only return these fields.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @android.databinding.Bindable
    protected boolean selected;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener cancelListener;
    /**
     * Passed in by the subclass constructor from the mapped layout and fixed for the life of the
     * binding.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding before storing the
     * view, so imageView is already set when a subclass constructor continues.
     */
    protected SoundEffectDialogBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Left abstract so the subclass controls dirty tracking and rebinding.
     */
    public abstract void setCancelListener(@android.support.annotation.Nullable android.view.View.OnClickListener CancelListener);
    public abstract void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setSelected(boolean Selected);

    @android.support.annotation.NonNull
    public static SoundEffectDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and attachToRoot false, so the root comes back detached and layout params from the
     * XML root are not applied.
     */
    @android.support.annotation.NonNull
    public static SoundEffectDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_dialog_sound_effect, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SoundEffectDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the root is added to the parent; otherwise the parent only supplies
     * layout params.
     */
    @android.support.annotation.NonNull
    public static SoundEffectDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_dialog_sound_effect, root, attachToRoot, bindingComponent);
    }

    public static SoundEffectDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds or creates the binding for a view already inflated from this layout and casts it to
     * this type.
     */
    public static SoundEffectDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SoundEffectDialogBinding) bind(bindingComponent, view, R2.layout.room_dialog_sound_effect);
    }
}
