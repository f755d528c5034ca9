/*
 * Spaces items in a row by ten dips. Each item gets the gap on its right, and the item at adapter
 * position 0 also gets it on its left, so both ends and every gap between items are equal.
 */
package cn.alvezo.im.app.chat.room;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class HorizontalSpaceDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int spacing;

    HorizontalSpaceDecoration(Context context) {
        spacing = ResourceHelper.dipToPxInt(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The left offset applies only where parent.getChildAdapterPosition(view) returns 0.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing;
        }
        // With 30 px spacing, item 0 gets 30 left and 30 right and later items 30 right only,
        // giving 30 px at the start, between each pair and after the last.
        outRect.right = spacing;
    }
}
