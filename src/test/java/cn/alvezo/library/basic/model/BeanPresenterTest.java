/*
 * Feeds a single response, or an error, through ModelLiveData into a BeanPresenter and records in
 * order what reaches the presenter's own callbacks and the screen's LoadCallback. Each test
 * compares the whole sequence as text, which checks both which callbacks run and their order.
 */
package cn.alvezo.library.basic.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** A request's states reach the presenter that a screen observes its live data with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeanPresenterTest {
    /**
     * One list per test, since JUnit creates a new instance of the class for each test method.
     */
    private final List<String> events = new ArrayList<>();

    private final LoadCallback screen = new LoadCallback() {
        @Override
        public void onLoadStart() {
            events.add("loading");
        }

        @Override
        public void onLoadFinish() {
            events.add("loaded");
        }

        @Override
        public void onLoadFailure(StatusInfo statusInfo) {
            events.add("retry " + statusInfo.code);
        }
    };

    private void request(Observable<BasicBean> response) {
        ModelLiveData<BasicBean> liveData = new ModelLiveData<>();
        // The presenter is registered before the response is subscribed, so the recorded sequence
        // starts with the loading state.
        liveData.observeAlways(new BeanPresenter<BasicBean>(screen) {
            @Override
            protected void onSuccess(BasicBean bean) {
                events.add("success " + bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                // A network error carries no status, so this records "failure null".
                events.add("failure " + (status == null ? null : status.code));
            }
        });
        response.subscribeWith(liveData.createSubscription());
    }

    /**
     * Only the status code differs between the tests; extra is fixed, so a success reads as
     * "success x".
     */
    private static BasicBean bean(int code) {
        BasicBean bean = new BasicBean();
        bean.status.code = code;
        bean.extra = "x";
        return bean;
    }

    @Test
    public void successReachesOnSuccessBetweenLoadingAndLoaded() {
        request(Observable.just(bean(0)));
        assertEquals("[loading, success x, loaded]", events.toString());
    }

    @Test
    public void aFailedStatusReachesOnFailure() {
        // Code 62 goes to the presenter's onFailure, while 43 in the next test goes only to the
        // screen; in both cases loading still finishes.
        request(Observable.just(bean(62)));
        assertEquals("[loading, failure 62, loaded]", events.toString());
    }

    @Test
    public void aRetryableStatusGoesToTheScreenOnly() {
        request(Observable.just(bean(43)));
        assertEquals("[loading, retry 43, loaded]", events.toString());
    }

    @Test
    public void aNetworkErrorIsAFailureWithoutStatusAndStillEndsLoading() {
        request(Observable.<BasicBean>error(new IOException("offline")));
        assertEquals("[loading, failure null, loaded]", events.toString());
    }
}
