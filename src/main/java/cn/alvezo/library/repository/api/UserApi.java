/*
 * Declares the account and wallet requests as a Retrofit service: sign-up and login, SMS codes,
 * profile edits, withdrawal binding, regions, payment orders, shops, rankings, block lists,
 * aliases and daily tasks. Each method maps to a GET or POST path relative to the client's base
 * URL, sends its arguments as form fields under the @Field keys, and returns an Observable that
 * performs the call on subscription and emits one parsed bean. Login-type calls return LoginBean,
 * while many actions return BasicBean as a status. Methods without arguments omit @FormUrlEncoded,
 * since Retrofit rejects a form-encoded method with no fields.
 */
package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.AliasNameInfoBean;
import cn.alvezo.library.repository.bean.BlacklistListBean;
import cn.alvezo.library.repository.bean.CoinListBean;
import cn.alvezo.library.repository.bean.ExchangeListBean;
import cn.alvezo.library.repository.bean.GiftRankingListBean;
import cn.alvezo.library.repository.bean.GiftRecordListBean;
import cn.alvezo.library.repository.bean.IdCardORCInfoExtendBean;
import cn.alvezo.library.repository.bean.LevelSourceListBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.OrcCountInfoBean;
import cn.alvezo.library.repository.bean.PayOrderBean;
import cn.alvezo.library.repository.bean.RankingListBean;
import cn.alvezo.library.repository.bean.RechargeLevelListBean;
import cn.alvezo.library.repository.bean.RechargeListBean;
import cn.alvezo.library.repository.bean.RecommendRoomInfoBean;
import cn.alvezo.library.repository.bean.RedPacketRecordListBean;
import cn.alvezo.library.repository.bean.RegionCascadeInfoBean;
import cn.alvezo.library.repository.bean.RegionListBean;
import cn.alvezo.library.repository.bean.RewardTaskListBean;
import cn.alvezo.library.repository.bean.RewardUserInfoBean;
import cn.alvezo.library.repository.bean.SignInfoBean;
import cn.alvezo.library.repository.bean.UserExtendInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.repository.bean.WithdrawRecordListBean;
import cn.alvezo.library.repository.bean.WithdrawUserInfoExtendBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * gender is the only int; area and birth are sent exactly as the caller formats them.
     */
    @FormUrlEncoded
    @POST("user/updateInfo")
    Observable<BasicBean> updateInfo(@Field("guid") String guid,
                            @Field("name") String name,
                            @Field("avatar") String avatar,
                            @Field("area") String area,
                            @Field("birth") String birth,
                            @Field("gender") int gender,
                            @Field("sign") String sign
    );

    /**
     * Sends the same seven profile fields as updateInfo, adds device, platform and sharedsource,
     * and returns a LoginBean instead of a status.
     */
    @FormUrlEncoded
    @POST("auth/perfect_information")
    Observable<LoginBean> completeInformation(@Field("guid") String guid,
                                     @Field("name") String name,
                                     @Field("avatar") String avatar,
                                     @Field("area") String area,
                                     @Field("birth") String birth,
                                     @Field("gender") int gender,
                                     @Field("sign") String sign,
                                     @Field("device") String device,
                                     @Field("platform") String platform,
                                     @Field("sharedsource") String sharedSource
    );

    /**
     * The phone goes under username and the SMS code under code. device, platform and sharedsource
     * recur in the third-party logins below, while login sends only device.
     */
    @FormUrlEncoded
    @POST("auth/sign_up")
    Observable<LoginBean> signUp(@Field("username") String phone,
                        @Field("code") String smsCode,
                        @Field("password") String password,
                        @Field("device") String device,
                        @Field("platform") String platform,
                        @Field("sharedsource") String sharedSource
    );

    @FormUrlEncoded
    @POST("auth/login")
    Observable<LoginBean> login(@Field("username") String uniqueId,
                       @Field("password") String password,
                       @Field("device") String device
    );

    /**
     * loginWeibo sends only a token, whereas loginWeixin and loginQq also send an openid field.
     */
    @FormUrlEncoded
    @POST("weibo/login")
    Observable<LoginBean> loginWeibo(@Field("token") String token,
                            @Field("device") String device,
                            @Field("platform") String platform,
                            @Field("sharedsource") String sharedSource
    );

    @FormUrlEncoded
    @POST("weixin/login")
    Observable<LoginBean> loginWeixin(@Field("token") String token,
                             @Field("openid") String openId,
                             @Field("device") String device,
                             @Field("platform") String platform,
                             @Field("sharedsource") String sharedSource
    );

    @FormUrlEncoded
    @POST("qqopen/login")
    Observable<LoginBean> loginQq(@Field("token") String token,
                         @Field("openid") String openId,
                         @Field("device") String device,
                         @Field("platform") String platform,
                         @Field("sharedsource") String sharedSource
    );

    /**
     * The three SMS senders differ by path and key: login and forgot-password use mobile under
     * auth/, and the contact-phone one uses contact_phone under user/.
     */
    @FormUrlEncoded
    @POST("auth/sms_code_login")
    Observable<BasicBean> sendLoginSmsCode(@Field("mobile") String phone);

    @FormUrlEncoded
    @POST("auth/sms_code_forget")
    Observable<BasicBean> sendForgetPasswordSmsCode(@Field("mobile") String phone);

    @FormUrlEncoded
    @POST("user/sms_code_contact_phone")
    Observable<BasicBean> sendContactPhoneSmsCode(@Field("contact_phone") String phone);

    /**
     * Sends username and code only; getBack below sends the same two fields plus password.
     */
    @FormUrlEncoded
    @POST("auth/verify_get_back")
    Observable<BasicBean> verifyGetBack(@Field("username") String uniqueId,
                               @Field("code") String smsCode
    );

    @FormUrlEncoded
    @POST("auth/get_back")
    Observable<BasicBean> getBack(@Field("username") String uniqueId,
                         @Field("code") String smsCode,
                         @Field("password") String password
    );

    @FormUrlEncoded
    @POST("user/change_contact_phone")
    Observable<BasicBean> changeContactPhone(@Field("contact_phone") String phone,
                                    @Field("code") String authCode
    );

    /**
     * These two SMS requests carry no phone number, unlike the other SMS senders.
     */
    @POST("user/sms_code_bind_withdraw")
    Observable<BasicBean> sendBindWithdrawSmsCode();

    @POST("pay/sms_code_withdraw")
    Observable<BasicBean> sendWithdrawSmsCode();

    /**
     * The image travels as a Base64 String in a form field. Form encoding percent-escapes its '+',
     * '/' and '=' characters, so the body grows beyond the Base64 length.
     */
    @FormUrlEncoded
    @POST("user/get_idcard_info")
    Observable<IdCardORCInfoExtendBean> getIdCardInfo(@Field("idcard_data") String base64String);

    /**
     * Six String fields. The two idcard image fields are sent in whatever format the caller
     * builds, and code carries an SMS code like the other code fields.
     */
    @FormUrlEncoded
    @POST("user/bind_withdraw_info")
    Observable<BasicBean> bindWithdrawInfo(@Field("alipay_id") String alipayAccount,
                                  @Field("name") String realName,
                                  @Field("idcard_id") String cardId,
                                  @Field("idcard_face") String idcardIMGFace,
                                  @Field("idcard_back") String idcardIMGBack,
                                  @Field("code") String smsCode
    );

    @POST("user/get_bind_withdraw_info")
    Observable<WithdrawUserInfoExtendBean> getBindWithdrawInfo();

    @POST("user/get_idcard_times")
    Observable<OrcCountInfoBean> getIdCardTimes();

    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<UserExtendInfoBean> getUserInfo(@Field("guid") String guid);

    /**
     * A GET with no parameters, so nothing is added to the URL.
     */
    @GET("user/get_exp_source")
    Observable<LevelSourceListBean> getExpSources();

    @POST("user/resources")
    Observable<UserGoldInfoBean> getUserResources();

    /**
     * num is an int here, whereas exchangeDiamond sends its count as a String under the same num
     * key.
     */
    @FormUrlEncoded
    @POST("user/exchangeResource")
    Observable<BasicBean> exchangeResource(@Field("id") String id, @Field("num") int num);

    /**
     * invisible is an int flag, like the invisible field in TrendsApi.updateTrend.
     */
    @FormUrlEncoded
    @POST("user/change_invisible")
    Observable<BasicBean> setInvisible(@Field("invisible") int invisible);

    @FormUrlEncoded
    @POST("user/hongbao_history")
    Observable<RedPacketRecordListBean> getRedPacketHistory(@Field("page") int page);

    @FormUrlEncoded
    @POST("pay/withdraw_history")
    Observable<WithdrawRecordListBean> getWithdrawHistory(@Field("page") int page);

    /**
     * The type argument is sent under the token key, and getAllAliases does the same with its
     * argument.
     */
    @FormUrlEncoded
    @POST("relation/followList")
    Observable<UserListBean> getFollowList(@Field("token") String type, @Field("page") int page);

    @POST("auth/area_province")
    Observable<RegionListBean> getProvinces();

    /**
     * The province is sent under province, while getProvinceId looks it up under province_name.
     */
    @FormUrlEncoded
    @POST("auth/area_city")
    Observable<RegionListBean> getCities(@Field("province") String province);

    @FormUrlEncoded
    @POST("auth/area_province_id")
    Observable<RegionCascadeInfoBean> getProvinceId(@Field("province_name") String name);

    /**
     * createAlipayOrder and createWeixinOrder send the same goodsid field to different paths and
     * share PayOrderBean, so the payment channel is chosen only by which method is called.
     */
    @FormUrlEncoded
    @POST("pay/alipay_app_order")
    Observable<PayOrderBean> createAlipayOrder(@Field("goodsid") String productId);

    @FormUrlEncoded
    @POST("pay/weixin_order")
    Observable<PayOrderBean> createWeixinOrder(@Field("goodsid") String productId);

    /**
     * platform is an int here, while the login calls send platform as a String.
     */
    @FormUrlEncoded
    @POST("user/rechargeShop")
    Observable<RechargeListBean> getRechargeShop(@Field("platform") int platform);

    @POST("user/exchangeShop")
    Observable<ExchangeListBean> getExchangeShop();

    @POST("user/tb_vip")
    Observable<RechargeLevelListBean> getVipLevels();

    @POST("user/tb_resource")
    Observable<CoinListBean> getCoinList();

    /**
     * giftSendRankList and giftReceiveRankList take the same int type and return RankingListBean,
     * while giftRankList returns GiftRankingListBean and is paged.
     */
    @FormUrlEncoded
    @POST("user/giftSendRankList")
    Observable<RankingListBean> getGiftSendRank(@Field("type") int type);

    @FormUrlEncoded
    @POST("user/giftReceiveRankList")
    Observable<RankingListBean> getGiftReceiveRank(@Field("type") int type);

    /**
     * target carries the type argument and type carries ranking; getGiftRankTop also uses target,
     * for an id.
     */
    @FormUrlEncoded
    @POST("user/giftRankList")
    Observable<GiftRankingListBean> getGiftRankList(@Field("target") String type,
                                           @Field("type") int ranking,
                                           @Field("page") int page
    );

    @FormUrlEncoded
    @POST("user/giftSendList")
    Observable<GiftRecordListBean> getGiftSendList(@Field("page") int page);

    @FormUrlEncoded
    @POST("user/giftRankListTop")
    Observable<GiftRankingListBean> getGiftRankTop(@Field("target") String id,
                                          @Field("num") int num
    );


    /**
     * sum is a String, so the amount reaches the server exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("pay/alipay_withdrawal")
    Observable<BasicBean> alipayWithdraw(@Field("sum") String sum, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/giftReceiveList")
    Observable<GiftRecordListBean> getGiftReceiveList(@Field("page") int page);

    @FormUrlEncoded
    @POST("user/get_block_list")
    Observable<BlacklistListBean> getBlockList(@Field("page") int page);

    /**
     * addBlock and removeBlock send the same block_guid key to different paths.
     */
    @FormUrlEncoded
    @POST("user/add_block")
    Observable<BasicBean> addBlock(@Field("block_guid") String id);

    @FormUrlEncoded
    @POST("user/remove_block")
    Observable<BasicBean> removeBlock(@Field("block_guid") String id);

    @FormUrlEncoded
    @POST("relation/setAliasname")
    Observable<BasicBean> setAliasName(@Field("target") String id, @Field("name") String name);

    @POST("quest/getList")
    Observable<RewardTaskListBean> getRewardTasks();

    @FormUrlEncoded
    @POST("quest/pickReward")
    Observable<BasicBean> pickReward(@Field("id") String id);

    /**
     * getCheckinInfo and checkIn both return SignInfoBean, so the result of checking in fits the
     * same model as the query.
     */
    @POST("quest/getCheckinInfo")
    Observable<SignInfoBean> getCheckinInfo();

    @POST("quest/checkin")
    Observable<SignInfoBean> checkIn();

    @POST("quest/find_online_stranger")
    Observable<RewardUserInfoBean> findOnlineStranger();

    @POST("room/get_room_for_new_player")
    Observable<RecommendRoomInfoBean> getNewPlayerRoom();

    @FormUrlEncoded
    @POST("relation/get_all_alias")
    Observable<AliasNameInfoBean> getAllAliases(@Field("token") String wordsType);

    /**
     * The order id goes under out_trade_no, and the reply is only a status bean.
     */
    @FormUrlEncoded
    @POST("pay/order_query")
    Observable<BasicBean> queryOrder(@Field("out_trade_no") String orderId);

    @FormUrlEncoded
    @POST("user/exchange_diamond")
    Observable<BasicBean> exchangeDiamond(@Field("num") String count);

}
