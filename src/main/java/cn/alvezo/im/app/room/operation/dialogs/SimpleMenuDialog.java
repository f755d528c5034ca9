/*
 * Bottom-anchored two-button menu in which each button dismisses the dialog and then calls one
 * SimpleMenuListener method. onCreate inflates the layout and wires both buttons, and
 * onAttachedToWindow stretches the window to the screen width at the bottom.
 */
package cn.alvezo.im.app.room.operation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.GameStageVoiceTypeBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class SimpleMenuDialog extends Dialog {

    private GameStageVoiceTypeBinding binding;
    /**
     * Must be set before either button is clicked, because both handlers call it without a null
     * check.
     */
    private SimpleMenuListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent and attachToRoot false, the root is built without parent layout
        // params and is attached only by setContentView.
        binding = GameStageVoiceTypeBinding.inflate(getLayoutInflater(),null,false);
        setContentView(binding.getRoot());

        bindAction1Click();
        bindCloseClick();
    }

    public SimpleMenuDialog(@NonNull Context context) {
        super(context, R2.style.DialogThemeTransparent_Bottom);
    }

    public SimpleMenuDialog setListener(SimpleMenuListener listener) {
        this.listener = listener;
        return this;
    }

    private void bindAction1Click() {
        this.binding.setSpeakerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleMenuDialog.this.dismiss();
                SimpleMenuDialog.this.listener.onFirstAction();
            }
        });
    }

    /**
     * Wires the microphone button, which dismisses and then calls onSecondAction; no handler in
     * this class only dismisses.
     */
    private void bindCloseClick() {
        this.binding.setMicrophoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleMenuDialog.this.dismiss();
                SimpleMenuDialog.this.listener.onSecondAction();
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
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Callbacks for the two buttons: onFirstAction for the speaker button and onSecondAction for
     * the microphone button.
     */
    public interface SimpleMenuListener {
        void onFirstAction();

        void onSecondAction();
    }
}
