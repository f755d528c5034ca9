package cn.alvezo.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.view.animation.LinearInterpolator;

/**
 * Rings that spread from under a seat's avatar to the edge, behind what it holds, while someone speaks: startRipple sets them going,
 * stopRipple clears them. setRippleRatio draws one ring at a fixed share of the radius.
 */
public class RippleView extends FrameLayout {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float ratio;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The rings are drawn behind the views it holds (a seat's avatar).
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#884D7CFE"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void startRipple() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ratio = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        ratio = 0;
        invalidate();
    }

    public void start() {
        startRipple();
    }

    public void stop() {
        stopRipple();
    }

    public boolean isRippling() {
        return animator != null;
    }

    public void setRippleRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRipple();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ratio <= 0) {
            return;
        }
        float maxRadius = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2f;
        int rings = animator != null ? RINGS : 1;
        for (int i = 0; i < rings; i++) {
            float share = (ratio + (float) i / rings) % 1f;
            // A ring grows from the avatar's rim (a seat's avatar fills four fifths of the view or more) to the edge, and
            // fades to half there, so it is seen in the band around the avatar.
            paint.setAlpha((int) (255 * (1 - share / 2)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * (0.8f + share / 5), paint);
        }
    }
}
