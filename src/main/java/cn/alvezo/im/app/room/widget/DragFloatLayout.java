/*
 * Lets three kinds of floating child views be dragged inside a RelativeLayout with ViewDragHelper,
 * and keeps track of where they were left. PKInfoFloatView and RedPacketFloatView positions go to
 * the "dragFloatLayout" SharedPreferences and are restored by any later instance. NoteFloatView
 * positions live only in this layout's positions map. computeScroll records the last dragged
 * view's position, and onLayout puts the three float types back at their stored positions after
 * the normal RelativeLayout pass, using a fixed default spot the first time. On release, PK and
 * red-packet views snap to the nearer side edge, while note views stay where they were dropped.
 */
package cn.alvezo.im.app.room.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.widget.RelativeLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.alvezo.im.app.room.pk.NoteFloatView;
import cn.alvezo.im.app.room.pk.PKInfoFloatView;
import cn.alvezo.library.resource.ResourceHelper;

import java.util.HashMap;


public class DragFloatLayout extends RelativeLayout {
    private ViewDragHelper dragHelper;

    public DragFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getSharedPreferences("dragFloatLayout", Context.MODE_PRIVATE);

        // A sensitivity of 1.0 keeps ViewDragHelper's standard touch slop.
        dragHelper = ViewDragHelper.create(this, 1.f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only these three child types can be captured; a drag starting on any other child
                // is ignored.
                return child instanceof PKInfoFloatView || child instanceof NoteFloatView || child instanceof RedPacketFloatView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                // Keeps the child between its left margin and the parent width minus its width and
                // right margin; with a parent of 1080, a child of 200 and margins of 20, left is
                // held to 20..860.
                if (left < layoutParams.leftMargin) {
                    return layoutParams.leftMargin;
                } else if (left > getMeasuredWidth() - child.getMeasuredWidth() - layoutParams.rightMargin) {
                    return getMeasuredWidth() - child.getMeasuredWidth() - layoutParams.rightMargin;
                } else return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                // Same clamp on the vertical axis, between the top margin and the parent height
                // minus the child height and bottom margin.
                if (top < layoutParams.topMargin) {
                    return layoutParams.topMargin;
                } else if (top > getMeasuredHeight() - child.getMeasuredHeight() - layoutParams.bottomMargin) {
                    return getMeasuredHeight() - child.getMeasuredHeight() - layoutParams.bottomMargin;
                } else return top;
            }

