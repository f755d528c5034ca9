/*
 * Shows a record-and-playback control for a short audio clip inside a view, so a user can record,
 * pause, replay, delete or select a clip. Taps on the progress view move through four cases:
 * recording, playing, no clip yet, or a clip ready to play. A Handler with this view as its
 * callback sends itself a message every 500 ms to refresh the countdown text and progress while
 * recording or playing. filePath, startTime and endTime describe the current clip and are shared
 * by the recorder callbacks, the tick handler and the display methods. Each recording and playback
 * start and stop is also reported to a RoomProvider fetched from the Router.
 */
package cn.alvezo.im.app.dynamic.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.library.resource.config.BaseApplication;

import com.example.library.audio.recorder.AudioRecorder;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Doubles as the Handler callback, so the tick messages and all UI updates run on the looper of
 * the thread that built the view.
 */
public class AudioRecordView extends LinearLayoutCompat implements Handler.Callback {
    private static final int MSG_RECORD_TICK = 1;
    /**
     * Equals 2, so it never collides with MSG_RECORD_TICK in handleMessage.
     */
    private static final int MSG_PLAY_TICK = 1 << 1;
    /**
     * Null means no clip exists; the click logic uses this to choose between starting a recording
     * and starting playback.
     */
    private String filePath;
    private IMediaPlayer player;
    private AudioRecorder recorder;
    private Handler handler = new Handler(this);
    private TextView countDownTimeView;
    private TextView statusTextView;
    private RecordProgressView progressView;
    /**
     * While recording, endTime advances on each tick, so endTime - startTime is the recorded
     * length in ms; it freezes once the ticks stop.
     */
    private long startTime;
    private long endTime;

    private TextView tipTextView;

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(DynamicResources.LayoutRes.dynamic_view_audio_record, this, false);
        addView(view);

        countDownTimeView = view.findViewById(DynamicResources.Id.tvCountDownTime);
        statusTextView = view.findViewById(DynamicResources.Id.tvRecordStatus);
        tipTextView = view.findViewById(DynamicResources.Id.tvTip);

