/*
 * Supplies the member list's row separators through the RecyclerView item decoration callbacks.
 * Each row is given extra space below it, and that space is then painted as a light grey bar. The
 * constructor converts both sizes from dip once, so the offsets and the drawing use the same pixel
 * values.
 */
package cn.alvezo.im.app.room.member.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class MemberDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private Paint paint;
    private int dividerHeight;
    /**
     * Left inset of 80 dip, so each bar starts 80 dip in from its row's left edge and runs to the
     * row's right edge.
     */
    private int leftIndent;

    MemberDividerDecoration(Context context) {
        paint = new Paint();
        paint.setColor(0xFFF1F1F1);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
        leftIndent = ResourceHelper.dipToPxInt(context, 80);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves dividerHeight pixels under every row; onDraw paints exactly this gap, from the
        // child's bottom down.
        outRect.set(0, 0, 0, dividerHeight);
    }

    // Draws a divider below each child, indented from the left edge
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int left = view.getLeft() + leftIndent;
            int top = view.getBottom();
            int right = view.getRight();
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
