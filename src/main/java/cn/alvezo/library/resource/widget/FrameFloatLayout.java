/*
 * A FrameLayout whose PictureView children can be dragged within the layout's margins and, when
 * let go, slide to whichever side edge is nearer. A ViewDragHelper takes the touch stream through
 * onInterceptTouchEvent and onTouchEvent and clamps each move. On release it starts a settle that
 * computeScroll advances frame by frame. computeScroll records the second child's position in
 * originX and originY, and onLayout places that child there, so a later layout pass does not move
 * it back.
 */
package cn.alvezo.library.resource.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.widget.FrameLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.library.widget.PictureView;

public class FrameFloatLayout extends FrameLayout
{
    private View childView;

    /**
     * -1 marks "not yet laid out"; the first onLayout replaces both with the child's framed
     * position.
     */
    private int originX = -1;
    private int originY = -1;

    private ViewDragHelper dragHelper = ViewDragHelper.create(this,1f,new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId)
        {
            return child instanceof PictureView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            // Keeps left between leftMargin and parent width minus child width minus rightMargin;
            // with a 1080 px parent, a 200 px child and 20 px margins that range is 20 to 860.
            if (left < lp.leftMargin)
                return lp.leftMargin;
            else
            {
                if (left > getMeasuredWidth() - child.getMeasuredWidth() - lp.rightMargin)
                    return getMeasuredWidth() - child.getMeasuredWidth() - lp.rightMargin;
            }

            return left;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            if (top < lp.topMargin)
                return lp.topMargin;
            else
            {
                if (top > getMeasuredHeight() - child.getMeasuredHeight() - lp.bottomMargin)
                    return getMeasuredHeight() - child.getMeasuredHeight() - lp.bottomMargin;
            }

            return top;
        }

        // A non-zero range lets the helper capture a drag even when the child consumes touches
        // itself.
        @Override
        public int getViewHorizontalDragRange(@NonNull View child)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            return getMeasuredWidth() - child.getMeasuredWidth() - lp.rightMargin;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            return getMeasuredHeight() - child.getMeasuredHeight() - lp.bottomMargin;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) releasedChild.getLayoutParams();

            // Compares the child's centre with the parent's centre. A 200 px child released at
            // left 300 in a 1080 px parent has its centre at 400, below 540, so it slides to the
            // left margin; its top is kept.
            if ((releasedChild.getLeft() + releasedChild.getWidth()/2) < getWidth()/2)
            {
                dragHelper.smoothSlideViewTo(releasedChild, lp.leftMargin, releasedChild.getTop());
            }
            else
            {
                dragHelper.smoothSlideViewTo(releasedChild, getMeasuredWidth() - releasedChild.getMeasuredWidth() - lp.rightMargin, releasedChild.getTop());
            }

            // Schedules a frame so computeScroll starts driving the settle.
            ViewCompat.postInvalidateOnAnimation(FrameFloatLayout.this);
        }
    });

    public FrameFloatLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FrameFloatLayout(@NonNull Context context)
    {
        this(context,null);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The second child is the one repositioned; onLayout and computeScroll dereference it, so
        // the layout needs at least two children.
        childView = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        dragHelper.processTouchEvent(event);

        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        if (originX == -1 && originY == -1)
        {
            originX = childView.getLeft();
            originY = childView.getTop();
        }

        childView.layout(originX,originY,childView.getMeasuredWidth() + originX,originY + childView.getMeasuredHeight());
    }

    @Override
    public void computeScroll()
    {
        super.computeScroll();
        if (dragHelper.continueSettling(true))
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }

        // Runs on every computeScroll call, settling or not, so originX and originY follow the
        // child's last drawn position.
        originX = childView.getLeft();
        originY = childView.getTop();
    }
}
