/*
 * Handles following, unfollowing and profile lookups through UserRepository, and notifies the
 * other user of a follow change with an IM message sent through RongIMClient. followUser and
 * unfollowUser chain three steps. First comes the follow or unfollow call. Next is a fresh profile
 * fetch wrapped in a DynamicExtendInfoBean with a timestamp. Last is a private message to
 * targetId. A failed status at any step short-circuits to a bean carrying only that status, and
 * the message is skipped. Each public request method runs on io, delivers on the main thread, and
 * publishes into its own ModelLiveData. init must run first to set the repository and schedulers.
 */
package cn.alvezo.im.app.account.model;

import cn.alvezo.im.app.account.model.bean.DynamicExtendInfoBean;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.UserRepository;
import cn.alvezo.library.repository.bean.UserInfoBean;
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

public class MessageViewModel extends BasicViewModel {
    private UserRepository userRepository;
    private SchedulerProvider schedulers;

    /**
     * Receives fetchUserInfo results as the repository returns them, with no wrapping.
     */
    private ModelLiveData<UserInfoBean> userInfoLiveData = new ModelLiveData<>();
    /**
     * Receives followUser results. fetchDynamicInfo publishes to mutualLiveData, not here.
     */
    private ModelLiveData<DynamicExtendInfoBean> dynamicInfoLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicExtendInfoBean> unfollowLiveData = new ModelLiveData<>();
    /**
     * Receives fetchDynamicInfo results, which carry no timestamp.
     */
    private ModelLiveData<DynamicExtendInfoBean> mutualLiveData = new ModelLiveData<>();
    /**
     * Receives updateQuestProcess results only.
     */
    private ModelLiveData<BasicBean> followResultLiveData = new ModelLiveData<>();

    public MessageViewModel init(UserRepository userRepository, SchedulerProvider schedulers) {
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        return this;
    }

    public ModelLiveData<UserInfoBean> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public ModelLiveData<DynamicExtendInfoBean> getDynamicInfoLiveData() {
        return dynamicInfoLiveData;
    }

    public ModelLiveData<DynamicExtendInfoBean> getUnfollowLiveData() {
        return unfollowLiveData;
    }

    public ModelLiveData<DynamicExtendInfoBean> getMutualLiveData() {
        return mutualLiveData;
    }

    public ModelLiveData<BasicBean> getFollowResultLiveData() {
        return followResultLiveData;
    }

    /**
     * Publishes the repository's profile bean directly, without the DynamicExtendInfoBean wrapping
     * used by the methods below.
     */
    public Disposable fetchUserInfo(String id) {
        return userRepository
                .getUserProfile(id)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(userInfoLiveData.createSubscription());
    }

