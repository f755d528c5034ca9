/*
 * Draws a divider below each room list row that starts indent pixels in from the row's left edge.
 * getItemOffsets reserves dividerHeight pixels under every item, and onDraw fills that strip from
 * left plus indent to the right edge.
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
class RoomIndentDivider extends RecyclerRefreshHelper.StatusItemFilter {
    
    //region Init
    
    private Paint paint = new Paint();
    
    private int dividerHeight;
    
    private int indent;
    
    RoomIndentDivider(Context context) {
        paint.setColor(0xffeaeaea);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
        // Example: for a child spanning x 0 to 1080 with an indent of 120 pixels, onDraw's strip
        // covers x 120 to 1080 and leaves the first 120 pixels of the gap unpainted.
        indent = ResourceHelper.dipToPxInt(context, 40);
    }
    
    //endregion
    
    
    //region 实现方法
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }
    
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0, c = parent.getChildCount(); i < c; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft() + indent, child.getBottom(), child.getRight(),
                    child.getBottom() + dividerHeight, paint);
        }
    }
    
    //endregion
}
