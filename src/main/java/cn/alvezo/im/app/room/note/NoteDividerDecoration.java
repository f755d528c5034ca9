/*
 * Item decoration for a vertical list. It leaves a 1dp gap under every item and paints that gap as
 * an opaque light-grey strip as wide as the item.
 */
package cn.alvezo.im.app.room.note;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

//定义一个条目之间的间隔线
class NoteDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private Paint paint = new Paint();
    private int dividerHeight;

    NoteDividerDecoration(Context context) {
        paint.setColor(0xfff3f3f3);
        // Converted once from 1dp, so the reserved offset and the painted strip have the same
        // pixel height on every screen density.
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for(int i=0; i<count; ++i) {
            View child = parent.getChildAt(i);
            int dividerLeft = child.getLeft();
            // The strip starts at the child's bottom edge, which is exactly the space
            // getItemOffsets reserves.
            int dividerTop = child.getBottom();
            c.drawRect(dividerLeft, dividerTop, child.getRight(), dividerTop+dividerHeight, paint);
        }
    }
}
