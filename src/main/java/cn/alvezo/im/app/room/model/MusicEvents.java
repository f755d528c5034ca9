package cn.alvezo.im.app.room.model;

import cn.alvezo.library.repository.bean.MusicInfoBean;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * The music bus of a room: the music screens post their requests (play, pause, play mode, download,
 * delete) and the room's music player answers with the player's state, the changes of a track in
 * the lists and the download queue. Codes of a track's state: 1 started, 2 paused, 3 resumed,
 * 4 progress, 5 stopped.
 */
public class MusicEvents {

    private static final PublishSubject<MusicEvent> events = PublishSubject.create();

    public static void post(MusicEvent event) {
        events.onNext(event);
    }

    public static Observable<MusicEvent> observe() {
        return events;
    }

    public static abstract class MusicEvent {
    }

    /** A screen opens: the player answers with the download queue and the current track. */
    public static class RequestMusicEvent extends MusicEvent {
    }

    /** enabled false only asks for the player's state; else action 1 play (or resume), 2 pause, 5 stop. */
    public static class PlaybackEvent extends MusicEvent {
        public boolean enabled;
        public int action;
        public String audioId;
    }

    /** mode 1 random, 2 in list order, 3 the same track again; 0 only asks for the mode. */
    public static class PlayModeEvent extends MusicEvent {
        public boolean enabled;
        public int mode;
    }

    /** The player's play mode. */
    public static class SelectionEvent extends MusicEvent {
        public int position;
    }

    /** On a track of the lists: action 1 download (adding it to my list), 2 cancel, 3 delete. */
    public static class OperationEvent extends MusicEvent {
        public int action;
        public String audioId;
    }

    /**
     * A track of the lists changed: type 1 waits for download (bean), 2 download progress (index in
     * percent), 3 downloaded, 5 download failed or cancelled, 6 deleted, 7 added from the storage
     * (bean).
     */
    public static class ItemEvent extends MusicEvent {
        public int type;
        public String id;
        public int index;
        public MusicInfoBean bean;
    }

    /** The download queue: music is the track downloading, musics those waiting. */
    public static class ListUpdateEvent extends MusicEvent {
        public List<MusicInfoBean> musics;
        public MusicInfoBean music;
    }

    /** The player's track and state; progress (percent) and times come with state 4. */
    public static class CurrentMusicEvent extends MusicEvent {
        public int state;
        public MusicInfoBean music;
        public int progress;
        public String currentTime;
        public String totalTime;
    }
}
