/*
 * An in-room overlay version of the PK info card inflates the same layout as the dialog activity,
 * centers it, and reports close, avatar and timeout events to an OnPKInfoShowListener. The Handler
 * uses two codes: 1 drives a remaining mm:ss line while the PK runs, and 0 fires onTimeout five
 * seconds after showResult. show() starts the remaining-time line, and setPkInfo redraws names,
 * scores and the bar. showResult adds winner and loser tags and replaces the line with the
 * timeout. hide() and detaching cancel both codes.
 */
package cn.alvezo.im.app.room.pk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.PkInfoDialogBinding;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.resource.ResourceHelper;

import java.util.Locale;

public class PKInfoShowView extends FrameLayout implements Handler.Callback {

    /**
     * The listener must be set through setOnPKInfoShowListener before the view can be tapped or
     * time out, since each call below goes to it directly.
     */
    public interface OnPKInfoShowListener {
        void onClose();
        void onUserClick(String userId);
        void onTimeout();
    }

    private OnPKInfoShowListener listener;
    private PkInfoDialogBinding binding;
    private RoomV2PKInfoBean pkInfo;

    private Handler handler = new Handler(this);

    public PKInfoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = PkInfoDialogBinding.inflate(LayoutInflater.from(context));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(binding.getRoot(), params);

        // A clickable card takes its own taps, so only taps outside it reach the close listener
        // set on this view below.
        binding.getRoot().setClickable(true);
        binding.getRoot().setFocusable(true);

        initCloseListener();
        initBlueUserListener();
        initRedUserListener();

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });
    }

    public void setOnPKInfoShowListener(OnPKInfoShowListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // The time line stays hidden until the first tick has data to show.
        binding.tvTime.setVisibility(View.GONE);

        handler.removeMessages(1);
        // The first tick comes after half a second, and ticks poll every 100 ms while pkInfo is
        // still null.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void hide() {
        setVisibility(View.GONE);
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setPkInfo(RoomV2PKInfoBean pkInfo) {
        this.pkInfo = pkInfo;
        if (pkInfo == null) {
            return;
        }

        ResourceHelper.setPictureUrl(binding.pvLeftPicture, pkInfo.hostAvatar);
        binding.tvLeftName.setText(pkInfo.hostNickname);
        ResourceHelper.setPictureUrl(binding.pvRightPicture, pkInfo.guestAvatar);
        binding.tvRightName.setText(pkInfo.guestNickname);

        if (pkInfo.hostScore == 0 && pkInfo.guestScore == 0) {
            binding.pkProgress.setProgress(0.5f);
        } else {
            binding.pkProgress.setProgress(1f * pkInfo.hostScore / (pkInfo.hostScore + pkInfo.guestScore));
        }

        binding.tvLeftScore.setText(String.valueOf(pkInfo.hostScore));
        binding.tvRightScore.setText(String.valueOf(pkInfo.guestScore));

        // Tags show only for a finished PK; their images are chosen in showResult.
        if (pkInfo.isActive()) {
            binding.ivLeftIcon.setVisibility(GONE);
            binding.ivRightIcon.setVisibility(GONE);
        } else {
            binding.ivLeftIcon.setVisibility(VISIBLE);
            binding.ivRightIcon.setVisibility(VISIBLE);
        }
    }

    public void showResult(RoomV2PKInfoBean pkInfo) {
        setVisibility(View.VISIBLE);
        // If the PK is no longer active, setPkInfo has already made the tags visible.
        this.setPkInfo(pkInfo);

        if (pkInfo.hostScore > pkInfo.guestScore) {
            binding.ivLeftIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
            binding.ivRightIcon.setImageResource(R.mipmap.room_img_pk_info_loser_tag);
        } else if (pkInfo.guestScore > pkInfo.hostScore) {
            binding.ivLeftIcon.setImageResource(R.mipmap.room_img_pk_info_loser_tag);
            binding.ivRightIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
        } else {
            // A draw tags both sides as winners.
            binding.ivLeftIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
            binding.ivRightIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
        }

        // The remaining-time ticker stops and its line is hidden, since the result replaces it.
        handler.removeMessages(1);
        binding.tvTime.setVisibility(View.GONE);

        handler.removeMessages(0);
        // After five seconds the host is told through onTimeout.
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    private void initCloseListener() {
        binding.setOnCloseClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });
    }

    private void initBlueUserListener() {
        binding.setOnLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any pkInfo is set are ignored.
                if (pkInfo == null) {
                    return;
                }
                listener.onUserClick(pkInfo.hostGuid);
            }
        });
    }

    private void initRedUserListener() {
        binding.setOnRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkInfo == null) {
                    return;
                }
                listener.onUserClick(pkInfo.guestGuid);
            }
        });
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            handler.removeMessages(0);
            listener.onTimeout();
        } else if (message.what == 1) {
            handler.removeMessages(1);
            if (pkInfo == null) {
                handler.sendEmptyMessageDelayed(1, 100);
                return true;
            }

            long duration = pkInfo.getRemainingMillis();
            // Integer division truncates toward zero, so anything from -999 ms up to 999 ms reads
            // as 0 seconds and 00:00 is still shown.
            duration = duration / 1000;

            // Once a full second past the end, ticking stops and the last text stays.
            if (duration < 0) {
                return true;
            }
            int min = (int) (duration / 60);
            int sec = (int) (duration - min * 60);
            // With 125 seconds left, min is 2 and sec is 125 - 120 = 5, shown as 02:05 after the
            // label.
            binding.tvTime.setText(String.format(Locale.CHINA, "剩余: %02d:%02d", min, sec));
            binding.tvTime.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1, 500);
        }

        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        handler.removeMessages(0);
        handler.removeMessages(1);
    }
}
