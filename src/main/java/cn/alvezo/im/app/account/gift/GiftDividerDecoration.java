package cn.alvezo.im.app.account.gift;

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
class GiftDividerDecoration extends StatusItemFilter {
    private Paint dividerPaint = new Paint();
    private int dividerHeight;

    GiftDividerDecoration(Context context) {
        // Fully opaque (alpha 0xff) light grey.
        dividerPaint.setColor(0xfff3f3f3);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Must equal the height painted in onDraw. Otherwise the line overlaps the next row or
        // leaves a bare gap.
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
            // The rectangle spans the child's width from its bottom edge down by dividerHeight,
            // filling the gap reserved in getItemOffsets. The last row gets one too.
            top = bottom;
            bottom += dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
