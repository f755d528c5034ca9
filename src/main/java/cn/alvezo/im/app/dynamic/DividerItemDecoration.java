/*
 * Reserves and paints a gap below each list row: rows whose view type is 1 get an 8dp gap, every
 * other row gets 4dp. getItemOffsets makes the room by setting the row's bottom offset, and onDraw
 * fills that same strip under each visible child. The two methods must pick the gap by the same
 * view type rule, or painted strips and reserved space stop matching.
 */
package cn.alvezo.im.app.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class DividerItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private Paint largeGapPaint;
    private Paint smallGapPaint;
    private int largeGap;
    private int smallGap;

    /**
     * Both gaps are converted from dp to whole pixels once, here, with the same paint color, so
     * the two paints differ only by name.
     */
    DividerItemDecoration(Context context) {
        largeGapPaint = new Paint();
        largeGapPaint.setColor(0xFFF6F6F6);
        largeGap = ResourceHelper.dipToPxInt(context, 8);

        smallGapPaint = new Paint();
        smallGapPaint.setColor(0xFFF6F6F6);
        smallGap = ResourceHelper.dipToPxInt(context, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is set, so rows stay flush on the other sides and the last row also
        // gets a gap below it.
        if (parent.getChildViewHolder(view).getItemViewType() == 1) {
            outRect.bottom = largeGap;
        } else {
            outRect.bottom = smallGap;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // 绘制分割线
        final int bound = parent.getChildCount();
        for (int i = 0; i < bound; i++) {
            View child = parent.getChildAt(i);
            // Each strip starts at the child's bottom and spans its left to right, which is
            // exactly the space that getItemOffsets added for that row.
            if (parent.getChildViewHolder(child).getItemViewType() == 1) {
                canvas.drawRect(
                        child.getLeft(), child.getBottom(),
                        child.getRight(), child.getBottom() + largeGap,
                        largeGapPaint
                );
            } else {
                canvas.drawRect(
                        child.getLeft(), child.getBottom(),
                        child.getRight(), child.getBottom() + smallGap,
                        smallGapPaint
                );
            }
        }
    }
}
