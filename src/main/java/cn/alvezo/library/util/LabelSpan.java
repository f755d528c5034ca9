/*
 * Replaces a run of text with a label. getSize reserves the text width plus padding on both sides.
 * draw fills a rounded rectangle from the font's ascent to its descent, then draws the text inset
 * by that same padding.
 */
package cn.alvezo.library.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a small label: the text in the given colour on a rounded background.
 */
public class LabelSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;

    public LabelSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    /**
     * Padding is a quarter of the text size: for 32 px text it is 8 px, so a run measuring 100 px
     * takes 116 px.
     */
    private float padding(Paint paint) {
        return paint.getTextSize() / 4;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // after both draws.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding(paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        paint.setColor(backgroundColor);
        // The corner radius is a quarter of the rectangle's height, so the rounding scales with
        // the font.
        canvas.drawRoundRect(rect, rect.height() / 4, rect.height() / 4, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        paint.setColor(color);
    }
}