            // ViewDragHelper passes its touch-slop check only on an axis whose range is above
            // zero, so these values decide whether a drag can start at all.
            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                return getMeasuredWidth() - child.getMeasuredWidth() - layoutParams.rightMargin;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                return getMeasuredHeight() - child.getMeasuredHeight() - layoutParams.bottomMargin;
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                // Remembered for computeScroll to save; it is not reset on release, so later
                // computeScroll calls keep recording this view until another is captured.
                draggedView = capturedChild;
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Note views keep their drop position, and only a redraw is requested.
                if (releasedChild instanceof NoteFloatView) {
                    ViewCompat.postInvalidateOnAnimation(DragFloatLayout.this);
                } else {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) releasedChild.getLayoutParams();
                    // Snaps to whichever side the child's centre is nearer: in a 1080-wide layout,
                    // a 200-wide child at left 500 has its centre at 600, which is not below 540,
                    // so it goes to the right edge.
                    if (releasedChild.getLeft() + releasedChild.getWidth() / 2 < getWidth() / 2) {
                        dragHelper.settleCapturedViewAt(layoutParams.leftMargin, releasedChild.getTop());
                    } else {
                        dragHelper.settleCapturedViewAt(getMeasuredWidth() - releasedChild.getMeasuredWidth() - layoutParams.rightMargin, releasedChild.getTop());
                    }
                    // The redraw leads to computeScroll, which steps the settle animation frame by
                    // frame.
                    ViewCompat.postInvalidateOnAnimation(DragFloatLayout.this);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a gesture becomes a drag; until then, touches still reach the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming here, so the helper can
        // follow the whole drag.
        return true;
    }

    /**
     * Note view positions per view instance, held only in memory for this layout.
     */
    private HashMap<View, Point> positions = new HashMap<>();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // RelativeLayout places all children first; the loop below then moves only the three float
        // types, and every other child keeps its RelativeLayout position.
        super.onLayout(changed, left, top, right, bottom);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            if (child instanceof PKInfoFloatView) {
                // A missing key reads as -1; a stored position is used only when at least one
                // coordinate is positive, so a view stored at exactly (0, 0) is handled as
                // unsaved.
                int savedLeft = prefs.getInt(PK_KEY_LEFT, INVALID_LEFT);
                int savedTop = prefs.getInt(PK_KEY_TOP, INVALID_TOP);

                if (savedLeft > 0 || savedTop > 0) {
                    // The onLayout parameters are reused as scratch variables, since the super
                    // call no longer needs them.
                    left = savedLeft;
                    top = savedTop;
                } else {
                    left = child.getLeft();
                    top = child.getTop();
                    // A view still at (0, 0) counts as never placed and goes 15dp from the right
                    // and 90dp from the bottom.
                    if (left == 0 && top == 0) {
                        left = getMeasuredWidth() - child.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 15);
                        top = getMeasuredHeight() - child.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 90);
                    }
                }

                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else if (child instanceof NoteFloatView) {
                // The first layout creates a (0, 0) entry, which falls through to the default
                // placement below.
                Point point = positions.get(child);
                if (null == point) {
                    point = new Point();
                    positions.put(child, point);
                }
                left = point.x;
                top = point.y;

                // The empty branch means a stored point with a positive coordinate is used as it
                // is.
                if (left > 0 || top > 0) {
                } else {
                    left = child.getLeft();
                    top = child.getTop();
                    if (left == 0 && top == 0) {
                        // Centred horizontally, with its top one child height plus 90dp below the
                        // layout's top.
                        left = getMeasuredWidth() / 2 - child.getMeasuredWidth() / 2;
                        top = child.getMeasuredHeight() + ResourceHelper.dipToPxInt(getContext(), 90);
                    }
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else if (child instanceof RedPacketFloatView) {
                // Same restore rule as the PK view, with a default of 10dp from the right and
                // 130dp from the bottom.
                int savedLeft = prefs.getInt(RED_PACKET_LEFT, INVALID_LEFT);
                int savedTop = prefs.getInt(RED_PACKET_TOP, INVALID_TOP);

                if (savedLeft > 0 || savedTop > 0) {
                    left = savedLeft;
                    top = savedTop;
                } else {
                    left = child.getLeft();
                    top = child.getTop();
                    if (left == 0 && top == 0) {
                        left = getMeasuredWidth() - child.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
                        top = getMeasuredHeight() - child.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 130);
                    }
                }

                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling moves the released view one step; while it returns true, another frame
        // is requested.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

        // Once a view has been captured, its current position is saved on every call, including
        // each frame of the settle animation, so the final snapped position is what ends up
        // stored.
        if (null == draggedView) return;

        SharedPreferences.Editor editor;
        if (draggedView instanceof PKInfoFloatView) {
            editor = prefs.edit();
            editor.putInt(PK_KEY_LEFT, draggedView.getLeft());
            editor.putInt(PK_KEY_TOP, draggedView.getTop());
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        } else if (draggedView instanceof NoteFloatView) {
            Point point = positions.get(draggedView);
            if (null == point) {
                point = new Point();
                positions.put(draggedView, point);
            }
            // Updates the entry that onLayout reads on the next layout pass, so a relayout does
            // not move the note view back.
            point.x = draggedView.getLeft();
            point.y = draggedView.getTop();
        } else if (draggedView instanceof RedPacketFloatView) {
            editor = prefs.edit();
            editor.putInt(RED_PACKET_LEFT, draggedView.getLeft());
            editor.putInt(RED_PACKET_TOP, draggedView.getTop());
            editor.apply();
        }
    }

    /**
     * Opened by file name, so every DragFloatLayout shares the same stored PK and red-packet
     * positions, and they persist between screens and launches.
     */
    private SharedPreferences prefs;

    private static final String PK_KEY_LEFT = "pkLeft";
    private static final String PK_KEY_TOP = "pkTop";
    private static final String RED_PACKET_LEFT = "packetLeft";
    private static final String RED_PACKET_TOP = "packetTop";
    /**
     * -1 fails the greater-than-zero test in onLayout, so a missing key leads to the default
     * placement.
     */
    private static final int INVALID_LEFT = -1;
    private static final int INVALID_TOP = -1;
    private View draggedView;
}
