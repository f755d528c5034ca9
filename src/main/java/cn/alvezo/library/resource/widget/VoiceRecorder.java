/*
 * Records one microphone clip at a time with MediaRecorder and reports its lifecycle to a
 * RecorderStateListener. start configures the encoder from the chosen OutputFormat, writes to a
 * cache file unless an output URI was set, and begins two handler chains: amplitude polling every
 * 150 ms and a countdown over the last ten seconds. stop can come from the caller, the countdown
 * or MediaRecorder's max-duration notice. It releases the recorder, clears the output URI and
 * pending messages, then reports onStop followed by onCancel (after deleting the file) or
 * onComplete. A second stop returns at once because mediaRecorder is already null.
 */
package cn.alvezo.library.resource.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;

import cn.alvezo.library.resource.config.BaseApplication;

public class VoiceRecorder implements Handler.Callback {
    private MediaRecorder mediaRecorder;
    private Context context;
    private Uri outputUri;
    private long startTime;

    /**
     * Limit in milliseconds, passed to MediaRecorder and used for the countdown; it must be set
     * before start to take effect.
     */
    private int maxDuration = 60 * 1000;
    private OutputFormat format = OutputFormat.AMR;
    private RecorderStateListener listener;
    private Handler handler = new Handler(this);
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_AMPLITUDE = 2;

    public VoiceRecorder(Context context) {
        // Holds the application context rather than the one passed in.
        this.context = context.getApplicationContext();
    }

    public void setOutputFormat(OutputFormat format) {
        this.format = format;
    }

    public void setListener(RecorderStateListener listener) {
        this.listener = listener;
    }

    public void setMaxDuration(int duration) {
        maxDuration = duration;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public void start() {
        try {
            // onStart fires before any setup, so a failure below follows it with onError.
            if (listener != null) listener.onStart();

            AudioManager am = (AudioManager) BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE);
            am.setMode(AudioManager.MODE_NORMAL);

            mediaRecorder = new MediaRecorder();

            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(format.outputFormat);
            mediaRecorder.setAudioEncoder(format.encoder);
            mediaRecorder.setAudioSamplingRate(format.sampleRate);
            mediaRecorder.setAudioEncodingBitRate(format.bitRate);
            mediaRecorder.setMaxDuration(maxDuration);

            if (outputUri == null) {
                // Default target is a timestamp-named file in the app cache directory, given the
                // .mp4 name whatever the format.
                File file = new File(context.getCacheDir(), System.currentTimeMillis() + "temp" + ".mp4");
                outputUri = Uri.fromFile(file);
            }
            mediaRecorder.setOutputFile(outputUri.getPath());
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        // Reaching the limit ends the recording as complete.
                        stop(false);
                    }
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();

            // the countdown starts ten seconds before the maximum duration
            scheduleProgress(10000, maxDuration - 10000);

            // Polls amplitude at once, then every 150 ms from handleMessage while recording.
            scheduleAmplitudePoll(-1);

        } catch (Exception e) {
            e.printStackTrace();
            // Tears down a partly set-up recorder; stop throws IllegalStateException when
            // recording never began, and release runs either way.
            try {
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                }
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            } finally {
                if (mediaRecorder != null) mediaRecorder.release();
            }
            mediaRecorder = null;
            startTime = 0;
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void stop(boolean cancel) {
        if (mediaRecorder == null) return;
        // The file is taken from outputUri before outputUri is cleared below.
        final File outputFile = new File(outputUri.getPath());
        // Example: with a 60000 ms limit, a stop 59300 ms in reports 60000.
        long duration = SystemClock.elapsedRealtime() - startTime;
        // within a second of the limit counts as the full duration
        if (maxDuration - duration < 1000) duration = maxDuration;
        // MediaRecorder.stop throws when no audio was captured, as after a very short press. Such a
        // recording is treated as cancelled, and the state below is always reset.
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            cancel = true;
        }
        mediaRecorder.release();
        mediaRecorder = null;
        startTime = 0;
        // Clearing outputUri makes the next start create a fresh cache file unless setOutputUri is
        // called again.
        outputUri = null;
        handler.removeMessages(MSG_AMPLITUDE);
        handler.removeMessages(MSG_PROGRESS);
        if (listener != null) {
            listener.onStop();
        }

        if (cancel) {
            outputFile.delete();
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            if (listener != null) {
                listener.onComplete(outputFile, duration);
            }
        }
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    // raw amplitude scaled down to a small level value
    public int getAmplitude() {
        if (mediaRecorder != null) {
            // getMaxAmplitude peaks at 32767, which maps to 10; integer division puts anything
            // under 3000 at 0.
            return mediaRecorder.getMaxAmplitude() / 600 / 5;
        } else {
            return 0;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PROGRESS: {
                handler.removeMessages(MSG_PROGRESS);
                int remain = msg.arg1;
                if (listener != null) {
                    listener.onCountdown(remain);
                }
                // With the default limit the countdown sends 10000 at 50 s, then 9000 and so on to
                // 0 at 60 s, and a second later -1000 triggers stop(false); whichever stop runs
                // first removes the pending message.
                if (remain >= 0) {
                    remain -= 1000;
                    scheduleProgress(remain, 1000);
                } else {
                    stop(false);
                }
            }
            break;
            case MSG_AMPLITUDE: {
                handler.removeMessages(MSG_AMPLITUDE);
                if (mediaRecorder == null) return true;
                int amplitude = getAmplitude();
                if (listener != null) {
                    listener.onAmplitude(amplitude);
                }
                scheduleAmplitudePoll(150);
            }
            break;
        }
        return true;
    }

    // a negative delay sends the message at once
    private void scheduleAmplitudePoll(long delay) {
        Message msg = Message.obtain();
        msg.what = MSG_AMPLITUDE;
        if (delay < 0) {
            handler.sendMessage(msg);
        } else {
            handler.sendMessageDelayed(msg, delay);
        }
    }

    /**
     * Replaces any pending countdown message; when maxDuration is under 10000 the first delay is
     * negative, so the countdown starts at once with remain 10000.
     */
    private void scheduleProgress(int remain, long delay) {
        handler.removeMessages(MSG_PROGRESS);
        Message msg = Message.obtain();
        msg.what = MSG_PROGRESS;
        msg.arg1 = remain;
        if (delay < 0) {
            handler.sendMessage(msg);
        } else {
            handler.sendMessageDelayed(msg, delay);
        }
    }

    public interface RecorderStateListener {
        void onStart();

        void onStop();

        void onError();

        void onCancel();

        void onComplete(File file, long duration);

        void onAmplitude(int amplitude);

        void onCountdown(int remainTime);
    }

    /**
     * Container and encoder pairs for MediaRecorder; both use an 8000 Hz sampling rate and a 7950
     * bps bit rate, and AMR is the default.
     */
    public enum OutputFormat {
        MP4(MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, 8000, 7950),
        AMR(MediaRecorder.OutputFormat.AMR_NB, MediaRecorder.AudioEncoder.AMR_NB, 8000, 7950);

        int outputFormat;
        int encoder;
        int sampleRate;
        int bitRate;

        OutputFormat(int outputFormat, int encoder, int sampleRate, int bitRate) {
            this.outputFormat = outputFormat;
            this.encoder = encoder;
            this.sampleRate = sampleRate;
            this.bitRate = bitRate;
        }
    }
}
