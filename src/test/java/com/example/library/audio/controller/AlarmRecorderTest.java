/*
 * Robolectric tests of AlarmRecorder's recording and playback. recorder() builds each recorder
 * with 90 000 and a given minimum as its limits, and records listener callbacks into events as
 * strings. holdAndRelease hands a laid-out View to the recorder as its touch view, presses it for
 * 600 ms and drains the main looper so posted callbacks run. The playback tests register clip
 * durations with ShadowMediaPlayer, then advance the main looper's clock to let a clip finish or
 * to count progress ticks.
 */
package com.example.library.audio.controller;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hold-to-record through the microphone, too short a recording, and playback to its end. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRecorderTest {
    /**
     * Filled in callback order; JUnit makes a new test instance per test, so tests never see each
     * other's events.
     */
    private final List<String> events = new ArrayList<>();

    private AlarmRecorder recorder(int minMs) {
        AlarmRecorder recorder = new AlarmRecorder(RuntimeEnvironment.getApplication());
        // First limit 90 * 1000 = 90 000 ms, second minMs; the short-recording test passes 10 000,
        // far above the 600 ms hold.
        recorder.setDurationLimits(90 * 1000, minMs);
        recorder.addRecordListener(new AlarmRecorder.RecordListener() {
            public void onRecordLevel(boolean cancelled, int level, long ms) { }
            public void onRecordStart() { events.add("start"); }
            // Only whether the file name ends in temp.mp3 is recorded, so the assertion does not
            // depend on the directory.
            public void onRecordComplete(File file, long durationMs) { events.add("complete " + file.getName().endsWith("temp.mp3")); }
            public void onRecordProgress(int ms) { }
            public void onRecordStop() { events.add("stop"); }
            public void onRecordInterrupted() { events.add("interrupted"); }
            public void onRecordError() { events.add("error"); }
        });
        return recorder;
    }

    private void holdAndRelease(AlarmRecorder recorder) throws Exception {
        View button = new View(RuntimeEnvironment.getApplication());
        // Gives the view a 200 x 100 box, so the touches at (10, 10) land inside it.
        button.layout(0, 0, 200, 100);
        recorder.setTouchView(button);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A real sleep: the press lasts 600 ms of wall time, matching the up event's time of down
        // + 600.
        Thread.sleep(600);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs what was posted to the main looper, so callbacks delivered there reach events
        // before the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void holdingRecordsAFile() throws Exception {
        holdAndRelease(recorder(0));
        assertEquals("start", events.get(0));
        // Other events may come in between; only that start comes first and that a completion with
        // the temp file occurs are checked.
        assertTrue(events.contains("complete true"));
    }

    @Test
    public void aRecordingUnderTheMinimumIsDropped() throws Exception {
        // A 10 000 ms minimum against a 600 ms hold: the recorder must report stop and no
        // completion.
        holdAndRelease(recorder(10 * 1000));
        assertTrue(events.contains("stop"));
        assertTrue(events.stream().noneMatch(e -> e.startsWith("complete")));
    }

    @Test
    public void playbackRunsToItsEnd() {
        String path = "/sdcard/voice.mp3";
        // The MediaPlayer shadow needs info for this path: a duration of 2000 ms and a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        AlarmRecorder player = recorder(0);
        List<String> stops = new ArrayList<>();
        player.addPlaybackListener(new AlarmRecorder.PlaybackListener() {
            public void onPlayStart() { stops.add("start"); }
            public void onPlayStop(boolean completed, String stopped, long sec, long duration) { stops.add("stop " + completed + " " + stopped + " " + sec); }
            public void onPlayProgress(String playing, long sec, long dur, long cur, long duration) { }
        });
        player.startPlayback(path, 2000);
        // Advancing 3 s runs past the 2000 ms clip, so the last stop reports completed true, the
        // path and 2 for the clip's two seconds.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("start", stops.get(0));
        assertEquals("stop true " + path + " 2", stops.get(stops.size() - 1));
    }

    @Test
    public void aClipStartedRightAfterAnotherReportsProgressEveryHalfSecond() {
        // Every data source reports 5000 ms, so both clips in this test are known to the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        AlarmRecorder player = recorder(0);
        List<String> ticks = new ArrayList<>();
        player.addPlaybackListener(new AlarmRecorder.PlaybackListener() {
            public void onPlayStart() { }
            public void onPlayStop(boolean completed, String stopped, long sec, long duration) { }
            public void onPlayProgress(String playing, long sec, long dur, long cur, long duration) { ticks.add(playing); }
        });
        player.startPlayback("/sdcard/first.mp3", 5000);
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Started 700 ms into the first clip; the count below shows the ticks follow the second
        // clip's own timing.
        player.startPlayback("/sdcard/second.mp3", 5000);
        // Clearing after the second start drops the first clip's ticks, so only the second clip's
        // are counted.
        ticks.clear();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Ticks at 0, 500, 1000, 1500 and 2000 ms of the second clip.
        assertEquals(5, ticks.size());
    }
}
