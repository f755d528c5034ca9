/*
 * Paints separators between conversation rows: getItemOffsets reserves space around each row and
 * onDraw fills exactly that space. Rows of view type 1 (the value of
 * TalkListAdapter.VIEW_TYPE_PINNED) form a block. The block gets a full-width band of
 * sectionHeight above position 0, and another below its last row when a row of another type
 * follows. Other rows get a line of itemGap that is indented by dividerIndent, except under a
 * type-1 row that ends the list. Both methods decide from the child's adapter position and from
 * the adapter's type for the next item.
 */
package cn.alvezo.im.app.message.talk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * 对话消息列表分隔线
 * <p>
 */

class TalkDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private Paint fullWidthPaint = new Paint();            // 全宽度分隔条
    private int sectionHeight;
    private Paint indentPaint;
    private int itemGap;                                    // 消息项之间间距
    private int dividerIndent;


    TalkDividerDecoration(Context context) {
        fullWidthPaint.setColor(0xFFF3F3F3);
        sectionHeight = ResourceHelper.dipToPxInt(context, 8);

        indentPaint = new Paint();
        indentPaint.setColor(0xFFF3F3F3);
        // itemGap is a raw pixel count and is not passed through dipToPxInt like the other two
        // sizes, so the lines stay 1 pixel thick whatever the screen density.
        itemGap = 1;
        dividerIndent = ResourceHelper.dipToPxInt(context, 74);
    }


    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        // These offsets reserve exactly the space that onDraw paints into. Change both methods
        // together, or the bands overlap neighbouring rows or leave unpainted gaps.
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);
        // Example with items of types [1, 1, 2]: position 0 gets top = sectionHeight and bottom =
        // itemGap; position 1 gets bottom = sectionHeight because the next type is 2; position 2
        // gets bottom = itemGap.
        if (vh.getItemViewType() == 1) {
            if (vh.getAdapterPosition() == 0) {             // 第一项
                outRect.top = sectionHeight;
            }
            if (vh.getAdapterPosition() + 1 < parent.getAdapter().getItemCount()) {      // 不是最后一项
                if (parent.getAdapter().getItemViewType(vh.getAdapterPosition() + 1) != 1) {
                    outRect.bottom = sectionHeight;
                } else {
                    outRect.bottom = itemGap;
                }
            } else {                   // 最后一项
                outRect.bottom = itemGap;
            }
        } else {
            outRect.bottom = itemGap;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = parent.getChildAt(i);
            RecyclerView.ViewHolder vh = parent.getChildViewHolder(v);
            if (vh.getItemViewType() == 1) {
                if (vh.getAdapterPosition() == 0) {                    // 第一项
                    int left = v.getLeft();
                    // This band lies above the child, in the top offset set by getItemOffsets, so
                    // it starts sectionHeight pixels above the view's top edge.
                    int top = v.getTop() - sectionHeight;
                    canvas.drawRect(left, top, v.getRight(), top + sectionHeight, fullWidthPaint);
                }
                if (vh.getAdapterPosition() + 1 < parent.getAdapter().getItemCount()) {    // 不是最后一项
                    if (parent.getAdapter().getItemViewType(vh.getAdapterPosition() + 1) != 1) {
                        int left = v.getLeft();
                        int bottom = v.getBottom();
                        canvas.drawRect(left, bottom, v.getRight(), bottom + sectionHeight, fullWidthPaint);
                    } else {
                        int left = v.getLeft() + dividerIndent;
                        int bottom = v.getBottom();
                        canvas.drawRect(left, bottom, v.getRight(), bottom + itemGap, indentPaint);
                    }
                } else {                               // 最后一项
                    // Under a type-1 row that ends the list, the thin line spans the full width
                    // instead of being indented.
                    int left = v.getLeft();
                    int bottom = v.getBottom();
                    canvas.drawRect(left, bottom, v.getRight(), bottom + itemGap, indentPaint);
                }
            } else {
                int left = v.getLeft() + dividerIndent;
                int bottom = v.getBottom();
                canvas.drawRect(left, bottom, v.getRight(), bottom + itemGap, indentPaint);
            }
        }
    }

}
