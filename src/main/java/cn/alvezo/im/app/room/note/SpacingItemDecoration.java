/*
 * Item decoration for the seat grid that pads each cell by 10dp on the left and right and 15dp
 * below, with no top padding.
 */
package cn.alvezo.im.app.room.note;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.alvezo.library.resource.ResourceHelper;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;

    SpacingItemDecoration(Context context) {
        horizontalSpacing = ResourceHelper.dipToPxInt(context, 10);
        verticalSpacing = ResourceHelper.dipToPxInt(context, 15);
    }

    @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each side gets the full 10dp, so two neighbouring cells end up 20dp apart while the
        // outer edges get only 10dp.
        outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
    }

}
