/*
 * Lays out its children centered inside a margin of maxRadius on every side and draws one stroked
 * circle that grows outward into that margin. The circle starts at half the inner width and
 * reaches the view's side edges as the ratio given to setRippleRatio goes from 0 to 1, so feeding
 * it a cycling ratio animates a ripple around the child.
 */
package cn.alvezo.im.app.chat.follow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.FloatRange;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class RoomRippleView extends ViewGroup {
    private Paint paint;
    private float maxRadius = 0.0F;
    private float rippleRatio = 0.0F;

    public RoomRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroup skips onDraw by default; without this the circle would never be drawn.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xff4ee7e8);
        paint.setStrokeWidth(2);

        // Margin kept around the children and the farthest the circle travels: 9 dp, for example
        // 18 px at density 2.
        maxRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
    }

    public void setRippleRatio(@FloatRange(from = 0.0, to = 1.0) float rippleRatio) {
        // Stores a pixel offset, not the ratio: 0.5 with maxRadius 18 stores 9.
        this.rippleRatio = rippleRatio * maxRadius;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // 子 View 的尺寸要减去两侧涟漪绘制所需的空间
        int rippleSpaceWidth = (int) (w - 2 * maxRadius);
        int rippleSpaceHeight = (int) (h - 2 * maxRadius);
        // Children are forced to exactly the inner size: a view 100 px wide with maxRadius 18
        // measures them at 64 px wide.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(rippleSpaceWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(rippleSpaceHeight, MeasureSpec.EXACTLY);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // The view itself takes the spec sizes as given, whatever their mode.
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 子 View 居中显示
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int cl = (w - cw) / 2;
            int ct = (h - ch) / 2;
            child.layout(cl, ct, cw + cl, ch + ct);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // 宽高为 0 时不绘制
        if (w == 0 || h == 0) {
            return;
        }

        float cx = w / 2;
        float cy = h / 2;
        // Half the inner width, so the ring starts at the child's side edges; with width 100 and
        // maxRadius 18 it is 32, and an offset of 9 gives radius 41.
        float minRadius = (w - 2 * maxRadius) / 2;
        float radius = minRadius + rippleRatio;

        int layer = canvas.save();
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.restoreToCount(layer);
    }
}
