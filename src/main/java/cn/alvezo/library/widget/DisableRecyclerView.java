/*
 * A RecyclerView that takes no touch input: dispatchTouchEvent returns false, so touches are not
 * passed to it or its items and are reported as unhandled to the parent. onTouchEvent also returns
 * false and hover events are never intercepted.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DisableRecyclerView extends RecyclerView
{
    public DisableRecyclerView(Context context)
    {
        super(context);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DisableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event)
    {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return false;
    }

    /**
     * Returning false here keeps onTouchEvent from ever being reached through dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        return false;
    }
}
