package cn.alvezo.im.app;

import android.graphics.Rect;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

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
