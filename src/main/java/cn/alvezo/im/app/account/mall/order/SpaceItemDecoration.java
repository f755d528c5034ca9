/*
 * Adds a fixed 8dp gap under list items. The gap is converted to pixels once, when the decoration
 * is created.
 */
package cn.alvezo.im.app.account.mall.order;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class SpaceItemDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private int spacePx;

    SpaceItemDecoration(Context context) {
        // For example, on a screen with density 2 this gives 16 pixels.
        spacePx = ResourceHelper.dipToPxInt(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacePx;
    }
}
