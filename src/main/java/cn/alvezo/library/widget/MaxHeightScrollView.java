/*
 * Scroll view whose height is capped at half the longer side of the screen, while content shorter
 * than that still wraps.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不超过屏幕长边的一半
        int height;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        boolean isPortrait = metrics.widthPixels < metrics.heightPixels;
        if ( isPortrait ) {
            height = metrics.heightPixels;
        } else {
            height = metrics.widthPixels;
        }
        // A 1080 × 1920 display gives a cap of 1920 / 2 = 960 px in either orientation.
        height /= 2;
        // The parent's height spec is replaced rather than combined, and AT_MOST lets shorter
        // content measure smaller than the cap.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
