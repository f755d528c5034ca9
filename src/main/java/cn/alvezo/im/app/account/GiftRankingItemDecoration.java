/*
 * Gives each item in the horizontal gift ranking row a fixed right gap of 5 dp. The dp value is
 * converted to whole pixels once, at construction, and every other offset stays at zero.
 */
package cn.alvezo.im.app.account;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class GiftRankingItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private int spacing;

    GiftRankingItemDecoration(Context context) {
        spacing = ResourceHelper.dipToPxInt(context, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
    }
}
