/*
 * Declares Retrofit POST endpoints for the user's social graph and related lookups. The paged
 * friend, follow and follower lists, follow changes, quest-progress updates, chat and friend-feed
 * entry notices, profile queries, official-message replies and newest topics each return an RxJava
 * Observable of the parsed bean. Form arguments travel as @Field parameters, and the methods
 * without them send an empty body. Nothing is shared between the methods, and no call order is
 * enforced here.
 */
package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.repository.bean.UserExtendInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户好友关系相关接口
 */
public interface UserRelationService {

    /**
     * 接口：用户好友列表（互相关注）
     */
    @FormUrlEncoded
    @POST("relation/friendList")
    Observable<UserListBean> getFriendList(@Field("page") int page);

    /**
     * 接口：用户关注列表
     */
    @FormUrlEncoded
    @POST("relation/followList")
    Observable<UserListBean> getFollowList(@Field("page") int page);

    /**
     * 接口：用户粉丝列表（被关注列表）
     */
    @FormUrlEncoded
    @POST("relation/followMeList")
    Observable<UserListBean> getFollowMeList(@Field("page") int page);

    /**
     * 接口：关注用户
     */
    @FormUrlEncoded
    @POST("relation/follow")
    Observable<BasicBean> follow(@Field("target") String guid);

    /**
     * 接口：取消关注
     */
    @FormUrlEncoded
    @POST("relation/cancelFollow")
    Observable<BasicBean> cancelFollow(@Field("target") String guid);

    /**
     * 接口：更新用户任务进度
     * @param targetType 任务类型
     * @param value 任务进度
     */
    @FormUrlEncoded
    @POST("quest/updateProcess")
    Observable<BasicBean> updateQuestProcess(@Field("target_type") int targetType, @Field("value") int value);

    /**
     * 接口：用户进入聊天
     */
    @POST("user/enter_chat")
    Observable<BasicBean> enterChat();

    /**
     * 接口：用户进入朋友圈
     */
    @POST("user/enter_friend")
    Observable<BasicBean> enterFriend();

    /**
     * 接口：通过guid获取用户信息
     * @param guid guid
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<UserExtendInfoBean> getUserInfo(@Field("guid")String guid);

    @FormUrlEncoded
    @POST("user/getUserInfoByAccId")
    Observable<UserExtendInfoBean> getUserInfoByAccId(@Field("accid") String accid);

    /**
     * 接口：用户消息中心-聊天消息（用户已读）
     * @param operType 操作类型
     * @param operParam 与oper_type对应的参数
     * @param operOptionId 选中的选项id，未选中为空
     */
    @FormUrlEncoded
    @POST("user/replyToOfficialMsg")
    Observable<BasicBean> replyToOfficialMessage(@Field("oper_type")String operType, @Field("oper_param") String operParam, @Field("oper_option_id")String operOptionId);

    /**
     * 接口：首页-最新话题
     */
    @POST("user/query_newest_topic")
    Observable<DynamicTopicListBean> getNewestTopics();
}
