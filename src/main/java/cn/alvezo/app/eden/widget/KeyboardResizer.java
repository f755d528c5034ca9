/*
 * Resizes an activity's content view so it fits above the soft keyboard. attach builds an instance
 * that listens for global layout passes on the first child of the content frame. On each pass it
 * measures the window's visible frame, and only when that height has changed does it set the
 * child's layout height and request a new layout. The last measured height is kept in a field so
 * that repeated passes with an unchanged frame do nothing.
 */
package cn.alvezo.app.eden.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    private View contentView;
    /**
     * Visible height seen on the previous pass; it starts at 0, so the first pass with a non-empty
     * frame always applies a height.
     */
    private int usableHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    public static void attach(Activity activity) {
        new KeyboardResizer(activity);
    }

    private KeyboardResizer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustLayoutForKeyboard();
                }
            });
        this.contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustLayoutForKeyboard() {
        // Example: a root height of 1920 and a visible height of 1100 give a difference of 820,
        // which is above 1920/4 = 480, so the content gets 1100; a visible height of 1800 gives
        // 120, so the content gets the full 1920.
        int usableHeight = computeVisibleHeight();
        // 比较键盘弹起时和未弹出时的区别，不一致就刷新UI
        if (usableHeight != this.usableHeight) {
            // 查看视图树根内容视图的高度
            int heightWithoutKeyBoard = this.contentView.getRootView().getHeight();
            // 和当前可视图高度比较
            int heightDiff = heightWithoutKeyBoard - usableHeight;
            // 键盘弹出高度超过总高度的 1/4
            if (heightDiff > (heightWithoutKeyBoard / 4)) {
                // 键盘已弹出，设置内容视图的新高度
                contentLayoutParams.height = heightWithoutKeyBoard - heightDiff;
            } else {
                // 键盘未弹出，设置内容视图为最大高度
                contentLayoutParams.height = heightWithoutKeyBoard;
            }
            // 重新布局
            contentView.requestLayout();
            this.usableHeight = usableHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }
}
