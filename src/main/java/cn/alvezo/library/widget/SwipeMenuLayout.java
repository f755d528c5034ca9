/*
 * Lays out a row's content child at full width with its menu children past one edge, and reveals
 * the menus by scrolling the whole view sideways. onInterceptTouchEvent decides when a sideways
 * drag has begun and takes the gesture. onTouchEvent then moves the scroll with the finger and, on
 * release, snaps the row open or closed. The static viewCache, shared by every instance, holds the
 * open row: both open and a new touch close the previous row, and close clears it.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are a menu hidden beside
 * it. A sideways swipe reveals the menu (on the right with leftSwipe, the default). Only one row
 * is open at a time: getViewCache returns it. With ios set, a tap on an open row's content closes
 * it instead of reaching the content.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Shared by all rows. open sets it, and close clears it only while it still points at that
     * row.
     */
    private static SwipeMenuLayout viewCache;

    /**
     * Distance in pixels a finger must travel sideways before the gesture counts as a swipe.
     */
    private final int touchSlop;
    private boolean ios;
    private boolean leftSwipe;
    private boolean swipeEnable;
    /**
     * Sum of the measured widths of the visible menu children, recomputed on each measure. It
     * bounds the scroll.
     */
    private int menuWidth;
    /**
     * downX stays at the touch-down point for the slop test. lastX follows the finger, so each
     * move scrolls by its own delta.
     */
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SwipeMenuLayout);
        ios = a.getBoolean(ResourceIds.Styleable.SwipeMenuLayout_ios, true);
        leftSwipe = a.getBoolean(ResourceIds.Styleable.SwipeMenuLayout_leftSwipe, true);
        swipeEnable = a.getBoolean(ResourceIds.Styleable.SwipeMenuLayout_swipeEnable, true);
        a.recycle();
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling also closes the row, so a menu cannot stay open with no swipe left to shut it.
        if (!swipeEnable) {
            close();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void open() {
        // Closing the other row first keeps only one row open.
        if (viewCache != null && viewCache != this) {
            viewCache.close();
        }
        // A positive scroll brings the menus laid out right of the content into view; a negative
        // one brings the left ones.
        scrollTo(leftSwipe ? menuWidth : -menuWidth, 0);
        viewCache = this;
    }

    public void close() {
        scrollTo(0, 0);
        if (viewCache == this) {
            viewCache = null;
        }
    }

    public void closeMenu() {
        close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The first child sets the row height, and the menu children are then forced to that
            // height.
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = getMeasuredWidth();
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(0, 0, w, child.getMeasuredHeight());
            } else if (leftSwipe) {
                child.layout(right, 0, right + w, child.getMeasuredHeight());
                right += w;
            } else {
                child.layout(left - w, 0, left, child.getMeasuredHeight());
                left -= w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // A touch anywhere on another row closes that row's open menu.
                if (viewCache != null && viewCache != this) {
                    viewCache.close();
                }
                // In ios mode, a touch-down on the visible part of an open row's content closes
                // the row and is intercepted, so the content's own click never fires.
                if (ios && getScrollX() != 0 && getChildCount() > 0
                        && isOverContent(ev.getX())) {
                    close();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // The gesture is taken only once the finger has moved farther than touchSlop from
                // downX. lastX is reset there so the first scroll step leaves out the slop
                // distance. The parent is also stopped from taking the gesture, for example for a
                // vertical scroll.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    private boolean isOverContent(float x) {
        View content = getChildAt(0);
        // x is in view coordinates, and adding the scroll gives content coordinates. For example,
        // with a scroll of 350 a tap at x 100 lands at 450, inside content spanning 0 to 1080.
        float contentX = x + getScrollX();
        return contentX >= content.getLeft() && contentX < content.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true for a down keeps later events coming when no child claimed the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left (x falling) raises the scroll. The clamp keeps it between
                // closed and fully open: 0 to menuWidth, or -menuWidth to 0 without leftSwipe.
                int x = getScrollX() + (int) (lastX - ev.getX());
                x = leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x));
                scrollTo(x, 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps to whichever end is nearer. With menuWidth 350, integer division gives a
                // midpoint of 175, so a scroll of 180 opens and 170 closes.
                if (Math.abs(getScrollX()) > menuWidth / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A list reuses the view for another row: it comes back closed.
        close();
        super.onDetachedFromWindow();
    }
}
