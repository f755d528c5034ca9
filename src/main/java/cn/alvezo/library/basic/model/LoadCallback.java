package cn.alvezo.library.basic.model;

/**
 * Progress hooks that BeanPresenter forwards. onLoadFailure receives only retryable statuses.
 */
public interface LoadCallback {
    void onLoadStart();

    void onLoadFinish();

    void onLoadFailure(StatusInfo statusInfo);
}
