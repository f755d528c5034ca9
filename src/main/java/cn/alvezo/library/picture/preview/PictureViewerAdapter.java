/*
 * Builds a full-size image page for each URI in the viewer's list and feeds the page's touch
 * events to a GestureDetector, which reports a confirmed single tap or a long press to the
 * listener. Each page is its own key, compared by identity, and is removed from the container when
 * the pager discards it.
 */
package cn.alvezo.library.picture.preview;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One page per picture of the viewer. A tap goes to onTap; a long press asks to download the
 * picture shown.
 */
class PictureViewerAdapter extends PagerAdapter {
    private final Activity activity;
    private final PictureViewer viewer;
    private final OnActionListener listener;

    PictureViewerAdapter(Activity activity, PictureViewer viewer, OnActionListener listener) {
        this.activity = activity;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero pages.
        return viewer.uris == null ? 0 : viewer.uris.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Uri uri = viewer.uris.get(position);
        SimpleDraweeView page = new SimpleDraweeView(activity);
        page.setImageURI(uri);
        // onSingleTapConfirmed waits out the double-tap timeout, so a tap is reported only when no
        // second tap follows.
        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener.onTap();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onDownload(uri);
            }

            // Claiming the down event lets the page receive the rest of the gesture; without it
            // neither a tap nor a long press would be detected.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        page.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt after a removal.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, not only the
        // removed ones.
        return POSITION_NONE;
    }

    interface OnActionListener {
        boolean onTap();

        void onDownload(Uri uri);
    }
}
