/*
 * Turns a View click into a callback that also carries a position. Each listener keeps the
 * position given to its constructor and passes it along with the clicked view.
 */
package cn.alvezo.im.app.room.listener;

import android.view.View;

public final class PositionClickListener implements android.view.View.OnClickListener {
    final int position;
    final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
