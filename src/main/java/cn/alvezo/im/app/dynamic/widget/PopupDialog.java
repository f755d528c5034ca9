/*
 * Dialog with a transparent theme whose content comes from SuperPraiseDialogBinding, with close,
 * toggle and confirm buttons. onCreate inflates the binding and wires all three buttons: the
 * toggle flips the binding's praised flag, and confirm dismisses the dialog, then passes the
 * opposite of that flag to the OnDialogActionListener as remindAgain. When the dialog is attached
 * to a window, touching outside no longer cancels it, and its width is set to 80% of the screen,
 * at most 800 px.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.binding.SuperPraiseDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class PopupDialog extends Dialog {

    private SuperPraiseDialogBinding binding;

    private OnDialogActionListener actionListener;

    public PopupDialog(@NonNull Context context) {
        super(context, DynamicResources.Style.DialogThemeTransparent);
    }

    /**
     * Returns this so the call can chain after the constructor; the listener is called without a
     * null check, so it must be set before confirm is tapped.
     */
    public PopupDialog setOnActionListener(OnDialogActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SuperPraiseDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindCloseButton();
        bindToggleButton();
        bindConfirmButton();
    }

    private void bindCloseButton () {
        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindToggleButton() {
        binding.setRemindClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is kept only in the binding; nothing else stores it.
                binding.setPraised(! binding.isPraised());
            }
        });
    }

    private void bindConfirmButton() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // remindAgain is the opposite of the flag: with praised false, the listener gets
                // true.
                actionListener.onConfirm(!binding.isPraised());
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: a screen width of 1080 gives 864, capped to 800; 900 gives 720, which is kept.
        lp.width = (int)(BaseApplication.screenWidth * 0.8);
        if (lp.width > 800) {
            lp.width = 800;
        }
        dialogWindow.setAttributes(lp);
    }

    public interface OnDialogActionListener {
        void onConfirm(boolean remindAgain);
    }
}
