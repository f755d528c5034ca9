/*
 * Adds a two-dip gap below each item it is asked to offset, by setting only the bottom item
 * offset. The size is converted to pixels once, when the decoration is created.
 */
package cn.alvezo.im.app.chat.room;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

class BottomSpaceDecoration extends RecyclerRefreshHelper.StatusItemFilter {

    private int spacing;

    BottomSpaceDecoration(Context context) {
        spacing = ResourceHelper.dipToPxInt(context, 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left, top and right keep the values passed in, so only vertical spacing is added.
        outRect.bottom = spacing;
    }
}
