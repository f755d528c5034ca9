package cn.alvezo.im.app.room.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The gift grid of the gift dialog.
 */
public class GiftRecyclerView extends RecyclerView {

    public GiftRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
