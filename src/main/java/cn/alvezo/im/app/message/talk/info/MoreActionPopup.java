/*
 * A popup menu of copy, delete and recall actions. Each button first dismisses the popup and then
 * calls the matching listener method, so `setListener` must come before any tap. `show` sets copy
 * and recall visibility, measures the content at its natural size, sizes the window to match and
 * drops it below the anchor.
 */
package cn.alvezo.im.app.message.talk.info;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.alvezo.im.app.message.binding.WindowTalkMoreActionBinding;

class MoreActionPopup extends PopupWindow {
    private WindowTalkMoreActionBinding binding;
    private MoreActionListener listener;

    interface MoreActionListener {
        void onCopy();

        void onDelete();

        void onRecall();
    }

    MoreActionPopup(Context context) {
        super(context);

        binding = WindowTalkMoreActionBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        binding.setCopyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        binding.setRecallClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onRecall();
            }
        });
    }

    public void setListener(MoreActionListener listener) {
        this.listener = listener;
    }

    void show(View anchor, boolean showCopy, boolean showRecall) {
        binding.setCopyVisible(showCopy);
        binding.setRecallVisible(showRecall);
        // Visibility changes are flushed before measuring, so hidden buttons do not add to the
        // measured size.
        binding.executePendingBindings();

        // An `UNSPECIFIED` spec lets the content take its natural width and height, which then
        // become the window size.
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(binding.getRoot().getMeasuredWidth());
        setHeight(binding.getRoot().getMeasuredHeight());
        // A transparent background plus focusability lets the popup take focus and be closed by
        // touches outside it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);

        showAsDropDown(anchor);
    }
}
