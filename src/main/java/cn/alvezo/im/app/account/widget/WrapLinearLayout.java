/*
 * A linear layout whose height follows its background's aspect ratio at the width it is given.
 */
package cn.alvezo.im.app.account.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

public class WrapLinearLayout extends LinearLayoutCompat {

    public WrapLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass runs first so children are measured; its size is then overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Needs a background; a 1080x540 background at width 540 gives height 270.
        setMeasuredDimension(width, (int) ((width * 1D) * getBackground().getIntrinsicHeight() / getBackground().getIntrinsicWidth()));
    }
}
