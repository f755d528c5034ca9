/*
 * Shows a full-width popup at the bottom of the screen with a seek bar that sets the room's music
 * mixing volume through RoomService and shows it as a percentage. While the popup is shown, the
 * host window is dimmed to half alpha, and dismissing it restores full alpha. The context passed
 * in must therefore be an Activity, because setWindowAlpha casts it.
 */
package cn.alvezo.im.app.room.music;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.MusicVolumeBinding;
import cn.alvezo.im.app.room.service.RoomService;
import cn.alvezo.library.resource.config.BaseApplication;

public class VolumePopupWindow extends PopupWindow {

    private Context context;

    public VolumePopupWindow(Context context) {
        super(context);
        this.context = context;
        MusicVolumeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R2.layout.room_window_music_volume, null, false);
        setContentView(binding.getRoot());
        // 计算宽高
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(BaseApplication.screenWidth);
        // Measuring with unspecified specs gives the content's natural height, which is needed
        // because the view has not been laid out yet.
        setHeight(binding.getRoot().getMeasuredHeight());
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {  // 设置背景颜色变化为正常
                setWindowAlpha(1.0f);
            }
        });
        // Every progress change, whether from a drag or from code, is applied to the volume at
        // once rather than only when the drag ends.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RoomService.setMixingVolume(progress);
                binding.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listener is already attached, so setProgress may write the same value back. When the
        // value equals the bar's current progress no callback fires, so the label is also set
        // here.
        int progress = RoomService.getMixingVolume();
        binding.seekBar.setProgress(progress);
        binding.setText(progress + "%");
    }

    public void show(View parent) {
        setWindowAlpha(0.5f);
        // 展示之前设置透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable so the popup receives touches and key events such as back while it is shown.
        setFocusable(true);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
