/*
 * A bottom sheet dialog that lists alias, report, block and unblock actions for a user and
 * forwards each tap to a MoreActionListener. The caller chains the three setters before show.
 * onCreate inflates the layout and copies the stored flags into the binding, and
 * onAttachedToWindow pins the window to the bottom at full screen width.
 */
package cn.alvezo.im.app.dynamic.user;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.UserMoreActionBinding;
import cn.alvezo.library.resource.config.BaseApplication;

class UserMoreActionDialog extends Dialog {
    /**
     * Each action calls this without a null check, so setListener must be called before the user
     * can tap.
     */
    private MoreActionListener listener;

    /**
     * This flag drives the binding's divider setting, and the activity sets it from whether the
     * user is being followed.
     */
    private boolean showRemark;
    private boolean blocked;
    private UserMoreActionBinding binding;

    /**
     * The transparent bottom theme comes from this style. Position and width are set in
     * onAttachedToWindow.
     */
    UserMoreActionDialog(@NonNull Context context) {
        super(context, R.style.DialogThemeTransparent_Bottom);
    }

    /**
     * The flags are read only in onCreate, which runs on the first show, so setting them later has
     * no effect on the content.
     */
    UserMoreActionDialog setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
        return this;
    }

    UserMoreActionDialog setBlocked(boolean blocked) {
        this.blocked = blocked;
        return this;
    }

    UserMoreActionDialog setListener(MoreActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dynamic_dialog_user_more_action, null, false);
        setContentView(binding.getRoot());
        initAliasAction();
        initReportAction();
        initBlockAction();
        initUnblockAction();

        binding.setShowDivider(showRemark);
        binding.setBlocked(blocked);
    }

    private void initAliasAction() {
        binding.setHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action dismisses first and then notifies, so any screen or request the
                // listener opens starts with the sheet already closing.
                dismiss();
                listener.onEditAlias();
            }
        });
    }

    private void initReportAction() {
        binding.setReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onReport();
            }
        });
    }

    private void initBlockAction() {
        binding.setBlockClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onBlock();
            }
        });
    }

    private void initUnblockAction() {
        binding.setUnblockClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onUnblock();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The width comes from the application's stored screen width, so the sheet spans the full
        // screen rather than wrapping its content.
        lp.width = BaseApplication.screenWidth;
        window.setAttributes(lp);
    }

    /**
     * Header maps to onEditAlias, the first item to onReport, the second to onBlock and the third
     * to onUnblock.
     */
    interface MoreActionListener {
        void onEditAlias();

        void onReport();

        void onBlock();

        void onUnblock();
    }
}
