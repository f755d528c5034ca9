/*
 * Shows the current call as a small draggable box in a system overlay window, with one text line
 * that follows the call state. The static show and dismiss methods manage a single shared box
 * through the static instance and isShowing fields. The box registers with CallManager so that the
 * call-state callbacks update its text. A drag moves the window by a third of the finger's travel,
 * and a gesture that leaves the window within 20 pixels of where it started counts as a tap and
 * opens AudioCallActivity. When the call disconnects, the box removes itself and clears the shared
 * state.
 */
package cn.alvezo.im.app.message.call;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.widget.FrameLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.rongim.CallManager;
import cn.alvezo.im.rongim.CallStateListener;
import cn.alvezo.library.resource.ResourceHelper;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

@SuppressLint("ViewConstructor")
public class FloatCallView extends FrameLayout implements CallStateListener {

    private TextView timeText;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Shared with instance and set by show. It is cleared by dismiss or onCallDisconnected, so
     * show adds no second box while it is true.
     */
    private static boolean isShowing;
    @SuppressLint("StaticFieldLeak")
    private static FloatCallView instance;

    public FloatCallView(final Context context) {
        super(context);
        LayoutInflater.from(context).inflate(MessageResources.LayoutIds.rc_voip_float_box, this, true);
        timeText = (TextView) findViewById(MessageResources.ViewIds.rc_time);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        int targetSDK = android.os.Build.VERSION.SDK_INT;
        int type;
        // Both sides of the test read Build.VERSION.SDK_INT. For example, level 22 gets
        // TYPE_TOAST, levels 18 and 25 fall through to TYPE_PHONE, and level 28 gets
        // TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && targetSDK < 24) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.type = type;
        // The window is neither focusable nor touch-modal, so key input and touches outside the
        // box still reach the windows behind it.
        layoutParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Position is measured from the top-left corner: x is the screen width minus the measured
        // width minus 50dp, and y is 10dp from the top.
        layoutParams.x = context.getResources().getDisplayMetrics().widthPixels - getMeasuredWidth() - ResourceHelper.dipToPxInt(context, 50);
        layoutParams.y = ResourceHelper.dipToPxInt(context, 10);

        // Unregistered again in onCallDisconnected and in onDetachedFromWindow.
        CallManager.getInstance().addListener(this);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext().getApplicationContext(), AudioCallActivity.class);
                // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // to start the screen from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getContext().getApplicationContext().startActivity(intent);
            }
        });
    }

    /**
     * Kept because onTouchEvent consumes every event without calling super, so the framework never
     * performs the click itself. The ACTION_UP branch calls this listener directly.
     */
    private View.OnClickListener clickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);

        clickListener = l;
    }

    float downX, downY;
    /**
     * initialX and initialY hold the window position when the gesture began. isDragging is 1 from
     * the first ACTION_MOVE until ACTION_UP.
     */
    int initialX, initialY, isDragging = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams l = layoutParams;

        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Until a move arrives, each event captures the window position again, so the tap test
        // compares against where the window stood when the gesture began.
        if (isDragging == 0) {
            initialX = l.x;
            initialY = l.y;
        }
        if(action == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        } else if(action == MotionEvent.ACTION_MOVE) {
            // The cast applies before the division, so a 10.7 pixel offset becomes 10 and moves
            // the window 3 pixels. The offset is always taken from the down point.
            l.x += (int) (x - downX) / 3;
            l.y += (int) (y - downY) / 3;
            isDragging = 1;
            windowManager.updateViewLayout(this, l);
        } else if(action == MotionEvent.ACTION_UP){
            int endX = l.x;
            int endY = l.y;
            // Counts as a tap when the window moved at most 20 pixels on each axis, for example 15
            // right and 5 down.
            if (Math.abs(initialX - endX) <= 20 && Math.abs(initialY - endY) <= 20) {
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
            }
            isDragging = 0;
        }
        return  true;
    }


    @Override
    public void onDurationChanged(long seconds, String timeStr) {
        // Ignores both arguments and shows CallManager's status text.
        timeText.setText(CallManager.getInstance().getStatusText());
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localView) {  // 发起通话
        timeText.setText("\u7b49\u5f85\u63a5\u542c");
    }
    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localView) {  // 建立通话
        // 通话计时
        timeText.setText(CallManager.getInstance().getStatusText());
    }
    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) { // 通话结束
        timeText.setText("\u901a\u8bdd\u7ed3\u675f");

        // Clears the shared fields together with the removal, so a later show can add a new box.
        if (this.windowManager != null) {
            this.windowManager.removeView(this);
            isShowing = false;
            instance = null;
        }
        NotificationManager notificationManager = (NotificationManager)getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2000);

        CallManager.getInstance().removeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        CallManager.getInstance().removeListener(this);
    }

    public static void show(Context context) {
        // isShowing is set before the session check so that re-entry returns early. It is reset
        // when there is no session or the session has no media type.
        if (isShowing) return;
        isShowing = true;
        RongCallSession callSession = RongCallClient.getInstance().getCallSession();
        if (callSession == null || callSession.getMediaType() == null) {
            isShowing = false;
            return;
        }

        // Built on the application context so the box does not depend on the caller's activity.
        instance = new FloatCallView(context.getApplicationContext());
        instance.windowManager.addView(instance, instance.layoutParams);
        // Both ringing states use the same literal as onCallOutgoing, and an ended call uses the
        // one from onCallDisconnected.
        if (CallManager.getInstance().isRingingIncoming()) {
            instance.timeText.setText("\u7b49\u5f85\u63a5\u542c");
        } else if (CallManager.getInstance().isRingingOutgoing()) {
            instance.timeText.setText("\u7b49\u5f85\u63a5\u542c");
        } else if (CallManager.getInstance().isEnded()) {
            instance.timeText.setText("\u901a\u8bdd\u7ed3\u675f");
        } else {
            instance.timeText.setText(CallManager.getInstance().getStatusText());
        }
    }

    public static void dismiss() {
        if (!isShowing) return;

        // Removing the view detaches it, and onDetachedFromWindow then unregisters it from
        // CallManager.
        if (instance != null) {
            instance.windowManager.removeView(instance);
            instance = null;
            isShowing = false;

        }
    }
}
