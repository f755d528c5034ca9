/*
 * Declares the Retrofit contract for the voice-room client, where each method issues one POST to a
 * path relative to the client's base URL and hands back an RxJava Observable that emits the
 * response parsed into the declared bean type. Methods marked @FormUrlEncoded send their @Field
 * arguments as form parameters, and the unannotated ones send an empty body. The interface holds
 * no state and enforces no call order, so sequencing such as requesting a mic before it is
 * accepted, or joining before pinging, is left to callers and the server. Some paths are declared
 * twice with different result beans, as "upload/get_upload_by_condition" is parsed both as
 * MusicListBean and as PlaylistListBean.
 */
package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.BroadcastRedPacketListBean;
import cn.alvezo.library.repository.bean.CoinListBean;
import cn.alvezo.library.repository.bean.GameRoomNumberInfoBean;
import cn.alvezo.library.repository.bean.HeartbeatInfoBean;
import cn.alvezo.library.repository.bean.InspectRequestInfoBean;
import cn.alvezo.library.repository.bean.ManagerInfoResultBean;
import cn.alvezo.library.repository.bean.MusicInfoExtendBean;
import cn.alvezo.library.repository.bean.MusicListBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.PlaylistListBean;
import cn.alvezo.library.repository.bean.RedPacketReceiveResultBean;
import cn.alvezo.library.repository.bean.RedPacketSendTimeListBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomRedPacketListBean;
import cn.alvezo.library.repository.bean.RoomShareTipBean;
import cn.alvezo.library.repository.bean.RoomThemeListBean;
import cn.alvezo.library.repository.bean.RoomV2InfoExtendBean;
import cn.alvezo.library.repository.bean.RoomV2MemberListBean;
import cn.alvezo.library.repository.bean.RoomV2MemberListExtendBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoExtendBean;
import cn.alvezo.library.repository.bean.ShareExtendInfoBean;
import cn.alvezo.library.repository.bean.ShareResultInfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 房间相关接口
 */
public interface RoomV2Service {
    /**
     * 接口：点播的有效音频列表
     */
    @FormUrlEncoded
    @POST("upload/get_upload_by_condition")
    Observable<MusicListBean> getMusicUploads(@Field("song_name") String songName, @Field("page") int page);

    /**
     * 接口：获取正在播放的音频列表
     */
    @POST("playlist/get_list")
    Observable<MusicListBean> getPlaylist();

    /**
     * 接口：删除歌曲
     * @param playlistId 点歌列表id
     */
    @FormUrlEncoded
    @POST("playlist/del_audio")
    Observable<BasicBean> delAudio(@Field("id") String playlistId);

    /**
     * 接口：点歌
     * @param uid 上传歌曲的id
     */
    @FormUrlEncoded
    @POST("playlist/add_audio")
    Observable<MusicInfoExtendBean> addAudio(@Field("audio_id") String uid);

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
     * 接口：管理员或房主编辑麦位信息
     * @param seq 麦位号
     * @param available 是否有效
     * @param say 是否可说话
     * @param music 是否可播放音乐
     */
    @FormUrlEncoded
    @POST("room/editMic")
    Observable<BasicBean> editMic(@Field("seq") int seq,
                         @Field("available") int available,
                         @Field("say") int say,
                         @Field("music") int music);

    /**
     * 接口：房主或管理员将某人踢下麦
     * @param guid 需要踢闲的人的guid
     */
    @FormUrlEncoded
    @POST("room/pickOffMic")
    Observable<BasicBean> pickOffMic(@Field("guid") String guid);

    /**
     * 接口：房主或管理员踢人出房间
     * @param guid 被踢人的guid
     */
    @FormUrlEncoded
    @POST("room/kickOut")
    Observable<BasicBean> kickOut(@Field("guid") String guid);

    /**
     * 接口：获取房间信息
     * @param tid 房间id
     */
    @FormUrlEncoded
    @POST("room/getRoomInfo")
    Observable<RoomV2InfoExtendBean> getRoomInfo(@Field("tid") String tid);

    /**
     * 接口：创建房间
     * @param name 房间名称
     * @param type 直播类型
     * @param tag 房间标签
     */
    @FormUrlEncoded
    @POST("room/create")
    Observable<MyRoomInfoBean> createRoom(@Field("name") String name,
                                 @Field("type") String type,
                                 @Field("tag") String tag);

