/*
 * Item decoration for the status list that draws a one-dip strip under each visible child:
 * getItemOffsets reserves the space below each item, and onDraw fills that strip with
 * dividerPaint.
 */
package cn.alvezo.im.app.account.account;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class DividerItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {
  private Paint dividerPaint;
  private int dividerHeight;

  DividerItemDecoration(Context context) {
    dividerPaint = new Paint();
    dividerPaint.setColor(0xFFF3F3F3);
    // One dip converted to whole pixels, for example 3 px at a density of 3; both the offset and
    // the drawn strip use this height.
    dividerHeight = ResourceHelper.dipToPxInt(context, 1);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Reserves dividerHeight px below every item. This is the gap that onDraw paints into.
    outRect.bottom = dividerHeight;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int childCount = parent.getChildCount();

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      int left = child.getLeft();
      // The strip starts at the child's bottom edge, inside the gap that getItemOffsets reserved,
      // and spans the child's own width.
      int top = child.getBottom();
      int right = child.getRight();
      int bottom = top + dividerHeight;
      c.drawRect(left, top, right, bottom, dividerPaint);
    }
  }
}
