/*
 * Adds 12dp of space below every item of a task list, the last one included, converted to pixels
 * once when the decoration is built; no other side is offset.
 */
package cn.alvezo.im.app.account.reward;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.alvezo.library.resource.ResourceHelper;

class RewardSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    RewardSpacingDecoration(Context context) {
        this.spacing = ResourceHelper.dipToPxInt(context, 12);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
