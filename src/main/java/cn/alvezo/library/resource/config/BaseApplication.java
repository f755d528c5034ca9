/*
 * On start, fills static fields with the package version, device id and screen size, then sets up
 * Fresco image loading and emoji support. It also exposes static toast helpers that use the stored
 * instance. Subclasses supply the abstract hooks for modules, data, views, listeners, gift
 * messages, notification settings and release. The static fields keep their defaults until
 * onCreate runs, and the static toasts need instance to be set there first.
 */
package cn.alvezo.library.resource.config;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.EmojiManager;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

public abstract class BaseApplication extends Application {

    /**
     * This value and the two version fields below keep their written defaults until
     * loadPackageInfo replaces them, and keep them if the package lookup throws.
     */
    public static String packageName = "";

    public static int versionCode = 1;

    public static String versionName = "1.0.0";

    /**
     * Stays empty when there is no telephony service or READ_PHONE_STATE is not granted.
     */
    public static String deviceId = "";

    /**
     * Holds the shorter screen side, with screenHeight holding the longer, whatever the
     * orientation at start. Both are 0 before onCreate.
     */
    public static int screenWidth = 0;

    public static int screenHeight = 0;

    public static BaseApplication instance;

    /**
     * Default wake-up listener whose callback ignores the JSON string it receives.
     */
    public static AppGetWakeUpListener shareInstallCallback = new AppGetWakeUpListener() {
        @Override
        public void onGetWakeUpFinish(String jsonString) {

        }
    };

    /**
     * Told when the user logs in or out. The application sets it.
     */
    public static LoginStateCallback loginStateCallback;

    public interface LoginStateCallback {
        void onLoginChanged();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so the static toast helpers have a context during every later step.
        instance = this;

        loadPackageInfo();

        loadDeviceId();

        loadScreenSize();

        initFresco();

        EmojiManager.init(this);
    }

    private void loadPackageInfo() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            packageName = packageInfo.packageName;
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    @SuppressLint("HardwareIds")
    private void loadDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        // Reading the device id needs READ_PHONE_STATE, so the method returns early without it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        deviceId = telephonyManager.getDeviceId();
    }

    private void loadScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: landscape metrics of 1920x1080 give portrait false, so screenWidth is 1080 and
        // screenHeight is 1920. A square display also takes the non-portrait branch, giving equal
        // values.
        boolean portrait = metrics.widthPixels < metrics.heightPixels;
        screenWidth = portrait ? metrics.widthPixels : metrics.heightPixels;
        screenHeight = portrait ? metrics.heightPixels : metrics.widthPixels;
    }

    private void initFresco() {
        // Downsampling is enabled for decoded images, and the main disk cache populates its index
        // at startup.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(this)
                        .setIndexPopulateAtStartupEnabled(true)
                        .build())
                .build();
        Fresco.initialize(this, config);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so multidex is installed before any startup code
        // above.
        MultiDex.install(this);
    }

    public abstract void initModules();

    public abstract void initData();

    public abstract void initViews();

    public abstract void initListeners();

    /**
     * A gift arrived in the current room.
     */
    public abstract void onGiftMessage();

    /**
     * The notification switch changed and is applied again.
     */
    public abstract void refreshNotificationSetting();

    /**
     * A screen that used shared players or recorders is closing and they are let go.
     */
    public abstract void release();

    public static void showToast(int resId) {
        showToast(resId, Gravity.CENTER);
    }

    public static void showToast(int resId, int gravity) {
        // instance is null until onCreate, so these helpers depend on onCreate having run.
        Toast toast = Toast.makeText(instance, resId, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showToast(String msg) {
        showToast(msg, Gravity.CENTER);
    }

    public static void showToast(String msg, int gravity) {

        if (StringUtils.isEmpty(msg)) {
            return;
        }

        Toast toast = Toast.makeText(instance, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
