/*
 * Wraps the UserApi endpoints of an ApiClient as RxJava Observables for login, profile, blacklist,
 * currency, recharge, exchange, check-in, reward tasks, withdrawal and ID-card OCR. Many methods
 * return the API observable unchanged. Others reshape a response with map, join several requests
 * with combineLatest, or chain a follow-up request with flatMap. The five login-type flows and
 * completeInformation share one path: on a successful response the local RelationshipStore is
 * cleared and refilled with aliases fetched using the new token, then connectIm connects
 * RongIMClient before the result is emitted. Server failures are mostly passed on by copying the
 * failed status onto the returned bean, and fillItems builds the shared currency view used by
 * several methods.
 */
package cn.alvezo.library.repository;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.UserApi;
import cn.alvezo.library.repository.bean.Achievement;
import cn.alvezo.library.repository.bean.BlacklistListBean;
import cn.alvezo.library.repository.bean.CoinListBean;
import cn.alvezo.library.repository.bean.ExchangeBean;
import cn.alvezo.library.repository.bean.ExchangeListBean;
import cn.alvezo.library.repository.bean.GiftRankingListBean;
import cn.alvezo.library.repository.bean.GiftRecordListBean;
import cn.alvezo.library.repository.bean.GoodsItem;
import cn.alvezo.library.repository.bean.IdCardORCInfoBean;
import cn.alvezo.library.repository.bean.IdCardORCInfoExtendBean;
import cn.alvezo.library.repository.bean.LevelSourceListBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.OrcCountInfoBean;
import cn.alvezo.library.repository.bean.PayOrderBean;
import cn.alvezo.library.repository.bean.PicItemBean;
import cn.alvezo.library.repository.bean.RankingListBean;
import cn.alvezo.library.repository.bean.RechargeLevelInfoBean;
import cn.alvezo.library.repository.bean.RechargeLevelListBean;
import cn.alvezo.library.repository.bean.RechargeListBean;
import cn.alvezo.library.repository.bean.RecommendRoomInfoBean;
import cn.alvezo.library.repository.bean.RedPacketRecordListBean;
import cn.alvezo.library.repository.bean.RegionCascadeInfoBean;
import cn.alvezo.library.repository.bean.RegionListBean;
import cn.alvezo.library.repository.bean.RewardInfo;
import cn.alvezo.library.repository.bean.RewardTaskListBean;
import cn.alvezo.library.repository.bean.RewardUserInfoBean;
import cn.alvezo.library.repository.bean.SignInfoBean;
import cn.alvezo.library.repository.bean.UserExtendInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserGoldItemBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.WithdrawRecordListBean;
import cn.alvezo.library.repository.bean.WithdrawUserInfoBean;
import cn.alvezo.library.repository.bean.WithdrawUserInfoExtendBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;

/**
 * 用户、资产、任务等接口的数据仓库
 */
public class LibraryRepository {
    /**
     * Returns the single shared repository using double-checked locking. Only the apiClient from
     * the first call is kept. Later calls return the existing instance and ignore their argument,
     * even if it is a different client.
     */
    public static LibraryRepository getInstance(ApiClient apiClient) {
        if (instance == null) {
            synchronized (LibraryRepository.class) {
                if (instance == null) {
                    instance = new LibraryRepository(apiClient);
                }
            }
        }
        return instance;
    }

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed repository.
     */
    private static volatile LibraryRepository instance;

    private MediaType multipartType = MediaType.parse("multipart/form-data");
    /**
     * Source of every UserApi proxy. Each method calls create(UserApi.class) again instead of
     * holding one proxy, so this client must be usable for the repository's whole life.
     */
    private ApiClient apiClient;

    /**
     * Private so that instances come only from getInstance.
     */
    private LibraryRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Password login with the platform fixed to "ANDROID". A successful response first reloads the
     * local alias store and then goes through connectIm, so subscribers get the LoginBean only
     * after both the alias download and the IM connection have finished. If saveAliases reports
     * false, the map yields null instead of the bean.
     */
    public Observable<LoginBean> loginWithPassword(String username, String password) {
        return connectIm(apiClient.create(UserApi.class)
                .login(username, password, "ANDROID")
                .map(new Function<LoginBean, LoginBean>() {
                         @Override
                         public LoginBean apply(LoginBean loginBean) throws Exception {
                             // A null bean or a failed status skips the alias reload and is handed
                             // to connectIm unchanged, and connectIm then passes failed statuses
                             // straight through.
                             if (loginBean == null || !loginBean.status.isSuccess()) {
                                 return loginBean;
                             }
                             // Clearing first means aliases saved for a previously logged-in
                             // account are not mixed with those of the new one.
                             RelationshipStore.clearRelationships();
                             // blockingSingle waits for the alias request on whatever thread runs
                             // this map, using the token returned by the login call. The login
                             // result is held back until aliases are stored, and the boolean from
                             // saveAliases decides between the bean and null.
                             return RelationshipStore.saveAliases(
                                     apiClient.create(UserApi.class)
                                     .getAllAliases(loginBean.token)
                                     .blockingSingle()
                             ) ? loginBean : null;
                         }
                     }
                )
        );
    }

