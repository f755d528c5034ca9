/*
 * A text view that, once attached, moves itself into a private FrameLayout wrapper that paints a
 * rounded pill behind the text in the badge_backgroundColor colour. onAttachedToWindow puts the
 * wrapper into the parent at the view's own index with its layout params, then adds the view
 * inside it centered. The wrapper sizes itself from its largest child, widened into a circle or a
 * pill, and its setBackgroundColor only stores the colour for onDraw.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends AppCompatTextView
{
    private BadgeContainer badgeContainer;

    public BadgeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        badgeContainer = new BadgeContainer(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        int bgColor = a.getColor(R.styleable.BadgeView_badge_backgroundColor, Color.TRANSPARENT);
        a.recycle();
        // This reaches the wrapper's override, which only records the colour for painting.
        badgeContainer.setBackgroundColor(bgColor);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup)getParent();
        // Moving the view into the wrapper attaches it again; returning here stops endless
        // re-wrapping.
        if(parent == badgeContainer)
        {
            return;
        }
        // The wrapper takes the original index and layout params so it sits where the badge was
        // declared; the parent has to be a ViewGroup for the cast above.
        int index = parent.indexOfChild(this);
        parent.removeViewAt(index);
        parent.addView(badgeContainer, index, getLayoutParams());
        badgeContainer.addView(this, badgeContainer.generateDefaultLayoutParams());
    }

    private class BadgeContainer extends FrameLayout
    {
        private int backgroundColor;
        private Paint paint = new Paint();
        private Rect clipBounds = new Rect();
        private RectF roundRect = new RectF();

        public BadgeContainer(@NonNull Context context)
        {
            super(context);
            // FrameLayout skips onDraw by default; without this the pill is never painted.
            setWillNotDraw(false);
            paint.setAntiAlias(true);
        }

        @Override
        public void setBackgroundColor(int color)
        {
            // Kept for onDraw instead of setting a real background.
            backgroundColor = color;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            int childCount = getChildCount();
            int width = 0, height = 0;
            for(int index = 0; index < childCount; index++)
            {
                View child = getChildAt(index);
                if(child.getVisibility() != View.GONE)
                {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    int w = child.getMeasuredWidth();
                    int h = child.getMeasuredHeight();
                    if(w > width)
                    {
                        width = w;
                    }
                    if(h > height)
                    {
                        height = h;
                    }
                }
            }
            // e.g. child 20x30 becomes 30x30, a circle; child 60x30 becomes 60 + 30/8*3 = 69 wide,
            // since the division is done in integers first.
            if(width < height)
            {
                width = height;
            }
            else
            {
                width = width + (height / 8 * 3);
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            int height = getMeasuredHeight();
            canvas.getClipBounds(clipBounds);
            roundRect.set(clipBounds);
            paint.setColor(backgroundColor);
            // A corner radius of half the height gives fully round ends.
            canvas.drawRoundRect(roundRect, height / 2, height / 2, paint);
        }

        @Override
        protected FrameLayout.LayoutParams generateDefaultLayoutParams()
        {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            return params;
        }
    }
}