    /**
     * 接口：加入房间
     * @param tid 房间id
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("room/join")
    Observable<RoomV2InfoExtendBean> joinRoom(@Field("tid") String tid, @Field("password") String password);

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
                                @Field("password") String password,
                                @Field("bgImg") String bgImg,
                                @Field("bgImgSave") String bgImgSave);

    /**
     * 接口：全员禁音
     * @param mute 是否全员判断
     */
    @FormUrlEncoded
    @POST("room/muteAll")
    Observable<BasicBean> muteAll(@Field("mute") boolean mute);

    /**
     * 接口：离开房间
     */
    @FormUrlEncoded
    @POST("room/quit")
    Observable<BasicBean> quitRoom(@Field("tid") String tid);

    /**
     * 接口：房主或管理员将麦客抱上麦
     *
     * @param guid 用户guid
     * @param seq  麦位号
     */
    @FormUrlEncoded
    @POST("room/AcceptPickGuest")
    Observable<BasicBean> acceptPickGuest(@Field("tid") String guid, @Field("seq") String seq);

    /**
     * 接口：房主审核麦客，同意上麦操作
     */
    @FormUrlEncoded
    @POST("room/AcceptRequestGuest")
    Observable<BasicBean> acceptRequestGuest(@Field("guid") String guid, @Field("seq") String seq);

    /**
     * 接口：房主审核听客，同意上麦操作
     *
     * @param guid 用户guid
     */
    @FormUrlEncoded
    @POST("room/AcceptRequestHost")
    Observable<BasicBean> acceptRequestHost(@Field("guid") String guid);

    /**
     * 接口：听客发起上麦申请
     */
    @POST("room/RequestHostVoice")
    Observable<BasicBean> requestHostVoice();

    /**
     * 接口：麦客发起上麦申请
     */
    @POST("room/RequestGuestVoice")
    Observable<BasicBean> requestGuestVoice();

    /**
     * 接口：管理员或房主取消听客上麦请求
     *
     * @param guid guid
     */
    @FormUrlEncoded
    @POST("room/CancelRequestHostVoice")
    Observable<BasicBean> cancelRequestHostVoice(@Field("target_guid") String guid);

    /**
     * 接口：管理员或房主取消麦客上麦请求
     *
     * @param guid guid
     */
    @FormUrlEncoded
    @POST("room/CancelRequestGuestVoice")
    Observable<BasicBean> cancelRequestGuestVoice(@Field("target_guid") String guid);

    /**
     * 接口：房主或管理员将某人抱上麦
     *
     * @param guid 需要抱上麦的人的guid
     * @param seq  麦位号
     */
    @FormUrlEncoded
    @POST("room/AcceptPick")
    Observable<BasicBean> acceptPick(@Field("tid") String guid, @Field("seq") String seq);

    /**
     * 接口：房主或管理员将某人抱上麦
     *
     * @param guid 需要抱上麦的人的guid
     */
    @FormUrlEncoded
    @POST("room/AcceptPickHost")
    Observable<BasicBean> acceptPickHost(@Field("tid") String guid);

    /**
     * 接口：获取听客申请上麦的请求列表
     */
    @FormUrlEncoded
    @POST("room/RequestHostList")
    Observable<RoomV2MemberListExtendBean> getRequestHostList(@Field("page") int page);

    /**
     * 接口：获取麦客申请上麦的请求列表
     */
    @FormUrlEncoded
    @POST("room/RequestGuestList")
    Observable<RoomV2MemberListExtendBean> getRequestGuestList(@Field("page") int page);

    /**
     * 接口：获取观众列表
     */
    @FormUrlEncoded
    @POST("room/RequestAudienceList")
    Observable<RoomV2MemberListExtendBean> getRequestAudienceList(@Field("page") int page);

    /**
     * 接口：获取PK房间的麦客
     */
    @POST("room/get_pk_info")
    Observable<RoomV2PKInfoExtendBean> getPkInfo();

    /**
     * 接口：获取房间的用户数量
     */
    @FormUrlEncoded
    @POST("room/getRoomOnlineNum")
    Observable<GameRoomNumberInfoBean> getRoomOnlineNum(@Field("tid") String tid);

    /**
     * 接口：获取房间内的听客列表
     */
    @FormUrlEncoded
    @POST("room/getMemberList")
    Observable<RoomV2MemberListBean> getMemberList(@Field("page") int page);

    /**
     * 接口：获取房间背景图列表
     */
    @POST("room/get_room_bgimg_info")
    Observable<RoomThemeListBean> getRoomThemes();

    /**
     * 接口：房间-发送口令红包
     */
    @FormUrlEncoded
    @POST("room/send_hongbao")
    Observable<BasicBean> sendHongbao(@Field("cost") String cost, @Field("number") String number, @Field("delay") String delay);

