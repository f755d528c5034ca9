package cn.alvezo.im.app.account.model;

import android.content.Context;

import cn.valdevia.library.router.core.ContextInitializer;
import cn.alvezo.library.repository.bean.LoginBean;

/**
 * Account module service. ContextInitializer supplies init(Context), and the implementation uses
 * it to load the cached login early. After that, isLoggedIn and getToken can answer without a
 * Context.
 */
public interface AccountService extends ContextInitializer {

    /**
     * 当前用户是否已登录
     *
     * @return true-已登录；false-未登录
     */
    boolean isLoggedIn();

    /**
     * 是否为当前用户的Token
     *
     * @param token 认证凭证
     * @return true-是；false-否
     */
    boolean isCurrentToken(String token);

    /**
     * 获取登录信息，未登录时返回null。
     *
     * @param context 应用上下文
     * @return 登录信息
     */
    LoginBean getLoginInfo(Context context);

    /**
     * 获取当前用户的认证凭证
     *
     * @return 认证凭证
     */
    String getToken();

    /**
     * 设置当前用户的认证凭证
     *
     * @param context 应用上下文
     * @param token   认证凭证
     */
    void setToken(Context context, String token);

    /**
     * 设置当前用户的刷新凭证
     *
     * @param context      应用上下文
     * @param refreshToken 刷新凭证
     */
    void setRefreshToken(Context context, String refreshToken);

    /**
     * 保存登录信息，同时修改登录状态、认证凭证。
     *
     * @param context   应用上下文
     * @param loginInfo 登录信息
     */
    void saveLoginInfo(Context context, LoginBean loginInfo);

    /**
     * 清除登录信息，同时修改登录状态、清除认证凭证。
     *
     * @param context 应用上下文
     */
    void clearLoginInfo(Context context);

}
