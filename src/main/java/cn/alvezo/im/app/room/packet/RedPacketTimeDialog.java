/*
 * Bottom-sheet dialog that lets the user pick one claim-time option from a wheel. The caller
 * chains setTimeList and setOnTimeSelectedListener before the first show, because onCreate builds
 * the wheel's adapter from that list and the chosen option goes to that listener. The adapter maps
 * wheel positions directly to indices in the list's sendTimes, so the wheel's current item is
 * enough to fetch the chosen DelayOption. One button only closes the dialog; the other closes it
 * and reports the selection.
 */
package cn.alvezo.im.app.room.packet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.ReceiveRedPacketTimeBinding;
import cn.alvezo.library.repository.bean.DelayOption;
import cn.alvezo.library.repository.bean.RedPacketSendTimeListBean;
import cn.alvezo.library.resource.config.BaseApplication;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.lang.reflect.Field;

class RedPacketTimeDialog extends Dialog {

    private RedPacketSendTimeListBean timeList;
    private OnTimeSelectedListener listener;
    private ReceiveRedPacketTimeBinding binding;
    private TimeWheelAdapter adapter;

    RedPacketTimeDialog(Context context) {
        super(context, R.style.DialogThemeTransparent_Bottom);
    }

    RedPacketTimeDialog setTimeList(RedPacketSendTimeListBean timeList) {
        this.timeList = timeList;
        return this;
    }

    RedPacketTimeDialog setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ReceiveRedPacketTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupDismissButton();
        setupConfirmButton();
        setupWheelView();

        adapter = new TimeWheelAdapter(timeList);
        binding.wheelView.setAdapter(adapter);
    }

    private void setupDismissButton() {
        // The binding's confirm slot is wired to a plain dismiss, so no selection is reported from
        // it.
        binding.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupConfirmButton() {
        // The binding's cancel slot is the one that reports: it dismisses the dialog, then passes
        // the option at the wheel's current index to the listener.
        binding.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //取出选择的时间
                DelayOption selectedOption = timeList.sendTimes.get(binding.wheelView.getCurrentItem());
                listener.onTimeSelected(selectedOption);
            }
        });
    }

    private void setupWheelView() {
        // Non-cyclic, so scrolling stops at the first and last options instead of wrapping around.
        binding.wheelView.setLineSpacingMultiplier(3);
        binding.wheelView.setTextSize(18);
        binding.wheelView.setCyclic(false);

        // WheelView 未公开该字段，通过反射设置
        try {
            // Any failure, such as the field not existing, is swallowed, and the wheel keeps its
            // own value.
            Field field = WheelView.class.getDeclaredField("H");
            field.setAccessible(true);
            field.setInt(binding.wheelView, 7);
        } catch (Exception ignore) { }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Stretches the dialog to screen width and pins it to the bottom edge; the height is left
        // as it is.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    interface OnTimeSelectedListener {
        void onTimeSelected(DelayOption option);
    }

    /**
     * Keeps the bean and reads its sendTimes on every call, so the item count and the lookups
     * follow that list.
     */
    private static class TimeWheelAdapter implements WheelAdapter {

        private RedPacketSendTimeListBean timeList;

        TimeWheelAdapter(RedPacketSendTimeListBean timeList) {
            this.timeList = timeList;
        }

        @Override
        public int getItemsCount() {
            return timeList.sendTimes.size();
        }

        @Override
        public Object getItem(int index) {
            return getTimeAt(index);
        }

        public DelayOption getTimeAt(int index) {
            return timeList.sendTimes.get(index);
        }

        @Override
        public int indexOf(Object o) {
            // The cast means any argument that is not a DelayOption throws. List.indexOf compares
            // with equals and returns -1 when the option is not in the list.
            return indexOfTime((DelayOption) o);
        }

        public int indexOfTime(DelayOption time) {
            return timeList.sendTimes.indexOf(time);
        }
    }
}
