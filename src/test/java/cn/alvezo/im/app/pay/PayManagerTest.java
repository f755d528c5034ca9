/*
 * Drives PayManager.payWithAlipay against PayTask, whose next result status the test sets. A
 * static PayCallback records each outcome as one string, and the test asserts that string for
 * three runs in a row.
 */
package cn.alvezo.im.app.pay;

import android.app.Activity;
import android.app.Application;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.alvezo.library.repository.bean.PayDataBean;

import static org.junit.Assert.assertEquals;

/** An Alipay payment's answer reaches the pay callback: unpaid and cancelled are not paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayManagerTest {

    private final List<String> results = new ArrayList<>();

    /**
     * Polls up to 200 times, 10 ms apart, idling the main looper each time so the callback posted
     * there can run; if no answer arrives, results.get(0) throws.
     */
    private String pay(Activity activity) throws InterruptedException {
        PayDataBean data = new PayDataBean();
        data.outTradeNo = "order-1";
        data.data = "subject=gold";
        // Cleared first so an earlier run's answer is not returned.
        results.clear();
        PayManager.getInstance(activity).payWithAlipay(data);
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return results.get(0);
    }

    @Test
    public void alipayAnswerReachesTheCallback() throws InterruptedException {
        PayCallback.setCallback(new PayCallback() {
            @Override
            public void onSuccess(String orderNo) {
                results.add("paid " + orderNo);
            }

            @Override
            public void onFailure(String reason) {
                results.add(reason);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With no status set, the answer reaches onFailure.
        assertEquals("支付失败", pay(activity));
        PayTask.setNextResultStatus("6001");
        // After this status, the answer reaches onFailure with a different reason.
        assertEquals("取消支付", pay(activity));
        PayTask.setNextResultStatus("9000");
        // Only this status reaches onSuccess, with the order's outTradeNo.
        assertEquals("paid order-1", pay(activity));
    }
}
