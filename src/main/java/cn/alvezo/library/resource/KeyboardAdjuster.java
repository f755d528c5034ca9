/*
 * Resizes an activity's content view when more than a quarter of the window height is hidden.
 * assist attaches a global layout listener to the first child of the content frame. On each layout
 * pass the visible height is recomputed, and when it has changed the child's layout height is set
 * to the visible part or restored to the full height.
 */
package cn.alvezo.library.resource;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardAdjuster {
    private final Activity activity;
    private final View contentView;
    private final FrameLayout.LayoutParams contentParams;
    /**
     * This starts at 0, so the first pass resizes unless the visible height is also 0.
     */
    private int lastVisibleHeight;

    /**
     * The new instance is not returned; the listener it registers keeps it reachable. The content
     * frame must already have a child, so this has to be called after the content view is set.
     */
    public static void assist(Activity activity) {
        new KeyboardAdjuster(activity);
    }

    private KeyboardAdjuster(final Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resizeContent();
                    }
                });
        // The cast holds because the child sits directly inside the content FrameLayout, and the
        // params are used on later layout passes.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void resizeContent() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            // The root height minus the status bar, taken as the top of the visible frame, gives
            // the usable height. With a usable height of 1800 and a visible height of 1000, 800 is
            // hidden; that is more than 450, so the height becomes 1000, while a hidden height of
            // 200 restores 1800.
            int totalHeight = contentView.getRootView().getHeight();
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int statusBarHeight = rect.top;
            totalHeight -= statusBarHeight;
            int hiddenHeight = totalHeight - visibleHeight;
            if (hiddenHeight > (totalHeight / 4)) {
                contentParams.height = totalHeight - hiddenHeight;
            } else {
                contentParams.height = totalHeight;
            }
            contentView.requestLayout();
            // Storing the height means a later pass resizes only when the visible height changes
            // again, so requestLayout does not trigger itself endlessly.
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * From KitKat on, the decor view's frame top is added to the visible frame's height, so a
     * frame from 60 to 1060 gives 1060 there and 1000 on earlier versions.
     */
    private int computeVisibleHeight() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.top;
        contentView.getWindowVisibleDisplayFrame(rect);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return visibleHeight + (rect.bottom - rect.top);
        }
        return (rect.bottom - rect.top);
    }
}
