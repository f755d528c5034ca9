/*
 * Bottom-anchored dialog that offers three member filters. The chained setters store the listener
 * and the current filter before show(). onCreate inflates the layout, gives each option a handler
 * that dismisses the dialog and reports index 0, 1 or 2, and passes the current filter to the
 * layout. onAttachedToWindow stretches the window to the full screen width at the bottom.
 */
package cn.alvezo.im.app.room.member.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.GameStageMemberFilterBinding;
import cn.alvezo.library.resource.config.BaseApplication;

class FilterDialog extends Dialog {
    private GameStageMemberFilterBinding binding;
    private OptionListener listener;
    private int filterType;

    FilterDialog(@NonNull Context context) {
        super(context, R.style.DialogThemeTransparent_Bottom);
    }

    /**
     * The listener must be set before an option is tapped, because the option handlers call it
     * without a null check.
     */
    FilterDialog setListener(OptionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The filter must be set before show(), because onCreate reads it only once when it passes it
     * to the binding.
     */
    FilterDialog setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GameStageMemberFilterBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        bindOption0();
        bindOption1();
        bindOption2();

        binding.setFilterType(filterType);
    }

    private void bindOption0() {
        binding.setHostClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so any reload the listener
                // starts happens with the dialog already closing.
                dismiss();
                listener.onOptionSelected(0);
            }
        });
    }

    private void bindOption1() {
        binding.setSpeakerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onOptionSelected(1);
            }
        });
    }

    private void bindOption2() {
        binding.setAudienceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onOptionSelected(2);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();

        // Without a window, the default size and gravity from the theme are kept.
        if (window == null) {
            return;
        }

        // Full screen width, anchored to the bottom edge
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from the app-wide screenWidth value, not from the window's current
        // width.
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    interface OptionListener {
        void onOptionSelected(int index);
    }
}
