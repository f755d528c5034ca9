package cn.alvezo.library.basic.factory;

import cn.alvezo.library.basic.rx.SchedulerProvider;

/**
 * Hands every view model the one SchedulerProvider it is initialised with.
 */
public final class ViewModelFactory {

    private static final SchedulerProvider schedulers = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return schedulers;
    }

    public static SchedulerProvider getRouter() {
        return schedulers;
    }
}
