/*
 * Provides the typed binding for the chat_fragment_hot layout. It exposes the list and refresh
 * container as final fields and holds two click listeners and a HotInfoBean as bindable variables.
 * Getters return the stored values, which are null until assigned, and the matching setters are
 * abstract, so a subclass supplies how a new value reaches the views. The static inflate and bind
 * factories resolve the layout by id through DataBindingUtil and use the default component when
 * none is given.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.chat.model.bean.HotInfoBean;

public abstract class ChatFragmentHotBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final RefreshLayout refreshLayout;
	@Bindable
	protected View.OnClickListener onHotClick;
	@Bindable
	protected View.OnClickListener onMoreClick;
	@Bindable
	protected HotInfoBean hotInfo;

	protected ChatFragmentHotBinding(DataBindingComponent component, View view, int localFieldCount, RecyclerView recyclerView, RefreshLayout refreshLayout) {
		super(component, view, localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	@Nullable
	public View.OnClickListener getOnHotClick() {
		return onHotClick;
	}

	@Nullable
	public View.OnClickListener getOnMoreClick() {
		return onMoreClick;
	}

	@Nullable
	public HotInfoBean getHotInfo() {
		return hotInfo;
	}

	public abstract void setOnHotClick(@Nullable View.OnClickListener onHotClick);

	public abstract void setHotInfo(@Nullable HotInfoBean hotInfo);

	public abstract void setOnMoreClick(@Nullable View.OnClickListener onMoreClick);

	/**
	 * Passing attachToParent false returns a detached root that callers must add to a container
	 * themselves.
	 */
	@NonNull
	public static ChatFragmentHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
		return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ChatFragmentHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
		return (ChatFragmentHotBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_hot, group, attachToParent, component);
	}

	@NonNull
	public static ChatFragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ChatFragmentHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
		return (ChatFragmentHotBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_hot, null, false, component);
	}

	/**
	 * Expects a view already inflated from chat_fragment_hot.
	 */
	public static ChatFragmentHotBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ChatFragmentHotBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		return (ChatFragmentHotBinding) bind(component, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_hot);
	}
}
