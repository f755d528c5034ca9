/*
 * Draws a two-color bar: a blue part from the left covering progress times the width, a red part
 * for the rest, and a thumb drawable centered on the boundary. The view's height comes from the
 * thumb's intrinsic height, and thumbWidth is used as the bar's thickness.
 */
package cn.alvezo.im.app.room.pk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.resource.ResourceHelper;

public class PKProgressView extends View {

    //  style
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_LARGE = 2;

    /**
     * Fraction of the width that is blue; callers pass the host's share, so it stays between 0 and
     * 1.
     */
    private float progress = 0.5f;

    private Drawable blueDrawable;
    private Drawable redDrawable;

    private int thumbWidth;
    private Drawable thumbDrawable;

    public PKProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        blueDrawable = ContextCompat.getDrawable(context,
                R.drawable.room_img_pk_blue_progress);
        redDrawable = ContextCompat.getDrawable(context,
                R.drawable.room_img_pk_red_progress);
        thumbWidth = ResourceHelper.dipToPxInt(context, 10);
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.room_img_pk_progress_thumb);
    }

    /**
     * TYPE_NORMAL gets the 10 dp thickness and the small thumb; any other value gets 16 dp and the
     * large thumb.
     */
    void setType(int type) {
        if (type == TYPE_NORMAL) {
            thumbWidth = ResourceHelper.dipToPxInt(getContext(), 10);
            thumbDrawable = ContextCompat.getDrawable(getContext(), R.drawable.room_img_pk_progress_thumb);
        } else {
            thumbWidth = ResourceHelper.dipToPxInt(getContext(), 16);
            thumbDrawable = ContextCompat.getDrawable(getContext(), R.drawable.room_img_pk_progress_thumb_large);
        }

        // The new thumb can change the measured height, so layout runs again.
        requestLayout();
    }

    void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (thumbDrawable == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(width, thumbDrawable.getIntrinsicHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // A 300 px view at progress 0.75 gets a blue part 225 px wide and a red part from 225 to
        // 300.
        int blueWidth = (int) (width * progress);

        // Centers the bar vertically: a view 40 px tall with thumbWidth 10 gives progressTop 15,
        // so both parts span y 15 to 25.
        int progressTop = (height - thumbWidth) / 2;
        int redLeft = blueWidth;

        blueDrawable.setBounds(0, progressTop, blueWidth, progressTop + thumbWidth);
        blueDrawable.draw(canvas);

        redDrawable.setBounds(redLeft, progressTop, width, progressTop + thumbWidth);
        redDrawable.draw(canvas);

        // The thumb keeps its intrinsic width, is centered on the blue/red boundary and spans the
        // full height.
        thumbDrawable.setBounds(redLeft - thumbDrawable.getIntrinsicWidth() / 2,
                0,
                redLeft + thumbDrawable.getIntrinsicWidth() / 2,
                height);
        thumbDrawable.draw(canvas);
    }
}
