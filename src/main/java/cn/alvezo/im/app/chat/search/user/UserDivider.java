/*
 * Draws an indented divider line across the bottom of each user list row. It reserves no item
 * offset, so the line is painted inside the bottom dividerHeight pixels of each child's own area.
 */
package cn.alvezo.im.app.chat.search.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * 用户列表分隔线
 */
class UserDivider extends RecyclerRefreshHelper.StatusItemFilter {
    
    //region Init
    
    private Paint paint = new Paint();
    
    private int dividerHeight, indent;
    
    UserDivider(Context context) {
        paint.setColor(0xfff1f1f1);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
        indent = ResourceHelper.dipToPxInt(context, 80);
    }
    
    //endregion
    
    
    //region 实现方法
    
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0, c = parent.getChildCount(); i < c; i++) {
            View child = parent.getChildAt(i);
            // Example: for a child with bottom 200 and dividerHeight 2, the rectangle spans y 198
            // to 200, starting indent pixels in from the child's left.
            canvas.drawRect(child.getLeft() + indent, child.getBottom() - dividerHeight,
                    child.getRight(), child.getBottom(), paint);
        }
    }
    
    //endregion
}
