/*
 * Bottom-anchored seat menu built on a layout with three click targets. Avatar and card clicks
 * each dismiss the dialog and report seatIndex and voiceInfo to a VoiceActionListener, while the
 * name click only dismisses. Callers set the listener and seat data before showing it. onCreate
 * inflates and wires the layout, and onAttachedToWindow sizes the window to full screen width at
 * the bottom.
 */
package cn.alvezo.im.app.room.operation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.PkUserInfoBinding;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

public class VoiceSimpleDialog extends Dialog {

    private int seatIndex;
    /**
     * Only forwarded to callbacks; this class never passes it to its binding.
     */
    private RoomV2VoiceInfoBean voiceInfo;
    private PkUserInfoBinding binding;
    /**
     * Must be set before the avatar or card is clicked, because those handlers call it without a
     * null check.
     */
    private VoiceActionListener listener;

    public VoiceSimpleDialog(Context context) {
        super(context, R2.style.DialogThemeTransparent_Bottom);
    }

    public VoiceSimpleDialog setListener(VoiceActionListener listener) {
        this.listener = listener;
        return this;
    }

    public VoiceSimpleDialog setSeatInfo(int seatIndex, RoomV2VoiceInfoBean voiceInfo) {
        this.seatIndex = seatIndex;
        this.voiceInfo = voiceInfo;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = PkUserInfoBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        bindAction1Click();
        bindAction2Click();
        bindCloseClick();
    }

    /**
     * The avatar click maps to onAction3, and the card click below maps to onAction1.
     */
    private void bindAction1Click() {
        this.binding.setUserAvatarClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSimpleDialog.this.dismiss();
                VoiceSimpleDialog.this.listener.onAction3(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction2Click() {
        this.binding.setUserCardClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSimpleDialog.this.dismiss();
                VoiceSimpleDialog.this.listener.onAction1(seatIndex, voiceInfo);
            }
        });
    }

    /**
     * Wires the name click, which only dismisses and tells the listener nothing.
     */
    private void bindCloseClick() {
        this.binding.setUserNameClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSimpleDialog.this.dismiss();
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
        // The width becomes screenWidth pixels and the gravity bottom. If getWindow returned null,
        // the theme's defaults stay.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
