/*
 * Declares the bindable state of the notice more-action dialog: read-all, clear-all and cancel
 * click listeners, each read through a getter and changed through an abstract setter. The static
 * inflate and bind overloads all resolve the dynamic_dialog_notice_more_action layout via
 * DataBindingUtil and cast the result to this type. The overloads without a DataBindingComponent
 * pass DataBindingUtil's default component. The parentless inflate creates a view that is neither
 * attached nor given layout parameters.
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

public abstract class NoticeMoreActionDialogBinding extends ViewDataBinding {

	@Bindable
	protected OnClickListener readAllClickListener;
	@Bindable
	protected OnClickListener clearAllClickListener;
	@Bindable
	protected OnClickListener cancelClickListener;

	/**
	 * localFieldCount counts the observable fields the subclass watches; the shown subclass passes
	 * 0.
	 */
	protected NoticeMoreActionDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	@Nullable
	public OnClickListener getReadAllClickListener() {
		return readAllClickListener;
	}

	@Nullable
	public OnClickListener getClearAllClickListener() {
		return clearAllClickListener;
	}

	@Nullable
	public OnClickListener getCancelClickListener() {
		return cancelClickListener;
	}

	@NonNull
	public static NoticeMoreActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static NoticeMoreActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With a non-null root and attachToRoot true, the inflated layout is added to root; with
		// false, root only supplies layout parameters.
		return (NoticeMoreActionDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_notice_more_action, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static NoticeMoreActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static NoticeMoreActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (NoticeMoreActionDialogBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_notice_more_action, null, false, bindingComponent);
	}
	public static NoticeMoreActionDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static NoticeMoreActionDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Binds an existing view rather than inflating one; the view must come from the notice
		// more-action layout for the cast to hold.
		return (NoticeMoreActionDialogBinding)bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_dialog_notice_more_action);
	}
	public abstract void setReadAllClickListener(@Nullable OnClickListener readAllClickListener);
	public abstract void setClearAllClickListener(@Nullable OnClickListener clearAllClickListener);
	public abstract void setCancelClickListener(@Nullable OnClickListener cancelClickListener);

}
