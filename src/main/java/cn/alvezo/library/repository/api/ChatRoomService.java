package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.CoinListBean;
import cn.alvezo.library.repository.bean.HeartbeatInfoBean;
import cn.alvezo.library.repository.bean.NoticeListBean;
import cn.alvezo.library.repository.bean.PlateListBean;
import cn.alvezo.library.repository.bean.PlaylistListBean;
import cn.alvezo.library.repository.bean.RoomBannerListBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.repository.bean.RoomMemberListBean;
import cn.alvezo.library.repository.bean.RoomWrapBean;
import cn.alvezo.library.repository.bean.ShareExtendInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 房间相关接口
 */
public interface ChatRoomService {

    /**
     * 接口：获取房间信息
     */
    @FormUrlEncoded
    @POST("room/getRoomInfo")
    Observable<RoomWrapBean> getRoomInfo(@Field("tid") String roomId);

    /**
     * 接口：创建房间
     * @param roomName 房间名称
     * @param announcement 公告
     * @param isVIP 0,普通房间；1, vip房间
     * @param roomType 0,文字直播房；1,视频直播房
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("team/create")
    Observable<RoomInfoBean> createTeam(@Field("name") String roomName,
                               @Field("announcement") String announcement,
                               @Field("isVIP") int isVIP,
                               @Field("roomType") int roomType,
                               @Field("password") String password);

    /**
     * 接口：加入房间
     * @param roomId 房间id
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("team/join")
    Observable<RoomWrapBean> joinTeam(@Field("tid") String roomId, @Field("password") String password);

    /**
     * 接口：修改房间信息
     * @param roomName 房间名称
     * @param announcement 公告
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("room/updateRoomInfo")
    Observable<BasicBean> updateRoomInfo(@Field("roomName") String roomName,
                                @Field("announcement") String announcement,
                                @Field("password") String password);

    /**
     * 接口：全员禁音
     * @param mute 是否全员判断
     */
    @FormUrlEncoded
    @POST("room/muteAll")
    Observable<BasicBean> muteAll(@Field("mute") boolean mute);

    /**
     * 接口：查询房间成员列表（带排序）
     */
    @POST("room/getMemberList")
    Observable<RoomMemberListBean> getMemberList();

    /**
     * 接口：离开房间
     */
    @POST("room/quit")
    Observable<BasicBean> quitRoom();

    /**
     * 接口：房间心跳
     */
    @FormUrlEncoded
    @POST("heartbeat/ping")
    Observable<HeartbeatInfoBean> ping(@Field("roomId") String roomId);

    /**
     * 接口：获取系统公告
     */
    @POST("notice/systemNotice")
    Observable<NoticeListBean> getSystemNotices();


    /**
     * 接口：房间内用户上麦
     * @param seq 麦位号
     */
    @FormUrlEncoded
    @POST("room/joinMic")
    Observable<BasicBean> joinMic(@Field("seq") int seq);

    /**
     * 接口：用户下麦
     */
    @POST("room/quitMic")
    Observable<BasicBean> quitMic();

    /**
     * 接口：房主或管理员将某人踢下麦
     * @param guid 需要踢闲的人的guid
     */
    @FormUrlEncoded
    @POST("room/pickOffMic")
    Observable<BasicBean> pickOffMic(@Field("guid") String guid);

    /**
     * 接口：房主或管理员将某人抱上麦
     * @param guid 需要抱的人的guid
     * @param seq 麦位号
     */
    @FormUrlEncoded
    @POST("room/pickOnMic")
    Observable<BasicBean> pickOnMic(@Field("guid") String guid, @Field("seq") int seq);

    /**
     * 接口：房主或管理员踢人出房间
     * @param guid 被踢人的guid
     */
    @FormUrlEncoded
    @POST("room/kickOut")
    Observable<BasicBean> kickOut(@Field("guid") String guid);

    /**
     * 接口：管理员或房主编辑麦位信息
     * @param seq 麦位号
     * @param available 是否有效
     * @param say 是否可说话
     */
    @FormUrlEncoded
    @POST("room/editMic")
    Observable<BasicBean> editMic(@Field("seq") int seq,
                         @Field("available") int available,
                         @Field("say") int say);

    /**
     * 接口：（房间）广场-发言区 热门发言
     */
    @FormUrlEncoded
    @POST("room/getHotRoomList")
    Observable<RoomListBean> getHotRooms(@Field("page") int page);

    /**
     * 接口：（房间）广场-发言区 为你推荐
     */
    @FormUrlEncoded
    @POST("room/getRecommendedRoomList")
    Observable<RoomListBean> getRecommendedRooms(@Field("page") int page);

    /**
     * 接口：获取热词板
     */
    @POST("room/getHotWords")
    Observable<PlateListBean> getHotWords();

    /**
     * 接口：查询搜索引导词
     */
    @POST("room/getSearchWords")
    Observable<PlateListBean> getSearchWords();

    /**
     * 接口：通过标签关键字查询房间列表
     * @param key 关键字
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("room/searchRoomByTag")
    Observable<RoomListBean> searchRoomByTag(@Field("key") String key, @Field("page") int page);

    /**
     * 接口：搜索房间
     * @param keyword 搜索关键字
     */
    @FormUrlEncoded
    @POST("room/searchRoom")
    Observable<RoomListBean> searchRoom(@Field("key") String keyword, @Field("page") int page);

    /**
     * banner列表
     */
    @POST("user/banner_info")
    Observable<RoomBannerListBean> getBannerInfo();

    /**
     * 举报不好的歌曲
     */
    @FormUrlEncoded
    @POST("report/badSong")
    Observable<BasicBean> reportBadSong(@Field("id") String roomId,@Field("tip") String title,@Field("msg") String msg);


    /**
     * 用户送礼
     * @param guids 被送礼的guid，多个时用，分隔
     * @param giftId 礼物id
     */
    @FormUrlEncoded
    @POST("room/sendGift")
    Observable<BasicBean> sendGift(@Field("guids") String guids, @Field("id") String giftId);

    /**
     * 单独给人送礼物
     * @param guid 玩家guid
     * @param giftId 礼物id
     */
    @FormUrlEncoded
    @POST("user/send_gift_single")
    Observable<BasicBean> sendGiftSingle(@Field("target") String guid, @Field("id") String giftId);

    /**
     * 接口：房间，获取金币、砖石的数量
     */
    @POST("user/resources")
    Observable<UserGoldInfoBean> getUserResources();

    /**
     * 接口：房间，获取可兑换的金币列表
     */
    @POST("user/tb_resource")
    Observable<CoinListBean> getCoinResources();

    /**
     * 用户礼物商店
     */
    @POST("room/giftShop")
    Observable<RoomGiftListBean> getGiftShop();

    /**
     * 接口：分享获取分享文字和链接
     */
    @FormUrlEncoded
    @POST("share/app")
    Observable<ShareExtendInfoBean> getShareInfo(@Field("type") int type, @Field("id") String id);

    /**
     * 接口：按歌名查询上传的歌曲
     * @param key 查询条件
     */
    @FormUrlEncoded
    @POST("upload/get_upload_by_condition")
    Observable<PlaylistListBean> getUploadedPlaylist(@Field("song_name") String key, @Field("page") int page);

}
