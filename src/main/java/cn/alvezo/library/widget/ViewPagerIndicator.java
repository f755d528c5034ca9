/*
 * Draws one dot per page of a ViewPager and colours the dot of the pager's current item
 * differently. setupWithViewPager hooks page changes to a redraw, and hooks adapter changes to
 * observe, which moves a DataSetObserver onto the new adapter. Any data change then re-measures
 * and redraws the view, because the dot count sets its width. getCount is read on each measure and
 * draw, so the dots follow whatever adapter the pager holds at that moment.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the ViewPager it is set up with, the current one in the
 * selected colour. An adapter that is an IndicatorAdapter gives the number of dots.
 */
public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;
    private final int selectedColor;
    private final int unSelectedColor;
    private ViewPager viewPager;
    /**
     * Needs a re-layout as well as a redraw, because the measured width depends on the count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };
    /**
     * The adapter the observer is registered on, kept so the observer can be unregistered when the
     * pager's adapter is swapped.
     */
    private PagerAdapter observed;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ViewPagerIndicator);
        // The defaults are a 3dp radius and a 6dp gap, converted to pixels through the display
        // density.
        radius = a.getDimension(ResourceIds.Styleable.ViewPagerIndicator_indicator_radius, 3 * density);
        space = a.getDimension(ResourceIds.Styleable.ViewPagerIndicator_indicator_space, 6 * density);
        selectedColor = a.getColor(ResourceIds.Styleable.ViewPagerIndicator_indicator_selectedColor, Color.WHITE);
        unSelectedColor = a.getColor(ResourceIds.Styleable.ViewPagerIndicator_indicator_unSelectedColor, 0x80FFFFFF);
        a.recycle();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                observe(newAdapter);
            }
        });
        observe(viewPager.getAdapter());
    }

    private void observe(PagerAdapter adapter) {
        if (observed != null) {
            observed.unregisterDataSetObserver(observer);
        }
        observed = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Called directly so the view updates for the new adapter before that adapter reports any
        // change.
        observer.onChanged();
    }

    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // An IndicatorAdapter can report fewer dots than pages, for example for a pager that
        // repeats its pages. With no pager or no adapter, the count is 0.
        if (adapter instanceof IndicatorAdapter) {
            return ((IndicatorAdapter) adapter).getIndicatorCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is the dots plus the gaps between them plus padding. For example, 4 dots of radius
        // 6px with 12px gaps give 4*12 + 3*12 = 84px. Math.max stops zero dots from producing a
        // negative gap.
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * space) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // A single dot is not drawn. A count above 1 also means viewPager is set, since getCount
        // returns 0 without it.
        if (count <= 1) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * space;
        // Centres the row in the view; x starts at the centre of the first dot.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        // The modulo maps pages beyond the dot count back onto the dots, so page 9 with 4 dots
        // lights dot 1.
        int current = viewPager.getCurrentItem() % count;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : unSelectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + space;
        }
    }

    public interface IndicatorAdapter {
        int getIndicatorCount();
    }
}
