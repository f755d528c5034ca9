package cn.alvezo.im.app;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** What a user can see and tap: the tests' one rule for a tap, shared by every part's helpers. */
public final class OnScreen {

    private OnScreen() {
    }

    /** Shown: visible with all its parents, laid out with a size, and at least partly inside its window. */
    public static boolean shown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Taps the view, or its nearest clickable parent, as a finger would: a view outside its window is first
     * scrolled in by its scrolling parents (as a user scrolls to it); one that still isn't shown fails the test.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        if (!shown(view) && view.isShown()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ShadowLooper.idleMainLooper();
        }
        if (!shown(view)) throw new AssertionError("not shown on the screen: " + describe(view));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Touches the middle of a shown view through its window, as a finger does: for text whose own
     * movement method takes the touch, where a tap on the view itself would stop at the text.
     */
    public static void touch(View view) {
        touch(view, 50);
    }

    /** Touches the middle of a shown view and lifts the finger after this long (a long press from 500 ms). */
    public static void touch(View view, long heldMillis) {
        touchAt(view, 0.5f, heldMillis);
    }

    /** Touches a shown view this far in from its left edge (a share of its width), halfway down, as a quick tap. */
    public static void touchAt(View view, float fromLeft) {
        touchAt(view, fromLeft, 50);
    }

    private static void touchAt(View view, float fromLeft, long heldMillis) {
        if (!shown(view)) throw new AssertionError("not shown on the screen");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * fromLeft;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(heldMillis, TimeUnit.MILLISECONDS);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + heldMillis, MotionEvent.ACTION_UP, x, y, 0));
        // A tap is told from a double tap once the double-tap time has passed.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private static String describe(View view) {
        String id;
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = "";
        }
        CharSequence text = view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() : null;
        return view.getClass().getSimpleName() + " " + id + (text == null ? "" : " \"" + text + "\"")
                + " " + view.getWidth() + "x" + view.getHeight();
    }
}
