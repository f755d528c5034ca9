/*
 * Starts payments through the WeChat or Alipay SDK using a PayDataBean. Both pay methods first
 * store the order number in PayCallback, so a later success report carries it. WeChat requests go
 * to the installed app after a capability check. Alipay runs its blocking pay call on a new thread
 * and posts the result map to a Handler, which turns the status into a PayCallback success or
 * failure.
 */
package cn.alvezo.im.app.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.alvezo.library.repository.bean.PayDataBean;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Process-wide singleton holding the Context from the latest getInstance call, and payWithAlipay
 * casts it to Activity.
 */
public class PayManager {

    private static volatile PayManager instance;
    private Context context;
    private IWXAPI wxApi;

    public static PayManager getInstance(Context context) {
        // Double-checked locking on the volatile field ensures only one instance is created across
        // threads.
        if(instance == null) {
            synchronized (PayManager.class) {
                if(instance == null) {
                    instance = new PayManager(context);
                }
            }
        }
        // The context is replaced on every call, even when the instance already exists.
        instance.context = context;
        return instance;
    }

    private PayManager(Context context) {
        this.context = context;
    }



    public void payWithWeChat(PayDataBean data) {
        PayCallback.setOrderNo(data.outTradeNo);

        if(wxApi == null) {
            // Created once with the context current at the first WeChat payment and reused
            // afterwards.
            wxApi = WXAPIFactory.createWXAPI(context, null);
        }
        if(wxApi.isWXAppInstalled()) {
            // The request is sent only when the app's reported support level reaches this
            // constant; otherwise a toast is shown.
            if(wxApi.getWXAppSupportAPI() >= 0x22000001) {
                wxApi.registerApp(data.appId);
                PayReq req = new PayReq();
                req.appId = data.appId;
                req.partnerId = data.partnerId;
                req.prepayId = data.prepayId;
                req.nonceStr = data.nonceStr;
                // PayReq takes the timestamp as a string, so the number is concatenated into one.
                req.timeStamp = data.timestamp + "";
                req.packageValue = data.packageValue;
                req.sign = data.sign;
                wxApi.sendReq(req);
            } else {
                Toast.makeText(context, "微信版本不支持,请升级微信", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "微信版本不支持,请升级微信", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
            alipayResult.getResult();
            String resultStatus = alipayResult.getResultStatus();
            // Status 9000 is reported as success, 6001 as a cancel message, and any other value as
            // a general failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                PayCallback.notifySuccess();
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    PayCallback.notifyFailure("取消支付");
                } else {
                    PayCallback.notifyFailure("支付失败");
                }
            }
        }
    };


    public void payWithAlipay(PayDataBean data) {
        PayCallback.setOrderNo(data.outTradeNo);
        final String payInfo = data.data;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask needs an Activity, so the context last passed to getInstance must be
                // one.
                PayTask alipay = new PayTask((Activity) context);

                // payV2 blocks until the payment ends, which is why it runs on its own thread and
                // hands its result back through the handler.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
