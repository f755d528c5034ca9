/*
 * Stand-in for the ShareInstall SDK (com.sh.sdk.shareinstall): there is no attribution service, so
 * the parameters are read from the opening link alone: its query parameters as a JSON object, or ""
 * when there is no link.
 */
package com.sh.sdk.shareinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

import org.json.JSONObject;

public class ShareInstall {

    private static final ShareInstall INSTANCE = new ShareInstall();

    private ShareInstall() {
    }

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void getWakeUpParams(Intent intent, final AppGetWakeUpListener listener) {
        if (listener == null) {
            return;
        }
        Uri data = intent == null ? null : intent.getData();
        String params = "";
        if (data != null && data.isHierarchical()) {
            JSONObject json = new JSONObject();
            try {
                for (String name : data.getQueryParameterNames()) {
                    json.put(name, data.getQueryParameter(name));
                }
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            params = json.toString();
        }
        final String info = params;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWakeUpFinish(info);
            }
        });
    }

    /**
     * A registration has no attribution service to be reported to.
     */
    public void reportRegister() {
    }
}
