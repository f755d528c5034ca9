/*
 * Edits a nickname in a dialog whose text field is prefilled from setNickname. On confirm, the
 * text is trimmed; an empty result shows a toast and keeps the dialog open, and otherwise the
 * listener gets the trimmed text and the dialog closes. The window width is set the same way as in
 * the gender dialog.
 */
package cn.alvezo.im.app.account.info;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.AccountNicknameDialogBinding;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.resource.config.BaseApplication;

public class NicknameDialog extends Dialog {

    private AccountNicknameDialogBinding binding;

    /**
     * Only copied into the text field in onCreate, so it must be set before the dialog is first
     * shown.
     */
    private String nickname;

    private OnNicknameSetListener listener;

    NicknameDialog(@NonNull Context context) {
        super(context, AccountResources.style.DialogThemeTransparent);
    }

    public NicknameDialog setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    NicknameDialog setOnNicknameSetListener(OnNicknameSetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), AccountResources.layout.account_dialog_nickname, null, false);
        setContentView(binding.getRoot());

        initConfirmClick();
        binding.nicknameEditText.setText(nickname);
        // Places the cursor after the prefilled text.
        binding.nicknameEditText.setSelection(binding.nicknameEditText.length());
    }

    private void initConfirmClick() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming means input of only spaces counts as empty.
                String nickname = binding.nicknameEditText.getText().toString().trim();

                if (StringUtils.isEmpty(nickname)) {
                    Toast.makeText(
                            getContext(),
                            AccountResources.string.account_please_input_nickname,
                            Toast.LENGTH_SHORT
                    )
                            .show();
                    return;
                }

                // Unlike the other dialogs here, this one reports before dismissing; the listener
                // has no null check, so it must be set before confirm.
                listener.onNicknameSet(nickname);
                NicknameDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of screenWidth, capped at 900 px.
        lp.width = (int) (BaseApplication.screenWidth * 0.8);
        if (lp.width > 900) lp.width = 900;
        window.setAttributes(lp);
    }

    interface OnNicknameSetListener {
        void onNicknameSet(String nickname);
    }
}
