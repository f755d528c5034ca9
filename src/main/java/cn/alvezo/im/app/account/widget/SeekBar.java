/*
 * A horizontal slider view that draws a track, a clipped fill and a thumb, and maps a touch's x
 * position to an integer progress between min and max. While a finger is down, onDraw follows the
 * raw touch position through the touching flag. The listener gets live values with fromUser true,
 * but the stored progress changes only on up or cancel. Move events report values only once the
 * finger has passed the touch slop from where it went down. setProgress and setMax change the
 * stored value from code, and setProgress reports with fromUser false.
 */
package cn.alvezo.im.app.account.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.resource.ResourceHelper;

public class SeekBar extends View {

    private int min = 0;
    private int max = 100;
    /**
     * Starts at min; drawing treats progress against the range max - min, clamped to 0..1.
     */
    private int progress = min;
    /**
     * Latest touch x in view pixels; while touching, onDraw uses it instead of progress.
     */
    private float touchX;
    private Drawable thumb;
    private Drawable track;
    private ProgressChangeListener listener;
    /**
     * Set once a move passes touchSlop and kept until up or cancel, so small jitter afterwards
     * still reports values.
     */
    private boolean dragging;
    private boolean touching;
    private float downX;
    /**
     * Scaled system slop in pixels that a move must exceed from downX before it counts as a drag.
     */
    private int touchSlop;
    private ClipDrawable progressDrawable;
    /**
     * Track and fill height, 10dp converted to pixels.
     */
    private int trackHeight;

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        thumb = ContextCompat.getDrawable(context, AccountResources.mipmap.account_ic_seekbar_progress_slider);
        track = ContextCompat.getDrawable(context, AccountResources.drawable.account_seekbar_exchange_background);
        progressDrawable = (ClipDrawable) ContextCompat.getDrawable(context, AccountResources.drawable.account_seekbar_exchange_progress1);
        trackHeight = ResourceHelper.dipToPxInt(context, 10);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSeekBarChangeListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the value without clamping to min..max; onDraw clamps only the drawn fraction.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, false);
        }
    }

    public void setMax(int max) {
        this.max = max;
        // Only lowers progress to fit the new max; min is not rechecked.
        if (progress > max) {
            progress = max;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width comes from the spec size, and height is always the thumb's intrinsic height,
        // whatever the height spec asks.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), thumb.getIntrinsicHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                touchX = event.getX();
                touching = true;
                // The thumb's width is subtracted because its left edge can travel only that far;
                // this local shares the switch block's scope, so the later cases reassign it.
                int width = getWidth() - thumb.getIntrinsicWidth();
                // Example: a 300px view with a 40px thumb gives width 260, so touchX 130 with
                // range 0..100 rounds to 50.
                int tempProgress = Math.round(touchX * ((max - min) * 1f / width));
                if (tempProgress < min) {
                    tempProgress = min;
                } else if (tempProgress > max) {
                    tempProgress = max;
                }

                if (listener != null) {
                    // The value is reported but not stored, so a tap without up leaves progress
                    // unchanged.
                    listener.onProgressChanged(SeekBar.this, tempProgress, true);
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                float offsetX = touchX - downX;
                if (dragging || Math.abs(offsetX) >= touchSlop) {
                    dragging = true;
                    // Same mapping and clamp as on down, reported live without storing.
                    width = getWidth() - thumb.getIntrinsicWidth();
                    int progress = Math.round(touchX * ((max - min) * 1f / width));
                    if (progress < min) {
                        progress = min;
                    } else if (progress > max) {
                        progress = max;
                    }
                    if (listener != null) {
                        listener.onProgressChanged(SeekBar.this, progress, true);
                    }
                }
                // Redraws on every move, even under the slop, so the thumb tracks the finger.
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = event.getX();
                width = getWidth() - thumb.getIntrinsicWidth();
                // This is the only touch path that stores progress; the field is then reported
                // after the flags reset.
                progress = this.progress = Math.round(touchX * ((max - min) * 1f / width));
                if (progress < min) {
                    progress = this.progress = min;
                } else if (progress > max) {
                    progress = this.progress = max;
                }
                dragging = false;
                touching = false;
                invalidate();

                if (listener != null) {
                    listener.onProgressChanged(SeekBar.this, this.progress, true);
                }
                break;
            default:
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int offset = thumb.getIntrinsicWidth() / 2;
        float percent;
        if (touching) {
            // Same usable width as the touch mapping, so the thumb sits under the finger while it
            // is down.
            percent = touchX * 1f / (getMeasuredWidth() - thumb.getIntrinsicWidth());
        } else {
            percent = (progress) * 1f / (max - min);
        }

        if (percent < 0) {
            percent = 0;
        } else if (percent > 1) {
            percent = 1;
        }

        // The track is inset by half the thumb width on each side and centered vertically on the
        // thumb's midline.
        track.setBounds(offset, thumb.getIntrinsicHeight() / 2 - trackHeight / 2, getWidth() - offset, thumb.getIntrinsicHeight() / 2 + trackHeight / 2);
        track.draw(canvas);
        // ClipDrawable levels run 0 to 10000, so percent 0.5 gives 5000 and shows the left half of
        // the fill.
        progressDrawable.setLevel((int) (10000 * percent));
        progressDrawable.setBounds(offset, thumb.getIntrinsicHeight() / 2 - trackHeight / 2, getWidth() - offset, thumb.getIntrinsicHeight() / 2 + trackHeight / 2);
        progressDrawable.draw(canvas);

        // Drawn last so the thumb covers the track; percent 1 puts its right edge at the view's
        // right edge.
        int left = (int) (percent * (getWidth() - thumb.getIntrinsicWidth()));
        int right = left + thumb.getIntrinsicWidth();
        int bottom = thumb.getIntrinsicHeight();
        thumb.setBounds(left, 0, right, bottom);
        thumb.draw(canvas);
    }

    public interface ProgressChangeListener {

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
