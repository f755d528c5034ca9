/*
 * Sets vertical gaps for a list: 15dp above every item, and another 15dp below the last one. Both
 * values are 15dp but are kept in separate fields.
 */
package cn.alvezo.im.app.message.talk.info;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class ItemSpaceDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private int topSpacing;
    private int itemSpacing;

    ItemSpaceDecoration(Context context) {
        topSpacing = ResourceHelper.dipToPxInt(context, 15);
        itemSpacing = ResourceHelper.dipToPxInt(context, 15);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes the adapter is attached when offsets are requested.
        int itemCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // With a single item this branch wins, so it also gives that item the bottom spacing.
        if (position == 0) {
            outRect.set(0, topSpacing, 0, itemCount == 1 ? topSpacing : 0);
        } else {
            // The pre-increment turns the index into a 1-based count. Example: itemCount 5 and
            // position 4 gives 5 == 5, so the last item also gets bottom spacing.
            if (++position == itemCount) {
                outRect.set(0, itemSpacing, 0, topSpacing);
            } else {
                outRect.set(0, itemSpacing, 0, 0);
            }
        }
    }
}
