/*
 * Bottom-anchored, full-width menu whose four action buttons each close the dialog and then report
 * to a RoomMenuListener, plus a close button that only dismisses. Callers chain setFirstOption,
 * setSecondOption and setListener before showing it. onCreate then inflates the layout, wires the
 * click handlers and pushes the two flags into the binding, and onAttachedToWindow resizes the
 * window.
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
import cn.alvezo.im.app.room.binding.RoomAudienceBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class RoomMenuDialog extends Dialog {

    /**
     * Copied into the binding only in onCreate, which Dialog runs once on first show, so changing
     * them after that leaves the layout as it was.
     */
    private boolean firstOption, secondOption;
    private RoomAudienceBinding binding;
    /**
     * Must be set before any action button is clicked, because the handlers call it without a null
     * check.
     */
    private RoomMenuListener listener;

    public RoomMenuDialog(Context context) {
        super(context, R2.style.DialogThemeTransparent_Bottom);
    }

    public RoomMenuDialog setFirstOption(boolean muted) {
        this.firstOption = muted;
        return this;
    }

    public RoomMenuDialog setSecondOption(boolean mic) {
        this.secondOption = mic;
        return this;
    }

    public RoomMenuDialog setListener(RoomMenuListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = RoomAudienceBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        bindFirstClick();
        bindSecondClick();
        bindThirdClick();
        bindFourthClick();
        bindCloseClick();

        // firstOption drives the binding's muted variable and secondOption its visible variable.
        this.binding.setMuted(firstOption);
        this.binding.setVisible(secondOption);
    }


    private void bindFirstClick() {
        this.binding.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the menu before the listener reacts to the choice.
                RoomMenuDialog.this.dismiss();
                RoomMenuDialog.this.listener.onFirstAction();
            }
        });
    }

    private void bindSecondClick() {
        this.binding.setInviteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomMenuDialog.this.dismiss();
                RoomMenuDialog.this.listener.onSecondAction();
            }
        });
    }

    private void bindThirdClick() {
        this.binding.setKickClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomMenuDialog.this.dismiss();
                RoomMenuDialog.this.listener.onThirdAction();
            }
        });
    }

    private void bindFourthClick() {
        this.binding.setPrivateChatClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomMenuDialog.this.dismiss();
                RoomMenuDialog.this.listener.onFourthAction();
            }
        });
    }

    private void bindCloseClick() {
        this.binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomMenuDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        // Returns without change if the dialog has no window, leaving the theme's size and
        // placement.
        if (window == null) {
            return;
        }
        // Widens the window to BaseApplication.screenWidth pixels and pins it to the bottom edge.
        // With a screenWidth of 1080, the menu spans 1080 px along the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
