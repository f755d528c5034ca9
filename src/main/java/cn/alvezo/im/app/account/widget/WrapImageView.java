/*
 * An image view that takes its width from the parent's spec and derives its height from the
 * drawable's aspect ratio.
 */
package cn.alvezo.im.app.account.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class WrapImageView extends AppCompatImageView {
    public WrapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 600 with a 400x200 drawable gives height 300; a drawable must be set.
        setMeasuredDimension(width, (int) ((width * 1D) * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth()));
    }
}
