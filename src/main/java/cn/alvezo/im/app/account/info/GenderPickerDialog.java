/*
 * Offers two gender choices in a dialog. Tapping the first option reports 1 and the second reports
 * 2 to OnGenderSetListener, and either tap dismisses the dialog first. The value given to
 * setGender before the dialog is shown goes into the layout binding once, in onCreate. The window
 * width is set when the dialog is attached.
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

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.GenderDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class GenderPickerDialog extends Dialog {

    private GenderDialogBinding binding;

    private OnGenderSetListener listener;
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    private int gender;

    public GenderPickerDialog(@NonNull Context context) {
        super(context, AccountResources.style.DialogThemeTransparent);
    }

    public GenderPickerDialog setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public GenderPickerDialog setOnGenderSetListener(OnGenderSetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), AccountResources.layout.account_dialog_gender, null, false);
        setContentView(binding.getRoot());

        initFirstOption();
        initSecondOption();

        binding.setGender(gender);
    }

    private void initFirstOption() {
        binding.setMaleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenderPickerDialog.this.dismiss();
                // The listener is called without a null check, so it must be set before either
                // option is tapped.
                listener.onGenderSet(1);
            }
        });
    }

    private void initSecondOption() {
        binding.setFemaleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenderPickerDialog.this.dismiss();
                listener.onGenderSet(2);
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
        // The width is 80% of BaseApplication.screenWidth, capped at 900 px: 1440 gives 1152,
        // which is capped to 900, and 1080 gives 864.
        lp.width = (int) (BaseApplication.screenWidth * 0.8);
        if (lp.width > 900) lp.width = 900;
        window.setAttributes(lp);
    }

    interface OnGenderSetListener {
        void onGenderSet(int gender);
    }
}
