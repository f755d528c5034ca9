/*
 * Wraps the room and chat-room service interfaces behind one process-wide instance, turning each
 * request into an RxJava Observable of a response bean. Most methods pass straight through to an
 * interface that the shared ApiClient builds. The others reshape the reply: they unwrap an outer
 * "extend" bean, and when the call failed they copy its status into a fresh empty bean. They also
 * replace user names with local aliases from RelationshipStore.queryAlias. Composite calls use
 * combineLatest to merge several requests into one bean, or flatMap to chain a follow-up request,
 * as gift sending does to refetch the gold balance.
 */
package cn.alvezo.library.repository;

import android.text.TextUtils;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.RoomApi;
import cn.alvezo.library.repository.api.ChatRoomService;
import cn.alvezo.library.repository.bean.CoinListBean;
import cn.alvezo.library.repository.bean.GameRoomInfoBean;
import cn.alvezo.library.repository.bean.GameRoomInfoExtendBean;
import cn.alvezo.library.repository.bean.GameRoomMemberListBean;
import cn.alvezo.library.repository.bean.GameRoomMemberListExtendBean;
import cn.alvezo.library.repository.bean.GameRoomNumberInfoBean;
import cn.alvezo.library.repository.bean.GameRoomUserInfoBean;
import cn.alvezo.library.repository.bean.GameRoomVoiceInfoBean;
import cn.alvezo.library.repository.bean.HeartbeatInfoBean;
import cn.alvezo.library.repository.bean.InspectRequestInfoBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.PicItemBean;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomThemeListBean;
import cn.alvezo.library.repository.bean.ShareExtendInfoBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserGoldItemBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏数据模型
 */
public class GameRepository {

    /**
     * volatile makes a thread that reads a non-null instance see it fully built, which the
     * unlocked first check in getInstance relies on.
     */
    private static volatile GameRepository instance = null;
    /**
     * Set once in the constructor and used by every method to build the service interface for that
     * call.
     */
    private ApiClient provider = null;

