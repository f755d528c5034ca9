/*
 * Implements the follow-layout binding with nothing to bind: the constructor locates the refresh
 * layout and recycler view, and the dirty mask only records whether the single initial pass has
 * run. invalidateAll sets bit 1 and requests a rebind; executeBindings then clears the mask, after
 * which hasPendingBindings reports false.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.chat.R2;

public class ChatFragmentFollowBindingImpl extends ChatFragmentFollowBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The recycler view is found by id into slot 1; slot 0 is the root refresh layout, so
		// mapBindings needs 2 slots.
		sViewsWithIds.put(R2.ViewIds.recyclerViewFollow, 1);
	}

	private long mDirtyFlags = -1L;

	public ChatFragmentFollowBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
	}

	private ChatFragmentFollowBindingImpl(DataBindingComponent component, View view, Object[] objects) {
		// The count of 0 local fields means no observable object is watched.
		super(component, view, 0, (RecyclerView) objects[1], (RefreshLayout) objects[0]);
		this.refreshLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// batch finished
	}
}
