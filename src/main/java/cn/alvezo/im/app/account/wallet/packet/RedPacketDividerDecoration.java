/*
 * Draws a thin divider under every item of a RecyclerView list. getItemOffsets reserves
 * dividerHeight pixels below each item, and onDraw paints a strip of that same height into the
 * gap, so both methods must use the same value.
 */
package cn.alvezo.im.app.account.wallet.packet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class RedPacketDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private Paint paint = new Paint();
    /**
     * Divider height in pixels, from 1 dp passed through dipToPxInt; both the offsets and the
     * drawing read it.
     */
    private int dividerHeight;

    RedPacketDividerDecoration(Context context) {
        paint.setColor(0xfff3f3f3);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets this bottom gap, including the last one.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for(int i=0;i<childCount;i++) {
            View child = parent.getChildAt(i);

            int left = child.getLeft();
            // The strip starts at the child's bottom edge. With a child bottom of 300 px and a 3
            // px divider it covers 300 to 303, which is exactly the gap reserved above.
            int top = child.getBottom();
            int right = child.getRight();
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
