/*
 * Spaces items side by side: the first item gets a 5 dp left gap and every item gets a 5 dp right
 * gap, both converted to pixels once in the constructor.
 */
package cn.alvezo.im.app.dynamic;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class DynamicItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int leftSpace, rightSpace;

    DynamicItemDecoration(Context context) {
        leftSpace = ResourceHelper.dipToPxInt(context, 5);
        rightSpace = ResourceHelper.dipToPxInt(context, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();

        if (itemPosition == 0) {
            // 第一个
            outRect.left = leftSpace;
        }

        // Shifted to a 1-based position so that it equals count only for the last item, e.g.
        // position 4 of 5 becomes 5.
        itemPosition++;

        if (itemPosition == count) {
            outRect.right = leftSpace;
        } else {
            outRect.right = rightSpace;
        }

    }

}
