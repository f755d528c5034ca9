package cn.alvezo.library.basic.model;

import android.app.Application;

import java.util.HashMap;

import cn.valdevia.library.router.core.ContextInitializer;
import cn.alvezo.library.basic.network.api.ApiClient;

/**
 * Configuration supplied by the host app. The timestamp and params are set together in one call.
 */
public interface BasicAppConfig extends ContextInitializer{
    HashMap getParams();

    void setTimeAndParams(long timestamp, HashMap params);

    String getUrl(String s);

    String getToken();

    String getChannel();

    Application getApplication();

    long getTimestamp();

    ApiClient getApiClient(String imageUrlBase);
}
