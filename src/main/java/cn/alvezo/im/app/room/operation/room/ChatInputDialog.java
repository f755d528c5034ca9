/*
 * A chat input dialog with one text field. It is pinned to the bottom edge and spans the full
 * screen width. onCreate wires the editor and send handlers. show posts a delayed message, and
 * handleMessage answers it by raising the soft keyboard. A send tap passes the trimmed text to the
 * OnTextSubmitListener, clears the field and dismisses, so one instance can be shown again with an
 * empty field. The listener has to be set before the first send tap.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.RoomChatBinding;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.resource.config.BaseApplication;

import java.lang.ref.WeakReference;

public class ChatInputDialog extends Dialog implements DialogInterface.OnCancelListener, Handler.Callback
{
    private RoomChatBinding binding;

    /**
     * The callback constructor binds this Handler to the Looper of the constructing thread, so the
     * dialog must be created on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler(this);

    private OnTextSubmitListener listener;

    public ChatInputDialog(@NonNull Context context)
    {
        super(context, R.style.DialogThemeTransparent_Bottom);

        // Back key and outside-touch cancels both end in onCancel, which dismisses.
        setOnCancelListener(this);
    }

    public void setListener(OnTextSubmitListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.room_dialog_chat, null, false);

        setContentView(binding.getRoot());

        setupEditorAction();
        setupSendClick();
    }

    private void setupEditorAction()
    {
        // Consumes the done/next/go actions and the enter key so they do not act on the dialog
        this.binding.inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // A null event means the action came from the soft keyboard's action button. Only
                // done, next and go are consumed there; other actions fall through to default
                // handling.
                if (event == null)
                {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO)
                    {
                        return true;
                    }

                    return false;
                }
                else if (actionId == EditorInfo.IME_NULL)
                {
                    // A non-null event with IME_NULL is a hardware enter key. Both its down and up
                    // events are consumed, so enter is swallowed rather than sending.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) return true;

                    return true;
                }

                return false;
            }
        });
    }

    public String getText()
    {
        // Returns an empty string until onCreate has created the binding.
        return binding != null ? binding.inputEditText.getText().toString().trim() : "";
    }

    @Override
    public void show()
    {
        super.show();

        // Opens the soft keyboard shortly after the dialog appears
        handler.sendEmptyMessageDelayed(0, 300);
    }

    private void setupSendClick()
    {
        binding.setSendClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Trimming makes whitespace-only input count as empty, so nothing is sent for it.
                String text = binding.inputEditText.getText().toString().trim();

                if (StringUtils.isEmpty(text)) return;

                listener.onSubmit(text);

                // Clearing before dismiss leaves the field blank the next time this same instance
                // is shown.
                binding.inputEditText.setText("");
                dismiss();

            }
        });
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Without an input service the message is still reported handled, just with no keyboard.
        if (manager == null) return true;

        manager.showSoftInput(binding.inputEditText, InputMethodManager.SHOW_IMPLICIT);

        return true;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        Window window = getWindow();

        if (window == null) return;

        // Lets the dialog take focus and show the soft keyboard
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = BaseApplication.screenWidth;
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);
    }

    public interface OnTextSubmitListener
    {
        void onSubmit(String text);
    }

    /**
     * Base for dismiss listeners that hold their target only through a WeakReference, so a
     * registered listener does not keep the target from being garbage collected. Subclasses
     * implement onDismiss and must handle ref.get() returning null.
     */
    public static abstract class WeakDismissListener<T> implements DialogInterface.OnDismissListener
    {
        public WeakReference<T> ref;

        public WeakDismissListener(T t)
        {
            ref = new WeakReference<>(t);
        }
    }

}
