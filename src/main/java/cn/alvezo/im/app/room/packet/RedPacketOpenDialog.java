/*
 * Full-screen dialog that shows one room red packet and lets the user tap its icon to open it. The
 * caller sets the packet and an OnOpenListener before showing the dialog. A tap starts an endless
 * spin of the icon and hands the packet to the listener. The caller later reports the outcome
 * through showResult or setOpened, and each of them stops the spin. Tapping the content outside
 * the icon dismisses the dialog.
 */
package cn.alvezo.im.app.room.packet;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.RedPacketInfoBinding;
import cn.alvezo.library.repository.bean.RedPacketReceiveResultBean;
import cn.alvezo.library.repository.bean.RoomRedPacketItemBean;
import cn.alvezo.library.resource.config.BaseApplication;

public class RedPacketOpenDialog extends Dialog {

    private OnOpenListener listener;
    private RedPacketInfoBinding binding;
    private RoomRedPacketItemBean redPacketItem;
    private ObjectAnimator rotateAnimator;
    /**
     * Applied to the binding in onCreate and again by setOpened, which only records the value
     * while the dialog is showing.
     */
    private boolean opened;

    public RedPacketOpenDialog(Context context) {
        super(context, R.style.DialogThemeTransparent);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        this.listener = listener;
    }

    public void setRedPacketItem(RoomRedPacketItemBean item) {
        this.redPacketItem = item;
    }

    /**
     * Ignored unless the dialog is showing and its views exist. A gold value of 0 or less shows
     * the same state as an already opened packet; a positive value such as 8 shows "8" as the
     * received amount.
     */
    public void showResult(RedPacketReceiveResultBean bean) {
        if (!isShowing()) {
            return;
        }

        if (binding == null) {
            return;
        }

        if (bean.gold <= 0) {
            binding.setSelf(true);
        } else {
            binding.setGoldAmount(String.valueOf(bean.gold));
            binding.setReceived(true);
        }

        rotateAnimator.cancel();
    }

    public void setOpened(boolean opened) {
        if (!isShowing()) {
            return;
        }

        this.opened = opened;

        if (binding == null) {
            return;
        }

        binding.setSelf(opened);
        rotateAnimator.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RedPacketInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Spins the icon around its vertical axis once per second and restarts forever until
        // showResult or setOpened cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(binding.iconView, "rotationY", new float[]{0, 360});
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setDuration(1000);

        setupDismissClick();
        setupOpenClick();

        binding.setRedPacketItem(redPacketItem);
        binding.setSelf(opened);
    }

    private void setupDismissClick() {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setupOpenClick() {
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the spin is running, further taps are ignored, so each spin sends at most
                // one onOpen; the listener must be set before the first tap.
                if (rotateAnimator.isRunning()) {
                    return;
                }
                rotateAnimator.start();
                listener.onOpen(redPacketItem);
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

        // Sizes the window to the screen dimensions kept on BaseApplication, so the transparent
        // dialog covers the whole screen.
        window.setLayout(BaseApplication.screenWidth, BaseApplication.screenHeight);
    }

    public interface OnOpenListener {
        void onOpen(RoomRedPacketItemBean item);
    }
}