    /**
     * WeChat login with the third-party token and openId plus platform and sharedSource. After the
     * request it runs the same alias reload and IM connection steps as loginWithPassword.
     */
    public Observable<LoginBean> loginWithWeixin(String token, String openId, String platform, String sharedSource) {
        return connectIm(apiClient.create(UserApi.class)
                .loginWeixin(token, openId, "ANDROID", platform, sharedSource)
                .map(new Function<LoginBean, LoginBean>() {
                         @Override
                         public LoginBean apply(LoginBean loginBean) throws Exception {
                             if (loginBean == null || !loginBean.status.isSuccess()) {
                                 return loginBean;
                             }
                             RelationshipStore.clearRelationships();
                             return RelationshipStore.saveAliases(
                                     apiClient.create(UserApi.class)
                                             .getAllAliases(loginBean.token)
                                             .blockingSingle()
                             ) ? loginBean : null;
                         }
                     }
                )
        );
    }

    /**
     * QQ login taking the same four arguments as loginWithWeixin and following the same
     * alias-reload and connectIm path.
     */
    public Observable<LoginBean> loginWithQq(String token, String openId, String platform, String sharedSource) {
        return connectIm(apiClient.create(UserApi.class)
                .loginQq(token, openId, "ANDROID", platform, sharedSource)
                .map(new Function<LoginBean, LoginBean>() {
                         @Override
                         public LoginBean apply(LoginBean loginBean) throws Exception {
                             if (loginBean == null || !loginBean.status.isSuccess()) {
                                 return loginBean;
                             }
                             RelationshipStore.clearRelationships();
                             return RelationshipStore.saveAliases(
                                     apiClient.create(UserApi.class)
                                             .getAllAliases(loginBean.token)
                                             .blockingSingle()
                             ) ? loginBean : null;
                         }
                     }
                )
        );
    }

    /**
     * Weibo login; unlike the WeChat and QQ variants it sends no openId, only the token, platform
     * and sharedSource. The alias reload and connectIm steps match the other logins.
     */
    public Observable<LoginBean> loginWithWeibo(String token, String platform, String sharedSource) {
        return connectIm(apiClient.create(UserApi.class)
                .loginWeibo(token, "ANDROID", platform, sharedSource)
                .map(new Function<LoginBean, LoginBean>() {
                         @Override
                         public LoginBean apply(LoginBean loginBean) throws Exception {
                             if (loginBean == null || !loginBean.status.isSuccess()) {
                                 return loginBean;
                             }
                             RelationshipStore.clearRelationships();
                             return RelationshipStore.saveAliases(
                                     apiClient.create(UserApi.class)
                                             .getAllAliases(loginBean.token)
                                             .blockingSingle()
                             ) ? loginBean : null;
                         }
                     }
                )
        );
    }

    /**
     * Registers with a phone number, SMS code and password, and treats the response as a login: on
     * success aliases are reloaded and the IM connection is made before the bean is emitted.
     */
    public Observable<LoginBean> signUp(String phone, String smsCode, String password, String platform, String sharedSource) {
        return connectIm(apiClient.create(UserApi.class)
                .signUp(phone, smsCode, password, "ANDROID", platform, sharedSource)
                .map(new Function<LoginBean, LoginBean>() {
                         @Override
                         public LoginBean apply(LoginBean loginBean) throws Exception {
                             if (loginBean == null || !loginBean.status.isSuccess()) {
                                 return loginBean;
                             }
                             RelationshipStore.clearRelationships();
                             return RelationshipStore.saveAliases(
                                     apiClient.create(UserApi.class)
                                             .getAllAliases(loginBean.token)
                                             .blockingSingle()
                             ) ? loginBean : null;
                         }
                     }
                )
        );
    }

