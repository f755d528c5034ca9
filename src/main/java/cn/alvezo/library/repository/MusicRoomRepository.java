/*
 * Connects a voice and music room screen to the RoomV2Service HTTP API and to a per-user SQLite
 * song table. Many methods hand back the service Observable unchanged. The others reshape
 * responses: combineLatest merges parallel calls, flatMap chains dependent ones, and aliases from
 * RelationshipStore.queryAlias replace user names. A failed server status usually comes back as a
 * bean that carries that status instead of an Observable error. The music methods merge server
 * song lists into a table named room_music_ plus the current user id, reached through a lazily
 * opened BriteDatabase, and each calls ensureMusicTable before touching that table.
 */
package cn.alvezo.library.repository;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import cn.valdevia.library.router.Router;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.RoomV2Service;
import cn.alvezo.library.repository.bean.BroadcastRedPacketListBean;
import cn.alvezo.library.repository.bean.CoinListBean;
import cn.alvezo.library.repository.bean.GameRoomNumberInfoBean;
import cn.alvezo.library.repository.bean.HeartbeatInfoBean;
import cn.alvezo.library.repository.bean.InspectRequestInfoBean;
import cn.alvezo.library.repository.bean.ManagerInfoResultBean;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.MusicInfoExtendBean;
import cn.alvezo.library.repository.bean.MusicListBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.PicItemBean;
import cn.alvezo.library.repository.bean.RedPacketReceiveResultBean;
import cn.alvezo.library.repository.bean.RedPacketSendTimeListBean;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomRedPacketItemBean;
import cn.alvezo.library.repository.bean.RoomRedPacketListBean;
import cn.alvezo.library.repository.bean.RoomShareTipBean;
import cn.alvezo.library.repository.bean.RoomThemeListBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2InfoExtendBean;
import cn.alvezo.library.repository.bean.RoomV2MemberListBean;
import cn.alvezo.library.repository.bean.RoomV2MemberListExtendBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoExtendBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.ShareExtendInfoBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.ShareResultInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserGoldItemBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐房间Repository
 */
public class MusicRoomRepository {

    /**
     * Process-wide instance, published through double-checked locking; volatile makes a fully
     * built repository visible to threads that skip the synchronized block.
     */
    private static volatile MusicRoomRepository instance;
    /**
     * Source of every RoomV2Service proxy; each API method asks it for the service again rather
     * than caching one.
     */
    private ApiClient dataSource;