    /**
     * Builds the instance on the first call only; later calls return it and ignore their client,
     * so whichever client arrives first serves the whole process.
     */
    public static GameRepository getInstance(ApiClient client) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed it from each creating an instance.
        if (instance == null) {
            synchronized (GameRepository.class) {
                if (instance == null) {
                    instance = new GameRepository(client);
                }
            }
        }
        return instance;
    }

    private GameRepository(ApiClient client) {
        provider = client;
    }

    public Observable<MyRoomInfoBean> getMyRoomInfo() {
        // The reply of getMyRoomId is typed as MyRoomInfoBean and returned unchanged.
        return provider.create(RoomApi.class).getMyRoomId();
    }

    public Observable<MyRoomInfoBean> createRoom(String name, String type) {
        return provider.create(RoomApi.class).createRoom(name, type);
    }

    public Observable<GameRoomInfoBean> joinRoom(String roomId, String password) {
        return provider.create(RoomApi.class).joinRoom(roomId, password).map(new Function<GameRoomInfoExtendBean, GameRoomInfoBean>() {

            @Override
            public GameRoomInfoBean apply(GameRoomInfoExtendBean gameRoomInfoExtendBean) throws Exception {

                if (gameRoomInfoExtendBean == null) return null;

                // A failed join still emits a bean: an empty GameRoomInfoBean that holds only the
                // server status, so subscribers must check status before reading room fields.
                if (!gameRoomInfoExtendBean.status.isSuccess()) {
                    GameRoomInfoBean gameRoomInfoBean = new GameRoomInfoBean();
                    gameRoomInfoBean.status = gameRoomInfoExtendBean.status;
                    return gameRoomInfoBean;
                }

                // On success the inner room object itself is emitted, after its members are
                // renamed in place. room.members must be non-null here, and members with no user
                // are skipped.
                GameRoomInfoBean gameRoomInfoBean = gameRoomInfoExtendBean.room;
                for (GameRoomVoiceInfoBean voiceInfoBean : gameRoomInfoBean.members) {
                    if (voiceInfoBean.user != null) {
                        // queryAlias reads the local database synchronously on whichever thread
                        // runs this map. It yields "" or null when there is no alias, and
                        // TextUtils.isEmpty rejects both, so the server nickname is kept.
                        String alias = RelationshipStore.queryAlias(voiceInfoBean.user.userGuid);
                        if (!TextUtils.isEmpty(alias)) {
                            voiceInfoBean.user.nickname = alias;
                        }
                    }
                }
                return gameRoomInfoBean;
            }
        });
    }

    public Observable<BasicBean> quitRoom(String roomId) {
        return provider.create(RoomApi.class).quitRoom(roomId);
    }

    public Observable<GameRoomInfoBean> getGameRoomInfoWithInspect(String roomId) {
        // combineLatest runs the combiner only after room info and both check-in requests have
        // each emitted, and an error from any one of them fails the whole stream.
        return Observable.combineLatest(provider.create(RoomApi.class).getRoomInfo(roomId), provider.create(RoomApi.class).checkInAsPlayer(), provider.create(RoomApi.class).checkInAsGuest(), new Function3<GameRoomInfoExtendBean, InspectRequestInfoBean, InspectRequestInfoBean, GameRoomInfoBean>() {
            @Override
            public GameRoomInfoBean apply(GameRoomInfoExtendBean gameRoomInfoExtendBean, InspectRequestInfoBean inspectRequestInfoBean, InspectRequestInfoBean inspectRequestInfoBean2) throws Exception {

                // A room failure outranks the other two: both check-in results are dropped and
                // only the room status is returned.
                if (!gameRoomInfoExtendBean.status.isSuccess()) {
                    GameRoomInfoBean gameRoomInfoBean = new GameRoomInfoBean();
                    gameRoomInfoBean.status = gameRoomInfoExtendBean.status;
                    return gameRoomInfoBean;
                }

                // Each check-in result is applied only when its own request succeeded; otherwise
                // pinned or favorited keeps the value from the room reply. The checkInAsPlayer
                // result feeds pinned and the checkInAsGuest result feeds favorited.
                if (inspectRequestInfoBean.status.isSuccess()) {
                    gameRoomInfoExtendBean.room.pinned = inspectRequestInfoBean.success;
                }

                if (inspectRequestInfoBean2.status.isSuccess()) {
                    gameRoomInfoExtendBean.room.favorited = inspectRequestInfoBean2.success;
                }

                GameRoomInfoBean gameRoomInfoBean = gameRoomInfoExtendBean.room;
                for (GameRoomVoiceInfoBean voiceInfoBean : gameRoomInfoBean.members) {
                    if (voiceInfoBean.user != null) {
                        String alias = RelationshipStore.queryAlias(voiceInfoBean.user.userGuid);
                        if (!TextUtils.isEmpty(alias)) {
                            // Here the alias goes into displayName, whereas joinRoom writes it
                            // into nickname, so nickname stays as the server sent it.
                            voiceInfoBean.user.displayName = alias;
                        }
                    }
                }
                return gameRoomInfoBean;
            }
        });
    }

    public Observable<BasicBean> updateRoomInfo(String roomName, String announcement, String password, String bgImg) {
        return provider.create(RoomApi.class).updateRoomInfo(roomName, announcement, password, bgImg);
    }

    public Observable<BasicBean> muteAll(boolean mute) {
        return provider.create(RoomApi.class).muteAll(mute);
    }

    public Observable<RoomGiftListBean> getRoomGiftList() {
        // Emits once the coin resources, the gift shop and the user's balance have all replied,
        // merging them into the gift list bean.
        return Observable.combineLatest(provider.create(ChatRoomService.class).getCoinResources(), provider.create(ChatRoomService.class).getGiftShop(), provider.create(ChatRoomService.class).getUserResources(), new Function3<CoinListBean, RoomGiftListBean, UserGoldInfoBean, RoomGiftListBean>() {

            @Override
            public RoomGiftListBean apply(CoinListBean coinListBean, RoomGiftListBean roomGiftListBean, UserGoldInfoBean userGoldInfoBean) throws Exception {

                if (coinListBean == null || roomGiftListBean == null || userGoldInfoBean == null) return null;

                // Status order: a failed gift list is returned as is. Then a coin-list failure,
                // then a balance failure, is copied onto the gift list bean, so the caller reads a
                // single status.
                if (!roomGiftListBean.status.isSuccess()) return roomGiftListBean;

                if (!coinListBean.status.isSuccess()) {
                    roomGiftListBean.status = coinListBean.status;
                    return roomGiftListBean;
                }

                if (!userGoldInfoBean.status.isSuccess()) {
                    roomGiftListBean.status = userGoldInfoBean.status;
                    return roomGiftListBean;
                }

                // Each gift's prices and resources arrays hold an id at index 0 and a path at
                // index 1, so both need at least two entries. Example: prices {"7","a.png"} and a
                // coin resource with id "7" give localPicPath "7", localEffectPath equal to that
                // resource's picUrl, and localResourcePath "a.png".
                ArrayList<PicItemBean> resources = coinListBean.resourceList;
                for (RoomGiftItemBean roomGiftItemBean : roomGiftListBean.gifts) {
                    String pirId = roomGiftItemBean.prices[0];
                    String pirPath = roomGiftItemBean.prices[1];
                    String resId = roomGiftItemBean.resources[0];
                    String resPath = roomGiftItemBean.resources[1];
                    // Every coin resource is tested against both ids with no break, so a later
                    // resource with the same id overwrites fields an earlier match set.
                    for (PicItemBean picItemBean : resources) {
                        if (picItemBean.id.equals(pirId)) {
                            roomGiftItemBean.localPicPath = String.valueOf(picItemBean.id);
                            roomGiftItemBean.localEffectPath = picItemBean.picUrl;
                            roomGiftItemBean.localResourcePath = pirPath;
                        }
                        // A match on the resources id sets cachePath from the gift's own path and
                        // cacheKey from the matching coin resource's name.
                        if (picItemBean.id.equals(resId)) {
                            roomGiftItemBean.cachePath = resPath;
                            roomGiftItemBean.cacheKey = picItemBean.name;
                        }
                    }
                }

                //解析用户金币信息
                userGoldInfoBean.items = new ArrayList<>();
                // Fresh collections are built on each emission, so items and itemMap reflect only
                // this reply.
                userGoldInfoBean.itemMap = new HashMap<>();
                // Only the first two coin resources become gold items, and item i takes its
                // description from userGoldInfoBean.resources[i], so that array must line up with
                // resourceList by index. Example: with three resources, items come from indices 0
                // and 1; a null at index 0 is skipped, but index 1 still reads resources[1].
                int resourceSize = resources.size();
                if (resourceSize > 2)
                    resourceSize = 2;
                for (int i = 0; i < resourceSize; i++) {
                    PicItemBean picItemBean = resources.get(i);
                    if (picItemBean != null) {
                        UserGoldItemBean itemBean = new UserGoldItemBean();
                        itemBean.itemId = picItemBean.id;
                        itemBean.itemName = picItemBean.name;
                        itemBean.itemIcon = picItemBean.picUrl;
                        itemBean.itemDesc = userGoldInfoBean.resources[i];
                        userGoldInfoBean.items.add(itemBean);
                        // itemMap gives lookup by resource id. With duplicate ids the map keeps
                        // the later item, while both stay in items.
                        userGoldInfoBean.itemMap.put(picItemBean.id, itemBean);
                    }
                }
                // Attaching the balance lets one emission carry both the gifts and the user's
                // gold.
                roomGiftListBean.goldInfo = userGoldInfoBean;

                return roomGiftListBean;
            }
        });
    }

    /**
     * Sends a gift to one user and, on success, chains to getUserGoldWithCoins, so the subscriber
     * receives the refreshed balance rather than the send result.
     */
    public Observable<UserGoldInfoBean> sendGiftSingle(String guid, String giftId) {
        return provider.create(ChatRoomService.class).sendGiftSingle(guid, giftId).flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
            @Override
            public ObservableSource<UserGoldInfoBean> apply(BasicBean basicBean) throws Exception {

                if (basicBean == null) return null;

                // On a failed send, the status is wrapped in a new UserGoldInfoBean and emitted
                // through Observable.just, and no balance refetch is made.
                if (!basicBean.status.isSuccess()) {
                    UserGoldInfoBean userGoldInfoBean = new UserGoldInfoBean();
                    userGoldInfoBean.status = basicBean.status;
                    return Observable.just(userGoldInfoBean);
                }

                return getUserGoldWithCoins();
            }
        });

    }

    public Observable<UserGoldInfoBean> sendGift(String guids, String giftId) {

        // Same flow as sendGiftSingle, but through the sendGift call.
        return provider.create(ChatRoomService.class).sendGift(guids, giftId).flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
            @Override
            public ObservableSource<UserGoldInfoBean> apply(BasicBean basicBean) throws Exception {

                if (basicBean == null) return null;

                if (!basicBean.status.isSuccess()) {
                    UserGoldInfoBean userGoldInfoBean = new UserGoldInfoBean();
                    userGoldInfoBean.status = basicBean.status;
                    return Observable.just(userGoldInfoBean);
                }

                return getUserGoldWithCoins();
            }
        });
    }

    /**
     * Fetches coin resources and the user's balance together and builds the same gold item list as
     * getRoomGiftList. Both gift senders use it to report the balance after a send.
     */
    public Observable<UserGoldInfoBean> getUserGoldWithCoins() {
        return Observable.combineLatest(provider.create(ChatRoomService.class).getCoinResources(), provider.create(ChatRoomService.class).getUserResources(), new BiFunction<CoinListBean, UserGoldInfoBean, UserGoldInfoBean>() {

            @Override
            public UserGoldInfoBean apply(CoinListBean coinListBean, UserGoldInfoBean userGoldInfoBean) throws Exception {

                if (coinListBean == null || userGoldInfoBean == null) return null;

                // The balance status is checked before the coin-list status, so when both fail the
                // balance failure is what the caller sees.
                if (!userGoldInfoBean.status.isSuccess()) return userGoldInfoBean;

                if (!coinListBean.status.isSuccess()) {
                    userGoldInfoBean.status = coinListBean.status;
                    return userGoldInfoBean;
                }

                //解析用户金币信息
                userGoldInfoBean.items = new ArrayList<>();
                userGoldInfoBean.itemMap = new HashMap<>();
                // Same two-item cap and index pairing with userGoldInfoBean.resources as in
                // getRoomGiftList.
                int resourceSize = coinListBean.resourceList.size();
                if (resourceSize > 2)
                    resourceSize = 2;
                for (int i = 0; i < resourceSize; i++) {
                    PicItemBean picItemBean = coinListBean.resourceList.get(i);
                    if (picItemBean != null) {
                        UserGoldItemBean itemBean = new UserGoldItemBean();
                        itemBean.itemId = picItemBean.id;
                        itemBean.itemName = picItemBean.name;
                        itemBean.itemIcon = picItemBean.picUrl;
                        itemBean.itemDesc = userGoldInfoBean.resources[i];
                        userGoldInfoBean.items.add(itemBean);
                        userGoldInfoBean.itemMap.put(picItemBean.id, itemBean);
                    }
                }

                return userGoldInfoBean;
            }
        });

    }

    public Observable<BasicBean> editMic(int seq, int available, int say) {
        return provider.create(RoomApi.class).editMic(seq, available, say);
    }

    /**
     * Packs code, time and pickedUserId into a JSON object under requestMicCode, requestMicTime
     * and pickedUserId and sends its text through setMicExtInfo. If building the JSON throws, the
     * stack trace is printed and the method returns null instead of an Observable.
     */
    public Observable<BasicBean> requestMic(int code, long time, String pickedUserId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestMicCode", code);
            jsonObject.put("requestMicTime", time);
            jsonObject.put("pickedUserId", pickedUserId);
            return provider.create(RoomApi.class).setMicExtInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Observable<BasicBean> kickOut(String userId) {
        return provider.create(RoomApi.class).kickOut(userId);
    }

    public Observable<BasicBean> pickOffMic(String userId) {
        return provider.create(RoomApi.class).pickOffMic(userId);
    }

    public Observable<BasicBean> joinMic(int seq) {
        return provider.create(RoomApi.class).joinMic(seq);
    }

    public Observable<BasicBean> acceptMicInvite(String userId, int seq) {
        // A negative seq is passed on as null rather than as a number.
        return provider.create(RoomApi.class).acceptMicInvite(userId, seq < 0 ? null : String.valueOf(seq));
    }

    public Observable<BasicBean> quitMic() {
        return provider.create(RoomApi.class).quitMic();
    }

    public Observable<BasicBean> inviteToMic(String userId, int seq) {
        return provider.create(RoomApi.class).inviteToMic(userId, seq);
    }

    public Observable<BasicBean> requestHostVoice() {
        return provider.create(RoomApi.class).requestHostVoice();
    }

    public Observable<BasicBean> acceptHostRequest(String userId) {
        return provider.create(RoomApi.class).acceptHostRequest(userId);
    }

    public Observable<BasicBean> cancelHostVoiceRequest(String userId) {
        return provider.create(RoomApi.class).cancelHostVoiceRequest(userId);
    }

    public Observable<BasicBean> acceptHostInvite(String userId) {
        return provider.create(RoomApi.class).acceptHostInvite(userId);
    }

    /**
     * Emits one page of host requests. On success the inner result is emitted with nicknames
     * replaced by local aliases; on failure, an empty list bean that holds the status.
     */
    public Observable<GameRoomMemberListBean> getHostRequestList(int page) {
        return provider.create(RoomApi.class).getHostRequestList(page).map(new Function<GameRoomMemberListExtendBean, GameRoomMemberListBean>() {
            @Override
            public GameRoomMemberListBean apply(GameRoomMemberListExtendBean gameRoomMemberListExtendBean) throws Exception {

                // getGuestRequestList and getAudienceRequestList repeat this status check and
                // renaming for their own endpoints.
                if (!gameRoomMemberListExtendBean.status.isSuccess()) {
                    GameRoomMemberListBean gameRoomMemberListBean = new GameRoomMemberListBean();
                    gameRoomMemberListBean.status = gameRoomMemberListExtendBean.status;
                    return gameRoomMemberListBean;
                }

                GameRoomMemberListBean gameRoomMemberListBean = gameRoomMemberListExtendBean.result;
                for (GameRoomUserInfoBean voiceInfoBean : gameRoomMemberListBean.members) {
                    String alias = RelationshipStore.queryAlias(voiceInfoBean.userGuid);
                    if (!TextUtils.isEmpty(alias)) {
                        voiceInfoBean.nickname = alias;
                    }
                }
                return gameRoomMemberListBean;
            }
        });
    }

    public Observable<BasicBean> requestGuestVoice() {
        return provider.create(RoomApi.class).requestGuestVoice();
    }

    public Observable<BasicBean> acceptGuestRequest(String userId, int seq) {
        // Integer.MIN_VALUE means no seq was given and is passed on as null. Every other value,
        // including negatives, is sent as text.
        return provider.create(RoomApi.class).acceptGuestRequest(userId, seq == Integer.MIN_VALUE ? null : String.valueOf(seq));
    }

    public Observable<BasicBean> cancelGuestVoiceRequest(String userId) {
        return provider.create(RoomApi.class).cancelGuestVoiceRequest(userId);
    }

    public Observable<BasicBean> acceptGuestInvite(String userId, int seq) {
        // Same Integer.MIN_VALUE convention as acceptGuestRequest.
        return provider.create(RoomApi.class).acceptGuestInvite(userId, seq == Integer.MIN_VALUE ? null : String.valueOf(seq));
    }

    public Observable<GameRoomMemberListBean> getGuestRequestList(int page) {
        // Same unwrap, status fallback and alias renaming as getHostRequestList, for guest
        // requests.
        return provider.create(RoomApi.class).getGuestRequestList(page).map(new Function<GameRoomMemberListExtendBean, GameRoomMemberListBean>() {
            @Override
            public GameRoomMemberListBean apply(GameRoomMemberListExtendBean gameRoomMemberListExtendBean) throws Exception {

                if (!gameRoomMemberListExtendBean.status.isSuccess()) {
                    GameRoomMemberListBean gameRoomMemberListBean = new GameRoomMemberListBean();
                    gameRoomMemberListBean.status = gameRoomMemberListExtendBean.status;
                    return gameRoomMemberListBean;
                }

                GameRoomMemberListBean gameRoomMemberListBean = gameRoomMemberListExtendBean.result;
                for (GameRoomUserInfoBean voiceInfoBean : gameRoomMemberListBean.members) {
                    String alias = RelationshipStore.queryAlias(voiceInfoBean.userGuid);
                    if (!TextUtils.isEmpty(alias)) {
                        voiceInfoBean.nickname = alias;
                    }
                }
                return gameRoomMemberListBean;
            }
        });
    }

    public Observable<GameRoomMemberListBean> getAudienceRequestList(int page) {
        // Same shape again, for audience requests.
        return provider.create(RoomApi.class).getAudienceRequestList(page).map(new Function<GameRoomMemberListExtendBean, GameRoomMemberListBean>() {
            @Override
            public GameRoomMemberListBean apply(GameRoomMemberListExtendBean gameRoomMemberListExtendBean) throws Exception {

                if (!gameRoomMemberListExtendBean.status.isSuccess()) {
                    GameRoomMemberListBean gameRoomMemberListBean = new GameRoomMemberListBean();
                    gameRoomMemberListBean.status = gameRoomMemberListExtendBean.status;
                    return gameRoomMemberListBean;
                }

                GameRoomMemberListBean gameRoomMemberListBean = gameRoomMemberListExtendBean.result;
                for (GameRoomUserInfoBean voiceInfoBean : gameRoomMemberListBean.members) {
                    String alias = RelationshipStore.queryAlias(voiceInfoBean.userGuid);
                    if (!TextUtils.isEmpty(alias)) {
                        voiceInfoBean.nickname = alias;
                    }
                }
                return gameRoomMemberListBean;
            }
        });
    }

    public Observable<GameRoomMemberListBean> getMemberList(int page) {
        // Here the reply is already a GameRoomMemberListBean and is used without a status check,
        // so members must be present for the loop to run.
        return provider.create(RoomApi.class).getMemberList(page).map(new Function<GameRoomMemberListBean, GameRoomMemberListBean>() {
            @Override
            public GameRoomMemberListBean apply(GameRoomMemberListBean gameRoomMemberListBean) throws Exception {

                for (GameRoomUserInfoBean voiceInfoBean : gameRoomMemberListBean.members) {
                    String alias = RelationshipStore.queryAlias(voiceInfoBean.userGuid);
                    if (!TextUtils.isEmpty(alias)) {
                        voiceInfoBean.nickname = alias;
                    }
                }
                return gameRoomMemberListBean;
            }
        });
    }

    /**
     * Sends a heartbeat and, when it reports a valid room, chains into getGameRoomInfoWithInspect,
     * so one call refreshes the full room state.
     */
    public Observable<GameRoomInfoBean> refreshRoomInfo(String roomId) {
        return provider.create(RoomApi.class).sendHeartbeat(roomId).flatMap(new Function<HeartbeatInfoBean, ObservableSource<GameRoomInfoBean>>() {
            @Override
            public ObservableSource<GameRoomInfoBean> apply(HeartbeatInfoBean heartbeatInfoBean) throws Exception {
                // A successful heartbeat without a valid room also takes this branch, so the
                // emitted empty bean can hold a success status while carrying no room data.
                if (!heartbeatInfoBean.status.isSuccess() || !heartbeatInfoBean.hasValidRoom()) {
                    GameRoomInfoBean gameRoomInfoBean = new GameRoomInfoBean();
                    gameRoomInfoBean.status = heartbeatInfoBean.status;
                    return Observable.just(gameRoomInfoBean);
                }

                // The follow-up uses the room id from the heartbeat reply, not the roomId
                // argument.
                return getGameRoomInfoWithInspect(heartbeatInfoBean.roomId);
            }
        });
    }

    public Observable<ShareInfoBean> getShareInfo(String roomId) {
        // The first argument to getShareInfo is fixed at 2. On success the inner info bean is
        // emitted, and on failure an empty ShareInfoBean holding the status.
        return provider.create(RoomApi.class).getShareInfo(2, roomId).map(new Function<ShareExtendInfoBean, ShareInfoBean>() {
            @Override
            public ShareInfoBean apply(ShareExtendInfoBean shareExtendInfoBean) throws Exception {

                if (shareExtendInfoBean == null) return null;

                if (!shareExtendInfoBean.status.isSuccess()) {
                    ShareInfoBean shareInfoBean = new ShareInfoBean();
                    shareInfoBean.status = shareExtendInfoBean.status;
                    return shareInfoBean;
                }

                return shareExtendInfoBean.info;
            }
        });
    }

    public Observable<RoomThemeListBean> getRoomThemes(){
        return provider.create(RoomApi.class).getRoomThemes();
    }

    public Observable<GameRoomNumberInfoBean> getRoomNumberInfo(String roomId) {
        // Forwards to getRoomOnlineNum and returns its reply typed as GameRoomNumberInfoBean.
        return provider.create(RoomApi.class).getRoomOnlineNum(roomId);
    }
}
