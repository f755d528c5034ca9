/*
 * Stand-in for Umeng's WeChat callback screen (see com.umeng.socialize.UMShareAPI): WeChat never
 * calls back here, so the screen closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
