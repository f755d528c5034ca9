/*
 * Gives each RecyclerView item the same fixed spacing: 10dp on both left and right and 6dp below,
 * converted to pixels once when the decoration is built, with no space above and no special case
 * for first or last items.
 */
package cn.alvezo.im.app.room.pk;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.alvezo.library.resource.ResourceHelper;

class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private int horizontalSpacing;

	private int verticalSpacing;

	SpaceItemDecoration(Context context) {
		horizontalSpacing = ResourceHelper.dipToPxInt(context, 10);
		verticalSpacing = ResourceHelper.dipToPxInt(context, 6);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect,
			@NonNull View view,
			@NonNull RecyclerView parent,
			@NonNull RecyclerView.State state) {
		outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
	}
}
