/*
 * Limits the list's height to 2.2 times the measured height of one gift page row.
 */
package cn.alvezo.im.app.message.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.alvezo.im.app.message.R;

/**
 * 礼物的滑动
 */
public class GiftRecyclerView extends RecyclerView {
    private View giftPagerView;

    public GiftRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The template row is inflated once, with no parent, and is only measured, never added to
        // the list.
        giftPagerView = LayoutInflater.from(context).inflate(R.layout.message_item_gift_pager, null, false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int pagerWidthSpec = MeasureSpec.makeMeasureSpec(width / 4, MeasureSpec.EXACTLY);
        int pagerHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        giftPagerView.measure(pagerWidthSpec, pagerHeightSpec);
        double pagerHeight = giftPagerView.getMeasuredHeight();
        //最大高度为单个条目高度的2.2倍
        double selfHeight = pagerHeight * 2.2;
        // Example: a list 1080 px wide measures the template at 270 px wide; if the template is
        // 300 px tall, the list may be at most 660 px tall.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((int) selfHeight, MeasureSpec.AT_MOST));
    }
}
