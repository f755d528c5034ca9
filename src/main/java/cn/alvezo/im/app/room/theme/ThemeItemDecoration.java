/*
 * Spaces the theme grid: each item gets 8dp on its left, right and bottom, and items in the first
 * row also get 22dp on top.
 */
package cn.alvezo.im.app.room.theme;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.alvezo.library.resource.ResourceHelper;

class ThemeItemDecoration extends RecyclerView.ItemDecoration {
    ThemeItemDecoration(Context context) {
        // Converted from dp to pixels once, using this context's display density.
        topSpacing = ResourceHelper.dipToPxInt(context, 22);
        spacing = ResourceHelper.dipToPxInt(context, 8);
    }

    private int topSpacing;
    private int spacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bound 3 equals the span count of the GridLayoutManager in ThemeListActivity, so
        // positions 0 to 2 are the first row; a different span count needs this bound changed too.
        if (parent.getChildAdapterPosition(view) < 3) {
            // 第一行
            outRect.top = topSpacing;
        }
        outRect.bottom = outRect.left = outRect.right = spacing;
    }
}
