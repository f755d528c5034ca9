/*
 * Sets the vertical gaps of list items. The first item gets only a top gap, the last gets a gap
 * above and below, and every other item gets a gap above, so neighbours are separated by a single
 * gap.
 */
package cn.alvezo.im.app.message.talk.official;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

/**
 * 空格装饰器<br>
 * 目的是使列表内顶部有一个顶部间距，底部有一个底部间距
 */
class OfficialSpaceDecoration extends RecyclerRefreshHelper.StatusItemFilter {
    private int topSpacing;

    private int bottomSpacing;

    OfficialSpaceDecoration(Context context) {
        // Both gaps are 15 dp converted to whole pixels for the current display.
        topSpacing = ResourceHelper.dipToPxInt(context, 15);
        bottomSpacing = ResourceHelper.dipToPxInt(context, 15);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        // 当前位置
        int index = parent.getChildAdapterPosition(view);
        if (index == 0) {
            outRect.set(0, topSpacing, 0, 0);
        } else if (++index == itemCount) {
            outRect.set(0, bottomSpacing, 0, topSpacing);
        } else {
            outRect.set(0, bottomSpacing, 0, 0);
        }
    }
}
