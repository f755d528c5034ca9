/*
 * Supplies the shared app configuration at the basicProxy router path. It reads the login token
 * and user id from the account service, builds API clients for the upload and main servers, and
 * gives the article page address and the sensitive-word data. The sensitive-word timestamp and
 * tree sit in one bean, which is loaded lazily from a file in the cache directory and is replaced
 * and rewritten by saveSensitiveWords. CommonViewModel reads and writes this bean through the
 * provider.
 */
package cn.alvezo.im.app.model;

import android.app.Application;
import android.content.Context;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.http.auth.TokenInterceptor;
import cn.alvezo.library.utils.ObjectCache;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.repository.MusicPlaylistRepository;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.SensitiveWordInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

import java.io.File;
import java.util.HashMap;

@Route(path = "basicProxy/provider/proxy")
public class BasicProxyProvider implements BasicAppConfig {
    private static final String UPLOAD_URL = "http://upload.example:8199/";
    private static final String API_URL = "http://api.example:7777/";

    private SensitiveWordInfoBean sensitiveWordInfo;
    private Context context;

    @Override
    public void init(Context context) {
        // init only stores the context, so getContext returns null until init has run.
        this.context = context;
    }

    @Override
    public String getArticleUrl(String objectId) {
        return "http://portal.example:8180/guild.php/GuildQuery/authorityActivity?id=" + objectId;
    }

    @Override
    public String getToken() {
        // A logged-out user gets the fixed token "public" instead of a login token.
        AccountService accountService = (AccountService) Router.getInstance().route("account/provider/account").navigation();
        if (!accountService.isLoggedIn()) {
            return "public";
        } else {
            return accountService.getLoginInfo(BaseApplication.instance).token;
        }
    }

    /**
     * The system properties alvezo.upload.url and alvezo.api.url, when set, replace the two URLs.
     */
    @Override
    public ApiClient getApiClient(String tag) {
        // The tag "uploadRepository" selects the upload server, and any other tag, null included,
        // uses getBaseUrl; each call builds a new TokenInterceptor.
        if ("uploadRepository".equals(tag))
            return new TokenInterceptor(System.getProperty("alvezo.upload.url", UPLOAD_URL));
        else
            return new TokenInterceptor(getBaseUrl());
    }

    @Override
    public String getUserId() {
        AccountService accountService = (AccountService) Router.getInstance().route("account/provider/account").navigation();
        // An empty string stands for a logged-out user.
        return accountService.isLoggedIn() ? accountService.getLoginInfo(BaseApplication.instance).guid : "";
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public MusicPlaylistRepository getCacheRepository() {
        return RelationshipStore.getMusicPlaylistRepository();
    }

    @Override
    public HashMap getConfigMap() {
        // The config map is the sensitive-word tree itself.
        return getSensitiveWordTree();
    }

    @Override
    public long getSensitiveTimestamp() {
        loadSensitiveInfo();
        // Returns the saved timestamp, or the value of a fresh bean when nothing was saved yet.
        return sensitiveWordInfo.getTimestamp();
    }

    @Override
    public HashMap getSensitiveWordTree() {
        loadSensitiveInfo();
        return sensitiveWordInfo.getWordTree();
    }

    private void loadSensitiveInfo() {
        // The file is read at most once; after that the bean in memory is used, and
        // saveSensitiveWords replaces it directly.
        if (sensitiveWordInfo != null)
            return;

        String objectPath = new File(BaseApplication.instance.getCacheDir(), "sensitiveInfo").getPath();
        sensitiveWordInfo = (SensitiveWordInfoBean) ObjectCache.read(objectPath);
        // When the read gives null, an empty bean is used, so the getters always have an object to
        // call.
        if (sensitiveWordInfo == null)
            sensitiveWordInfo = new SensitiveWordInfoBean();
    }

    @Override
    public void saveSensitiveWords(long timestamp, HashMap wordTree) {
        // Memory and file are updated together, so a fresh provider loads the same data from the
        // file.
        sensitiveWordInfo = new SensitiveWordInfoBean(timestamp, wordTree);
        String objectPath = new File(BaseApplication.instance.getCacheDir(), "sensitiveInfo").getPath();
        ObjectCache.write(objectPath, sensitiveWordInfo);
    }

    @Override
    public Application getApplication() {
        return BaseApplication.instance;
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("alvezo.api.url", API_URL);
    }
}
