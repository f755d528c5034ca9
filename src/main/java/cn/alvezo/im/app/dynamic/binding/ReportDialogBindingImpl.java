/*
 * Binds a single click listener to the report dialog's three reason views. Setting the listener
 * marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2 as the full-rebind bit.
 * executeBindings assigns the same listener to all three views when either bit is set. Each reason
 * view carries its own fixed string tag, set once in the constructor.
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

public class ReportDialogBindingImpl extends ReportDialogBinding  {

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
	private final TextView firstReasonText;
	@NonNull
	private final TextView secondReasonText;
	@NonNull
	private final TextView thirdReasonText;

	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x2.
	 */
	private long dirtyFlags = -1;

	public ReportDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ReportDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.firstReasonText = (TextView) bindings[1];
		// Replaces the mapping tag with a fixed string, so getTag on the first view returns this
		// value inside the shared listener.
		this.firstReasonText.setTag("色情暴力");
		this.secondReasonText = (TextView) bindings[2];
		this.secondReasonText.setTag("人身攻击");
		this.thirdReasonText = (TextView) bindings[3];
		this.thirdReasonText.setTag("广告骚扰");

		setRootTag(root);

		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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
		if (BindingIds.reportClickListener == variableId) {
			// Only the reportClickListener id is accepted; any other id leaves the binding
			// unchanged and returns false.
			setClickListener((View.OnClickListener) variable);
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
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.reportClickListener);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;
		// all three report reasons share one listener; the tag tells them apart
		if ((dirtyFlags & 0x3L) != 0) {
			this.firstReasonText.setOnClickListener(clickListener);
			this.secondReasonText.setOnClickListener(clickListener);
			this.thirdReasonText.setOnClickListener(clickListener);
		}
	}
}