    /**
     * Only the first caller's ApiClient is kept; later calls get the same instance and their
     * argument is ignored.
     */
    public static MusicRoomRepository getInstance(ApiClient dataSource) {
        // Unsynchronized first check keeps the common path lock-free once the instance exists.
        if (instance == null) {
            synchronized (MusicRoomRepository.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from building two repositories.
                if (instance == null) {
                    instance = new MusicRoomRepository(dataSource);
                }
            }
        }

        // Returns the shared repository, whichever caller created it.
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain a repository.
     */
    private MusicRoomRepository(ApiClient dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 加载房间信息
     */
    public Observable<RoomV2InfoBean> loadRoomDetail(final String roomIdOrLiveId, final String uuid) {
        // Room info and the two registration checks are requested in parallel; combineLatest calls
        // the combiner only after all three sources have emitted, so the room is never built from
        // partial data.
        final Observable<RoomV2InfoExtendBean> roomInfoObservable =
                dataSource.getService(RoomV2Service.class).getRoomInfo(roomIdOrLiveId);

        // Its success flag becomes room.playerRegistered, but only when this request itself
        // succeeds.
        final Observable<InspectRequestInfoBean> checkInPlayerRegisterObservable =
                dataSource.getService(RoomV2Service.class).checkInPlayerRegister();

        // Its success flag becomes room.guestRegistered under the same rule as the player check.
        final Observable<InspectRequestInfoBean> checkInGuestRegisterObservable =
                dataSource.getService(RoomV2Service.class).checkInGuestRegister();

        // The combined room then flows into a flatMap that adds the red packet list, so the red
        // packet request starts only after all three calls above have answered.
        return Observable.combineLatest(roomInfoObservable, checkInPlayerRegisterObservable, checkInGuestRegisterObservable,
                new Function3<RoomV2InfoExtendBean, InspectRequestInfoBean, InspectRequestInfoBean, RoomV2InfoBean>() {
                    @Override
                    public RoomV2InfoBean apply(RoomV2InfoExtendBean roomInfoBean
                            , InspectRequestInfoBean registerBean1, InspectRequestInfoBean registerBean2) throws Exception {

                        // A failed room request wins over both registration results: the caller
                        // gets an empty RoomV2InfoBean that carries only the failing status, and
                        // its room fields stay unset.
                        if (!roomInfoBean.status.isSuccess()) {
                            RoomV2InfoBean result = new RoomV2InfoBean();
                            result.status = roomInfoBean.status;
                            return result;
                        }


                        // A failed registration check leaves the flag at whatever the room
                        // response already held, so one failing check does not fail the whole
                        // load.
                        if (registerBean1.status.isSuccess()) {
                            roomInfoBean.room.playerRegistered = registerBean1.success;
                        }

                        if (registerBean2.status.isSuccess()) {
                            roomInfoBean.room.guestRegistered = registerBean2.success;
                        }


                        // Every seat entry is walked, including empty ones; entries with no user
                        // are skipped.
                        RoomV2InfoBean room = roomInfoBean.room;
                        for (RoomV2VoiceInfoBean voiceInfoBean : room.members) {
                            if (voiceInfoBean.user != null) {

                                // Here the alias goes into user.remark and the server name is
                                // kept, unlike loadRoomDetailSimple and the member lists, which
                                // overwrite user.name.
                                String name = RelationshipStore.queryAlias(voiceInfoBean.user.guid);
                                if (!TextUtils.isEmpty(name)) {
                                    voiceInfoBean.user.remark = name;
                                }
                            }
                        }

                        // PK nicknames are swapped for the local alias only while a PK is active;
                        // firstNonEmptyDecoded falls back to the server nickname when no alias
                        // exists.
                        if (room.hasActivePk()) {
                            room.pkInfo.hostNickname = firstNonEmptyDecoded(room.pkInfo.hostGuid, room.pkInfo.hostNickname);
                            room.pkInfo.guestNickname = firstNonEmptyDecoded(room.pkInfo.guestGuid, room.pkInfo.guestNickname);
                        }

                        return room;
                    }
                }).flatMap(new Function<RoomV2InfoBean, ObservableSource<RoomV2InfoBean>>() {
            // Second stage: attaches the red packet list to a room that loaded successfully.
            @Override
            public ObservableSource<RoomV2InfoBean> apply(final RoomV2InfoBean roomInfoBean) throws Exception {

                //获取房间信息失败 不去获取红包信息
                if (!roomInfoBean.status.isSuccess()) {
                    // A failed room load skips the red packet request entirely and passes the
                    // status-only bean through.
                    return Observable.just(roomInfoBean);
                }

                // The red packet list is fetched only now, so its request runs after the room
                // response rather than alongside it.
                return dataSource.getService(RoomV2Service.class).getHongbaoList()
                        .map(new Function<RoomRedPacketListBean, RoomV2InfoBean>() {
                            @Override
                            public RoomV2InfoBean apply(
                                    RoomRedPacketListBean redPacketListBean) throws Exception {

                                // When the red packet request fails, the room is still returned,
                                // with no redPacketList set and its own success status unchanged.
                                if (redPacketListBean.status.isSuccess()) {
                                    //过滤已经领取过的红包
                                    redPacketListBean.filterUnclaimed(uuid);

                                    // filterUnclaimed runs first with the caller's uuid; the null
                                    // check covers a response that has no packets.
                                    if (redPacketListBean.packets != null) {
                                        //根据开始时间排序
                                        Collections.sort(redPacketListBean.packets, new Comparator() {
                                            @Override
                                            public int compare(Object o1, Object o2) {
                                                // The Comparator is raw, so both arguments arrive as
                                                // Object and are cast to the packet type before
                                                // comparing.
                                                RoomRedPacketItemBean a = (RoomRedPacketItemBean) o1;
                                                RoomRedPacketItemBean b = (RoomRedPacketItemBean) o2;
                                                return compareByStartTime(a, b);
                                            }

                                            public int compareByStartTime(RoomRedPacketItemBean a, RoomRedPacketItemBean b) {
                                                // Ascending by startTime, so the earliest packet
                                                // comes first; for example packets starting at 200,
                                                // 100 and 150 end up ordered 100, 150, 200, and
                                                // Long.compare avoids the overflow that subtracting
                                                // two longs could cause.
                                                return Long.compare(a.startTime, b.startTime);
                                            }
                                        });
                                    }

                                    // The sorted, filtered list is attached to the same room
                                    // object that the first stage produced.
                                    roomInfoBean.redPacketList = redPacketListBean;
                                }

                                return roomInfoBean;
                            }
                        });
            }
        });
    }

    /**
     * 加载广播红包
     */
    public Observable<BroadcastRedPacketListBean> loadBroadcastRedPackets(final ArrayList<String> specialRedPacketIds) {
        // Loads the broadcast red packet list and drops entries according to the ids the caller
        // passes in.
        return dataSource.getService(RoomV2Service.class).getBroadcastList()
                .map(new Function<BroadcastRedPacketListBean, BroadcastRedPacketListBean>() {
                    @Override
                    public BroadcastRedPacketListBean apply(BroadcastRedPacketListBean broadcastRedPacketListBean) throws Exception {

                        //接口错误时
                        if (!broadcastRedPacketListBean.status.isSuccess()) {
                            // Error responses skip filtering and reach the caller unchanged,
                            // status included.
                            return broadcastRedPacketListBean;
                        }

                        // filterRedPackets receives the caller's id list; only a successful
                        // response is filtered.
                        broadcastRedPacketListBean.filterRedPackets(specialRedPacketIds); //过滤广播红包

                        return broadcastRedPacketListBean;
                    }
                });
    }

    /**
     * 加载游戏房间人数
     */
    public Observable<GameRoomNumberInfoBean> loadGameRoomNumber(String liveId) {
        // Passes the live id straight through to the online-count request; no mapping is applied.
        return dataSource.getService(RoomV2Service.class).getRoomOnlineNum(liveId);
    }

    /**
     * 加载用户房间信息
     */
    public Observable<MyRoomInfoBean> loadMyRoomInfo() {
        // Asks the server which room belongs to the current user; the response is returned as is.
        return dataSource.getService(RoomV2Service.class).getMyRoomId();
    }

    /**
     * 创建房间
     */
    public Observable<MyRoomInfoBean> createRoom(String name, String type, String tag) {
        // Name, type and tag go to the server unchanged; the created room's info comes back in a
        // MyRoomInfoBean.
        return dataSource.getService(RoomV2Service.class).createRoom(name, type, tag);
    }

    /**
     * 加载房间信息
     */
    public Observable<RoomV2InfoBean> loadRoomDetailSimple(String roomId, String roomPassword) {
        // Joins with a room id and password and then maps the response; unlike loadRoomDetail, it
        // makes no registration checks and does not load red packets.
        return dataSource.getService(RoomV2Service.class).joinRoom(roomId, roomPassword)
                .map(new Function<RoomV2InfoExtendBean, RoomV2InfoBean>() {
                    @Override
                    public RoomV2InfoBean apply(RoomV2InfoExtendBean roomInfoBean) throws Exception {

                        // A null response maps to null instead of a bean.
                        if (roomInfoBean == null) {
                            return null;
                        }

                        // A failed join yields a status-only bean, matching the failure shape of
                        // loadRoomDetail.
                        if (!roomInfoBean.status.isSuccess()) {
                            RoomV2InfoBean result = new RoomV2InfoBean();
                            result.status = roomInfoBean.status;
                            return result;
                        }

                        RoomV2InfoBean room = roomInfoBean.room;

                        // Here the alias overwrites user.name, not user.remark as in
                        // loadRoomDetail, so the server name is lost on this path.
                        for (RoomV2VoiceInfoBean voiceInfoBean : room.members) {
                            if (voiceInfoBean.user != null) {

                                String name = RelationshipStore.queryAlias(voiceInfoBean.user.guid);
                                if (!TextUtils.isEmpty(name)) {
                                    voiceInfoBean.user.name = name;
                                }
                            }
                        }

                        // Returns the inner room object, not the wrapper the service produced.
                        return room;
                    }
                });
    }

    /**
     * 退出房间
     */
    public Observable<BasicBean> quitRoom(String roomId) {
        // Leaves the room with the given id; the server result is returned unchanged.
        return dataSource.getService(RoomV2Service.class).quitRoom(roomId);
    }

    /**
     * 更新房间信息
     */
    public Observable<BasicBean> updateRoomInfo(String roomName, String announcement,
                                                     String password, String bgImg) {
        // Same request as the five-argument updateRoomInfo, with bgImgSave sent as null.
        return dataSource.getService(RoomV2Service.class)
                .updateRoomInfo(roomName, announcement, password, bgImg, null);
    }

    /**
     * 更新房间信息
     */
    public Observable<BasicBean> updateRoomInfo(String roomName, String announcement,
                                                     String password, String bgImg, String bgImgSave) {
        // All five values, including a null bgImgSave from the four-argument overload, are passed
        // straight to the service.
        return dataSource.getService(RoomV2Service.class)
                .updateRoomInfo(roomName, announcement, password, bgImg, bgImgSave);
    }

    /**
     * 禁言
     */
    public Observable<BasicBean> muteAll(boolean mute) {
        // One flag mutes or unmutes the whole room; no local state changes.
        return dataSource.getService(RoomV2Service.class).muteAll(mute);
    }

    /**
     * 踢用户
     */
    public Observable<BasicBean> kickOut(String userId) {
        // Removes the user from the room on the server; the result is passed through.
        return dataSource.getService(RoomV2Service.class).kickOut(userId);
    }

    /**
     * 麦位信息更新
     */
    public Observable<BasicBean> editMic(int seq, int available, int say, int music) {
        // Seat number and the three seat switches are sent as plain ints without range checks.
        return dataSource.getService(RoomV2Service.class).editMic(seq, available, say, music);
    }

    /**
     * 申请下麦
     */
    public Observable<BasicBean> requestMic(int state, long time, String pickedUserId) {

        // Packs the three values into one JSON string sent as a single setMicExtInfo argument; for
        // example state 1, time 1000 and user u1 give
        // {"requestMicCode":1,"requestMicTime":1000,"pickedUserId":"u1"}. A null pickedUserId
        // makes JSONObject.put drop that key.
        try {
            JSONObject queryObject = new JSONObject();
            queryObject.put("requestMicCode", state);
            queryObject.put("requestMicTime", time);
            queryObject.put("pickedUserId", pickedUserId);

            return dataSource.getService(RoomV2Service.class).setMicExtInfo(queryObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将某人踢下麦
     */
    public Observable<BasicBean> pickOffMic(String userId) {
        // Takes the given user off their seat; the result is returned unchanged.
        return dataSource.getService(RoomV2Service.class).pickOffMic(userId);
    }

    /**
     * 上麦
     */
    public Observable<BasicBean> joinMic(int seq) {
        // Puts the current user on seat seq; the number is not checked here.
        return dataSource.getService(RoomV2Service.class).joinMic(seq);
    }

    /**
     * 下麦
     */
    public Observable<BasicBean> quitMic() {
        // Takes the current user off their seat.
        return dataSource.getService(RoomV2Service.class).quitMic();
    }

    /**
     * 将某人抱上麦
     */
    public Observable<BasicBean> acceptPick(String guid, int seq) {
        // Any negative seq means no value and is sent as null. Example: -1 sends null and 0
        // sends "0".
        return dataSource.getService(RoomV2Service.class)
                .acceptPick(guid, seq < 0 ? null : String.valueOf(seq));
    }

    /**
     * 同意听客上麦
     */
    public Observable<BasicBean> acceptRequestHost(String guid) {
        // Accepts a listener's request to speak, identified by guid.
        return dataSource.getService(RoomV2Service.class)
                .acceptRequestHost(guid);
    }

    /**
     * 取消听客上麦请求
     */
    public Observable<BasicBean> cancelRequestHostVoice(String guid) {
        // Withdraws the listener request for guid.
        return dataSource.getService(RoomV2Service.class)
                .cancelRequestHostVoice(guid);
    }

    /**
     * 听客申请上麦
     */
    public Observable<BasicBean> requestHostVoice() {
        // Sends the current user's own request to speak as a listener.
        return dataSource.getService(RoomV2Service.class).requestHostVoice();
    }

    /**
     * 将听客抱上麦
     */
    public Observable<BasicBean> acceptPickHost(String guid) {
        // Moves a listener identified by guid onto the mic without a request; no seat number is
        // sent.
        return dataSource.getService(RoomV2Service.class).acceptPickHost(guid);
    }

    /**
     * 同意麦客上麦
     */
    public Observable<BasicBean> acceptRequestGuest(String guid, int seq) {
        // Only Integer.MIN_VALUE is the no-value marker here. Other negatives such as -1 are sent
        // as "-1", unlike acceptPick.
        return dataSource.getService(RoomV2Service.class)
                .acceptRequestGuest(guid, seq == Integer.MIN_VALUE ? null : String.valueOf(seq));
    }

    /**
     * 取消麦客上麦请求
     */
    public Observable<BasicBean> cancelRequestGuestVoice(String guid) {
        // Withdraws the guest request for guid.
        return dataSource.getService(RoomV2Service.class)
                .cancelRequestGuestVoice(guid);
    }

    /**
     * 麦客申请上麦
     */
    public Observable<BasicBean> requestGuestVoice() {
        // Sends the current user's own request for a guest seat.
        return dataSource.getService(RoomV2Service.class).requestGuestVoice();
    }

    /**
     * 将麦客抱上麦
     */
    public Observable<BasicBean> acceptPickGuest(String guid, int seq) {
        // Same rule as acceptRequestGuest: only Integer.MIN_VALUE becomes null.
        return dataSource.getService(RoomV2Service.class)
                .acceptPickGuest(guid, seq == Integer.MIN_VALUE ? null : String.valueOf(seq));
    }

    /**
     * 加载礼物列表
     */
    public Observable<RoomGiftListBean> loadGiftList() {
        // Coin list, gift shop and user resources are requested in parallel; combineLatest joins
        // them once all three have emitted, and the combiner links each gift to its coin and
        // builds the user's balance entries.
        final Observable<CoinListBean> coinListObservable = dataSource.getService(RoomV2Service.class).getCoinResources();
        final Observable<RoomGiftListBean> roomGiftListObservable = dataSource.getService(RoomV2Service.class).getGiftShop();
        final Observable<UserGoldInfoBean> userGoldObservable = dataSource.getService(RoomV2Service.class).getUserResources();

        return Observable.
                combineLatest(coinListObservable, roomGiftListObservable, userGoldObservable,
                        new Function3<CoinListBean, RoomGiftListBean, UserGoldInfoBean, RoomGiftListBean>() {
                            @Override
                            public RoomGiftListBean apply(CoinListBean coinListBean,
                                                          RoomGiftListBean roomGiftListBean, UserGoldInfoBean userGoldInfoBean) throws Exception {

                                // Any null source gives a null result instead of a bean.
                                if (coinListBean == null || roomGiftListBean == null || userGoldInfoBean == null) {
                                    return null;
                                }

                                // Errors are checked in a fixed order: gift shop, then coin list,
                                // then user resources. The first failure is returned on the gift
                                // bean; for example gifts OK and coins failed gives the gift list
                                // carrying the coin status.
                                if (!roomGiftListBean.status.isSuccess()) { //礼物报错直接返回
                                    return roomGiftListBean;
                                }


                                if (!coinListBean.status.isSuccess()) { //金币报错，返回礼物，礼物带错误标志
                                    roomGiftListBean.status = coinListBean.status;

                                    return roomGiftListBean;
                                }

                                if (!userGoldInfoBean.status.isSuccess()) { //用户资源报错，返回礼物，礼物带错误标志
                                    roomGiftListBean.status = userGoldInfoBean.status;

                                    return roomGiftListBean;
                                }

                                // For each gift, prices holds a coin id and a URL and resources
                                // holds a resource id and a URL, so both arrays need at least two
                                // entries; a shorter array throws ArrayIndexOutOfBoundsException.
                                ArrayList<PicItemBean> coinList = coinListBean.resourceList;
                                for (RoomGiftItemBean giftItem : roomGiftListBean.gifts) {

                                    //1.添加礼物价格和图片加载路径
                                    String priceId = giftItem.prices[0];
                                    String goldUrl = giftItem.prices[1];

                                    //2.添加礼物动画路径
                                    String resId = giftItem.resources[0];
                                    String giftUrl = giftItem.resources[1];

                                    // The whole coin list is scanned for every gift; with
                                    // duplicate ids the last match wins, and a gift with no match
                                    // keeps those fields unset.
                                    for (PicItemBean picItem : coinList) {
                                        //设置礼物价格图片 id, 图片加载路径，图片文件路径
                                        if (picItem.id.equals(priceId)) {
                                            // On a price match the coin id goes into localPicPath,
                                            // the coin picture URL into localEffectPath and the
                                            // price URL into localResourcePath.
                                            giftItem.localPicPath = String.valueOf(picItem.id);
                                            giftItem.localEffectPath = picItem.picUrl;
                                            giftItem.localResourcePath = goldUrl;
                                        }

                                        //设置礼物动画图片 id, 图片下载路径， 图片文件目录
                                        if (picItem.id.equals(resId)) {
                                            // On a resource match the gift resource URL becomes
                                            // cachePath and the matched item's name becomes
                                            // cacheKey.
                                            giftItem.cachePath = giftUrl;
                                            giftItem.cacheKey = picItem.name;
                                        }
                                    }
                                }

                                // Fresh list and map replace anything the server put there, so
                                // repeated loads never add duplicate entries.
                                userGoldInfoBean.items = new ArrayList<>();
                                userGoldInfoBean.itemMap = new HashMap<>();

                                // Only the first two coins become balance entries: 5 coins give
                                // indexes 0 and 1, 1 coin gives index 0, and an empty list gives
                                // none. resources needs at least as many entries as the coins
                                // used.
                                for (int i = 0, size = coinList.size(); i < (size > 2 ? 2 : size); i++) {

                                    //3.用户资源信息
                                    PicItemBean coinItem = coinList.get(i);
                                    // A null coin is skipped, but the index still moves on, so
                                    // resources[i] stays paired with the coin at the same
                                    // position.
                                    if (coinItem != null) {
                                        UserGoldItemBean item = new UserGoldItemBean();
                                        item.itemId = coinItem.id;
                                        item.itemName = coinItem.name;
                                        item.itemIcon = coinItem.picUrl;
                                        item.itemDesc = userGoldInfoBean.resources[i];

                                        userGoldInfoBean.items.add(item);
                                        // itemMap is keyed by coin id for lookups, and items keeps
                                        // coin order for display.
                                        userGoldInfoBean.itemMap.put(coinItem.id, item);
                                    }
                                }
                                // The balance rides on the gift list, so one emission carries both
                                // the shop and the user's coins.
                                roomGiftListBean.goldInfo = userGoldInfoBean;
                                return roomGiftListBean;
                            }
                        });
    }

    /**
     * 送礼物后加载用户资源
     */
    public Observable<UserGoldInfoBean> sendGift(String guids, String giftId) {
        // Sends the gift to the given guids and, on success, chains into loadUserGold so the
        // caller receives the updated balance instead of the send result.
        final Observable<BasicBean> sendGiftObservable = dataSource.getService(RoomV2Service.class).sendGift(guids, giftId);

        return sendGiftObservable
                .flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
                    @Override
                    public ObservableSource<UserGoldInfoBean> apply(BasicBean basicBean) throws Exception {
                        if (basicBean == null) {
                            return null;
                        }

                        // A failed send returns a status-only gold bean and does not reload the
                        // balance.
                        if (!basicBean.status.isSuccess()) {
                            UserGoldInfoBean result = new UserGoldInfoBean();
                            result.status = basicBean.status;

                            return Observable.just(result);
                        }

                        // Triggers two fresh requests (coins and user resources); the send result
                        // is not merged into the reloaded balance.
                        return loadUserGold();
                    }
                });
    }

    /**
     * 送礼物后加载用户资源
     */
    public Observable<UserGoldInfoBean> sendGiftSingle(String guid, String giftId) {
        // Sends one gift to one guid and, like sendGift, reloads the balance only when the send
        // succeeds.
        final Observable<BasicBean> sendGiftObservable =
                dataSource.getService(RoomV2Service.class).sendGiftSingle(guid, giftId);

        // Same flow as sendGift, but the gift is sent as a single gift.
        return sendGiftObservable
                .flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
                    @Override
                    public ObservableSource<UserGoldInfoBean> apply(BasicBean basicBean) throws Exception {
                        if (basicBean == null) {
                            return null;
                        }

                        // A failed single send returns only its status, with no gold items.
                        if (!basicBean.status.isSuccess()) {
                            UserGoldInfoBean result = new UserGoldInfoBean();
                            result.status = basicBean.status;

                            return Observable.just(result);
                        }

                        // On success the balance comes from loadUserGold, the same path sendGift
                        // uses.
                        return loadUserGold();
                    }
                });
    }

    /**
     * 加载用户资源信息
     */
    public Observable<UserGoldInfoBean> loadUserGold() {
        // Coin list and user resources are requested in parallel and joined once both have
        // emitted.
        final Observable<CoinListBean> coinListObservable = dataSource.getService(RoomV2Service.class).getCoinResources();
        final Observable<UserGoldInfoBean> userGoldObservable = dataSource.getService(RoomV2Service.class).getUserResources();

        return Observable.combineLatest(coinListObservable, userGoldObservable, new BiFunction<CoinListBean, UserGoldInfoBean, UserGoldInfoBean>() {
            @Override
            public UserGoldInfoBean apply(CoinListBean coinListBean, UserGoldInfoBean userGoldInfoBean) throws Exception {
                if (coinListBean == null || userGoldInfoBean == null) {
                    return null;
                }

                // Here a user-resource failure is checked before a coin failure, the reverse of
                // loadGiftList, and is returned as it is.
                if (!userGoldInfoBean.status.isSuccess()) {
                    return userGoldInfoBean;
                }

                // A coin failure is copied onto the user bean, so the caller sees the coin status
                // with no items built.
                if (!coinListBean.status.isSuccess()) { //金币报错，返回用户资源，带错误标志
                    userGoldInfoBean.status = coinListBean.status;
                    return userGoldInfoBean;
                }

                userGoldInfoBean.items = new ArrayList<>();
                userGoldInfoBean.itemMap = new HashMap<>();

                // The same two-coin cap and index pairing as in loadGiftList: with 3 coins, coins
                // 0 and 1 are paired with resources[0] and resources[1].
                for (int i = 0, size = coinListBean.resourceList.size(); i < (size > 2 ? 2 : size); i++) {

                    PicItemBean coinItem = coinListBean.resourceList.get(i);
                    // A skipped null coin leaves its resources slot unused but keeps the indexes
                    // aligned.
                    if (coinItem != null) {
                        UserGoldItemBean item = new UserGoldItemBean();
                        item.itemId = coinItem.id;
                        item.itemName = coinItem.name;
                        item.itemIcon = coinItem.picUrl;
                        item.itemDesc = userGoldInfoBean.resources[i];

                        userGoldInfoBean.items.add(item);
                        userGoldInfoBean.itemMap.put(coinItem.id, item);
                    }
                }
                // items and itemMap are rebuilt on every call; any server-sent values are
                // replaced.
                return userGoldInfoBean;
            }
        });
    }

    /**
     * 加载房间成员
     */
    public Observable<RoomV2MemberListBean> loadHostRequestList(int page) {
        // Loads one page of requests to speak and unwraps the list from its wrapper.
        return dataSource.getService(RoomV2Service.class).getRequestHostList(page)
                .map(new Function<RoomV2MemberListExtendBean, RoomV2MemberListBean>() {
                    @Override
                    public RoomV2MemberListBean apply(RoomV2MemberListExtendBean
                                                              roomV2MemberExtendBean) throws Exception {

                        // Failure yields an empty list bean that carries only the status; members
                        // stay unset.
                        if (!roomV2MemberExtendBean.status.isSuccess()) {
                            RoomV2MemberListBean errorListBean = new RoomV2MemberListBean();
                            errorListBean.status = roomV2MemberExtendBean.status;

                            return errorListBean;
                        }

                        // The inner result becomes the emitted object, so callers never see the
                        // wrapper.
                        RoomV2MemberListBean roomV2MemberListBean = roomV2MemberExtendBean.result;

                        // Each member whose alias is non-empty gets that alias as name; members
                        // without an alias keep the server name.
                        for (RoomV2UserInfoBean modelBean : roomV2MemberListBean.members) {

                            String name = RelationshipStore.queryAlias(modelBean.guid);
                            if (!TextUtils.isEmpty(name)) {
                                modelBean.name = name;
                            }
                        }

                        return roomV2MemberListBean;
                    }
                });
    }

    /**
     * 加载房间成员
     */
    public Observable<RoomV2MemberListBean> loadGuestRequestList(int page) {
        // Same mapping as loadHostRequestList, applied to the guest request list.
        return dataSource.getService(RoomV2Service.class).getRequestGuestList(page)
                .map(new Function<RoomV2MemberListExtendBean, RoomV2MemberListBean>() {
                    @Override
                    public RoomV2MemberListBean apply(RoomV2MemberListExtendBean
                                                              roomV2MemberExtendBean) throws Exception {

                        // A failed page yields a status-only list bean, as in the host request
                        // list.
                        if (!roomV2MemberExtendBean.status.isSuccess()) {
                            RoomV2MemberListBean errorListBean = new RoomV2MemberListBean();
                            errorListBean.status = roomV2MemberExtendBean.status;

                            return errorListBean;
                        }

                        RoomV2MemberListBean roomV2MemberListBean = roomV2MemberExtendBean.result;

                        // Aliases overwrite member names, exactly as for host requests.
                        for (RoomV2UserInfoBean modelBean : roomV2MemberListBean.members) {

                            String name = RelationshipStore.queryAlias(modelBean.guid);
                            if (!TextUtils.isEmpty(name)) {
                                modelBean.name = name;
                            }
                        }
                        return roomV2MemberListBean;
                    }
                });
    }

    /**
     * 加载房间成员
     */
    public Observable<RoomV2MemberListBean> loadAudienceList(int page) {
        // Same mapping as loadHostRequestList, applied to the audience list.
        return dataSource.getService(RoomV2Service.class).getRequestAudienceList(page)
                .map(new Function<RoomV2MemberListExtendBean, RoomV2MemberListBean>() {
                    @Override
                    public RoomV2MemberListBean apply(RoomV2MemberListExtendBean roomV2MemberExtendBean) throws Exception {

                        // Failure maps to a bean that carries only the status.
                        if (!roomV2MemberExtendBean.status.isSuccess()) {
                            RoomV2MemberListBean errorListBean = new RoomV2MemberListBean();
                            errorListBean.status = roomV2MemberExtendBean.status;

                            return errorListBean;
                        }

                        RoomV2MemberListBean roomV2MemberListBean = roomV2MemberExtendBean.result;

                        // Aliases overwrite audience member names when non-empty.
                        for (RoomV2UserInfoBean modelBean : roomV2MemberListBean.members) {

                            String name = RelationshipStore.queryAlias(modelBean.guid);
                            if (!TextUtils.isEmpty(name)) {
                                modelBean.name = name;
                            }
                        }
                        return roomV2MemberListBean;
                    }
                });
    }

    /**
     * 加载房间成员
     */
    public Observable<RoomV2MemberListBean> loadRoomMemberList(int page) {
        // The server already returns the list type, so there is no status check: aliases are
        // applied even to a failed response, and members must be non-null.
        return dataSource.getService(RoomV2Service.class).getMemberList(page)
                .map(new Function<RoomV2MemberListBean, RoomV2MemberListBean>() {
                    @Override
                    public RoomV2MemberListBean apply(RoomV2MemberListBean roomV2MemberListBean) throws Exception {

                        // Each non-empty alias replaces the member's name.
                        for (RoomV2UserInfoBean modelBean : roomV2MemberListBean.members) {

                            String name = RelationshipStore.queryAlias(modelBean.guid);
                            if (!TextUtils.isEmpty(name)) {
                                modelBean.name = name;
                            }
                        }
                        return roomV2MemberListBean;
                    }
                });
    }

    /**
     * 加载房间成员
     */
    public Observable<RoomV2MemberListBean> loadRoomMemberListByKey(String queryKey) {
        // Searches members by key; like loadRoomMemberList, it applies aliases without checking
        // status, so members must be non-null.
        return dataSource.getService(RoomV2Service.class).searchRoomMember(queryKey)
                .map(new Function<RoomV2MemberListBean, RoomV2MemberListBean>() {
                    @Override
                    public RoomV2MemberListBean apply(RoomV2MemberListBean roomV2MemberListBean) throws Exception {
                        // Non-empty aliases replace server names in the search results.
                        for (RoomV2UserInfoBean modelBean : roomV2MemberListBean.members) {

                            String name = RelationshipStore.queryAlias(modelBean.guid);
                            if (!TextUtils.isEmpty(name)) {
                                modelBean.name = name;
                            }
                        }
                        return roomV2MemberListBean;
                    }
                });
    }

    /**
     * 加载房间信息
     */
    public Observable<RoomV2InfoBean> loadRoomWithHeartbeat(final String roomId,
                                                            final String uuid) {

        //1.发送心跳包
        return dataSource.getService(RoomV2Service.class).ping(roomId)
                .flatMap(new Function<HeartbeatInfoBean, ObservableSource<RoomV2InfoBean>>() {
                    // The ping result decides whether a full room load follows.
                    @Override
                    public ObservableSource<RoomV2InfoBean> apply(HeartbeatInfoBean heartbeatInfoBean) throws Exception {

                        // Both a success status and hasValidRoom are needed; the room id reported
                        // by the ping, not the roomId argument, is then passed to loadRoomDetail.
                        if (heartbeatInfoBean.status.isSuccess()
                                && heartbeatInfoBean.hasValidRoom()) {
                            return loadRoomDetail(heartbeatInfoBean.roomId, uuid);
                        } else {
                            // Otherwise the caller gets a bean with only the ping status. If the
                            // ping succeeded but named no valid room, that bean reports success
                            // while holding no room data.
                            RoomV2InfoBean result = new RoomV2InfoBean();
                            result.status = heartbeatInfoBean.status;

                            return Observable.just(result);
                        }
                    }
                });
    }

    /**
     * 加载房间皮肤
     */
    public Observable<RoomThemeListBean> loadRoomThemes() {
        // Theme list is returned exactly as the server sends it.
        return dataSource.getService(RoomV2Service.class).getRoomThemes();
    }

    /**
     * 发起房间pk
     */
    public Observable<BasicBean> pkRoom(String guid1, String guid2, long last) {
        // Starts a PK between two guids; last is sent unchanged as a long.
        return dataSource.getService(RoomV2Service.class).pkRoom(guid1, guid2, last);
    }

    /**
     * 加载房间pk信息
     */
    public Observable<RoomV2PKInfoBean> loadRoomPkInfo() {
        // Loads PK info, replaces both nicknames with aliases when present and unwraps the inner
        // PK bean.
        return dataSource.getService(RoomV2Service.class).getPkInfo()
                .map(new Function<RoomV2PKInfoExtendBean, RoomV2PKInfoBean>() {
                    @Override
                    public RoomV2PKInfoBean apply(
                            RoomV2PKInfoExtendBean roomV2PKInfoExtendBean) throws Exception {

                        // Nicknames are resolved only on success; a failure gives a fresh bean
                        // with just the status.
                        if (roomV2PKInfoExtendBean.status.isSuccess()) {
                            roomV2PKInfoExtendBean.pkInfo.hostNickname =
                                    firstNonEmptyDecoded(roomV2PKInfoExtendBean.pkInfo.hostGuid,
                                            roomV2PKInfoExtendBean.pkInfo.hostNickname);

                            roomV2PKInfoExtendBean.pkInfo.guestNickname =
                                    firstNonEmptyDecoded(roomV2PKInfoExtendBean.pkInfo.guestGuid,
                                            roomV2PKInfoExtendBean.pkInfo.guestNickname);

                            // The inner pkInfo object is emitted, not the wrapper.
                            return roomV2PKInfoExtendBean.pkInfo;
                        } else {
                            RoomV2PKInfoBean errorBean = new RoomV2PKInfoBean();
                            errorBean.status = roomV2PKInfoExtendBean.status;

                            return errorBean;
                        }
                    }
                });
    }

    /**
     * Resolves a display name: a non-empty alias for uuid wins; otherwise defNick is returned. Any
     * exception from the lookup is swallowed and also falls back to defNick, so a failing lookup
     * never fails the room or PK load. Example: alias "Bob" beats server "b_01"; an empty alias
     * keeps "b_01".
     */
    private String firstNonEmptyDecoded(String uuid, String defNick) {
        try {
            String nickName = RelationshipStore.queryAlias(uuid);
            if (!TextUtils.isEmpty(nickName)) {
                return nickName;
            }
        } catch (Exception e) {
        }

        return defNick;
    }

    /**
     * 加载房间用户
     */
    public Observable<UserListBean> loadUserList(String queryKey, int page) {
        // The third argument to searchUser is always the string "1"; query key and page are passed
        // through.
        return dataSource.getService(RoomV2Service.class).searchUser(queryKey, page, "1");
    }

    /**
     * 设置管理员
     */
    public Observable<UserInfoBean> setManager(String target) {
        // Emits only the manager user from the response; the response status is not checked or
        // passed on.
        return dataSource.getService(RoomV2Service.class).setManager(target)
                .map(new Function<ManagerInfoResultBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(ManagerInfoResultBean managerInfoResultBean) throws Exception {
                        return managerInfoResultBean.manager;
                    }
                });
    }

