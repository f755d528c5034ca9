/*
 * Declares the super-praise dialog's bindable state: close, remind and confirm click listeners
 * plus a praised flag, each with a getter and an abstract setter for an implementing class. Unlike
 * the other dialog bindings here, it exposes two views directly as final fields, fixed at
 * construction. The static inflate and bind overloads resolve the dynamic_dialog_super_praise
 * layout via DataBindingUtil, fall back to its default component, and cast the result to this
 * type.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.dynamic.DynamicResources;

/**
 * Base type for the super-praise dialog. It holds three bindable click listeners, a bindable
 * praised flag, and the close button and content layout as public fields.
 */
public abstract class SuperPraiseDialogBinding extends ViewDataBinding {

	@Bindable
	protected OnClickListener closeClickListener;
	@Bindable
	protected OnClickListener remindClickListener;
	@Bindable
	protected OnClickListener confirmClickListener;
	/**
	 * The field is a primitive, so it reads false until a setter changes it.
	 */
	@Bindable
	protected boolean praised;
	@NonNull
	public final ImageView closeButton;
	@NonNull
	public final LinearLayout contentLayout;

	/**
	 * The subclass passes in the close button and content layout it located while mapping the layout.
	 */
	protected SuperPraiseDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			ImageView closeButton, LinearLayout contentLayout) {
		super(bindingComponent, root, localFieldCount);
		// Both views are assigned once here and never replaced, so callers can keep references to
		// them for the binding's lifetime.
		this.closeButton = closeButton;
		this.contentLayout = contentLayout;
	}

	@Nullable
	public OnClickListener getCloseClickListener() {
		return closeClickListener;
	}

	@Nullable
	public OnClickListener getRemindClickListener() {
		return remindClickListener;
	}

	@Nullable
	public OnClickListener getConfirmClickListener() {
		return confirmClickListener;
	}

	public boolean isPraised() {
		return praised;
	}

	@NonNull
	public static SuperPraiseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static SuperPraiseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot false, root only supplies layout parameters; with true, the view is
		// added to it.
		return (SuperPraiseDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_super_praise, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static SuperPraiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static SuperPraiseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the view is neither attached nor given a parent's layout
		// parameters.
		return (SuperPraiseDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_super_praise, null, false, bindingComponent);
	}
	public static SuperPraiseDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static SuperPraiseDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Wraps an existing view instead of inflating one.
		return (SuperPraiseDialogBinding)bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_dialog_super_praise);
	}
	public abstract void setCloseClickListener(@Nullable OnClickListener closeClickListener);
	public abstract void setRemindClickListener(@Nullable OnClickListener remindClickListener);
	public abstract void setConfirmClickListener(@Nullable OnClickListener confirmClickListener);
	/**
	 * The praised flag is a primitive, so unlike the listener setters this one takes no null.
	 */
	public abstract void setPraised(boolean praised);

}
