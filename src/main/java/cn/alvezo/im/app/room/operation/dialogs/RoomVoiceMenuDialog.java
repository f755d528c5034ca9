/*
 * Bottom-anchored menu for one voice seat, with thirteen action buttons and a close button.
 * Callers set a VoiceActionListener, the target user id, and the seat index with its
 * RoomV2VoiceInfoBean before showing it. onCreate inflates the layout, wires every button, and
 * binds the seat data together with a flag saying whether the seat is held by the target user.
 * Each action click dismisses the dialog and forwards seatIndex and voiceInfo to one
 * VoiceActionListener method, though button numbers and callback numbers do not always match.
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
import cn.alvezo.im.app.room.binding.DialogManagerVoiceBinding;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

public class RoomVoiceMenuDialog extends Dialog {

    /**
     * Passed unchanged to every callback; this class never checks or changes it.
     */
    private int seatIndex;
    /**
     * Compared with voiceInfo.user.guid in onCreate. It must be non-null whenever the seat has a
     * user, since equals is called on it.
     */
    private String targetUserId;
    /**
     * Must be set before the dialog is first shown, because onCreate reads voiceInfo.user without
     * checking voiceInfo itself for null.
     */
    private RoomV2VoiceInfoBean voiceInfo;
    private DialogManagerVoiceBinding binding;
    /**
     * Must be set before any action button is clicked, because the handlers call it without a null
     * check.
     */
    private VoiceActionListener listener;

    public RoomVoiceMenuDialog(@NonNull Context context) {
        super(context, R2.style.DialogThemeTransparent_Bottom);
    }

    public RoomVoiceMenuDialog setListener(VoiceActionListener listener) {
        this.listener = listener;
        return this;
    }

    public RoomVoiceMenuDialog setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public RoomVoiceMenuDialog setVoiceInfo(int seatIndex, RoomV2VoiceInfoBean voiceInfo) {
        this.seatIndex = seatIndex;
        this.voiceInfo = voiceInfo;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate, which Dialog runs once on first show, so values set afterwards
        // through the setters are not re-bound.
        this.binding = DialogManagerVoiceBinding.inflate(getLayoutInflater());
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
        bindAction12Click();
        bindAction13Click();
        bindCloseClick();

        // True only when the seat has a user and that user's guid equals targetUserId. An empty
        // seat (user null) yields false without touching targetUserId. For example, a user guid
        // "a1" with targetUserId "a1" gives true, while "b2" gives false.
        this.binding.setTargetUser(voiceInfo.user != null && targetUserId.equals(voiceInfo.user.guid));
        this.binding.setVoiceInfo(voiceInfo);
        // Applies the bound values now rather than on the next frame, so the first layout pass
        // already reflects them.
        this.binding.executePendingBindings();
    }

    private void bindAction1Click() {
        this.binding.setAction1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, and the callback receives the seatIndex and
                // voiceInfo fields as they stand at click time.
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction1(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction2Click() {
        this.binding.setAction2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction2(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction3Click() {
        this.binding.setAction3ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                // Button 3 reports through onAction8, not onAction3.
                RoomVoiceMenuDialog.this.listener.onAction8(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction4Click() {
        this.binding.setAction4ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                // From button 4 through button 8, each callback number is one lower than the
                // button number: button 4 calls onAction3, up to button 8 calling onAction7.
                RoomVoiceMenuDialog.this.listener.onAction3(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction5Click() {
        this.binding.setAction5ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction4(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction6Click() {
        this.binding.setAction6ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction5(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction7Click() {
        this.binding.setAction7ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction6(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction8Click() {
        this.binding.setAction8ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction7(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction9Click() {
        this.binding.setAction9ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                // From button 9 on, button and callback numbers match again.
                RoomVoiceMenuDialog.this.listener.onAction9(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction10Click() {
        this.binding.setAction10ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction10(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction11Click() {
        this.binding.setAction11ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction11(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction12Click() {
        this.binding.setAction12ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction12(seatIndex, voiceInfo);
            }
        });
    }

    private void bindAction13Click() {
        this.binding.setAction13ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomVoiceMenuDialog.this.dismiss();
                RoomVoiceMenuDialog.this.listener.onAction13(seatIndex, voiceInfo);
            }
        });
    }

    private void bindCloseClick() {
        this.binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; the listener is not told.
                RoomVoiceMenuDialog.this.dismiss();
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
        // Uses the same sizing as the other menus here: full screenWidth in pixels, anchored to
        // the bottom edge, applied once the window is attached.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
