/*
 * A bottom-anchored dialog, as wide as the screen, offering "visible range" and "delete" actions
 * for a dynamic post. `onCreate` inflates the layout and wires both buttons. Each tap dismisses
 * the dialog before calling the matching `MoreActionListener` method, so a listener must be set
 * before the dialog is shown. Width and gravity are applied in `onAttachedToWindow`, once the
 * window exists.
 */
package cn.alvezo.im.app.dynamic.info;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.MoreActionDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class MoreActionDialog extends Dialog {
	MoreActionDialog(@NonNull Context context) {
		// The style passed here sets the dialog's theme; gravity and width are set separately when
		// it attaches.
		super(context, R.style.DialogThemeTransparent_Bottom);
	}

	private MoreActionDialogBinding binding;
	private MoreActionListener listener;

	/**
	 * Returns the dialog itself, so creation, listener setup and showing can be chained.
	 */
	MoreActionDialog setActionListener(MoreActionListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated here rather than in the constructor, so the binding exists only
		// once the dialog is created.
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dynamic_dialog_more_action, null, false);
		setContentView(binding.getRoot());
		bindVisibleRangeAction();
		bindDeleteAction();
	}

	private void bindVisibleRangeAction(){
		binding.setVisibleRangeClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first leaves the dialog closed before the listener opens any
				// follow-up screen.
				dismiss();
				listener.onVisibleRange();
			}
		});
	}

	private void bindDeleteAction(){
		binding.setDeleteClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.onDelete();
			}
		});
	}

	/**
	 * 指定宽度
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		final Window window = getWindow();
		// `getWindow()` can return null, and nothing is adjusted in that case.
		if (window == null) return;

		final WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		// Sets the width to the screen width stored in `BaseApplication`, combined with bottom
		// gravity.
		params.width = BaseApplication.screenWidth;

		window.setAttributes(params);
	}

	interface MoreActionListener {
		void onVisibleRange();

		void onDelete();
	}
}
