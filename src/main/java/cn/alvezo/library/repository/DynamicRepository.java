/*
 * Wraps TrendsApi and ChatRoomService endpoints for posts, topics, comments, likes, reports, user
 * info, notifications and share info as RxJava Observables, building the service from the shared
 * ApiClient on each call. Most methods forward their arguments unchanged. The post list, comment
 * list, user and notice reads add a map step that fills alias fields from
 * RelationshipStore.queryAlias, keyed by a guid, and only when the response status is successful.
 * Failed responses pass through with their status intact so subscribers can react to them. A
 * single static instance is created by the first getInstance call.
 */
package cn.alvezo.library.repository;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.ChatRoomService;
import cn.alvezo.library.repository.api.TrendsApi;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicCommentListBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicListBean;
import cn.alvezo.library.repository.bean.DynamicNoticeInfoBean;
import cn.alvezo.library.repository.bean.DynamicNoticeListBean;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.repository.bean.NoticeBean;
import cn.alvezo.library.repository.bean.SensitiveCheckInfoBean;
import cn.alvezo.library.repository.bean.ShareExtendInfoBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserExtendInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class DynamicRepository {

    private static volatile DynamicRepository instance;

    private ApiClient serviceFactory;

    /**
     * Same double-checked singleton as AppRepository: the ApiClient from the first call is kept,
     * and any client passed later is ignored.
     */
    public static DynamicRepository getInstance(ApiClient serviceFactory) {
        if (instance == null) {
            synchronized (DynamicRepository.class) {
                if (instance == null) {
                    instance = new DynamicRepository(serviceFactory);
                }
            }
        }
        return instance;
    }

    private DynamicRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * 获取话题列表
     * @param keywords 关键字
     * @param offset 偏移量
     * @return 话题列表的结果信息
     */
    public Observable<DynamicTopicListBean> getTopicList(String keywords, int offset) {
        // keywords and offset are forwarded as given; nothing is checked or defaulted here.
        return serviceFactory.create(TrendsApi.class).searchTopics(keywords, offset);
    }

    /**
     * 获取推荐话题列表
     * @return 话题列表的结果信息
     */
    public Observable<DynamicTopicListBean> getRecommendTopics() {
        return serviceFactory.create(TrendsApi.class).getRecommendTopics();
    }

    /**
     * 敏感词检测
     * @param content 检测的内容
     * @return 检测结果
     */
    public Observable<SensitiveCheckInfoBean> checkSensitive(String content) {
        return serviceFactory.create(TrendsApi.class).scanText(content);
    }

    /**
     * 发表动态
     * @param content 内容
     * @param media 图片或音频
     * @param topicId 话题id
     * @param relateList 提到的用户
     * @param visibility 公开级别
     * @param mediaType 媒体类型
     * @return 发表结果
     */
    public Observable<DynamicItemBean> postDynamic(String content, String media, String topicId, String relateList,
                                          int visibility, int mediaType) {
        // All six arguments keep their order; media and relateList arrive as single strings, so
        // this method packs no lists itself.
        return serviceFactory.create(TrendsApi.class).publishTrend(content, media, topicId, relateList,
                visibility, mediaType);
    }

    /**
     * 修改动态的公开级别
     * @param guid 动态id
     * @param visibility 公开级别
     * @return 修改后的动态
     */
    public Observable<DynamicItemBean> updateDynamic(String guid, int visibility) {
        return serviceFactory.create(TrendsApi.class).updateTrend(guid, visibility);
    }

    /**
     * 删除动态
     * @param guid 动态id
     * @return 删除结果
     */
    public Observable<BasicBean> deleteDynamic(String guid) {
        return serviceFactory.create(TrendsApi.class).deleteTrend(guid);
    }

    /**
     * 获取最新动态
     * @param topicId 话题id
     * @param offset 偏移量
     * @return 动态列表
     */
    public Observable<DynamicListBean> getAllDynamics(String topicId, int offset) {
        // The map runs once per emitted page, on whatever thread emits it. A failed page is
        // returned untouched; otherwise each item's remark is replaced by the alias found for that
        // item's guid, so a page of 20 items makes 20 lookups.
        return serviceFactory.create(TrendsApi.class).getAllTrends(topicId, offset)
                .map(new Function<DynamicListBean, DynamicListBean>() {
            @Override
            public DynamicListBean apply(DynamicListBean data) throws Exception {
                // Checking status first means items are only walked after a success, and returning
                // data unchanged keeps the failure status visible downstream.
                if (!data.status.isSuccess()) {
                    return data;
                }
                for (DynamicItemBean item : data.items) {
                    item.remark = RelationshipStore.queryAlias(item.guid);
                }
                return data;
            }
        });
    }

    /**
     * 获取热门动态
     * @param topicId 话题id
     * @param offset 偏移量
     * @return 动态列表
     */
    public Observable<DynamicListBean> getHotDynamics(String topicId, int offset) {
        // Same post-processing as getAllDynamics: remark is set only on a successful response.
        return serviceFactory.create(TrendsApi.class).getHotTrends(topicId, offset)
                .map(new Function<DynamicListBean, DynamicListBean>() {
                    @Override
                    public DynamicListBean apply(DynamicListBean data) throws Exception {
                        if (!data.status.isSuccess()) {
                            return data;
                        }
                        for (DynamicItemBean item : data.items) {
                            // 设置备注名
                            item.remark = RelationshipStore.queryAlias(item.guid);
                        }
                        return data;
                    }
                });
    }

    /**
     * 获取用户的动态
     * @param guid 用户id
     * @param offset 偏移量
     * @return 动态列表
     */
    public Observable<DynamicListBean> getUserDynamics(String guid, int offset) {
        // Same post-processing as getAllDynamics: remark is set only on a successful response.
        return serviceFactory.create(TrendsApi.class).getTrendsByGuid(guid, offset)
                .map(new Function<DynamicListBean, DynamicListBean>() {
            @Override
            public DynamicListBean apply(DynamicListBean data) throws Exception {
                if (!data.status.isSuccess()) {
                    return data;
                }
                for (DynamicItemBean item : data.items) {
                    // 设置备注名
                    item.remark = RelationshipStore.queryAlias(item.guid);
                }
                return data;
            }
        });
    }

    /**
     * 评论
     * @param guid 动态id
     * @param words 内容
     * @param media 音频
     * @param replyTo 回复的用户id
     * @return 评论结果
     */
    public Observable<DynamicCommentItemBean> postComment(String guid, String words,
                                                 String media, String replyTo) {
        // postComment and replyComment share the addComment endpoint; here media may be set, while
        // replyComment always sends null for it.
        return serviceFactory.create(TrendsApi.class).addComment(guid, words, media, replyTo);
    }

    /**
     * 获取评论列表
     * @param guid 动态id
     * @param offset 偏移量
     * @return 评论列表
     */
    public Observable<DynamicCommentListBean> getComments(String guid, int offset) {
        // Same success-only pattern, but the lookup result is written into nickName, so each
        // comment's name is replaced by whatever queryAlias returns for its guid.
        return serviceFactory.create(TrendsApi.class).getComments(guid, offset)
                .map(new Function<DynamicCommentListBean, DynamicCommentListBean>() {
            @Override
            public DynamicCommentListBean apply(DynamicCommentListBean data) throws Exception {
                if (!data.status.isSuccess()) {
                    return data;
                }
                for (DynamicCommentItemBean item : data.comments) {
                    // 设置备注名
                    item.nickName = RelationshipStore.queryAlias(item.guid);
                }
                return data;
            }
        });
    }

    /**
     * 点赞
     * @param guid 动态id
     * @return 点赞结果
     */
    public Observable<BasicBean> praiseDynamic(String guid) {
        // Like and unlike are separate endpoints, so the caller chooses which to call from its own
        // view of the current like state.
        return serviceFactory.create(TrendsApi.class).likeTrend(guid);
    }

    /**
     * 取消点赞
     * @param guid 动态id
     * @return 点赞结果
     */
    public Observable<BasicBean> cancelPraise(String guid) {
        return serviceFactory.create(TrendsApi.class).cancelLikeTrend(guid);
    }

    /**
     * 评论点赞
     * @param commentId 评论id
     * @return 点赞结果
     */
    public Observable<BasicBean> likeComment(String commentId) {
        return serviceFactory.create(TrendsApi.class).likeComment(commentId);
    }

    /**
     * 取消评论点赞
     * @param commentId 评论id
     * @return 点赞结果
     */
    public Observable<BasicBean> cancelLikeComment(String commentId) {
        return serviceFactory.create(TrendsApi.class).cancelLikeComment(commentId);
    }

    /**
     * 回复评论
     * @param guid 动态id
     * @param words 回复内容
     * @param replyTo 回复评论id
     * @return 评论结果
     */
    public Observable<DynamicCommentItemBean> replyComment(String guid, String words, String replyTo) {
        // Reuses addComment with media fixed to null, so a reply carries text only; replyTo goes
        // in the same fourth position as in postComment.
        return serviceFactory.create(TrendsApi.class).addComment(guid, words, null, replyTo);
    }

    /**
     * Deletes by comment id and returns the response without any mapping.
     */
    public Observable<BasicBean> deleteComment(String commentId) {
        return serviceFactory.create(TrendsApi.class).deleteComment(commentId);
    }

    /**
     * 举报动态
     * @param guid 动态id
     * @param tip 举报类型
     * @param msg 举报说明
     * @return 举报结果
     */
    public Observable<BasicBean> reportDynamic(String guid, String tip, String msg) {
        // tip and msg are forwarded as given; reportUser below takes the same pair for a user
        // instead of a post.
        return serviceFactory.create(TrendsApi.class).reportTrend(guid, tip, msg);
    }

    /**
     * 举报用户
     * @param userId 用户id
     * @param tip 举报类型
     * @param msg 举报说明
     * @return 举报结果
     */
    public Observable<BasicBean> reportUser(String userId, String tip, String msg) {
        return serviceFactory.create(TrendsApi.class).reportUser(userId, tip, msg);
    }

    /**
     * 超级点赞
     * @param guid 动态id
     * @return 点赞结果
     */
    public Observable<BasicBean> superLikeDynamic(String guid) {
        return serviceFactory.create(TrendsApi.class).superLikeTrend(guid);
    }

    /**
     * 获取用户信息
     * @param guid 用户Id
     * @return 用户信息
     */
    public Observable<UserInfoBean> getUserInfo(String guid) {
        // The first map flattens the wrapper: null stays null, a failed status becomes a new
        // UserInfoBean holding only that status, and a success yields the nested user. For
        // example, a response whose status is not successful reaches the second map as an
        // otherwise empty bean that still reports the failure.
        return serviceFactory.create(TrendsApi.class).getUserInfo(guid)
                .map(new Function<UserExtendInfoBean, UserInfoBean>() {
            @Override
            public UserInfoBean apply(UserExtendInfoBean userExtendInfoBean) throws Exception {
                if (userExtendInfoBean == null) {
                    return null;
                }
                if (!userExtendInfoBean.status.isSuccess()) {
                    UserInfoBean user = new UserInfoBean();
                    user.status = userExtendInfoBean.status;
                    return user;
                }
                return userExtendInfoBean.user;
            }
        }).map(new Function<UserInfoBean, UserInfoBean>() {
            // Because the first map already turned failures into a bean carrying the status, this
            // single check covers both cases; only a successful user gets aliasName set from its
            // guid.
            @Override
            public UserInfoBean apply(UserInfoBean user) throws Exception {
                // 没有找到用户不处理
                if (user == null || !user.status.isSuccess()) {
                    return user;
                }
                // 添加备注名
                user.aliasName = RelationshipStore.queryAlias(user.guid);
                return user;
            }
        });
    }

    /**
     * 获取通知信息
     * @return 通知信息
     */
    public Observable<DynamicNoticeInfoBean> getNoticeInfo() {
        return serviceFactory.create(TrendsApi.class).getNotificationCount();
    }

    /**
     * 获取通知列表
     * @param offset 偏移量
     * @return 通知列表
     */
    public Observable<DynamicNoticeListBean> getNoticeList(int offset) {
        // Unlike the post lists, this map also tolerates a null response before reading status.
        return serviceFactory.create(TrendsApi.class).getNotifications(offset)
                .map(new Function<DynamicNoticeListBean, DynamicNoticeListBean>() {
            @Override
            public DynamicNoticeListBean apply(DynamicNoticeListBean data) throws Exception {
                if (data == null || !data.status.isSuccess()) {
                    return data;
                }
                for (NoticeBean noticeBean : data.notices) {
                    // The alias is stored on each notice's trend and looked up by that trend's
                    // guid, so each notice is handled independently.
                    noticeBean.getTrend().alias = RelationshipStore.queryAlias(noticeBean.getTrend().guid);
                }
                return data;
            }
        });
    }

    /**
     * 标记通知已读
     * @param id 通知id
     * @return 已读结果
     */
    public Observable<BasicBean> markNoticeRead(String id) {
        return serviceFactory.create(TrendsApi.class).markNotificationRead(id);
    }

    /**
     * 全部已读
     * @return 已读结果
     */
    public Observable<BasicBean> markAllRead() {
        return serviceFactory.create(TrendsApi.class).markAllRead();
    }

    /**
     * 清除界面中红色提示的小数字
     */
    public Observable<BasicBean> clearNoticeCount() {
        // Calls the enterTrends endpoint; the result is only the BasicBean status.
        return serviceFactory.create(TrendsApi.class).enterTrends();
    }

    /**
     * 清空通知
     * @return 清空结果
     */
    public Observable<BasicBean> clearNotices() {
        return serviceFactory.create(TrendsApi.class).clearNotifications();
    }

    /**
     * 获取分享信息
     * @return 分享信息
     */
    public Observable<ShareInfoBean> getShareInfo(String sid) {
        // The first argument to getShareInfo is fixed at 3 on every call; only sid varies.
        return serviceFactory.create(ChatRoomService.class)
                .getShareInfo(3, sid)
                .map(new Function<ShareExtendInfoBean, ShareInfoBean>() {
                    @Override
                    public ShareInfoBean apply(ShareExtendInfoBean shareExtendInfoBean) throws Exception {
                        // Same unwrapping as the first map in getUserInfo: null gives null, a
                        // failure gives a new ShareInfoBean carrying only the status, and a
                        // success returns the nested info.
                        if (shareExtendInfoBean == null) {
                            return null;
                        }
                        if (!shareExtendInfoBean.status.isSuccess()) {
                            ShareInfoBean shareInfo = new ShareInfoBean();
                            shareInfo.status = shareExtendInfoBean.status;
                            return shareInfo;
                        }
                        return shareExtendInfoBean.info;
                    }
                });
    }
}
