/*
 * Exposes music-room operations to the UI as LiveData streams. Each action method calls one
 * MusicRoomRepository method, subscribes on the scheduler's subscribe scheduler and delivers on
 * its observe scheduler. The result is pushed into one of seven ModelLiveData fields through
 * createSubscription, and the Disposable is returned so the caller can cancel the work.
 * setDependencies must run before any action method, since repository and scheduler start null.
 * Several actions share a LiveData field, so observers of a shared field receive the results of
 * all of them.
 */
package cn.alvezo.im.app.room.model;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.repository.MusicRoomRepository;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.MusicListBean;
import cn.alvezo.library.repository.bean.PlaylistListBean;

import io.reactivex.disposables.Disposable;

public class MusicViewModel extends BasicViewModel {

    /**
     * Both stay null until setDependencies runs, so any action called earlier throws
     * NullPointerException on repository.
     */
    private MusicRoomRepository repository;
    private SchedulerProvider scheduler;

    /**
     * Created with the view model, so observers can attach through the getters before the
     * dependencies are set.
     */
    private ModelLiveData<PlaylistListBean> playlistLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> basicLiveData = new ModelLiveData<>();
    private ModelLiveData<MusicListBean> musicListLiveData = new ModelLiveData<>();
    private ModelLiveData<MusicInfoBean> musicInfoLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> actionLiveData = new ModelLiveData<>();
    private ModelLiveData<MusicInfoBean> playLiveData = new ModelLiveData<>();
    private ModelLiveData<MusicInfoBean> favoriteLiveData = new ModelLiveData<>();

    /**
     * Returns this so the call can be chained straight after obtaining the view model.
     */
    public MusicViewModel setDependencies(MusicRoomRepository repository,
                                          SchedulerProvider scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
        return this;
    }

    public ModelLiveData<PlaylistListBean> getPlaylistLiveData() {
        return playlistLiveData;
    }

    public ModelLiveData<BasicBean> getBasicLiveData() {
        return basicLiveData;
    }

    public ModelLiveData<MusicListBean> getMusicListLiveData() {
        return musicListLiveData;
    }

    public ModelLiveData<MusicInfoBean> getMusicInfoLiveData() {
        return musicInfoLiveData;
    }

    public ModelLiveData<BasicBean> getActionLiveData() {
        return actionLiveData;
    }

    public ModelLiveData<MusicInfoBean> getPlayLiveData() {
        return playLiveData;
    }

    public ModelLiveData<MusicInfoBean> getFavoriteLiveData() {
        return favoriteLiveData;
    }

    /**
     * The Disposable is not kept here, so cancelling the request is left to the caller. The
     * outcome lands in basicLiveData, and no other method here writes that field.
     */
    public Disposable reportSong(String musicId, String reason, String message) {
        return repository.reportSong(musicId, reason, message)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(basicLiveData.createSubscription());
    }

    /**
     * Passes userId and videoId straight to loadMusicList and publishes the list into
     * musicListLiveData.
     */
    public Disposable loadPlaylistMusic(String userId, int videoId) {
        return repository.loadMusicList(userId, videoId)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(musicListLiveData.createSubscription());
    }

    /**
     * Shares musicListLiveData with loadPlaylistMusic, so a list from either source replaces the
     * last one observers saw. isAsc is passed through unchanged.
     */
    public Disposable loadMusicListByFilter(boolean isAsc) {
        return repository.loadLocalMusicList(isAsc)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(musicListLiveData.createSubscription());
    }

    /**
     * This shares musicInfoLiveData with saveLocalMusic. One observer sees both kinds of result.
     */
    public Disposable searchMusic(String name) {
        return repository.loadMusicInfo(name)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(musicInfoLiveData.createSubscription());
    }

    public Disposable saveLocalMusic(String filePath, long duration) {
        return repository.saveLocalMusic(filePath, duration)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(musicInfoLiveData.createSubscription());
    }

    /**
     * The only action that writes actionLiveData.
     */
    public Disposable deleteMusic(String id) {
        return repository.deleteMusic(id)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(actionLiveData.createSubscription());
    }

    /**
     * Delegates to repository.markMusicDownloaded and publishes the returned MusicInfoBean into
     * playLiveData, which no other method here writes.
     */
    public Disposable likeMusic(String id) {
        return repository.markMusicDownloaded(id)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(playLiveData.createSubscription());
    }

    /**
     * Delegates to loadMusicInfoAsync. The result goes to favoriteLiveData, which loadRankList
     * also writes.
     */
    public Disposable collectMusic(String id) {
        return repository.loadMusicInfoAsync(id)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(favoriteLiveData.createSubscription());
    }

    /**
     * start, count and key pass straight to loadRandomOrNeighborMusic. The result shares
     * favoriteLiveData with collectMusic, so that field's observer receives both kinds of result.
     */
    public Disposable loadRankList(int start, int count, boolean key) {
        return repository.loadRandomOrNeighborMusic(start, count, key)
                .subscribeOn(scheduler.subscribeScheduler())
                .observeOn(scheduler.observeScheduler())
                .subscribeWith(favoriteLiveData.createSubscription());
    }

}
