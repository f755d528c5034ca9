/*
 * Adds the logged-in user's token to outgoing request bodies by overriding ApiClient's body hooks.
 * Each hook looks up the account service through the router path and acts only when the user is
 * logged in; otherwise it defers to ApiClient. Form bodies keep their fields with the token added,
 * while bodies without a content type are replaced outright by a token-only form.
 */
package cn.alvezo.im.app.http.auth;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;

import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.resource.config.BaseApplication;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;

/**
 * 自动设置请求接口的token
 */

public class TokenInterceptor extends ApiClient {

    public TokenInterceptor(String baseUrl) {
        super(baseUrl);
    }

    @Override
    protected Request interceptRequest(Request request, HttpUrl url) {
        return super.interceptRequest(request, url);
    }

    @Override
    protected RequestBody interceptFormBody(FormBody body) {
        //将token的值自动设置到POST的请求体上
        AccountService service = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
        // The service is fetched on every call, so a login or logout takes effect on the next
        // request.
        if (service.isLoggedIn()) {
            FormBody.Builder builder = new FormBody.Builder();
            String token = service.getLoginInfo(BaseApplication.instance).token;
            // The token goes first, then every original name and value pair is copied in order,
            // duplicates included.
            builder.add("token", token);
            for (int i = 0; i < body.size(); i++) {
                builder.add(body.name(i), body.value(i));
            }
            return builder.build();
        }
        return super.interceptFormBody(body);
    }

    @Override
    protected RequestBody interceptRequestBody(RequestBody body) {
        // Any body with a content type passes through unchanged, with no token added.
        if (body.contentType() != null) {
            return body;
        }
        //将token的值自动设置到POST的请求体上
        AccountService service = (AccountService) Router.getInstance().build("account/provider/account").getProvider();
        if (service.isLoggedIn()) {
            String token = service.getLoginInfo(BaseApplication.instance).token;
            // The original body is discarded; the new form holds only the token field.
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", token);
            return builder.build();
        }
        return super.interceptRequestBody(body);
    }

    @Override
    protected RequestBody interceptBody(MultipartBody body) {
        return super.interceptBody(body);
    }
}
