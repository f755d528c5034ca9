/*
 * Fills a downward-pointing arrow sized to the drawable's bounds: a chevron head whose tip sits at
 * the bottom centre, joined to a vertical shaft that reaches the top edge. The outline is rebuilt
 * only when the width or height of the bounds changes, and is reused on every other draw.
 */
package cn.alvezo.library.resource.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;

public class BubbleArrowDrawable extends SolidColorDrawable {

    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        if (cachedWidth != width || cachedHeight != height) {
            // Shaft and arm thickness scale with the width. Integer maths gives 30 for a 225 px
            // width, and at 45° that makes offSetX about 21.2 and offSetY2 about 42.4.
            int offSetY = width * 30 / 225;
            double angle = Math.PI / 4;

            path.reset();
            float offSetX = (float) (offSetY * Math.sin(angle));
            float offSetY2 = (float) (offSetY / Math.sin(angle));
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(offSetX, height / 2 - offSetX);
            path.lineTo(width / 2 - offSetY / 2, height - offSetY2 - offSetY / 2);
            path.lineTo(width / 2 - offSetY / 2, 0);
            path.lineTo(width / 2 + offSetY / 2, 0);
            path.lineTo(width / 2 + offSetY / 2, height - offSetY2 - offSetY / 2);
            path.lineTo(width - offSetX, height / 2 - offSetX);
            path.lineTo(width, height / 2);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
