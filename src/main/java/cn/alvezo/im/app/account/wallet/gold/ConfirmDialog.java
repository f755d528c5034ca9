/*
 * Shows a two-button confirmation dialog on a transparent theme. Callers chain setContent and
 * setConfirmListener, then show it. onCreate inflates the binding and pushes the stored title and
 * message into it, so a setContent call made after the dialog is first created does not reach the
 * view. Confirm and cancel both dismiss the dialog, and confirm then forwards the click to the
 * caller's listener. When the dialog attaches to its window, the width is set to 80% of the screen
 * width, capped at 900.
 */
package cn.alvezo.im.app.account.wallet.gold;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.CheckAuthDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

class ConfirmDialog extends Dialog {

    private CheckAuthDialogBinding binding;

    private String title;
    private String message;
    private View.OnClickListener confirmListener;

    ConfirmDialog(Context context) {
        super(context, R.style.DialogThemeTransparent);
    }

    ConfirmDialog setContent(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    ConfirmDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckAuthDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupConfirmClick();
        setupCancelClick();
        binding.setRealName(title);
        binding.setIdCard(message);
        binding.invalidateAll();
    }

    private void setupConfirmClick() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss runs first. The listener is called with no null check, so
                // setConfirmListener has to be called before a confirm tap.
                confirmListener.onClick(v);
            }
        });
    }

    private void setupCancelClick() {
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
        // Taps outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a screenWidth of 1080 gives 864, and 1440 gives 1152, which the check below
        // clamps to 900.
        layoutParams.width = (int) (0.8 * BaseApplication.screenWidth);
        if (layoutParams.width > 900) {
            layoutParams.width = 900;
        }
        window.setAttributes(layoutParams);
    }
}
