/*
 * A floating score panel for a running PK shows both names, both scores, a progress bar, and a
 * seconds countdown for the last ten seconds. setPkInfo redraws from the bean and arms a single
 * Handler message (code 0); handleMessage either waits until ten seconds remain or ticks every
 * half second. Showing the view reapplies the stored pkInfo, and hiding or detaching it cancels
 * the pending message.
 */
package cn.alvezo.im.app.room.pk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;

public class PKInfoFloatView extends FrameLayout implements Handler.Callback {

    private TextView blueUserName;
    private TextView blueScore;
    private TextView redUserName;
    private TextView redScore;
    private PKProgressView progressView;
    private View countDownLayout;
    private TextView countDownText;

    private RoomV2PKInfoBean pkInfo;

    private Handler handler = new Handler(this);

    public PKInfoFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.room_view_pk_info_float, this, true);

        blueUserName = findViewById(R.id.tvBlueUserName);
        blueScore = findViewById(R.id.tvBlueScoreGrade);
        redUserName = findViewById(R.id.tvRedUserName);
        redScore = findViewById(R.id.tvRedScoreGrade);
        progressView = findViewById(R.id.pkProgressView);
        countDownLayout = findViewById(R.id.llCountDownTime);
        countDownText = findViewById(R.id.tvCountDownTime);
    }

    /**
     * The stored pkInfo is redrawn, which also restarts the countdown timer.
     */
    public void show() {
        setVisibility(View.VISIBLE);

        setPkInfo(pkInfo);
    }

    public void hide() {
        setVisibility(View.GONE);
        handler.removeMessages(0);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setPkInfo(RoomV2PKInfoBean pkInfo) {
        this.pkInfo = pkInfo;
        if (pkInfo == null) {
            return;
        }

        // Remaining time in milliseconds, read once so that the text and the timer below agree.
        long duration = pkInfo.getRemainingMillis();

        blueUserName.setText(pkInfo.hostNickname);
        blueScore.setText(String.valueOf(pkInfo.hostScore));
        redUserName.setText(pkInfo.guestNickname);
        redScore.setText(String.valueOf(pkInfo.guestScore));

        if (pkInfo.hostScore == 0 && pkInfo.guestScore == 0) {
            progressView.setProgress(0.5f);
        } else {
            progressView.setProgress(1f * pkInfo.hostScore / (pkInfo.hostScore + pkInfo.guestScore));
        }

        // Only one timer message is kept: clearing first stops show() and onVisibilityChanged,
        // which both call this method, from queueing two.
        handler.removeMessages(0);
        if (duration < 10000) {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(0);
        } else {
            countDownLayout.setVisibility(View.GONE);
            countDownText.setVisibility(View.GONE);
            // Sleeps until ten seconds remain; with 25000 ms left, the first tick is scheduled
            // after 15000 ms.
            handler.sendEmptyMessageDelayed(0, duration - 10000);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        handler.removeMessages(0);
        if (pkInfo == null) {
            return true;
        }

        long duration = pkInfo.getRemainingMillis();
        if (duration < 10000) {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.VISIBLE);
            // Shows whole seconds, truncated: 9500 ms left shows 9.
            countDownText.setText(String.valueOf(duration / 1000));
            // Ticking stops once no time remains, and the last value stays on screen.
            if (duration > 0) {
                handler.sendEmptyMessageDelayed(0, 500);
            }
        } else {
            // Reached when more than ten seconds remain at a tick; the view waits again until they
            // don't.
            handler.sendEmptyMessageDelayed(0, duration - 10000);
        }

        return true;
    }

    @Override
    protected void onVisibilityChanged(@android.support.annotation.NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (changedView == this) {
            if (visibility == View.GONE) {
                // The handler field may still be null if this runs before field initializers,
                // which run only after the superclass constructor.
                if (handler != null) {
                    handler.removeMessages(0);
                }
            } else if (visibility == View.VISIBLE) {
                this.setPkInfo(pkInfo);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        handler.removeMessages(0);
    }
}
