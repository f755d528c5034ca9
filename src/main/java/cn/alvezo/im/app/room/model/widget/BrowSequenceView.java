/*
 * Plays an SVGA animation decoded from assets for a pack and key, then swaps it for a still image
 * over which three icons appear one at a time, reports success and hides itself. play checks the
 * six-character key, loads the still and the three icon drawables, and starts decoding. The
 * animation's finish callback hides the animation, shows the icon group and posts message 1;
 * handleMessage then walks messages 1 to 5, each step posting the next. setOnBrowViewListener and
 * setSVGAParser must be called before play, since play and every callback use both without null
 * checks.
 */
package cn.alvezo.im.app.room.model.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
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
 * 先播放svga动画，结束后依次显示三个图标，3秒后隐藏
 */
public class BrowSequenceView extends BrowLayout.BrowView implements Handler.Callback {
    private SVGAImageView svgaView;
    private BrowIconGroup group;
    private Handler handler;
    private BrowLayout.BrowViewListener listener;
    private SVGAParser parser;

    public BrowSequenceView(Context context) {
        this(context, null);
    }

    public BrowSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(this);

        svgaView = new SVGAImageView(context);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.gravity = Gravity.CENTER;
        addView(svgaView, lp1);
        // Fires once all loops set in play have run: the animation is hidden, the icon group is
        // shown and the icon sequence starts half a second later. No result is reported here;
        // success waits for message 4.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                svgaView.clearAnimation();
                svgaView.setVisibility(View.GONE);
                group.setVisibility(VISIBLE);
                handler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });

        group = new BrowIconGroup(context);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp2.gravity = Gravity.CENTER;
        addView(group, lp2);
        group.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child, the animation and the icon group alike, is measured as an exact square
            // 80% of this view's width, and the height spec only sets this view's own height. For
            // width 500 each child is 400 x 400, with fractions truncated by the cast.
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
        // A key whose length is not 6 ends playback at once with a failed result and a finish,
        // before any image or animation loads; when it passes, the same call has already set the
        // three icon drawables.
        if (!group.setCode(key)) {
            listener.onResult(false);
            listener.onFinish();
            return;
        }
        group.baseView.setImageResource(BrowHelper.getImageResId(pack, key));
        String svgaPath = BrowHelper.getSvgaPath(pack, key);
        if (svgaPath == null) {
            listener.onResult(false);
            listener.onFinish();
            return;
        }
        // Decoding completes asynchronously. On success the animation loops 6 times before
        // onFinished fires; on a decode error the listener gets the same failure pair as for a
        // missing path.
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
        // A null token removes every pending message, so no later step of the sequence, including
        // the final onFinish, is delivered after release.
        handler.removeCallbacksAndMessages(null);
        svgaView.clearAnimation();
        svgaView.setImageDrawable(null);

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each step posts the next: 1, 2 and 3 reveal the icons 500 ms apart, 4 reports success
        // and waits 3000 ms, and any other code (only 5 is posted) hides the group and finishes.
        // Counting from the end of the animation: first icon at 500 ms, second at 1000, third at
        // 1500, result at 2000, finish at 5000.
        if (msg.what == 1) {
            group.showFirst();
            handler.sendEmptyMessageDelayed(2, 500);
        } else if (msg.what == 2) {
            group.showSecond();
            handler.sendEmptyMessageDelayed(3, 500);
        } else if (msg.what == 3) {
            group.showThird();
            handler.sendEmptyMessageDelayed(4, 500);
        } else if (msg.what == 4) {
            listener.onResult(true);
            handler.sendEmptyMessageDelayed(5, 3000);
        } else {
            group.setVisibility(View.GONE);
            listener.onFinish();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        svgaView.clearAnimation();
        svgaView.setImageDrawable(null);
    }

    /**
     * Holds a full-size base image with three equally sized icons in a row over it, the icons
     * INVISIBLE until showFirst, showSecond and showThird reveal them. The base is added first, so
     * the icons draw on top of it.
     */
    private class BrowIconGroup extends ViewGroup {
        private ImageView baseView;
        private ImageView firstIcon;
        private ImageView secondIcon;
        private ImageView thirdIcon;

        public BrowIconGroup(Context context) {
            super(context);

            baseView = new ImageView(context);
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
            addView(baseView, lp);

            firstIcon = new ImageView(context);
            firstIcon.setVisibility(INVISIBLE);
            lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            addView(firstIcon, lp);

            secondIcon = new ImageView(context);
            secondIcon.setVisibility(INVISIBLE);
            lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            addView(secondIcon, lp);

            thirdIcon = new ImageView(context);
            thirdIcon.setVisibility(INVISIBLE);
            lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            addView(thirdIcon, lp);
        }

        /**
         * Accepts only a six-character code and passes it whole to BrowHelper for each of the
         * three icon drawables; otherwise it returns false without touching the icons.
         */
        boolean setCode(String code) {
            if (code.length() != 6) {
                return false;
            }
            firstIcon.setImageDrawable(BrowHelper.getFirstPairDrawable(code));
            secondIcon.setImageDrawable(BrowHelper.getSecondPairDrawable(code));
            thirdIcon.setImageDrawable(BrowHelper.getThirdPairDrawable(code));
            return true;
        }

        void showFirst() {
            firstIcon.setVisibility(VISIBLE);
        }

        void showSecond() {
            secondIcon.setVisibility(VISIBLE);
        }

        void showThird() {
            thirdIcon.setVisibility(VISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Icon size scales with the group's own size. With the 400 x 400 square the outer view
            // gives it, each icon is (int)(400 * 0.1022) = 40 wide and (int)(400 * 0.1363) = 54
            // tall, and the base fills the group through its MATCH_PARENT params.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            measureChild(baseView, widthMeasureSpec, heightMeasureSpec);

            {
                int size = (int) (width * 0.1022);
                int wms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                size = (int) (height * 0.1363);
                int hms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                firstIcon.measure(wms, hms);
            }

            {
                int size = (int) (width * 0.1022);
                int wms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                size = (int) (height * 0.1363);
                int hms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                secondIcon.measure(wms, hms);
            }

            {
                int size = (int) (width * 0.1022);
                int wms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                size = (int) (height * 0.1363);
                int hms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                thirdIcon.measure(wms, hms);
            }

            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getWidth();
            int height = getHeight();
            baseView.layout(0, 0, baseView.getMeasuredWidth(), baseView.getMeasuredHeight());

            // The icons share one top edge and are centred on the middle of the group, with the
            // first shifted left and the third shifted right by side. For a 400 x 400 group with
            // 40 x 54 icons: top 231 and side 81, so the icons span x 99-139, 180-220 and 261-301,
            // each from y 231 to 285.
            int midWidth = width / 2;
            int top = (int) (height * 0.5795);
            int side = (int) (width * 0.2045);
            int left = midWidth - firstIcon.getMeasuredWidth() / 2 - side;
            int right = midWidth + firstIcon.getMeasuredWidth() / 2 - side;
            int bottom = top + firstIcon.getMeasuredHeight();
            firstIcon.layout(left, top, right, bottom);

            left = midWidth - secondIcon.getMeasuredWidth() / 2;
            right = midWidth + secondIcon.getMeasuredWidth() / 2;
            bottom = top + secondIcon.getMeasuredHeight();
            secondIcon.layout(left, top, right, bottom);

            left = midWidth - thirdIcon.getMeasuredWidth() / 2 + side;
            right = midWidth + thirdIcon.getMeasuredWidth() / 2 + side;
            bottom = top + thirdIcon.getMeasuredHeight();
            thirdIcon.layout(left, top, right, bottom);
        }

    }
}
