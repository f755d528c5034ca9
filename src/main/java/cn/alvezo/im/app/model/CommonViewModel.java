/*
 * Runs app-wide background work for screens: the version check, the location upload, the cache
 * size and cache clearing, and the sensitive-word refresh. Each method subscribes on the io
 * scheduler, delivers on the main thread, feeds its result into its own ModelLiveData through
 * createSubscription and returns the Disposable to the caller. The two setters must be called
 * before any of these methods. The cache methods use the playlist repository, and the others use
 * the app repository.
 */
package cn.alvezo.im.app.model;

import android.annotation.SuppressLint;

import cn.valdevia.library.router.Router;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.AppRepository;
import cn.alvezo.library.repository.MusicPlaylistRepository;
import cn.alvezo.library.repository.bean.SensitiveWordInfoBean;
import cn.alvezo.library.repository.bean.SensitiveWordListBean;
import cn.alvezo.library.repository.bean.VersionInfoBean;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class CommonViewModel extends BasicViewModel {

    private SchedulerProvider schedulers;
    private AppRepository repository;
    private MusicPlaylistRepository cacheRepository;
    private ModelLiveData<VersionInfoBean> versionLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> requestLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> cacheSizeLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> clearCacheLiveData = new ModelLiveData<>();
    private ModelLiveData<SensitiveWordInfoBean> sensitiveWordLiveData = new ModelLiveData<>();

    /**
     * Returns this so the setters can be chained when the model is created.
     */
    public CommonViewModel setRepositoryAndSchedulers(AppRepository repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
        return this;
    }

    public CommonViewModel setCacheRepository(MusicPlaylistRepository cacheRepository) {
        this.cacheRepository = cacheRepository;
        return this;
    }

    public ModelLiveData<VersionInfoBean> getVersionLiveData() {
        return versionLiveData;
    }

    public ModelLiveData<BasicBean> getRequestLiveData() {
        return requestLiveData;
    }

    public ModelLiveData<BasicBean> getCacheSizeLiveData() {
        return cacheSizeLiveData;
    }

    public ModelLiveData<BasicBean> getClearCacheLiveData() {
        return clearCacheLiveData;
    }

    public ModelLiveData<SensitiveWordInfoBean> getSensitiveWordLiveData() {
        return sensitiveWordLiveData;
    }

    public Disposable checkVersion() {
        return repository.getVersionInfo()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(versionLiveData.createSubscription());
    }

    public Disposable updateGeo(String longitude, String latitude) {
        return repository.updateGeo(longitude, latitude)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(requestLiveData.createSubscription());
    }

    public Disposable loadCacheSize() {
        // Wraps the repository's size so the Fresco disk cache size can be added before anything
        // reaches the LiveData.
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(ObservableEmitter<BasicBean> emitter) throws Exception {
                cacheRepository.getCacheSize().subscribe(new Observer<BasicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BasicBean basicBean) {
                        // Only the first value counts: the emitter completes after it, and RxJava
                        // drops values sent after completion.
                        updateCacheSize(basicBean);
                    }

                    public void updateCacheSize(BasicBean basicBean) {
                        // extra carries the size as a decimal string; for example, "1048576" from
                        // the repository plus a 2097152-byte Fresco disk cache gives "3145728".
                        long cacheSize = Long.parseLong(basicBean.extra);
                        basicBean.extra = String.valueOf(cacheSize + Fresco.getImagePipelineFactory().getMainFileCache().getSize());
                        emitter.onNext(basicBean);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed size lookup reports 0, so the screen gets a value rather than
                        // an error.
                        BasicBean bean = new BasicBean();
                        bean.extra = String.valueOf(0);
                        emitter.onNext(bean);
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }).subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(cacheSizeLiveData.createSubscription());
    }

    public Disposable clearCache() {
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(ObservableEmitter<BasicBean> emitter) throws Exception {
                // clearCaches empties both Fresco's memory cache and its disk cache.
                Fresco.getImagePipeline().clearCaches();
                // The songs are counted in the cache size, so they are cleared with it.
                cacheRepository.clearCache().blockingFirst();
                // blockingFirst above waits on the io thread until the repository's clear emits,
                // so the empty bean is sent only after both caches are cleared; an error or an
                // empty result there ends the stream with an error.
                emitter.onNext(new BasicBean());
                emitter.onComplete();
            }
        }).subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(clearCacheLiveData.createSubscription());
    }

    public Disposable loadSensitiveWords(long time) {
        return repository.getSensitiveWords(time)
                .map(new Function<SensitiveWordListBean, SensitiveWordInfoBean>() {
                    @Override
                    public SensitiveWordInfoBean apply(SensitiveWordListBean sensitiveWordListBean) throws Exception {
                        // The config is fetched through the router inside map, which runs on the
                        // io thread, so the file reads and writes it causes stay off the main
                        // thread.
                        BasicAppConfig appConfig = (BasicAppConfig) Router.getInstance().route("basicProxy/provider/proxy").navigation();
                        // A non-empty word list replaces the stored data: the tree is built, saved
                        // through the config and emitted.
                        if (sensitiveWordListBean.words != null && !sensitiveWordListBean.words.isEmpty()) {
                            //构造敏感词的索引
                            SensitiveWordInfoBean info = new SensitiveWordInfoBean();
                            info.buildTree(sensitiveWordListBean.time, sensitiveWordListBean.words);

                            appConfig.saveSensitiveWords(info.getTimestamp(), info.getWordTree());
                            return info;
                        } else {
                            // With no new words, the stored timestamp and tree are emitted
                            // instead, and they are loaded from the cache file on first use.
                            return new SensitiveWordInfoBean(appConfig.getSensitiveTimestamp(), appConfig.getSensitiveWordTree());
                        }
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(sensitiveWordLiveData.createSubscription());
    }
}
