/*
 * Provides the typed binding for the chat_fragment_follow layout, which exposes only its list and
 * refresh container and declares no bindable variables. The inflate overloads without a component
 * delegate to the ones that take DataBindingUtil's default component; those inflate the layout by
 * id and cast the result. bind wraps an already inflated root in the same way.
 */
package cn.alvezo.im.app.chat.binding;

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

public abstract class ChatFragmentFollowBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final RefreshLayout refreshLayout;

	/**
	 * The constructor only stores the views that the subclass located; localFieldCount goes
	 * straight to ViewDataBinding.
	 */
	protected ChatFragmentFollowBinding(DataBindingComponent component, View view, int localFieldCount, RecyclerView recyclerView, RefreshLayout refreshLayout) {
		super(component, view, localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	@NonNull
	public static ChatFragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
		return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ChatFragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
		// With attachToParent true the root is added to group; with false, group only supplies
		// layout params.
		return (ChatFragmentFollowBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_follow, group, attachToParent, component);
	}

	@NonNull
	public static ChatFragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ChatFragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
		return (ChatFragmentFollowBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_follow, null, false, component);
	}

	public static ChatFragmentFollowBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The cast expects the view's layout to be chat_fragment_follow; a root from another layout
	 * would not yield this type.
	 */
	public static ChatFragmentFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		return (ChatFragmentFollowBinding) bind(component, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_follow);
	}
}
