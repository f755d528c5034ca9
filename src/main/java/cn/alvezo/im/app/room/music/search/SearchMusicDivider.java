/*
 * Draws a light grey 1dp line under each visible row of a RecyclerView. getItemOffsets reserves
 * that height below every item, and onDraw paints a rectangle into the reserved gap, inset 35dp
 * from the row's left edge and 6dp from its right.
 */
package cn.alvezo.im.app.room.music.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class SearchMusicDivider extends RecyclerRefreshHelper.StatusItemFilter {

    private Paint dividerPaint = new Paint();
    private int dividerHeight;
    private int leftInset;
    private int rightInset;

    SearchMusicDivider(Context context) {
        dividerPaint.setColor(0xffeaeaea);
        // Sizes are converted from dp to pixels once; on a density-2 screen that gives a 2px line
        // with 70px and 12px insets.
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
        leftInset = ResourceHelper.dipToPxInt(context, 35);
        rightInset = ResourceHelper.dipToPxInt(context, 6);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Only attached children are visited, and the last row gets a line too.
        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int left = child.getLeft() + leftInset;
            int top = child.getBottom();
            int right = child.getRight() - rightInset;
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
