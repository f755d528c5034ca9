/*
 * Modal loading dialog whose image spins while it is on screen. onCreate inflates the layout,
 * finds the image and text, and builds the rotation. onAttachedToWindow makes the window a 100 dp
 * square centered on screen. show starts the spin on the image and dismiss stops it. The back key
 * can close it, but a touch outside cannot.
 */
package cn.alvezo.library.resource.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.ResourceIds.IdResources;
import cn.alvezo.library.resource.ResourceIds.LayoutResources;
import cn.alvezo.library.resource.ResourceIds.StyleResources;

public class LoadingDialog extends Dialog {
    private ImageView loadingImage;
    private TextView loadingText;
    private Animation rotateAnimation;

    public LoadingDialog(@NonNull Context context) {
        super(context, StyleResources.DialogLoadingTheme);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dialog_loading);
        loadingImage = findViewById(IdResources.ivStatus);
        loadingText = findViewById(IdResources.tvStatus);
        // Turns 0 to 3600 degrees (ten turns) around the image's own center over 10000 ms, which
        // is one turn per second at a steady speed with the linear interpolator, repeating without
        // end.
        rotateAnimation = new RotateAnimation(0, 3600, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The same pixel value sets both width and height, so the window is square; for example
        // 100 dp at density 2.0 gives 200 by 200 px.
        int imageSize = ResourceHelper.dipToPxInt(getContext(), 100);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = imageSize;
        params.height = imageSize;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // super.show() must come first: Dialog.show() runs onCreate on the first show, and only
        // onCreate assigns loadingImage and rotateAnimation.
        super.show();
        loadingImage.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        // dismiss can be called on a dialog that was never shown, when onCreate has not run and
        // loadingImage is still null.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        super.dismiss();
    }
}