        progressView = view.findViewById(DynamicResources.Id.recordProgressView);
        progressView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while recording stops without deleting, which keeps the clip; stopping
                // playback returns the display to the clip's length.
                if (isRecording()) {
                    showRecordingPaused();
                    stopRecording(false);
                } else if (isPlaying()) {
                    stopPlayback();
                    showRecordedLength();
                } else if (filePath == null) {
                    startRecording();
                    updateRecordingTime();
                } else {
                    startPlayback();
                    updatePlaybackTime();
                }
            }
        });
        view.findViewById(DynamicResources.Id.ivDeleteRecord).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        view.findViewById(DynamicResources.Id.ivSelectRecord).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is ignored while recording is still active or before any clip exists;
                // the duration passed on is in milliseconds.
                if (filePath != null && !isRecording()) {
                    listener.onRecordSelected(String.valueOf(filePath), (int) (endTime - startTime));
                }
            }
        });
        // Runs after the findViewById calls because reset writes to those views.
        reset();
    }

    /**
     * Releases the recorder (deleting its file) and the player, cancels both tick chains and
     * returns the display to its empty state.
     */
    public void reset() {
        stopRecording(true);
        stopPlayback();
        handler.removeMessages(AudioRecordView.MSG_RECORD_TICK);
        handler.removeMessages(MSG_PLAY_TICK);

        filePath = null;
        startTime = 0;
        endTime = 0;
        countDownTimeView.setText("");
        statusTextView.setText("");
        progressView.setStatusCode(1);
        // Progress counts whole seconds, so a total of 90 allows 90 seconds of recording.
        progressView.setTotalProgress(90);
        progressView.setCurrentProgress(0);
    }

    public void setOnAudioRecordListener(OnAudioRecordListener listener) {
        this.listener = listener;
    }

    private OnAudioRecordListener listener;

    /**
     * Rebuilds the time pair from a known length: with length 12300, startTime is 12300 ms before
     * now, so the shown length rounds to 12 s.
     */
    public void setRecordedFile(File file, long length) {
        filePath = file.getPath();
        endTime = System.currentTimeMillis();
        startTime = endTime - length;
        showRecordingPaused();
    }

    public void showTip() {
        tipTextView.setVisibility(VISIBLE);
    }

    public void hideTip() {
        tipTextView.setVisibility(GONE);
    }

    private void updateRecordingTime() {
        if (!isRecording()) {
            return;
        }
        // Rounds to the nearest second, with exactly half rounding down: 2600 ms gives 3, 2500 ms
        // gives 2.
        int mills = (int) (endTime - startTime);
        int seconds;
        if (mills % 1000 > 500) {
            seconds = mills / 1000 + 1;
        } else {
            seconds = mills / 1000;
        }
        countDownTimeView.setText(String.format(Locale.CHINA,"",seconds));
        statusTextView.setText("");
        progressView.setStatusCode(2);
        progressView.setCurrentProgress(seconds);
    }

    private void showRecordingPaused() {
        int mills = (int) (endTime - startTime);
        // Clips shorter than half a second are raised to 501 ms so they display as 1 s, never 0.
        if (mills < 500) {
            mills = 501;
        }
        int seconds;
        if (mills % 1000 > 500) {
            seconds = mills / 1000 + 1;
        } else {
            seconds = mills / 1000;
        }
        countDownTimeView.setText(String.format(Locale.CHINA,"",seconds));
        statusTextView.setText("");
        progressView.setStatusCode(3);
    }

    private void updatePlaybackTime() {
        if (player == null) {
            return;
        }
        // Shows time left, not time played: duration 5000 and position 1200 leave 3800 ms, which
        // rounds to 4 s.
        long timeRemaining = player.getDuration() - player.getCurrentPosition();

        long seconds;
        if (timeRemaining % 1000 > 500) {
            seconds = timeRemaining / 1000 + 1;
        } else {
            seconds = timeRemaining / 1000;
        }
        countDownTimeView.setText(String.format(Locale.CHINA,"",seconds));
        statusTextView.setText("");
        progressView.setStatusCode(4);
    }

    private void showRecordedLength() {
        int mills = (int) (endTime - startTime);
        if (mills < 500) {
            mills = 501;
        }
        int seconds;
        if (mills % 1000 > 500) {
            seconds = mills / 1000 + 1;
        } else {
            seconds = mills / 1000;
        }
        countDownTimeView.setText(String.format(Locale.CHINA,"",seconds));
        statusTextView.setText("");
        progressView.setStatusCode(3);
    }

    public void resumeRecordingState() {
        if (isRecording()) {
            stopRecording(true);
            showRecordingPaused();
        }
        if (isPlaying()) {
            stopPlayback();
            showRecordedLength();
        }
    }

    public void refreshRecordingState() {
        if (isRecording()) {
            stopRecording(true);
            showRecordingPaused();
        }
        if (isPlaying()) {
            stopPlayback();
            showRecordedLength();
        }
    }

    private void startRecording() {
        // Deletes any unfinished recording and stops playback before a new clip replaces filePath.
        stopRecording(true);
        stopPlayback();
        ((RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation()).onRecordStart();
        // Names each clip by the current time in the app cache directory, so a new recording does
        // not reuse an old path.
        filePath = this.getContext().getCacheDir()
                + File.separator
                + String.valueOf(System.currentTimeMillis())
                + "";

        // Both times start equal, so the length is zero until the first tick moves endTime.
        startTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
        recorder = new AudioRecorder(getContext());
        recorder.setDurationLimits(90 * 1000, 10 * 1000);
        recorder.setListener(new AudioRecorder.RecorderListener() {
            @Override
            public void onProgress(int ms) {
            }

            @Override
            public void onDurationChanged(int duration) {
            }

            @Override
            public void onStart() {
                // The tick chain starts only once the recorder reports it has started; until then
                // updateRecordingTime does nothing because isRecording is false.
                handler.sendEmptyMessage(MSG_RECORD_TICK);
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onError() {
                BaseApplication.showToast("");
                handler.removeMessages(MSG_RECORD_TICK);
                // Drops the recorder and its file, then clears the whole view so the user starts
                // over.
                stopRecording(true);
                reset();
                ((RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation()).onRecordStop();
            }

            @Override
            public void onInterrupted() {
                handler.removeMessages(MSG_RECORD_TICK);
                // Too short: the recorder has deleted the file, so the user records again.
                reset();
                ((RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation()).onRecordStop();
            }

            @Override
            public void onComplete(File f, long length) {
                handler.removeMessages(MSG_RECORD_TICK);
                // Keeps the file; endTime still holds the last tick, so the paused display shows
                // the length measured up to that tick.
                stopRecording(false);
                showRecordingPaused();
                ((RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation()).onRecordStop();
            }
        });
        // Runs after the listener is set, so callbacks fired by start are not missed.
        recorder.start(new File(filePath));
    }

    /**
     * The flag decides whether the recorder removes its file; clearing the field is what makes
     * isRecording return false afterwards.
     */
    private void stopRecording(boolean delete) {
        if (recorder == null) {
            return;
        }
        recorder.stop(delete);
        recorder = null;
        allowScreenOff();
    }

    public boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    private void startPlayback() {
        // Stops any recording without deleting it, so the clip about to play stays on disk.
        stopRecording(false);
        stopPlayback();
        try {
            ((RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation()).onPlayStart();
            player = new IjkMediaPlayer();
            player.setDataSource(filePath);
            player.prepareAsync();
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    player.start();
                    // The play tick begins only once the player has prepared, because the duration
                    // and position it reads are not ready before that.
                    handler.sendEmptyMessage(MSG_PLAY_TICK);
                }
            });
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    stopPlayback();
                    showRecordedLength();
                }
            });
            // Keeps the screen on during playback; stopPlayback clears the flag again.
            keepScreenOn();
        } catch (IOException exception) {
            BaseApplication.showToast("");
            ((RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation()).onPlayStop();
        }
    }

    /**
     * Safe to call with no player. It still cancels play ticks, clears the keep-screen-on flag and
     * reports a play stop on every call, including calls from reset and startRecording.
     */
    private void stopPlayback() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        handler.removeMessages(MSG_PLAY_TICK);
        allowScreenOff();
        ((RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation()).onPlayStop();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void keepScreenOn() {
        Context context = getContext();
        // The flag can only be set through an Activity window; in any other context this does
        // nothing.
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
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_RECORD_TICK) {
            // Removes any queued tick of the same kind first, so only one 500 ms chain runs even
            // if several messages were sent.
            handler.removeMessages(MSG_RECORD_TICK);
            // Ends the recording chain once the recorder has stopped; no new tick is scheduled.
            if (!isRecording()) {
                return true;
            }
            endTime = System.currentTimeMillis();
            updateRecordingTime();
            handler.sendEmptyMessageDelayed(MSG_RECORD_TICK, 500);
        } else if (msg.what == MSG_PLAY_TICK) {
            handler.removeMessages(MSG_PLAY_TICK);
            // Ends the playback chain once stopPlayback has cleared the player.
            if (player == null) {
                return true;
            }
            updatePlaybackTime();
            handler.sendEmptyMessageDelayed(MSG_PLAY_TICK, 500);
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window deletes an unfinished recording and releases the player, so neither
        // outlives the view.
        stopRecording(true);
        stopPlayback();
    }

    public interface OnAudioRecordListener {
        /**
         * Receives the clip path and its length in milliseconds.
         */
        void onRecordSelected(String filePath, int duration);
    }
}
