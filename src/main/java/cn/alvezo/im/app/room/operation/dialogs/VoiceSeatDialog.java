/*
 * Bottom-anchored seat menu with eleven action buttons plus one button that only dismisses, driven
 * by the seat's RoomV2VoiceInfoBean. Callers set a VoiceActionListener and the seat index with its
 * bean before showing it. onCreate inflates the layout, wires every button and binds the bean.
 * Each action click dismisses the dialog and forwards seatIndex and voiceInfo to one listener
 * method; onAction2 and onAction8 are never called from here.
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
import cn.alvezo.im.app.room.binding.OwnerVoiceDialogBinding;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

public class VoiceSeatDialog extends Dialog {

    private int seatIndex;
    /**
     * Handed to the binding once in onCreate and to every callback at click time. Replacing it
     * later changes what the callbacks receive but not the displayed layout.
     */
    private RoomV2VoiceInfoBean voiceInfo;
    private OwnerVoiceDialogBinding binding;
    /**
     * Must be set before any action button is clicked, because the handlers call it without a null
     * check.
     */
    private VoiceActionListener listener;

    public VoiceSeatDialog(@NonNull Context context) {
        super(context, R2.style.DialogThemeTransparent_Bottom);
    }

    public VoiceSeatDialog setListener(VoiceActionListener listener) {
        this.listener = listener;
        return this;
    }

    public VoiceSeatDialog setSeatInfo(int seatIndex, RoomV2VoiceInfoBean voiceInfo) {
        this.seatIndex = seatIndex;
        this.voiceInfo = voiceInfo;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = OwnerVoiceDialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        bindAction1Click();
        bindAction2Click();
        bindAction3Click();
        bindAction4Click();
        bindAction5Click();
        bindAction6Click();
        bindAction7Click();
        bindAction8Click();
        bindAction9Click();
        bindAction10Click();
        bindAction11Click();
        bindCloseClick();

        // Pending bindings are flushed at once instead of on the next frame, so the first layout
        // already shows the bean.
        this.binding.setVoiceInfo(voiceInfo);
        this.binding.executePendingBindings();
    }

    /**
     * Binding listener names do not match the callbacks they trigger: title goes to onAction1,
     * voice to onAction3, close to onAction4, save to onAction5, confirm to onAction6, and cancel
     * to onAction7.
     */
    private void bindAction1Click() {
        this.binding.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the menu is closing before the callback receives the
                // click-time seatIndex and voiceInfo.
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction1(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction2Click() {
        this.binding.setVoiceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction3(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction3Click() {
        this.binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction4(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction4Click() {
        this.binding.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction5(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction5Click() {
        this.binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction6(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction6Click() {
        this.binding.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction7(seatIndex, voiceInfo);
            }
        });
    }

    /**
     * Kick goes to onAction9, mute to onAction10, lock to onAction11, invite to onAction12 and
     * share to onAction13.
     */
    private void bindAction7Click() {
        this.binding.setKickClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction9(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction8Click() {
        this.binding.setMuteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction10(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction9Click() {
        this.binding.setLockClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction11(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction10Click() {
        this.binding.setInviteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction12(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction11Click() {
        this.binding.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
                VoiceSeatDialog.this.listener.onAction13(seatIndex, voiceInfo);
            }
        });
    }

    /**
     * The report listener only dismisses; it is the one button here that never reaches the
     * listener.
     */
    private void bindCloseClick() {
        this.binding.setReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceSeatDialog.this.dismiss();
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
        // Sets the width to screenWidth pixels and the gravity to bottom after attachment. On a
        // screen 720 px wide, the menu fills all 720 px along the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
