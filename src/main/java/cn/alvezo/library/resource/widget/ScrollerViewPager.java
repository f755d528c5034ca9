/*
 * A ViewPager that advances one page every 5 seconds and wraps from the last page to the first. A
 * Handler on the constructing thread delivers a delayed message with what 0, and handleMessage
 * turns the page and reschedules. Touches pause the timer on press and restart it on release or
 * cancel. Setting an adapter or attaching to a window restarts the timer, and detaching stops it.
 */
package cn.alvezo.library.resource.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollerViewPager extends ViewPager implements Handler.Callback
{
    private Handler handler = new Handler(this);

    public ScrollerViewPager(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }
    public ScrollerViewPager(@NonNull Context context)
    {
        this(context,null);
    }

    public void startAutoScroll()
    {
        // Clearing first means repeated calls leave at most one pending tick; with no adapter or a
        // single page nothing is scheduled.
        handler.removeMessages(0);
        if (getAdapter() != null && getAdapter().getCount() > 1)
        {
            handler.sendEmptyMessageDelayed(0,5000);
        }
    }

    public void stopAutoScroll()
    {
        handler.removeMessages(0);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter)
    {
        super.setAdapter(adapter);
        startAutoScroll();
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        int next = getCurrentItem() + 1;

        // With 3 pages on item 2, next is 3, equal to the count, so it returns to item 0.
        if (next == getAdapter().getCount())
            setCurrentItem(0);
        else
            setCurrentItem(next);

        // Reschedules through the same checks, so the loop stops by itself if the adapter drops to
        // one page.
        startAutoScroll();
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            stopAutoScroll();
        else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
            startAutoScroll();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Once a drag is intercepted, the release arrives here instead.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
            startAutoScroll();
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }
}
