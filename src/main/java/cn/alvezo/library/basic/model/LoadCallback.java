package cn.alvezo.library.basic.model;

/**
 * Progress hooks that BeanPresenter forwards. onRetryable receives only retryable statuses.
 */
public interface LoadCallback {
    void onLoading();

    void onComplete();

    void onRetryable(StatusInfo statusInfo);
}
