/*
 * Gives each RecyclerView row a gap of 1dp below it and fills that gap with a solid-color bar. The
 * bar starts 74dp in from the row's left edge and runs to its right edge. getItemOffsets reserves
 * the space and onDraw paints into it.
 */
package cn.alvezo.im.app.room.member.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class DividerItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private int bottomSpacing;
    /**
     * topSpacing is never assigned here, so the top offset stays 0.
     */
    private int topSpacing;

    private int leftInset;
    private Paint dividerPaint = new Paint();

    DividerItemDecoration(Context context) {
        dividerPaint.setColor(0xfff3f3f3);

        // Both sizes are turned from dp to whole pixels once, in the constructor. At a density of
        // 3, the gap is 3px and the inset is 222px.
        bottomSpacing = ResourceHelper.dipToPxInt(context, 1);
        leftInset = ResourceHelper.dipToPxInt(context, 74);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row gets the same offsets, whatever its position or view type.
        outRect.set(0, topSpacing, 0, bottomSpacing);
    }

    // Draws a divider under each child, inset from its left edge
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int left = child.getLeft() + leftInset;
            int bottom = child.getBottom();

            // The bar's top is the child's bottom and its height is bottomSpacing, so it sits
            // exactly in the space that getItemOffsets reserved.
            c.drawRect(left, bottom, child.getRight(), bottom + bottomSpacing, dividerPaint);
        }
    }
}
