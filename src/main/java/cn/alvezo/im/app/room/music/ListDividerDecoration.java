/*
 * Reserves a one dp strip under each RecyclerView item and paints a light grey bar into it.
 * getItemOffsets makes the gap below each child, and onDraw fills that same gap across the child's
 * width. Both use dividerHeight, so the bar always matches the space it was given.
 */
package cn.alvezo.im.app.room.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * 音乐列表分割线
 */
public class ListDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private Paint dividerPaint = new Paint();
    private int dividerHeight;//分割线高度

    public ListDividerDecoration(Context context) {
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(0xfff3f3f3);

        // Converted to whole pixels once, when the object is built, and then shared by both the
        // offset and the drawing.
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is set, so the gap sits below every item, including the last one. The
        // other sides stay as the RecyclerView passed them in.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int bottom = child.getBottom();

            // Draws from the child's bottom edge down by dividerHeight, which is exactly the strip
            // that getItemOffsets reserved.
            canvas.drawRect(left, bottom, child.getRight(), bottom + dividerHeight, dividerPaint);
        }
    }
}
