/*
 * Drives push-to-talk voice recording and single-file audio playback, fanning their events out to
 * listeners. The touch listener installed by setTouchView starts a VoiceRecorder on press and
 * stops it on release, keeping or discarding the file by press length and finger position, while
 * recorder callbacks and a 200 ms handler tick become record events. play and releasePlayer manage
 * one IjkMediaPlayer at a time, with a 500 ms tick reporting progress. Each event goes to the
 * single set listener, to the PlaybackCallback where its interface has that method, and to every
 * live soft-referenced listener, with cleared entries pruned along the way.
 */
package cn.alvezo.library.resource.widget;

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
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VoiceRecordController implements Handler.Callback {

    /**
     * Non-null from startRecording until stopRecording hands it off; handleMessage and
     * stopRecording treat null as nothing being recorded.
     */
    private VoiceRecorder recorder;
    private RecordListener recordListener;
    private PlayerListener playerListener;
    private PlaybackCallback playbackCallback;
    private IMediaPlayer player;
    private VoiceRecorder.OutputFormat outputFormat;
    /**
     * Built with the no-argument constructor, so ticks are delivered on the looper of the thread
     * that created the controller and arrive in handleMessage below.
     */
    private Handler handler = new Handler(this);
    private static final int MSG_RECORD_TICK = 1;
    private static final int MSG_PLAY_TICK = 2;
    /**
     * pressed tracks the finger being down; recording turns true only when the recorder reports
     * onStart; cancelled is the live "a release now would discard" state that listeners receive as
     * cancelling.
     */
    private boolean pressed = false;
    private boolean recording = false;
    private boolean cancelled = false;
    /**
     * Wall-clock time set when the recorder reports onStart; the record tick subtracts it to get
     * elapsed milliseconds.
     */
    private long startTime;
    private String playingPath;
    /**
     * Caller-supplied length of the playing file in milliseconds, used only for reported durations
     * and never read from the player.
     */
    private long playingDuration;

    /**
     * Extra listeners are held through SoftReference so the controller does not keep them
     * reachable; entries whose referent is gone are removed during the next notification pass over
     * the list.
     */
    private ArrayList<SoftReference<RecordListener>> recordListeners = new ArrayList<>();
    private ArrayList<SoftReference<PlayerListener>> playerListeners = new ArrayList<>();

    private static final String ALARM_ACTION = "com.android.deskclock.ALARM_ALERT";
    private Context context;

    public VoiceRecordController(Context context) {
        this.context = context;
    }

    public void setOutputFormat(VoiceRecorder.OutputFormat format) {
        this.outputFormat = format;
    }

    public void setRecordListener(RecordListener l) {
        this.recordListener = l;
    }

    public void setPlayerListener(PlayerListener l) {
        this.playerListener = l;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        this.playbackCallback = callback;
    }

    /**
     * Ignores a listener that is already present, compared by identity.
     */
    public void addRecordListener(RecordListener l) {
        Iterator iterator = recordListeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
            RecordListener listener = ref.get();
            if (listener == l) return;
        }
        recordListeners.add(new SoftReference<>(l));
    }

    public void addPlayerListener(PlayerListener l) {
        Iterator iterator = playerListeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<PlayerListener> ref = (SoftReference<PlayerListener>) iterator.next();
            PlayerListener listener = ref.get();
            if (listener == l) return;
        }
        playerListeners.add(new SoftReference<>(l));
    }

    /**
     * Clears the matching reference instead of removing the entry, so it reads as null and the
     * next notification loop over playerListeners drops it.
     */
    public void removePlayerListener(PlayerListener l) {
        Iterator iterator = playerListeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<PlayerListener> ref = (SoftReference<PlayerListener>) iterator.next();
            PlayerListener listener = ref.get();
            if (listener == l) {
                ref.clear();
                break;
            }
        }
    }

    private View touchView;

    /**
     * Detaches the touch listener from any earlier view before installing one on the new view; the
     * argument must be non-null because the new listener is set on it directly.
     */
    public void setTouchView(View touchView) {
        if (this.touchView != null) {
            this.touchView.setOnTouchListener(null);
        }
        this.touchView = touchView;
        this.touchView.setOnTouchListener(new View.OnTouchListener() {
            // Time of the ACTION_DOWN that began the current recording, used to measure the press
            // length on release.
            private long pressTime;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A second press while a recording runs is consumed without restarting it.
                    if (recording) return true;
                    pressed = true;
                    cancelled = false;
                    startRecording();
                    pressTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // A release or cancel with no recording in progress, as after a failed start,
                    // is consumed and ignored.
                    if (!recording) return true;
                    pressed = false;
                    // a press shorter than half a second discards the recording
                    if (System.currentTimeMillis() - pressTime < 500) {
                        stopRecording(true);
                    } else {
                        // Releasing outside the view, as isOutsideView defines it, discards the
                        // file; releasing inside keeps it.
                        stopRecording(isOutsideView(v, event));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!recording) return true;
                    pressed = true;
                    // Only updates the cancel state that the next record tick reports; nothing is
                    // stopped here.
                    cancelled = isOutsideView(v, event);
                }
                return true;
            }

            // true when the finger left the view sideways or moved more than 100px above it
            private boolean isOutsideView(View v, MotionEvent event) {
                int[] loc = new int[2];
                v.getLocationOnScreen(loc);
                // Compares raw screen coordinates with the view's on-screen origin, and the bottom
                // edge is not checked, so sliding below the view still counts as inside. Example:
                // for a view whose top is at y 800, rawY 650 is outside (650 < 700) and rawY 750
                // is inside.
                return event.getRawX() < loc[0] ||
                        event.getRawX() > loc[0] + v.getWidth() ||
                        event.getRawY() < loc[1] - 100;
            }
        });
    }

    /**
     * Discards any recording still running before announcing a new start, then builds a fresh
     * VoiceRecorder for this press. recording turns true inside recorder.start() through onStart,
     * and a start failure reaches onError from that same call.
     */
    private void startRecording() {
        stopRecording(true);
        if (recordListener != null) {
            recordListener.onRecordStart();
        }
        if (playbackCallback != null) {
            playbackCallback.onRecordStart();
        }
        Iterator iterator = recordListeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
            RecordListener listener = ref.get();
            if (listener == null) {
                iterator.remove();
                continue;
            }
            listener.onRecordStart();
        }

        recorder = new VoiceRecorder(context);
        if (outputFormat != null) {
            recorder.setOutputFormat(outputFormat);
        }
        recorder.setListener(recorderStateListener);
        recorder.start();
        // Removes the tick that onStart already queued during recorder.start() and posts exactly
        // one, so a single 200 ms chain runs.
        handler.removeMessages(MSG_RECORD_TICK);
        handler.sendEmptyMessage(MSG_RECORD_TICK);
    }

    /**
     * Turns VoiceRecorder events into controller state and listener calls; the recorder calls
     * onStart before its MediaRecorder is set up, and onStop before onComplete or onCancel.
     */
    private VoiceRecorder.RecorderStateListener recorderStateListener = new VoiceRecorder.RecorderStateListener() {
        @Override
        public void onStart() {
            recording = true;
            startTime = System.currentTimeMillis();
            handler.sendEmptyMessage(MSG_RECORD_TICK);
            IntentFilter filter = new IntentFilter(ALARM_ACTION);
            // The alarm receiver stays registered for the life of a recording and is unregistered
            // in onStop.
            context.registerReceiver(alarmReceiver, filter);
        }

        @Override
        public void onAmplitude(int amplitude) {
        }

        @Override
        public void onStop() {
            context.unregisterReceiver(alarmReceiver);
        }

        @Override
        public void onCountdown(int remainTime) {
            if (recordListener != null) {
                recordListener.onCountdown(remainTime);
            }
            Iterator iterator = recordListeners.iterator();
            while (iterator.hasNext()) {
                SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
                RecordListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                    continue;
                }
                listener.onCountdown(remainTime);
            }
        }

        @Override
        public void onComplete(File file, long length) {
            handler.sendEmptyMessage(MSG_RECORD_TICK);
            // When the recorder stopped itself at its time limit, this clears recorder and sends
            // onRecordStop; when stopRecording began the stop, recorder is already null and this
            // returns at once.
            stopRecording(false);
            if (recordListener != null) {
                recordListener.onRecordComplete(file, length);
            }
            Iterator iterator = recordListeners.iterator();
            while (iterator.hasNext()) {
                SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
                RecordListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                    continue;
                }
                listener.onRecordComplete(file, length);
            }
        }

        @Override
        public void onError() {
            stopRecording(false);
            handler.sendEmptyMessage(MSG_RECORD_TICK);
            // stopRecording above clears recording whenever a recorder was held, so in that case
            // pressed decides whether error listeners hear of the failure.
            if (recording || pressed) {
                if (recordListener != null) {
                    recordListener.onRecordError();
                }
                Iterator iterator = recordListeners.iterator();
                while (iterator.hasNext()) {
                    SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
                    RecordListener listener = ref.get();
                    if (listener == null) {
                        iterator.remove();
                        continue;
                    }
                    listener.onRecordError();
                }
            }
        }

        @Override
        public void onCancel() {
            // Same re-entry pattern as onComplete: nothing is left to stop when the cancel came
            // from stopRecording.
            stopRecording(true);
            handler.sendEmptyMessage(MSG_RECORD_TICK);
            if (recordListener != null) {
                recordListener.onRecordCancel();
            }
            Iterator iterator = recordListeners.iterator();
            while (iterator.hasNext()) {
                SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
                RecordListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                    continue;
                }
                listener.onRecordCancel();
            }
        }
    };

    // an alarm going off stops both playback and recording
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ALARM_ACTION.equals(action)) {
                // Player listeners get complete false, and the recording is stopped and kept, not
                // discarded.
                releasePlayer(false);
                stopRecording(false);
            }
        }
    };

    /**
     * Notifies stop listeners first, then clears recorder before calling its stop, because that
     * stop calls back into onComplete or onCancel, which call stopRecording again and now return
     * at once. cancel true deletes the file and ends in onRecordCancel; false ends in
     * onRecordComplete unless the recorder switches to cancel because nothing was captured.
     */
    public void stopRecording(boolean cancel) {
        if (recorder == null) return;
        if (recordListener != null) {
            recordListener.onRecordStop();
        }
        if (playbackCallback != null) {
            playbackCallback.onRecordStop();
        }
        Iterator iterator = recordListeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
            RecordListener listener = ref.get();
            if (listener == null) {
                iterator.remove();
                continue;
            }
            listener.onRecordStop();
        }
        recording = false;
        cancelled = false;
        VoiceRecorder stopping = recorder;
        recorder = null;
        stopping.stop(cancel);
        // Any tick posted later finds recording false and ends without reporting.
        handler.removeMessages(MSG_RECORD_TICK);
    }

    /**
     * True from play until release, including while the player is still preparing.
     */
    public boolean isPlaying() {
        return player != null;
    }

    public String getPlayingPath() {
        return playingPath;
    }

    // current playback position in seconds, rounded
    public long getPlayingSeconds() {
        if (player == null) return 0;
        long ms = player.getCurrentPosition();
        // Rounds half down: 12600 ms gives 13, 12500 gives 12.
        return ms % 1000 > 500 ? ms / 1000 + 1 : ms / 1000;
    }

    // plays the given file; calling it again with the playing path only stops playback
    public void play(String path, long duration) {
        // The previous path is read before releasePlayer clears playingPath, so the toggle test
        // compares against what was playing; path must be non-null.
        String lastPath = playingPath;
        releasePlayer(false);
        if (path.equals(lastPath)) return;
        playingPath = path;
        playingDuration = duration;
        if (playbackCallback != null) {
            playbackCallback.onPlayStart();
        }

        // Any failure while creating or configuring the player releases it again, which sends the
        // usual stop events for this path.
        try {
            player = new IjkMediaPlayer();
            player.setDataSource(playingPath);
            player.prepareAsync();
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mediaPlayer) {
                    player.start();
                    // Progress ticks start only once playback is prepared. Pending ticks are
                    // removed when the player is released.
                    handler.sendEmptyMessage(MSG_PLAY_TICK);
                }
            });
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // Natural end of the file, reported to PlayerListeners with complete true.
                    releasePlayer(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer(false);
        }
    }

    public void stopPlaying() {
        releasePlayer(false);
    }

    /**
     * Snapshots path and duration before clearing them, so every listener receives the item that
     * just stopped. The seconds value sent is playingDuration rounded like getPlayingSeconds, e.g.
     * 4600 ms gives 5. The player fields are cleared before any listener runs, so a listener sees
     * isPlaying false.
     */
    public void releasePlayer(boolean complete) {
        if (player == null) return;
        String pausePath = playingPath;
        long pauseDuration = playingDuration;
        long pausePosition = playingDuration % 1000 > 500 ? playingDuration / 1000 + 1 : playingDuration / 1000;
        player.stop();
        player.reset();
        player.release();
        player = null;
        handler.removeMessages(MSG_PLAY_TICK);
        playingPath = null;
        playingDuration = 0;
        if (playerListener != null) {
            playerListener.onPlayStop(complete, pausePath, pausePosition, pauseDuration);
        }
        if (playbackCallback != null) {
            playbackCallback.onPlayStop(pausePath, pausePosition, pauseDuration);
            playbackCallback.onPlayReleased();
        }
        Iterator iterator = playerListeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<PlayerListener> ref = (SoftReference<PlayerListener>) iterator.next();
            PlayerListener listener = ref.get();
            if (listener == null) {
                iterator.remove();
                continue;
            }
            listener.onPlayStop(complete, pausePath, pausePosition, pauseDuration);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_RECORD_TICK) {
            // Needs both flags, so a tick left over from before onStart or after stopRecording
            // does not report.
            if (!recording || recorder == null) return true;
            int amplitude = recorder.getAmplitude();
            // Elapsed milliseconds since onStart, e.g. 1200 after a 1.2-second hold.
            long recordTime = System.currentTimeMillis() - startTime;
            if (recordListener != null) {
                recordListener.onRecordProgress(cancelled, amplitude, recordTime);
            }
            Iterator iterator = recordListeners.iterator();
            while (iterator.hasNext()) {
                SoftReference<RecordListener> ref = (SoftReference<RecordListener>) iterator.next();
                RecordListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                    continue;
                }
                listener.onRecordProgress(cancelled, amplitude, recordTime);
            }
            handler.sendEmptyMessageDelayed(MSG_RECORD_TICK, 200);
        } else if (msg.what == MSG_PLAY_TICK) {
            if (player == null) return true;
            long duration = player.getCurrentPosition();
            long currentPosition = player.getCurrentPosition();
            // Position is sent both as rounded seconds and as raw milliseconds: 3499 ms gives 3,
            // 3501 gives 4, and exactly 3500 gives 3.
            currentPosition = currentPosition % 1000 > 500 ? currentPosition / 1000 + 1 : currentPosition / 1000;
            // The caller-supplied duration is converted the same way, e.g. 59800 ms becomes 60.
            long longDuration = playingDuration % 1000 > 500 ? playingDuration / 1000 + 1 : playingDuration / 1000;
            if (playerListener != null) {
                playerListener.onPlayProgress(playingPath, currentPosition, longDuration, duration, playingDuration);
            }
            if (playbackCallback != null) {
                playbackCallback.onPlayProgress(playingPath, currentPosition, longDuration, duration, playingDuration);
            }
            Iterator iterator = playerListeners.iterator();
            while (iterator.hasNext()) {
                SoftReference<PlayerListener> ref = (SoftReference<PlayerListener>) iterator.next();
                PlayerListener listener = ref.get();
                if (listener == null) {
                    iterator.remove();
                    continue;
                }
                listener.onPlayProgress(playingPath, currentPosition, longDuration, duration, playingDuration);
            }
            handler.sendEmptyMessageDelayed(MSG_PLAY_TICK, 500);
        }
        return true;
    }

    /**
     * Single callback that hears record start and stop plus the full playback lifecycle; on every
     * release, onPlayReleased follows onPlayStop.
     */
    public interface PlaybackCallback {
        void onRecordStart();

        void onRecordStop();

        void onPlayStart();

        void onPlayReleased();

        /**
         * Called from releasePlayer with the path, the rounded seconds of the stored duration and
         * that duration in milliseconds.
         */
        void onPlayStop(String path, long durationSeconds, long durationMillis);

        void onPlayProgress(String path, long positionSeconds, long durationSeconds, long positionMillis, long durationMillis);
    }

    public interface RecordListener {
        void onRecordStart();

        /**
         * cancelling is true while the finger is outside the view; amplitude is VoiceRecorder's
         * scaled level and recordTime is elapsed milliseconds.
         */
        void onRecordProgress(boolean cancelling, int amplitude, long recordTime);

        /**
         * Forwarded from VoiceRecorder as milliseconds left, starting at 10000 and falling by 1000
         * each second.
         */
        void onCountdown(int remainTime);

        /**
         * length is the recording time in milliseconds, raised to the maximum when within a second
         * of it.
         */
        void onRecordComplete(File file, long length);

        void onRecordStop();

        void onRecordError();

        void onRecordCancel();
    }

    public interface PlayerListener {
        /**
         * complete is true only for natural completion; the seconds value comes from the stored
         * duration, not the playback position.
         */
        void onPlayStop(boolean complete, String path, long durationSeconds, long durationMillis);

        void onPlayProgress(String path, long positionSeconds, long durationSeconds, long positionMillis, long durationMillis);
    }
}