    /**
     * 接口：房间-口令红包列表
     */
    @POST("room/hongbao_list")
    Observable<RoomRedPacketListBean> getHongbaoList();

    /**
     * 接口：房间-口令红包延迟时间列表
     */
    @POST("room/hongbao_delay")
    Observable<RedPacketSendTimeListBean> getHongbaoDelay();

    /**
     * 接口：房间-领取口令红包
     */
    @FormUrlEncoded
    @POST("room/receive_hongbao")
    Observable<RedPacketReceiveResultBean> receiveHongbao(@Field("id") String id);

    // 分享

    /**
     * 接口：是否开启分享红包获取金币
     */
    @POST("share/is_share_reward_open")
    Observable<RoomShareTipBean> getShareRewardOpen();

    /**
     * 接口：检查分享是否成功
     */
    @FormUrlEncoded
    @POST("share/check_add")
    Observable<ShareResultInfoBean> checkShare(@Field("content") String content);

    /**
     * 接口：分享获取分享文字和链接
     */
    @FormUrlEncoded
    @POST("share/app")
    Observable<ShareExtendInfoBean> getShareInfo(@Field("type") int type, @Field("id") String id);

    /**
     * 接口：广播红包列表
     */
    @POST("user/broadcast_list")
    Observable<BroadcastRedPacketListBean> getBroadcastList();

    /**
     * 接口：清除房间管理员
     */
    @POST("room/manager_clear")
    Observable<ManagerInfoResultBean> clearManagers();

    /**
     * 接口：设置房间管理员
     */
    @FormUrlEncoded
    @POST("room/manager_set")
    Observable<ManagerInfoResultBean> setManager(@Field("target") String target);

    /**
     * 接口：点歌前检查是否可唱歌
     */
    @POST("room/check_in_player_register")
    Observable<InspectRequestInfoBean> checkInPlayerRegister();

    /**
     * 接口：点歌前检查是否可唱歌
     */
    @POST("room/check_in_guest_register")
    Observable<InspectRequestInfoBean> checkInGuestRegister();

    /**
     * 接口：设置麦位扩展信息
     *
     * @param ext 信息内容
     */
    @FormUrlEncoded
    @POST("room/SetMicExtInfo")
    Observable<BasicBean> setMicExtInfo(@Field("ext") String ext);

    /**
     * 接口：搜索想抱的用户
     *
     * @param name 搜索条件
     */
    @FormUrlEncoded
    @POST("room/searchRoomMember")
    Observable<RoomV2MemberListBean> searchRoomMember(@Field("key") String name);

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
     * 用户送礼
     *
     * @param guids  被送礼的guid，多个时用，分隔
     * @param giftId 礼物id
     */
    @FormUrlEncoded
    @POST("room/sendGift")
    Observable<BasicBean> sendGift(@Field("guids") String guids, @Field("id") String giftId);

    /**
     * 单独给人送礼物
     *
     * @param guid   玩家guid
     * @param giftId 礼物id
     */
    @FormUrlEncoded
    @POST("user/send_gift_single")
    Observable<BasicBean> sendGiftSingle(@Field("target") String guid, @Field("id") String giftId);

    /**
     * 接口：上报心跳
     *
     * @param roomId 房间id
     */
    @FormUrlEncoded
    @POST("heartbeat/ping")
    Observable<HeartbeatInfoBean> ping(@Field("roomId") String roomId);

    /**
     * 接口：查询上传的歌曲
     * @param key 查询条件
     */
    @FormUrlEncoded
    @POST("upload/get_upload_by_condition")
    Observable<PlaylistListBean> getUploadedPlaylist(@Field("song_name") String key, @Field("page") int page);

    /**
     * 举报不好的歌曲
     */
    @FormUrlEncoded
    @POST("report/badSong")
    Observable<BasicBean> reportBadSong(@Field("id") String roomId, @Field("tip") String title, @Field("msg") String msg);

    /**
     * 接口：用户搜索
     */
    @FormUrlEncoded
    @POST("user/searchUser")
    Observable<UserListBean> searchUser(@Field("key") String keyword, @Field("page") int page, @Field("only_id") String onlyId);

    /**
     * 接口：PK挑战
     *
     * @param guid1       挑战方guid
     * @param guid2       被挑战方guid
     * @param last        挑战时长
     */
    @FormUrlEncoded
    @POST("room/pk")
    Observable<BasicBean> pkRoom(@Field("guid1")String guid1,@Field("guid2")String guid2,@Field("last") long last);

    @POST("user/get_my_room_id")
    Observable<MyRoomInfoBean> getMyRoomId();
}
