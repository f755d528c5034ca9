/*
 * Gives every grid cell 2dp of space on the left and right and 8dp above, converted to pixels once
 * in the constructor. In the three-column grid, two neighbouring cells end up 4dp apart and rows
 * 8dp apart; no bottom offset is set.
 */
package cn.alvezo.im.app.account.recharge;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class RechargeSpacingDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int horizontalSpacing;
    private int verticalSpacing;

    RechargeSpacingDecoration(Context context) {
        horizontalSpacing = ResourceHelper.dipToPxInt(context, 2);
        verticalSpacing = ResourceHelper.dipToPxInt(context, 8);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.left = horizontalSpacing;
        rect.right = horizontalSpacing;

        rect.top = verticalSpacing;
    }
}
