/*
 * Drives press-to-record voice capture and single-track playback, passing events to registered
 * listener lists. A touch listener on one view starts an AudioRecorder on press and stops it on
 * release. The stop passes cancel=true for presses shorter than 500 ms or for releases outside the
 * view. Playback uses an IjkMediaPlayer that starts once prepared and ends through finishPlayback,
 * which reports to PlaybackListeners. One Handler serves both: MSG_TICK polls recorder amplitude
 * every 200 ms and MSG_PLAY_TICK reports playback position every 500 ms. Between the recorder's
 * onStart and onStop, an alarm-broadcast receiver stops both recording and playback.
 */
package com.example.library.audio.controller;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.example.library.audio.recorder.AudioRecorder;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 录音与播放控制
 *
 */
public class AlarmRecorder implements Handler.Callback {
    /**
     * Two message codes share one Handler: MSG_TICK runs the recording level loop and
     * MSG_PLAY_TICK runs the playback progress loop.
     */
    private static final int MSG_TICK = 1, MSG_PLAY_TICK = 2;
    private static final String ALARM_ACTION = "com.android.deskclock.ALARM_ALERT";

    private Context context;
    private Handler handler = new Handler(this);
    /**
     * pressed follows the finger, recording becomes true only when the recorder reports onStart,
     * and cancelled marks a finger dragged outside the view for the level ticks.
     */
    private boolean pressed = false, recording = false, cancelled = false;
    private long recordStartTime;
    private AudioRecorder recorder;
    private IMediaPlayer player;
    private String audioPath;
    /**
     * Length in ms supplied by the caller of startPlayback, not read from the player.
     */
    private long playbackDuration;
    /**
     * Defaults are 60 s maximum and 10 s minimum; they are passed to each new AudioRecorder in
     * startRecording.
     */
    private int maxDurationMs = 60 * 1000, minDurationMs = 10 * 1000;

    private List<RecordListener> recordListeners = new ArrayList<>();
    private List<PlaybackListener> playbackListeners = new ArrayList<>();

    private View touchView;

    private AudioRecorder.RecorderListener recorderListener = new AudioRecorder.RecorderListener() {
        @Override
        public void onStart() {
            recording = true;
            recordStartTime = System.currentTimeMillis();

            // The tick sent by startRecording may already have run while recording was false and
            // ended the loop; this send restarts it.
            handler.sendEmptyMessage(MSG_TICK);

            IntentFilter filter = new IntentFilter("com.android.deskclock.ALARM_ALERT");
            // Registration here pairs with the unregister in onStop.
            context.registerReceiver(alarmReceiver, filter);
        }

        @Override
        public void onProgress(int ms) {
            for (RecordListener listener : recordListeners) {
                if (null == listener) {
                    continue;
                }
                listener.onRecordProgress(ms);
            }
        }

        @Override
        public void onDurationChanged(int duration) {

        }

        @Override
        public void onInterrupted() {
            stopRecording(false);
            // stopRecording has just left recorder null, so this tick returns at once in
            // handleMessage without rescheduling.
            handler.sendEmptyMessage(MSG_TICK);
            if (recording || pressed) {
                for (RecordListener listener : recordListeners) {
                    if (null == listener) {
                        continue;
                    }
                    listener.onRecordInterrupted();
                }
            }
        }

        @Override
        public void onComplete(File file, long durationMs) {
            handler.sendEmptyMessage(MSG_TICK);
            stopRecording(false);
            for (RecordListener listener : recordListeners) {
                if (null == listener) {
                    continue;
                }
                listener.onRecordComplete(file, durationMs);
            }
        }

        @Override
        public void onStop() {
            context.unregisterReceiver(alarmReceiver);
        }

        @Override
        public void onError() {
            // A recorder error stops with cancel=true, while interruption and completion pass
            // false.
            stopRecording(true);
            handler.sendEmptyMessage(MSG_TICK);

            for (RecordListener listener : recordListeners) {
                if (null == listener) {
                    continue;
                }
                listener.onRecordError();
            }
        }
    };

    public AlarmRecorder(Context context) {
        this.context = context;
    }

    /**
     * Duplicates are ignored by identity, so a listener added twice is notified once; null entries
     * are skipped during dispatch.
     */
    public void addRecordListener(RecordListener listener) {
        for (RecordListener l : recordListeners) {
            if (l == listener) {
                return;
            }
        }

        recordListeners.add(listener);
    }

    public void removeRecordListener(RecordListener listener) {
        recordListeners.remove(listener);
    }

