/*
 * A static relay that holds one payment listener and the latest order number, so payment code can
 * report results without holding the listener.
 */
package cn.alvezo.im.app.pay;

public abstract class PayCallback {

    private static PayCallback listener;
    private static String orderNo;

    /**
     * Replaces any earlier listener; null silences notifications.
     */
    public static void setCallback(PayCallback listener) {
        PayCallback.listener = listener;
    }

    static void setOrderNo(String orderNo) {
        PayCallback.orderNo = orderNo;
    }

    public static void notifySuccess() {
        if (listener != null) {
            // Passes the order number that the last payment start stored.
            listener.onSuccess(orderNo);
        }
    }

    public static void notifyFailure(String reson) {
        if (listener != null) {
            listener.onFailure(reson);
        }
    }

    public abstract void onSuccess(String orderNo);
    public abstract void onFailure(String reason);
}
