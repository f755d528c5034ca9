package cn.alvezo.library.repository.api;

import cn.alvezo.library.repository.bean.EdenFollowResultBean;
import cn.alvezo.library.repository.bean.EdenMatchUserListBean;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发现界面相关接口
 */
public interface UserDiscoveryService {

    /**
     * 接口：（发现）搜索
     */
    @FormUrlEncoded
    @POST("user/searchUser")
    Observable<UserListBean> searchUser(@Field("key") String key, @Field("page") int page);

    /**
     * 接口：（发现）热门
     */
    @POST("user/getHotUserList")
    Observable<UserListBean> getHotUsers();

    /**
     * 接口：（发现）推荐
     */
    @FormUrlEncoded
    @POST("user/getRecommendedUserList")
    Observable<UserListBean> getRecommendedUsers(@Field("page") int page, @Field("longitude") String longitude, @Field("latitude") String latitude);

    // -----------------------------------  伊甸园功能
    /**
     * 接口：伊甸园-用户列表信息
     * userListStr为JSON数组，每项包含guid和online字段
     */
    @FormUrlEncoded
    @POST("farm/get_user_chart_info_list")
    Observable<EdenMatchUserListBean> getUserChartInfoList(@Field("list_str") String userListStr);

    /**
     * 接口：伊甸园-用户关注
     */
    @FormUrlEncoded
    @POST("relation/paradise_follow")
    Observable<EdenFollowResultBean> paradiseFollow(@Field("target") String guid);

    /**
     * 接口：伊甸园-用户取关
     */
    @FormUrlEncoded
    @POST("relation/paradise_cancel_follow")
    Observable<EdenFollowResultBean> paradiseCancelFollow(@Field("target") String guid);

}
