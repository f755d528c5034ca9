/*
 * Adds a fixed 6 dp gap below each message item, converted to pixels once at construction.
 */
package cn.alvezo.im.app.room.chat;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.resource.ResourceHelper;

public class MessageSpacingDecoration extends RecyclerRefreshHelper.StatusItemFilter {
	private int spacing;

	public MessageSpacingDecoration(Context context) {
		spacing = ResourceHelper.dipToPxInt(context, 6);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		// Only the bottom offset is set, so every item, the last included, gets the gap beneath
		// it.
		outRect.bottom = spacing;
	}
}
