/*
 * Turns feed, comment, notice, follow, report and upload actions into RxJava chains over three
 * repositories, and hands each result to a ModelLiveData that the UI observes. Most chains run the
 * repository call on the io scheduler and deliver on the ui scheduler, and they return the
 * subscription so the caller can dispose it. Publishing builds a bracketed list of mentioned user
 * guids and, for media posts, a JSON media description, and can first pass the text through a
 * sensitive-content check. Two loaders merge two requests with combineLatest into one index bean
 * and check each part's status in a fixed order. Keyed single-file uploads are held in a map of
 * disposables so that a later call can cancel or replace them by key.
 */
package cn.alvezo.im.app.dynamic.model;

import android.net.Uri;

import cn.alvezo.im.app.dynamic.model.bean.DynamicIndexBean;
import cn.alvezo.im.app.dynamic.model.bean.DynamicUploadInfoBean;
import cn.alvezo.im.app.dynamic.model.bean.UserDynamicIndexBean;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.repository.DynamicRepository;
import cn.alvezo.library.repository.UploadRepository;
import cn.alvezo.library.repository.UserRepository;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicCommentListBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicListBean;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.repository.bean.DynamicNoticeInfoBean;
import cn.alvezo.library.repository.bean.DynamicNoticeListBean;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.repository.bean.SensitiveCheckInfoBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.repository.bean.UploadInfoBean;
import cn.alvezo.library.repository.bean.UploadProgressBean;
import cn.alvezo.library.repository.bean.UploadProgressListBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Each public load or post method pairs one repository call with one ModelLiveData. Several
 * methods share a LiveData, so observers tell results apart by the extra field, where one is set.
 * Call init before any of them.
 */
public class DynamicViewModel extends BasicViewModel {

    /**
     * init sets dynamicRepository, uploadRepository and schedulerProvider together, and nothing
     * else in the class reassigns them, so they stay fixed once init has run.
     */
    private DynamicRepository dynamicRepository;
    private UploadRepository uploadRepository;
    /**
     * setUserRepository is the only method that assigns this field, so it stays null when that
     * method is skipped.
     */
    private UserRepository userRepository;
    private SchedulerProvider schedulerProvider;


    /**
     * Each LiveData is created once with the view model and reused by every call that publishes to
     * it. Repeated or overlapping calls of one method therefore all report through the same
     * object, and the observer gets their results in the order the responses arrive.
     */
    private ModelLiveData<DynamicTopicListBean> topicListLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicItemBean> publishLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicItemBean> visibilityLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> deleteDynamicLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicIndexBean> indexLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicListBean> dynamicListLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> superLikeLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> likeDynamicLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> likeCommentLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> deleteCommentLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicCommentItemBean> commentItemLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicCommentListBean> commentListLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> reportLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> followLiveData = new ModelLiveData<>();
    private ModelLiveData<UserDynamicIndexBean> userIndexLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicNoticeInfoBean> noticeInfoLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicNoticeListBean> noticeListLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> noticeReadLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> allReadLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> clearNoticesLiveData = new ModelLiveData<>();
    private ModelLiveData<ShareInfoBean> shareLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> clearNoticeCountLiveData = new ModelLiveData<>();
    private ModelLiveData<UploadAvatarInfoBean> uploadAvatarLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicUploadInfoBean> uploadInfoLiveData = new ModelLiveData<>();
    private ModelLiveData<DynamicMediaInfoBean> mediaInfoLiveData = new ModelLiveData<>();


    /**
     * This is the only LiveData exposed as a public field, and only trackUpload feeds it, so
     * observers read the field directly.
     */
    public ModelLiveData<UploadProgressListBean> uploadProgressListLiveData = new ModelLiveData<>();
    private PublishSubject<UploadProgressBean> uploadProgressSubject = PublishSubject.create();



    /**
     * Keyed by the caller's own key. Only startUpload adds entries; cancelUpload removes them, and
     * a finished upload removes its own entry.
     */
    private Map<Object, Disposable> disposables = new HashMap<>();
    private Map<Object, Uri> pendingUris = new HashMap<>();
    private Map<Object, Uri> fileUris = new HashMap<>();


    /**
     * Every method except followUser and unfollowUser needs these three fields. Calling a
     * method before this runs fails on a null repository or scheduler.
     */
    public DynamicViewModel init(DynamicRepository dynamicRepository, UploadRepository uploadRepository, SchedulerProvider schedulerProvider) {
        this.dynamicRepository = dynamicRepository;
        this.uploadRepository = uploadRepository;
        this.schedulerProvider = schedulerProvider;
        // Returning this lets init and setUserRepository be chained in one expression right after
        // construction.
        return this;
    }

