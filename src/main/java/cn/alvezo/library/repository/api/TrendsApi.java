/*
 * Declares the feed requests as a Retrofit service: listing, publishing and moderating posts,
 * comments, topics and notifications, plus text scanning, reports and share info. Each method
 * POSTs form fields to a path relative to the client's base URL and returns an Observable that
 * sends the request when subscribed. List calls take a page number. Calls with no arguments omit
 * @FormUrlEncoded, since Retrofit rejects a form-encoded method without fields.
 */
package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicCommentListBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicListBean;
import cn.alvezo.library.repository.bean.DynamicNoticeInfoBean;
import cn.alvezo.library.repository.bean.DynamicNoticeListBean;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.repository.bean.SensitiveCheckInfoBean;
import cn.alvezo.library.repository.bean.ShareExtendInfoBean;
import cn.alvezo.library.repository.bean.UserExtendInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrendsApi {

    /**
     * getAllTrends, getHotTrends and getTrendsByGuid all return DynamicListBean and take a page,
     * so the same parsing code serves all three.
     */
    @FormUrlEncoded
    @POST("trends/listAll")
    Observable<DynamicListBean> getAllTrends(@Field("topic_id") String topicId, @Field("page") int page);

    @FormUrlEncoded
    @POST("trends/query_hot_trends")
    Observable<DynamicListBean> getHotTrends(@Field("topic_id") String topicId, @Field("page") int page);

    @FormUrlEncoded
    @POST("trends/listByGuid")
    Observable<DynamicListBean> getTrendsByGuid(@Field("guid") String guid, @Field("page") int page);

    @FormUrlEncoded
    @POST("trends/like")
    Observable<BasicBean> likeTrend(@Field("id") String id);

    @FormUrlEncoded
    @POST("trends/del")
    Observable<BasicBean> deleteTrend(@Field("id") String id);

    @FormUrlEncoded
    @POST("trends/update")
    Observable<DynamicItemBean> updateTrend(@Field("id") String id, @Field("invisible") int invisible);

    @FormUrlEncoded
    @POST("trends/cancelLike")
    Observable<BasicBean> cancelLikeTrend(@Field("id") String id);

    /**
     * media and relate_list are each one pre-built String, so lists of files or related items must
     * be serialized by the caller. invisible and media_type are ints, and Retrofit drops any null
     * String argument from the form.
     */
    @FormUrlEncoded
    @POST("trends/new")
    Observable<DynamicItemBean> publishTrend(@Field("content") String content, @Field("media") String relFile, @Field("topic_id") String topicId, @Field("relate_list") String jsonArray, @Field("invisible") int isPrivate, @Field("media_type") int type);

    @FormUrlEncoded
    @POST("trends/addComment")
    Observable<DynamicCommentItemBean> addComment(@Field("id") String id,
                                         @Field("content") String content,
                                         @Field("media") String share_url,
                                         @Field("replyto") String comment_guid
    );

    @FormUrlEncoded
    @POST("trends/getComment")
    Observable<DynamicCommentListBean> getComments(@Field("id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("trends/like_comment")
    Observable<BasicBean> likeComment(@Field("id") String id);

    @FormUrlEncoded
    @POST("trends/cancel_like_comment")
    Observable<BasicBean> cancelLikeComment(@Field("id") String id);

    @FormUrlEncoded
    @POST("trends/del_comment")
    Observable<BasicBean> deleteComment(@Field("id") String id);

    @FormUrlEncoded
    @POST("trends/super_like")
    Observable<BasicBean> superLikeTrend(@Field("id") String id);

    @FormUrlEncoded
    @POST("user/scan_text")
    Observable<SensitiveCheckInfoBean> scanText(@Field("text") String text);

    /**
     * reportTrend and reportUser send identical field names to different paths, so swapping them
     * files the report against the wrong kind of object.
     */
    @FormUrlEncoded
    @POST("report/badTrends")
    Observable<BasicBean> reportTrend(@Field("id") String tId, @Field("tip") String tip, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("report/badUser")
    Observable<BasicBean> reportUser(@Field("id") String tId, @Field("tip") String tip, @Field("msg") String msg);

    /**
     * Same path and fields as RoomApi.getShareInfo, returning the same bean type.
     */
    @FormUrlEncoded
    @POST("share/app")
    Observable<ShareExtendInfoBean> getShareInfo(@Field("type") int shareObjectType, @Field("id") String objectId);

    /**
     * Same user/getUserInfo request as UserApi.getUserInfo.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<UserExtendInfoBean> getUserInfo(@Field("guid") String guid);

    @FormUrlEncoded
    @POST("user/query_topics_by_name")
    Observable<DynamicTopicListBean> searchTopics(@Field("name") String name, @Field("page") int page);

    @POST("user/query_recommend_topic")
    Observable<DynamicTopicListBean> getRecommendTopics();

    @POST("user/get_notification_count")
    Observable<DynamicNoticeInfoBean> getNotificationCount();

    @FormUrlEncoded
    @POST("user/get_notification_list")
    Observable<DynamicNoticeListBean> getNotifications(@Field("page") int page);

    @POST("trends/enter_trends")
    Observable<BasicBean> enterTrends();

    @POST("user/set_all_read")
    Observable<BasicBean> markAllRead();

    @POST("user/clear_notification")
    Observable<BasicBean> clearNotifications();

    /**
     * Marks a single notification by id, whereas markAllRead and clearNotifications send no id at
     * all.
     */
    @FormUrlEncoded
    @POST("user/set_notification_read")
    Observable<BasicBean> markNotificationRead(@Field("id") String id);

}
