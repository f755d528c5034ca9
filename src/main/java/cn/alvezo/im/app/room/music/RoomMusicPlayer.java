/*
 * Connects the music screens to playback and downloads through MusicEvents. Each request is
 * handled in onEvent, which answers by posting new events, so the two sides never call each other.
 * Tracks play through one lazily created MediaPlayer, and while a track plays the main-thread
 * handler ticks progress once a second. Downloads run one at a time: the downloading field holds
 * the active one and the waiting list holds the rest. release() stops everything but keeps the
 * event subscription, while destroy() also drops it.
 */
package cn.alvezo.im.app.room.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import cn.alvezo.im.app.room.model.MusicEvents;
import cn.alvezo.im.app.room.model.RoomConstants;
import cn.alvezo.library.repository.MusicRoomRepository;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.MusicInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The music part of the room engine, held by RoomService: it answers the music screens' requests
 * on MusicEvents, plays the downloaded tracks of my list in the play mode and downloads the tracks
 * that the screens add, one at a time.
 */
public class RoomMusicPlayer implements MediaPlayer.OnCompletionListener, Runnable {

    private final MusicRoomRepository repository = RelationshipStore.getMusicRoomRepository();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bound to the main looper, so progress ticks and download-percent posts run on the main
     * thread whatever thread they come from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<MusicInfoBean> waiting = new ArrayList<>();
    private MediaPlayer player;
    private MusicInfoBean current;
    private boolean paused;
    /**
     * Changed only by a PlayModeEvent with a non-zero mode, and handed to the repository when a
     * track completes.
     */
    private int mode = RoomConstants.PLAY_MODE_LOOP_ALL;
    private float volume = 1f;
    /**
     * Non-null exactly while a transfer runs; nextDownload and finishDownload test it to keep
     * downloads to one at a time.
     */
    private MusicInfoBean downloading;
    private Disposable download;
    private final Disposable events;

    public RoomMusicPlayer() {
        // The subject has no scheduler, so onEvent runs on whichever thread called
        // MusicEvents.post.
        events = MusicEvents.observe().subscribe(this::onEvent);
    }

    private void onEvent(MusicEvents.MusicEvent event) {
        if (event instanceof MusicEvents.RequestMusicEvent) {
            postQueue();
            // Reports 5 with no track, 2 when paused, else 1. The same expression answers a
            // PlaybackEvent with enabled false.
            postState(current == null ? 5 : paused ? 2 : 1);
        } else if (event instanceof MusicEvents.PlaybackEvent) {
            MusicEvents.PlaybackEvent playback = (MusicEvents.PlaybackEvent) event;
            if (!playback.enabled) {
                postState(current == null ? 5 : paused ? 2 : 1);
            } else if (playback.action == 1) {
                play(playback.audioId);
            } else if (playback.action == 2 && current != null && !paused) {
                player.pause();
                paused = true;
                postState(2);
            } else if (playback.action == 5) {
                stop();
            }
        } else if (event instanceof MusicEvents.PlayModeEvent) {
            // Mode 0 only queries, so the current mode is echoed back as a SelectionEvent either
            // way.
            if (((MusicEvents.PlayModeEvent) event).mode != 0) {
                mode = ((MusicEvents.PlayModeEvent) event).mode;
            }
            MusicEvents.SelectionEvent selection = new MusicEvents.SelectionEvent();
            selection.position = mode;
            MusicEvents.post(selection);
        } else if (event instanceof MusicEvents.OperationEvent) {
            MusicEvents.OperationEvent operation = (MusicEvents.OperationEvent) event;
            if (operation.action == 1) {
                download(operation.audioId);
            } else if (operation.action == 2) {
                cancel(operation.audioId);
            } else if (operation.action == 3) {
                delete(operation.audioId);
            }
        }
    }

