/*
 * Shows a draggable floating avatar bubble for the current room in a system overlay window, kept
 * as a single static instance. show() builds the view with the application context, and the
 * constructor subscribes to the room event bus before show() posts a request for room info. A
 * RoomInfoEvent that carries a room attaches the view to the window manager with the owner's
 * avatar. A null-room info event or a RoomLeftEvent calls hide(), which disposes the subscriptions
 * and removes the view. Touches move the window and save its position, and a touch that ends near
 * its start acts as a click that opens the room screen.
 */
package cn.alvezo.im.app.room.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.widget.FrameLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomInfoEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomLeftEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomInfoRequestEvent;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;
import cn.alvezo.library.widget.PictureView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import static cn.alvezo.library.resource.ResourceHelper.dipToPxInt;
import static cn.alvezo.library.resource.ResourceHelper.setPictureUrl;

public class RoomFloatView extends FrameLayout {

    /**
     * The one live bubble, set by show() and cleared by hide(); the static methods reach its
     * window manager and subscriptions through it.
     */
    @SuppressLint("StaticFieldLeak")
    private static RoomFloatView sInstance;
    /**
     * Stops show() from building a second bubble; only hide() resets it.
     */
    private static boolean isShowing = false;
    private PictureView pictureView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private SharedPreferences prefs;
    /**
     * downX/downY hold the touch-down point in view coordinates and startX/startY the window
     * position when the gesture began; dragged becomes 1 after the first move, which freezes
     * startX/startY until the finger lifts.
     */
    float downX, downY;
    int startX, startY;
    int dragged = 0;
    /**
     * Kept so onTouchEvent can fire the click itself, because it consumes every event without
     * passing it to the base class.
     */
    private View.OnClickListener clickListener;

    /**
     * Holds both bus subscriptions so that hide() or leaving the window ends them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Latest room from the bus; the click handler needs its roomId, and a null value makes a click
     * hide the bubble.
     */
    private RoomV2InfoBean roomInfo;

