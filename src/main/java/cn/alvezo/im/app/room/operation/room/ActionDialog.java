/*
 * Bottom-anchored, full-width dialog built on QuitDialogBinding that offers six actions and one
 * dismiss-only button. Each of the six click handlers dismisses the dialog first and then calls
 * the matching ActionListener method, so every callback runs with this dialog already closed. The
 * three flags are copied into the binding once, in onCreate, to choose which content the layout
 * shows. The flags and the listener therefore have to be set through the chained setters before
 * the dialog is first shown.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.QuitDialogBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class ActionDialog extends Dialog {

    /**
     * Created in onCreate and null until the dialog is first shown.
     */
    private QuitDialogBinding binding;

    /**
     * Every action handler calls this without a null check, so it must be set before any of the
     * six actions can be tapped.
     */
    private ActionListener listener;
    /**
     * These three flags are read only in onCreate, so a change made after the first show does not
     * reach the layout.
     */
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean thirdFlag;

    public ActionDialog(Context context) {
        super(context,R.style.DialogThemeTransparent_Bottom);
    }

    public ActionDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public ActionDialog setFirstFlag(boolean flag){
        firstFlag=flag;
        return this;
    }

    public ActionDialog setSecondAndThirdFlags(boolean secondFlag,boolean thirdFlag){
        this.secondFlag =secondFlag;
        this.thirdFlag=thirdFlag;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each bindActionN wires one binding click setter to onActionN: close to 1, cancel to 2,
        // confirm to 3, back to 4, exit to 5, private to 6.
        bindAction1();
        bindAction2();
        bindAction3();
        bindAction4();
        bindAction5();
        bindAction6();
        // The user-click handler only dismisses the dialog and calls no listener method.
        bindCloseButton();

        //不同位置显示不同内容
        binding.setHasOwner(firstFlag);
        binding.setIsMute(secondFlag);
        binding.setIsAdmin(thirdFlag);
    }

    private void bindAction1(){
        binding.setOnCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAction1();
            }
        });
    }

    private void bindAction2(){
        binding.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAction2();
            }
        });
    }

    private void bindAction3(){
        binding.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAction3();
            }
        });
    }

    private void bindAction4(){
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAction4();
            }
        });
    }

    private void bindAction5(){
        binding.setOnExitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAction5();
            }
        });
    }

    private void bindAction6(){
        binding.setOnPrivateClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAction6();
            }
        });
    }

    private void bindCloseButton(){
        binding.setOnUserClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Window window = getWindow();
        // Without a window the theme's default size and position stay in place.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Set on attach, when the window exists, so the dialog spans the whole screen width and
        // sits on the bottom edge.
        attributes.width = BaseApplication.screenWidth;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * Each method is reached from exactly one layout click setter, as wired in onCreate.
     */
    public interface ActionListener {
        void onAction1();
        void onAction2();
        void onAction3();
        void onAction4();
        void onAction5();
        void onAction6();
    }
}
