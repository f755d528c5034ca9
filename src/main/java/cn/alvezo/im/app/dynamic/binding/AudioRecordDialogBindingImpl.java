/*
 * Binds the audio record dialog layout, whose only variable is the click listener of the action
 * text. setClickListener stores the listener, sets bit 0x1 and requests a rebind. invalidateAll
 * sets the full bit 0x2, and executeBindings applies the listener when either bit is pending.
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
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.publish.AudioRecordView;

public class AudioRecordDialogBindingImpl extends AudioRecordDialogBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The record view is located by id into slot 2; slots 0 and 1, the container and the
		// action text, come from layout tags.
		sViewsWithIds.put(DynamicResources.Id.audioRecordView, 2);
	}

	// views
	@NonNull
	private final LinearLayout container;
	@NonNull
	private final TextView actionButton;

	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x2.
	 */
	private long dirtyFlags = -1;

	public AudioRecordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private AudioRecordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (AudioRecordView) bindings[2]
				);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.actionButton = (TextView) bindings[1];
		this.actionButton.setTag(null);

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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingIds.clickListener == variableId) {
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
		notifyPropertyChanged(BindingIds.clickListener);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing the bits under the lock lets a setter called during this pass
			// schedule its own next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;
		// 0x3 covers a listener change and a full rebind. So the first pass after construction
		// always applies the listener, even a null one, which removes the click handler.
		if ((dirtyFlags & 0x3L) != 0) {
			this.actionButton.setOnClickListener(clickListener);
		}
	}

}