    public RoomFloatView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.room_view_float_box, this, true);
        pictureView = (PictureView) findViewById(R.id.pictureView);

        // 初始化WindowManager
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        int type;
        // Overlay type by API level: 19–23 use TYPE_TOAST, 26 and up use TYPE_APPLICATION_OVERLAY,
        // and every other level, including 24 and 25, uses TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 24) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= 26) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.type = type;
        // The window takes no focus and does not block touches outside its bounds, so the screen
        // below stays usable.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        prefs = context.getSharedPreferences("roomFloatView", Context.MODE_PRIVATE);
        // Restores the last dragged position; with nothing saved, the start is the screen width
        // and height reduced by the dipToPxInt values for 80 and 150.
        layoutParams.x = prefs.getInt("left", context.getResources().getDisplayMetrics().widthPixels - dipToPxInt(context, 80));
        layoutParams.y = prefs.getInt("top", context.getResources().getDisplayMetrics().heightPixels - dipToPxInt(context, 150));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null) {
                    RoomFloatView.hide();
                    return;
                }

                // The context here is the application context from show(), and starting an
                // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(context, RoomInfoActivity.class);
                intent.putExtra("roomId", roomInfo.roomId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        subscribeRoomEvents();
    }

    /**
     * Runs two pipelines on the same bus, one narrowed to RoomInfoEvent and one to RoomLeftEvent;
     * each cast follows an instanceof filter, so it cannot fail.
     */
    private void subscribeRoomEvents() {
        // 从事件总线获取房间信息
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEvent>() {
                    @Override
                    public boolean test(RoomEvent roomEvent) throws Exception {
                        return roomEvent instanceof RoomInfoEvent;
                    }
                })
                .map(new Function<RoomEvent, RoomInfoEvent>() {
                    @Override
                    public RoomInfoEvent apply(RoomEvent event) throws Exception {
                        return (RoomInfoEvent) event;
                    }
                })
                .subscribeWith(new AutoDisposeObserver<RoomInfoEvent>() {
                    @Override
                    public void onNext(RoomInfoEvent event) {
                        roomInfo = event.roomInfo;
                        // A null room hides the bubble; otherwise the view is added only if it is
                        // not attached yet, so repeated info events just refresh roomInfo and keep
                        // the avatar set on first attach.
                        if (roomInfo == null) {
                            RoomFloatView.hide();
                            return;
                        }

                        // 显示房间界面
                        if (getParent() == null) {
                            // 设置房间头像
                            setPictureUrl(pictureView, roomInfo.owner.avatar);

                            // 添加到窗口
                            windowManager.addView(RoomFloatView.this, layoutParams);
                        }
                    }
                });
        disposables.add(disposable);


        // 关闭浮窗事件
        disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEvent>() {
                    @Override
                    public boolean test(RoomEvent roomEvent) throws Exception {
                        return roomEvent instanceof RoomLeftEvent;
                    }
                })
                .map(new Function<RoomEvent, RoomLeftEvent>() {
                    @Override
                    public RoomLeftEvent apply(RoomEvent event) throws Exception {
                        return (RoomLeftEvent) event;
                    }
                })
                .subscribeWith(new AutoDisposeObserver<RoomLeftEvent>() {
                    @Override
                    public void onNext(RoomLeftEvent event) {
                        // Leaving the room tears the bubble down through the same path as an
                        // explicit hide().
                        RoomFloatView.hide();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Keeps its own copy of the listener for the manual click dispatch in onTouchEvent.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        clickListener = l;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // startX/startY are refreshed on every event until the first move, so they hold the window
        // position from just before dragging began.
        if (dragged == 0) {
            startX = layoutParams.x;
            startY = layoutParams.y;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Moves the window by a third of the finger's distance from the down point; e.g. a
            // move event 31.5px right of downX gives (int)31.5 = 31, then 31/3 = 10px.
            int offsetX = (int) ((x - downX)) / 3;
            int offsetY = (int) ((y - downY)) / 3;

            layoutParams.x += offsetX;
            layoutParams.y += offsetY;

            // Saves the position on every move, so a bubble built by a later show() starts where
            // this one was left.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("left", layoutParams.x);
            editor.putInt("top", layoutParams.y);
            editor.apply();

            dragged = 1;
            windowManager.updateViewLayout(this, layoutParams);
        } else if (action == MotionEvent.ACTION_UP) {
            int lastX, lastY;
            lastX = layoutParams.x;
            lastY = layoutParams.y;
            dragged = 0;
            // A gesture counts as a tap when the window ended within 20px of its start on both
            // axes; e.g. a drag of 15px right and 5px down still opens the room.
            if (Math.abs(startX - lastX) <= 20
                    && Math.abs(startY - lastY) <= 20) {
                if (clickListener != null) clickListener.onClick(this);
            }
        }

        // Consumes every event, so the base class never sees them and never performs its own
        // click.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Ends the bus subscriptions whenever the view leaves the window, not only through hide().
        disposables.dispose();
    }

    /**
     * Does nothing while a bubble exists; the view reaches the window only when room info arrives.
     */
    public static void show(Context context) {
        if (isShowing) return;

        isShowing = true;

        // The application context keeps the static instance from holding an activity. The
        // constructor subscribes to room events before RoomInfoRequestEvent is posted.
        sInstance = new RoomFloatView(context.getApplicationContext());

        RoomEventBus.postUiEvent(new RoomInfoRequestEvent());
    }

    /**
     * Called from the click handler and both bus callbacks; it removes the view only if it is
     * attached, and it resets the flag only when an instance exists.
     */
    public static void hide() {
        if (!isShowing) return;

        if (sInstance != null) {
            sInstance.disposables.dispose();

            if (sInstance.getParent() != null) {
                sInstance.windowManager.removeView(sInstance);
            }

            sInstance = null;

            isShowing = false;
        }
    }
    /**
     * True only while an instance exists and the flag is set.
     */
    public static boolean isShowing() {
        return sInstance != null && isShowing;
    }
}
