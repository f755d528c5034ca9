/*
 * Builds one Retrofit instance whose OkHttp client runs every outgoing request through prepare
 * before sending it, and hands out service proxies from that instance. prepare picks a body hook
 * by the body's type, rebuilds the request only when the hook returned a different body, and then
 * passes the result to interceptRequest as the last step.
 */
package cn.alvezo.library.basic.network.client;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for one base URL, with Gson and RxJava 2. Every request passes through the
 * intercept hooks, which subclasses override to change a request or its body before it is sent.
 */
public class ApiClient {

    private final Retrofit retrofit;

    public ApiClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // This runs when a call is made, not during construction, so a subclass's
                        // own fields are already set when its hooks are called.
                        return chain.proceed(prepare(chain.request()));
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }

    private Request prepare(Request request) {
        RequestBody body = request.body();
        RequestBody newBody = body;
        // FormBody and MultipartBody each get their own hook and any other body goes to
        // interceptRequestBody. A request without a body, such as a GET, skips every body hook.
        if (body instanceof FormBody) {
            newBody = interceptFormBody((FormBody) body);
        } else if (body instanceof MultipartBody) {
            newBody = interceptBody((MultipartBody) body);
        } else if (body != null) {
            newBody = interceptRequestBody(body);
        }
        // This is an identity check: the default hooks return the same body, so the request is
        // left untouched.
        if (newBody != body) {
            request = request.newBuilder().method(request.method(), newBody).build();
        }
        return interceptRequest(request, request.url());
    }

    protected Request interceptRequest(Request request, HttpUrl url) {
        return request;
    }

    protected RequestBody interceptFormBody(FormBody body) {
        return body;
    }

    protected RequestBody interceptRequestBody(RequestBody body) {
        return body;
    }

    protected RequestBody interceptBody(MultipartBody body) {
        return body;
    }
}
