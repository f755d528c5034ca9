/*
 * Spaces the cells of a two-column grid: an item in span 0 gets a 3dp right offset and any other
 * span a 3dp left offset, so the shared gutter is 6dp, and every item gets a 5dp bottom offset.
 */
package cn.alvezo.im.app.account.mall;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class GridSpacingItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int horizontalSpacing;

    private int verticalSpacing;

    GridSpacingItemDecoration(Context context) {
        horizontalSpacing = ResourceHelper.dipToPxInt(context, 3);
        verticalSpacing = ResourceHelper.dipToPxInt(context, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the list to use a GridLayoutManager.
        if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
            outRect.right = horizontalSpacing;
        } else {
            outRect.left = horizontalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }
}
