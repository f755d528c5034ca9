/*
 * A confirmation dialog that shows two voice seats, the first one and the one it is linked to,
 * with an optional ten-second auto-close. Callers chain setListener, setTimerEnabled and either
 * setRoomInfo or setVoiceUsers before show, since onCreate copies these fields into the binding.
 * When the timer flag is off, show starts a handler loop that decrements the bound count each
 * second until it would go negative. Confirm reports both users and whether the second seat picked
 * the first user.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.GameOwnerRoomPickBinding;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

public class TimedVoiceDialog extends Dialog implements Handler.Callback
{
    private OnVoiceConfirmListener listener;

    private GameOwnerRoomPickBinding binding;

    private RoomV2VoiceInfoBean firstVoice;
    private RoomV2VoiceInfoBean secondVoice;

    private Handler handler = new Handler(this);

    private boolean timerEnabled;

    public TimedVoiceDialog(@NonNull Context context)
    {
        super(context, R.style.DialogThemeTransparent);
    }

    public TimedVoiceDialog setListener(OnVoiceConfirmListener listener)
    {
        this.listener = listener;

        return this;
    }

    public TimedVoiceDialog setTimerEnabled(boolean enabled)
    {
        this.timerEnabled = enabled;

        return this;
    }

    public TimedVoiceDialog setRoomInfo(RoomV2InfoBean roomInfo)
    {
        // Seat index 1 is the first voice. If it has a user, the second voice is the member whose
        // id equals that seat's picked user id; otherwise it is null.
        this.firstVoice = roomInfo.getMemberAt(1);

        if (firstVoice.user != null)
        {
            this.secondVoice = roomInfo.findMemberById(this.firstVoice.getPickedUserId());
        }
        else
        {
            this.secondVoice = null;
        }

        return this;
    }

    public TimedVoiceDialog setVoiceUsers(RoomV2UserInfoBean firstUser, RoomV2UserInfoBean secondUser, boolean picked)
    {
        firstVoice = new RoomV2VoiceInfoBean();
        firstVoice.user = firstUser;

        this.secondVoice = new RoomV2VoiceInfoBean();

        secondVoice.user = secondUser;

        // Storing the first user's guid as the second seat's picked id is exactly what the confirm
        // handler tests, so a picked value passed in here is reported back unchanged.
        if (picked) secondVoice.setPickedUserId(firstUser.guid);

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.binding = GameOwnerRoomPickBinding.inflate(getLayoutInflater(), null, false);

        setContentView(this.binding.getRoot());

        setupCancelClick();
        setupConfirmClick();

        // The selected flag mirrors timerEnabled, and the countdown in show runs only while it is
        // false.
        binding.setSelected(timerEnabled);

        binding.setVoiceInfo(firstVoice);
        binding.setOwnerVoiceInfo(secondVoice);
    }

    @Override
    public void show()
    {
        super.show();

        // Counts down from 10 once per second and closes the dialog at the end
        if (!timerEnabled)
        {
            binding.setMemberCount(10);

            // The first tick runs at once and turns 10 into 9. Later ticks come once per second, 8
            // down to 0, and the tick after 0 dismisses, about ten seconds after show.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void dismiss()
    {
        super.dismiss();

        // Dropping the pending tick keeps the countdown from firing after the dialog has closed,
        // whether a button or the countdown closed it.
        handler.removeMessages(0);
    }

    private void setupCancelClick()
    {
        binding.setPrimaryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    private void setupConfirmClick()
    {
        binding.setSecondaryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dismissing first also stops the countdown. picked is false whenever the first
                // user or the second seat is missing.
                dismiss();

                RoomV2UserInfoBean firstUser = firstVoice != null ? firstVoice.user : null;
                RoomV2UserInfoBean secondUser = secondVoice != null ? secondVoice.user : null;

                boolean picked = firstUser != null && secondVoice != null && firstUser.guid.equals(secondVoice.getPickedUserId());

                listener.onVoiceConfirmed(firstUser, secondUser, picked);
            }
        });
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        Window window = getWindow();

        if (window == null) return;

        // 80% of the screen width; -2 is WRAP_CONTENT for the height.
        window.setLayout((int) (BaseApplication.screenWidth * 0.8), -2);
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        int count = binding.getMemberCount() - 1;

        if (count < 0)
        {
            dismiss();
        }
        else
        {
            binding.setMemberCount(count);

            handler.sendEmptyMessageDelayed(0, 1000);
        }

        return true;
    }

    public interface OnVoiceConfirmListener
    {
        void onVoiceConfirmed(RoomV2UserInfoBean firstVoice, RoomV2UserInfoBean secondVoice, boolean picked);

    }
}
