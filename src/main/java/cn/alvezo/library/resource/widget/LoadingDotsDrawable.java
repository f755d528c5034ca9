/*
 * A spinning loader drawable made of twelve capsule-shaped spokes around the center, drawn with
 * the inherited paint at rising alpha. start() registers the drawable on a looping ValueAnimator;
 * each update rounds the angle down to a multiple of 30 degrees and invalidates, so the spinner
 * turns in ticks. draw() rebuilds the spoke path only when the bounds change and then stamps it
 * twelve times.
 */
package cn.alvezo.library.resource.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.support.annotation.NonNull;
import android.view.animation.LinearInterpolator;

public class LoadingDotsDrawable extends SolidColorDrawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

    /**
     * Size the cached path was built for.
     */
    protected int lastWidth = 0, lastHeight = 0;
    protected int rotationAngle = 0;
    protected Path dotsPath = new Path();

    /**
     * 30 to 3600 degrees over 10 seconds is one turn per second.
     */
    protected ValueAnimator animator = ValueAnimator.ofInt(360 / 12, 360 * 10);

    public LoadingDotsDrawable() {
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        rotationAngle = (Integer) animator.getAnimatedValue();

        // snap to whole 30 degree steps
        rotationAngle /= 360 / 12;
        rotationAngle *= 360 / 12;

        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas c) {
        Rect bounds = getBounds();
        int B = bounds.width(), H = bounds.height();

        // Spoke radius is a twentieth of the width, at least 1; width 200 gives r 10.
        int r = Math.max(1, B / 20);

        if (lastWidth != B || lastHeight != H) {
            dotsPath.reset();

            // The capsule spans x from B - 6r to B, e.g. 140 to 200 for width 200.
            dotsPath.addCircle(B - r, H / 2, r, Path.Direction.CW);
            // the line is just a fat line (rectangle)
            dotsPath.addRect(B - 5 * r, H / 2 - r, B - r, H / 2 + r,
                    Path.Direction.CW);
            dotsPath.addCircle(B - 5 * r, H / 2, r, Path.Direction.CW);

            lastWidth = B;
            lastHeight = H;
        }

        c.save();

        // rotate the canvas by the current animation angle
        c.rotate(rotationAngle, B / 2, H / 2);
        for (int i = 0; i < 12; i++) {
            // draw each spoke with a growing alpha
            paint.setAlpha(Math.min(255, (i + 5) * 17));

            // Rotations add up because the canvas is restored only after the loop; twelve steps of
            // 30 make a full turn.
            c.rotate(360.0f / (float) (12), B / 2, H / 2);
            c.drawPath(dotsPath, paint);
        }

        c.restore();
    }

    @Override
    public void start() {
        // Guarded so the listener is not added twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are dropped on stop and added again by start().
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
