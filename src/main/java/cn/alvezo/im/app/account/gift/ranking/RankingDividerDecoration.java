package cn.alvezo.im.app.account.gift.ranking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper.StatusItemFilter;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * Gives every row a divider below it: getItemOffsets reserves the space and onDraw paints into it.
 */
class RankingDividerDecoration extends StatusItemFilter {
    private Paint dividerPaint = new Paint();
    private int dividerHeight;

    RankingDividerDecoration(Context context) {
        // Fully opaque (alpha 0xff) light grey.
        dividerPaint.setColor(0xfff3f3f3);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Must stay equal to the height painted in onDraw. Otherwise the line overlaps the next row
        // or leaves an empty gap.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        View child;
        int left, top, right, bottom;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            left = child.getLeft();
            bottom = child.getBottom();
            right = child.getRight();
            // The rectangle fills the reserved gap from the child's bottom edge down by
            // dividerHeight, across the child's width, including under the last row.
            top = bottom;
            bottom += dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