    // 登录成功后连接融云IM，连接完成才发出登录结果
    private Observable<LoginBean> connectIm(Observable<LoginBean> singleObservable) {
        // Each upstream LoginBean is mapped to a new inner observable. For a failed status this is
        // Observable.just, and for success it is a one-shot observable built around
        // RongIMClient.connect. The outer stream therefore ends in one of three ways: the bean, an
        // error from the IM callback, or the failed bean passed through.
        return singleObservable
                .flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
                             @Override
                             public ObservableSource<LoginBean> apply(LoginBean loginBean) throws Exception {
                                 // Failed logins are emitted as they are, with no IM connection
                                 // attempted.
                                 if (!loginBean.status.isSuccess()) {
                                     return Observable.just(loginBean);
                                 }
                                 // Observable.create defers the work, so RongIMClient.connect runs
                                 // only when the result is subscribed, and again on each new
                                 // subscription.
                                 return Observable.create(new ObservableOnSubscribe<LoginBean>() {
                                     @Override
                                     public void subscribe(final ObservableEmitter<LoginBean> emitter) throws Exception {
                                         // Connects with the imToken returned by the login
                                         // response. The emitter is finished from the connect
                                         // callback, not on the subscribing thread.
                                         RongIMClient.connect(loginBean.imToken, new RongIMClient.ConnectCallback() {
                                             @Override
                                             public void onSuccess(String o) {
                                                 // Success is routed through onConnected so that
                                                 // emitting and completing happen in one place.
                                                 this.onConnected(o);
                                             }

                                             @Override
                                             public void onTokenIncorrect() {
                                                 // A rejected IM token becomes an error, so the login
                                                 // observable fails even though the server login
                                                 // succeeded.
                                                 emitter.onError(new Exception("token错误"));
                                             }

                                             // Not part of the callback interface; in this class
                                             // it is called only from onSuccess, and it emits the
                                             // login bean followed by onComplete.
                                             public void onConnected(String s) {
                                                 emitter.onNext(loginBean);
                                                 emitter.onComplete();
                                             }

                                             @Override
                                             public void onError(RongIMClient.ErrorCode code) {
                                                 // Other connection failures become an error whose
                                                 // message is the string form of the error code.
                                                 emitter.onError(new Exception(String.valueOf(code)));
                                             }
                                         });
                                     }
                                 });
                             }
                         }
                );
    }

    /**
     * Loads a user's profile in two steps. The first map unwraps the UserExtendInfoBean, and the
     * second map fills in the locally stored alias for that user's guid. Failures arrive as a
     * UserInfoBean that carries only the server status, so callers can check status in every case.
     */
    public Observable<UserInfoBean> getUserInfo(String guid) {
        return apiClient.create(UserApi.class)
                .getUserInfo(guid)
                .map(new Function<UserExtendInfoBean, UserInfoBean>() {
                         @Override
                         public UserInfoBean apply(UserExtendInfoBean userExtendInfoBean) throws Exception {
                             // A null wrapper stays null, and the second map also passes null
                             // through unchanged.
                             if (userExtendInfoBean == null) return null;
                             if (!userExtendInfoBean.status.isSuccess()) {
                                 // A new bean is built so the failed status reaches the caller
                                 // even though the wrapper has no usable user.
                                 UserInfoBean userInfoBean = new UserInfoBean();
                                 userInfoBean.status = userExtendInfoBean.status;
                                 return userInfoBean;
                             } else {
                                 return userExtendInfoBean.user;
                             }
                         }
                     }
                )
                .map(new Function<UserInfoBean, UserInfoBean>() {
                         @Override
                         public UserInfoBean apply(UserInfoBean userInfoBean) throws Exception {
                             if (userInfoBean == null || !userInfoBean.status.isSuccess()) {
                                 return userInfoBean;
                             } else {
                                 // The alias comes from RelationshipStore, which the login flows
                                 // fill, so it is only present once the aliases have been saved
                                 // locally.
                                 userInfoBean.aliasName = RelationshipStore.queryAlias(userInfoBean.guid);
                                 return userInfoBean;
                             }
                         }
                     }
                );
    }

    /**
     * Sends the profile fields along with platform "ANDROID" and handles the reply as a login. A
     * successful call reloads aliases and connects IM exactly like loginWithPassword.
     */
    public Observable<LoginBean> completeInformation(String guid, String name, String avatar, String area, String birth, int gender, String sign, String platform, String sharedSource) {
        return connectIm(apiClient.create(UserApi.class)
                .completeInformation(guid, name, avatar, area, birth, gender, sign, "ANDROID", platform, sharedSource)
                .map(new Function<LoginBean, LoginBean>() {
                         @Override
                         public LoginBean apply(LoginBean loginBean) throws Exception {
                             if (loginBean == null || !loginBean.status.isSuccess()) {
                                 return loginBean;
                             }
                             RelationshipStore.clearRelationships();
                             return RelationshipStore.saveAliases(
                                     apiClient.create(UserApi.class)
                                             .getAllAliases(loginBean.token)
                                             .blockingSingle()
                             ) ? loginBean : null;
                         }
                     }
                )
        );
    }

    /**
     * Direct pass-through to getNewPlayerRoom.
     */
    public Observable<RecommendRoomInfoBean> getRecommendRooms() {
        return this.apiClient.create(UserApi.class).getNewPlayerRoom();
    }

    /**
     * Pass-through to getBack with the phone number, SMS code and new password.
     */
    public Observable<BasicBean> resetPassword(String mobileNumber, String verifyCode, String newPassword) {
        return this.apiClient.create(UserApi.class).getBack(mobileNumber, verifyCode, newPassword);
    }

    public Observable<BasicBean> sendLoginSmsCode(String mobileNumber) {
        return this.apiClient.create(UserApi.class).sendLoginSmsCode(mobileNumber);
    }

    public Observable<BasicBean> sendForgetPasswordSmsCode(String mobileNumber) {
        return this.apiClient.create(UserApi.class).sendForgetPasswordSmsCode(mobileNumber);
    }

    /**
     * Pass-through to verifyGetBack, checking the SMS code before a reset.
     */
    public Observable<BasicBean> verifyResetCode(String mobileNumber, String verifyCode) {
        return this.apiClient.create(UserApi.class).verifyGetBack(mobileNumber, verifyCode);
    }

    /**
     * Sends setAliasName(key, value). On success the same key and value are written to
     * RelationshipStore.updateAlias, and the value is copied into basicBean.extra so the caller
     * gets the saved text back. Failed or null responses leave the local store untouched.
     */
    public Observable<BasicBean> updateUserField(final String key, final String value) {
        return this.apiClient.create(UserApi.class)
                .setAliasName(key, value)
                .map(new Function<BasicBean, BasicBean>() {
                     @Override
                     public BasicBean apply(BasicBean basicBean) throws Exception {
                         if (basicBean == null || !basicBean.status.isSuccess()) {
                             return basicBean;
                         }
                         RelationshipStore.updateAlias(key, value);
                         basicBean.extra = value;
                         return basicBean;
                     }
                 });
    }

    public Observable<BasicBean> changeContactPhone(String phone, String code) {
        return this.apiClient.create(UserApi.class).changeContactPhone(phone, code);
    }

    public Observable<RegionListBean> getRegions() {
        return this.apiClient.create(UserApi.class).getProvinces();
    }

    public Observable<RegionListBean> getRegionsByParent(String city) {
        return this.apiClient.create(UserApi.class).getCities(city);
    }

    /**
     * Looks up the parent region of a city through getProvinceId. On success the requested city
     * string is stored on the result, so a caller handling several lookups knows which city each
     * reply belongs to.
     */
    public Observable<RegionCascadeInfoBean> getRegionCascade(final String city) {
        return this.apiClient.create(UserApi.class)
                .getProvinceId(city)
                .map(new Function<RegionCascadeInfoBean, RegionCascadeInfoBean>() {
                     @Override
                     public RegionCascadeInfoBean apply(RegionCascadeInfoBean regionCascadeInfoBean) throws Exception {
                         if (regionCascadeInfoBean == null || !regionCascadeInfoBean.status.isSuccess()) {
                             return regionCascadeInfoBean;
                         }
                         regionCascadeInfoBean.city = city;
                         return regionCascadeInfoBean;
                     }
                 });
    }

    public Observable<BasicBean> updateInfo(String guid, String name, String avatar, String area, String birth, int gender, String sign) {
        return this.apiClient.create(UserApi.class)
                .updateInfo(guid, name, avatar, area, birth, gender, sign);
    }

    public Observable<BasicBean> sendContactPhoneSmsCode(final String phone) {
        return this.apiClient.create(UserApi.class).sendContactPhoneSmsCode(phone);
    }

    /**
     * The endpoint takes an invisibility flag, so the argument is inverted: setVisibility(true)
     * sends 0 and setVisibility(false) sends 1.
     */
    public Observable<BasicBean> setVisibility(boolean visible) {
        return this.apiClient.create(UserApi.class).setInvisible(!visible ? 1 : 0);
    }

    /**
     * Paged pass-through to getBlockList.
     */
    public Observable<BlacklistListBean> getBlacklist(int page) {
        return this.apiClient.create(UserApi.class).getBlockList(page);
    }

    /**
     * Blocks a user on the server, and only after a successful status removes that guid from the
     * local RelationshipStore.
     */
    public Observable<BasicBean> blockUser(final String guid) {
        return this.apiClient.create(UserApi.class).addBlock(guid)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        if (basicBean == null || !basicBean.status.isSuccess()) {
                            return basicBean;
                        }
                        RelationshipStore.removeRelationship(guid);
                        return basicBean;
                    }
                });
    }

    /**
     * Pass-through to removeBlock; it does not change RelationshipStore.
     */
    public Observable<BasicBean> unblockUser(String guid) {
        return this.apiClient.create(UserApi.class).removeBlock(guid);
    }

    /**
     * Joins the coin list and the user's resource counts with combineLatest, which emits after
     * both requests have produced a value. fillItems then attaches the first two currencies to the
     * UserGoldInfoBean.
     */
    public Observable<UserGoldInfoBean> getUserGoldInfo() {
        return Observable.combineLatest(
                this.apiClient.create(UserApi.class).getCoinList(),
                this.apiClient.create(UserApi.class).getUserResources(),
                new BiFunction<CoinListBean, UserGoldInfoBean, UserGoldInfoBean>() {
                    @Override
                    public UserGoldInfoBean apply(CoinListBean coinListBean, UserGoldInfoBean userGoldInfoBean) throws Exception {
                        return fillItems(coinListBean, userGoldInfoBean);
                    }
                });
    }

    /**
     * Combines the user profile and the VIP level table. A failed profile status is reported
     * before a failed level status, and on success the result holds totalRecharge, vipLevel and
     * the level list.
     */
    public Observable<RechargeLevelInfoBean> getRechargeLevelInfo(String guid) {
        return Observable.combineLatest(
                this.apiClient.create(UserApi.class).getUserInfo(guid),
                this.apiClient.create(UserApi.class).getVipLevels(),
                new BiFunction<UserExtendInfoBean, RechargeLevelListBean, RechargeLevelInfoBean>() {
                    @Override
                    public RechargeLevelInfoBean apply(UserExtendInfoBean userExtendInfoBean, RechargeLevelListBean rechargeLevelListBean) throws Exception {
                        RechargeLevelInfoBean result = new RechargeLevelInfoBean();
                        if (!userExtendInfoBean.status.isSuccess()) {
                            result.status = userExtendInfoBean.status;
                            return result;
                        }
                        if (!rechargeLevelListBean.status.isSuccess()) {
                            result.status = rechargeLevelListBean.status;
                            return result;
                        }
                        result.currentValue = userExtendInfoBean.user.totalRecharge;
                        result.currentLevel = userExtendInfoBean.user.vipLevel;
                        result.levels = rechargeLevelListBean.levels;
                        return result;
                    }
                }
        );
    }

    /**
     * Combines coin list, resource counts and getRechargeShop(1). If any response is null the
     * result is null. Statuses are checked in this order: shop, coin list, resource counts, and
     * the first failure is copied onto the shop bean. On success each goods item gets its resource
     * from the coin map by resourceId, and goldInfo is built with fillItems.
     */
    public Observable<RechargeListBean> getRechargeList() {
        return Observable.combineLatest(
                this.apiClient.create(UserApi.class).getCoinList(),
                this.apiClient.create(UserApi.class).getUserResources(),
                this.apiClient.create(UserApi.class).getRechargeShop(1),
                new Function3<CoinListBean, UserGoldInfoBean, RechargeListBean, RechargeListBean>() {
                    @Override
                    public RechargeListBean apply(CoinListBean coinListBean, UserGoldInfoBean userGoldInfoBean, RechargeListBean rechargeListBean) throws Exception {
                        if (coinListBean == null || rechargeListBean == null || userGoldInfoBean == null) {
                            return null;
                        }
                        if (!rechargeListBean.status.isSuccess()) {
                            return rechargeListBean;
                        }
                        if (!coinListBean.status.isSuccess()) {
                            rechargeListBean.status = coinListBean.status;
                            return rechargeListBean;
                        }
                        if (!userGoldInfoBean.status.isSuccess()) {
                            rechargeListBean.status = userGoldInfoBean.status;
                            return rechargeListBean;
                        }
                        for (GoodsItem item : rechargeListBean.items) {
                            item.extraData = coinListBean.getResourceMap().get(item.resourceId);
                        }
                        rechargeListBean.goldInfo = fillItems(coinListBean, userGoldInfoBean);
                        return rechargeListBean;
                    }
                }
        );
    }

    /**
     * Pass-through to createWeixinOrder for the given id.
     */
    public Observable<PayOrderBean> getPayOrder(String id) {
        return this.apiClient.create(UserApi.class).createWeixinOrder(id);
    }

    /**
     * Pass-through to createAlipayOrder for the given id.
     */
    public Observable<PayOrderBean> getPayOrderStatus(String id) {
        return this.apiClient.create(UserApi.class).createAlipayOrder(id);
    }

    /**
     * Pass-through to queryOrder for the given id.
     */
    public Observable<BasicBean> confirmPayOrder(String id) {
        return this.apiClient.create(UserApi.class).queryOrder(id);
    }

    /**
     * Combines coin list, exchange shop and resource counts, with the same null rule and status
     * order as getRechargeList, the shop's own status being checked first.
     */
    public Observable<ExchangeListBean> getExchangeList() {
        return Observable.combineLatest(
                this.apiClient.create(UserApi.class).getCoinList(),
                this.apiClient.create(UserApi.class).getExchangeShop(),
                this.apiClient.create(UserApi.class).getUserResources(),
                new Function3<CoinListBean, ExchangeListBean, UserGoldInfoBean, ExchangeListBean>() {
                    @Override
                    public ExchangeListBean apply(CoinListBean coinListBean, ExchangeListBean exchangeListBean, UserGoldInfoBean userGoldInfoBean) throws Exception {
                        if (coinListBean == null || exchangeListBean == null || userGoldInfoBean == null) {
                            return null;
                        }
                        if (!exchangeListBean.status.isSuccess()) {
                            return exchangeListBean;
                        }
                        if (!coinListBean.status.isSuccess()) {
                            exchangeListBean.status = coinListBean.status;
                            return exchangeListBean;
                        }
                        if (!userGoldInfoBean.status.isSuccess()) {
                            exchangeListBean.status = userGoldInfoBean.status;
                            return exchangeListBean;
                        }
                        // resources and costs are both read as [id, label] pairs. For resources
                        // {"r1", "10"} the source becomes the coin map's entry for "r1" and
                        // sourceLabel becomes "10". costs fills target and targetLabel the same
                        // way, so each array needs at least two entries.
                        for (ExchangeBean item : exchangeListBean.items) {
                            String itemId0 = item.resources[0];
                            String itemText0 = item.resources[1];
                            String itemId1 = item.costs[0];
                            String itemText1 = item.costs[1];
                            item.source = coinListBean.getResourceMap().get(itemId0);
                            item.sourceLabel = itemText0;
                            item.target = coinListBean.getResourceMap().get(itemId1);
                            item.targetLabel = itemText1;
                        }
                        exchangeListBean.goldInfo = fillItems(coinListBean, userGoldInfoBean);
                        return exchangeListBean;
                    }
                }
        );
    }

    /**
     * Calls exchangeResource. On success it reloads balances through getUserGoldInfo, so the
     * subscriber receives fresh totals instead of the bare BasicBean. A failed status is wrapped
     * in an otherwise empty UserGoldInfoBean.
     */
    public Observable<UserGoldInfoBean> spendGold(String guid, int value) {
        return this.apiClient.create(UserApi.class).exchangeResource(guid, value)
                .flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
                    @Override
                    public ObservableSource<UserGoldInfoBean> apply(BasicBean basicBean) throws Exception {
                        if (basicBean == null) {
                            return null;
                        }
                        if (!basicBean.status.isSuccess()) {
                            UserGoldInfoBean userGoldInfoBean = new UserGoldInfoBean();
                            userGoldInfoBean.status = basicBean.status;
                            return Observable.just(userGoldInfoBean);
                        }
                        return getUserGoldInfo();
                    }
                });
    }

    /**
     * Exchanges the given amount of gold for diamonds, then reloads the balances like spendGold.
     */
    public Observable<UserGoldInfoBean> consumeGold(String count) {
        return this.apiClient.create(UserApi.class).exchangeDiamond(count)
                .flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
                    @Override
                    public ObservableSource<UserGoldInfoBean> apply(BasicBean basicBean) throws Exception {
                        // A failed status is carried forward in an otherwise empty bean; only
                        // success triggers the balance reload.
                        if (!basicBean.status.isSuccess()) {
                            UserGoldInfoBean userGoldInfoBean = new UserGoldInfoBean();
                            userGoldInfoBean.status = basicBean.status;
                            return Observable.just(userGoldInfoBean);
                        }
                        return getUserGoldInfo();
                    }
                });
    }

    /**
     * Claims a reward through pickReward with the level string, then reloads balances like
     * spendGold. Failures return a UserGoldInfoBean carrying only the status.
     */
    public Observable<UserGoldInfoBean> claimReward(String level) {
        return this.apiClient.create(UserApi.class).pickReward(level)
                .flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
                    @Override
                    public ObservableSource<UserGoldInfoBean> apply(BasicBean basicBean) throws Exception {
                        if (basicBean == null) {
                            return null;
                        }
                        if (!basicBean.status.isSuccess()) {
                            UserGoldInfoBean userGoldInfoBean = new UserGoldInfoBean();
                            userGoldInfoBean.status = basicBean.status;
                            return Observable.just(userGoldInfoBean);
                        }
                        return getUserGoldInfo();
                    }
                });
    }

    // 最多取前两种资源，与用户持有数量一一对应
    private UserGoldInfoBean fillItems(CoinListBean coinListBean, UserGoldInfoBean userGoldInfoBean) {
        // items and itemMap are replaced on every call, and the same bean that was passed in is
        // changed and returned.
        userGoldInfoBean.items = new ArrayList<>();
        userGoldInfoBean.itemMap = new HashMap<>();
        // The loop stops at two entries even if the coin list is longer; with three resources only
        // indexes 0 and 1 are used. userGoldInfoBean.resources is read at the same index, so it
        // needs at least as many entries as the loop visits.
        for (int index = 0, length = coinListBean.resourceList.size(); index < length && index < 2; index++) {
            PicItemBean item = coinListBean.resourceList.get(index);
            // A null entry is skipped but index still advances, which keeps resources[index]
            // paired with the same list position.
            if (item == null) {
                continue;
            }
            UserGoldItemBean userGoldItemBean = new UserGoldItemBean();
            userGoldItemBean.itemId = item.id;
            userGoldItemBean.itemName = item.name;
            userGoldItemBean.itemIcon = item.picUrl;
            // The user's held amount for this currency comes from the parallel resources array at
            // the same position.
            userGoldItemBean.itemDesc = userGoldInfoBean.resources[index];
            userGoldInfoBean.items.add(userGoldItemBean);
            // itemMap indexes the same beans by resource id so callers can look one up without
            // scanning items.
            userGoldInfoBean.itemMap.put(item.id, userGoldItemBean);
        }
        return userGoldInfoBean;
    }

    /**
     * Paged pass-through to getGiftRankList.
     */
    public Observable<GiftRankingListBean> getGiftRanking(String id, int pageType, int pageIndex) {
        return this.apiClient.create(UserApi.class).getGiftRankList(id, pageType, pageIndex);
    }

    /**
     * Pass-through to getGiftRankTop.
     */
    public Observable<GiftRankingListBean> getGiftRankingByType(String id, int pageType) {
        return this.apiClient.create(UserApi.class).getGiftRankTop(id, pageType);
    }

    /**
     * Paged pass-through to getGiftSendList.
     */
    public Observable<GiftRecordListBean> getGiftSendRecords(int pageIndex) {
        return this.apiClient.create(UserApi.class).getGiftSendList(pageIndex);
    }

    /**
     * Paged pass-through to getGiftReceiveList.
     */
    public Observable<GiftRecordListBean> getGiftReceiveRecords(int pageIndex) {
        return this.apiClient.create(UserApi.class).getGiftReceiveList(pageIndex);
    }

    /**
     * Pass-through to getExpSources.
     */
    public Observable<LevelSourceListBean> getLevelSources() {
        return this.apiClient.create(UserApi.class).getExpSources();
    }

    public Observable<RankingListBean> getGiftReceiveRank(int type) {
        return apiClient.create(UserApi.class).getGiftReceiveRank(type);
    }

    public Observable<RankingListBean> getGiftSendRank(int type) {
        return apiClient.create(UserApi.class).getGiftSendRank(type);
    }

    /**
     * Combines the coin list with check-in info and turns each day's reward pairs into display
     * strings. If either response is null the result is null, and a failed check-in status is
     * reported before a failed coin-list status. For each day, details is rebuilt from scratch.
     */
    public Observable<SignInfoBean> getSignInfo() {
        return Observable.combineLatest(
                this.apiClient.create(UserApi.class).getCoinList(),
                this.apiClient.create(UserApi.class).getCheckinInfo(),
                new BiFunction<CoinListBean, SignInfoBean, SignInfoBean>() {
                    @Override
                    public SignInfoBean apply(CoinListBean coinListBean, SignInfoBean signInfoBean) throws Exception {
                        if (coinListBean == null || signInfoBean == null) {
                            return null;
                        }
                        if (!signInfoBean.status.isSuccess()) {
                            return signInfoBean;
                        }
                        if (!coinListBean.status.isSuccess()) {
                            signInfoBean.status = coinListBean.status;
                            return signInfoBean;
                        }
                        for (RewardInfo rewardInfo : signInfoBean.days) {
                            rewardInfo.details = new ArrayList<>();
                            // Each pair is [resourceId, amount]. The first resource with a
                            // matching id gives amount followed by its name, so {"r2", "5"} with
                            // name "Coin" becomes "5Coin". A pair with no matching id adds
                            // nothing.
                            for (String[] pair : rewardInfo.reward) {
                                for (PicItemBean item : coinListBean.resourceList) {
                                    if (item.id.equals(pair[0])) {
                                        rewardInfo.details.add(pair[1] + item.name);
                                        break;
                                    }
                                }
                            }
                        }
                        return signInfoBean;
                    }
                }
        );
    }

    /**
     * Returns the server's SignInfoBean as is, so its days have no details list filled by this
     * repository.
     */
    public Observable<SignInfoBean> checkIn() {
        return this.apiClient.create(UserApi.class).checkIn();
    }

    /**
     * Same null rule and status order as getSignInfo: the task list's status is checked before the
     * coin list's, and the coin-list failure is copied onto the task bean.
     */
    public Observable<RewardTaskListBean> getRewardTasks() {
        return Observable.combineLatest(
                this.apiClient.create(UserApi.class).getCoinList(),
                this.apiClient.create(UserApi.class).getRewardTasks(),
                new BiFunction<CoinListBean, RewardTaskListBean, RewardTaskListBean>() {
                    @Override
                    public RewardTaskListBean apply(CoinListBean coinListBean, RewardTaskListBean rewardTaskListBean) throws Exception {
                        if (coinListBean == null || rewardTaskListBean == null) {
                            return null;
                        }
                        if (!rewardTaskListBean.status.isSuccess()) {
                            return rewardTaskListBean;
                        }
                        if (!coinListBean.status.isSuccess()) {
                            rewardTaskListBean.status = coinListBean.status;
                            return rewardTaskListBean;
                        }
                        // Same matching as getSignInfo but with a "+" prefix, so {"r1", "10"}
                        // gives "+10Gem". details is rebuilt on every call.
                        for (Achievement task : rewardTaskListBean.tasks) {
                            task.details = new ArrayList<>();
                            for (String[] pair : task.reward) {
                                for (PicItemBean item : coinListBean.resourceList) {
                                    if (item.id.equals(pair[0])) {
                                        task.details.add("+" + pair[1] + item.name);
                                        break;
                                    }
                                }
                            }
                        }
                        return rewardTaskListBean;
                    }
                }
        );
    }

    /**
     * Same pickReward endpoint as claimReward, but it returns the raw BasicBean without reloading
     * balances.
     */
    public Observable<BasicBean> pickReward(String achievementId) {
        return this.apiClient.create(UserApi.class).pickReward(achievementId);
    }

    /**
     * Pass-through to findOnlineStranger.
     */
    public Observable<RewardUserInfoBean> getRewardUsers() {
        return this.apiClient.create(UserApi.class).findOnlineStranger();
    }

    /**
     * Unwraps the bound withdrawal details. A failed status produces a new bean carrying that
     * status. A successful reply with no info yields a new WithdrawUserInfoBean with no fields set
     * here, and otherwise the inner info itself is returned.
     */
    public Observable<WithdrawUserInfoBean> getWithdrawUserInfo() {
        return this.apiClient.create(UserApi.class).getBindWithdrawInfo()
                .map(new Function<WithdrawUserInfoExtendBean, WithdrawUserInfoBean>() {
                    @Override
                    public WithdrawUserInfoBean apply(WithdrawUserInfoExtendBean withdrawUserInfoExtendBean) throws Exception {
                        if (!withdrawUserInfoExtendBean.status.isSuccess()) {
                            WithdrawUserInfoBean withdrawUserInfoBean = new WithdrawUserInfoBean();
                            withdrawUserInfoBean.status = withdrawUserInfoExtendBean.status;
                            return withdrawUserInfoBean;
                        }
                        if (withdrawUserInfoExtendBean.info == null) {
                            return new WithdrawUserInfoBean();
                        } else {
                            return withdrawUserInfoExtendBean.info;
                        }
                    }
                });
    }

    /**
     * Sends the image string to getIdCardInfo and unwraps the extend bean to its inner result.
     */
    public Observable<IdCardORCInfoBean> getIdCardOcr(String image) {
        return this.apiClient.create(UserApi.class).getIdCardInfo(image)
                .map(new Function<IdCardORCInfoExtendBean, IdCardORCInfoBean>() {
                    @Override
                    public IdCardORCInfoBean apply(IdCardORCInfoExtendBean idCardORCInfoExtendBean) throws Exception {
                        // The inner info is passed on; without it, the wrapper's status is
                        // carried forward in an otherwise empty bean.
                        if (idCardORCInfoExtendBean.info == null) {
                            IdCardORCInfoBean idCardORCInfoBean = new IdCardORCInfoBean();
                            idCardORCInfoBean.status = idCardORCInfoExtendBean.status;
                            return idCardORCInfoBean;
                        }
                        return idCardORCInfoExtendBean.info;
                    }
                });
    }

    /**
     * Pass-through to getIdCardTimes.
     */
    public Observable<OrcCountInfoBean> getOrcCount() {
        return this.apiClient.create(UserApi.class).getIdCardTimes();
    }

    /**
     * Pass-through; the request takes no arguments.
     */
    public Observable<BasicBean> sendBindWithdrawSmsCode() {
        return this.apiClient.create(UserApi.class).sendBindWithdrawSmsCode();
    }

    /**
     * Sends the Alipay account, real name, ID number, both ID-card images and the SMS code in one
     * bindWithdrawInfo request.
     */
    public Observable<BasicBean> bindWithdrawInfo(String alipayAccount, String realName, String cardId, String idCardFace, String idCardBack, String smsCode) {
        return this.apiClient.create(UserApi.class).bindWithdrawInfo(alipayAccount, realName, cardId, idCardFace, idCardBack, smsCode);
    }

    public Observable<BasicBean> sendWithdrawSmsCode() {
        return this.apiClient.create(UserApi.class).sendWithdrawSmsCode();
    }

    /**
     * Pass-through to alipayWithdraw with the amount string and SMS code.
     */
    public Observable<BasicBean> alipayWithdraw(String sum, String code) {
        return this.apiClient.create(UserApi.class).alipayWithdraw(sum, code);
    }

    /**
     * Paged pass-through to getWithdrawHistory.
     */
    public Observable<WithdrawRecordListBean> getWithdrawRecords(int pageIndex) {
        return this.apiClient.create(UserApi.class).getWithdrawHistory(pageIndex);
    }

    /**
     * Paged pass-through to getRedPacketHistory.
     */
    public Observable<RedPacketRecordListBean> getRedPacketRecords(int pageIndex) {
        return this.apiClient.create(UserApi.class).getRedPacketHistory(pageIndex);
    }
}
