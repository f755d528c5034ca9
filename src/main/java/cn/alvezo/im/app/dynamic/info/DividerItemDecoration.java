/*
 * A `RecyclerView` decoration that puts a light-grey divider, one dip tall, under every row of the
 * comment list except the dynamic header row. `getItemOffsets` reserves the gap under each such
 * row, and `onDraw` paints a rectangle into that same gap. Both checks use the row's view type
 * against `DynamicCommentAdapter.TYPE_DYNAMIC`, so the two steps stay in agreement.
 */
package cn.alvezo.im.app.dynamic.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper.StatusItemFilter;
import cn.alvezo.library.resource.ResourceHelper;

class DividerItemDecoration extends StatusItemFilter {
    private Paint paint = new Paint();
    private int dividerHeight;

    DividerItemDecoration(Context context) {
        paint.setColor(0xFFF3F3F3);
        // The dip value is converted to whole pixels once, so the offset and the drawn height
        // match exactly.
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // `position` holds the holder's view type, not its adapter position.
        int position = parent.getChildViewHolder(view).getItemViewType();
        if (position != DynamicCommentAdapter.TYPE_DYNAMIC) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildViewHolder(childView).getItemViewType();
            if (position != DynamicCommentAdapter.TYPE_DYNAMIC) {
                int left = childView.getLeft();
                // The rectangle starts at the child's bottom and spans its width, filling the
                // space that `getItemOffsets` reserved.
                int top = childView.getBottom();
                c.drawRect(left, top, childView.getRight(), top + dividerHeight, paint);
            }
        }
    }
}