    /**
     * userId is the user who is followed and whose profile is fetched again. targetId is only the
     * message recipient, and a null targetId skips the message while keeping the profile result.
     */
    public Disposable followUser(final String userId, final String targetId) {
        return userRepository
                .followUser(userId)
                .flatMap(new Function<BasicBean, ObservableSource<DynamicExtendInfoBean>>() {
                    @Override
                    public ObservableSource<DynamicExtendInfoBean> apply(BasicBean bean) throws Exception {
                        // When the follow call fails, the profile fetch is skipped. The new bean
                        // carries the failed status, and its userInfo and timestamp are left
                        // unset.
                        if (!bean.status.isSuccess()) {
                            DynamicExtendInfoBean extendInfoBean = new DynamicExtendInfoBean();
                            extendInfoBean.status = bean.status;
                            return Observable.just(extendInfoBean);
                        }

                        // The profile is fetched only after the follow call reports success, so
                        // the published profile comes from a request made after the follow.
                        return userRepository.getUserProfile(userId).map(new Function<UserInfoBean, DynamicExtendInfoBean>() {
                            @Override
                            public DynamicExtendInfoBean apply(UserInfoBean userInfo) throws Exception {
                                if (userInfo == null) {
                                    return null;
                                }

                                DynamicExtendInfoBean extendInfoBean = new DynamicExtendInfoBean();
                                // When the profile fetch fails, its status is copied into a bean
                                // that has no userInfo.
                                if (!userInfo.status.isSuccess()) {
                                    extendInfoBean.status = userInfo.status;
                                    return extendInfoBean;
                                }

                                extendInfoBean.userInfo = userInfo;
                                // The wall-clock time is set only on a successful profile fetch.
                                // For example, two follows of the same user give two beans with
                                // different timestamps.
                                extendInfoBean.timestamp = System.currentTimeMillis();
                                return extendInfoBean;
                            }
                        });
                    }
                })
                .flatMap(new Function<DynamicExtendInfoBean, ObservableSource<DynamicExtendInfoBean>>() {
                    @Override
                    public ObservableSource<DynamicExtendInfoBean> apply(final DynamicExtendInfoBean bean) throws Exception {
                        // The bean is passed on unchanged when any earlier step failed or there is
                        // no one to notify.
                        if (!bean.status.isSuccess() || targetId == null) {
                            return Observable.just(bean);
                        }

                        // Tell the target user about the follow; the result is passed on whether sending succeeds or not
                        return Observable.create(new ObservableOnSubscribe<DynamicExtendInfoBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<DynamicExtendInfoBean> emitter) throws Exception {
                                final FollowMessageContent content = new FollowMessageContent();
                                // Follow code 1 marks a follow. unfollowUser sends the same
                                // content with code 0.
                                content.setFollowCode(1);
                                // Addressed to targetId as a private conversation.
                                Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
                                RongIMClient.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // Only on a successful send is the sent message also
                                        // pushed to ResourceHelper's message subject, so
                                        // subscribers there can see it.
                                        ResourceHelper.getMessageSubject().onNext(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        // A send error emits the same bean and completes, exactly
                                        // as success does. The follow result therefore reaches the
                                        // LiveData either way, and a send failure never becomes a
                                        // stream error.
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(dynamicInfoLiveData.createSubscription());
    }

    /**
     * Same steps as followUser. A failed unfollow skips the profile fetch and the notice.
     */
    public Disposable unfollowUser(final String userId, final String targetId) {
        // Mirrors followUser, but publishes into unfollowLiveData, so follow and unfollow results
        // are observed separately.
        return userRepository
                .unfollowUser(userId)
                .flatMap(new Function<BasicBean, ObservableSource<DynamicExtendInfoBean>>() {
                    @Override
                    public ObservableSource<DynamicExtendInfoBean> apply(BasicBean bean) throws Exception {
                        // A failed unfollow skips the profile fetch. The new bean carries only the
                        // status.
                        if (!bean.status.isSuccess()) {
                            DynamicExtendInfoBean extendInfoBean = new DynamicExtendInfoBean();
                            extendInfoBean.status = bean.status;
                            return Observable.just(extendInfoBean);
                        }

                        return userRepository.getUserProfile(userId).map(new Function<UserInfoBean, DynamicExtendInfoBean>() {
                            @Override
                            public DynamicExtendInfoBean apply(UserInfoBean userInfo) throws Exception {
                                // Same mapping as in followUser. A failed profile status yields a
                                // bean with only that status, which also skips the message below.
                                if (userInfo == null) {
                                    return null;
                                }

                                DynamicExtendInfoBean extendInfoBean = new DynamicExtendInfoBean();
                                if (!userInfo.status.isSuccess()) {
                                    extendInfoBean.status = userInfo.status;
                                    return extendInfoBean;
                                }

                                extendInfoBean.userInfo = userInfo;
                                extendInfoBean.timestamp = System.currentTimeMillis();
                                return extendInfoBean;
                            }
                        });
                    }
                })
                .flatMap(new Function<DynamicExtendInfoBean, ObservableSource<DynamicExtendInfoBean>>() {
                    @Override
                    public ObservableSource<DynamicExtendInfoBean> apply(final DynamicExtendInfoBean bean) throws Exception {
                        // Only a failed status skips the message here.
                        if (!bean.status.isSuccess()) {
                            return Observable.just(bean);
                        }

                        return Observable.create(new ObservableOnSubscribe<DynamicExtendInfoBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<DynamicExtendInfoBean> emitter) throws Exception {
                                final FollowMessageContent content = new FollowMessageContent();
                                // Follow code 0 marks an unfollow, against 1 in followUser.
                                content.setFollowCode(0);
                                Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
                                RongIMClient.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // As in followUser, only a successful send feeds the
                                        // message subject. Both callbacks pass the bean on and
                                        // complete.
                                        ResourceHelper.getMessageSubject().onNext(message);
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        emitter.onNext(bean);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(unfollowLiveData.createSubscription());
    }

    /**
     * Uses the same wrapping as the follow chains' profile step but leaves timestamp unset.
     * Observers can tell these results apart from follow results by the missing timestamp as well
     * as by the LiveData they arrive on.
     */
    public Disposable fetchDynamicInfo(String id) {
        return userRepository
                .getUserProfile(id)
                .map(new Function<UserInfoBean, DynamicExtendInfoBean>() {
                    @Override
                    public DynamicExtendInfoBean apply(UserInfoBean userInfo) throws Exception {
                        if (userInfo == null) {
                            return null;
                        }

                        DynamicExtendInfoBean extendInfoBean = new DynamicExtendInfoBean();
                        // A failed profile status is copied into a bean without userInfo. A
                        // successful one carries the profile.
                        if (!userInfo.status.isSuccess()) {
                            extendInfoBean.status = userInfo.status;
                            return extendInfoBean;
                        }

                        extendInfoBean.userInfo = userInfo;
                        return extendInfoBean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(mutualLiveData.createSubscription());
    }

    public Disposable updateQuestProcess() {
        // Passes a fixed argument to the repository and publishes the plain result into
        // followResultLiveData.
        return userRepository
                .updateQuestProcess(6)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(followResultLiveData.createSubscription());
    }
}
