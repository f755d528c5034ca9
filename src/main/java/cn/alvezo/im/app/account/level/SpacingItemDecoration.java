/*
 * Adds a fixed 12dp gap below every item of the decorated RecyclerView, the last one included. The
 * gap is converted to pixels once, in the constructor, and no other side of an item gets an
 * offset.
 */
package cn.alvezo.im.app.account.level;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.alvezo.library.resource.ResourceHelper;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    SpacingItemDecoration(Context context) {
        spacing = ResourceHelper.dipToPxInt(context, 12);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                            @NonNull View view, @NonNull RecyclerView parent,
                            @NonNull RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