    public void addPlaybackListener(PlaybackListener listener) {
        for (PlaybackListener l : playbackListeners) {
            if (l == listener) {
                return;
            }
        }

        playbackListeners.add(listener);
    }

    public void removePlaybackListener(PlaybackListener listener) {
        playbackListeners.remove(listener);
    }

    /**
     * New limits apply to the next recording only, since they are handed to the recorder when it
     * is created.
     */
    public void setDurationLimits(int maxDurationMs, int minDurationMs) {
        this.maxDurationMs = maxDurationMs;
        this.minDurationMs = minDurationMs;
    }

    /**
     * The previous view loses its touch listener first; a null argument throws
     * NullPointerException at setOnTouchListener.
     */
    public void setTouchView(View view) {
        if (null != touchView) {
            touchView.setOnTouchListener(null);
        }

        touchView = view;
        touchView.setOnTouchListener(new View.OnTouchListener() {
            // Press time, compared on release to tell a tap from a real recording.
            private long downTime;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A second press while recording is swallowed so that only one recorder runs.
                    if (recording) {
                        return true;
                    }

                    pressed = true;
                    cancelled = false;
                    startRecording();
                    downTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // If onStart has not fired yet, the release is ignored and the recorder keeps
                    // running.
                    if (!recording) {
                        return true;
                    }

                    pressed = false;
                    // Release 300 ms after the press gives stopRecording(true); release after 800
                    // ms inside the view gives stopRecording(false).
                    if (System.currentTimeMillis() - downTime < 500) {
                        stopRecording(true);
                    } else {
                        stopRecording(isOutside(v, event));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!recording) {
                        return true;
                    }

                    pressed = true;
                    // Recomputed on every move, so dragging back inside clears the flag before the
                    // next level tick reports it.
                    cancelled = isOutside(v, event);
                }

                return true;
            }

            private boolean isOutside(View v, MotionEvent event) {
                int loc[] = new int[2];
                v.getLocationOnScreen(loc);
                // Left of the view, right of it, or more than 100 px above its top counts as
                // outside, and anywhere below counts as inside; with the top at y=500, raw y 420
                // is inside and 390 outside.
                return event.getRawX() < loc[0] || event.getRawX() > loc[0] + v.getWidth() || event.getRawY() < loc[1] - 100;
            }
        });
    }

    private void startRecording() {
        // Any earlier recorder is stopped with cancel=true before listeners hear onRecordStart.
        stopRecording(true);

        for (RecordListener listener : recordListeners) {
            if (null == listener) {
                continue;
            }
            listener.onRecordStart();
        }

        recorder = new AudioRecorder(context);
        recorder.setListener(recorderListener);
        recorder.setDurationLimits(maxDurationMs, minDurationMs);
        // File name is the current time in ms followed by "temp.mp3", placed in the external cache
        // directory.
        recorder.start(new File(context.getExternalCacheDir(), System.currentTimeMillis() + "temp.mp3"));

        handler.sendEmptyMessage(MSG_TICK);
    }

    /**
     * Does nothing without a recorder, so each recorder causes at most one onRecordStop round.
     */
    public void stopRecording(boolean cancel) {
        if (null == recorder) {
            return;
        }

        for (RecordListener listener : recordListeners) {
            if (null == listener) {
                continue;
            }
            listener.onRecordStop();
        }

        recording = false;
        cancelled = false;
        recorder.stop(cancel);

        recorder = null;

        // Removing pending ticks ends the level loop started in startRecording.
        handler.removeMessages(MSG_TICK);
    }

    public boolean isPlaying() {
        return (null != player && player.isPlaying());
    }

    public String getAudioPath() {
        return audioPath;
    }

    public long getPlaybackSeconds() {
        if (null == player) {
            return 0;
        }

        long ms = player.getCurrentPosition();
        // Rounds to the nearest second with .500 rounding down: 1500 ms gives 1 and 1501 ms gives
        // 2.
        return (ms % 1000 > 500 ? ms / 1000 + 1 : ms / 1000);
    }

    /**
     * 播放音频
     */
    public void startPlayback(String path, long durationMs) {
        // The path is captured before finishPlayback clears it, so calling again with the playing
        // path acts as a toggle and stops it. After a natural finish audioPath is null, so the
        // same path plays again; a null path throws at equals.
        final String preAudioPath = audioPath;
        finishPlayback(false);
        if (path.equals(preAudioPath)) {
            return;
        }

        audioPath = path;
        playbackDuration = durationMs;
        for (PlaybackListener listener : playbackListeners) {
            if (null == listener) {
                continue;
            }
            listener.onPlayStart();
        }

        try {
            player = new IjkMediaPlayer();
            player.setDataSource(audioPath);
            player.prepareAsync();
            // Start and the first progress tick wait for asynchronous preparation to finish.
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    player.start();
                    handler.sendEmptyMessage(MSG_PLAY_TICK);
                }
            });
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    finishPlayback(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure tears down through finishPlayback(false), so listeners that got
            // onPlayStart also get onPlayStop.
            finishPlayback(false);
        }
    }

    public void stopPlayback() {
        finishPlayback(false);
    }

    public void finishPlayback(boolean completed) {
        if (null == player) {
            return;
        }

        // Path and duration are read before the fields are cleared, so onPlayStop describes the
        // track that just ended.
        String path = audioPath;
        long dur = playbackDuration;
        // Same rounding as getPlaybackSeconds: 2600 ms reports 3 s and 2500 ms reports 2 s.
        long sec = (dur % 1000 > 500 ? dur / 1000 + 1 : dur / 1000);

        player.stop();
        player.reset();
        player.release();
        // Pending MSG_PLAY_TICK messages are removed here, which ends the progress ticks.
        player = null;
        handler.removeMessages(MSG_PLAY_TICK);
        audioPath = null;
        playbackDuration = 0;

        for (PlaybackListener listener : playbackListeners) {
            if (null == listener) {
                continue;
            }
            listener.onPlayStop(completed, path, sec, dur);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_TICK) {
            if (!recording || null == recorder) {
                return true;
            }

            // Amplitude 6000 gives power 10, log10 gives 1, times 20 gives 20, divided by 4 gives
            // level 5; amplitude 60000 gives level 10. Power 0 or 1 stays at level 0.
            int power = recorder.getAmplitude() / 600;
            int level = 0;
            if (power > 1) {
                level = ((int) (Math.log10(power) * 20)) / 4;
            }
            // Elapsed time counts from onStart, not from the press.
            long ms = System.currentTimeMillis() - recordStartTime;

            for (RecordListener listener : recordListeners) {
                if (null == listener) {
                    continue;
                }
                listener.onRecordLevel(cancelled, level, ms);
            }

            handler.sendEmptyMessageDelayed(MSG_TICK, 200);
        } else if (msg.what == MSG_PLAY_TICK) {
            if (null == player) {
                return true;
            }

            // Listeners get both the rounded seconds and the raw ms position and duration.
            long cur = player.getCurrentPosition();
            long sec = player.getCurrentPosition();
            sec = (sec % 1000 > 500 ? sec / 1000 + 1 : sec / 1000);
            long dur = playbackDuration;
            dur = (dur % 1000 > 500 ? dur / 1000 + 1 : dur / 1000);

            for (PlaybackListener listener : playbackListeners) {
                if (null == listener) {
                    continue;
                }
                listener.onPlayProgress(audioPath, sec, dur, cur, playbackDuration);
            }

            // Keeps running every 500 ms until finishPlayback removes the pending message.
            handler.sendEmptyMessageDelayed(MSG_PLAY_TICK, 500);
        }

        return true;
    }

    /**
     * onRecordStart fires before the recorder is created, and onRecordStop fires once for each
     * stop of an existing recorder.
     */
    public interface RecordListener {
        void onRecordLevel(boolean cancelled, int level, long ms);

        // 开始录音功能
        void onRecordStart();

        void onRecordComplete(File file, long durationMs);

        void onRecordProgress(int ms);

        void onRecordStop();

        void onRecordInterrupted();

        void onRecordError();
    }

    /**
     * onPlayStart fires before the player is created; onPlayStop carries a completed flag that is
     * true only from the player's completion callback.
     */
    public interface PlaybackListener {
        void onPlayStart();

        void onPlayStop(boolean completed, String path, long sec, long duration);

        void onPlayProgress(String path, long sec, long dur, long cur, long duration);
    }

    /**
     * Mutable box around one value; clear sets it to null.
     */
    private class Holder<T> {
        private T value;

        Holder(T value) {
            this.value = value;
        }

        void clear() {
            value = null;
        }

        T get() {
            return value;
        }
    }

    /**
     * 闹钟广播
     */
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ALARM_ACTION.equals(intent.getAction())) {
                finishPlayback(false);
                stopRecording(false);
            }
        }
    };

}
