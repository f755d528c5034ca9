/*
 * Draws a 1 dp light-grey strip under each visible list child. getItemOffsets reserves the same
 * height below every item, so the strip fills that gap and does not cover the next row.
 */
package cn.alvezo.im.app.room.music.local;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

public class MusicDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int dividerHeight;

    private Paint paint = new Paint();

    public MusicDividerDecoration(Context context) {
        paint.setAntiAlias(true);
        paint.setColor(0xfff3f3f3);
        // Converts 1 dp to whole pixels; for example, on a density-3 screen this gives 3 px.
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    // Draws a divider strip below each child
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);

            float left = child.getLeft();
            // The strip starts at the child's bottom edge and spans its width, filling exactly the
            // offset reserved above.
            float top = child.getBottom();
            float right = child.getRight();
            float bottom = top + dividerHeight;

            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
