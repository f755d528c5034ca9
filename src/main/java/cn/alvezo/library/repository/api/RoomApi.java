/*
 * Declares the voice-room requests as a Retrofit service: joining, leaving and querying rooms,
 * managing mic seats, guest and host request queues, gifts and themes. Each method POSTs to a path
 * relative to the client's base URL and returns an Observable that sends the request on
 * subscription and emits one parsed bean. Arguments travel as form fields named by @Field, so only
 * those keys reach the server, not the Java parameter names; many room endpoints call the room tid
 * and a user guid. Methods with no arguments drop @FormUrlEncoded, because Retrofit refuses a
 * form-encoded method with no fields, and they send an empty POST body.
 */
package cn.alvezo.library.repository.api;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.GameRoomInfoExtendBean;
import cn.alvezo.library.repository.bean.GameRoomMemberListBean;
import cn.alvezo.library.repository.bean.GameRoomMemberListExtendBean;
import cn.alvezo.library.repository.bean.GameRoomNumberInfoBean;
import cn.alvezo.library.repository.bean.HeartbeatInfoBean;
import cn.alvezo.library.repository.bean.InspectRequestInfoBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.RoomThemeListBean;
import cn.alvezo.library.repository.bean.ShareExtendInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RoomApi {

    @FormUrlEncoded
    @POST("room/getRoomOnlineNum")
    Observable<GameRoomNumberInfoBean> getRoomOnlineNum(@Field("tid") String roomId);

    /**
     * Unlike the room/ calls, this one names the room roomId and goes to heartbeat/ping. Each
     * subscription sends exactly one ping, so repeated heartbeats need the Observable resubscribed
     * or repeated.
     */
    @FormUrlEncoded
    @POST("heartbeat/ping")
    Observable<HeartbeatInfoBean> sendHeartbeat(@Field("roomId") String roomId);

    @FormUrlEncoded
    @POST("room/getRoomInfo")
    Observable<GameRoomInfoExtendBean> getRoomInfo(@Field("tid") String id);

    /**
     * Same share/app path and fields as TrendsApi.getShareInfo; the int goes in type and the
     * object id in id.
     */
    @FormUrlEncoded
    @POST("share/app")
    Observable<ShareExtendInfoBean> getShareInfo(@Field("type") int shareObjectType, @Field("id") String objectId);

    @FormUrlEncoded
    @POST("room/join")
    Observable<GameRoomInfoExtendBean> joinRoom(@Field("tid") String rid, @Field("password") String password);

    /**
     * seq is typed String here and in acceptGuestRequest and acceptMicInvite, but int in joinMic,
     * editMic and inviteToMic. Form encoding turns both into text, so a String caller must pass
     * the value already formatted the way the int calls would produce it.
     */
    @FormUrlEncoded
    @POST("room/AcceptPickGuest")
    Observable<BasicBean> acceptGuestInvite(@Field("tid") String roomNumber, @Field("seq") String micInfo);

    @POST("room/RequestGuestVoice")
    Observable<BasicBean> requestGuestVoice();

    @FormUrlEncoded
    @POST("room/CancelRequestGuestVoice")
    Observable<BasicBean> cancelGuestVoiceRequest(@Field("target_guid") String target);

    @FormUrlEncoded
    @POST("room/AcceptRequestGuest")
    Observable<BasicBean> acceptGuestRequest(@Field("guid") String uid, @Field("seq") String index);

    @FormUrlEncoded
    @POST("room/RequestGuestList")
    Observable<GameRoomMemberListExtendBean> getGuestRequestList(@Field("page") int page);

    @FormUrlEncoded
    @POST("room/AcceptPick")
    Observable<BasicBean> acceptMicInvite(@Field("tid") String roomNumber, @Field("seq") String micInfo);

    @FormUrlEncoded
    @POST("room/create")
    Observable<MyRoomInfoBean> createRoom(@Field("name") String name, @Field("type") String type);

    @POST("user/get_my_room_id")
    Observable<MyRoomInfoBean> getMyRoomId();

    /**
     * All three values are ints sent as decimal text, so available and say are passed as integer
     * flags, whereas muteAll sends a boolean.
     */
    @FormUrlEncoded
    @POST("room/editMic")
    Observable<BasicBean> editMic(@Field("seq") int sequence, @Field("available") int available, @Field("say") int say);

    @FormUrlEncoded
    @POST("room/SetMicExtInfo")
    Observable<BasicBean> setMicExtInfo(@Field("ext") String micInfo);

    @FormUrlEncoded
    @POST("room/quit")
    Observable<BasicBean> quitRoom(@Field("tid") String roomNumber);

    @FormUrlEncoded
    @POST("room/muteAll")
    Observable<BasicBean> muteAll(@Field("mute") boolean mute);

    @FormUrlEncoded
    @POST("room/kickOut")
    Observable<BasicBean> kickOut(@Field("guid") String rid);

    @FormUrlEncoded
    @POST("room/joinMic")
    Observable<BasicBean> joinMic(@Field("seq") int seq);

    @POST("room/quitMic")
    Observable<BasicBean> quitMic();

    @FormUrlEncoded
    @POST("room/pickOffMic")
    Observable<BasicBean> pickOffMic(@Field("guid") String rid);

    @FormUrlEncoded
    @POST("room/pickOnMic")
    Observable<BasicBean> inviteToMic(@Field("guid") String rid, @Field("seq") int seq);

    @FormUrlEncoded
    @POST("room/AcceptRequestHost")
    Observable<BasicBean> acceptHostRequest(@Field("guid") String uid);

    @FormUrlEncoded
    @POST("room/RequestHostList")
    Observable<GameRoomMemberListExtendBean> getHostRequestList(@Field("page") int page);

    @FormUrlEncoded
    @POST("room/updateRoomInfo")
    Observable<BasicBean> updateRoomInfo(@Field("roomName") String name, @Field("announcement") String announcement, @Field("password") String password, @Field("bgImg") String bgImg);

    @FormUrlEncoded
    @POST("room/AcceptPickHost")
    Observable<BasicBean> acceptHostInvite(@Field("tid") String roomNumber);

    @POST("room/RequestHostVoice")
    Observable<BasicBean> requestHostVoice();

    @FormUrlEncoded
    @POST("room/CancelRequestHostVoice")
    Observable<BasicBean> cancelHostVoiceRequest(@Field("target_guid") String target);

    @FormUrlEncoded
    @POST("room/getMemberList")
    Observable<GameRoomMemberListBean> getMemberList(@Field("page") int page);

    @FormUrlEncoded
    @POST("room/RequestAudienceList")
    Observable<GameRoomMemberListExtendBean> getAudienceRequestList(@Field("page") int page);

    @POST("room/giftShop")
    Observable<RoomGiftListBean> getGiftShop();

    /**
     * guids is a single String, so several recipients must already be combined into it before the
     * call.
     */
    @FormUrlEncoded
    @POST("room/sendGift")
    Observable<BasicBean> sendGift(@Field("guids") String guids, @Field("id") String giftId);

    @POST("room/check_in_player_register")
    Observable<InspectRequestInfoBean> checkInAsPlayer();

    @POST("room/check_in_guest_register")
    Observable<InspectRequestInfoBean> checkInAsGuest();

    @POST("room/get_room_bgimg_info")
    Observable<RoomThemeListBean> getRoomThemes();

}
