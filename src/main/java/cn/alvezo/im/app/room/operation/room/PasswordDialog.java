/*
 * Runs a dialog-styled screen that collects a room password and returns it with RESULT_OK,
 * together with every extra it was launched with, so the caller gets its roomId back. Close
 * finishes with no result. The "joinMode" extra only changes the hint text.
 */
package cn.alvezo.im.app.room.operation.room;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.PasswordDialogBinding;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.util.StringUtils;

/**
 * @describe 房间密码对话框
 */

@Route(path = "roomV2/activity/roomPassword")
public class PasswordDialog extends BaseActivity {

    private PasswordDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定界面布局
        binding = DataBindingUtil.setContentView(this, R.layout.room_dialog_password);
        //关闭对话框
        setupCloseButton();
        //确认按钮
        setupConfirmButton();

        Bundle bundle = getIntent().getExtras();
        // Without extras the hint is left as it is, but both buttons still work.
        if (bundle == null) return;
        if (bundle.getBoolean("joinMode")) {
            // In join mode the hint asks for a six-digit room password.
            binding.etPassword.setHint("输入房间密码（6位数）");
        }
    }

    //关闭对话框
    private void setupCloseButton() {
        binding.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //确认按钮
    private void setupConfirmButton() {
        binding.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.etPassword.getText().toString().trim();
                // Input that is empty after trimming, or that StringUtils.isInvalidLength flags
                // for length 6, is rejected with a toast and the dialog stays open.
                if (StringUtils.isEmpty(password) || StringUtils.isInvalidLength(password, 6)) {
                    showToast(R.string.room_please_input_room_password);
                    return;
                }
                //返回房间信息
                Intent intent = new Intent();
                // Copying the launch extras returns the caller's own values, such as roomId,
                // alongside the password; JoinDialog reads both.
                intent.putExtras(getIntent());
                intent.putExtra("password", password);
                intent.putExtras(getIntent());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turned off so that an outside tap cannot discard the password being typed.
        setFinishOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Example: on a 1080 px screen the width is 864 px; anything above 900 is capped at 900.
        windowParams.width = (int) (BaseApplication.screenWidth * 0.8);
        if (windowParams.width > 900) {
            windowParams.width = 900;
        }

        window.setAttributes(windowParams);
    }

}
