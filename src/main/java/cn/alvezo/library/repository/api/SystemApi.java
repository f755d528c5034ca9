/*
 * Declares general app requests as a Retrofit service, two GETs and one form POST, each returning
 * an Observable that issues its request on subscription.
 */
package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.SensitiveWordListResultBean;
import cn.alvezo.library.repository.bean.VersionInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SystemApi {

    /**
     * Because this is a GET, time is appended to the URL query string rather than sent in a form
     * body.
     */
    @GET("user/get_sessitive_words")
    Observable<SensitiveWordListResultBean> getSensitiveWords(@Query("time") long time);

    @FormUrlEncoded
    @POST("user/updateGeo")
    Observable<BasicBean> updateGeo(@Field("longitude") String longitude, @Field("latitude") String latitude);

    @GET("version/latest_version")
    Observable<VersionInfoBean> getLatestVersion();
}
