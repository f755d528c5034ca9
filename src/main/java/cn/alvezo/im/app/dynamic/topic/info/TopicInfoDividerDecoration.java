/*
 * Draws a thin divider under every row of the topic detail list. getItemOffsets reserves
 * dividerHeight pixels below each row, and onDraw fills that gap with a rectangle in the paint's
 * fixed colour.
 */
package cn.alvezo.im.app.dynamic.topic.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class TopicInfoDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    /**
     * One Paint is built once and reused on every draw pass instead of being made per frame.
     */
    private Paint dividerPaint = new Paint();
    private int dividerHeight;

    TopicInfoDividerDecoration(Context context) {
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(0xfff3f3f3);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached to the RecyclerView are visited. Each rectangle spans
        // the child's left to right edge and starts at its bottom, inside the space getItemOffsets
        // reserved.
        for (int i = 0, l = parent.getChildCount(); i < l; i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getBottom();
            c.drawRect(left, top, child.getRight(), top + dividerHeight, dividerPaint);
        }
    }
}
