/*
 * Draws a divider strip under each room list row. getItemOffsets reserves dividerHeight pixels
 * below every item, and onDraw fills exactly that strip with one fixed-colour Paint, so the two
 * overrides must keep using the same height.
 */
package cn.alvezo.im.app.chat.search.room;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * 房间列表分隔线
 */
class RoomDivider extends RecyclerRefreshHelper.StatusItemFilter {
    
    //region Init
    
    private Paint paint = new Paint();
    
    private int dividerHeight;
    
    RoomDivider(Context context) {
        paint.setColor(0xfff9f9f9);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
    }
    
    //endregion
    
    
    //region 实现方法
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // There is no position check, so every row gets the gap below it, including the last one.
        outRect.bottom = dividerHeight;
    }
    
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only children currently laid out are walked. Each strip runs from the child's left edge
        // to its right edge, from its bottom down dividerHeight pixels.
        for (int i = 0, c = parent.getChildCount(); i < c; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                    child.getBottom() + dividerHeight, paint);
        }
    }
    
    //endregion
}
