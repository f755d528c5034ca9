/*
 * Plays an SVGA animation from assets for a pack and key, then replaces it with a still image for
 * three seconds before finishing. play sets the still and starts decoding. The animation's finish
 * callback hides the animation, shows the still, reports success and posts message 0, and
 * handleMessage then hides the still and calls onFinish. The listener and parser must be set
 * before play, since every path uses them without a null check.
 */
package cn.alvezo.im.app.room.model.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import android.support.annotation.NonNull;

/**
 * 先播放svga动画，播放结束后显示png图片，3秒后隐藏
 */
public class BrowSvgaFadeView extends BrowLayout.BrowView implements Handler.Callback {
    private SVGAImageView svgaView;
    private ImageView imageView;
    private SVGAParser parser;
    private Handler handler;
    private BrowLayout.BrowViewListener listener;

    public BrowSvgaFadeView(Context context) {
        super(context);
        handler = new Handler(this);

        svgaView = new SVGAImageView(context);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.gravity = Gravity.CENTER;
        addView(svgaView, lp1);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            // Success is reported as soon as the animation ends. Any queued message 0 is removed
            // first, so at most one finish is pending, three seconds after the latest end.
            @Override
            public void onFinished() {
                svgaView.clearAnimation();
                svgaView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                listener.onResult(true);

                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });

        imageView = new ImageView(context);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp2.gravity = Gravity.CENTER;
        addView(imageView, lp2);
        imageView.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Both children are measured as an exact square 80% of this view's width, e.g. 320 x
            // 320 for width 400; the height spec only sets this view's own height.
            int size = (int) (width * 0.8);
            int wms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            int hms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            child.measure(wms, hms);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    void setOnBrowViewListener(BrowLayout.BrowViewListener listener) {
        this.listener = listener;
    }

    @Override
    void setSVGAParser(SVGAParser svgaParser) {
        this.parser = svgaParser;
    }

    @Override
    void play(String pack, String key) {
        // The still is set before the asset check, so it loads even when playback then fails.
        imageView.setImageResource(BrowHelper.getImageResId(pack, key));
        String svgaPath = BrowHelper.getSvgaPath(pack, key);
        if (svgaPath == null) {
            listener.onResult(false);
            listener.onFinish();
            return;
        }
        // Decoding is asynchronous. Success loops the animation 6 times before onFinished fires; a
        // decode error gives the listener a failed result and a finish.
        parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaView.setImageDrawable(drawable);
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
        // Dropping the pending message 0 means no onFinish arrives after release.
        handler.removeMessages(0);
        svgaView.stopAnimation();
        svgaView.setImageDrawable(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        imageView.setVisibility(View.GONE);
        listener.onFinish();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        svgaView.clearAnimation();
        svgaView.setImageDrawable(null);
    }
}
