/*
 * Keeps the logged-in user's LoginBean in memory and mirrors it to a file named by CACHE_FILE_NAME
 * in the app's cache directory through ObjectCache. init loads that file once, and from then on
 * the in-memory field alone decides isLoggedIn, getToken and isCurrentToken. setToken and
 * setRefreshToken change the bean they hold and write it back through saveLoginInfo, while
 * clearLoginInfo drops both the field and the file.
 */
package cn.alvezo.im.app.account.model;

import android.content.Context;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.utils.ObjectCache;

import java.io.File;

@Route(path = AccountUtil.ACCOUNT_PROVIDER_PATH)
public class AccountServiceImpl implements AccountService {

    private static final String CACHE_FILE_NAME = "accountUserInfo";

    private LoginBean loginInfo;

    @Override
    public void init(Context context) {
        // Loads the disk copy at start-up so isLoggedIn is right before anything else calls
        // getLoginInfo.
        getLoginInfo(context);
    }

    @Override
    public boolean isLoggedIn() {
        return null != loginInfo;
    }

    @Override
    public String getToken() {
        if (null == loginInfo) {
            return null;
        }

        return loginInfo.token;
    }

    @Override
    public void setToken(Context context, String token) {
        // With no login held there is no bean to change, so the call is ignored and nothing is
        // written.
        if (null == loginInfo) {
            return;
        }

        loginInfo.token = token;
        saveLoginInfo(context, loginInfo);
    }

    @Override
    public void setRefreshToken(Context context, String refreshToken) {
        if (null == loginInfo) {
            return;
        }

        loginInfo.user.roomId = refreshToken;
        saveLoginInfo(context, loginInfo);
    }

    @Override
    public boolean isCurrentToken(String token) {
        // Gives false when logged out; when logged in, the argument must be non-null, since equals
        // is called on it.
        return null != loginInfo && token.equals(loginInfo.token);
    }

    @Override
    public LoginBean getLoginInfo(Context context) {
        // Once loaded, the field is returned without reading the file again.
        if (null != loginInfo) {
            return loginInfo;
        }

        String cachePath = new File(context.getCacheDir(), CACHE_FILE_NAME).getPath();
        // A null result leaves the user logged out, and the next call tries the file again.
        loginInfo = (LoginBean) ObjectCache.read(cachePath);
        return loginInfo;
    }

    @Override
    public void saveLoginInfo(Context context, LoginBean loginInfo) {
        // The field is set before the write, so the new login is already in effect in memory when
        // the file is written.
        this.loginInfo = loginInfo;

        String cachePath = new File(context.getCacheDir(), CACHE_FILE_NAME).getPath();
        ObjectCache.write(cachePath, loginInfo);
    }

    @Override
    public void clearLoginInfo(Context context) {
        loginInfo = null;

        String cachePath = new File(context.getCacheDir(), CACHE_FILE_NAME).getPath();
        ObjectCache.delete(cachePath);
    }

}
