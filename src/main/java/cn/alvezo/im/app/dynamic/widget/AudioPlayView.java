/*
 * Shows one audio clip as a tappable bar whose width grows with the clip's length, plays it with
 * an IjkMediaPlayer and reports times to an OnAudioPlayListener. A tap on the bar switches between
 * startPlayback, which builds a new player and starts it once prepared, and stopPlayback, which
 * releases it. The delete icon stops playback and drops the clip. While a player exists, handler
 * messages of code 0 refresh the seconds label every 500 ms; when stopped, the label shows the
 * clip's full duration. Playing keeps the host Activity's screen on and puts the room provider in
 * silent mode, and stopPlayback undoes both.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AudioPlayView extends ViewGroup implements Handler.Callback {

    /**
     * Tied to the looper of the thread that builds the view, with this view as callback; message
     * code 0 drives the progress loop in handleMessage.
     */
    private Handler handler = new Handler(this);

    /**
     * Pixel width for clips of up to 10 seconds; the tail width is added on top.
     */
    private int baseWidth;

    /**
     * Extra pixel width for each started block of 10 seconds past the first 10.
     */
    private int stepWidth;

    private int tailWidth;

    /**
     * The clip being shown; when null, showDuration and startPlayback do nothing.
     */
    private DynamicMediaInfoBean audioInfo;

    private FrameLayout playContainer;

    private TextView timeText;

    private ImageView deleteButton;

    /**
     * Non-null only between startPlayback and stopPlayback; isPlaying and handleMessage test it.
     */
    private IMediaPlayer mediaPlayer;

    private OnAudioPlayListener audioPlayListener;

    public AudioPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Dip sizes are turned into pixels once here, so onMeasure can add them directly.
        baseWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics);

        stepWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);

        tailWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, displayMetrics);

        View rootView = LayoutInflater.from(context).inflate(DynamicResources.LayoutRes.dynamic_view_audio_play, this, false);
        // The inflated root is the only child, and onLayout places it at the top-left.
        addView(rootView);

        playContainer = ((FrameLayout)rootView.findViewById(DynamicResources.Id.flAudioPlay));
        playContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping resets the label to the full duration; starting shows the current
                // position at once, before the 500 ms loop begins on prepare.
                if (isPlaying()) {
                    stopPlayback();
                    showDuration();
                } else {
                    startPlayback();
                    updateProgress();
                }
            }
        });
        timeText = (TextView) rootView.findViewById(DynamicResources.Id.tvAudioPlayTime);
        deleteButton = (ImageView) rootView.findViewById(DynamicResources.Id.ivAudioDelete);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when no clip is set; otherwise the player is released before the clip is
                // dropped. The listener is called without a null check, so it must be set first.
                if (audioInfo == null) return;
                stopPlayback();
                audioInfo = null;
                audioPlayListener.onAudioDeleted();
            }
        });
    }

    public void setOnAudioPlayListener(OnAudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

    public void setAudioInfo(DynamicMediaInfoBean audioInfo) {
        // Any playback of the old clip stops before the new clip's duration is shown; showDuration
        // calls the listener when the clip is non-null, so the listener must be set before this.
        stopPlayback();
        this.audioInfo = audioInfo;
        showDuration();
    }

    public DynamicMediaInfoBean getAudioInfo() {
        return audioInfo;
    }

    public void stopAndClear() {
        // Stops playback and shows the duration; audioInfo is kept.
        stopAndShowDuration();
    }

    public void stopAndReset() {
        stopAndShowDuration();
    }

    private void updateProgress() {
        if (mediaPlayer == null) return;
        long mediaPosition = mediaPlayer.getCurrentPosition();
        // Milliseconds become whole seconds, rounding up only when the remainder is over 500: 2600
        // ms shows 3, 2500 ms shows 2.
        long timeDuration = (mediaPosition % 1000 > 500) ? mediaPosition / 1000 + 1 : mediaPosition / 1000;
        timeText.setText(timeDuration + "");
        // The listener gets the raw millisecond position, not the rounded seconds.
        audioPlayListener.onProgress(mediaPlayer.getCurrentPosition());
    }

    private void showDuration() {
        if (audioInfo == null) return;
        int duration = audioInfo.audioDuration;
        int timeDuration = (duration % 1000 > 500) ? duration / 1000 + 1 : duration / 1000;
        timeText.setText(timeDuration + "");
        audioPlayListener.onDuration(audioInfo.audioDuration);
    }

    private void startPlayback() {
        // Releasing any earlier player first keeps at most one player alive.
        stopPlayback();

        if (audioInfo == null) return;
        try {
            ((RoomProvider)Router.getInstance().route("roomV2/provider/room").getProvider()).enterSilentMode();
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setDataSource(audioInfo.audioUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // Playback starts only after the asynchronous prepare finishes, and the first
                    // message 0 then starts the progress loop.
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    handler.sendEmptyMessage(0);
                }
            });
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // At the end of the clip the player is released and the label goes back to the
                    // full duration.
                    stopPlayback();
                    showDuration();
                }
            });
            keepScreenOn();
        } catch (IOException e) {
            BaseApplication.showToast("");
            ((RoomProvider)Router.getInstance().route("roomV2/provider/room").getProvider()).exitSilentMode();
        }
    }

    private void stopPlayback() {
        // Silent mode is left only when a player existed, which pairs it with the entry in
        // startPlayback.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            ((RoomProvider)Router.getInstance().route("roomV2/provider/room").getProvider()).exitSilentMode();
        }
        // Removing pending code 0 messages ends the progress loop even if one is already queued.
        handler.removeMessages(0);
        allowScreenOff();
    }

    public void startAndUpdate() {
        startPlayback();
        updateProgress();
    }

    public void stopAndShowDuration() {
        stopPlayback();
        showDuration();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void keepScreenOn() {
        Context context = getContext();
        // Only an Activity context has a window to flag; other contexts skip the screen-on change.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void allowScreenOff() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width grows by started 10-second blocks past the first 10 seconds, with the label's
        // rounding: 25 s gives (25-10)/10 = 1 with remainder 5, so 2 steps and 80 + 2*20 + 43 =
        // 163 dp; 10 s or less adds no steps.
        int duration = (audioInfo != null) ? audioInfo.audioDuration : 0;
        int timeDuration = (duration % 1000 > 500) ? duration / 1000 + 1 : duration / 1000;
        int stepCount = 0;
        if (timeDuration > 10) {
            stepCount = (timeDuration - 10) / 10;
            if ((timeDuration - 10) % 10 != 0) stepCount++;
        }
        int containerWidth = baseWidth + stepCount * stepWidth + tailWidth;
        int containerHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Each child is forced to the computed width and the width spec passed in is ignored;
            // the view's height is the tallest child's.
            measureChild(childView, MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            if (containerHeight < childView.getMeasuredHeight()) {
                containerHeight = childView.getMeasuredHeight();
            }
        }
        setMeasuredDimension(containerWidth, containerHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning without rescheduling ends the loop once the player is gone.
        if (mediaPlayer == null) return true;
        updateProgress();
        // Clearing pending messages first keeps a single 500 ms loop running even if message 0 is
        // sent again.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 500);
        return true;
    }

    /**
     * onProgress and onDuration receive milliseconds; onAudioDeleted follows a delete tap made
     * while a clip was set.
     */
    public interface OnAudioPlayListener {
        void onProgress(long msPlayed);
        void onDuration(long duration);
        void onAudioDeleted();
    }
}
