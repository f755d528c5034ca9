/*
 * Flies one copy of a gift picture from the centre of this view to each target point, then reports
 * the gift to the listener once, after the last flight ends. A one-element counter shared by the
 * end actions tracks how many flights are still running, and each end action removes its own
 * picture.
 */
package cn.alvezo.im.app.room.widget;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.alvezo.library.widget.PictureView;

/**
 * Flies a sent gift's picture from the middle of the room to each receiving seat, then tells the
 * listener, which plays the gift's effect.
 */
public class GiftAnimationView extends FrameLayout {

    private static final int GIFT_SIZE = 120;
    private OnGiftAnimationListener listener;

    public GiftAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGiftAnimationListener(OnGiftAnimationListener listener) {
        this.listener = listener;
    }

    /** The points are in the room view's coordinates, as this view covers it. */
    public void playGift(final Object content, Uri picture, Point[] targets) {
        // With no targets no flight would ever end, so the listener is told at once and the gift's
        // effect still plays.
        if (targets.length == 0) {
            notifyDone(content);
            return;
        }
        // The array lets the anonymous end actions share one mutable count: with 3 targets it goes
        // 3, 2, 1, 0, and only the last one notifies.
        final int[] running = {targets.length};
        for (Point target : targets) {
            final PictureView gift = new PictureView(getContext());
            gift.setImageUri(picture, GIFT_SIZE, GIFT_SIZE);
            addView(gift, new LayoutParams(GIFT_SIZE, GIFT_SIZE));
            // Start centred from the current size: in a 720×1280 view, x = (720 − 120) / 2 = 300
            // and y = (1280 − 120) / 2 = 580.
            gift.setX((getWidth() - GIFT_SIZE) / 2f);
            gift.setY((getHeight() - GIFT_SIZE) / 2f);
            // Half the size is subtracted so the picture's centre, not its corner, lands on the
            // target: target (400, 900) gives x 340 and y 840.
            gift.animate().x(target.x - GIFT_SIZE / 2f).y(target.y - GIFT_SIZE / 2f).setDuration(800)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Each picture is removed as its flight ends, so none stay on screen.
                            removeView(gift);
                            if (--running[0] == 0) {
                                notifyDone(content);
                            }
                        }
                    }).start();
        }
    }

    /**
     * With no listener set, the completion is dropped.
     */
    private void notifyDone(Object content) {
        if (listener != null) {
            listener.onGiftAnimation(content);
        }
    }

    public interface OnGiftAnimationListener {
        void onGiftAnimation(Object content);
    }
}
