/*
 * Plays one brow as an SVGA animation, then holds a static result image before reporting that it
 * is done. play takes the image and the SVGA asset path from BrowHelper. If there is no asset, or
 * parsing fails, the listener gets onResult(false) and then onFinish straight away. Otherwise the
 * animation runs six loops, and its finish callback swaps to the image, reports onResult(true) and
 * posts message 0 for 3000 ms later; handleMessage then hides the image and calls onFinish. The
 * listener and parser must be set before play, and release, which also runs on detach, cancels the
 * pending message and clears the animation.
 */
package cn.alvezo.im.app.room.model.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import android.support.annotation.NonNull;

/**
 * 表情Svga
 */
public class BrowDrawGameView extends BrowLayout.BrowView implements Handler.Callback {

    private SVGAParser svgaParser;
    private SVGAImageView svgaView;
    private ImageView imageView;
    private BrowLayout.BrowViewListener listener;
    /**
     * Bound to this view's handleMessage; only message 0 is ever posted, so removeMessages(0)
     * cancels the pending end-of-display step.
     */
    private Handler handler = new Handler(this);

    public BrowDrawGameView(Context context) {
        super(context);

        svgaView = new SVGAImageView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // Added first, so the result image added later draws above it in the same centred slot.
        addView(svgaView, lp);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                svgaView.clearAnimation();
                svgaView.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);

                listener.onResult(true);
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onRepeat() {

            }
        });

        imageView = new ImageView(context);
        lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(imageView, lp);
        imageView.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child gets an exact square of 80% of this view's width, whatever the height; a
            // width of 500 gives 400 by 400, centred by the FrameLayout gravity.
            int childSize = (int) (width * 0.8);
            child.measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
        }

        // This view takes both spec sizes as given, whatever the measure mode.
        setMeasuredDimension(width, height);
    }

    @Override
    void setOnBrowViewListener(BrowLayout.BrowViewListener listener) {
        this.listener = listener;
    }

    @Override
    void setSVGAParser(SVGAParser svgaParser) {
        this.svgaParser = svgaParser;
    }

    @Override
    void play(String type, String value) {

        // Set before the path check so the result image is already loaded when the animation ends
        // and the image is made visible.
        imageView.setImageResource(BrowHelper.getImageResId(type, value));

        String svgaPath = BrowHelper.getSvgaPath(type, value);
        // Types with no asset, such as Marquee or an unknown key, end at once with a failed result
        // and never show the image.
        if (svgaPath == null) {
            listener.onResult(false);
            listener.onFinish();
            return;
        }

        svgaParser.parse(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaView.setImageDrawable(drawable);
                // Six loops; onFinished fires only after the last one.
                svgaView.setLoops(6);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
                listener.onResult(false);
                listener.onFinish();
            }
        });
    }

    @Override
    void release() {
        handler.removeMessages(0);
        svgaView.clearAnimation();
        svgaView.setImageDrawable(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Reached 3000 ms after onFinished unless release removed the message first.
        imageView.setVisibility(GONE);
        listener.onFinish();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
