/*
 * Draws a thin divider under each list row, inset from the left edge. getItemOffsets reserves 1dp
 * below every item. onDrawOver then paints a rectangle into that gap for each visible child, from
 * 75dp in to the child's right edge.
 */
package cn.alvezo.im.app.account.setting.blacklist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class BlacklistDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    BlacklistDividerDecoration(Context context) {
        // The paint exists here because Java runs field initializers before the constructor body,
        // even though the field is declared below.
        mDividerPaint.setColor(0xfff3f3f3);

        mDividerHeight = ResourceHelper.dipToPxInt(context, 1);
        mItemInset = ResourceHelper.dipToPxInt(context, 75);
    }

    private Paint mDividerPaint = new Paint();

    private int mDividerHeight;

    private int mItemInset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only the bottom gets space, matching where onDrawOver paints.
        outRect.bottom = mDividerHeight;

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // Drawn over the children, across the reserved gap from the child's bottom to bottom
            // plus the divider height.
            c.drawRect(childView.getLeft() + mItemInset, childView.getBottom()
                    , childView.getRight(), childView.getBottom() + mDividerHeight, mDividerPaint);
        }
    }

}
