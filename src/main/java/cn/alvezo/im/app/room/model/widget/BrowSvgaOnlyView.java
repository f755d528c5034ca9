/*
 * Plays an SVGA animation decoded from assets for a pack and key twice and finishes as soon as it
 * ends, with no still image afterwards. play starts decoding. The animation's finish callback
 * hides it, reports a result of false and posts message 0, which handleMessage turns into
 * onFinish. The listener and parser must be set before play.
 */
package cn.alvezo.im.app.room.model.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import android.support.annotation.NonNull;

/**
 * 只播放svga动画，播放结束后立即结束
 */
public class BrowSvgaOnlyView extends BrowLayout.BrowView implements Handler.Callback {
    private SVGAParser parser;
    private SVGAImageView svgaView;
    private Handler handler;
    private BrowLayout.BrowViewListener listener;

    public BrowSvgaOnlyView(Context context) {
        super(context);
        handler = new Handler(this);

        svgaView = new SVGAImageView(context);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(svgaView, lp1);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            // Even a completed animation reports onResult(false). The zero-delay message defers
            // onFinish until after this callback returns, and removing an earlier message 0 keeps
            // only one queued.
            @Override
            public void onFinished() {
                svgaView.clearAnimation();
                svgaView.setVisibility(View.GONE);
                listener.onResult(false);

                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 0);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });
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
        // Without an asset path, playback fails at once with a failed result and a finish.
        String svgaPath = BrowHelper.getSvgaPath(pack, key);
        if (svgaPath == null) {
            listener.onResult(false);
            listener.onFinish();
            return;
        }
        parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaView.setImageDrawable(drawable);
                // Two loops play before onFinished fires; a decode error fails playback the same
                // way as a missing path.
                svgaView.setLoops(2);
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
        svgaView.clearAnimation();
        svgaView.setImageDrawable(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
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
