/*
 * Text span built from a resource id: the constructor keeps the id and loads two drawables for it
 * through ResourceHelper, an account level icon and an account level background, then turns a 3 dp
 * padding into pixels.
 */
package cn.alvezo.library.resource.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;

public class DrawableSpan extends ReplacementSpan {
    private int resId;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private int padding;


    public DrawableSpan(int resId) {
        this.resId = resId;
        leftDrawable = ResourceHelper.getAccountLevelIcon(resId);
        rightDrawable = ResourceHelper.getAccountLevelBackground(resId);
        // Converts with the application-wide context in BaseApplication.instance, not a caller's
        // context, so the span can be built where no Context is at hand.
        padding = ResourceHelper.dipToPxInt(BaseApplication.instance, 3);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return 0;
    }
}
