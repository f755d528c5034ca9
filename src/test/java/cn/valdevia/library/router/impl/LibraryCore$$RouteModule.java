/*
 * Route module for the library-core tests. It maps the groups "basicProxy" and "account" to one
 * group class, which registers BasicProxyProvider and the in-memory Account as provider routes.
 * Account's whole login state is the static token: setToken, saveLoginInfo and clearLoginInfo
 * write it, and isLoggedIn, isCurrentToken, getToken and getLoginInfo read it. Because the token
 * is static, every Account instance and every test share it.
 */
package cn.valdevia.library.router.impl;

import android.content.Context;

import java.util.Map;

import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.model.BasicProxyProvider;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteModule;
import cn.valdevia.library.router.core.RouteType;

/**
 * Route module for the library-core tests: the real basic proxy, and an account service whose
 * login is set by the test (a null token means logged out).
 */
public class LibraryCore$$RouteModule implements RouteModule {

    @Override
    public void loadInto(Map<String, Class<? extends RouteGroup>> module) {
        // Both names map to the same class, whose loadInto puts both provider routes into the map
        // it is given.
        module.put("basicProxy", Groups.class);
        module.put("account", Groups.class);
    }

    public static class Groups implements RouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> group) {
            group.put("basicProxy/provider/proxy", RouteMeta.create(RouteType.PROVIDER, "basicProxy/provider/proxy", BasicProxyProvider.class));
            group.put("account/provider/account", RouteMeta.create(RouteType.PROVIDER, "account/provider/account", Account.class));
        }
    }

    public static class Account implements AccountService {
        /**
         * Static, so it outlives any one instance and carries over between tests unless a test
         * sets or clears it.
         */
        public static String token;

        @Override
        public void init(Context context) {
        }

        @Override
        public boolean isLoggedIn() {
            return token != null;
        }

        @Override
        public boolean isCurrentToken(String token) {
            // The argument is the receiver here, so a null argument throws NullPointerException,
            // while a null stored token just gives false.
            return token.equals(Account.token);
        }

        @Override
        public LoginBean getLoginInfo(Context context) {
            // A new bean on each call: the token comes from the static field and the guid is
            // always "u1".
            LoginBean bean = new LoginBean();
            bean.token = token;
            bean.guid = "u1";
            return bean;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public void setToken(Context context, String token) {
            Account.token = token;
        }

        /**
         * Empty body: the refresh token is not kept.
         */
        @Override
        public void setRefreshToken(Context context, String refreshToken) {
        }

        @Override
        public void saveLoginInfo(Context context, LoginBean loginInfo) {
            // Only the token is copied; the bean's other fields are dropped.
            token = loginInfo.token;
        }

        @Override
        public void clearLoginInfo(Context context) {
            // Back to the logged-out state, so isLoggedIn now returns false.
            token = null;
        }
    }
}
