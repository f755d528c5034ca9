/*
 * Binds the more-action dialog's two buttons to listeners through a dirty-bit scheme. Each setter
 * stores its listener, sets its bit under the object lock and requests a rebind. executeBindings
 * later takes and clears the bits, and applies only the listeners whose bit or the full-rebind bit
 * is set. The constructor finds the container and the two buttons with mapBindings and calls
 * invalidateAll, so the first pass applies both listeners even if they are still null.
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
 * Wires the 可见范围 and 删除动态 buttons to their listeners. Dirty bits: 0x1 is the delete
 * listener, 0x2 the visible-range one, and 0x8 a full rebind.
 */
public class MoreActionDialogBindingImpl extends MoreActionDialogBinding  {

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
	private final TextView visibleRangeButton;
	@NonNull
	private final TextView deleteButton;

	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
	 */
	private long dirtyFlags = -1;

	public MoreActionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 3 is the number of views mapBindings collects; indexes 0 to 2 are read below as the
		// container and the two buttons.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private MoreActionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				);
		this.container = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to locate the view.
		this.container.setTag(null);
		this.visibleRangeButton = (TextView) bindings[1];
		this.visibleRangeButton.setTag(null);
		this.deleteButton = (TextView) bindings[2];
		this.deleteButton.setTag(null);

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
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BindingIds.secondClickListener == variableId) {
			// A wrong object type under any of these ids throws ClassCastException, and a null
			// under the position id fails when it is unboxed.
			setDeleteClickListener((View.OnClickListener) variable);
		} else if (BindingIds.firstClickListener == variableId) {
			setVisibleRangeClickListener((View.OnClickListener) variable);
		} else if (BindingIds.position == variableId) {
			setPosition((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.secondClickListener);
		super.requestRebind();
	}

	@Override
	public void setVisibleRangeClickListener(@Nullable View.OnClickListener visibleRangeClickListener) {
		this.visibleRangeClickListener = visibleRangeClickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingIds.firstClickListener);
		super.requestRebind();
	}
	@Override
	public void setPosition(int position) {
		// Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
		// never reads it.
		this.position = position;

	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and zeroing the flags under the lock means a setter that runs during this
			// pass sets its bit for the next pass instead of having it lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener deleteClickListener = this.deleteClickListener;
		View.OnClickListener visibleRangeClickListener = this.visibleRangeClickListener;
		// 0xa is the visibleRange-listener bit 0x2 plus the full-rebind bit 0x8.
		if ((dirtyFlags & 0xaL) != 0) {
			this.visibleRangeButton.setOnClickListener(visibleRangeClickListener);
		}
		// 0x9 is the delete-listener bit 0x1 plus 0x8, so each button is touched only when its own
		// listener changed or on a full rebind.
		if ((dirtyFlags & 0x9L) != 0) {
			this.deleteButton.setOnClickListener(deleteClickListener);
		}
	}
}
