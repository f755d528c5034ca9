/*
 * Draws a fixed drawable across the top of a LinearLayout, scaled to the full width with its
 * aspect ratio kept and its height capped at the layout's height.
 */
package cn.alvezo.im.app.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.util.AttributeSet;

import cn.alvezo.im.app.room.R;

public class BackgroundLinearLayout extends LinearLayout {
    public BackgroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared, so without it the drawable would
        // never appear.
        setWillNotDraw(false);
        background = ContextCompat.getDrawable(context, R.drawable.room_bg_bottom_operation);
    }

    private Drawable background;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int width = background.getIntrinsicWidth();
        int height = background.getIntrinsicHeight();

        // The height that keeps the drawable's aspect ratio at full width: a 360×120 drawable in a
        // 1080-pixel-wide layout gives 1080 / 360 × 120 = 360.
        int radio = (int) (1.0 * measuredWidth / width * height);
        // Capped at the measured height, so in a 300-pixel-tall layout 360 becomes 300 and the
        // drawable is squeezed vertically to fit.
        int radioHeight = radio <= measuredHeight ? radio : measuredHeight;

        background.setBounds(0, 0, measuredWidth, radioHeight);
        // onDraw runs before the children are drawn, so this image sits behind the child views.
        background.draw(canvas);
    }
}
