/*
 * Wraps the chat-room, room and user services and keeps a local record of downloaded room music.
 * Most methods return a single service call as it is; a few chain or merge calls and copy the
 * first failing status onto the returned bean. One shared instance also holds an in-memory play
 * queue (pendingQueue) and the song now playing (currentItem): enqueueMusic adds to the queue,
 * playNext moves the queue's head into currentItem, and removeMusic takes an item out of both. The
 * room_music table is opened lazily by openDatabase and stores saved songs with their local path
 * and order code, so server lists can be marked as queued, playing or cached. Database and file
 * work runs inside the returned Observables, not when the method is called.
 */
package cn.alvezo.library.repository;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.valdevia.library.router.Router;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.RoomApi;
import cn.alvezo.library.repository.api.ChatRoomService;
import cn.alvezo.library.repository.api.UserApi;
import cn.alvezo.library.repository.bean.CoinListBean;
import cn.alvezo.library.repository.bean.HeartbeatInfoBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.NoticeListBean;
import cn.alvezo.library.repository.bean.PicItemBean;
import cn.alvezo.library.repository.bean.PlateListBean;
import cn.alvezo.library.repository.bean.PlayerInfo;
import cn.alvezo.library.repository.bean.PlaylistItemBean;
import cn.alvezo.library.repository.bean.PlaylistListBean;
import cn.alvezo.library.repository.bean.RankingListBean;
import cn.alvezo.library.repository.bean.RoomBannerListBean;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.repository.bean.RoomMemberListBean;
import cn.alvezo.library.repository.bean.RoomWrapBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserGoldItemBean;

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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class MusicPlaylistRepository {

    /**
     * These are values for PlaylistItemBean.downloadCode. getMusicListFromServer writes QUEUED,
     * PLAYING and CACHED, while searchLocalMusic and getPreviousMusic write CACHED on every row
     * they read from the table.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_CACHED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_QUEUED = 1;
    /**
     * saveMusic passes this to BriteDatabase.insert as the conflict algorithm. The value 5 is
     * SQLiteDatabase.CONFLICT_REPLACE, so saving a music_id that already exists replaces that row.
     */
    public static final int CONFLICT_REPLACE = 5;
    /**
     * This looks up one row by its primary key, with the ? bound to the music id.
     */
    public static final String SQL_SELECT_BY_MUSIC_ID = "SELECT * FROM room_music WHERE music_id = ?";

    /**
     * A file of its own: MusicRoomRepository keeps its per-user tables in "music_db" at version 9,
     * and opening that file at version 1 here would be a downgrade.
     */
    private static final String DB_NAME = "music_playlist_db";
    private static final String TABLE_NAME = "room_music";
    private static final String COLUMN_MUSIC_ID = "music_id";
    private static final String COLUMN_SINGER_NAME = "singer_name";
    private static final String COLUMN_MUSIC_NAME = "music_name";
    private static final String COLUMN_MUSIC_URL = "music_url";
    private static final String COLUMN_MUSIC_PATH = "music_path";
    private static final String COLUMN_MUSIC_DURATION = "music_duration";
    private static final String COLUMN_MUSIC_UPLOADER = "music_uploader";
    private static final String COLUMN_CREATE_TIME = "create_time";
    private static final String COLUMN_ORDER_CODE = "order_code";
    /**
     * music_id is a TEXT NOT NULL primary key, so the table holds at most one row per song.
     * saveMusic fills create_time in milliseconds from System.currentTimeMillis and order_code
     * with the next sequence number.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " +
            TABLE_NAME + "(" +
            COLUMN_MUSIC_ID + " TEXT NOT NULL PRIMARY KEY," +
            COLUMN_SINGER_NAME + " TEXT," +
            COLUMN_MUSIC_NAME + " TEXT," +
            COLUMN_MUSIC_URL + " TEXT," +
            COLUMN_MUSIC_PATH + " TEXT," +
            COLUMN_MUSIC_DURATION + " INTEGER," +
            COLUMN_MUSIC_UPLOADER + " TEXT," +
            COLUMN_CREATE_TIME + " INTEGER," +
            COLUMN_ORDER_CODE + " INTEGER)";

    /**
     * The field is volatile so the double-checked lock in getInstance never hands out a reference
     * to a half-built instance.
     */
    private static volatile MusicPlaylistRepository instance;
    /**
     * This supplies the retrofit-style service interfaces (ChatRoomService, RoomApi, UserApi) that
     * every network method asks for on each call.
     */
    private ApiClient serviceFactory;
    /**
     * It stays null until the first openDatabase call and is reused after that. It is only
     * assigned inside that synchronized method.
     */
    private BriteDatabase database;
    /**
     * LinkedBlockingDeque is thread-safe, so add, poll and remove from different subscription
     * threads need no extra lock. The for-each loops over it see a weakly consistent snapshot.
     */
    private Queue<PlaylistItemBean> pendingQueue = new LinkedBlockingDeque<>();
    /**
     * playNext and removeMusic write this field; getMusicListFromServer and searchLocalMusic read
     * it. It is volatile so a change made on one thread is seen by readers on another.
     */
    private volatile PlaylistItemBean currentItem;

    /**
     * This callback fixes the schema at version 1 and creates room_music the first time the
     * database file is made.
     */
    public class MusicDbOpenHelper extends SupportSQLiteOpenHelper.Callback {

        MusicDbOpenHelper() {
            super(1);
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_SQL);
        }

        /**
         * There is nothing to migrate at version 1. If the version passed to super is raised, this
         * runs with the old and new numbers, and with an empty body the existing table is left as
         * it is.
         */
        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * This is lazy double-checked locking. Only the first call builds the instance, and its
     * ApiClient is kept; later calls ignore their argument and return the existing object.
     */
    public static MusicPlaylistRepository getInstance(ApiClient dataRepository) {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new MusicPlaylistRepository(dataRepository);
                }
            }
        }
        return instance;
    }

    private MusicPlaylistRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * 系统公告
     */
    public Observable<NoticeListBean> getNoticeList() {
        return serviceFactory.getService(ChatRoomService.class).getSystemNotices();
    }

    /**
     * 系统板块信息
     */
    public Observable<PlateListBean> getPlateList() {
        // This returns the same PlateListBean type as getPlates, but from the hot-words endpoint,
        // not the search-words endpoint.
        return serviceFactory.getService(ChatRoomService.class).getHotWords();
    }

    /**
     * 获取我的房间信息
     */
    public Observable<MyRoomInfoBean> getMyRoomInfo() {
        return serviceFactory.getService(RoomApi.class).getMyRoomId();
    }

    /**
     * 创建房间，成功后再获取房间详情
     */
    public Observable<RoomInfoBean> createRoom(String roomName, String announcement, int isVIP, int roomType, String password) {
        // There are two requests: createTeam first, then getRoomInfo for the new roomId. The
        // failure path wraps the status in a RoomWrapBean so the shared map below can handle both
        // branches.
        return serviceFactory.getService(ChatRoomService.class).createTeam(roomName, announcement, isVIP, roomType, password)
                .flatMap(new Function<RoomInfoBean, ObservableSource<RoomWrapBean>>() {
                    @Override
                    public ObservableSource<RoomWrapBean> apply(RoomInfoBean room) throws Exception {
                        // A null creation result becomes an empty Observable, so the subscriber
                        // gets only onComplete and no item.
                        if (room == null) {
                            return Observable.empty();
                        } else if (!room.status.isSuccess()) {
                            // The RoomWrapBean has a status but no room. The map below sees the
                            // failed status and never reads the missing room.
                            RoomWrapBean wb = new RoomWrapBean();
                            wb.status = room.status;
                            return Observable.just(wb);
                        }
                        return serviceFactory.getService(ChatRoomService.class).getRoomInfo(room.roomId);
                    }
                })
                .map(new Function<RoomWrapBean, RoomInfoBean>() {
                    @Override
                    public RoomInfoBean apply(RoomWrapBean data) throws Exception {
                        // On failure the caller gets a new RoomInfoBean carrying only the status.
                        // On success it gets the fetched data.room with the wrapper's status
                        // copied onto it.
                        if (!data.status.isSuccess()) {
                            RoomInfoBean room = new RoomInfoBean();
                            room.status = data.status;
                            return room;
                        }
                        RoomInfoBean room = data.room;
                        room.status = data.status;
                        return room;
                    }
                });
    }

    /**
     * 加入房间
     */
    public Observable<RoomInfoBean> joinRoom(String roomId, String password) {
        // joinTeam already returns a RoomWrapBean, so there is no second request; the map below
        // only unwraps it.
        return serviceFactory.getService(ChatRoomService.class).joinTeam(roomId, password)
                .map(new Function<RoomWrapBean, RoomInfoBean>() {
                    @Override
                    public RoomInfoBean apply(RoomWrapBean data) throws Exception {
                        // This uses the same failure and success mapping as createRoom.
                        if (!data.status.isSuccess()) {
                            RoomInfoBean room = new RoomInfoBean();
                            room.status = data.status;
                            return room;
                        }
                        RoomInfoBean room = data.room;
                        room.status = data.status;
                        return room;
                    }
                });
    }

    /**
     * 离开房间
     */
    public Observable<BasicBean> quitRoom() {
        return serviceFactory.getService(ChatRoomService.class).quitRoom();
    }

    /**
     * 踢人
     */
    public Observable<BasicBean> kickOut(String guid) {
        return serviceFactory.getService(ChatRoomService.class).kickOut(guid);
    }

    /**
     * 全体禁麦、取消禁麦
     */
    public Observable<BasicBean> muteAll(boolean muteAll) {
        return serviceFactory.getService(ChatRoomService.class).muteAll(muteAll);
    }

    /**
     * 房间信息
     */
    public Observable<RoomInfoBean> getRoomInfoById(String roomId) {
        return serviceFactory.getService(ChatRoomService.class).getRoomInfo(roomId)
                .map(new Function<RoomWrapBean, RoomInfoBean>() {
                    @Override
                    public RoomInfoBean apply(RoomWrapBean data) throws Exception {
                        // This uses the same failure and success mapping as createRoom.
                        if (!data.status.isSuccess()) {
                            RoomInfoBean room = new RoomInfoBean();
                            room.status = data.status;
                            return room;
                        }
                        RoomInfoBean room = data.room;
                        room.status = data.status;
                        return room;
                    }
                });
    }

    /**
     * 房间成员
     */
    public Observable<RoomMemberListBean> getRoomMembers() {
        return serviceFactory.getService(ChatRoomService.class).getMemberList();
    }

    /**
     * 更新房间信息
     */
    public Observable<BasicBean> updateRoomInfo(String roomName, String announcement, String password) {
        return serviceFactory.getService(ChatRoomService.class).updateRoomInfo(roomName, announcement, password);
    }

    /**
     * 上麦
     */

    public Observable<BasicBean> joinMic(int seq) {
        // seq is forwarded as the mic position to take. editMic and pickOnMic receive the same
        // kind of value.
        return serviceFactory.getService(ChatRoomService.class).joinMic(seq);
    }

    /**
     * 更新麦位信息
     */
    public Observable<BasicBean> editMic(int seq, int available, int say) {
        return serviceFactory.getService(ChatRoomService.class).editMic(seq, available, say);
    }

    public Observable<BasicBean> pickOnMic(String guid, int seq) {
        return serviceFactory.getService(ChatRoomService.class).pickOnMic(guid, seq);
    }

    public Observable<BasicBean> pickOffMic(String guid) {
        return serviceFactory.getService(ChatRoomService.class).pickOffMic(guid);
    }

    /**
     * 下麦
     */
    public Observable<BasicBean> quitMic() {
        return serviceFactory.getService(ChatRoomService.class).quitMic();
    }

    /**
     * 推荐房间
     */
    public Observable<RoomListBean> getRecommendedRooms(int page) {
        return serviceFactory.getService(ChatRoomService.class).getRecommendedRooms(page);
    }

    /**
     * 热门房间
     */
    public Observable<RoomListBean> getHotRooms(int page) {
        return serviceFactory.getService(ChatRoomService.class).getHotRooms(page);
    }

    /**
     * 首页横幅信息，附带两个排行榜各自的前三名
     */
    public Observable<RoomBannerListBean> getRoomBanners() {
        // combineLatest calls the combiner only after all three sources have emitted, and again on
        // any later emission. Status is checked in a fixed order: the banner call first, then the
        // receive ranking, then the send ranking. The first failure found is the one reported on
        // the banner bean.
        return Observable.combineLatest(
                serviceFactory.getService(UserApi.class).getGiftReceiveRank(2),
                serviceFactory.getService(UserApi.class).getGiftSendRank(2),
                serviceFactory.getService(ChatRoomService.class).getBannerInfo(),
                new Function3<RankingListBean, RankingListBean, RoomBannerListBean, RoomBannerListBean>() {
                    @Override
                    public RoomBannerListBean apply(RankingListBean data1, RankingListBean data2, RoomBannerListBean data3) throws Exception {
                        if (!data3.status.isSuccess()) {
                            return data3;
                        } else if (!data1.status.isSuccess()) {
                            data3.status = data1.status;
                            return data3;
                        } else if (!data2.status.isSuccess()) {
                            data3.status = data2.status;
                            return data3;
                        }
                        // recentRooms takes the first entries of the receive ranking, up to three.
                        // For example, five ranked players give three entries, two give two, and a
                        // null list gives an empty list.
                        data3.recentRooms = new ArrayList<>();
                        if (data1.items != null) {
                            for (PlayerInfo item : data1.items) {
                                data3.recentRooms.add(item);
                                if (data3.recentRooms.size() >= 3) {
                                    break;
                                }
                            }
                        }
                        // popularRooms is filled the same way from the send ranking, again capped
                        // at three entries.
                        data3.popularRooms = new ArrayList<>();
                        if (data2.items != null) {
                            for (PlayerInfo item : data2.items) {
                                data3.popularRooms.add(item);
                                if (data3.popularRooms.size() >= 3) {
                                    break;
                                }
                            }
                        }
                        return data3;
                    }
                });
    }

    /**
     * 搜索房间
     */
    public Observable<RoomListBean> getRoomListByKeyword(String keyword, int page) {
        return serviceFactory.getService(ChatRoomService.class).searchRoom(keyword, page);
    }

    /**
     * 按标签搜索房间
     */
    public Observable<RoomListBean> getRoomListByTag(String tag, int page) {
        return serviceFactory.getService(ChatRoomService.class).searchRoomByTag(tag, page);
    }

    /**
     * 搜索热词
     */
    public Observable<PlateListBean> getPlates() {
        return serviceFactory.getService(ChatRoomService.class).getSearchWords();
    }

    /**************************
     * 心跳
     ************************/
    public Observable<HeartbeatInfoBean> sendHeartbeat(String roomId) {
        return serviceFactory.getService(ChatRoomService.class).ping(roomId);
    }

    /**************************
     * 礼物列表，合并金币资源与用户金币信息
     ************************/
    public Observable<RoomGiftListBean> getRoomGifts() {
        // The three sources are coin resources, the gift shop and the user's resources. Status is
        // checked with the gift shop first, then coin resources, then user resources. Each gift is
        // linked to its resource, and the user's first two resources are attached as goldInfo.
        return Observable.combineLatest(
                serviceFactory.getService(ChatRoomService.class).getCoinResources(),
                serviceFactory.getService(ChatRoomService.class).getGiftShop(),
                serviceFactory.getService(ChatRoomService.class).getUserResources(), new Function3<CoinListBean, RoomGiftListBean, UserGoldInfoBean, RoomGiftListBean>() {
                    @Override
                    public RoomGiftListBean apply(CoinListBean data1, RoomGiftListBean data2, UserGoldInfoBean data3) throws Exception {
                        // Any of the three being null stops the merge before any field is read.
                        if (data1 == null || data2 == null || data3 == null) {
                            return null;
                        } else if (!data2.status.isSuccess()) {
                            return data2;
                        } else if (!data1.status.isSuccess()) {
                            data2.status = data1.status;
                            return data2;
                        } else if (!data3.status.isSuccess()) {
                            data2.status = data3.status;
                            return data2;
                        }
                        // The same resource list is used twice: to match gifts and to build the
                        // user's item list below.
                        ArrayList<PicItemBean> picEntities = data1.resourceList;
                        for (RoomGiftItemBean giftEntity : data2.gifts) {
                            // Each gift's prices array must hold at least two entries. Index 0 is
                            // matched against a resource id, and index 1 is copied as the local
                            // resource path.
                            String id = giftEntity.prices[0];
                            String resourcePath = giftEntity.prices[1];
                            // This is a linear search that stops at the first resource whose id
                            // equals prices[0]. A gift with no matching id keeps its local fields
                            // unchanged.
                            for (PicItemBean item : picEntities) {
                                if (item.id.equals(id)) {
                                    giftEntity.localPicPath = String.valueOf(item.id);
                                    giftEntity.localEffectPath = item.picUrl;
                                    giftEntity.localResourcePath = resourcePath;
                                    break;
                                }
                            }
                        }

                        // 最多取前两项资源
                        data3.items = new ArrayList<>();
                        data3.itemMap = new HashMap<>();
                        // This takes the smaller of the resource count and 2. Three resources give
                        // 2, one gives 1, and none gives 0, so no items are built.
                        int itemCount = picEntities.size() > 2 ? 2 : picEntities.size();
                        for (int i = 0; i < itemCount; i++) {
                            PicItemBean itemEntity = picEntities.get(i);
                            if (itemEntity != null) {
                                UserGoldItemBean userGoldItem = new UserGoldItemBean();
                                userGoldItem.itemId = itemEntity.id;
                                userGoldItem.itemName = itemEntity.name;
                                userGoldItem.itemIcon = itemEntity.picUrl;
                                // The description is read from data3.resources at the same index
                                // as the resource. That array must be at least itemCount long, or
                                // this line throws.
                                userGoldItem.itemDesc = data3.resources[i];
                                data3.items.add(userGoldItem);
                                data3.itemMap.put(itemEntity.id, userGoldItem);
                            }
                        }
                        // The gift list is what gets emitted, with the user's gold details
                        // attached to it.
                        data2.goldInfo = data3;
                        return data2;
                    }
                }
        );
    }

    /**************************
     * 请求成功后重新获取用户金币信息
     ************************/
    public Observable<UserGoldInfoBean> sendGift(String guids, String giftId) {
        // After a gift is sent successfully, the coin and user resources are fetched again so the
        // caller gets the updated balance instead of the send result.
        return serviceFactory.getService(ChatRoomService.class).sendGift(guids, giftId)
                .flatMap(new Function<BasicBean, ObservableSource<UserGoldInfoBean>>() {
                    @Override
                    public ObservableSource<UserGoldInfoBean> apply(BasicBean data) throws Exception {
                        if (data == null) {
                            return null;
                        } else if (!data.status.isSuccess()) {
                            // A failed send skips the refetch and emits a bean that carries only
                            // the failure status.
                            UserGoldInfoBean userGoldInfo = new UserGoldInfoBean();
                            userGoldInfo.status = data.status;
                            return Observable.just(userGoldInfo);
                        }
                        return buildUserGoldInfo();
                    }
                });
    }

    /**
     * 合并金币资源与用户金币信息
     */
    private Observable<UserGoldInfoBean> buildUserGoldInfo() {
        // This repeats the item-building tail of getRoomGifts without the gift list. The
        // user-resources status is checked before the coin-resources status.
        return Observable.combineLatest(
                serviceFactory.getService(ChatRoomService.class).getCoinResources(),
                serviceFactory.getService(ChatRoomService.class).getUserResources(), new BiFunction<CoinListBean, UserGoldInfoBean, UserGoldInfoBean>() {
                    @Override
                    public UserGoldInfoBean apply(CoinListBean data1, UserGoldInfoBean data2) throws Exception {
                        if (data1 == null || data2 == null) {
                            return null;
                        } else if (!data2.status.isSuccess()) {
                            return data2;
                        } else if (!data1.status.isSuccess()) {
                            data2.status = data1.status;
                            return data2;
                        }

                        // 最多取前两项资源
                        data2.items = new ArrayList<>();
                        data2.itemMap = new HashMap<>();
                        // Like getRoomGifts, this keeps at most the first two resources. Their
                        // descriptions come from data2.resources at the same index.
                        int itemCount = data1.resourceList.size() > 2 ? 2 : data1.resourceList.size();
                        for (int i = 0; i < itemCount; i++) {
                            PicItemBean itemEntity = data1.resourceList.get(i);
                            if (itemEntity != null) {
                                UserGoldItemBean userGoldItem = new UserGoldItemBean();
                                userGoldItem.itemId = itemEntity.id;
                                userGoldItem.itemName = itemEntity.name;
                                userGoldItem.itemIcon = itemEntity.picUrl;
                                userGoldItem.itemDesc = data2.resources[i];
                                data2.items.add(userGoldItem);
                                data2.itemMap.put(itemEntity.id, userGoldItem);
                            }
                        }
                        return data2;
                    }
                });
    }

    /**
     * 根据条件获取房间音乐
     */
    public Observable<PlaylistListBean> getMusicListFromServer(String keyword, int page) {
        // This decorates one page of server songs with local state, in three passes. Queued items
        // are marked QUEUED, then the current item is marked PLAYING, then rows found in
        // room_music are marked CACHED. Each later pass overwrites the earlier ones, so a queued
        // song that is also saved ends up CACHED.
        return serviceFactory.getService(ChatRoomService.class).getUploadedPlaylist(keyword, page)
                .map(new Function<PlaylistListBean, PlaylistListBean>() {
                    @Override
                    public PlaylistListBean apply(PlaylistListBean data) throws Exception {
                        // Besides passing through null and failed pages, the non-empty check
                        // protects the SQL below. With no items, trimming the last character would
                        // cut the opening parenthesis of in (.
                        if (data == null || !data.status.isSuccess() || data.items == null || data.items.isEmpty()) {
                            return data;
                        }
                        //待播放
                        for (PlaylistItemBean item : pendingQueue) {
                            // The lookup uses PlaylistItemBean.equals through indexOf. A match
                            // gets the QUEUED code and the queued copy's localPath.
                            int index = data.items.indexOf(item);
                            if (index < 0) {
                                continue;
                            }
                            PlaylistItemBean existItem = data.items.get(index);
                            existItem.downloadCode = MusicPlaylistRepository.STATE_QUEUED;
                            existItem.localPath = item.localPath;
                        }

                        //当前播放
                        if (currentItem != null) {
                            // currentItem is read once here but can change on another thread. A
                            // change after this point is not seen in this page.
                            int index = data.items.indexOf(currentItem);
                            if (index >= 0) {
                                data.items.get(index).downloadCode = MusicPlaylistRepository.STATE_PLAYING;
                            }
                        }

                        //数据库查找
                        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(TABLE_NAME).append(" WHERE ").append(COLUMN_MUSIC_ID).append(" in (");
                        ArrayList<Object> args = new ArrayList<>();
                        // Each item adds one ? placeholder, bound to its itemId as a string. For
                        // three items the SQL ends in (?,?,?, and the trailing comma is removed
                        // below.
                        for (PlaylistItemBean item : data.items) {
                            sql.append("?,");
                            args.add(item.itemId + "");
                        }
                        // This drops the final comma, so the in list closes cleanly when the
                        // parenthesis is appended.
                        sql.setLength(sql.length() - 1);
                        sql.append(")");

                        // The query runs on whatever thread delivers the server response to this
                        // map.
                        Cursor cursor = openDatabase().query(sql.toString(), args.toArray());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_ID));
                            String path = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_PATH));
                            // A bean built from the stored id alone serves as the lookup key for
                            // indexOf against the page's items.
                            int index = data.items.indexOf(new PlaylistItemBean(id));
                            if (index >= 0) {
                                PlaylistItemBean item = data.items.get(index);
                                item.localPath = path;
                                // The stored path and order code take the place of anything set by
                                // the queue pass above.
                                item.downloadCode = MusicPlaylistRepository.STATE_CACHED;
                                item.sortOrder = cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_CODE));
                            }
                        }
                        cursor.close();
                        return data;
                    }
                });
    }

    /**
     * 举报歌曲
     */
    public Observable<BasicBean> reportBadSong(String roomId, String title, String msg) {
        return serviceFactory.getService(ChatRoomService.class).reportBadSong(roomId, title, msg);
    }

    /**
     * 查询本地歌曲
     */
    public Observable<PlaylistListBean> searchLocalMusic(String keyword) {
        // The result holds the queued items first, then the current item if there is one, then
        // saved rows from newest to oldest by create_time.
        return Observable.create(
                new ObservableOnSubscribe<PlaylistListBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<PlaylistListBean> subscriber) throws Exception {
                        BriteDatabase dbHandler = openDatabase();
                        Cursor cursor;
                        // A null or empty keyword lists every saved row. Otherwise the keyword is
                        // bound as a parameter and matched anywhere in the singer or song name.
                        if (TextUtils.isEmpty(keyword)) {
                            cursor = dbHandler.query("SELECT * FROM " + TABLE_NAME + " ORDER BY " + COLUMN_CREATE_TIME + " DESC");
                        } else {
                            // The keyword sits between % signs for LIKE. Any % or _ the user types
                            // also acts as a wildcard.
                            String wildcard = "%" + keyword + "%";
                            cursor = dbHandler.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_SINGER_NAME + " like ? or " + COLUMN_MUSIC_NAME + " like ?" + " ORDER BY " + COLUMN_CREATE_TIME + " DESC", wildcard, wildcard);
                        }

                        PlaylistListBean result = new PlaylistListBean();
                        result.items = new ArrayList<>();
                        // The queue is copied into the list as a snapshot, so enqueues made after
                        // this point are not included.
                        result.items.addAll(pendingQueue);
                        if (currentItem != null) {
                            result.items.add(currentItem);
                        }

                        while (cursor.moveToNext()) {
                            PlaylistItemBean item = new PlaylistItemBean();
                            item.itemId = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_ID));
                            item.singer = cursor.getString(cursor.getColumnIndex(COLUMN_SINGER_NAME));
                            item.songName = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_NAME));
                            item.url = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_URL));
                            item.localPath = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_PATH));
                            item.duration = cursor.getLong(cursor.getColumnIndex(COLUMN_MUSIC_DURATION));
                            item.uploader = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_UPLOADER));
                            // Every row read from the table counts as downloaded, so it gets the
                            // CACHED code and its stored order code.
                            item.downloadCode = MusicPlaylistRepository.STATE_CACHED;
                            item.sortOrder = cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_CODE));
                            result.items.add(item);
                        }
                        cursor.close();
                        subscriber.onNext(result);
                        subscriber.onComplete();
                    }
                }
        );
    }

    /**
     * 获取序号小于给定值的上一首歌曲，没有则取序号最大的一首
     */
    public Observable<PlaylistItemBean> getPreviousMusic(int orderCode) {
        // This moves one step back by order_code and wraps around. With codes 0, 1 and 2, an
        // argument of 1 returns row 0, and an argument of 0 finds nothing lower and returns row 2,
        // the highest.
        return Observable.create(
                new ObservableOnSubscribe<PlaylistItemBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<PlaylistItemBean> subscriber) throws Exception {
                        BriteDatabase dbHandler = openDatabase();
                        PlaylistItemBean result = new PlaylistItemBean();
                        // orderCode is an int, so it is concatenated straight into the SQL. LIMIT
                        // 1 keeps only the nearest lower row.
                        Cursor cursor = dbHandler.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_ORDER_CODE + " < " + orderCode + " ORDER BY " + COLUMN_ORDER_CODE + " DESC LIMIT 1 OFFSET 0");
                        if (cursor.moveToFirst()) {
                            result.itemId = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_ID));
                            result.singer = cursor.getString(cursor.getColumnIndex(COLUMN_SINGER_NAME));
                            result.songName = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_NAME));
                            result.url = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_URL));
                            result.localPath = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_PATH));
                            result.duration = cursor.getLong(cursor.getColumnIndex(COLUMN_MUSIC_DURATION));
                            result.uploader = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_UPLOADER));
                            result.downloadCode = MusicPlaylistRepository.STATE_CACHED;
                            result.sortOrder = cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_CODE));
                        } else {
                            cursor.close();
                            // This is the wrap-around path, taken only when no row has a lower
                            // order_code. If the table is empty, it also finds nothing and result
                            // stays blank.
                            cursor = dbHandler.query("SELECT * FROM " + TABLE_NAME + " ORDER BY " + COLUMN_ORDER_CODE + " DESC LIMIT 1 OFFSET 0");
                            if (cursor.moveToFirst()) {
                                result.itemId = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_ID));
                                result.singer = cursor.getString(cursor.getColumnIndex(COLUMN_SINGER_NAME));
                                result.songName = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_NAME));
                                result.url = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_URL));
                                result.localPath = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_PATH));
                                result.duration = cursor.getLong(cursor.getColumnIndex(COLUMN_MUSIC_DURATION));
                                result.uploader = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_UPLOADER));
                                result.downloadCode = MusicPlaylistRepository.STATE_CACHED;
                                result.sortOrder = cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_CODE));
                            }
                        }
                        cursor.close();

                        // An empty or null itemId means neither query found a row. The emitted
                        // bean is then marked with status code 2001 instead of erroring.
                        if (TextUtils.isEmpty(result.itemId)) {
                            result.status.code = 2001;
                        }

                        subscriber.onNext(result);
                        subscriber.onComplete();
                    }
                }
        );
    }


    /**
     * 获取缓存大小
     */
    public Observable<BasicBean> getCacheSize() {
        // This adds up the byte length of every file path stored in the table. The total is
        // returned as a decimal string in BasicBean.extra; for example, files of 3000 and 5000
        // bytes give "8000".
        return Observable.create(new ObservableOnSubscribe<BasicBean>() {
            @Override
            public void subscribe(ObservableEmitter<BasicBean> subscriber) throws Exception {
                BriteDatabase dbHandler = openDatabase();
                long size = 0;
                Cursor cursor = dbHandler.query("SELECT * FROM " + TABLE_NAME + " ORDER BY " + COLUMN_CREATE_TIME + " DESC");
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_PATH));

                    File file = new File(path);
                    // File.length returns 0 for a file that no longer exists, so missing files add
                    // nothing to the total.
                    size += file.length();
                }
                cursor.close();

                BasicBean result = new BasicBean();
                result.extra = String.valueOf(size);
                subscriber.onNext(result);
                subscriber.onComplete();
            }
        });
    }

    /**
     * 清空缓存：本地音乐文件和数据库记录
     */
    public Observable<BasicBean> clearCache() {
        // The files are deleted first because their paths are only available from the table rows.
        // Clearing the table first would leave the files with no record of where they are.
        return Observable.create(
                new ObservableOnSubscribe<BasicBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<BasicBean> subscriber) throws Exception {
                        BriteDatabase dbHandler = openDatabase();

                        Cursor cursor = dbHandler.query("SELECT * FROM " + TABLE_NAME + " ORDER BY " + COLUMN_CREATE_TIME + " DESC");
                        // The result of each file delete is ignored, so a file that cannot be
                        // removed does not stop the loop or the table delete below.
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndex(COLUMN_MUSIC_PATH));
                            File file = new File(path);
                            file.delete();
                        }
                        cursor.close();

                        dbHandler.delete(TABLE_NAME, "");

                        subscriber.onNext(new BasicBean());
                        subscriber.onComplete();
                    }
                }

        );
    }

    /************************************
     * 播放列表相关接口
     *************************************/
    public Observable<PlaylistItemBean> enqueueMusic(PlaylistItemBean entity) {
        // The queue stores the bean returned by copy(), not the argument. The emitted value is
        // that same queued object, so later equality checks should use it.
        return Observable.just(entity)
                .map(new Function<PlaylistItemBean, PlaylistItemBean>() {
                    @Override
                    public PlaylistItemBean apply(PlaylistItemBean data) throws Exception {
                        PlaylistItemBean copy = data.copy();
                        pendingQueue.add(copy);
                        return copy;
                    }
                });
    }

    /**
     * Each subscription polls the head of the queue into currentItem, replacing any song that was
     * playing.
     */
    public Observable<PlaylistItemBean> playNext() {
        return Observable.create(new ObservableOnSubscribe<PlaylistItemBean>() {
            @Override
            public void subscribe(ObservableEmitter<PlaylistItemBean> subscriber) throws Exception {
                currentItem = pendingQueue.poll();
                // When the queue is empty, currentItem becomes null and a blank bean is emitted
                // instead, because RxJava 2 does not allow null in onNext.
                subscriber.onNext(currentItem != null ? currentItem : new PlaylistItemBean());
                subscriber.onComplete();
            }
        });
    }

    /**
     * This clears the song from currentItem if it matches and removes it from the queue. It also
     * schedules its local file for deletion and emits the same bean with its position reset to 0.
     */
    public Observable<PlaylistItemBean> removeMusic(PlaylistItemBean entity) {
        return Observable.create(new ObservableOnSubscribe<PlaylistItemBean>() {
            @Override
            public void subscribe(ObservableEmitter<PlaylistItemBean> subscriber) throws Exception {
                // entity.equals is used so that a separate instance counted as equal to
                // currentItem still stops playback tracking.
                if (entity.equals(currentItem)) {
                    currentItem = null;
                }
                pendingQueue.remove(entity);
                if (entity.localPath != null) {
                    File file = new File(entity.localPath);
                    // deleteOnExit only marks the file, which is removed when the JVM shuts down
                    // normally. The file stays on disk for the rest of this run.
                    file.deleteOnExit();
                }
                entity.position = 0;
                subscriber.onNext(entity);
                subscriber.onComplete();
            }
        });
    }

    /*****************************************************************************************
     * ROOM MUSIC
     *************************************************/
    public Observable<PlaylistItemBean> saveMusic(PlaylistItemBean model) {
        // Each save goes to the end of the saved list, with an order_code one higher than the
        // current maximum. For example, a largest code of 4 gives the new song 5.
        return Observable.just(model)
                .map(
                        new Function<PlaylistItemBean, PlaylistItemBean>() {
                            @Override
                            public PlaylistItemBean apply(PlaylistItemBean item) throws Exception {
                                BriteDatabase db = openDatabase();
                                Cursor cursor = db.query("select max(" + COLUMN_ORDER_CODE + ") from " + TABLE_NAME);
                                if (cursor.getCount() <= 0) {
                                    item.sortOrder = 0;
                                } else {
                                    cursor.moveToFirst();
                                    // The single aggregate column is read by index 0 because the
                                    // max expression has no column name.
                                    item.sortOrder = cursor.getInt(0) + 1;
                                }
                                cursor.close();
                                try {
                                    ContentValues values = new ContentValues();
                                    values.put(COLUMN_MUSIC_ID, item.itemId);
                                    values.put(COLUMN_SINGER_NAME, item.singer);
                                    values.put(COLUMN_MUSIC_NAME, item.songName);
                                    values.put(COLUMN_MUSIC_URL, item.url);
                                    values.put(COLUMN_MUSIC_PATH, item.localPath);
                                    values.put(COLUMN_MUSIC_DURATION, item.duration);
                                    values.put(COLUMN_MUSIC_UPLOADER, item.uploader);
                                    // create_time is set to the time of this save, so re-saving a
                                    // song moves it to the top of the newest-first lists.
                                    values.put(COLUMN_CREATE_TIME, System.currentTimeMillis());
                                    values.put(COLUMN_ORDER_CODE, item.sortOrder);
                                    // With CONFLICT_REPLACE, saving an id that already exists
                                    // replaces its row, including a fresh order code and create
                                    // time.
                                    db.insert(TABLE_NAME, MusicPlaylistRepository.CONFLICT_REPLACE, values);
                                    return item;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // The stack trace is printed and the exception rethrown, so
                                    // the subscriber still receives it through onError.
                                    throw ex;
                                }
                            }
                        }
                );
    }

    /**
     * This deletes the song's local file when a path is set, then deletes its row by music_id. The
     * same bean is emitted unchanged.
     */
    public Observable<PlaylistItemBean> deleteMusic(PlaylistItemBean model) {
        return Observable.just(model)
                .map(
                        new Function<PlaylistItemBean, PlaylistItemBean>() {
                            @Override
                            public PlaylistItemBean apply(PlaylistItemBean item) throws Exception {
                                if (item.localPath != null) {
                                    File file = new File(item.localPath);
                                    file.delete();
                                }
                                BriteDatabase db = openDatabase();
                                // Only the row whose music_id equals item.itemId is removed, and
                                // no other row or queue entry is changed.
                                db.delete(TABLE_NAME, COLUMN_MUSIC_ID + " = ?", item.itemId);
                                return item;
                            }
                        }
                );
    }

    /************************************
     * Database Action
     *************************************/

    private synchronized BriteDatabase openDatabase() {
        // Once created, the wrapped database is reused on every call. Because this method is
        // synchronized, simultaneous first calls still open only one helper.
        if (database != null) {
            return database;
        }
        // The Context comes from the BasicAppConfig provider looked up through Router. The file
        // name and schema callback are fixed here.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").getProvider()).getContext())
                .name(DB_NAME)
                .callback(new MusicDbOpenHelper())
                .build();

        SupportSQLiteOpenHelper openHelper = new FrameworkSQLiteOpenHelperFactory().create(config);

        // SqlBrite wraps the helper and uses the io scheduler for its reactive query
        // notifications. The direct query, insert and delete calls in this class run on the
        // caller's thread.
        database = new SqlBrite.Builder().build().wrapDatabaseHelper(openHelper, Schedulers.io());
        database.setLoggingEnabled(true);
        return database;
    }
}
