/*
 * Draws a 1 dp light grey line under each notice row in the RecyclerView. getItemOffsets reserves
 * the line's height below every item, and onDraw paints a rectangle into that gap.
 */
package cn.alvezo.im.app.dynamic.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class NoticeDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private Paint dividerPaint;
    private int dividerHeight;

    NoticeDividerDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(0xFFF3F3F3);

        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            int left = itemView.getLeft();
            int top = itemView.getBottom();
            int right = itemView.getRight();
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
