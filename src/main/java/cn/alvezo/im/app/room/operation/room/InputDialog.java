/*
 * Shows a transparent-themed dialog with a text box, a title taken from content, and a live
 * "n/300" character counter. Confirm passes the trimmed text to InputListener, and close dismisses
 * the dialog. The chained setters must be called before the dialog is shown, because onCreate
 * reads content, cancelable and listener only once, when the dialog is built.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.RoomAnnouncementBinding;
import cn.alvezo.library.resource.config.BaseApplication;

/**
 * des:输入对话框
 */
public class InputDialog  extends Dialog {
    private InputListener listener;
    private String content;
    /**
     * One flag drives two things: outside-tap cancel is turned off when it is true, and it is also
     * bound as the layout's enabled state in onCreate.
     */
    private boolean cancelable; //为true时禁止点击外部取消

    public InputDialog(@NonNull Context context){
        //指定样式
        super(context, R.style.DialogThemeTransparent);
    }

    //为true时禁止点击外部区域取消
    public InputDialog setAllowOutsideDismiss(boolean cancelable){
        this.cancelable = cancelable;
        // The value is inverted, so passing true turns off cancel by an outside tap.
        setCanceledOnTouchOutside(!cancelable);
        return this;
    }

    //内容
    public InputDialog setContent(String content){
        // Used as the title and for the first counter value; it must be set before onCreate, which
        // calls content.length().
        this.content = content;
        return this;
    }

    //输入监听器
    public InputDialog setListener(InputListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        RoomAnnouncementBinding binding = RoomAnnouncementBinding.inflate(getLayoutInflater(),null,false);
        //设置布局
        setContentView(binding.getRoot());
        //关闭按钮
        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确认按钮
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt=binding.inputEditText.getText().toString().trim();
                // Confirm does not dismiss the dialog; the listener decides whether to close it.
                // The text may be empty after trimming.
                listener.onConfirm(txt);

            }
        });

        binding.setTitle(content);
        // The layout's enabled state follows the same flag that blocks outside-tap cancel.
        binding.setEnabled(this.cancelable);
        binding.executePendingBindings();
        binding.inputEditText.setSelection(binding.inputEditText.length());

        //监听输入
        binding.inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters only and does not enforce the limit: for 12 characters the
                // label reads "12/300", and for 310 it reads "310/300".
                binding.setContent(s.length() +"/300");
            }
        });

        //初始化字数
        binding.setContent(content.length() +"/300");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if(window == null) return;
        //宽度
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = (int)(BaseApplication.screenWidth*0.8);
        // This dialog is capped lower than the activities: on a 1080 px screen, 864 px is cut to
        // 800.
        if(windowParams.width > 800) windowParams.width = 800;
        window.setAttributes(windowParams);
    }

    //输入监听器
    public interface InputListener{
        /**
         * Receives the trimmed input, which may be an empty string.
         */
        void onConfirm(String content);
    }
}
