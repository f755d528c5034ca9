/*
 * Entry point for links handled through the ShareInstall SDK. Both onCreate and onNewIntent pass
 * the current intent to getWakeUpParams with wakeUpListener. The listener parses the returned JSON
 * and routes to a room or to a dynamic post; for anything else it brings the app's task forward or
 * starts the splash screen. Every branch then finishes this activity.
 */
package cn.alvezo.im.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import cn.valdevia.library.router.Router;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;

import com.google.gson.JsonObject;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

public class WakeUpActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareInstall.getInstance().getWakeUpParams(getIntent(),wakeUpListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent inside the listener return this newer intent.
        setIntent(intent);
        ShareInstall.getInstance().getWakeUpParams(intent,wakeUpListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFinishOnTouchOutside(false);
    }

    public AppGetWakeUpListener wakeUpListener=new AppGetWakeUpListener() {
        @Override
        public void onGetWakeUpFinish(String json) {
            // Before any parsing, the same intent is also handed to the SDK with the application's
            // shared callback.
            ShareInstall.getInstance().getWakeUpParams(getIntent(),BaseApplication.shareInstallCallback);
            try {
               // A missing type or id key makes getAsString throw, which lands in the catch and
               // falls back to bringing the app forward.
               JsonObject jsonObject =  JsonHelper.getInstance().fromJson(json, JsonObject.class);
                String type = jsonObject.get("type").getAsString();
                String id = jsonObject.get("id").getAsString();
                if ("room".equals(type)){
                    Router.getInstance().build("roomV2/activity/roomJoin").withString("roomId",id).navigate(WakeUpActivity.this);
                    finish();
                } else if ("trend".equals(type)){
                    Router.getInstance()
                            .build("dynamic/activity/dynamicInfo")
                            .withString("dynamicId", id)
                            .navigate(WakeUpActivity.this);
                    finish();
                }else {
                    bringAppToFront();
                    finish();
                }
            } catch (Exception e) {
                bringAppToFront();
                finish();
            }
        }
    };

    private void bringAppToFront() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running tasks are scanned. The first task whose top activity belongs
        // to this package and that holds more than one activity is moved to the front. If none
        // matches, SplashActivity is started in a new task.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(getPackageName()) && info.numActivities > 1) {
                activityManager.moveTaskToFront(info.id, 0);
                return;
            }
        }
        Intent intent = new Intent(WakeUpActivity.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
