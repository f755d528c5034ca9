/*
 * Binds the notice dialog's three buttons to their listeners. Each setter stores its listener, ORs
 * its dirty bit under the object lock, notifies property callbacks and requests a rebind.
 * executeBindings takes and clears the bits and reassigns only the buttons whose bit or the
 * full-rebind bit is set. Construction maps four views, clears their tags and calls invalidateAll,
 * so the first pass assigns all three listeners, null ones included.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;

/**
 * Dirty bits: 0x1 is the clear-all listener, 0x2 the read-all, 0x4 the cancel, and 0x8 a full rebind.
 * Each button is reapplied only when its own bit or 0x8 is set.
 */
public class NoticeMoreActionDialogBindingImpl extends NoticeMoreActionDialogBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final LinearLayout container;
	@NonNull
	private final TextView readAllButton;
	@NonNull
	private final TextView clearAllButton;
	@NonNull
	private final TextView cancelButton;

	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x8.
	 */
	private long dirtyFlags = -1;

	public NoticeMoreActionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the count of mapped views: the container at index 0 and the read-all, clear-all and
		// cancel buttons at 1 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private NoticeMoreActionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.readAllButton = (TextView) bindings[1];
		this.readAllButton.setTag(null);
		this.clearAllButton = (TextView) bindings[2];
		this.clearAllButton.setTag(null);
		this.cancelButton = (TextView) bindings[3];
		this.cancelButton.setTag(null);

		setRootTag(root);

		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any remaining bit, including 0x8 from invalidateAll, counts as pending.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// The read-all and clear-all listeners use notice-specific ids. Cancel uses the shared
		// BindingIds.clickListener, so a variable set under that id lands on the cancel button.
		if (BindingIds.noticeSecondClickListener == variableId) {
			setClearAllClickListener((View.OnClickListener) variable);
		} else if (BindingIds.noticeFirstClickListener == variableId) {
			setReadAllClickListener((View.OnClickListener) variable);
		} else if (BindingIds.clickListener == variableId) {
			// Casts without a check, so a non-listener object under one of these ids throws
			// ClassCastException. A null is accepted and removes that button's listener on the
			// next pass.
			setCancelClickListener((View.OnClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked (the super call passes 0), so no field change ever
		// marks the binding dirty.
		return false;
	}

	@Override
	public void setClearAllClickListener(@Nullable View.OnClickListener clearAllClickListener) {
		this.clearAllClickListener = clearAllClickListener;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.noticeSecondClickListener);
		// The bit is set before requestRebind so that the scheduled pass finds it.
		super.requestRebind();
	}

	@Override
	public void setReadAllClickListener(@Nullable View.OnClickListener readAllClickListener) {
		this.readAllClickListener = readAllClickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingIds.noticeFirstClickListener);
		super.requestRebind();
	}
	@Override
	public void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener) {
		this.cancelClickListener = cancelClickListener;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingIds.clickListener);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener clearAllClickListener = this.clearAllClickListener;
		View.OnClickListener readAllClickListener = this.readAllClickListener;
		View.OnClickListener cancelClickListener = this.cancelClickListener;
		// Example: setting cancel and then read-all before a pass leaves 0x6. 0x6 & 0xa is 0x2, so
		// read-all is assigned; 0x6 & 0x9 is 0, so clear-all is skipped; and 0x6 & 0xc is 0x4, so
		// cancel is assigned.
		if ((dirtyFlags & 0xaL) != 0) {
			this.readAllButton.setOnClickListener(readAllClickListener);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.clearAllButton.setOnClickListener(clearAllClickListener);
		}
		// 0xc is the cancel-listener bit 0x4 plus the full-rebind bit 0x8.
		if ((dirtyFlags & 0xcL) != 0) {
			this.cancelButton.setOnClickListener(cancelClickListener);
		}
	}
}
