package cn.alvezo.library.basic.model;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import cn.valdevia.library.router.core.ContextInitializer;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.MusicPlaylistRepository;

/**
 * Configuration supplied by the host app: its context and user, the API client per tag, and the
 * cached sensitive-word tree.
 */
public interface BasicAppConfig extends ContextInitializer{
    String getToken();

    String getArticleUrl(String objectId);

    String getBaseUrl();

    String getUserId();

    Application getApplication();

    Context getContext();

    ApiClient getApiClient(String tag);

    MusicPlaylistRepository getCacheRepository();

    long getSensitiveTimestamp();

    HashMap getSensitiveWordTree();

    void saveSensitiveWords(long timestamp, HashMap wordTree);

    /**
     * The config map is the sensitive-word tree.
     */
    HashMap getConfigMap();
}
