/*
 * Gives each cell of a grid RecyclerView a 1dp gap below and half a dip on each side, so two
 * neighbouring cells sit 1dp apart, plus a 1dp top gap for the first row only.
 */
package cn.valdevia.library.picture.picker;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing, halfSpacing;

    GridSpacingDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The int casts truncate the pixel values, so at a density of 1.0 the half gap becomes 0
        // pixels.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        halfSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the parent to use a GridLayoutManager; with 4 spans, adapter positions
        // 0 to 3 form the first row.
        int count = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Only items of the first row get a top offset.
        if (parent.getChildAdapterPosition(view) < count) {
            outRect.top = spacing;
        }
        outRect.right = outRect.left = halfSpacing;
        outRect.bottom = spacing;
    }
}
