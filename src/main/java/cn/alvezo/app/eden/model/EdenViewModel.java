/*
 * Feeds screen state from a ConversationRepository, one live-data holder per request kind: match
 * lists, a single match, conversation removal, message history, sending text, follow and unfollow.
 * Each request method builds an Rx chain and, where needed, maps the result into a bean whose
 * extra field carries a JSON string. The chain subscribes on the provider's subscribe scheduler,
 * delivers on its observe scheduler and hands the outcome to the matching ModelLiveData
 * subscription. init must run before any request, and the returned Disposable lets the caller
 * cancel a request in flight.
 */
package cn.alvezo.app.eden.model;

import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.ConversationRepository;
import cn.alvezo.library.repository.bean.EdenFollowResultBean;
import cn.alvezo.library.repository.bean.EdenMatchUserItemBean;
import cn.alvezo.library.repository.bean.EdenMatchUserListBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EdenViewModel extends BasicViewModel {
    /**
     * Both this and schedulers are set only by init, and every request method dereferences them,
     * so a request made before init throws a NullPointerException.
     */
    private ConversationRepository repository;

    private SchedulerProvider schedulers;

    private ModelLiveData<BasicBean> basicLiveData = new ModelLiveData<>();
    /**
     * Each request kind writes only to its own holder, so observers of one call never receive
     * another call's result; the getters return these same instances.
     */
    private ModelLiveData<EdenMatchUserListBean> matchListLiveData = new ModelLiveData<>();
    private ModelLiveData<EdenMatchUserItemBean> matchItemLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> removeConversationLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> messagesLiveData = new ModelLiveData<>();
    private ModelLiveData<BasicBean> sendMessageLiveData = new ModelLiveData<>();
    private ModelLiveData<EdenFollowResultBean> followLiveData = new ModelLiveData<>();
    private ModelLiveData<EdenFollowResultBean> unfollowLiveData = new ModelLiveData<>();

    /**
     * Returns this so setup can be chained onto the instance; later requests use whichever
     * repository and schedulers were passed last.
     */
    public EdenViewModel init(ConversationRepository repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
        return this;
    }

    public ModelLiveData<BasicBean> getBasicLiveData() {
        return basicLiveData;
    }

    public ModelLiveData<EdenMatchUserListBean> getMatchListLiveData() {
        return matchListLiveData;
    }

    public ModelLiveData<EdenMatchUserItemBean> getMatchItemLiveData() {
        return matchItemLiveData;
    }

    public ModelLiveData<BasicBean> getRemoveConversationLiveData() {
        return removeConversationLiveData;
    }

    public ModelLiveData<BasicBean> getMessagesLiveData() {
        return messagesLiveData;
    }

    public ModelLiveData<BasicBean> getSendMessageLiveData() {
        return sendMessageLiveData;
    }

    public ModelLiveData<EdenFollowResultBean> getFollowLiveData() {
        return followLiveData;
    }

    public ModelLiveData<EdenFollowResultBean> getUnfollowLiveData() {
        return unfollowLiveData;
    }

    /**
     * lastTime is handed to getConversationListPage unchanged; on success extra holds every listed
     * user plus the page's timestamp.
     */
    public Disposable fetchMatchUsers(long lastTime) {
        return repository.getConversationListPage(lastTime)
                .map(new Function<EdenMatchUserListBean, EdenMatchUserListBean>() {
                    @Override
                    public EdenMatchUserListBean apply(EdenMatchUserListBean bean) throws Exception {
                        // Only a successful list gets extra. A failed bean passes through with extra
                        // unchanged. The status field must be non-null.
                        if (bean != null && bean.status.isSuccess()) {
                            // JSONObject.put can throw JSONException; because apply declares
                            // Exception, such an error ends the stream and reaches the live-data
                            // subscription in place of a result.
                            JSONObject object = new JSONObject();

                            JSONArray array = new JSONArray();

                            // Output shape: {"ret":[{...},...],"lastTime":...}. The key names,
                            // including the mixed "last_messageType", must not change, because
                            // readers of extra match them exactly.
                            for (EdenMatchUserItemBean o : bean.users) {
                                JSONObject item = new JSONObject();
                                item.put("para_id", o.paraId);
                                item.put("guid", o.userGuid);
                                item.put("accid", o.accountId);
                                item.put("avatar", o.avatarUrl);
                                item.put("name", o.userName);
                                item.put("anony", o.anonymous);
                                item.put("gender", o.gender);
                                item.put("related", o.relation);
                                item.put("last_messageType", o.matchTag);
                                item.put("last_message", o.matchReason);
                                item.put("unread_count", o.matchScore);
                                array.put(item);
                            }
                            // An empty users list still produces "ret":[] next to lastTime, and
                            // the array keeps the order of bean.users.
                            object.put("ret", array);
                            object.put("lastTime", bean.timestamp);

                            // The extra is written onto the same bean that is passed downstream.
                            bean.extra = object.toString();
                        }

                        return bean;
                    }
                })
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribeWith(matchListLiveData.createSubscription());
    }

    /**
     * Only the first user of the repository's list is emitted; its extra is one flat object with
     * the same eleven keys as a fetchMatchUsers entry, without the ret wrapper or lastTime.
     */
    public Disposable fetchMatchItem(String targetId) {
        return repository.getConversation(targetId)
                .map(new Function<EdenMatchUserListBean, EdenMatchUserItemBean>() {
                    @Override
                    public EdenMatchUserItemBean apply(EdenMatchUserListBean bean) throws Exception {
                        if (bean == null) {
                            return null;
                        }

                        // On failure, or with no user, an empty item is emitted that carries only
                        // the status, so observers can still read the error.
                        if (!bean.status.isSuccess() || bean.users.isEmpty()) {
                            EdenMatchUserItemBean itemError = new EdenMatchUserItemBean();
                            itemError.status = bean.status;
                            return itemError;
                        }

                        // Example: a successful list of three users emits users.get(0) and drops
                        // the other two.
                        EdenMatchUserItemBean itemBean = bean.users.get(0);

                        JSONObject object = new JSONObject();
                        object.put("para_id", itemBean.paraId);
                        object.put("guid", itemBean.userGuid);
                        object.put("accid", itemBean.accountId);
                        object.put("avatar", itemBean.avatarUrl);
                        object.put("name", itemBean.userName);
                        object.put("anony", itemBean.anonymous);
                        object.put("gender", itemBean.gender);
                        object.put("related", itemBean.relation);
                        object.put("last_messageType", itemBean.matchTag);
                        object.put("last_message", itemBean.matchReason);
                        object.put("unread_count", itemBean.matchScore);
                        // extra is written on the list's own item object, which is the same
                        // instance emitted downstream.
                        itemBean.extra = object.toString();

                        return itemBean;
                    }
                })
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribeWith(matchItemLiveData.createSubscription());
    }

    /**
     * The repository's bean passes through with no mapping, so its extra is whatever the
     * repository set.
     */
    public Disposable removeConversation(String targetId) {
        return repository.deleteConversation(targetId)
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribeWith(removeConversationLiveData.createSubscription());
    }

    /**
     * oldestMessageId is passed to the repository unchanged.
     */
    public Disposable fetchMessages(String targetId, int oldestMessageId) {
        return repository.getHistoryMessages(targetId, oldestMessageId)
                .map(new Function<List<Message>, BasicBean>() {
                    @Override
                    public BasicBean apply(List<Message> messages) throws Exception {
                        if (messages == null) {
                            return null;
                        }

                        // The array keeps the repository's message order; an empty list gives
                        // extra "[]".
                        JSONArray array = new JSONArray();

                        for (Message message : messages) {
                            // messageId : messageType : targetId : senderUserId : content : sendTime

                            JSONObject item = new JSONObject();
                            item.put("messageId", message.getMessageId());
                            item.put("messageType", message.getObjectName());
                            item.put("targetId", message.getTargetId());
                            item.put("senderUserId", message.getSenderUserId());
                            item.put("sendTime", message.getSentTime());

                            // Only text content is copied; for other content kinds the content key
                            // is absent rather than null, so readers must treat it as optional.
                            if (message.getContent() instanceof TextMessage) {
                                item.put("content", ((TextMessage) message.getContent()).getContent());
                            }

                            array.put(item);
                        }

                        // The JSON array is wrapped in a plain BasicBean, because List<Message>
                        // has no extra field.
                        BasicBean bean = new BasicBean();
                        bean.extra = array.toString();

                        return bean;
                    }
                })
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribeWith(messagesLiveData.createSubscription());
    }

    public Disposable sendMessage(String targetId, String content) {
        // content goes to sendTextMessage unchanged; the Message returned by the repository, not
        // the input, supplies every field below.
        return repository.sendTextMessage(targetId, content)
                .map(new Function<Message, BasicBean>() {
                    @Override
                    public BasicBean apply(Message message) throws Exception {
                        if (message == null) {
                            return null;
                        }

                        // The sent message becomes one object shaped like a history entry but
                        // without messageType.
                        JSONObject object = new JSONObject();
                        object.put("messageId", message.getMessageId());
                        object.put("targetId", message.getTargetId());
                        object.put("senderUserId", message.getSenderUserId());
                        object.put("sendTime", message.getSentTime());

                        // Same rule as in fetchMessages: non-text content leaves out the content
                        // key.
                        if (message.getContent() instanceof TextMessage) {
                            object.put("content", ((TextMessage) message.getContent()).getContent());
                        }

                        BasicBean bean = new BasicBean();
                        bean.extra = object.toString();

                        return bean;
                    }
                })
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribeWith(sendMessageLiveData.createSubscription());
    }

    /**
     * Results go to followLiveData, kept apart from unfollow results, and the JSON is built from
     * fields of the returned bean itself.
     */
    public Disposable followUser(String userId) {
        return repository.followUser(userId)
                .map(new Function<EdenFollowResultBean, EdenFollowResultBean>() {

                    @Override
                    public EdenFollowResultBean apply(EdenFollowResultBean bean) throws Exception {
                        // On success extra is {"id":...,"related":...}. On failure the bean passes
                        // through with extra unchanged.
                        if (bean != null && bean.status.isSuccess()) {
                            JSONObject object = new JSONObject();
                            object.put("id", bean.targetId);
                            object.put("related", bean.related);
                            bean.extra = object.toString();
                        }
                        return bean;
                    }
                })
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribeWith(followLiveData.createSubscription());
    }

    /**
     * Uses the same mapping as followUser and differs only in the repository call and in
     * publishing to unfollowLiveData, so the two outcomes are observed separately.
     */
    public Disposable unfollowUser(String userId) {
        return repository.unfollowUser(userId)
                .map(new Function<EdenFollowResultBean, EdenFollowResultBean>() {
                    @Override
                    public EdenFollowResultBean apply(EdenFollowResultBean bean) throws Exception {
                        if (bean != null && bean.status.isSuccess()) {
                            JSONObject object = new JSONObject();
                            object.put("id", bean.targetId);
                            object.put("related", bean.related);
                            bean.extra = object.toString();
                        }
                        return bean;
                    }
                })
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribeWith(unfollowLiveData.createSubscription());
    }
}
