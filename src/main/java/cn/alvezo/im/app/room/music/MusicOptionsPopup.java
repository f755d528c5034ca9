/*
 * A dropdown with two choices, online and local, that dims the host activity while it is open. The
 * constructor inflates the content and measures it to fix the window size. show drops the activity
 * window's alpha to 0.5, and any dismissal puts it back to 1. Each choice dismisses first and then
 * calls the listener, so setListener must be called before a choice can be tapped. The context
 * must be an Activity, because setWindowAlpha casts it to reach the window.
 */
package cn.alvezo.im.app.room.music;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.alvezo.im.app.room.binding.MusicMoreBinding;

public class MusicOptionsPopup extends PopupWindow {
    private Context context;
    private MusicOptionsListener listener;

    MusicOptionsPopup(Context context) {
        super(context);

        this.context = context;

        MusicMoreBinding binding = MusicMoreBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        // Measuring with 0 specs, which is UNSPECIFIED in MeasureSpec, lets the content report its
        // natural size. That size then becomes the popup's width and height.
        binding.getRoot().measure(0, 0);

        setWidth(binding.getRoot().getMeasuredWidth());
        setHeight(binding.getRoot().getMeasuredHeight());

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Covers every way the popup closes, including a choice, a back press or an
                // outside tap, so the dimming never stays behind.
                setWindowAlpha(1f);
            }
        });

        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback restores the window alpha before the listener
                // opens a dialog or starts another activity.
                dismiss();
                listener.onOnlineSelected();
            }
        });

        binding.setSecondClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onLocalSelected();
            }
        });
    }

    MusicOptionsPopup setListener(MusicOptionsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Displays MusicOptionsPopup at a relative position based on an anchor view
     *
     * @param anchor target anchor view
     */
    public void show(View anchor) {
        setWindowAlpha(0.5f);
        // A background together with focusable lets the popup receive back presses and outside
        // taps, which close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // The x offset moves the popup left by half the anchor's width. For example, a 96 px
        // anchor puts the popup 48 px left of the anchor's left edge.
        showAsDropDown(anchor, -anchor.getWidth() / 2, 0);
    }

    /**
     * Change the alpha of popup's parent window
     *
     * @param alpha alpha value
     */
    private void setWindowAlpha(float alpha) {
        // Reads the activity window's layout params, changes only alpha, and writes them back so
        // the change takes effect.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    interface MusicOptionsListener {
        void onOnlineSelected();

        void onLocalSelected();
    }
}
