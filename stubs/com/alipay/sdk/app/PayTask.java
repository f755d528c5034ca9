/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a billing service, not rebuilt. Every
 * payment answers unpaid ("4000", payment failed) unless a test sets the status of the next one.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String UNPAID = "4000";

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status that the next payment answers, once.
     */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : UNPAID;
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "Payment failed" : "");
        return result;
    }
}
