/*
 * Draws a ring with a progress arc and a centred icon chosen by a recording or playback state.
 * Sizes, colours, icons and the total come from XML attributes, with defaults. The setters change
 * a field and invalidate, so the next onDraw repaints from the fields. The view always measures as
 * a square, twice the radius plus twice the stroke width on each side.
 */
package cn.alvezo.im.app.dynamic.publish;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cn.alvezo.im.app.dynamic.R;

public class RecordProgressView extends View {
    /**
     * Values for setStatusCode, each selecting one of the four icons. The initial value 0 matches
     * none of them, so no icon is drawn.
     */
    public static final int STATE_PEND_RECORD = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_PEND_PLAY = 3;
    public static final int STATE_PLAYING = 4;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Drawable pendRecordDrawable;
    private Drawable recordingDrawable;
    private Drawable pendPlayDrawable;
    private Drawable playingDrawable;
    private RectF outerRect = new RectF();
    private RectF progressRect = new RectF();

    private int radius;
    private int strokeWidth;
    /**
     * The arc covers currentProgress over totalProgress of a full turn; totalProgress defaults to
     * 100.
     */
    private int totalProgress;
    private int currentProgress;
    private int statusCode;

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordProgressView);
        radius = typedArray.getDimensionPixelOffset(R.styleable.RecordProgressView_radius, 80);
        strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.RecordProgressView_strokeWidth, 10);
        int ringBackgroundColor = typedArray.getColor(R.styleable.RecordProgressView_ringBackgroundColor, Color.WHITE);
        int ringColor = typedArray.getColor(R.styleable.RecordProgressView_ringColor, Color.WHITE);
        pendRecordDrawable = typedArray.getDrawable(R.styleable.RecordProgressView_pendRecordDrawable);
        recordingDrawable = typedArray.getDrawable(R.styleable.RecordProgressView_recordingDrawable);
        pendPlayDrawable = typedArray.getDrawable(R.styleable.RecordProgressView_pendPlayDrawable);
        playingDrawable = typedArray.getDrawable(R.styleable.RecordProgressView_playingDrawable);
        totalProgress = typedArray.getInt(R.styleable.RecordProgressView_totalProgress, 100);
        typedArray.recycle();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ringBackgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ringColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        invalidate();
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. With the default radius of 80 and stroke of 10 pixels,
        // the view is 180 by 180.
        int dimension = 2 * radius + 2 * strokeWidth;
        setMeasuredDimension(dimension, dimension);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // The circle of the given radius is centred in the view. The stroke straddles it, so half
        // the stroke lies outside the radius, inside the extra space reserved in onMeasure.
        outerRect.set(centerX - radius, centerY - radius, centerX - radius + radius * 2, centerY - radius + radius * 2);
        canvas.drawArc(outerRect, 0, 360, false, backgroundPaint);
        if (currentProgress > 0) {
            progressRect.set(centerX - radius, centerY - radius, centerX - radius + radius * 2, centerY - radius + radius * 2);
            // The arc starts at -90 degrees, the top, and sweeps clockwise; 25 of 100 gives a 90
            // degree sweep. The float cast keeps the ratio from truncating to 0.
            canvas.drawArc(progressRect, -90, (float) currentProgress / totalProgress * 360f, false, progressPaint);
        }

        Drawable iconDrawable = null;
        // A state whose drawable attribute was not set falls through, leaving the ring without an
        // icon.
        if (statusCode == STATE_PEND_RECORD && pendRecordDrawable != null) {
            iconDrawable = pendRecordDrawable;
        } else if (statusCode == STATE_RECORDING && recordingDrawable != null) {
            iconDrawable = recordingDrawable;
        } else if (statusCode == STATE_PEND_PLAY && pendPlayDrawable != null) {
            iconDrawable = pendPlayDrawable;
        } else if (statusCode == STATE_PLAYING && playingDrawable != null) {
            iconDrawable = playingDrawable;
        }
        if (iconDrawable != null) {
            // Halving and then doubling drops a pixel from odd sizes: an intrinsic width of 25
            // gives bounds 24 wide, centred on the view.
            int innerRadiusW = iconDrawable.getIntrinsicWidth() / 2;
            int innerRadiusH = iconDrawable.getIntrinsicHeight() / 2;
            iconDrawable.setBounds(centerX - innerRadiusW, centerY - innerRadiusH, centerX - innerRadiusW + innerRadiusW * 2, centerY - innerRadiusH + innerRadiusH * 2);
            iconDrawable.draw(canvas);
        }
    }
}
