package cn.alvezo.library.basic.model;

import android.os.Looper;

import io.reactivex.observers.DisposableObserver;

/**
 * Turns a stream's events into Resource states of one ModelLiveData: loading on subscribe, then
 * success for each bean, and complete at the end. An error is followed by complete too, so the
 * loading shown at the start always ends.
 */
public class ResourceSubscriber<T extends BasicBean> extends DisposableObserver<T> {

    private final ModelLiveData<T> liveData;

    public ResourceSubscriber(ModelLiveData<T> liveData) {
        this.liveData = liveData;
    }

    @Override
    protected void onStart() {
        publish(new ModelLiveData.Resource<T>().setLoading());
    }

    @Override
    public void onNext(T t) {
        publish(new ModelLiveData.Resource<T>().setSuccess(t));
    }

    @Override
    public void onError(Throwable e) {
        publish(new ModelLiveData.Resource<T>().setError(e));
        publish(new ModelLiveData.Resource<T>().setComplete());
    }

    @Override
    public void onComplete() {
        publish(new ModelLiveData.Resource<T>().setComplete());
    }

    /**
     * On the main thread each state is delivered at once; elsewhere it is posted, and LiveData
     * keeps only the latest of the states posted before the main thread runs.
     */
    private void publish(ModelLiveData.Resource<T> resource) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setResource(resource);
        } else {
            liveData.postResource(resource);
        }
    }
}
