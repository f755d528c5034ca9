/*
 * Modal confirmation dialog for a diamond exchange. Callers chain setContent and
 * setOnConfirmListener before show. onCreate then inflates the binding and copies the stored
 * amount and count into its title and message, so changes made after the dialog is created are not
 * shown. Confirm and cancel both dismiss, and confirm also calls the caller's listener.
 */
package cn.alvezo.im.app.account.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.ExchangeTipDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

class ExchangeConfirmDialog extends Dialog {
  private ExchangeTipDialogBinding binding;

  private String amount;
  private String count;
  private View.OnClickListener confirmListener;

  ExchangeConfirmDialog(Context context) {
    super(context, R.style.DialogThemeTransparent);
  }

  /**
   * Only stores the strings; they reach the layout in onCreate, so this must be called before the
   * dialog is first shown.
   */
  ExchangeConfirmDialog setContent(String amount, String count) {
    this.amount = amount;
    this.count = count;
    return this;
  }

  ExchangeConfirmDialog setOnConfirmListener(View.OnClickListener listener) {
    confirmListener = listener;
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ExchangeTipDialogBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    bindConfirmClick();
    bindCancelClick();

    binding.setTitleText(amount);
    binding.setMessageText(count);
  }

  private void bindConfirmClick() {
    binding.setConfirmClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismisses first, then hands the click to the listener, which is called without a null
        // check and so must have been set.
        dismiss();
        confirmListener.onClick(v);
      }
    });
  }

  private void bindCancelClick() {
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
    setCanceledOnTouchOutside(false);

    Window window = getWindow();
    if (window == null) {
      return;
    }

    WindowManager.LayoutParams wlp = window.getAttributes();
    // Width is 80% of the screen, capped at 900 px: a 1080 px screen gives 864, and a 1440 px
    // screen gives 1152, which is clamped to 900.
    wlp.width = (int) (BaseApplication.screenWidth * 0.8);
    if (wlp.width > 900) {
      wlp.width = 900;
    }
    window.setAttributes(wlp);
  }
}
