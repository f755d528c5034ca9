/*
 * Gives each recharge grid cell 2dp of padding on its left and right and 8dp above it; both values
 * are converted to pixels once, in the constructor.
 */
package cn.alvezo.im.app.account.wallet.recharge;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class RechargeItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private int horizontalSpacing;
    private int verticalSpacing;

    RechargeItemDecoration(Context context) {
        horizontalSpacing = ResourceHelper.dipToPxInt(context, 2);
        verticalSpacing = ResourceHelper.dipToPxInt(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add 2dp, so they end up 4dp apart; no bottom offset is set,
        // leaving the vertical gap to the top offset.
        outRect.right = outRect.left = horizontalSpacing;
        outRect.top = verticalSpacing;
    }
}
