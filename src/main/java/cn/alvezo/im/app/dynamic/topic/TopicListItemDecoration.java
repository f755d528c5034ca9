/*
 * Adds vertical spacing around topic list rows. Every row gets space below it, and the first row
 * also gets space above it, so the list is padded at both ends.
 */
package cn.alvezo.im.app.dynamic.topic;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class TopicListItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int edgeSpacing;
    private int itemSpacing;

    TopicListItemDecoration(Context context) {
        edgeSpacing = ResourceHelper.dipToPxInt(context, 16);
        itemSpacing = ResourceHelper.dipToPxInt(context, 16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int addition = parent.getAdapter().getItemCount();
        // Example with 3 items: position 0 gets edgeSpacing on top and itemSpacing below, position
        // 1 gets itemSpacing below, and position 2 gets edgeSpacing below.
        if (position == 0) {
            outRect.top = edgeSpacing;
        }
        if (position == addition - 1) {
            outRect.bottom = edgeSpacing;
        } else {
            outRect.bottom = itemSpacing;
        }
    }
}
