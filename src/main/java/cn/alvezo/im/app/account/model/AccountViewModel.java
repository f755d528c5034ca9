/*
 * Connects account screens to two repositories through observable state. Each public request
 * method builds an RxJava 2 chain from a repository call, subscribes on the io scheduler, delivers
 * on the ui scheduler, and ends in the subscription created by one ModelLiveData field. A caller
 * reads results through the matching getter and can dispose the returned handle to stop the
 * request. init must run before any request, and setUploadRepository must run before the two ID
 * card uploads. Some chains reshape results on the way, chain a follow-up fetch, send a private IM
 * message, or shrink and Base64-encode a photo before the OCR request.
 */
package cn.alvezo.im.app.account.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import cn.alvezo.im.app.account.model.bean.PlatformInfoBean;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.LibraryRepository;
import cn.alvezo.library.repository.UploadRepository;
import cn.alvezo.library.repository.bean.BlacklistListBean;
import cn.alvezo.library.repository.bean.ExchangeListBean;
import cn.alvezo.library.repository.bean.GiftRankingListBean;
import cn.alvezo.library.repository.bean.GiftRecordListBean;
import cn.alvezo.library.repository.bean.IdCardORCInfoBean;
import cn.alvezo.library.repository.bean.LevelSourceListBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.OrcCountInfoBean;
import cn.alvezo.library.repository.bean.PayOrderBean;
import cn.alvezo.library.repository.bean.RankingListBean;
import cn.alvezo.library.repository.bean.RechargeLevelInfoBean;
import cn.alvezo.library.repository.bean.RechargeListBean;
import cn.alvezo.library.repository.bean.RecommendRoomInfoBean;
import cn.alvezo.library.repository.bean.RedPacketRecordListBean;
import cn.alvezo.library.repository.bean.RegionCascadeInfoBean;
import cn.alvezo.library.repository.bean.RegionListBean;
import cn.alvezo.library.repository.bean.RewardTaskListBean;
import cn.alvezo.library.repository.bean.RewardUserInfoBean;
import cn.alvezo.library.repository.bean.SignInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.WithdrawRecordListBean;
import cn.alvezo.library.repository.bean.WithdrawUserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.widget.FollowMessageContent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class AccountViewModel extends BasicViewModel {

    /**
     * Set only by init. Every request method dereferences it except the two ID card uploads, so
     * calling one of them before init throws a NullPointerException.
     */
    private LibraryRepository accountRepository;
    private UploadRepository uploadRepository;
    /**
     * Supplies the io scheduler each chain subscribes on and the ui scheduler each chain delivers
     * on.
     */
    private SchedulerProvider schedulers;

    /**
     * Fed only by login. The third-party logins use platformLiveData instead.
     */
    private ModelLiveData<LoginBean> loginLiveData = new ModelLiveData<>();

    private ModelLiveData<PlatformInfoBean> platformLiveData = new ModelLiveData<>();

    /**
     * Fed by register with the LoginBean returned by signUp.
     */
    private ModelLiveData<LoginBean> registerLiveData = new ModelLiveData<>();

    /**
     * Fed by both fetchUserInfo and updateUserInfo. A value from updateUserInfo additionally
     * carries "true" or "false" in extra when its status is successful.
     */
    private ModelLiveData<UserInfoBean> userInfoLiveData = new ModelLiveData<>();

    /**
     * Fed by completeInformation, which returns a LoginBean rather than a BasicBean.
     */
    private ModelLiveData<LoginBean> bindLiveData = new ModelLiveData<>();

    private ModelLiveData<RecommendRoomInfoBean> recommendRoomLiveData = new ModelLiveData<>();

    /**
     * Fed by resetPassword.
     */
    private ModelLiveData<BasicBean> passwordLiveData = new ModelLiveData<>();

    private ModelLiveData<BasicBean> smsCodeLiveData = new ModelLiveData<>();

    /**
     * Fed only by verifyResetCode, so a code check never arrives mixed with the send results in
     * smsCodeLiveData.
     */
    private ModelLiveData<BasicBean> verifyCodeLiveData = new ModelLiveData<>();

    /**
     * Fed by changeContactPhone.
     */
    private ModelLiveData<BasicBean> resultLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchProvinces, which asks for regions without a parent.
     */
    private ModelLiveData<RegionListBean> regionLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchCities with the regions under the given province. The name reflects the parent
     * that was passed, not the level of the returned entries.
     */
    private ModelLiveData<RegionListBean> provinceLiveData = new ModelLiveData<>();

    private ModelLiveData<RegionListBean> cityLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchRegionCascade.
     */
    private ModelLiveData<RegionCascadeInfoBean> regionCascadeLiveData = new ModelLiveData<>();

    /**
     * Fed by updateInfo. It holds either a freshly fetched user or a bare bean carrying the failed
     * update status.
     */
    private ModelLiveData<UserInfoBean> userInfoDetailLiveData = new ModelLiveData<>();

    /**
     * Fed by updateUserField.
     */
    private ModelLiveData<BasicBean> followLiveData = new ModelLiveData<>();

    /**
     * Fed by updateNotifySetting.
     */
    private ModelLiveData<BasicBean> unfollowLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchBlacklist, one page per request.
     */
    private ModelLiveData<BlacklistListBean> blacklistLiveData = new ModelLiveData<>();

    /**
     * Shared by blockUserWithFollowFlag, blockUser and unblockUser. Whichever result arrives last
     * is what observers hold.
     */
    private ModelLiveData<BasicBean> blacklistRemoveLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchUserGold. It is kept apart from userGoldInfoLiveData, which receives the results
     * of spending and consuming gold.
     */
    private ModelLiveData<UserGoldInfoBean> userGoldLiveData = new ModelLiveData<>();

    private ModelLiveData<RechargeListBean> rechargeListLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchPayOrder with the order created for a gold id.
     */
    private ModelLiveData<PayOrderBean> payOrderLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchPayOrderStatus.
     */
    private ModelLiveData<PayOrderBean> payOrderStatusLiveData = new ModelLiveData<>();

    /**
     * Fed by confirmPayOrder.
     */
    private ModelLiveData<BasicBean> withdrawLiveData = new ModelLiveData<>();

    private ModelLiveData<ExchangeListBean> exchangeListLiveData = new ModelLiveData<>();

    /**
     * Shared by spendGold and consumeGold.
     */
    private ModelLiveData<UserGoldInfoBean> userGoldInfoLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchGiftRanking. The fixed-type query from fetchGiftRankingWeek has its own field
     * below, so the two lists never overwrite each other.
     */
    private ModelLiveData<GiftRankingListBean> giftRankingLiveData = new ModelLiveData<>();

    private ModelLiveData<GiftRankingListBean> giftRankingWeekLiveData = new ModelLiveData<>();

    /**
     * Shared by fetchGiftSendRecords and fetchGiftReceiveRecords.
     */
    private ModelLiveData<GiftRecordListBean> giftRecordLiveData = new ModelLiveData<>();

    private ModelLiveData<LevelSourceListBean> levelSourceLiveData = new ModelLiveData<>();

    /**
     * Shared by fetchGiftReceiveRank and fetchGiftSendRank.
     */
    private ModelLiveData<RankingListBean> rankingLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchSignStatus. checkIn writes to signLiveData, so a status read and a check-in
     * result stay apart.
     */
    private ModelLiveData<SignInfoBean> signInfoLiveData = new ModelLiveData<>();

    private ModelLiveData<SignInfoBean> signLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchRewardTasks.
     */
    private ModelLiveData<RewardTaskListBean> rewardTaskLiveData = new ModelLiveData<>();

    /**
     * Fed by claimReward. It holds either the task list fetched again after a successful claim or
     * a bare list bean carrying the failed status.
     */
    private ModelLiveData<RewardTaskListBean> rewardTaskStatusLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchRewardUser.
     */
    private ModelLiveData<RewardUserInfoBean> rewardUserLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchWithdrawUser.
     */
    private ModelLiveData<WithdrawUserInfoBean> withdrawUserLiveData = new ModelLiveData<>();

    /**
     * Fed by uploadIdCardFront. On success the bean's extra holds the uploaded file's path.
     */
    private ModelLiveData<UploadAvatarInfoBean> uploadIdCardFrontLiveData = new ModelLiveData<>();

    private ModelLiveData<UploadAvatarInfoBean> uploadIdCardBackLiveData = new ModelLiveData<>();

    /**
     * Fed by recognizeIdCard after the photo has been shrunk and encoded.
     */
    private ModelLiveData<IdCardORCInfoBean> idCardOcrLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchOcrCount.
     */
    private ModelLiveData<OrcCountInfoBean> ocrCountLiveData = new ModelLiveData<>();

    /**
     * Fed by sendBindWithdrawSmsCode. It is kept separate from withdrawSmsCodeLiveData so the
     * binding and withdrawal code flows report independently.
     */
    private ModelLiveData<BasicBean> bindWithdrawSmsCodeLiveData = new ModelLiveData<>();

    /**
     * Fed by bindWithdrawInfo.
     */
    private ModelLiveData<BasicBean> bindWithdrawInfoLiveData = new ModelLiveData<>();

    /**
     * Fed by sendWithdrawSmsCode.
     */
    private ModelLiveData<BasicBean> withdrawSmsCodeLiveData = new ModelLiveData<>();

    /**
     * Fed by alipayWithdraw.
     */
    private ModelLiveData<BasicBean> alipayWithdrawLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchWithdrawRecords, one page per request.
     */
    private ModelLiveData<WithdrawRecordListBean> withdrawRecordLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchRedPacketRecords, one page per request.
     */
    private ModelLiveData<RedPacketRecordListBean> redPacketRecordLiveData = new ModelLiveData<>();

    /**
     * Fed by fetchRechargeLevelInfo.
     */
    private ModelLiveData<RechargeLevelInfoBean> rechargeLevelLiveData = new ModelLiveData<>();

    /**
     * Stores the repository and schedulers and returns this so setup can be chained, for example
     * with setUploadRepository. It leaves uploadRepository untouched, and calling it again
     * replaces the repository used by later requests only.
     */
    public AccountViewModel init(LibraryRepository accountRepository, SchedulerProvider schedulers) {
        this.accountRepository = accountRepository;
        this.schedulers = schedulers;
        return this;
    }

    /**
     * Needed only by uploadIdCardFront and uploadIdCardBack. The other requests work without it.
     */
    public AccountViewModel setUploadRepository(UploadRepository uploadRepository) {
        this.uploadRepository = uploadRepository;
        return this;
    }

    /**
     * Each getter returns the same instance every time, because no shown code reassigns these
     * fields. An observer registered once therefore sees the result of every later request that
     * feeds that field.
     */
    public ModelLiveData<LoginBean> getLoginLiveData() {
        return loginLiveData;
    }

    public ModelLiveData<PlatformInfoBean> getPlatformLiveData() {
        return platformLiveData;
    }

    public ModelLiveData<LoginBean> getRegisterLiveData() {
        return registerLiveData;
    }

    public ModelLiveData<UserInfoBean> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public ModelLiveData<LoginBean> getBindLiveData() {
        return bindLiveData;
    }

    public ModelLiveData<RecommendRoomInfoBean> getRecommendRoomLiveData() {
        return recommendRoomLiveData;
    }

    public ModelLiveData<BasicBean> getPasswordLiveData() {
        return passwordLiveData;
    }

    public ModelLiveData<BasicBean> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public ModelLiveData<BasicBean> getVerifyCodeLiveData() {
        return verifyCodeLiveData;
    }

    public ModelLiveData<BasicBean> getResultLiveData() {
        return resultLiveData;
    }

    public ModelLiveData<RegionListBean> getRegionLiveData() {
        return regionLiveData;
    }

    public ModelLiveData<RegionListBean> getProvinceLiveData() {
        return provinceLiveData;
    }

    public ModelLiveData<RegionListBean> getCityLiveData() {
        return cityLiveData;
    }

    public ModelLiveData<RegionCascadeInfoBean> getRegionCascadeLiveData() {
        return regionCascadeLiveData;
    }

    public ModelLiveData<UserInfoBean> getUserInfoDetailLiveData() {
        return userInfoDetailLiveData;
    }

    public ModelLiveData<BasicBean> getFollowLiveData() {
        return followLiveData;
    }

    public ModelLiveData<BasicBean> getUnfollowLiveData() {
        return unfollowLiveData;
    }

    public ModelLiveData<BlacklistListBean> getBlacklistLiveData() {
        return blacklistLiveData;
    }

    public ModelLiveData<BasicBean> getBlacklistRemoveLiveData() {
        return blacklistRemoveLiveData;
    }

    public ModelLiveData<UserGoldInfoBean> getUserGoldLiveData() {
        return userGoldLiveData;
    }

    public ModelLiveData<RechargeListBean> getRechargeListLiveData() {
        return rechargeListLiveData;
    }

    public ModelLiveData<PayOrderBean> getPayOrderLiveData() {
        return payOrderLiveData;
    }

    public ModelLiveData<PayOrderBean> getPayOrderStatusLiveData() {
        return payOrderStatusLiveData;
    }

    public ModelLiveData<BasicBean> getWithdrawLiveData() {
        return withdrawLiveData;
    }

    public ModelLiveData<ExchangeListBean> getExchangeListLiveData() {
        return exchangeListLiveData;
    }

    public ModelLiveData<UserGoldInfoBean> getUserGoldInfoLiveData() {
        return userGoldInfoLiveData;
    }

    public ModelLiveData<GiftRankingListBean> getGiftRankingLiveData() {
        return giftRankingLiveData;
    }

    public ModelLiveData<GiftRankingListBean> getGiftRankingWeekLiveData() {
        return giftRankingWeekLiveData;
    }

    public ModelLiveData<GiftRecordListBean> getGiftRecordLiveData() {
        return giftRecordLiveData;
    }

    public ModelLiveData<LevelSourceListBean> getLevelSourceLiveData() {
        return levelSourceLiveData;
    }

    public ModelLiveData<RankingListBean> getRankingLiveData() {
        return rankingLiveData;
    }

    public ModelLiveData<SignInfoBean> getSignInfoLiveData() {
        return signInfoLiveData;
    }

    public ModelLiveData<SignInfoBean> getSignLiveData() {
        return signLiveData;
    }

    public ModelLiveData<RewardTaskListBean> getRewardTaskLiveData() {
        return rewardTaskLiveData;
    }

    public ModelLiveData<RewardTaskListBean> getRewardTaskStatusLiveData() {
        return rewardTaskStatusLiveData;
    }

    public ModelLiveData<RewardUserInfoBean> getRewardUserLiveData() {
        return rewardUserLiveData;
    }

    public ModelLiveData<WithdrawUserInfoBean> getWithdrawUserLiveData() {
        return withdrawUserLiveData;
    }

    public ModelLiveData<UploadAvatarInfoBean> getUploadIdCardFrontLiveData() {
        return uploadIdCardFrontLiveData;
    }

    public ModelLiveData<UploadAvatarInfoBean> getUploadIdCardBackLiveData() {
        return uploadIdCardBackLiveData;
    }

    public ModelLiveData<IdCardORCInfoBean> getIdCardOcrLiveData() {
        return idCardOcrLiveData;
    }

    public ModelLiveData<OrcCountInfoBean> getOcrCountLiveData() {
        return ocrCountLiveData;
    }

    public ModelLiveData<BasicBean> getBindWithdrawSmsCodeLiveData() {
        return bindWithdrawSmsCodeLiveData;
    }

    public ModelLiveData<BasicBean> getBindWithdrawInfoLiveData() {
        return bindWithdrawInfoLiveData;
    }

    public ModelLiveData<BasicBean> getWithdrawSmsCodeLiveData() {
        return withdrawSmsCodeLiveData;
    }

    public ModelLiveData<BasicBean> getAlipayWithdrawLiveData() {
        return alipayWithdrawLiveData;
    }

    public ModelLiveData<WithdrawRecordListBean> getWithdrawRecordLiveData() {
        return withdrawRecordLiveData;
    }

    public ModelLiveData<RedPacketRecordListBean> getRedPacketRecordLiveData() {
        return redPacketRecordLiveData;
    }

    public ModelLiveData<RechargeLevelInfoBean> getRechargeLevelLiveData() {
        return rechargeLevelLiveData;
    }

    /**
     * Passes name and password straight to loginWithPassword and delivers the resulting LoginBean
     * to loginLiveData.
     */
    public Disposable login(String name, String password) {
        return this.accountRepository.loginWithPassword(name, password)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(loginLiveData.createSubscription());
    }

    /**
     * Result goes to platformLiveData, which loginWithWeixin, loginWithQq and
     * loginWithWeibo all share. An observer cannot tell which of the three produced a value.
     */
    public Disposable loginWithWeixin(String token, String openId, String avatarUrl, String nickName, int genderCode, String platform, String sharedSource) {
        // The three profile arguments are not sent to the repository. They are only copied into
        // the result when the login status is not successful.
        return this.accountRepository.loginWithWeixin(token, openId, platform, sharedSource)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .map(new Function<LoginBean, PlatformInfoBean>() {
                    @Override
                    public PlatformInfoBean apply(LoginBean loginBean) throws Exception {
                        // This map sits after observeOn, so the conversion to PlatformInfoBean
                        // runs on the ui scheduler rather than on the io scheduler.
                        if (loginBean == null) return null;
                        PlatformInfoBean platformInfoBean = new PlatformInfoBean();
                        platformInfoBean.loginInfo = loginBean;
                        // On failure, the avatar, nickname and gender are copied so the
                        // observer still has the third-party profile. On success, only loginInfo
                        // is filled and status is not copied in this method.
                        if (!loginBean.status.isSuccess()) {
                            platformInfoBean.status = loginBean.status;
                            platformInfoBean.avatarUrl = avatarUrl;
                            platformInfoBean.nickName = nickName;
                            platformInfoBean.genderCode = genderCode;
                        }

                        return platformInfoBean;
                    }
                })
                .subscribeWith(platformLiveData.createSubscription());
    }

    /**
     * Same flow as loginWithWeixin through the repository's loginWithQq. Status is set on the
     * result only on failure, together with the passed avatar, nickname and gender.
     */
    public Disposable loginWithQq(String token, String openId, String avatarUrl, String nickName, int genderCode, String platform, String sharedSource) {
        return this.accountRepository.loginWithQq(token, openId, platform, sharedSource)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .map(new Function<LoginBean, PlatformInfoBean>() {
                    @Override
                    public PlatformInfoBean apply(LoginBean loginBean) throws Exception {
                        if (loginBean == null) return null;
                        PlatformInfoBean platformInfoBean = new PlatformInfoBean();
                        platformInfoBean.loginInfo = loginBean;
                        // For a successful login the wrapper holds only loginInfo. An observer
                        // must read the outcome from loginInfo.status, because the wrapper's
                        // status is not set here.
                        if (!loginBean.status.isSuccess()) {
                            platformInfoBean.status = loginBean.status;
                            platformInfoBean.avatarUrl = avatarUrl;
                            platformInfoBean.nickName = nickName;
                            platformInfoBean.genderCode = genderCode;
                        }
                        return platformInfoBean;
                    }
                })
                .subscribeWith(platformLiveData.createSubscription());
    }

    /**
     * Unlike the other two platform logins, this one takes no openId, so the repository receives
     * only the token, platform and shared source.
     */
    public Disposable loginWithWeibo(String token, String avatarUrl, String nickName, int genderCode, String platform, String sharedSource) {
        return this.accountRepository.loginWithWeibo(token, platform, sharedSource)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .map(new Function<LoginBean, PlatformInfoBean>() {
                    @Override
                    public PlatformInfoBean apply(LoginBean loginBean) throws Exception {
                        if (loginBean == null) return null;
                        PlatformInfoBean platformInfoBean = new PlatformInfoBean();
                        // Unlike loginWithWeixin and loginWithQq, status is copied on success
                        // as well as on failure. The third-party profile is still added only on
                        // failure.
                        platformInfoBean.status = loginBean.status;
                        platformInfoBean.loginInfo = loginBean;
                        if (!loginBean.status.isSuccess()) {
                            platformInfoBean.avatarUrl = avatarUrl;
                            platformInfoBean.nickName = nickName;
                            platformInfoBean.genderCode = genderCode;
                        }
                        return platformInfoBean;
                    }
                })
                .subscribeWith(platformLiveData.createSubscription());
    }

    /**
     * Sends phone, SMS code, password, platform and shared source to signUp in that order. The
     * LoginBean result goes to registerLiveData, not loginLiveData.
     */
    public Disposable register(String phone, String smsCode, String password, String platform, String sharedSource) {
        return this.accountRepository.signUp(phone, smsCode, password, platform, sharedSource)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(registerLiveData.createSubscription());
    }

    /**
     * Requests the given user's info and delivers the bean unchanged to userInfoLiveData.
     */
    public Disposable fetchUserInfo(String user) {
        return accountRepository.getUserInfo(user)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userInfoLiveData.createSubscription());
    }

    /**
     * Fetches the user again and tags the result with the enabled flag. Here the map comes before
     * subscribeOn, so it runs on the io scheduler. For example, enabled = false with a successful
     * fetch delivers a bean whose extra is "false" to userInfoLiveData.
     */
    public Disposable updateUserInfo(String user, boolean enabled) {
        return accountRepository.getUserInfo(user)
                .map(new Function<UserInfoBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(UserInfoBean userInfoBean) throws Exception {
                        // extra is written only for a successful status, so a failed fetch reaches
                        // observers with extra untouched.
                        if (userInfoBean.status.isSuccess()) userInfoBean.extra = String.valueOf(enabled);
                        return userInfoBean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userInfoLiveData.createSubscription());
    }

    /**
     * All nine values are forwarded to the repository in the same order. The platform type is an
     * int while the rest are strings, and the LoginBean reply lands in bindLiveData.
     */
    public Disposable completeInformation(String nickname, String portrait, String gender, String age, String userId, int platformType, String openId, String token, String expire) {
        return accountRepository.completeInformation(nickname, portrait, gender, age, userId, platformType, openId, token, expire)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(bindLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the recommended rooms bean to recommendRoomLiveData.
     */
    public Disposable fetchRecommendRooms() {
        return accountRepository.getRecommendRooms()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(recommendRoomLiveData.createSubscription());
    }

    /**
     * Forwards phone, code and new password in that order. The BasicBean result goes to
     * passwordLiveData.
     */
    public Disposable resetPassword(String mobileNumber, String verifyCode, String newPassword) {
        return accountRepository.resetPassword(mobileNumber, verifyCode, newPassword)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(passwordLiveData.createSubscription());
    }

    /**
     * smsCodeLiveData is also fed by sendForgetPasswordSmsCode and sendContactPhoneSmsCode, so these results arrive
     * through one observer in call order.
     */
    public Disposable sendLoginSmsCode(String phone) {
        return accountRepository.sendLoginSmsCode(phone)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(smsCodeLiveData.createSubscription());
    }

    public Disposable sendForgetPasswordSmsCode(String phone) {
        return accountRepository.sendForgetPasswordSmsCode(phone)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(smsCodeLiveData.createSubscription());
    }

    /**
     * The result goes to verifyCodeLiveData, so a reset flow can check the code before calling
     * resetPassword with the same phone and code.
     */
    public Disposable verifyResetCode(String phone, String smsCode) {
        return accountRepository.verifyResetCode(phone, smsCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(verifyCodeLiveData.createSubscription());
    }

    public Disposable sendContactPhoneSmsCode(String phone) {
        return accountRepository.sendContactPhoneSmsCode(phone)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(smsCodeLiveData.createSubscription());
    }

    /**
     * The result goes to resultLiveData. On success, extra is set to the new phone number, which
     * the observer stores as the user's mobile.
     */
    public Disposable changeContactPhone(String phone, String code) {
        return accountRepository.changeContactPhone(phone, code)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        // The captured phone parameter, not a value from the response, becomes
                        // extra. A null bean or a failed status passes through unchanged.
                        if (basicBean != null && basicBean.status.isSuccess()) basicBean.extra = phone;
                        return basicBean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(resultLiveData.createSubscription());
    }

    /**
     * Calls getRegions with no parent, and the list arrives in regionLiveData.
     */
    public Disposable fetchProvinces() {
        return accountRepository.getRegions()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(regionLiveData.createSubscription());
    }

    /**
     * Passes the chosen province as the parent to getRegionsByParent. The child list arrives in
     * provinceLiveData.
     */
    public Disposable fetchCities(String province) {
        return accountRepository.getRegionsByParent(province)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(provinceLiveData.createSubscription());
    }

    /**
     * Asks for the cascade of regions for a city and delivers it to regionCascadeLiveData.
     */
    public Disposable fetchRegionCascade(String city) {
        return accountRepository.getRegionCascade(city)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(regionCascadeLiveData.createSubscription());
    }

    /**
     * Calls updateInfo and, on success, fetches the user again so the observer receives a
     * fresh UserInfoBean instead of a BasicBean.
     */
    public Disposable updateInfo(String guid, String name, String avatar, String area, String birth, int gender, String sign) {
        return accountRepository.updateInfo(guid, name, avatar, area, birth, gender, sign)
                .flatMap(new Function<BasicBean, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(BasicBean basicBean) throws Exception {
                        if (basicBean == null) return null;
                        // On success the stream switches to getUserInfo(guid), so observers
                        // receive whatever that second request returns, including its own status.
                        // On failure a new empty UserInfoBean carries only the update's status, so
                        // observers see one bean type either way.
                        if (basicBean.status.isSuccess()) {
                            return accountRepository.getUserInfo(guid);
                        } else {
                            UserInfoBean userInfoBean = new UserInfoBean();
                            userInfoBean.status = basicBean.status;
                            return Observable.just(userInfoBean);
                        }
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userInfoDetailLiveData.createSubscription());
    }

    /**
     * Sends the user id and remark to updateUserField. The BasicBean result is delivered to
     * followLiveData.
     */
    public Disposable updateUserField(String user, String remark) {
        return accountRepository.updateUserField(user, remark)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(followLiveData.createSubscription());
    }

    /**
     * Passes isShow straight to setVisibility. The BasicBean result is delivered to
     * unfollowLiveData.
     */
    public Disposable updateNotifySetting(boolean isShow) {
        return accountRepository.setVisibility(isShow)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(unfollowLiveData.createSubscription());
    }

    /**
     * page is forwarded as given. Each call replaces the value in blacklistLiveData rather than
     * adding to it.
     */
    public Disposable fetchBlacklist(int page) {
        return accountRepository.getBlacklist(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(blacklistLiveData.createSubscription());
    }

    /**
     * Calls the repository's blockUser for the user; extra is set to "true" or "false" from
     * isFollow whatever the status, so the observer can update its follow state together with the
     * result. The result lands in blacklistRemoveLiveData.
     */
    public Disposable blockUserWithFollowFlag(String user, String following, boolean isFollow) {
        return accountRepository.blockUser(user)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        // extra is set before any status check, so a failed block also carries the
                        // flag. For example, isFollow = true yields extra "true". The following
                        // parameter is not used in this chain.
                        basicBean.extra = String.valueOf(isFollow);
                        return basicBean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(blacklistRemoveLiveData.createSubscription());
    }

    /**
     * Calls the repository's blockUser for the user, then, only when that status is successful, sends a
     * FollowMessageContent to following as a private conversation. The result always lands in
     * blacklistRemoveLiveData.
     */
    public Disposable blockUser(String user, String following) {
        return accountRepository.blockUser(user)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(BasicBean basicBean) throws Exception {
                        // A failed block is passed on at once, so no message is sent and the
                        // observer gets the server's status.
                        if (!basicBean.status.isSuccess()) return Observable.just(basicBean);
                        // Observable.create wraps the IM client's callback in a stream. Its
                        // subscribe body runs when flatMap subscribes to it, on the thread that
                        // delivered the block result. The inner stream stays open until the send
                        // callback fires.
                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<BasicBean> emitter) throws Exception {
                                FollowMessageContent content = new FollowMessageContent();
                                content.setFollowCode(0);

                                // The message is addressed to the following id as a private
                                // conversation, and its content is a FollowMessageContent with
                                // follow code 0.
                                Message msg = Message.obtain(
                                        following,
                                        Conversation.ConversationType.PRIVATE,
                                        content
                                );

                                // Both outcomes emit the same BasicBean and then complete, so a
                                // failed send never turns a successful block into a failure.
                                // observeOn later moves the delivery to the ui scheduler,
                                // whichever thread the IM client calls back on.
                                RongIMClient.getInstance().sendMessage(msg, "", "", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // The sent message is pushed into the shared subject from
                                        // ResourceHelper before the block result is emitted, so
                                        // subscribers of that subject see the message first.
                                        ResourceHelper.getMessageSubject().onNext(message);
                                        emitter.onNext(basicBean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // The error code is ignored. The server result is
                                        // forwarded as if the send had worked.
                                        emitter.onNext(basicBean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(blacklistRemoveLiveData.createSubscription());
    }

    /**
     * Same send-message flow as blockUser, but it starts from unblockUser(user) and then
     * also calls the IM client's removeFromBlacklist for following.
     */
    public Disposable unblockUser(String user, String following) {
        // Apart from starting with unblockUser, the send step is the same as in blockUser,
        // including the follow code 0 and both callbacks emitting the server bean.
        return accountRepository.unblockUser(user)
                .flatMap(new Function<BasicBean, ObservableSource<BasicBean>>() {
                    @Override
                    public ObservableSource<BasicBean> apply(BasicBean basicBean) throws Exception {
                        // A failed unblock skips both the message and the later blacklist removal,
                        // because the map below also checks the status.
                        if (!basicBean.status.isSuccess()) return Observable.just(basicBean);
                        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<BasicBean> emitter) throws Exception {
                                FollowMessageContent content = new FollowMessageContent();
                                content.setFollowCode(0);

                                Message msg = Message.obtain(
                                        following,
                                        Conversation.ConversationType.PRIVATE,
                                        content
                                );

                                RongIMClient.getInstance().sendMessage(msg, "", "", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // As in blockUser, only a successful send is published to
                                        // the message subject, and it is published before the
                                        // result moves on to the map.
                                        ResourceHelper.getMessageSubject().onNext(message);
                                        emitter.onNext(basicBean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // Failure still forwards the bean, so the map below
                                        // removes following from the IM blacklist even when the
                                        // notification was not delivered.
                                        emitter.onNext(basicBean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        // Runs for every result that reaches it, but calls the IM client only for
                        // a successful status. The IM call is given a null callback, so
                        // its outcome never reaches the observer.
                        if (basicBean.status.isSuccess()) RongIMClient.getInstance().removeFromBlacklist(following, null);
                        return basicBean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(blacklistRemoveLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the gold balance to userGoldLiveData.
     */
    public Disposable fetchUserGold() {
        return accountRepository.getUserGoldInfo()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userGoldLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the recharge options to rechargeListLiveData.
     */
    public Disposable fetchRechargeList() {
        return accountRepository.getRechargeList()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(rechargeListLiveData.createSubscription());
    }

    /**
     * Creates an order for the chosen gold id. The PayOrderBean goes to payOrderLiveData, and
     * fetchPayOrderStatus has its own LiveData, so a status check never replaces the created
     * order.
     */
    public Disposable fetchPayOrder(String goldId) {
        return accountRepository.getPayOrder(goldId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(payOrderLiveData.createSubscription());
    }

    /**
     * Asks for the state of the order id and delivers it to payOrderStatusLiveData.
     */
    public Disposable fetchPayOrderStatus(String orderId) {
        return accountRepository.getPayOrderStatus(orderId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(payOrderStatusLiveData.createSubscription());
    }

    /**
     * The confirmation result is a BasicBean delivered to withdrawLiveData.
     */
    public Disposable confirmPayOrder(String orderId) {
        return accountRepository.confirmPayOrder(orderId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(withdrawLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the exchange options to exchangeListLiveData.
     */
    public Disposable fetchExchangeList() {
        return accountRepository.getExchangeList()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(exchangeListLiveData.createSubscription());
    }

    /**
     * userGoldInfoLiveData is shared with consumeGold, so whichever completes last is the
     * value observers hold.
     */
    public Disposable spendGold(String goldId) {
        // Forwards goldId with a fixed second argument of 1, so callers cannot choose that value.
        return accountRepository.spendGold(goldId, 1)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userGoldInfoLiveData.createSubscription());
    }

    /**
     * The count is sent as a string exactly as given, with no parsing or range check here.
     */
    public Disposable consumeGold(String count) {
        return accountRepository.consumeGold(count)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(userGoldInfoLiveData.createSubscription());
    }

    /**
     * broker, period and page are forwarded unchanged. The list replaces the previous value in
     * giftRankingLiveData.
     */
    public Disposable fetchGiftRanking(String broker, int period, int page) {
        return accountRepository.getGiftRanking(broker, period, page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(giftRankingLiveData.createSubscription());
    }

    /**
     * Calls getGiftRankingByType with the fixed type 3 for the given broker, and the list goes to
     * its own LiveData.
     */
    public Disposable fetchGiftRankingWeek(String broker) {
        return accountRepository.getGiftRankingByType(broker, 3)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(giftRankingWeekLiveData.createSubscription());
    }

    /**
     * Shares giftRecordLiveData with fetchGiftReceiveRecords.
     */
    public Disposable fetchGiftSendRecords(int pageIndex) {
        return accountRepository.getGiftSendRecords(pageIndex)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(giftRecordLiveData.createSubscription());
    }

    /**
     * Takes a page and writes to the same giftRecordLiveData as fetchGiftSendRecords. An observer
     * cannot tell from the field alone which kind of record list arrived.
     */
    public Disposable fetchGiftReceiveRecords(int page) {
        return accountRepository.getGiftReceiveRecords(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(giftRecordLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the level sources to levelSourceLiveData.
     */
    public Disposable fetchLevelSources() {
        return accountRepository.getLevelSources()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(levelSourceLiveData.createSubscription());
    }

    /**
     * Asks for the recharge level of the given guid and delivers it to rechargeLevelLiveData.
     */
    public Disposable fetchRechargeLevelInfo(String guid) {
        return accountRepository.getRechargeLevelInfo(guid)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(rechargeLevelLiveData.createSubscription());
    }

    /**
     * Shares rankingLiveData with fetchGiftSendRank. A page loaded by one replaces the value set
     * by the other.
     */
    public Disposable fetchGiftReceiveRank(int type) {
        return accountRepository.getGiftReceiveRank(type)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(rankingLiveData.createSubscription());
    }

    /**
     * Shares rankingLiveData with fetchGiftReceiveRank. type is forwarded unchanged.
     */
    public Disposable fetchGiftSendRank(int type) {
        return accountRepository.getGiftSendRank(type)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(rankingLiveData.createSubscription());
    }

    /**
     * Reads the sign-in state without changing it. The result goes to signInfoLiveData.
     */
    public Disposable fetchSignStatus() {
        return accountRepository.getSignInfo()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(signInfoLiveData.createSubscription());
    }

    /**
     * Performs the check-in. The SignInfoBean result goes to signLiveData, not signInfoLiveData.
     */
    public Disposable checkIn() {
        return accountRepository.checkIn()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(signLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the task list to rewardTaskLiveData.
     */
    public Disposable fetchRewardTasks() {
        return accountRepository.getRewardTasks()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(rewardTaskLiveData.createSubscription());
    }

    public Disposable claimReward(String taskId) {
        return accountRepository.claimReward(taskId)
                .flatMap(new Function<BasicBean, ObservableSource<RewardTaskListBean>>() {
                    @Override
                    public ObservableSource<RewardTaskListBean> apply(BasicBean basicBean) throws Exception {
                        // A failed claim is turned into an empty RewardTaskListBean carrying only
                        // the claim's status, so the observer always receives the list type.
                        if (!basicBean.status.isSuccess()) {
                            RewardTaskListBean rewardTasks = new RewardTaskListBean();
                            rewardTasks.status = basicBean.status;
                            return Observable.just(rewardTasks);
                        }

                        // After a successful claim the whole task list is fetched again. The
                        // refreshed list goes to rewardTaskStatusLiveData only, not to
                        // rewardTaskLiveData.
                        return accountRepository.getRewardTasks();
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(rewardTaskStatusLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the reward users to rewardUserLiveData.
     */
    public Disposable fetchRewardUser() {
        return accountRepository.getRewardUsers()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(rewardUserLiveData.createSubscription());
    }

    /**
     * Takes no arguments and delivers the withdrawal account info to withdrawUserLiveData.
     */
    public Disposable fetchWithdrawUser() {
        return accountRepository.getWithdrawUserInfo()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(withdrawUserLiveData.createSubscription());
    }

    /**
     * Uploads the file through uploadRepository as a file Uri. A NullPointerException is thrown at
     * once if setUploadRepository was never called.
     */
    public Disposable uploadIdCardFront(File file) {
        return uploadRepository.uploadIdCard(Uri.fromFile(file))
                .map(new Function<UploadAvatarInfoBean, UploadAvatarInfoBean>() {
                    @Override
                    public UploadAvatarInfoBean apply(UploadAvatarInfoBean uploadAvatarInfoBean) throws Exception {
                        // On success the local path is kept in extra, for example the path of the
                        // front photo the user picked, so the observer can pair the server result
                        // with that file.
                        if (uploadAvatarInfoBean != null && uploadAvatarInfoBean.status.isSuccess())
                            uploadAvatarInfoBean.extra = file.getPath();
                        return uploadAvatarInfoBean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(uploadIdCardFrontLiveData.createSubscription());
    }

    /**
     * Same upload as uploadIdCardFront, but results go to uploadIdCardBackLiveData, so two uploads
     * in flight are delivered to different observers.
     */
    public Disposable uploadIdCardBack(File file) {
        return uploadRepository.uploadIdCard(Uri.fromFile(file))
                .map(new Function<UploadAvatarInfoBean, UploadAvatarInfoBean>() {
                    @Override
                    public UploadAvatarInfoBean apply(UploadAvatarInfoBean uploadAvatarInfoBean) throws Exception {
                        // The back upload records its own file path, so the two results stay
                        // paired with the right images.
                        if (uploadAvatarInfoBean != null && uploadAvatarInfoBean.status.isSuccess())
                            uploadAvatarInfoBean.extra = file.getPath();
                        return uploadAvatarInfoBean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(uploadIdCardBackLiveData.createSubscription());
    }

    /**
     * Decodes the photo at reduced size, encodes it as JPEG in Base64, and sends that string to
     * getIdCardOcr. Both the decoding and the request run after subscribeOn, so they happen on the
     * io scheduler.
     */
    public Disposable recognizeIdCard(File face) {
        return Observable.just(face)
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) throws Exception {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode only reads the image size into options, because
                        // inJustDecodeBounds makes decodeFile return no bitmap.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getPath(), options);
                        // The sample size is chosen against an 800 by 800 target from the size
                        // just read. The two passes must stay in this order.
                        options.inSampleSize = calculateInSampleSize(options, 800, 800);
                        options.inJustDecodeBounds = false;
                        // The second decode loads pixels at the chosen sample size. If the file
                        // cannot be decoded, bitmap is null and the encoder returns null, which a
                        // RxJava 2 map does not accept, so the chain ends in an error before the
                        // OCR request.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        return encodeBitmapToBase64(bitmap);
                    }
                })
                .flatMap(new Function<String, ObservableSource<IdCardORCInfoBean>>() {
                    @Override
                    public ObservableSource<IdCardORCInfoBean> apply(String data) throws Exception {
                        // The OCR request is made with the encoded image string, and its bean
                        // becomes the value of idCardOcrLiveData.
                        return accountRepository.getIdCardOcr(data);
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(idCardOcrLiveData.createSubscription());
    }

    /**
     * Calls the repository's getOrcCount and delivers the count bean to ocrCountLiveData.
     */
    public Disposable fetchOcrCount() {
        return accountRepository.getOrcCount()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(ocrCountLiveData.createSubscription());
    }

    /**
     * Takes no phone number, so the repository call decides where the code is sent. The result
     * goes to bindWithdrawSmsCodeLiveData.
     */
    public Disposable sendBindWithdrawSmsCode() {
        return accountRepository.sendBindWithdrawSmsCode()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(bindWithdrawSmsCodeLiveData.createSubscription());
    }

    /**
     * Forwards the account, real name, card id, the two ID card image values and the SMS code in
     * that order, as sent. The result goes to bindWithdrawInfoLiveData.
     */
    public Disposable bindWithdrawInfo(String alipayAccount, String realName, String cardId, String idCardFace, String idCardBack, String smsCode) {
        return accountRepository.bindWithdrawInfo(alipayAccount, realName, cardId, idCardFace, idCardBack, smsCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(bindWithdrawInfoLiveData.createSubscription());
    }

    /**
     * Like sendBindWithdrawSmsCode, it takes no arguments, but its result goes to
     * withdrawSmsCodeLiveData.
     */
    public Disposable sendWithdrawSmsCode() {
        return accountRepository.sendWithdrawSmsCode()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(withdrawSmsCodeLiveData.createSubscription());
    }

    /**
     * The amount and code are sent as strings unchanged. The result goes to
     * alipayWithdrawLiveData.
     */
    public Disposable alipayWithdraw(String sum, String code) {
        return accountRepository.alipayWithdraw(sum, code)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(alipayWithdrawLiveData.createSubscription());
    }

    /**
     * Loads one page of withdrawal records into withdrawRecordLiveData, replacing the previous
     * page.
     */
    public Disposable fetchWithdrawRecords(int page) {
        return accountRepository.getWithdrawRecords(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(withdrawRecordLiveData.createSubscription());
    }

    /**
     * Loads one page of red packet records into redPacketRecordLiveData, replacing the previous
     * page.
     */
    public Disposable fetchRedPacketRecords(int page) {
        return accountRepository.getRedPacketRecords(page)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeWith(redPacketRecordLiveData.createSubscription());
    }

    /**
     * Derives a downsampling factor from the bounds-only decode, choosing the larger rounded ratio
     * of image to target. For example, a 3200 wide by 2400 high photo against 800 by 800 gives a
     * width ratio of 4 and a height ratio of 3, so 4 is used and the result is about 800 by 600.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原图的宽高
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // If neither side exceeds its target, the factor stays 1 and the image is decoded at full
        // size.
        if (height > reqHeight || width > reqWidth) {
            // Rounding rather than flooring means a side only slightly over the target can still
            // give 1. For example, a height of 1000 against 800 is 1.25, which rounds to 1.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The larger ratio wins, so both sides end up at or near their targets.
            inSampleSize = heightRatio > widthRatio ? heightRatio :
                    widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Turns the bitmap into a Base64 string of its JPEG bytes. It returns null when the bitmap is
     * null or compression throws an IOException.
     */
    private static String encodeBitmapToBase64(Bitmap image) {
        Bitmap bitmap = image;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the JPEG at full quality, so the encoded string grows with the
                // decoded pixel count that the sample size limits.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // below still returns every compressed byte.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // The DEFAULT flag of Android's Base64 inserts line breaks into the output, and
                // that wrapped text is what the OCR request receives.
                return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // This runs on every path and closes the stream again after the try block did,
                // which is harmless for a ByteArrayOutputStream.
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached when the bitmap was null or an IOException was caught, and the caller
        // then receives null.
        return null;
    }
}
