/*
 * Declares the report dialog's only bindable state, one click listener, with a getter and an
 * abstract setter. The static inflate and bind overloads resolve the dynamic_dialog_report layout
 * via DataBindingUtil, use the default component when none is given, and cast the result to this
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

import cn.alvezo.im.app.dynamic.DynamicResources;

public abstract class ReportDialogBinding extends ViewDataBinding {

	@Bindable
	protected OnClickListener clickListener;

	/**
	 * localFieldCount is passed through to ViewDataBinding; the shown subclass gives 0 because it
	 * watches no observable fields.
	 */
	protected ReportDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	@Nullable
	public OnClickListener getClickListener() {
		return clickListener;
	}

	@NonNull
	public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// When attachToRoot is false, root only provides layout parameters and the view is not
		// added to it.
		return (ReportDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_report, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// No parent is given, so the view is not attached.
		return (ReportDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_report, null, false, bindingComponent);
	}
	public static ReportDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ReportDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Wraps a view already inflated from the report layout instead of creating one.
		return (ReportDialogBinding)bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_dialog_report);
	}
	public abstract void setClickListener(@Nullable OnClickListener clickListener);

}
