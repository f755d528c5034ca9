/*
 * Decoration for the withdrawal record list. The first item gets a larger gap above it, and every
 * later item gets a thin divider strip above it. getItemOffsets reserves the space at the top of
 * each item, and onDraw fills only the divider gaps, leaving the first gap unpainted.
 */
package cn.alvezo.im.app.account.wallet.withdraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class WithdrawRecordDividerDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private Paint paint = new Paint();
    private int dividerHeight;
    /**
     * Gap above the first item, from 10 dp passed through dipToPxInt.
     */
    private int headerSpacing;

    WithdrawRecordDividerDecoration(Context context) {
        paint.setColor(0xfff1f1f1);
        dividerHeight = ResourceHelper.dipToPxInt(context, 1);
        headerSpacing = ResourceHelper.dipToPxInt(context, 10);
    }

    // The first item gets a larger top gap, the others a divider above them
    @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0)
            outRect.top = headerSpacing;
        else
            outRect.top = dividerHeight;

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for(int i=0;i<childCount;i++) {
            View child = parent.getChildAt(i);

            // Position 0 has the header gap rather than a divider, so nothing is drawn for it.
            if(parent.getChildAdapterPosition(child) == 0)
                continue;

            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            // The strip sits just above the child. With a child top of 200 px and a 3 px divider
            // it spans 197 to 200, so bottom here is the upper edge passed to drawRect.
            int bottom = top - dividerHeight;

            c.drawRect(left, bottom, right, top, paint);
        }
    }
}
