/*
 * Draws a 1 dp light grey bar under every visible child of a RecyclerView. getItemOffsets reserves
 * that height below each item, and onDraw fills the reserved strip from the child's bottom edge
 * across its left-to-right width. The two rely on the same dividerHeight, so changing one without
 * the other leaves a gap or draws over the next item.
 */
package cn.alvezo.im.app.account.ranking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class RankingDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private Paint dividerPaint = new Paint();

    private int dividerHeight;

    RankingDividerDecoration(Context context) {
        super();
        dividerPaint.setColor(0xFFF3F3F3);
        // Converted once from 1 dp to whole pixels for the device density, for example 3 px at a
        // density of 3.
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getBottom();
            int right = child.getRight();
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
