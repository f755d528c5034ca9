/*
 * Wraps the user-relationship HTTP endpoints: friend, follow and follower lists, follow changes,
 * profile lookups, topics and some event reports. Follow and unfollow update RelationshipStore
 * when the server reports success. The two profile lookups unwrap the nested user and fill its
 * aliasName from that store. The remaining methods forward their arguments to a freshly created
 * UserRelationService proxy. One instance is shared, built with the client from the first
 * getInstance call.
 */
package cn.alvezo.library.repository;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.UserRelationService;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.repository.bean.UserExtendInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class UserRepository {

    private static volatile UserRepository instance;

    private ApiClient client;

    /**
     * Double-checked lazy creation under the class lock; the client passed on later calls is
     * ignored.
     */
    public static UserRepository getInstance(ApiClient client) {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository(client);
                }
            }
        }
        return instance;
    }

    private UserRepository(ApiClient client) {
        this.client = client;
    }

    /**
     * 好友（互相关注）
     */
    public Observable<UserListBean> getFriendList(int pageNumber) {
        // The three list methods pass the page number through and return the server's list
        // unchanged, without the alias filling done elsewhere.
        return client.create(UserRelationService.class).getFriendList(pageNumber);
    }

    /**
     * 关注
     */
    public Observable<UserListBean> getFollowList(int pageNumber) {
        return client.create(UserRelationService.class).getFollowList(pageNumber);
    }

    /**
     * 关注我的人
     */
    public Observable<UserListBean> getFollowMeList(int pageNumber) {
        return client.create(UserRelationService.class).getFollowMeList(pageNumber);
    }

    /**
     * 添加关注
     */
    public Observable<BasicBean> followUser(final String guid) {
        // On a successful response the guid is added to RelationshipStore, keeping the local
        // relationships in step with the server. A failed response leaves the store untouched and
        // is passed on as it came.
        return client.create(UserRelationService.class).follow(guid).map(new Function<BasicBean, BasicBean>() {
            @Override
            public BasicBean apply(BasicBean basicBean) throws Exception {
                if (basicBean == null) {
                    return null;
                }
                if (basicBean.status.isSuccess()) {
                    RelationshipStore.addRelationship(guid);
                }
                return basicBean;
            }
        });
    }

    /**
     * 取消关注
     */
    public Observable<BasicBean> unfollowUser(final String guid) {
        // Mirror of followUser: the guid is removed from RelationshipStore only when the server
        // reports success.
        return client.create(UserRelationService.class).cancelFollow(guid).map(new Function<BasicBean, BasicBean>() {
            @Override
            public BasicBean apply(BasicBean basicBean) throws Exception {
                if (basicBean == null) {
                    return null;
                }
                if (basicBean.status.isSuccess()) {
                    RelationshipStore.removeRelationship(guid);
                }
                return basicBean;
            }
        });
    }

    /**
     * 获取用户信息根据用户ID
     */
    public Observable<UserInfoBean> getUserInfo(String guid) {
        // Looks the user up by account id and maps the response in two steps. First it unwraps:
        // null stays null, a failure becomes a bare UserInfoBean holding just the status, and a
        // success returns the nested user. Then it fills aliasName only on success. The second
        // step reads status from the unwrapped user, so a nested user returned on success must
        // carry its own non-null status.
        Observable<UserExtendInfoBean> source = client.create(UserRelationService.class).getUserInfoByAccId(guid);
        return source.map(new Function<UserExtendInfoBean, UserInfoBean>() {
            @Override
            public UserInfoBean apply(UserExtendInfoBean userExtendInfoBean) throws Exception {
                if (userExtendInfoBean == null) {
                    return null;
                }
                if (!userExtendInfoBean.status.isSuccess()) {
                    UserInfoBean infoBean = new UserInfoBean();
                    infoBean.status = userExtendInfoBean.status;
                    return infoBean;
                }
                return userExtendInfoBean.user;
            }
        }).map(new Function<UserInfoBean, UserInfoBean>() {
            @Override
            public UserInfoBean apply(UserInfoBean userInfoBean) throws Exception {
                if (userInfoBean == null) {
                    return null;
                }
                if (userInfoBean.status.isSuccess()) {
                    userInfoBean.aliasName = RelationshipStore.queryAlias(userInfoBean.guid);
                }
                return userInfoBean;
            }
        });
    }
    /**
     * 获取用户资料
     *
     * @param guid          用户ID
     */
    public Observable<UserInfoBean> getUserProfile(String guid) {
        // Same two-step unwrap and alias filling as getUserInfo, but against the service's
        // getUserInfo endpoint instead of getUserInfoByAccId.
        Observable<UserExtendInfoBean> source = client.create(UserRelationService.class).getUserInfo(guid);
        return source.map(new Function<UserExtendInfoBean, UserInfoBean>() {
            @Override
            public UserInfoBean apply(UserExtendInfoBean userExtendInfoBean) throws Exception {
                if (userExtendInfoBean == null) {
                    return null;
                }
                if (!userExtendInfoBean.status.isSuccess()) {
                    UserInfoBean infoBean = new UserInfoBean();
                    infoBean.status = userExtendInfoBean.status;
                    return infoBean;
                }
                return userExtendInfoBean.user;
            }
        }).map(new Function<UserInfoBean, UserInfoBean>() {
            @Override
            public UserInfoBean apply(UserInfoBean userInfoBean) throws Exception {
                if (userInfoBean != null && userInfoBean.status.isSuccess()) {
                    userInfoBean.aliasName = RelationshipStore.queryAlias(userInfoBean.guid);
                    return userInfoBean;
                }
                return userInfoBean;
            }
        });
    }

    /**
     * 获取我的动态话题
     */
    public Observable<DynamicTopicListBean> getDynamicTopics() {
        // Pass-through; the topic list is returned exactly as the server sends it.
        return client.create(UserRelationService.class).getNewestTopics();
    }

    /**
     * 进入聊天
     */
    public Observable<BasicBean> enterChat() {
        // Event reports with no arguments; the server's BasicBean is passed through unchanged.
        return client.create(UserRelationService.class).enterChat();
    }

    /**
     * 进入好友
     */
    public Observable<BasicBean> enterFriend() {
        return client.create(UserRelationService.class).enterFriend();
    }

    /**
     * 更新任务进度
     */
    public Observable<BasicBean> updateQuestProcess(int targetType) {
        // The second argument is always 1. Only the target type varies.
        return client.create(UserRelationService.class).updateQuestProcess(targetType, 1);
    }

    /**
     * 回复官方消息
     */
    public Observable<BasicBean> replyToOfficialMessage(String operType, String operParam, String operOptionId) {
        // Forwards the three operation strings unchanged and returns the server's BasicBean as is.
        return client.create(UserRelationService.class).replyToOfficialMessage(operType, operParam, operOptionId);
    }
}
