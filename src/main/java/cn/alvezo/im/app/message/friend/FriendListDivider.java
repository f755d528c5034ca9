/*
 * getItemOffsets reserves dividerHeight pixels under each item, and onDraw paints into exactly
 * that gap for each attached child, so both methods must use the same height.
 */
package cn.alvezo.im.app.message.friend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * Draws a thin line under each item, inset from the left edge.
 */
public class FriendListDivider extends RecyclerRefreshHelper.StatusItemFilter {

    private Paint paint = new Paint();
    private int dividerHeight;
    private int leftInset;

    public FriendListDivider(Context context) {
        // ARGB value whose top byte ff makes the colour fully opaque.
        paint.setColor(0xfff3f3f3);
        dividerHeight = 1;
        // The inset is computed once from this context and then used as a pixel count for the life
        // of the decoration.
        leftInset = ResourceHelper.dipToPxInt(context, 70);
    }

    @Override
    public void getItemOffsets(
            Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without this gap, the line drawn at the child's bottom would sit under the next row,
        // because onDraw paints before the children.
        rect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(
            Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            // For example, a child spanning x 0 to 1080 with bottom 300 gets a rectangle from x =
            // leftInset to 1080 and from y = 300 to 301.
            int left = view.getLeft() + leftInset;
            int top = view.getBottom();
            int right = view.getRight();
            int bottom = top + dividerHeight;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

}
