/*
 * Receives the WeChat SDK's callback intents, turns a pay response into a PayCallback success or
 * failure, and then closes itself. onCreate and onNewIntent both hand the intent to the IWXAPI,
 * which calls back onResp on this activity.
 */
package cn.alvezo.im.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.alvezo.im.app.pay.PayCallback;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调 activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled when
        // the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error code 0 is reported as success and -2 with the cancel text; any other code gets
            // the generic failure text.
            if (baseResp.errCode == 0) {
                PayCallback.notifySuccess();
            } else if (baseResp.errCode == -2) {
                PayCallback.notifyFailure("取消支付");
            } else {
                PayCallback.notifyFailure("支付失败");
            }
        }

        // Finishing runs for every response, pay or not, so the activity does not stay on screen.
        this.finish();
    }

}