    /** Plays the track (or goes on with the paused one); without a track, the next of my list. */
    private void play(String audioId) {
        // The same track, or no id while a track is loaded, only resumes. If it is already
        // playing, nothing is posted.
        if (current != null && (audioId == null || audioId.equals(current.audioId))) {
            if (paused) {
                player.start();
                paused = false;
                postState(3);
            }
        } else if (audioId == null) {
            // With no track loaded and no id, the repository picks one, using order code -1 and
            // play mode 2.
            next(-1, 2);
        } else {
            subscribe(repository.loadMusicInfoAsync(audioId), this::start);
        }
    }

    private void next(int orderCode, int playMode) {
        subscribe(repository.loadRandomOrNeighborMusic(orderCode, playMode, false), this::start);
    }

    private void start(MusicInfoBean music) {
        // A failed load stops the current track, so a bad request ends playback rather than
        // leaving the old track going.
        if (!music.status.isSuccess()) {
            stop();
            return;
        }
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setOnCompletionListener(this);
            }
            // reset() lets one MediaPlayer be reused for every track; prepare() is synchronous, so
            // the file must already be local.
            player.reset();
            player.setDataSource(music.localPath);
            player.prepare();
            player.setVolume(volume, volume);
            player.start();
            current = music;
            paused = false;
            postState(1);
        } catch (Exception e) {
            // stop() posts state 5 only for a track already playing. This covers a first track
            // that fails to start, so exactly one 5 is posted on either path.
            if (current == null) {
                postState(5, music);
            }
            stop();
        }
    }

    private void stop() {
        if (player != null) {
            player.reset();
        }
        MusicInfoBean stopped = current;
        current = null;
        paused = false;
        if (stopped != null) {
            postState(5, stopped);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The finished track's type is passed as the order code with the current mode, and the
        // result goes through start() like any other load.
        next(current.type, mode);
    }

    /** The progress of the track playing, every second. */
    @Override
    public void run() {
        // Removing before reposting keeps at most one pending tick, even when postState(1) and
        // postState(3) call run() again.
        handler.removeCallbacks(this);
        if (current != null && !paused) {
            MusicEvents.CurrentMusicEvent event = new MusicEvents.CurrentMusicEvent();
            event.state = 4;
            event.music = current;
            // Clamped to 1 so an unknown or zero duration cannot divide by zero. For example,
            // 30000 ms of 120000 ms gives progress 25.
            int total = Math.max(player.getDuration(), 1);
            event.progress = player.getCurrentPosition() * 100 / total;
            event.currentTime = time(player.getCurrentPosition());
            event.totalTime = time(total);
            MusicEvents.post(event);
            handler.postDelayed(this, 1000);
        }
    }

    private static String time(int millis) {
        // Minutes are not wrapped, so 3725000 ms gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    private void postState(int state) {
        postState(state, current);
    }

    private void postState(int state, MusicInfoBean music) {
        MusicEvents.CurrentMusicEvent event = new MusicEvents.CurrentMusicEvent();
        event.state = state;
        event.music = music;
        MusicEvents.post(event);
        // Only the playing states restart the tick loop; run() stops rescheduling itself once
        // paused or stopped.
        if (state == 1 || state == 3) {
            run();
        }
    }

    private void postQueue() {
        MusicEvents.ListUpdateEvent event = new MusicEvents.ListUpdateEvent();
        // A copy, so subscribers never see later changes to the waiting list.
        event.musics = new ArrayList<>(waiting);
        event.music = downloading;
        MusicEvents.post(event);
    }

    private void postItem(int type, String id, MusicInfoBean bean) {
        postItem(type, id, bean, 0);
    }

    private void postItem(int type, String id, MusicInfoBean bean, int index) {
        MusicEvents.ItemEvent event = new MusicEvents.ItemEvent();
        event.type = type;
        event.id = id;
        event.bean = bean;
        event.index = index;
        MusicEvents.post(event);
    }

    /** Adds the track to my list, then queues its file for download. */
    private void download(final String audioId) {
        subscribe(repository.loadMusicInfo(audioId), music -> {
            if (!music.status.isSuccess()) {
                postItem(5, audioId, null);
            } else if (music.isLocalAvailable()) {
                postItem(3, audioId, music);
            } else {
                music.downloadCode = 1;
                waiting.add(music);
                postItem(1, audioId, music);
                nextDownload();
            }
        });
    }

    private void nextDownload() {
        // Busy or empty still reposts the queue, so a track just added to waiting shows up at
        // once.
        if (downloading != null || waiting.isEmpty()) {
            postQueue();
            return;
        }
        downloading = waiting.remove(0);
        postQueue();
        final MusicInfoBean music = downloading;
        download = Observable.fromCallable(() -> {
            File file = new File(music.localPath);
            file.getParentFile().mkdirs();
            // try-with-resources closes the response, the body stream and the file even when the
            // HTTP check throws.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(music.url).build()).execute();
                 InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength() is -1 when unknown, and the clamp keeps the division below from
                // dividing by zero.
                long total = Math.max(response.body().contentLength(), 1), done = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; done += n) {
                    out.write(buffer, 0, n);
                    // Computed from bytes written so far. For example, 16384 bytes of 1000000
                    // gives 1.
                    final int percent = (int) ((done + n) * 100 / total);
                    handler.post(() -> postItem(2, music.audioId, null, percent));
                }
            }
            return music.audioId;
        }).flatMap(id -> repository.markMusicDownloaded(id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> finishDownload(music, bean.status.isSuccess() ? 3 : 5), e -> finishDownload(music, 5));
    }

    private void finishDownload(MusicInfoBean music, int type) {
        // A result for a download that was cancelled or released no longer matches, so it is
        // ignored.
        if (downloading == music) {
            downloading = null;
            if (type == 5) {
                // A failure removes the partial file, so isLocalAvailable() does not count it on a
                // later download request.
                new File(music.localPath).delete();
            }
            postItem(type, music.audioId, music);
            nextDownload();
        }
    }

    private void cancel(String audioId) {
        // A probe holding only audioId; whether it matches is decided by MusicInfoBean.equals.
        MusicInfoBean music = new MusicInfoBean();
        music.audioId = audioId;
        if (music.equals(downloading)) {
            // Disposing stops the transfer, then finishDownload with type 5 deletes the partial
            // file and starts the next download.
            download.dispose();
            finishDownload(downloading, 5);
        } else if (waiting.remove(music)) {
            postItem(5, audioId, null);
            postQueue();
        }
    }

    private void delete(final String audioId) {
        if (current != null && audioId.equals(current.audioId)) {
            stop();
        }
        // Failure posts type 0, the same type the error path of subscribe posts.
        subscribe(repository.deleteMusic(audioId), bean -> postItem(bean.status.isSuccess() ? 6 : 0, audioId, null));
    }

    private <T> void subscribe(Observable<T> request, Consumer<T> answer) {
        // Loads run on the io scheduler and answer on the main thread. Any error becomes an
        // ItemEvent of type 0, and release() cancels whatever is still pending.
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer, e -> postItem(0, null, null)));
    }

    /** The volume of the music (RoomService's mixing volume, 0 to 100). */
    public void setVolume(int mixingVolume) {
        // Maps 0 to 100 onto MediaPlayer's 0 to 1 scale, for example 50 gives 0.5. It is kept for
        // players created later.
        volume = mixingVolume / 100f;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /** The user leaves the room: the music stops. */
    public void release() {
        // Cleared first, so a pending load cannot start a track after the stop below.
        disposables.clear();
        stop();
        if (player != null) {
            player.release();
            player = null;
        }
        waiting.clear();
        if (download != null) {
            download.dispose();
        }
        // Cleared so that a late result from the disposed download fails the check in
        // finishDownload.
        downloading = null;
        handler.removeCallbacks(this);
    }

    /** The room engine ends: the music screens' requests are no longer answered. */
    public void destroy() {
        release();
        // After this, events posted by the screens are no longer handled by this player.
        events.dispose();
    }
}
