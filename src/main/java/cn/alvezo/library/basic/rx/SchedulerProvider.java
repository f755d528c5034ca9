/*
 * Gives view models two schedulers under several names. Every io-style name returns RxJava's
 * shared io scheduler and every ui-style name returns the Android main-thread scheduler.
 */
package cn.alvezo.library.basic.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers for view models: work runs on io, results are observed on the main thread.
 */
public class SchedulerProvider {

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler mainThread() {
        return ui();
    }

    /**
     * Pairs with subscribeOn, while observeScheduler pairs with observeOn, so results reach the UI
     * thread.
     */
    public Scheduler subscribeScheduler() {
        return io();
    }

    public Scheduler observeScheduler() {
        return ui();
    }

    public Scheduler getIoScheduler() {
        return io();
    }

    public Scheduler getMainScheduler() {
        return ui();
    }

    public Scheduler getSubscribeScheduler() {
        return io();
    }

    public Scheduler getObserveScheduler() {
        return ui();
    }
}
