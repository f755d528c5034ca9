/*
 * Supplies the viewer's pager with one image page per Uri in the viewer's pictures list.
 * instantiateItem builds each page and adds it to the container, and the page itself is the key
 * object that isViewFromObject and destroyItem work with.
 */
package cn.valdevia.library.picture.viewer;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One page per picture of the viewer; touches go to the given gesture listener.
 */
class SPPictureViewerAdapter extends PagerAdapter {
    private final Activity activity;
    private final SPViewer viewer;
    private final GestureDetector.SimpleOnGestureListener listener;

    SPPictureViewerAdapter(Activity activity, SPViewer viewer, GestureDetector.SimpleOnGestureListener listener) {
        this.activity = activity;
        this.viewer = viewer;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A missing list gives no pages instead of an error.
        return viewer.pictures == null ? 0 : viewer.pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView page = new SimpleDraweeView(activity);
        page.setImageURI(viewer.pictures.get(position));
        // Each page has its own detector over the shared listener. Returning true keeps every
        // touch on the page, so the detector sees the whole gesture.
        final GestureDetector detector = new GestureDetector(activity, listener);
        page.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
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
        // POSITION_NONE for every object makes the pager drop each page on notifyDataSetChanged
        // and call instantiateItem again for the current positions.
        return POSITION_NONE;
    }
}
