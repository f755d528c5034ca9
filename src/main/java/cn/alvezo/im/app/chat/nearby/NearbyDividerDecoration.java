/*
 * Draws a one-dip line in the paint's fixed color along the bottom of each visible child. The line
 * starts 75 dips in from the child's left edge and runs to its right edge. Both sizes are
 * converted to pixels once, in the constructor.
 */
package cn.alvezo.im.app.chat.nearby;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * 附近页列表分隔线
 */

class NearbyDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private Paint paint = new Paint();
    private int dividerHeight;
    private int dividerLeftInset;

    NearbyDividerDecoration(Context context) {
        paint.setColor(0xfff1f1f1);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
        dividerLeftInset = ResourceHelper.dipToPxInt(context, 75);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            // Example: with a 3 px height and 225 px inset, a child at left 0, right 1080 and
            // bottom 300 gets the rectangle x 225 to 1080, y 297 to 300.
            int left = view.getLeft() + dividerLeftInset;
            // The line is drawn inside the child's own bounds, over its last pixel rows, so no
            // item offset is needed to make room for it.
            int top = view.getBottom() - dividerHeight;
            c.drawRect(left, top, view.getRight(), top + dividerHeight, paint);
        }
    }
}
