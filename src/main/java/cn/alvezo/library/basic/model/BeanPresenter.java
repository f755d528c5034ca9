package cn.alvezo.library.basic.model;

import android.support.annotation.NonNull;

public abstract class BeanPresenter<T extends BasicBean> {

    private LoadCallback callback;

    protected BeanPresenter(LoadCallback callback) {
        this.callback = callback;
    }

    protected void onLoading() {
        if (callback != null) {
            callback.onLoading();
        }
    }

    protected void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Success calls onBean, then onStatus. Retryable goes only to the callback and skips onStatus.
     * Any other code goes only to onStatus.
     */
    protected void onSuccess(@NonNull T t) {
        if (t.status.isSuccess()) {
            onBean(t);
            onStatus(t.status);
        } else if (t.status.isRetryable()) {
            if (callback != null) {
                callback.onRetryable(t.status);
            }
        } else {
            onStatus(t.status);
        }
    }

    /**
     * The throwable is dropped, and the error reaches subclasses as a null status.
     */
    protected void onError(Throwable e) {
        onStatus(null);
    }

    protected abstract void onBean(T bean);

    protected abstract void onStatus(StatusInfo statusInfo);
}
