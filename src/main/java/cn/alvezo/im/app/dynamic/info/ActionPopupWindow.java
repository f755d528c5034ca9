/*
 * A small popup with Copy and Delete actions for a comment, shown next to an anchor view. The
 * layout is inflated once in the constructor, and each `showAt` call toggles which of the two
 * actions are visible and sizes the window to that content. It then opens above or below the
 * anchor, depending on the room left on screen. A tapped action closes the popup and then calls
 * the matching `PopupActionListener` method, so `setActionListener` must be called before the
 * popup is shown.
 */
package cn.alvezo.im.app.dynamic.info;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.alvezo.im.app.dynamic.binding.CommentMoreActionBinding;
import cn.alvezo.library.resource.config.BaseApplication;

class ActionPopupWindow extends PopupWindow {

    private PopupActionListener listener;
    private CommentMoreActionBinding binding;

    /**
     * Both click handlers read `listener` only when they fire, so the listener can be set after
     * construction as long as that happens before the first tap.
     */
    ActionPopupWindow(Context context) {
        super(context);
        binding = CommentMoreActionBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        binding.setCopyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the handler runs with the popup already
                // closed, even if it then opens a dialog or removes the comment.
                dismiss();
                listener.onCopy();
            }
        });
        binding.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDelete();
            }
        });
    }

    public void setActionListener(PopupActionListener listener) {
        this.listener = listener;
    }

    /**
     * `rawX` and `rawY` are accepted but not read; the position comes only from the anchor's
     * screen bounds in `calculateLocation`.
     */
    void showAt(View anchor, float rawX, float rawY, boolean showCopy, boolean showDelete) {
        binding.setCopyVisible(showCopy);
        binding.setDeleteVisible(showDelete);
        // Bindings are applied at once so the hidden action no longer takes space when the content
        // is measured below.
        binding.executePendingBindings();


        // `measure(0, 0)` passes `UNSPECIFIED` specs, so the measured size is the content's
        // natural wrap size for the visible actions.
        binding.getRoot().measure(0, 0);
        setWidth(binding.getRoot().getMeasuredWidth());
        setHeight(binding.getRoot().getMeasuredHeight());

        // The transparent background goes with `setFocusable(true)`, so the window takes focus and
        // input while it is shown.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        int[] location = calculateLocation(anchor, binding.getRoot());

        showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1]);
    }


    /**
     * Returns window coordinates for TOP|START gravity. Both x and y are taken from the anchor's
     * on-screen position.
     */
    private static int[] calculateLocation(View anchor, View contentView) {
        int[] resultXY = new int[2];
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);

        int anchorHeight = anchor.getHeight();

        contentView.measure(0, 0);
        int contentPopupHeight = contentView.getMeasuredHeight();
        int contentPopupWidth = contentView.getMeasuredWidth();

        //判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = BaseApplication.screenHeight - xy[1] - anchorHeight < contentPopupHeight;
        // The popup flips upward when the space below the anchor is smaller than the popup. For
        // example, screen 1920, anchor top 1700, anchor height 100 and popup height 200 leave 120
        // < 200, so y = 1700 - 200 = 1500. Otherwise y is the anchor's bottom edge.
        if (isNeedShowUp) {
            resultXY[0] = xy[0];
            resultXY[1] = xy[1] - contentPopupHeight;
        } else {
            resultXY[0] = xy[0];
            resultXY[1] = xy[1] + anchorHeight;
        }
        return resultXY;
    }

    interface PopupActionListener {
        void onCopy();

        void onDelete();
    }
}
