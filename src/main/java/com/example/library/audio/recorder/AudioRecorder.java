/*
 * Records microphone audio to a given file with MediaRecorder and reports its course to one
 * RecorderListener. start sets up and starts the recorder, and only on success stores it, notes
 * the start time and posts the tick. The tick runs on the main thread every TICK_MS, reports the
 * remaining time and ends the recording at the maximum. stop, called by the user or by the tick,
 * releases the recorder and then keeps and reports the file or deletes it. The recorder field
 * doubles as the recording state, set only while a recording runs.
 */
package com.example.library.audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 麦克风录音：MediaRecorder 录一个文件，录音中每 100 ms 报一次还能录的毫秒数，到最长时长自动完成，
 * 不足最短时长的录音作废。
 */
public class AudioRecorder {
    private static final int TICK_MS = 100;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecorderListener listener;
    private MediaRecorder mediaRecorder;
    private File file;
    private long startTime;
    /**
     * Defaults are 60 s and 1 s; setDurationLimits may change them mid-recording, and the new
     * values apply at the next tick and at stop.
     */
    private int maxDurationMs = 60 * 1000, minDurationMs = 1000;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isRecording()) {
                return;
            }
            long ms = System.currentTimeMillis() - startTime;
            if (ms >= maxDurationMs) {
                stop(false);
                return;
            }
            if (listener != null) {
                // Remaining milliseconds: e.g. 2350 ms into a 60000 ms limit reports 57650.
                listener.onProgress((int) (maxDurationMs - ms));
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public AudioRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void setDurationLimits(int maxDurationMs, int minDurationMs) {
        this.maxDurationMs = maxDurationMs;
        this.minDurationMs = minDurationMs;
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    public int getAmplitude() {
        return mediaRecorder == null ? 0 : mediaRecorder.getMaxAmplitude();
    }

    public void start(File file) {
        if (isRecording()) {
            return;
        }
        this.file = file;
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // The recorder is released and never stored, so isRecording stays false, and the
            // partial file is deleted.
            recorder.release();
            file.delete();
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        mediaRecorder = recorder;
        startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onStart();
        }
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * Stops the recording: cancel discards the file; otherwise a recording shorter than the
     * minimum is discarded as interrupted and a longer one completes.
     */
    public void stop(boolean cancel) {
        MediaRecorder recorder = mediaRecorder;
        if (recorder == null) {
            return;
        }
        // Cleared first, so a second stop and a pending tick both see no recording.
        mediaRecorder = null;
        handler.removeCallbacks(tick);
        // Capped at the maximum: a tick that fires at 60080 ms reports 60000.
        long durationMs = Math.min(System.currentTimeMillis() - startTime, maxDurationMs);
        boolean written = true;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was recorded, e.g.
            // when stop follows start at once; the file then counts as not written.
            recorder.stop();
        } catch (RuntimeException e) {
            written = false;
        }
        recorder.release();
        if (listener != null) {
            // onStop comes before the outcome whenever a recorder was running.
            listener.onStop();
        }
        if (cancel) {
            file.delete();
        } else if (!written || durationMs < minDurationMs) {
            file.delete();
            if (listener != null) {
                listener.onInterrupted();
            }
        } else if (listener != null) {
            listener.onComplete(file, durationMs);
        }
    }

    public interface RecorderListener {
        void onStart();

        void onProgress(int ms);

        void onDurationChanged(int duration);

        void onInterrupted();

        void onComplete(File file, long durationMs);

        void onStop();

        void onError();
    }
}
