package cn.alvezo.im.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * <p><b>功能描述：</b>微信回调 Activity</p>
 */

public class WXEntryActivity extends WXCallbackActivity {


}