    /**
     * Only followUser and unfollowUser read userRepository, so this is needed only if
     * those two are used.
     */
    public DynamicViewModel setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
        return this;
    }

    public ModelLiveData<DynamicTopicListBean> getTopicListLiveData() {
        return topicListLiveData;
    }

    public ModelLiveData<DynamicItemBean> getPublishLiveData() {
        return publishLiveData;
    }

    public ModelLiveData<DynamicItemBean> getVisibilityLiveData() {
        return visibilityLiveData;
    }

    public ModelLiveData<BasicBean> getDeleteDynamicLiveData() {
        return deleteDynamicLiveData;
    }

    public ModelLiveData<DynamicIndexBean> getIndexLiveData() {
        return indexLiveData;
    }

    public ModelLiveData<DynamicListBean> getDynamicListLiveData() {
        return dynamicListLiveData;
    }

    public ModelLiveData<BasicBean> getSuperLikeLiveData() {
        return superLikeLiveData;
    }

    public ModelLiveData<BasicBean> getLikeDynamicLiveData() {
        return likeDynamicLiveData;
    }

    public ModelLiveData<BasicBean> getLikeCommentLiveData() {
        return likeCommentLiveData;
    }

    public ModelLiveData<BasicBean> getDeleteCommentLiveData() {
        return deleteCommentLiveData;
    }

    public ModelLiveData<DynamicCommentItemBean> getCommentItemLiveData() {
        return commentItemLiveData;
    }

    public ModelLiveData<DynamicCommentListBean> getCommentListLiveData() {
        return commentListLiveData;
    }

    public ModelLiveData<BasicBean> getReportLiveData() {
        return reportLiveData;
    }

    public ModelLiveData<BasicBean> getFollowLiveData() {
        return followLiveData;
    }

    public ModelLiveData<UserDynamicIndexBean> getUserIndexLiveData() {
        return userIndexLiveData;
    }

    /**
     * 社区-通知
     */
    public ModelLiveData<DynamicNoticeInfoBean> getNoticeInfoLiveData() {
        return noticeInfoLiveData;
    }

    public ModelLiveData<DynamicNoticeListBean> getNoticeListLiveData() {
        return noticeListLiveData;
    }

    public ModelLiveData<BasicBean> getNoticeReadLiveData() {
        return noticeReadLiveData;
    }

    public ModelLiveData<BasicBean> getAllReadLiveData() {
        return allReadLiveData;
    }

    public ModelLiveData<BasicBean> getClearNoticesLiveData() {
        return clearNoticesLiveData;
    }

    public ModelLiveData<ShareInfoBean> getShareLiveData() {
        return shareLiveData;
    }

    public ModelLiveData<BasicBean> getClearNoticeCountLiveData() {
        return clearNoticeCountLiveData;
    }

    /**
     * 文件上传
     */
    public ModelLiveData<UploadAvatarInfoBean> getUploadAvatarLiveData() {
        return uploadAvatarLiveData;
    }

    public ModelLiveData<DynamicUploadInfoBean> getUploadInfoLiveData() {
        return uploadInfoLiveData;
    }

    public ModelLiveData<DynamicMediaInfoBean> getMediaInfoLiveData() {
        return mediaInfoLiveData;
    }


    /**
     * Passes keyword and offset straight to getTopicList and publishes the topic page on
     * topicListLiveData; paging is left to the caller, who supplies the next offset.
     */
    public Disposable loadTopics(final String keyword, final int offset) {
        return dynamicRepository.getTopicList(keyword, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(topicListLiveData.createSubscription());
    }

    /**
     * With needCheck true, checkSensitive runs on the text first and the post is sent only if the
     * check reports nothing; with false the post goes out at once. The outcome lands on
     * publishLiveData, which publishMediaDynamic and publishVideoDynamic also feed.
     */
    public Disposable publishDynamic(boolean needCheck, final String content, final String topicId, final ArrayList<UserInfoBean> atUserList, final int privacyMode) {
        Observable<DynamicItemBean> observable;
        if (needCheck) {
            observable = dynamicRepository.checkSensitive(content)
                    .flatMap(new Function<SensitiveCheckInfoBean, ObservableSource<DynamicItemBean>>() {
                        @Override
                        public ObservableSource<DynamicItemBean> apply(SensitiveCheckInfoBean sensitiveCheckInfoBean) throws Exception {
                            // A null or empty checkResults list counts as passing. A single entry
                            // is enough to block the post, and then postDynamic is never called.
                            if (sensitiveCheckInfoBean.checkResults == null || sensitiveCheckInfoBean.checkResults.isEmpty()) {
                                return createTextDynamic(content, topicId, atUserList, privacyMode);
                            }
                            // A blocked post does not become an Rx error. It is emitted as an
                            // ordinary item with status code 4001, so it reaches the observer
                            // through the normal result path, and the observer has to read the
                            // code to tell it from a real post.
                            DynamicItemBean itemBean = new DynamicItemBean();
                            itemBean.status.code = 4001;
                            return Observable.just(itemBean);
                        }
                    });
        } else {
            observable = createTextDynamic(content, topicId, atUserList, privacyMode);

        }
        // flatMap keeps the check and the post in one chain, so both run on the io scheduler, and
        // disposing the returned subscription stops whichever step is active.
        return observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(publishLiveData.createSubscription());
    }

    /**
     * Builds the mention list as a bracketed, comma-separated string of guids. For example, users
     * with guids a and b give "[a,b," after the loop, which trims to "[a,b" and closes as "[a,b]".
     * A null or empty list gives "[]".
     */
    private Observable<DynamicItemBean> createTextDynamic(final String content, final String topicId, final ArrayList<UserInfoBean> atUserList, final int privacyMode) {
        StringBuilder atUserBuilder = new StringBuilder("[");
        if (atUserList != null) {
            for (UserInfoBean userInfoBean : atUserList) {
                atUserBuilder.append(userInfoBean.guid).append(",");
            }
            //delete last comma
            if (atUserBuilder.length() > 2) {
                atUserBuilder.deleteCharAt(atUserBuilder.length() - 1);
            }
        }
        atUserBuilder.append("]");

        // A text post sends null media content and passes 0 as the last argument; the image and
        // video builders pass 1 and 2 together with their media JSON.
        return dynamicRepository.postDynamic(
                content,
                null,
                topicId,
                atUserBuilder.toString(),
                privacyMode,
                0
        );
    }

    /**
     * Same check-then-post flow as publishDynamic. The images list goes into the media JSON as
     * given, and this method makes no upload call for it.
     */
    public Disposable publishMediaDynamic(boolean needCheck, final String content, final ArrayList<Uri> images, final String topicId, final ArrayList<UserInfoBean> atUserList, final int privacyMode) {
        Observable<DynamicItemBean> observable;
        if (needCheck) {
            observable = dynamicRepository.checkSensitive(content)
                    .flatMap(new Function<SensitiveCheckInfoBean, ObservableSource<DynamicItemBean>>() {
                        @Override
                        public ObservableSource<DynamicItemBean> apply(SensitiveCheckInfoBean sensitiveCheckInfoBean) throws Exception {
                            // The same rule applies as for text posts: any check result blocks the
                            // post and yields a 4001 item instead of an image post.
                            if (sensitiveCheckInfoBean.checkResults == null || sensitiveCheckInfoBean.checkResults.isEmpty()) {
                                return createImageDynamic(content, images, topicId, atUserList, privacyMode);
                            }
                            DynamicItemBean itemBean = new DynamicItemBean();
                            itemBean.status.code = 4001;
                            return Observable.just(itemBean);
                        }
                    });
        } else {
            observable = createImageDynamic(content, images, topicId, atUserList, privacyMode);

        }
        return observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(publishLiveData.createSubscription());
    }

    /**
     * Describes the images as a media bean with mediaType 1, serialises it to JSON with
     * JsonHelper, and posts it with kind 1 beside the text, topic and mention list.
     */
    private Observable<DynamicItemBean> createImageDynamic(String content, ArrayList<Uri> imageUrls, String topicId, ArrayList<UserInfoBean> atUserList, int privacyMode) {
        DynamicMediaInfoBean mediaInfoBean = new DynamicMediaInfoBean();
        mediaInfoBean.mediaType = 1;
        mediaInfoBean.setPictureUris(imageUrls);

        String mediaContent = null;
        // If Gson throws JsonParseException, the exception is swallowed and mediaContent stays
        // null, so the dynamic is still posted, just with no media JSON.
        try {
            mediaContent = JsonHelper.getInstance().toJson(mediaInfoBean);
        } catch (com.google.gson.JsonParseException ignored) {
        }

        // This mention-list code is repeated in all three builders, so any change to the format
        // has to be made in each one to keep text, image and video posts consistent.
        StringBuilder atUserBuilder = new StringBuilder("[");
        if (atUserList != null) {
            for (UserInfoBean userInfoBean : atUserList) {
                atUserBuilder.append(userInfoBean.guid).append(",");
            }
            //delete last comma
            if (atUserBuilder.length() > 2) {
                atUserBuilder.deleteCharAt(atUserBuilder.length() - 1);
            }
        }
        atUserBuilder.append("]");

        return dynamicRepository.postDynamic(
                content,
                mediaContent,
                topicId,
                atUserBuilder.toString(),
                privacyMode,
                1
        );
    }

    /**
     * Same check-then-post flow as the other two publish methods. audioUrl and duration are
     * written into the media JSON unchanged, and nothing is uploaded here.
     */
    public Disposable publishVideoDynamic(boolean needCheck, final String content,
                                           final String audioUrl, final int duration,
                                           final String topicId, final ArrayList<UserInfoBean> atUserList, final int privacyMode) {
        Observable<DynamicItemBean> observable;
        if (needCheck) {
            observable = dynamicRepository.checkSensitive(content)
                    .flatMap(new Function<SensitiveCheckInfoBean, ObservableSource<DynamicItemBean>>() {
                        @Override
                        public ObservableSource<DynamicItemBean> apply(SensitiveCheckInfoBean sensitiveCheckInfoBean) throws Exception {
                            if (sensitiveCheckInfoBean.checkResults == null || sensitiveCheckInfoBean.checkResults.isEmpty()) {
                                return createVideoDynamic(content, audioUrl, duration, topicId, atUserList, privacyMode);
                            }
                            DynamicItemBean itemBean = new DynamicItemBean();
                            itemBean.status.code = 4001;
                            return Observable.just(itemBean);
                        }
                    });
        } else {
            observable = createVideoDynamic(content, audioUrl, duration, topicId, atUserList, privacyMode);

        }
        return observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(publishLiveData.createSubscription());
    }

    /**
     * Describes the media as mediaType 2 with the given audioUrl and audioDuration, and posts it
     * with kind 2. The text, topic and mention list travel exactly as in the other builders.
     */
    private Observable<DynamicItemBean> createVideoDynamic(String content, String audioUrl, int duration, String topicId, ArrayList<UserInfoBean> atUserList, int privacyMode) {
        DynamicMediaInfoBean mediaInfoBean = new DynamicMediaInfoBean();
        mediaInfoBean.mediaType = 2;
        mediaInfoBean.audioUrl = audioUrl;
        mediaInfoBean.audioDuration = duration;

        String mediaContent = null;
        // As in the image builder, a JsonParseException leaves mediaContent null and the post
        // still goes out.
        try {
            mediaContent = JsonHelper.getInstance().toJson(mediaInfoBean);
        } catch (com.google.gson.JsonParseException ignored) {
        }

        StringBuilder atUserBuilder = new StringBuilder("[");
        if (atUserList != null) {
            for (UserInfoBean userInfoBean : atUserList) {
                atUserBuilder.append(userInfoBean.guid).append(",");
            }
            //delete last comma
            if (atUserBuilder.length() > 2) {
                atUserBuilder.deleteCharAt(atUserBuilder.length() - 1);
            }
        }
        atUserBuilder.append("]");

        return dynamicRepository.postDynamic(
                content,
                mediaContent,
                topicId,
                atUserBuilder.toString(),
                privacyMode,
                2
        );
    }

    /**
     * Sends the dynamic's id and visibility to updateDynamic and publishes on visibilityLiveData.
     */
    public Disposable updateVisibility(final String dynamicId, final int visibility) {
        return dynamicRepository.updateDynamic(dynamicId, visibility)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(visibilityLiveData.createSubscription());
    }

    /**
     * Calls deleteDynamic with the given id and publishes on deleteDynamicLiveData.
     */
    public Disposable deleteDynamic(final String dynamicId) {
        return dynamicRepository.deleteDynamic(dynamicId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(deleteDynamicLiveData.createSubscription());
    }

    /**
     * Type 0 loads the latest feed and type 1 the hot feed. Any other type sends no request and
     * returns null, so callers must null-check before disposing.
     */
    public Disposable loadDynamicList(final String topicId, final int type, final int offset) {
        if (type == 0) {
            // Both feed types publish on dynamicListLiveData, so if a latest and a hot request are
            // in flight together, their results can reach the observer in either order.
            return dynamicRepository.getAllDynamics(topicId, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(dynamicListLiveData.createSubscription());
        } else if (type == 1) {
            return dynamicRepository.getHotDynamics(topicId, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(dynamicListLiveData.createSubscription());
        }
        return null;
    }

    /**
     * topicsLoaded true fetches topics and the latest feed together. false fetches only the feed.
     * Both publish on indexLiveData.
     */
    public Disposable loadIndexPage(final int offset, boolean topicsLoaded) {
        if (topicsLoaded) {
            // combineLatest emits only after both sources have emitted at least once, and again on
            // each later emission from either. If each repository call emits one page, this yields
            // exactly one combined bean.
            return Observable.combineLatest(
                    dynamicRepository.getRecommendTopics(),
                    dynamicRepository.getAllDynamics(null, offset),
                    new BiFunction<DynamicTopicListBean, DynamicListBean, DynamicIndexBean>() {
                        @Override
                        public DynamicIndexBean apply(DynamicTopicListBean topics, DynamicListBean dynamics) throws Exception {
                            if (topics == null || dynamics == null) {
                                return null;
                            } else {
                                DynamicIndexBean result = new DynamicIndexBean();
                                // Topic failure is checked first. If both requests fail, only the
                                // topic status is reported, and a failing feed status is visible
                                // only when the topics succeed.
                                if (!topics.status.isSuccess()) {
                                    result.status = topics.status;
                                    return result;
                                }
                                if (!dynamics.status.isSuccess()) {
                                    result.status = dynamics.status;
                                    return result;
                                }
                                // totalCount is taken from the feed's maxIndex, and the topics and
                                // feed items are copied over as lists.
                                result.topics = topics.items;
                                result.dynamics = dynamics.items;
                                result.totalCount = dynamics.maxIndex;
                                return result;
                            }
                        }
                    })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(indexLiveData.createSubscription());
        } else {
            // The feed-only branch fills just the status or the dynamics list. topics and
            // totalCount are not set here, so an observer on indexLiveData has to tell the two
            // shapes apart.
            return dynamicRepository.getAllDynamics(null, offset)
                    .map(new Function<DynamicListBean, DynamicIndexBean>() {
                        @Override
                        public DynamicIndexBean apply(DynamicListBean dynamics) throws Exception {
                            if (dynamics == null) {
                                return null;
                            } else {
                                DynamicIndexBean result = new DynamicIndexBean();
                                if (!dynamics.status.isSuccess()) {
                                    result.status = dynamics.status;
                                    return result;
                                }
                                result.dynamics = dynamics.items;
                                return result;
                            }
                        }
                    })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(indexLiveData.createSubscription());
        }
    }


    /**
     * Always loads the latest feed with a null topic id. It shares dynamicListLiveData with
     * loadDynamicList and loadUserDynamicList, and the results carry nothing to tell these callers
     * apart.
     */
    public Disposable loadMoreDynamics(final int offset) {
        return dynamicRepository.getAllDynamics(null, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(dynamicListLiveData.createSubscription());
    }

    /**
     * Calls getUserDynamics with the user guid and publishes on dynamicListLiveData.
     */
    public Disposable loadUserDynamicList(final String userGuid, final int offset) {
        return dynamicRepository.getUserDynamics(userGuid, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(dynamicListLiveData.createSubscription());
    }

    /**
     * Sends a text comment with no media JSON, and replyTo is passed through as the reply target.
     * The result shares commentItemLiveData with uploadMediaFile.
     */
    public Disposable postComment(final String dynamicId, final String content, final String replyTo) {
        return dynamicRepository.postComment(dynamicId, content, null, replyTo)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(commentItemLiveData.createSubscription());
    }

    /**
     * Turns the local file into a file Uri, uploads it with uploadAvatar, then posts a comment
     * whose media JSON points at the uploaded filename. An upload failure and the posted comment
     * both end up on commentItemLiveData.
     */
    public Disposable uploadMediaFile(final String dynamicId, final File source, final int duration) {
        return uploadRepository.uploadAvatar(Uri.fromFile(source))
                .flatMap(new Function<UploadAvatarInfoBean, ObservableSource<DynamicCommentItemBean>>() {
                    @Override
                    public ObservableSource<DynamicCommentItemBean> apply(UploadAvatarInfoBean uploadAvatarInfoBean) throws Exception {
                        // A failed upload stops the chain here. Its status is copied into an
                        // otherwise empty comment item, so no postComment request is sent.
                        if (!uploadAvatarInfoBean.status.isSuccess()) {
                            DynamicCommentItemBean itemBean = new DynamicCommentItemBean();
                            itemBean.status = uploadAvatarInfoBean.status;
                            return Observable.just(itemBean);
                        }
                        DynamicMediaInfoBean mediaInfoBean = new DynamicMediaInfoBean();
                        // The comment media uses the same mediaType 2 fields as a video dynamic,
                        // with audioUrl holding the filename the upload returned.
                        mediaInfoBean.mediaType = 2;
                        mediaInfoBean.audioUrl = uploadAvatarInfoBean.filename;
                        mediaInfoBean.audioDuration = duration;

                        String mediaContent = null;
                        try {
                            mediaContent = JsonHelper.getInstance().toJson(mediaInfoBean);
                        } catch (com.google.gson.JsonParseException ignored) {
                        }

                        // The text goes as an empty string and the reply target as null, so
                        // only the media JSON is sent.
                        return dynamicRepository.postComment(dynamicId, "", mediaContent, null);
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(commentItemLiveData.createSubscription());
    }

    /**
     * Fetches one page of comments for the dynamic, starting at offset, and publishes it on
     * commentListLiveData.
     */
    public Disposable loadComments(final String dynamicId, final int offset) {
        return dynamicRepository.getComments(dynamicId, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(commentListLiveData.createSubscription());
    }

    /**
     * Publishes on its own superLikeLiveData, unlike like and unlike, which share one.
     */
    public Disposable superLikeDynamic(final String dynamicId) {
        return dynamicRepository.superLikeDynamic(dynamicId)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        // extra is set only on success. On failure it stays unset, so the observer
                        // cannot tie a failure to a dynamic through it.
                        if (basicBean != null && basicBean.status.isSuccess()) {
                            basicBean.extra = dynamicId;
                            return basicBean;
                        }
                        return basicBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(superLikeLiveData.createSubscription());
    }

    /**
     * Calls praiseDynamic and publishes on likeDynamicLiveData, which unlikeDynamic shares. On
     * success extra holds dynamicId so the observer can find the item.
     */
    public Disposable likeDynamic(final String dynamicId) {
        return dynamicRepository.praiseDynamic(dynamicId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        // The map never replaces the item, it only tags it. A null item or a
                        // failure status therefore reaches the LiveData exactly as the repository
                        // returned it.
                        if (basicBean != null && basicBean.status.isSuccess()) {
                            basicBean.extra = dynamicId;
                            return basicBean;
                        }
                        return basicBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(likeDynamicLiveData.createSubscription());
    }

    /**
     * Calls cancelPraise and shares likeDynamicLiveData with likeDynamic above. extra holds
     * dynamicId only on success.
     */
    public Disposable unlikeDynamic(final String dynamicId) {
        return dynamicRepository.cancelPraise(dynamicId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        if (basicBean != null && basicBean.status.isSuccess()) {
                            basicBean.extra = dynamicId;
                            return basicBean;
                        }
                        return basicBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(likeDynamicLiveData.createSubscription());
    }

    /**
     * Likes the comment (repository likeComment) and publishes on likeCommentLiveData, shared with
     * unlikeComment. On success extra holds the id.
     */
    public Disposable likeComment(final String commentId) {
        return dynamicRepository.likeComment(commentId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        if (basicBean != null && basicBean.status.isSuccess()) {
                            basicBean.extra = commentId;
                            return basicBean;
                        }
                        return basicBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(likeCommentLiveData.createSubscription());
    }

    /**
     * Cancels the comment's like (cancelLikeComment) and shares likeCommentLiveData with likeComment. Both
     * tag successes with the id in extra, so the observer cannot tell the two apart by extra alone.
     */
    public Disposable unlikeComment(final String commentId) {
        return dynamicRepository.cancelLikeComment(commentId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        if (basicBean != null && basicBean.status.isSuccess()) {
                            basicBean.extra = commentId;
                            return basicBean;
                        }
                        return basicBean;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(likeCommentLiveData.createSubscription());
    }

    /**
     * Deletes the comment (repository deleteComment) and publishes on deleteCommentLiveData. On success extra holds
     * its id.
     */
    public Disposable deleteComment(final String commentId) {
        return dynamicRepository.deleteComment(commentId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean result) throws Exception {
                        // The same tag-only-on-success pattern is used here, so an observer
                        // removing a deleted comment from its list can rely on extra only when the
                        // status is success.
                        if (result != null && result.status.isSuccess()) {
                            result.extra = commentId;
                            return result;
                        }
                        return result;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(deleteCommentLiveData.createSubscription());
    }

    /**
     * reportDynamic and reportUser both publish on reportLiveData and set no extra, so their
     * results look alike to the observer.
     */
    public Disposable reportDynamic(final String targetId, final String type, final String content) {
        return dynamicRepository.reportDynamic(targetId, type, content)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(reportLiveData.createSubscription());
    }

    public Disposable reportUser(final String targetId, final String type, final String content) {
        // Goes through dynamicRepository, not userRepository, so reporting a user works without
        // setUserRepository.
        return dynamicRepository.reportUser(targetId, type, content)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(reportLiveData.createSubscription());
    }

    /**
     * Uses userRepository, which setUserRepository must have set. Calls followUser and publishes
     * on followLiveData, tagging successes with userId.
     */
    public Disposable followUser(final String userId) {
        return userRepository.followUser(userId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean result) throws Exception {
                        if (result != null && result.status.isSuccess()) {
                            result.extra = userId;
                            return result;
                        }
                        return result;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(followLiveData.createSubscription());
    }

    /**
     * Calls unfollowUser and shares followLiveData with followUser. extra holds userId only on
     * success.
     */
    public Disposable unfollowUser(final String userId) {
        return userRepository.unfollowUser(userId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean result) throws Exception {
                        if (result != null && result.status.isSuccess()) {
                            result.extra = userId;
                            return result;
                        }
                        return result;
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(followLiveData.createSubscription());
    }

    /**
     * With headerLoaded true, the user's profile and the first feed page are fetched together into
     * one UserDynamicIndexBean; with false, only the feed page is fetched. Both publish on
     * userIndexLiveData.
     */
    public Disposable loadUserDynamics(final String userId, final int offset, boolean headerLoaded) {
        if (headerLoaded) {
            // As in loadIndexPage, combineLatest waits until both the profile and the feed have
            // emitted, then combines the latest of each.
            return Observable.combineLatest(
                    dynamicRepository.getUserInfo(userId),
                    dynamicRepository.getUserDynamics(userId, offset),
                    new BiFunction<UserInfoBean, DynamicListBean, UserDynamicIndexBean>() {
                @Override
                public UserDynamicIndexBean apply(UserInfoBean user, DynamicListBean dynamics) throws Exception {
                    // The checks run in a fixed order: null user, then blocked, then null feed,
                    // then the two statuses. A blocked user therefore gets the profile plus an
                    // empty list even when the feed request failed, and no status is copied from
                    // either response in that case.
                    if (user == null) {
                        return null;
                    } else if (!user.isUnblocked()) {
                        //return empty dynamic list if user not unblocked
                        UserDynamicIndexBean result = new UserDynamicIndexBean();
                        // The blocked case keeps the user so the header can still be shown, and
                        // returns an empty list in place of the fetched items. totalCount is not
                        // set.
                        result.user = user;
                        result.dynamics = new ArrayList<>();
                        return result;
                    } else if (dynamics == null) {
                        return null;
                    } else {
                        UserDynamicIndexBean result = new UserDynamicIndexBean();
                        // A failed user status is reported before the dynamics check.
                        if (!user.status.isSuccess()) {
                            result.status = user.status;
                            return result;
                        }
                        if (!dynamics.status.isSuccess()) {
                            result.status = dynamics.status;
                            return result;
                        }
                        // On full success the profile, the items and the feed's maxIndex as
                        // totalCount are all set.
                        result.user = user;
                        result.dynamics = dynamics.items;
                        result.totalCount = dynamics.maxIndex;
                        return result;
                    }
                }
            })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(userIndexLiveData.createSubscription());
        } else {
            // Without the header, the profile is not fetched and the isUnblocked check is skipped.
            // Only the feed items and totalCount are set, and user stays unset.
            return dynamicRepository.getUserDynamics(userId, offset)
                    .map(new Function<DynamicListBean, UserDynamicIndexBean>() {
                        @Override
                        public UserDynamicIndexBean apply(DynamicListBean dynamicListBean) throws Exception {
                            if (dynamicListBean == null) {
                                return null;
                            } else {
                                UserDynamicIndexBean result = new UserDynamicIndexBean();
                                if (!dynamicListBean.status.isSuccess()) {
                                    result.status = dynamicListBean.status;
                                    return result;
                                }
                                result.dynamics = dynamicListBean.items;
                                result.totalCount = dynamicListBean.maxIndex;
                                return result;
                            }
                        }
                    })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeWith(userIndexLiveData.createSubscription());
        }
    }

    /**
     * Fetches the notice summary and publishes it on noticeInfoLiveData.
     */
    public Disposable loadNoticeInfo() {
        return dynamicRepository.getNoticeInfo()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(noticeInfoLiveData.createSubscription());
    }

    /**
     * Fetches one page of notices at offset and publishes it on noticeListLiveData.
     */
    public Disposable loadNotices(final int offset) {
        return dynamicRepository.getNoticeList(offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(noticeListLiveData.createSubscription());
    }

    /**
     * Marks the notice read (markNoticeRead) and publishes on noticeReadLiveData.
     */
    public Disposable markNoticeRead(final String noticeId) {
        return dynamicRepository.markNoticeRead(noticeId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(noticeReadLiveData.createSubscription());
    }

    /**
     * Calls markAllRead and publishes on allReadLiveData.
     */
    public Disposable markAllNoticesRead() {
        return dynamicRepository.markAllRead()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(allReadLiveData.createSubscription());
    }

    /**
     * Clears the notices (clearNotices) and publishes on clearNoticesLiveData.
     */
    public Disposable clearNotices() {
        return dynamicRepository.clearNotices()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(clearNoticesLiveData.createSubscription());
    }

    /**
     * Fetches share data for the dynamic and publishes it on shareLiveData.
     */
    public Disposable loadShare(final String dynamicId) {
        return dynamicRepository.getShareInfo(dynamicId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(shareLiveData.createSubscription());
    }

    /**
     * Enters the feed, clearing its unread mark (clearNoticeCount), and publishes on
     * clearNoticeCountLiveData.
     */
    public Disposable clearNoticeCount() {
        return dynamicRepository.clearNoticeCount()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(clearNoticeCountLiveData.createSubscription());
    }

    /**
     * Uploads a single image Uri and publishes the raw upload result, including its status and
     * filename, on uploadAvatarLiveData.
     */
    public Disposable uploadAvatarImage(final Uri uri) {
        return uploadRepository.uploadAvatar(uri)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(uploadAvatarLiveData.createSubscription());
    }

    /**
     * Uploads every Uri and reports the successful remote filenames as one DynamicUploadInfoBean
     * on uploadInfoLiveData. Because flatMap runs the uploads at the same time, the paths come out
     * in completion order, which need not match the order of the input list.
     */
    public Disposable uploadImages(final ArrayList<Uri> images) {
        // The count is taken before any upload starts, so the result can be compared with how many
        // images were asked for.
        final int count = images.size();
        return Observable.fromIterable(images)
                .flatMap(new Function<Uri, ObservableSource<UploadAvatarInfoBean>>() {
                    @Override
                    public ObservableSource<UploadAvatarInfoBean> apply(Uri uri) throws Exception {
                        // onErrorReturnItem turns one upload's error into a placeholder bean, so a
                        // single failure does not end the merged stream. The placeholder then
                        // faces the same filter as any other result; toList then gathers all the
                        // results once every upload has finished.
                        return uploadRepository.uploadAvatar(uri)
                                .onErrorReturnItem(new UploadAvatarInfoBean());
                    }
                }).toList()
                .map(new Function<List<UploadAvatarInfoBean>, DynamicUploadInfoBean>() {
                    @Override
                    public DynamicUploadInfoBean apply(List<UploadAvatarInfoBean> results) throws Exception {
                        DynamicUploadInfoBean result = new DynamicUploadInfoBean();
                        // An item counts only if it is non-null, has a success status and has a
                        // filename; anything else is left out of paths without a separate error.
                        for (UploadAvatarInfoBean item : results) {
                            if (item != null && item.status.isSuccess() && item.filename != null) {
                                result.paths.add(item.filename);
                            }
                        }

                        // For example, with 3 images: 0 successes sets code 2001 and a failure
                        // message; 2 successes keeps the code and only sets a partial-failure
                        // message; 3 successes leaves the status untouched. An empty input list
                        // also gets 2001, because paths stays empty.
                        if (result.paths.isEmpty()) {
                            result.status.code = 2001;
                            result.status.message = "文件上传失败，请重新上传";
                        } else if (result.paths.size() != count) {
                            result.status.message = "部分文件上传失败，请重新上传";
                        }

                        return result;
                    }
                })
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(uploadInfoLiveData.createSubscription());
    }

    /**
     * Uploads the video and maps the result into a DynamicMediaInfoBean on mediaInfoLiveData,
     * carrying the remote filename and the given duration.
     */
    public Disposable uploadVideo(final Uri uri, final int duration) {
        return uploadRepository.uploadAvatar(uri)
                .map(new Function<UploadAvatarInfoBean, DynamicMediaInfoBean>() {
                    @Override
                    public DynamicMediaInfoBean apply(UploadAvatarInfoBean result) throws Exception {
                        if (result == null) {
                            return null;
                        } else {
                            DynamicMediaInfoBean mediaInfoBean = new DynamicMediaInfoBean();
                            // A failed upload passes on only its status. audioUrl and
                            // audioDuration are left unset.
                            if (!result.status.isSuccess()) {
                                mediaInfoBean.status = result.status;
                                return mediaInfoBean;
                            }
                            // Only audioUrl and audioDuration are filled; mediaType is left as the
                            // new bean has it.
                            mediaInfoBean.audioUrl = result.filename;
                            mediaInfoBean.audioDuration = duration;
                            return mediaInfoBean;
                        }
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(mediaInfoLiveData.createSubscription());
    }

    public void trackUpload(UploadInfoBean uploadInfoBean) {
        new org.reactivestreams.Subscriber() {
            @Override
            public void onNext(Object o) {
                onProgress((UploadProgressBean) o);
            }

            public void onProgress(UploadProgressBean uploadProgressBean) {

            }

            @Override
            public void onSubscribe(org.reactivestreams.Subscription s) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }
        };
        // Upload progress for the files is delivered on the ui scheduler to
        // uploadProgressListLiveData. The method returns nothing, so the caller gets no handle to
        // dispose this subscription.
        uploadRepository.uploadFiles(uploadInfoBean)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(uploadProgressListLiveData.createSubscription());
    }

    /**
     * Starts one upload under a caller-chosen key and stores its observer so that cancelUpload or
     * a later startUpload with the same key can stop it. The upload result itself is not published
     * to any LiveData.
     */
    public void startUpload(Object key, Uri uri) {
        // RxJava calls onSubscribe during subscribeWith, so upstream is already set by the time
        // the observer is stored in the map, and dispose works from then on.
        CancellableObserver<UploadAvatarInfoBean> disposable = uploadRepository.uploadAvatar(uri)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new CancellableObserver<UploadAvatarInfoBean>(key));
        // Reusing a key replaces the earlier entry and cancels the earlier upload.
        Disposable previous = disposables.put(key, disposable);
        if (previous != null) {
            previous.dispose();
        }
    }

    /**
     * Removes the key first and then disposes, so a key that is unknown or already finished is
     * simply a no-op.
     */
    public void cancelUpload(Object key) {
        Disposable disposable = disposables.remove(key);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The observer for startUpload. It is also the Disposable stored in the map, and it removes
     * its own entry when the upload ends. dispose and isDisposed forward to the upstream handle
     * captured in onSubscribe.
     */
    private class CancellableObserver<T> implements Observer<T>, Disposable {

        private Disposable upstream;
        private Object key;

        public CancellableObserver(Object key) {
            this.key = key;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // This handle is what dispose cancels; without it, the map entry could not stop the
            // running upload.
            upstream = d;
        }

        /**
         * The emitted value is not used; this observer only tracks when the upload ends.
         */
        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable e) {
            // Errors and completion both clear the map entry, so a finished upload does not stay
            // cancellable under its key.
            removeEntry();
        }

        @Override
        public void onComplete() {
            removeEntry();
        }

        private void removeEntry() {
            // The identity check protects a newer upload under the same key. For example, after
            // startUpload(k, a) and then startUpload(k, b), the map holds b's observer, so an end
            // signal from a leaves b's entry in place.
            if (disposables.get(key) == this) {
                disposables.remove(key);
            }
        }

        @Override
        public void dispose() {
            // Reading the field into a local once keeps the null check and the dispose call on the
            // same reference.
            Disposable current = upstream;
            if (current != null) {
                current.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            Disposable current = upstream;
            // An observer that has not yet received onSubscribe reports itself as disposed, since
            // there is nothing to cancel yet.
            return current == null || current.isDisposed();
        }
    }

}
