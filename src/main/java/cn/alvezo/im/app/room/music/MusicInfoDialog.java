/*
 * Shows a small dialog in a transparent theme whose content comes from a data-binding layout; the
 * one click listener handed to that binding dismisses the dialog. Once the dialog is attached to
 * its window, its width is set to 80% of the screen width, capped at 950 pixels.
 */
package cn.alvezo.im.app.room.music;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.UploadTipDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class MusicInfoDialog extends Dialog {

    MusicInfoDialog(Context context) {
        super(context, R2.style.DialogThemeTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UploadTipDialogBinding binding = UploadTipDialogBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.setClickListener(new View.OnClickListener() {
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
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080-pixel screen gives 864, and a 1440-pixel screen gives 1152, which the
        // check below cuts to 950.
        lp.width = (int) (BaseApplication.screenWidth * 0.8);
        if (lp.width > 950) {
            lp.width = 950;
        }
        window.setAttributes(lp);
    }
}
