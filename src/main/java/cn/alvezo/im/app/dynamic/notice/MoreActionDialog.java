/*
 * Shows a bottom sheet with read-all, clear-all and cancel actions for the notice list. onCreate
 * inflates the layout and wires the three buttons. Each button dismisses the dialog, and read-all
 * and clear-all then report to the ActionListener if one was set. Once attached, the window is
 * stretched to screen width and anchored at the bottom.
 */
package cn.alvezo.im.app.dynamic.notice;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.NoticeMoreActionDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

class MoreActionDialog extends Dialog {
    private NoticeMoreActionDialogBinding binding;
    private ActionListener listener;

    MoreActionDialog(Context context) {
        super(context, R.style.DialogThemeTransparent_Bottom);
    }

    /**
     * Returns this so the caller can chain show(); with no listener set, read-all and clear-all
     * only close the dialog.
     */
    public MoreActionDialog setActionListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; setContentView then attaches the root to the dialog's window.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dynamic_dialog_notice_more_action, null, false);
        setContentView(binding.getRoot());

        setupReadAll();
        setupClearAll();
        setupCancel();
    }

    private void setupReadAll() {
        binding.setReadAllClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null) {
                    listener.onReadAll();
                }
            }
        });
    }

    private void setupClearAll() {
        binding.setClearAllClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null) {
                    listener.onClearAll();
                }
            }
        });
    }

    private void setupCancel() {
        binding.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if(window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = BaseApplication.screenWidth;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    interface ActionListener {
        void onReadAll();
        void onClearAll();
    }
}
