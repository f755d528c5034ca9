/*
 * Draws a thin divider under each list item whose view type is not 1. getItemOffsets reserves the
 * divider height below such items, and onDraw paints a filled rectangle into exactly that strip,
 * so both methods must use the same type test and the same height.
 */
package cn.alvezo.im.app.dynamic.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class UserDynamicDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private int spacing;
    private Paint paint;
    private int dividerHeight;

    UserDynamicDividerDecoration(Context context) {
        // 间隔高度
        spacing = ResourceHelper.dipToPxInt(context, 5);
        // 分割线画笔
        paint = new Paint();
        paint.setColor(0xfff3f3f3);
        // One dip converted to whole pixels. Both the reserved offset and the drawn rectangle use
        // this value.
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取当前item的类型
        int viewType = parent.getChildViewHolder(view).getItemViewType();
        // Items of type 1 get no extra space, so they sit flush against the item that follows.
        if (viewType != 1) {
            outRect.bottom = dividerHeight;  // 底部留出分割线的高度
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();  // 获取recycleView中的item数量
        int left, right, top, bottom;
        // Only the children currently laid out are visited, so dividers are drawn just for
        // attached views and not for the whole adapter.
        for (int i = 0; i < count; i++) {  // 遍历绘制每一个ItemView的底部Divider
            View view = parent.getChildAt(i);
            // 获取当前item的类型
            int viewType = parent.getChildViewHolder(view).getItemViewType();
            // 类型为1的item不绘制分割线
            if (viewType != 1) {
                left = view.getLeft();
                right = view.getRight();
                // The rectangle starts at the child's bottom edge and spans the child's width,
                // filling the gap that getItemOffsets left.
                top = view.getBottom();
                bottom = top + this.dividerHeight;
                c.drawRect(left, top, right, bottom, this.paint);
            }
        }
    }
}
