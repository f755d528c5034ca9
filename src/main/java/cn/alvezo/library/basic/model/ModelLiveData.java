/*
 * LiveData that carries Resource wrappers and hands each one to a single BeanPresenter, choosing
 * the presenter hook from the wrapper's state. It observes itself: observeWithPresenter or
 * observeAlways stores the presenter and registers this object as the observer, so each value that
 * is set or posted returns through onChanged into dispatchResource. It also watches the owner's
 * lifecycle, and on ON_DESTROY it clears the subscriptions made by createSubscription.
 */
package cn.alvezo.library.basic.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

public final class ModelLiveData<T extends BasicBean> extends LiveData implements LifecycleObserver, Observer {

    private BeanPresenter<T> presenter;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onChanged(@Nullable Object o) {
        dispatchResource((Resource) o);
    }

    @Override
    public void setValue(Object o) {
        // The untyped overrides only cast to Resource and pass the value on; a value of any other
        // type throws ClassCastException.
        setResource((Resource) o);
    }

    @Override
    public void postValue(Object o) {
        postResource((Resource) o);
    }

    public void observeWithPresenter(@NonNull LifecycleOwner owner, @NonNull BeanPresenter<T> presenter) {
        // The presenter is stored before registering because a value already held may be delivered
        // as soon as the owner is active. A later call replaces the presenter for every
        // registration.
        this.presenter = presenter;
        super.observe(owner, this);
        owner.getLifecycle().addObserver(this);
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull BeanPresenter<T> presenter) {
        observeWithPresenter(owner, presenter);
    }

    public void observeAlways(@NonNull BeanPresenter<T> presenter) {
        this.presenter = presenter;
        // No lifecycle is attached here, so subscriptions are cleared only if an owner was also
        // registered through observeWithPresenter.
        super.observeForever(this);
    }

    public void setResource(Resource<T> value) {
        // This calls LiveData's own setValue, not the override above, so the call does not
        // recurse.
        super.setValue(value);
    }

    public void postResource(Resource<T> value) {
        super.postValue(value);
    }

    public void dispatchResource(@Nullable Resource<T> resource) {
        if (resource == null) {
            // The cast selects the Throwable overload, which reaches the presenter's failure path
            // with a null status.
            presenter.onError((Throwable) null);
        } else if (resource.isLoading()) {
            presenter.onLoading();
        } else if (resource.isComplete()) {
            presenter.onComplete();
        } else if (resource.isSuccess()) {
            presenter.onBean(resource.data);
        } else if (resource.isError()) {
            presenter.onError(resource.error);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    final void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    final void onDestroy() {
        disposables.clear();
    }

    public final ResourceSubscriber<T> createSubscription() {
        ResourceSubscriber<T> subscriber = new ResourceSubscriber<>(this);
        disposables.add(subscriber);
        return subscriber;
    }

    /**
     * A Resource holds one state at a time. One whose state was never set has state 0, matches no
     * branch in dispatchResource and is dropped. The setters do not clear the other payload, and
     * only the field that matches the state is read.
     */
    public static class Resource<T> {
        private static final int STATE_LOADING = 1;
        private static final int STATE_COMPLETE = 2;
        private static final int STATE_SUCCESS = 3;
        private static final int STATE_ERROR = 4;

        private int state;

        private T data;
        private Throwable error;

        Resource<T> setLoading() {
            this.state = STATE_LOADING;
            return this;
        }

        boolean isLoading() {
            return this.state == STATE_LOADING;
        }

        Resource<T> setComplete() {
            this.state = STATE_COMPLETE;
            return this;
        }

        boolean isComplete() {
            return this.state == STATE_COMPLETE;
        }

        Resource<T> setSuccess(T data) {
            this.state = STATE_SUCCESS;
            this.data = data;
            return this;
        }

        boolean isSuccess() {
            return this.state == STATE_SUCCESS;
        }

        Resource<T> setError(Throwable error) {
            this.state = STATE_ERROR;
            this.error = error;
            return this;
        }

        boolean isError() {
            return this.state == STATE_ERROR;
        }
    }
}
