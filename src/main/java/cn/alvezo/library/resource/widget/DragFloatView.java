/*
 * A square view that floats in its own window over other apps, is dragged by the finger and slides
 * to the nearer left or right screen edge when let go. show() chooses a window type by API level
 * and permission, measures the view and adds the window. setPosition, moveBy, the touch handler
 * and the edge animator all write the shared layoutParams and push them with updateViewLayout. A
 * touch that ends close to where it began is passed on as a click instead of a drag.
 */
package cn.alvezo.library.resource.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

public class DragFloatView extends FrameLayout
{
    /**
     * Window manager and window parameters shared by every move; x and y in layoutParams are the
     * window's on-screen position.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Latest pointer position on screen, with the status bar height taken off Y so it is measured
     * the same way as layoutParams.y.
     */
    private float rawX, rawY;
    /**
     * Point inside the view where the finger landed; subtracting it on each move keeps that point
     * under the finger.
     */
    private float touchOffsetX, touchOffsetY;
    /**
     * Press position, compared with the last move position on release to tell a tap from a drag.
     */
    private float downRawX, downRawY;
    private int touchSlop;
    /**
     * The running edge slide, kept so that a new press can cancel it.
     */
    private ObjectAnimator edgeAnimator;

    public DragFloatView(@NonNull Context context)
    {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // START|TOP gravity makes x and y offsets from the top-left corner, which the drag and
        // edge-slide arithmetic depend on.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.BLACK);
    }

    public void setPosition(int x, int y)
    {
        layoutParams.x = x;
        layoutParams.y = y;
        // updateViewLayout needs the view attached; when it is not, the stored values take effect
        // on the next show().
        if(getParent() != null)
        {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    public void moveBy(int dx, int dy)
    {
        // Offsets add to the current position, e.g. x 40 with dx -10 gives 30.
        layoutParams.x += dx;
        layoutParams.y += dy;
        if(getParent() != null)
        {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    public void show()
    {
        // Already attached, so adding again is skipped.
        if(getParent() != null)
        {
            return;
        }

        // From Android O the overlay type is used; N up to O uses TYPE_PHONE without checking
        // permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        else
        {
            // Below N the SYSTEM_ALERT_WINDOW grant is checked through the package manager,
            // falling back to TYPE_TOAST when it is missing.
            String packageName = getContext().getPackageName();
            int result = getContext().getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName);
            if(result == PackageManager.PERMISSION_GRANTED)
            {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            else
            {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }

        // The floating window takes no key focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // onMeasure ignores the specs and reports 100 by 100, so the window gets those pixel
        // sizes.
        measure(0, 0);
        layoutParams.width = getMeasuredWidth();
        layoutParams.height = getMeasuredHeight();
        windowManager.addView(this, layoutParams);
    }

    public void hide()
    {
        if(getParent() != null)
        {
            windowManager.removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Fixed size in pixels, whatever the specs or children.
        int width = 100;
        int height = 100;
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int what = event.getAction();
        switch(what)
        {
            case MotionEvent.ACTION_DOWN:
            {
                // getX/getY are relative to the view, getRawX/getRawY to the screen.
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight(getContext());
                // Resetting the last position here makes a tap with no move compare equal to the
                // press.
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight(getContext());
                // Stops a running slide so it does not fight the finger.
                if(edgeAnimator != null)
                {
                    edgeAnimator.cancel();
                    edgeAnimator = null;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight(getContext());
                // e.g. finger at raw (300, 500), status bar 60, grabbed at (20, 30) inside the
                // view: window goes to (280, 410).
                layoutParams.x = (int) (rawX - touchOffsetX);
                layoutParams.y = (int) (rawY - touchOffsetY);
                windowManager.updateViewLayout(this, layoutParams);
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // a movement within the touch slop counts as a click
                if(Math.abs(downRawX - rawX) < touchSlop && Math.abs(downRawY - rawY) < touchSlop)
                {
                    performClick();
                }
                else
                {
                    // The tap test uses the last move position, not the release point.
                    DisplayMetrics currentMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(currentMetrics);
                    // The edge slide reads the current width on each release.
                    int screenSize = currentMetrics.widthPixels;
                    // slide to the nearer horizontal edge
                    if(layoutParams.x < screenSize / 2)
                    {
                        // e.g. width 1080: x 500 slides to 0, x 600 slides to 1080 - 100 = 980.
                        edgeAnimator = new ObjectAnimator();
                        edgeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                        {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation)
                            {
                                layoutParams.x = (int) animation.getAnimatedValue();
                                windowManager.updateViewLayout(DragFloatView.this, layoutParams);
                            }
                        });
                        edgeAnimator.setIntValues(layoutParams.x, 0);
                        edgeAnimator.setInterpolator(new DecelerateInterpolator());
                        edgeAnimator.setDuration(300);
                        edgeAnimator.start();
                    }
                    else
                    {
                        edgeAnimator = new ObjectAnimator();
                        edgeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                        {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation)
                            {
                                layoutParams.x = (int) animation.getAnimatedValue();
                                windowManager.updateViewLayout(DragFloatView.this, layoutParams);
                            }
                        });
                        // The target puts the view's right side on the screen's right edge.
                        edgeAnimator.setIntValues(layoutParams.x, screenSize - layoutParams.width);
                        edgeAnimator.setInterpolator(new DecelerateInterpolator());
                        edgeAnimator.setDuration(300);
                        edgeAnimator.start();
                    }
                }
                break;
            }
        }
        // Every event is consumed, so touches never reach views behind this window.
        return true;
    }

    public static int getStatusBarHeight(Context context)
    {
        int result = 0;
        // The status bar height is looked up by name among platform dimens; 0 is returned when it
        // is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0)
        {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