    /**
     * 清除房间管理员
     */
    public Observable<UserInfoBean> clearManagers() {
        // Same unwrapping as setManager: only the manager field reaches the caller.
        return dataSource.getService(RoomV2Service.class).clearManagers()
                .map(new Function<ManagerInfoResultBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(ManagerInfoResultBean managerInfoResultBean) throws Exception {
                        return managerInfoResultBean.manager;
                    }
                });
    }

    /**
     * 加载主播分享信息
     */
    public Observable<ShareInfoBean> loadShareInfo(String roomId) {
        // Requests share info with the fixed value 2 and the room id.
        return dataSource.getService(RoomV2Service.class).getShareInfo(2, roomId)
                .map(new Function<ShareExtendInfoBean, ShareInfoBean>() {
                    @Override
                    public ShareInfoBean apply(ShareExtendInfoBean shareInfoBeanExtendBean) throws Exception {
                        // A null response maps to null.
                        if (shareInfoBeanExtendBean == null) {
                            return null;
                        }

                        // Failure gives a share bean that carries only the status.
                        if (!shareInfoBeanExtendBean.status.isSuccess()) {
                            ShareInfoBean shareInfoBean = new ShareInfoBean();
                            shareInfoBean.status = shareInfoBeanExtendBean.status;

                            return shareInfoBean;
                        }

                        // Success emits the inner info object.
                        return shareInfoBeanExtendBean.info;
                    }
                });
    }

    /**
     * 读取分享结果信息
     */
    public Observable<ShareResultInfoBean> loadShareResult(String content) {
        // Sends the content string to the share check and returns its result unchanged.
        return dataSource.getService(RoomV2Service.class).checkShare(content);
    }

    /**
     * 加载分享提示信息
     */
    public Observable<RoomShareTipBean> loadRoomShareTip() {
        // Returns the server's share tip settings unchanged.
        return dataSource.getService(RoomV2Service.class).getShareRewardOpen();
    }

    /**
     * 加载发送红包时间
     */
    public Observable<RedPacketSendTimeListBean> loadRedPacketSendTimes() {
        // Loads the delay options offered when sending a red packet.
        return dataSource.getService(RoomV2Service.class).getHongbaoDelay();
    }

    /**
     * 发红包
     */
    public Observable<BasicBean> sendRedPacket(String cost, String number, String delay) {
        // Amount, count and delay are passed as strings, without parsing or checking.
        return dataSource.getService(RoomV2Service.class).sendHongbao(cost, number, delay);
    }

    /**
     * 抢红包
     */
    public Observable<RedPacketReceiveResultBean> loadRedPacketReceive(String redPacketId) {
        // Claims the red packet with the given id; the server decides the outcome.
        return dataSource.getService(RoomV2Service.class).receiveHongbao(redPacketId);
    }

    /**
     * 举报
     */
    public Observable<BasicBean> reportSong(String roomId, String title, String msg) {
        // Reports a song in a room with a title and message.
        return dataSource.getService(RoomV2Service.class).reportBadSong(roomId, title, msg);
    }

    /**
     * 加载音乐信息
     */
    public Observable<MusicListBean> loadMusicList(final String searchKey, int page) {
        // Loads a page of uploaded songs and merges local state in two steps: the first overlays
        // each server item with its table row, and the second appends local-only songs that match
        // the search key.
        return dataSource.getService(RoomV2Service.class).getMusicUploads(searchKey, page)
                .map(new Function<MusicListBean, MusicListBean>() {
                    @Override
                    public MusicListBean apply(MusicListBean musicListBean) throws Exception {
                        // Failed or empty pages skip all table work.
                        if (!musicListBean.status.isSuccess()) {
                            return musicListBean;
                        }

                        if (musicListBean.items == null) {
                            return musicListBean;
                        }

                        for (MusicInfoBean musicItem : musicListBean.items) {

                            // Default path is music directory/MD5.encrypt(audioId).mp3, the same
                            // name loadLocalMusicList and loadMusicInfo use, so a song downloaded
                            // on any of these paths is found again.
                            if (musicItem.localPath == null) {
                                musicItem.localPath = new File(getMusicDirectory(),
                                        MD5.encrypt(musicItem.audioId) + ".mp3").getAbsolutePath();
                            }
                            // The table check and the lookup run once per server item, so a page
                            // of 20 songs costs 20 existence checks and 20 queries.
                            ensureMusicTable();

                            BriteDatabase database = getDatabase();

                            String sql = "SELECT * FROM " + getMusicTableName() + " WHERE " + MUSIC_ID_COLUMN + " = ? ";
                            // The audio id is bound as a parameter, not spliced into the SQL.
                            Cursor cursor = database.query(sql, new Object[]{musicItem.audioId});

                            // When a row exists, every stored column overrides the server values,
                            // including localPath; the table is treated as the source of truth for
                            // known songs.
                            if (cursor.moveToNext()) {
                                musicItem.audioId = cursor.getString(cursor
                                        .getColumnIndex(MUSIC_ID_COLUMN));
                                musicItem.singer = cursor.getString(cursor
                                        .getColumnIndex(SINGER_NAME_COLUMN));
                                musicItem.songName = cursor.getString(cursor
                                        .getColumnIndex(MUSIC_NAME_COLUMN));
                                musicItem.url = cursor.getString(cursor.getColumnIndex(MUSIC_URL_COLUMN));
                                musicItem.localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                                musicItem.duration = cursor.getLong(cursor.getColumnIndex(MUSIC_DURATION_COLUMN));
                                musicItem.fileSize = cursor.getLong(cursor.getColumnIndex(MUSIC_FILE_SIZE_COLUMN));
                                musicItem.uploaderName = cursor.getString(cursor.getColumnIndex(MUSIC_UPLOADER_COLUMN));
                                // Table ints become booleans: local_music 1 sets enabled,
                                // download_status 1 sets downloaded, and order_code is stored in
                                // type.
                                musicItem.enabled = cursor.getInt(cursor.getColumnIndex(LOCAL_MUSIC_COLUMN)) == 1;
                                musicItem.downloaded = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS_COLUMN)) == 1;
                                musicItem.type = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));
                            }
                            // Each per-item cursor is closed before the next item is looked up.
                            cursor.close();
                        }

                        return musicListBean;
                    }
                }).map(new Function<MusicListBean, MusicListBean>() {
                    @Override
                    public MusicListBean apply(MusicListBean musicListBean) throws Exception {

                        // TextUtils.isEmpty treats null and "" alike, so plain browsing skips the
                        // local search.
                        if (TextUtils.isEmpty(searchKey)) {
                            return musicListBean;
                        } else {
                            ArrayList<MusicInfoBean> musicsTmp = new ArrayList<>();
                            // A null item list is replaced so matches can be appended.
                            if (musicListBean.items == null) {
                                musicListBean.items = musicsTmp;
                            }

                            ensureMusicTable();
                            BriteDatabase database = getDatabase();

                            //存到本地的
                            String sql = "SELECT * FROM " + getMusicTableName()
                                    + " WHERE " + MUSIC_NAME_COLUMN + " like ? and " + LOCAL_MUSIC_COLUMN + " = 1 ORDER BY order_code DESC";
                            // The key is wrapped as %key%, so "ab" matches names containing ab
                            // anywhere; SQLite LIKE ignores ASCII case, and % or _ inside the key
                            // act as wildcards.
                            Cursor cursor = database.query(sql, new Object[]{"%" + searchKey + "%"});

                            // Only rows with local_music = 1 are selected, and they are appended
                            // after the server items in descending order_code order.
                            while (cursor.moveToNext()) {
                                MusicInfoBean musicItem = new MusicInfoBean();

                                musicItem.audioId = cursor.getString(cursor
                                        .getColumnIndex(MUSIC_ID_COLUMN));
                                musicItem.singer = cursor.getString(cursor
                                        .getColumnIndex(SINGER_NAME_COLUMN));
                                musicItem.songName = cursor.getString(cursor
                                        .getColumnIndex(MUSIC_NAME_COLUMN));
                                musicItem.url = cursor.getString(cursor.getColumnIndex(MUSIC_URL_COLUMN));
                                musicItem.localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                                musicItem.duration = cursor.getLong(cursor.getColumnIndex(MUSIC_DURATION_COLUMN));
                                musicItem.fileSize = cursor.getLong(cursor.getColumnIndex(MUSIC_FILE_SIZE_COLUMN));
                                musicItem.uploaderName = cursor.getString(cursor.getColumnIndex(MUSIC_UPLOADER_COLUMN));
                                musicItem.enabled = cursor.getInt(cursor.getColumnIndex(LOCAL_MUSIC_COLUMN)) == 1;
                                musicItem.downloaded = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS_COLUMN)) == 1;
                                musicItem.type = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));

                                musicListBean.items.add(musicItem);
                            }
                            // Closed after the last row; the combined list is returned in the same
                            // bean.
                            cursor.close();

                            return musicListBean;
                        }
                    }
                });
    }

    /**
     * Builds the playlist from the table and, on the first page only, merges in the server
     * playlist: rows the server dropped are deleted, known rows are kept and new server songs are
     * inserted at the top.
     */
    public Observable<MusicListBean> loadLocalMusicList(boolean isFirstPage) {
        return Observable.just(isFirstPage)
                .flatMap(new Function<Boolean, ObservableSource<MusicListBean>>() {
                    @Override
                    public ObservableSource<MusicListBean> apply(Boolean isFirstPage) throws Exception {

                        Observable<MusicListBean> musicListBeanObservable = null;
                        // Only the first page hits the server; other pages start from an empty
                        // MusicListBean and go through the same merge.
                        if (isFirstPage) {
                            musicListBeanObservable = dataSource.getService(RoomV2Service.class).getPlaylist();
                        } else {
                            musicListBeanObservable = Observable.just(new MusicListBean());
                        }

                        return musicListBeanObservable;
                    }
                })
                .map(new Function<MusicListBean, MusicListBean>() {

                    @Override
                    public MusicListBean apply(MusicListBean musicListBean) throws Exception {
                        // A failed server response returns before the table is read, so the caller
                        // gets no local songs either.
                        if (!musicListBean.status.isSuccess()) {
                            return musicListBean;
                        }

                        ensureMusicTable();

                        // Result list: table rows first, in descending order_code, with new server
                        // songs prepended later.
                        ArrayList<MusicInfoBean> musics = new ArrayList<>();

                        BriteDatabase database = getDatabase();

                        //2.存到本地的
                        String selectSql = "SELECT * FROM " + getMusicTableName() + " ORDER BY order_code DESC";
                        // Every row is read, device imports included, highest order_code first.
                        Cursor cursor = database.query(selectSql, new Object[0]);
                        while (cursor.moveToNext()) {
                            MusicInfoBean musicItem = new MusicInfoBean();

                            musicItem.audioId = cursor.getString(cursor
                                    .getColumnIndex(MUSIC_ID_COLUMN));
                            musicItem.singer = cursor.getString(cursor
                                    .getColumnIndex(SINGER_NAME_COLUMN));
                            musicItem.songName = cursor.getString(cursor
                                    .getColumnIndex(MUSIC_NAME_COLUMN));
                            musicItem.url = cursor.getString(cursor.getColumnIndex(MUSIC_URL_COLUMN));
                            musicItem.localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                            musicItem.duration = cursor.getLong(cursor.getColumnIndex(MUSIC_DURATION_COLUMN));
                            musicItem.fileSize = cursor.getLong(cursor.getColumnIndex(MUSIC_FILE_SIZE_COLUMN));
                            musicItem.uploaderName = cursor.getString(cursor.getColumnIndex(MUSIC_UPLOADER_COLUMN));
                            musicItem.enabled = cursor.getInt(cursor.getColumnIndex(LOCAL_MUSIC_COLUMN)) == 1;
                            musicItem.downloaded = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS_COLUMN)) == 1;
                            musicItem.type = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));

                            // Only server-origin rows (local_music 0) are reconciled; device
                            // imports always stay.
                            if (musicListBean.items != null
                                    && !musicItem.enabled) {
                                // Matching relies on MusicInfoBean.equals between the table row
                                // and the server entries.
                                int index = musicListBean.items.indexOf(musicItem);
                                if (index < 0) {
                                    // A server-origin row the server no longer lists is removed
                                    // from the table; its audio file is left on disk here.
                                    database.delete(getMusicTableName(), MUSIC_ID_COLUMN + " = ?",
                                            new String[]{musicItem.audioId});
                                    continue;
                                } else {
                                    musics.add(musicItem);
                                    // The matched server entry is removed, so whatever remains in
                                    // items afterwards is exactly the set of songs new to the
                                    // table.
                                    musicListBean.items.remove(index);
                                    continue;
                                }
                            }

                            // Rows not reconciled above are kept as they are.
                            musics.add(musicItem);
                        }
                        cursor.close();

                        //1.获取服务器的
                        if (musicListBean.items != null) {
                            // Each new song takes the highest order_code plus one. Example:
                            // highest 7; new songs A then B get 8 and 9, and because each is added
                            // at index 0 the list starts B, A, matching descending order.
                            for (MusicInfoBean musicItem : musicListBean.items) {
                                cursor = database.query("select max(" + ORDER_CODE_COLUMN + ") from " + getMusicTableName(),
                                        new Object[0]);
                                // The max query is repeated per song so each insert sees the code
                                // given to the previous one.
                                if (cursor.getCount() <= 0) {
                                    musicItem.type = 0;
                                } else {
                                    cursor.moveToFirst();
                                    musicItem.type = cursor.getInt(0) + 1;
                                }
                                cursor.close();

                                // The server's localPath is always replaced by the derived
                                // directory path.
                                musicItem.localPath = new File(getMusicDirectory()
                                        , MD5.encrypt(musicItem.audioId) + ".mp3").getAbsolutePath();
                                ContentValues values = new ContentValues();
                                values.put(MUSIC_ID_COLUMN, musicItem.audioId);
                                values.put(SINGER_NAME_COLUMN, musicItem.singer);
                                values.put(MUSIC_NAME_COLUMN, musicItem.songName);
                                values.put(MUSIC_URL_COLUMN, musicItem.url);
                                values.put(MUSIC_PATH_COLUMN, musicItem.localPath);
                                values.put(MUSIC_DURATION_COLUMN, musicItem.duration);
                                values.put(MUSIC_FILE_SIZE_COLUMN, musicItem.fileSize);
                                values.put(MUSIC_UPLOADER_COLUMN, musicItem.uploaderName);
                                // local_music 0 marks a server-origin row; download_status is not
                                // set, so the song is not marked 1 until markMusicDownloaded runs.
                                values.put(LOCAL_MUSIC_COLUMN, 0);
                                values.put(CREATE_TIME_COLUMN, System.currentTimeMillis());
                                values.put(ORDER_CODE_COLUMN, musicItem.type);

                                // CONFLICT_REPLACE overwrites any row with the same music_id, the
                                // table's primary key.
                                database.insert(getMusicTableName(), SQLiteDatabase.CONFLICT_REPLACE, values);

                                musics.add(0, musicItem);
                            }
                        }
                        // The merged list replaces the server's items in the emitted bean.
                        musicListBean.items = musics;
                        return musicListBean;
                    }
                });
    }

    /**
     * Imports a file from the device as a local song, keyed by a hash of its path, and rejects a
     * path that is already stored.
     */
    public Observable<MusicInfoBean> saveLocalMusic(String filePath, final long duration) {
        return Observable.just(filePath).map(new Function<String, MusicInfoBean>() {
            @Override
            public MusicInfoBean apply(String path) throws Exception {
                ensureMusicTable();

                BriteDatabase database = getDatabase();

                String sql = "SELECT * FROM " + getMusicTableName()
                        + " WHERE " + MUSIC_PATH_COLUMN + " = ?";
                // The same file is detected by exact path, so one file reached through two
                // different path strings counts as two.
                Cursor cursor = database.query(sql, new Object[]{path});

                MusicInfoBean musicItem;
                // An existing path gives code 2001 with the message from the source and no insert.
                if (cursor.moveToNext()) {
                    //已存在时返回2001错误
                    cursor.close();

                    musicItem = new MusicInfoBean();
                    musicItem.status.code = 2001;
                    musicItem.status.message = "已在曲库中，请重新选择";

                    return musicItem;
                }

                File file = new File(path);
                musicItem = new MusicInfoBean();
                // The id is MD5.encrypt of the path, so the same path always produces the same id.
                musicItem.audioId = MD5.encrypt(file.getPath());
                // The last four characters are cut off as the extension: "song.mp3" becomes
                // "song". A name shorter than four characters throws
                // StringIndexOutOfBoundsException.
                musicItem.songName = file.getName().substring(0, file.getName().length() - 4);
                musicItem.localPath = file.getPath();
                musicItem.duration = duration;
                // java.io.File.length returns 0 for a missing file, so that size is stored
                // silently.
                musicItem.fileSize = file.length();
                // Device imports start enabled and downloaded; the row below stores both flags as
                // 1.
                musicItem.enabled = true;
                musicItem.downloaded = true;

                cursor.close();
                // Gets the highest order_code so the import lands at the top of the list.
                cursor = database.query("select max(" + ORDER_CODE_COLUMN + ") from " + getMusicTableName(),
                        new Object[0]);
                if (cursor.getCount() <= 0) {
                    musicItem.type = 0;
                } else {
                    cursor.moveToFirst();
                    musicItem.type = cursor.getInt(0) + 1;
                }
                cursor.close();

                //保存到数据库
                ContentValues values = new ContentValues();
                values.put(MUSIC_ID_COLUMN, musicItem.audioId);
                values.put(SINGER_NAME_COLUMN, musicItem.singer);
                values.put(MUSIC_NAME_COLUMN, musicItem.songName);
                values.put(MUSIC_URL_COLUMN, musicItem.url);
                values.put(MUSIC_PATH_COLUMN, musicItem.localPath);
                values.put(MUSIC_DURATION_COLUMN, musicItem.duration);
                values.put(MUSIC_FILE_SIZE_COLUMN, musicItem.fileSize);
                values.put(MUSIC_UPLOADER_COLUMN, musicItem.uploaderName);
                values.put(LOCAL_MUSIC_COLUMN, 1);
                values.put(DOWNLOAD_STATUS_COLUMN, 1);
                values.put(CREATE_TIME_COLUMN, System.currentTimeMillis());
                values.put(ORDER_CODE_COLUMN, musicItem.type);

                // Replaces any row with the same id, that is, the same path hash.
                database.insert(getMusicTableName(), SQLiteDatabase.CONFLICT_REPLACE, values);

                return musicItem;
            }
        });
    }

    /**
     * Adds a song on the server, then caches it: a song already in the table is returned from the
     * table, and a new one is inserted as server-origin.
     */
    public Observable<MusicInfoBean> loadMusicInfo(final String musicId) {
        return dataSource.getService(RoomV2Service.class).addAudio(musicId)
                .map(new Function<MusicInfoExtendBean, MusicInfoBean>() {
                    @Override
                    public MusicInfoBean apply(MusicInfoExtendBean musicInfoExtendBean) throws Exception {

                        // On failure the requested musicId is copied into the error bean so the
                        // caller can tell which song failed.
                        if (!musicInfoExtendBean.status.isSuccess()) {
                            MusicInfoBean errorBean = new MusicInfoBean();
                            errorBean.status = musicInfoExtendBean.status;
                            errorBean.audioId = musicId;

                            return errorBean;
                        }

                        MusicInfoBean musicInfo = musicInfoExtendBean.musicInfo;
                        // The download path uses the same hash-of-id naming as the other sync
                        // paths.
                        musicInfo.localPath = new File(getMusicDirectory(),
                                MD5.encrypt(musicInfo.audioId) + ".mp3").getAbsolutePath();

                        ensureMusicTable();
                        //添加歌曲
                        BriteDatabase database = getDatabase();
                        //首先查询数据库
                        String sql = "SELECT * FROM " + getMusicTableName()
                                + " WHERE " + MUSIC_ID_COLUMN + " = ?";
                        // Looks up by the id the server returned, not by the musicId argument.
                        Cursor cursor = database.query(sql, new Object[]{musicInfo.audioId});

                        //有数据不插入
                        if (cursor.moveToNext()) {
                            musicInfo = new MusicInfoBean();
                            musicInfo.audioId = cursor.getString(cursor
                                    .getColumnIndex(MUSIC_ID_COLUMN));
                            musicInfo.singer = cursor.getString(cursor
                                    .getColumnIndex(SINGER_NAME_COLUMN));
                            musicInfo.songName = cursor.getString(cursor
                                    .getColumnIndex(MUSIC_NAME_COLUMN));
                            musicInfo.url = cursor.getString(cursor.getColumnIndex(MUSIC_URL_COLUMN));
                            musicInfo.localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                            musicInfo.duration = cursor.getLong(cursor.getColumnIndex(MUSIC_DURATION_COLUMN));
                            musicInfo.fileSize = cursor.getLong(cursor.getColumnIndex(MUSIC_FILE_SIZE_COLUMN));
                            musicInfo.uploaderName = cursor.getString(cursor.getColumnIndex(MUSIC_UPLOADER_COLUMN));
                            musicInfo.enabled = cursor.getInt(cursor.getColumnIndex(LOCAL_MUSIC_COLUMN)) == 1;
                            musicInfo.downloaded = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS_COLUMN)) == 1;
                            musicInfo.type = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));

                            cursor.close();
                        } else {
                            // New song: next order code, local_music 0 and no download flag, the
                            // same shape as rows added by loadLocalMusicList.
                            cursor.close();
                            cursor = database.query("select max(" + ORDER_CODE_COLUMN + ") from " + getMusicTableName(),
                                    new Object[0]);
                            if (cursor.getCount() <= 0) {
                                musicInfo.type = 0;
                            } else {
                                cursor.moveToFirst();
                                musicInfo.type = cursor.getInt(0) + 1;
                            }
                            cursor.close();

                            //保存到数据库
                            ContentValues values = new ContentValues();
                            values.put(MUSIC_ID_COLUMN, musicInfo.audioId);
                            values.put(SINGER_NAME_COLUMN, musicInfo.singer);
                            values.put(MUSIC_NAME_COLUMN, musicInfo.songName);
                            values.put(MUSIC_URL_COLUMN, musicInfo.url);
                            values.put(MUSIC_PATH_COLUMN, musicInfo.localPath);
                            values.put(MUSIC_DURATION_COLUMN, musicInfo.duration);
                            values.put(MUSIC_FILE_SIZE_COLUMN, musicInfo.fileSize);
                            values.put(MUSIC_UPLOADER_COLUMN, musicInfo.uploaderName);
                            values.put(LOCAL_MUSIC_COLUMN, 0);
                            values.put(CREATE_TIME_COLUMN, System.currentTimeMillis());
                            values.put(ORDER_CODE_COLUMN, musicInfo.type);

                            database.insert(getMusicTableName(), SQLiteDatabase.CONFLICT_REPLACE, values);
                        }

                        return musicInfo;
                    }
                });
    }

    public Observable<BasicBean> deleteMusic(final String musicId) {
        return dataSource.getService(RoomV2Service.class).delAudio(musicId)
                .map(new Function<BasicBean, BasicBean>() {
                    @Override
                    public BasicBean apply(BasicBean basicBean) throws Exception {
                        // extra is set before the status check, so success and failure both tell
                        // the caller which song the result is for.
                        basicBean.extra = musicId;
                        // Server failure leaves the table and the files untouched.
                        if (!basicBean.status.isSuccess()) {
                            return basicBean;
                        }

                        ensureMusicTable();

                        BriteDatabase database = getDatabase();

                        //1.首先删除歌曲文件(非本地的)
                        String sql = "SELECT * FROM " + getMusicTableName()
                                + " WHERE " + MUSIC_ID_COLUMN + " = ?";
                        Cursor cursor = database.query(sql, new Object[]{musicId});
                        // Downloaded files are deleted only for server-origin rows with a path; a
                        // device import keeps its file. After the loop the row itself is removed
                        // from the table.
                        while (cursor.moveToNext()) {
                            String localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                            boolean isLocalMusic = cursor.getInt(cursor.getColumnIndex(LOCAL_MUSIC_COLUMN)) == 1;

                            if (isLocalMusic || TextUtils.isEmpty(localPath)) {
                                //不删除本地歌曲文件
                            } else {
                                new File(localPath).delete();
                            }
                        }
                        cursor.close();

                        //2.从数据库删除歌曲
                        database.delete(getMusicTableName(), MUSIC_ID_COLUMN + " = ?",
                                new String[]{musicId});

                        return basicBean;
                    }
                });
    }

    /**
     * Sets download_status to 1 and then reads the row back, so the emitted bean reflects the
     * stored state.
     */
    public Observable<MusicInfoBean> markMusicDownloaded(final String musicId) {
        return Observable.just(musicId).map(new Function<String, MusicInfoBean>() {
            @Override
            public MusicInfoBean apply(String musicId) throws Exception {
                ensureMusicTable();

                BriteDatabase database = getDatabase();

                String sql = "UPDATE " + getMusicTableName()
                        + " SET " + DOWNLOAD_STATUS_COLUMN + " = 1"
                        + " WHERE " + MUSIC_ID_COLUMN + " = ?";
                // The id goes in as a bind argument; a missing row simply updates nothing.
                database.execute(sql, musicId);

                sql = "SELECT * FROM " + getMusicTableName()
                        + " WHERE " + MUSIC_ID_COLUMN + " = ?";
                Cursor cursor = database.query(sql, new Object[]{musicId});

                MusicInfoBean musicItem = new MusicInfoBean();
                // The read-back fills every column except music_file_size and local_music, which
                // stay at the bean's defaults.
                if (cursor.moveToNext()) {
                    musicItem.audioId = cursor.getString(cursor
                            .getColumnIndex(MUSIC_ID_COLUMN));
                    musicItem.singer = cursor.getString(cursor
                            .getColumnIndex(SINGER_NAME_COLUMN));
                    musicItem.songName = cursor.getString(cursor
                            .getColumnIndex(MUSIC_NAME_COLUMN));
                    musicItem.url = cursor.getString(cursor.getColumnIndex(MUSIC_URL_COLUMN));
                    musicItem.localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                    musicItem.duration = cursor.getLong(cursor.getColumnIndex(MUSIC_DURATION_COLUMN));
                    musicItem.uploaderName = cursor.getString(cursor.getColumnIndex(MUSIC_UPLOADER_COLUMN));
                    musicItem.downloaded = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS_COLUMN)) == 1;
                    musicItem.type = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));
                } else {
                    // No row gives status code 2001 and an otherwise empty bean.
                    musicItem.status.code = 2001; //歌曲不存在
                }

                cursor.close();

                return musicItem;
            }
        });
    }

    /**
     * Reads one song row when subscribed, with no server call and no update; the emitter always
     * sends exactly one bean and then completes.
     */
    public Observable<MusicInfoBean> loadMusicInfoAsync(final String musicId) {
        return Observable.create(new ObservableOnSubscribe<MusicInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<MusicInfoBean> emitter) throws Exception {
                ensureMusicTable();

                BriteDatabase database = getDatabase();

                String sql = "SELECT * FROM " + getMusicTableName()
                        + " WHERE " + MUSIC_ID_COLUMN + " = ?";
                Cursor cursor = database.query(sql, new Object[]{musicId});

                MusicInfoBean musicItem = new MusicInfoBean();
                // Same column subset as markMusicDownloaded: file size and local flag are not
                // read.
                if (cursor.moveToNext()) {
                    musicItem.audioId = cursor.getString(cursor
                            .getColumnIndex(MUSIC_ID_COLUMN));
                    musicItem.singer = cursor.getString(cursor
                            .getColumnIndex(SINGER_NAME_COLUMN));
                    musicItem.songName = cursor.getString(cursor
                            .getColumnIndex(MUSIC_NAME_COLUMN));
                    musicItem.url = cursor.getString(cursor.getColumnIndex(MUSIC_URL_COLUMN));
                    musicItem.localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                    musicItem.duration = cursor.getLong(cursor.getColumnIndex(MUSIC_DURATION_COLUMN));
                    musicItem.uploaderName = cursor.getString(cursor.getColumnIndex(MUSIC_UPLOADER_COLUMN));
                    musicItem.downloaded = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS_COLUMN)) == 1;
                    musicItem.type = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));
                } else {
                    // A missing song is reported as code 2001 instead of an Observable error.
                    musicItem.status.code = 2001; //歌曲不存在
                }

                cursor.close();

                // The emitter completes right after the single bean.
                emitter.onNext(musicItem);
                emitter.onComplete();
            }
        });
    }

    /**
     * Picks the next song among downloaded rows. Play mode 1 chooses a random row whose order code
     * differs from localTypeCode; mode 2 steps to the neighbouring order code, wrapping at the
     * ends; any other mode returns the row with exactly localTypeCode.
     */
    public Observable<MusicInfoBean> loadRandomOrNeighborMusic(final int localTypeCode, final int localPlayModeCode,
                                                               final boolean isDirectionLeft) {
        return Observable.create(new ObservableOnSubscribe<MusicInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<MusicInfoBean> emitter) throws Exception {
                ensureMusicTable();

                BriteDatabase database = getDatabase();

                Cursor cursor = null;
                if (localPlayModeCode == 1) {
                    // Only rows with download_status 1 can be chosen.
                    String sql = "SELECT * FROM " + getMusicTableName()
                            + " WHERE " + DOWNLOAD_STATUS_COLUMN + " = 1";

                    //循环直到与当前序号不同为止
                    cursor = database.query(sql, new Object[0]);
                    // The loop draws again while the drawn code equals the current one; otherCode
                    // starting at 0 only matters if no row is drawn.
                    int otherCode = 0;
                    do {
                        // With zero or one row there is nothing else to draw, so the loop stops;
                        // one row returns that row even if it is the current song, and zero rows
                        // lead to code 2001 below.
                        if (cursor.getCount() <= 1) { //只有一条时返回其值，防止死循环
                            cursor.moveToFirst();
                            break;
                        }

                        // Reset to row 0 because move is relative to the current position.
                        cursor.moveToFirst();

                        //随机数
                        if (cursor.move((int) (Math.random() * cursor.getCount()))) {
                            // The loop condition then compares this row's order code with the
                            // current one.
                            otherCode = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));
                        } else {
                            // If the move fails, the first row is used without a retry.
                            cursor.moveToFirst();

                            //移动失败时回到第一条
                            break;
                        }

                    } while (localTypeCode == otherCode);
                } else if (localPlayModeCode == 2) {

                    // Left takes the largest code below the current one; with codes 1, 4, 9 and
                    // current 4 it gives 1. From the lowest code, current 1, nothing is below, so
                    // the fallback wraps to the largest, 9.
                    if (isDirectionLeft) {
                        String sql = "SELECT * FROM " + getMusicTableName()
                                + " WHERE " + ORDER_CODE_COLUMN + " < " + localTypeCode + " AND "
                                + DOWNLOAD_STATUS_COLUMN + " = 1"
                                + "  " + "ORDER BY " + ORDER_CODE_COLUMN + " DESC LIMIT 1 OFFSET 0";
                        // localTypeCode is an int, so splicing it into the SQL can only add a
                        // number.
                        cursor = database.query(sql, new Object[0]);
                        if (!cursor.moveToFirst()) {
                            cursor.close();

                            sql = "SELECT * FROM " + getMusicTableName()
                                    + " WHERE " + DOWNLOAD_STATUS_COLUMN + " = 1"
                                    + "  " + "ORDER BY " + ORDER_CODE_COLUMN + " DESC LIMIT 1 OFFSET 0";
                            cursor = database.query(sql, new Object[0]);
                        }
                        cursor.moveToFirst();
                    } else {
                        // Right takes the smallest code above the current one and wraps to the
                        // smallest overall; with codes 1, 4, 9 and current 9 it gives 1.
                        String sql = "SELECT * FROM " + getMusicTableName()
                                + " WHERE " + ORDER_CODE_COLUMN + " > " + localTypeCode + " AND "
                                + DOWNLOAD_STATUS_COLUMN + " = 1"
                                + "  " + "ORDER BY " + ORDER_CODE_COLUMN + " ASC LIMIT 1 OFFSET 0";
                        cursor = database.query(sql, new Object[0]);
                        if (!cursor.moveToFirst()) {
                            cursor.close();

                            sql = "SELECT * FROM " + getMusicTableName()
                                    + " WHERE " + DOWNLOAD_STATUS_COLUMN + " = 1"
                                    + "  " + "ORDER BY " + ORDER_CODE_COLUMN + " ASC LIMIT 1 OFFSET 0";
                            cursor = database.query(sql, new Object[0]);
                        }
                        cursor.moveToFirst();
                    }
                } else {
                    // Any other mode replays the song whose code equals localTypeCode, if it is
                    // still downloaded.
                    String sql = "SELECT * FROM " + getMusicTableName()
                            + " WHERE " + ORDER_CODE_COLUMN + " = " + localTypeCode + " AND "
                            + DOWNLOAD_STATUS_COLUMN + " = 1 ";

                    cursor = database.query(sql, new Object[0]);
                    cursor.moveToFirst();
                }

                MusicInfoBean musicItem = new MusicInfoBean();
                // An empty cursor, from any mode, ends with code 2001.
                if (cursor.getCount() <= 0) {
                    cursor.close();

                    musicItem.status.code = 2001;
                    emitter.onNext(musicItem);
                    emitter.onComplete();
                } else {
                    // Reads the same column subset as loadMusicInfoAsync: no file size and no
                    // local flag.
                    musicItem.audioId = cursor.getString(cursor
                            .getColumnIndex(MUSIC_ID_COLUMN));
                    musicItem.singer = cursor.getString(cursor
                            .getColumnIndex(SINGER_NAME_COLUMN));
                    musicItem.songName = cursor.getString(cursor
                            .getColumnIndex(MUSIC_NAME_COLUMN));
                    musicItem.url = cursor.getString(cursor.getColumnIndex(MUSIC_URL_COLUMN));
                    musicItem.localPath = cursor.getString(cursor.getColumnIndex(MUSIC_PATH_COLUMN));
                    musicItem.duration = cursor.getLong(cursor.getColumnIndex(MUSIC_DURATION_COLUMN));
                    musicItem.uploaderName = cursor.getString(cursor.getColumnIndex(MUSIC_UPLOADER_COLUMN));
                    musicItem.downloaded = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS_COLUMN)) == 1;
                    musicItem.type = cursor.getInt(cursor.getColumnIndex(ORDER_CODE_COLUMN));

                    cursor.close();

                    emitter.onNext(musicItem);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * File name of the shared music database; each user gets their own table inside it.
     */
    private static final String DB_NAME = "music_db";
    /**
     * Primary key column; inserts with CONFLICT_REPLACE use it to replace an existing song.
     */
    private static final String MUSIC_ID_COLUMN = "music_id";
    private static final String SINGER_NAME_COLUMN = "singer_name";
    private static final String MUSIC_NAME_COLUMN = "music_name";
    private static final String MUSIC_URL_COLUMN = "music_url";
    private static final String MUSIC_PATH_COLUMN = "music_path";
    private static final String MUSIC_DURATION_COLUMN = "music_duration";
    private static final String MUSIC_FILE_SIZE_COLUMN = "music_file_size";
    private static final String MUSIC_UPLOADER_COLUMN = "music_uploader";
    /**
     * 1 marks a device import from saveLocalMusic; 0 marks a song that came from the server.
     */
    private static final String LOCAL_MUSIC_COLUMN = "local_music";
    /**
     * 1 means the audio file is on disk; only rows with 1 can be picked by
     * loadRandomOrNeighborMusic.
     */
    private static final String DOWNLOAD_STATUS_COLUMN = "download_status";
    private static final String CREATE_TIME_COLUMN = "create_time";
    /**
     * Position in the playlist; new songs take the current maximum plus one, and lists are shown
     * in descending order.
     */
    private static final String ORDER_CODE_COLUMN = "order_code";
    /**
     * Column list only: ensureMusicTable appends it to "CREATE TABLE" plus the per-user table
     * name.
     */
    private static final String CREATE_TABLE_SQL = "(" + MUSIC_ID_COLUMN + " TEXT NOT NULL PRIMARY " +
            "KEY," + SINGER_NAME_COLUMN + " TEXT," + MUSIC_NAME_COLUMN + " TEXT," +
            MUSIC_URL_COLUMN + " TEXT," + MUSIC_PATH_COLUMN + " TEXT," +
            MUSIC_DURATION_COLUMN + " INTEGER," + MUSIC_FILE_SIZE_COLUMN + " INTEGER," +
            MUSIC_UPLOADER_COLUMN + " TEXT," + LOCAL_MUSIC_COLUMN + " INTEGER," +
            DOWNLOAD_STATUS_COLUMN + " INTEGER," + CREATE_TIME_COLUMN + " INTEGER," +
            ORDER_CODE_COLUMN + " INTEGER" + ")";

    /**
     * Cached wrapper, built on first use by getDatabase and reused for the rest of the
     * repository's life.
     */
    private BriteDatabase database;

    /**
     * Opens the database lazily on first use; the application context comes from the
     * BasicAppConfig returned by Router for "basicProxy/provider/proxy".
     */
    private BriteDatabase getDatabase() {
        if (database != null) {
            return database;
        }

        Context appContext = ((BasicAppConfig) Router.getInstance()
                .build("basicProxy/provider/proxy").navigation()).getContext();

        // The callback fixes the schema version, and MusicDbMigration drops the current user's
        // song table on upgrade.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration
                .builder(appContext)
                .name(DB_NAME)
                .callback(new MusicDbMigration())
                .build();

        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();

        SupportSQLiteOpenHelper sqLiteHelper = factory.create(config);

        // SqlBrite wraps the helper and uses the io scheduler; query logging is turned on.
        database = new SqlBrite.Builder().build().wrapDatabaseHelper(sqLiteHelper, Schedulers.io());
        database.setLoggingEnabled(true);

        return database;
    }

    /**
     * Creates the current user's table if sqlite_master has none by that name. Because the name
     * depends on the user id, a user switch creates a fresh table on the next music call.
     */
    private void ensureMusicTable() {
        BriteDatabase database = getDatabase();

        Cursor cursor = database.query("select * from sqlite_master where type = 'table'"
                + " and name = '" + getMusicTableName() + "'", new Object[0]);
        // Only an absent table is created; an existing one is never altered, so a schema change
        // relies on the version bump in MusicDbMigration.
        if (cursor.getCount() == 0) {
            database.execute("CREATE TABLE " + getMusicTableName() + CREATE_TABLE_SQL);
        }
        cursor.close();
    }

    /**
     * Schema callback: onUpgrade drops the current user's song table, and onCreate does nothing
     * because tables are made lazily.
     */
    public class MusicDbMigration extends SupportSQLiteOpenHelper.Callback {

        MusicDbMigration() {
            // Schema version 9; opening an older database runs onUpgrade.
            super(9);
        }

        /**
         * Only the table named for the user active at upgrade time is dropped; other users' tables
         * stay, and the next music call rebuilds the dropped one through ensureMusicTable.
         */
        @Override
        public void onUpgrade(SupportSQLiteDatabase database, int startVersion, int endVersion) {
            //删除旧的音乐表
            Cursor cursor = database.query(
                    "select * from sqlite_master where type = 'table' and name = '" + getMusicTableName() + "'");

            // The loop handles the query result generically, though at most one table matches the
            // exact name.
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(cursor.getColumnIndex("name"));
                database.execSQL("drop table IF EXISTS " + tableName);
            }
            cursor.close();
        }

        /**
         * Deliberately empty: the per-user table is created on demand, since the user is not known
         * when the database is created.
         */
        @Override
        public void onCreate(SupportSQLiteDatabase database) {
        }
    }

    /**
     * Gives the folder for downloaded songs: the app's external Music directory if it is available
     * and writable, otherwise internal files, plus a "music" subfolder.
     */
    private static String getMusicDirectory() {

        Context context = ((BasicAppConfig) Router.getInstance()
                .build("basicProxy/provider/proxy").navigation()).getContext();

        // app 私有目录
        File musicDirectory = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

        // 外部目录不可用或不可写时使用内部目录
        if ((musicDirectory == null) || !musicDirectory.canWrite()) {
            // The fallback also applies when the external directory exists but is not writable.
            musicDirectory = context.getFilesDir();
        }

        // 音乐文件存放路径
        File file = new File(musicDirectory, "/music");
        // mkdirs runs on every call and does nothing once the folder exists.
        file.mkdirs();

        return file.getAbsolutePath();
    }

    /**
     * Per-user table name; for example user id "42" gives room_music_42.
     */
    private static String getMusicTableName() {
        return "room_music_" + getTableSuffix();
    }

    /**
     * Suffix is the current user id from BasicAppConfig, read again on every call, so a user
     * switch changes the table the next query uses.
     */
    private static String getTableSuffix() {
        return ((BasicAppConfig) Router.getInstance()
                .build("basicProxy/provider/proxy").navigation()).getUserId();
    }
}
