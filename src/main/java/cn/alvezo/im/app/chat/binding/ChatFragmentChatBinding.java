/*
 * Declares the typed binding for the chat_fragment_chat layout. Four views found by id are exposed
 * as final fields, and three click listeners plus a RoomV2InfoBean are held as bindable variables.
 * The static inflate and bind factories go through DataBindingUtil and cast its result to this
 * type, using the default DataBindingComponent when none is passed. Setters are abstract, so a
 * concrete subclass decides how a new value marks the layout dirty and schedules a rebind; getters
 * only read the stored field.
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
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;

public abstract class ChatFragmentChatBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final RefreshLayout refreshLayout;
	@NonNull
	public final TextView tvNetworkTip;
	@NonNull
	public final View viewStatusBar;
	/**
	 * Bindable variables are protected so subclass setters can assign them; each getter below
	 * returns whatever was last stored, which is null until set.
	 */
	@Bindable
	protected View.OnClickListener onStatusClick;
	@Bindable
	protected View.OnClickListener onPictureClick;
	@Bindable
	protected View.OnClickListener onTextClick;
	@Bindable
	protected RoomV2InfoBean roomInfo;

	/**
	 * localFieldCount is passed through to ViewDataBinding and sets how many observable objects
	 * the subclass can watch at once.
	 */
	protected ChatFragmentChatBinding(DataBindingComponent component, View view, int localFieldCount, RecyclerView recyclerView, RefreshLayout refreshLayout, TextView tvNetworkTip, View viewStatusBar) {
		super(component, view, localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.tvNetworkTip = tvNetworkTip;
		this.viewStatusBar = viewStatusBar;
	}

	@Nullable
	public View.OnClickListener getOnStatusClick() {
		return onStatusClick;
	}

	@Nullable
	public View.OnClickListener getOnPictureClick() {
		return onPictureClick;
	}

	@Nullable
	public View.OnClickListener getOnTextClick() {
		return onTextClick;
	}

	@Nullable
	public RoomV2InfoBean getRoomInfo() {
		return roomInfo;
	}

	public abstract void setOnStatusClick(@Nullable View.OnClickListener onStatusClick);

	public abstract void setRoomInfo(@Nullable RoomV2InfoBean roomInfo);

	public abstract void setOnPictureClick(@Nullable View.OnClickListener onPictureClick);

	public abstract void setOnTextClick(@Nullable View.OnClickListener onTextClick);

	/**
	 * With attachToParent false, the group only supplies layout params and the returned root is
	 * not added to it.
	 */
	@NonNull
	public static ChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
		return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
		return (ChatFragmentChatBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_chat, group, attachToParent, component);
	}

	@NonNull
	public static ChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
		// Inflates with no parent, so the root view gets no layout params from a container.
		return (ChatFragmentChatBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_chat, null, false, component);
	}

	public static ChatFragmentChatBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ChatFragmentChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// The view must be the root of an inflated chat_fragment_chat layout; the library picks
		// the binding class from the layout id, and this cast expects that class to be this type.
		return (ChatFragmentChatBinding) bind(component, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_chat);
	}
}
