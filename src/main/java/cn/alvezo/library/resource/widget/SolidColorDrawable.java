/*
 * Abstract base for drawables that fill with one color. It owns an anti-aliased fill Paint that
 * subclasses draw with, and sends color, alpha and color filter changes to that paint. getOpacity
 * returns TRANSLUCENT whatever the color.
 */
package cn.alvezo.library.resource.widget;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 纯色填充的Drawable基类
 */
public abstract class SolidColorDrawable extends Drawable {
    protected Paint paint;

    protected SolidColorDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffAAAAAA);
    }

    /**
     * Paint.setColor also replaces the alpha byte, so an alpha set earlier through setAlpha is
     * lost; call setAlpha after setColor.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
