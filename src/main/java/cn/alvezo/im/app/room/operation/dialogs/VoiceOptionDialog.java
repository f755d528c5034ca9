/*
 * Bottom-anchored seat menu with three action buttons and one button that only dismisses. Callers
 * set a VoiceActionListener, the seat index with its RoomV2VoiceInfoBean, and a muted flag before
 * showing it. onCreate inflates the layout, wires the buttons and binds the flag. Each action
 * button dismisses the dialog and then forwards seatIndex and voiceInfo to the listener.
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
import cn.alvezo.im.app.room.binding.OtherVoiceDialogBinding;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

public class VoiceOptionDialog extends Dialog {

    private int seatIndex;
    private RoomV2VoiceInfoBean voiceInfo;
    /**
     * Fills the binding's owner variable once in onCreate, so later setMuted calls do not reach a
     * dialog that has already been created.
     */
    private boolean muted;
    private OtherVoiceDialogBinding binding;
    /**
     * Must be set before any action button is clicked, because the handlers call it without a null
     * check.
     */
    private VoiceActionListener listener;

    public VoiceOptionDialog(@NonNull Context context) {
        super(context, R2.style.DialogThemeTransparent_Bottom);
    }

    public VoiceOptionDialog setListener(VoiceActionListener listener) {
        this.listener = listener;
        return this;
    }

    public VoiceOptionDialog setSeatInfo(int seatIndex, RoomV2VoiceInfoBean voiceInfo) {
        this.seatIndex = seatIndex;
        this.voiceInfo = voiceInfo;
        return this;
    }

    public VoiceOptionDialog setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = OtherVoiceDialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        bindAction1Click();
        bindAction2Click();
        bindAction3Click();
        bindCloseClick();

        this.binding.setOwner(muted);
    }

    /**
     * The binding's listener names differ from the callbacks they trigger: title calls onAction3,
     * voice calls onAction8, and the close listener calls onAction1 rather than only dismissing.
     */
    private void bindAction1Click() {
        this.binding.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceOptionDialog.this.dismiss();
                VoiceOptionDialog.this.listener.onAction3(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction2Click() {
        this.binding.setVoiceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceOptionDialog.this.dismiss();
                VoiceOptionDialog.this.listener.onAction8(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction3Click() {
        this.binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceOptionDialog.this.dismiss();
                VoiceOptionDialog.this.listener.onAction1(seatIndex, voiceInfo);
            }
        });
    }

    /**
     * Wires the save listener to a plain dismiss with no callback, the one button here that tells
     * the listener nothing.
     */
    private void bindCloseClick() {
        this.binding.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceOptionDialog.this.dismiss();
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
        // Stretches the window to screenWidth pixels along the bottom edge once attached. If there
        // is no window, the theme's placement stays.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
