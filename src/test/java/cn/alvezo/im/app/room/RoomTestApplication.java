package cn.alvezo.im.app.room;

import com.facebook.drawee.backends.pipeline.Fresco;

import cn.alvezo.library.resource.config.BaseApplication;

/**
 * The application for the room tests while the app's own BasicAppImpl can't start under Robolectric (its
 * BaseApplication.onCreate parses the emoji index with the native Expat parser): what the rooms read from it,
 * the instance, the screen size and Fresco for the pictures.
 */
public class RoomTestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        Fresco.initialize(this, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(this).build());
    }

    @Override
    public void initModules() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onGiftMessage() {
    }

    @Override
    public void refreshNotificationSetting() {
    }

    @Override
    public void release() {
    }
}
