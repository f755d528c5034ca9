/*
 * A two-button alert dialog with one text line, built by chained setters that only record strings
 * and click listeners. The stored values reach the data-binding layout once, in onCreate, so every
 * setter has to run before the dialog is first shown. Calls made after that change the fields but
 * not the views. Each button handler dismisses the dialog and then calls the caller's listener, if
 * one was given. onAttachedToWindow narrows the window to a capped share of the screen width.
 */
package cn.alvezo.library.resource.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.library.resource.R;
import cn.alvezo.library.resource.dialog.DialogAlertBinding;

public class AlertDialog extends Dialog {

    /**
     * Created in onCreate and null until then, so the bind helpers must not run any earlier.
     */
    private DialogAlertBinding binding;

    private String title;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public AlertDialog(@NonNull Context context) {
        super(context, R.style.DialogThemeTransparent);
    }

    public AlertDialog setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * The layout has one text: a message shows where the title does.
     */
    public AlertDialog setMessage(String message) {
        return setTitleText(message);
    }

    /**
     * The string is resolved at once through the context, so an unknown id throws
     * Resources.NotFoundException here rather than when the dialog is shown.
     */
    public AlertDialog setTitleRes(int titleRes) {
        this.title = getContext().getString(titleRes);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener onClickListener) {
        this.positiveText = text;
        this.positiveListener = onClickListener;
        return this;
    }

    public AlertDialog setPositiveButtonRes(int textRes, View.OnClickListener onClickListener) {
        this.positiveText = getContext().getString(textRes);
        this.positiveListener = onClickListener;
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener onClickListener) {
        this.negativeText = text;
        this.negativeListener = onClickListener;
        return this;
    }

    public AlertDialog setNegativeButtonRes(int textRes, View.OnClickListener onClickListener) {
        this.negativeText = getContext().getString(textRes);
        this.negativeListener = onClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and then set as the content view, so the binding's root
        // becomes the dialog's whole view tree.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_alert, null, false);
        setContentView(binding.getRoot());

        binding.setTitle(title);
        bindPositiveButton();
        bindNegativeButton();
    }

    private void bindPositiveButton() {
        binding.setConfirmText(positiveText);
        binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs while the dialog is already
                // closing. A null listener leaves a button that only closes the dialog.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
    }

    private void bindNegativeButton() {
        binding.setCancelText(negativeText);
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the display width in pixels, truncated, then capped at 750 px. A
        // 1080 px screen gives 864, which is cut to 750; a 720 px screen gives 576.
        params.width = (int) (metrics.widthPixels * 0.8);
        if (params.width > 750) {
            params.width = 750;
        }
        window.setAttributes(params);
    }
}
