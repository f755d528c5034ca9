/*
 * Turns load events and response beans into presenter hooks. Loading and completion go to the
 * optional LoadCallback, and each bean is routed by its status code. Every failure path ends in
 * onError(StatusInfo), which subclasses override, and onData receives the successful beans.
 */
package cn.alvezo.library.basic.model;

import android.support.annotation.NonNull;

public abstract class BeanPresenter<T extends BasicBean> {

    private LoadCallback callback;

    protected BeanPresenter(LoadCallback callback) {
        this.callback = callback;
    }

    protected void onLoading() {
        onStart();
    }

    protected void onStart() {
        showLoading();
    }

    protected void showLoading() {
        if (callback != null) {
            callback.onLoadStart();
        }
    }

    protected void onComplete() {
        onFinish();
    }

    protected void onFinish() {
        hideLoading();
    }

    protected void hideLoading() {
        if (callback != null) {
            callback.onLoadFinish();
        }
    }

    /**
     * Success calls onSuccess, then onStatus. Retryable goes only to the callback and skips onStatus.
     * Any other code goes only to onStatus.
     */
    protected void onBean(@NonNull T t) {
        // A status that was never filled in still has code 0, so the bean counts as a success
        // here.
        if (t.status.isSuccess()) {
            onSuccess(t);
            onStatus(t.status);
        } else if (t.status.isRetryable()) {
            if (callback != null) {
                callback.onLoadFailure(t.status);
            }
        } else {
            onStatus(t.status);
        }
    }

    /**
     * A thrown error carries no status, so onFailure and onError(StatusInfo) both receive null.
     */
    protected void onError(Throwable e) {
        onStatus(null);
    }

    protected void onSuccess(T bean) {
        onData(bean);
    }

    protected void onData(T bean) {
    }

    /**
     * A null or failed status goes on to onFailure.
     */
    protected void onStatus(StatusInfo statusInfo) {
        // After onSuccess this check fails, so a successful bean never reaches onFailure.
        if (statusInfo == null || !statusInfo.isSuccess()) {
            onFailure(statusInfo);
        }
    }

    protected void onFailure(StatusInfo statusInfo) {
        onError(statusInfo);
    }

    protected void onError(StatusInfo statusInfo) {
    }
}
