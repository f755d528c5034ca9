/*
 * Declares the bindable state of the more-action dialog layout: two click listeners and a
 * position. Each is read through a getter and changed only through the abstract setters a subclass
 * supplies. The static inflate and bind methods resolve the dynamic_dialog_more_action layout
 * through DataBindingUtil and cast the result to this type, so they work only when that layout
 * maps to a subclass of it. The overloads without a DataBindingComponent pass the default
 * component.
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

import cn.alvezo.im.app.dynamic.DynamicResources;

public abstract class MoreActionDialogBinding extends ViewDataBinding {

	@Bindable
	protected OnClickListener visibleRangeClickListener;
	@Bindable
	protected OnClickListener deleteClickListener;
	@Bindable
	protected int position;

	/**
	 * localFieldCount is the number of observable fields the subclass tracks; the shown subclass
	 * passes 0.
	 */
	protected MoreActionDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	@Nullable
	public OnClickListener getVisibleRangeClickListener() {
		return visibleRangeClickListener;
	}

	@Nullable
	public OnClickListener getDeleteClickListener() {
		return deleteClickListener;
	}

	public int getPosition() {
		return position;
	}

	@NonNull
	public static MoreActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters and the view is not added
		// to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MoreActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (MoreActionDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_more_action, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static MoreActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MoreActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the root view is not attached and gets no layout parameters
		// from a container.
		return (MoreActionDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_more_action, null, false, bindingComponent);
	}
	public static MoreActionDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static MoreActionDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Wraps a view that was already inflated instead of inflating a new one; the cast holds
		// only if the view came from dynamic_dialog_more_action.
		return (MoreActionDialogBinding)bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_dialog_more_action);
	}
	public abstract void setVisibleRangeClickListener(@Nullable OnClickListener visibleRangeClickListener);
	public abstract void setDeleteClickListener(@Nullable OnClickListener deleteClickListener);
	public abstract void setPosition(int position);

}
