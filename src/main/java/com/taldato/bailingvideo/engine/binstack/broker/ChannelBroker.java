/*
 * Builds and sends channel signalling requests (join, leave, keep-alive, talk type, screen
 * sharing, media stream type, whiteboard URL) and turns their responses into engine events and
 * callback calls. Most senders load the current socket into client2, build a request from a
 * category byte, an event code and tagged fields, and send it with this object as the response
 * handler. onResponse and onRespNotOk then route on the same category and event code. A successful
 * join starts a 10-second keep-alive timer and queries the whiteboard URL, and leave stops the
 * timer. The channel name stored by join is reused by later channel requests, so join must come
 * first.
 */
package com.taldato.bailingvideo.engine.binstack.broker;

import android.os.Bundle;
import android.text.TextUtils;

import com.taldato.bailingvideo.BlinkEngine;
import com.taldato.bailingvideo.ErrorCodes;
import com.taldato.bailingvideo.engine.binstack.client.BinClient;
import com.taldato.bailingvideo.engine.binstack.client.socket.ConnectionClient;
import com.taldato.bailingvideo.engine.binstack.message.BinMessage;
import com.taldato.bailingvideo.engine.binstack.message.model.MessageRequest;
import com.taldato.bailingvideo.engine.binstack.message.model.MessageResponse;
import com.taldato.bailingvideo.engine.binstack.message.model.ResponseStatus;
import com.taldato.bailingvideo.engine.binstack.message.model.TextBody;
import com.taldato.bailingvideo.engine.binstack.util.Logger;
import com.taldato.bailingvideo.engine.binstack.util.PreferenceStore;
import com.taldato.bailingvideo.engine.binstack.json.parser.GsonParser;
import com.taldato.bailingvideo.engine.callback.ChannelCallback;
import com.taldato.bailingvideo.engine.session.EngineManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 频道相关的信令请求（加入、离开、保活、白板地址等）及其响应处理
 */
public class ChannelBroker extends BaseHandler {

	/**
	 * Event codes are matched together with the header category (3 for channel requests, 16 for
	 * whiteboard requests), so equal values in different categories do not clash. EVENT_KEEP_ALIVE
	 * and EVENT_PING are both 3 in category 3, so keep-alive responses are handled in the
	 * EVENT_PING branches.
	 */
	public static final int EVENT_JOIN 				= 0x4;
	public static final int EVENT_LEAVE 			= 0x2;
	public static final int EVENT_GET_EWB 			= 0x1;
	public static final int EVENT_KEEP_ALIVE 		= 0x3;
	public static final int EVENT_QUERY_EWB 		= 0x2;
	public static final int EVENT_PING				= 0x3;
	public static final int EVENT_UPDATE_TYPE 		= 0x5;
	public static final int EVENT_SCREEN_SHARING 	= 0x9;
	public static final int EVENT_TURN_TALK_TYPE 	= 0x10;
	public static final int EVENT_MEDIA_STREAM_TYPE = 0x11;

	/**
	 * Holds at most one running timer: startKeepAliveTimer cancels any previous one, and
	 * stopKeepAliveTimer nulls it.
	 */
	private Timer               			keepAliveTimer = null;
	private static final long   			KEEP_ALIVE_INTERVAL_MS = 10 * 1000;
	/**
	 * Reset by join and by each successful ping response, and incremented by
	 * handleKeepAliveFailure.
	 */
	private int								keepAliveFailCount = 0;// 保活失败计数
	/**
	 * Set only by join; turnTalkType, screenSharing, keepAlive, updateTalkType and
	 * updateMediaStreamType send this value, so it is null until join runs.
	 */
	String channelName;

	public static String TAG = "ChannelBroker";
	/**
	 * Overwritten with the current socket at the start of each send, so it never keeps a stale
	 * connection between calls.
	 */
	private ConnectionClient client2;

	private ChannelCallback callback2;

	public ChannelBroker(ChannelCallback callback) {
		this.callback2 = callback;
		// Assigns the client field inherited from the base class; the senders later ask it for the
		// socket.
		this.client = BinClient.getInstance();
	}

	/**
	 * Sends the join request (category 3, EVENT_JOIN) with the app id as text body; success is
	 * handled in onResponse, which starts keep-alive and parses the user list.
	 */
	public void join(String appId,  String channelName,
			int userType,  String authorizeOpt,  String userId) {
		keepAliveFailCount = 0;// 重置保活失败计数
		this.channelName = channelName;
		Logger.i(TAG, "ChannelBroker.join");
		client2 = this.client.getSocket();

		MessageRequest req = createRequest(
				(byte) 3, EVENT_JOIN);

		addField(req, (byte) 29, userId);
		addField(req, (byte) 18, channelName);
		// Field 10 is 1 for normal users and 2 when the configured user type is observer.
		long type = 1;
		if (EngineManager.config.userType == BlinkEngine.UserType.Blink_User_Observer) {
			type = 2;
		}

		addField(req, (byte) 10, type);
		addField(req, (byte) 20,
				PreferenceStore.getInstance().getString("blink_uuid"));
		addField(req, (byte) 21, 2L);
		// The authorizeOpt field is sent only when auto-reconnect is enabled; otherwise the
		// argument is ignored.
		if (EngineManager.config.autoReconnect) {// autoReconnect
			addField(req, (byte) 32,
					authorizeOpt);
		}
		addField(req, (byte) 19, userType);
		// Field 22 encodes the mirror flag inverted: mirrorLocalVideo true sends 0, false sends 1.
		// updateTalkType uses the same mapping.
		addField(req, (byte) 22, EngineManager.config.mirrorLocalVideo ? 0L : 1L);
		addField(req, (byte) 36, 1L);

		this.setBody(req, new TextBody(appId));
		// With no connected socket, the request is dropped and the failure is reported through the
		// dispatcher with code 5008, so no response callback will follow.
		if (client2 == null || !client2.isConnected()) {

			// 返回用户
			EngineManager.getInstance().getEventDispatcher().dispatch(
					"event_connection_failed",
					1048580,
					5008);
			Logger.e( "broker init error client == null. sendRequest: EVENT_JOIN");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

	public void leave(String channelName) {
		// The timer is stopped before the connection check, so keep-alive ends even when the leave
		// request cannot be sent.
		stopKeepAliveTimer();
		Logger.i(TAG, "ChannelBroker.leave");
		client2 = BinClient.getInstance().getSocket();

		MessageRequest req = createRequest((byte) 3, EVENT_LEAVE);
		addField(req, (byte) 18, channelName);

		if (client2 == null || !client2.isConnected()) {
			Logger.e( "broker init error client == null. sendRequest: leave");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

	public void getEWBUrl(String channelName) {
		Logger.i(TAG, "ChannelBroker.getEWBURL");

		client2 = BinClient.getInstance().getSocket();

		MessageRequest req = createRequest((byte) 16, EVENT_GET_EWB);
		addField(req, (byte) 18, channelName);

		if (client2 == null || !client2.isConnected()) {
			Logger.e( "broker init error client == null. sendRequest: getEWBURL");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

	public void queryEWBUrl(String channelName) {
		Logger.i(TAG, "ChannelBroker.queryEWBURL");
		// Cleared before sending; onResponse sets it back to true only when the query returns a
		// non-empty URL, so a failed or empty query leaves it false.
		EngineManager.config.whiteBoardActive = false;
		client2 = BinClient.getInstance().getSocket();

		// Uses the literal event 3 in category 16, which onResponse matches with its case 3
		// branch.
		MessageRequest req = createRequest((byte) 16, 3L);
		addField(req, (byte) 18, channelName);

		if (client2 == null || !client2.isConnected()) {
			Logger.e( "broker init error client == null. sendRequest: queryEWBURL");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

	public void turnTalkType(int talkType, int talkStatus) {
		Logger.i(TAG, "ChannelBroker.turnTalkType: action=" + talkType + "  type=" + talkStatus);
		client2 = BinClient.getInstance().getSocket();

		MessageRequest req = createRequest((byte) 3, EVENT_TURN_TALK_TYPE);
		addField(req, (byte) 18, channelName);
		// Field 22 carries talkType and field 10 carries talkStatus; the result reaches
		// callback2.onTurnTalkTypeResult, with 0 on success or an error code on failure.
		addField(req, (byte) 22, talkType);
		addField(req, (byte) 10, talkStatus);

		if (client2 == null || !client2.isConnected()) {
			Logger.e( "broker init error client == null. sendRequest: turnTalkType");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

	public void screenSharing(int status) {
		Logger.i(TAG, "ChannelBroker.screenSharing");

		client2 = BinClient.getInstance().getSocket();

		MessageRequest req = createRequest((byte) 3, EVENT_SCREEN_SHARING);
		addField(req, (byte) 18, channelName);
		addField(req, (byte) 22, status);

		if (client2 == null || !client2.isConnected()) {
			Logger.e( "broker init error client == null. sendRequest: screenSharing");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

	/**
	 * Runs on the Timer thread every KEEP_ALIVE_INTERVAL_MS. It is sent through the base-class
	 * sendRequest rather than the direct socket sender used elsewhere.
	 */
	public void keepAlive() {
		Logger.i(TAG, "ChannelBroker.keepAlive");
		client2 = BinClient.getInstance().getSocket();
		MessageRequest req = createRequest(
				(byte) 3, EVENT_KEEP_ALIVE);
		addField(req, (byte) 18, channelName);

		Logger.w( TAG, "-x-x-x-x-x-x channel broker send keepAlive........");
		sendRequest(req);
	}

	/**
	 * 保活失败处理：失败次数超过3次后上报连接失败并停止保活定时器
	 */
	private void handleKeepAliveFailure() {
		// The check comes before the increment. The counter goes 0, 1, 2, 3, 4 over four failures,
		// so the fifth consecutive failure sees 4 and reports code 5007. Because the increment
		// still runs after the reset, the counter is left at 1.
		if (keepAliveFailCount > 3) {

			EngineManager.getInstance().getEventDispatcher().dispatch(
					"event_connection_failed",
					1048580,
					5007);
			stopKeepAliveTimer();
			keepAliveFailCount = 0;
			Logger.w( TAG, "-x-x-x-x-x-x Keep Alive Failed!!! Stop Timer and Leave Channel........");

		}
		++keepAliveFailCount;

	}

	@Override
	public void onRespNotOk(byte failType, BinMessage binMessage) {
		// 获取白板地址失败
		if (binMessage.getHeader().isCategory((byte) 16)) {
			Logger.w( TAG, "get EWB url failed: " + failType);

			if (getEventType(binMessage) == EVENT_GET_EWB) {
				EngineManager.getInstance().getEventDispatcher().dispatch(
						"event_get_ewb",
						1048580);
			}
			return;
		}
		int event = getEventType(binMessage);
		// Stays -1 when the message carries no response, which is what fromResponseStatus receives
		// in that case.
		byte responseStatus = -1;
		if ((binMessage != null) && (binMessage.getResponse() != null)) {
			responseStatus = binMessage.getResponse().getStatus();
		}
		int errCode ;
		// A failType of 3 maps to error code 2 regardless of response status; every other failure
		// type uses the server status.
		if (failType == 3) {
			errCode = 2;
		} else {
			errCode = ErrorCodes.fromResponseStatus(responseStatus);
		}
		switch (event) {
			case EVENT_JOIN:
				Logger.w( TAG, "channel broker onRespNotOk: "
						+ "EVENT_JOIN     "
						+ "\n" + "failedType:  " + failType);
				EngineManager.getInstance().getEventDispatcher().dispatch(
						"event_connection_failed", 1048580, errCode);
				break;
			case EVENT_LEAVE:
				Logger.w( TAG, "channel broker onRespNotOk: "
						+ " EVENT_LEAVE     " + "\n" + "failedType:   "
						+ failType);
				// 返回离开失败
				EngineManager.getInstance().getEventDispatcher().dispatch(
						"event_leave_channel",
						1048580);
				break;
			case EVENT_PING:
				Logger.w(TAG,
						"channel broker onRespNotOk: " + " EVENT_PING  "
								+ "times == " + keepAliveFailCount
								+ " failedType: " + failType);
				handleKeepAliveFailure();
				break;
			case EVENT_TURN_TALK_TYPE:
				Logger.w(TAG,
						"channel broker onRespNotOk: "
                                + " EVENT_TURNTALKTYPE     "
								+ "\n" + "failedType:   " + failType + "  responseStatus: "
								+ ResponseStatus.describe(responseStatus));
				callback2.onTurnTalkTypeResult(errCode);// 发起回调错误提示
				Logger.d( "xxxxxx update mediaStream type OnResponse Not OK !!!!!FailType : "
								+ failType);
				break;
			case EVENT_UPDATE_TYPE:
				Logger.d("xxxxxx updateType OnResponse Not OK !!!!!FailType : " + failType);
				break;
			case EVENT_MEDIA_STREAM_TYPE:
				Logger.d( "xxxxxx update mediaStream type OnResponse Not OK !!!!!FailType : "
								+ failType);
				break;
			default:
				return;
		}
	}

	@Override
	public void onResponse(BinMessage binMessage, MessageResponse resp) {
		int event = getEventType(binMessage);
		// 获取/查询白板地址返回
		if (binMessage.getHeader().isCategory((byte) 16)) {
			String url = resp.getBody().getText();
			switch (event) {
				case EVENT_GET_EWB:
					// An empty URL is reported with 1048580, the same value the failure paths in
					// this file dispatch, so listeners cannot tell it from a failed request.
					if (TextUtils.isEmpty(url)) {
						Logger.d( TAG, "get EWB url successfully: "
								+ " but url is null");
						EngineManager.getInstance().getEventDispatcher().dispatch(
								"event_get_ewb",
								1048580);
						return;
					}

					Logger.i(TAG
							, "get EWB url successfully: " + url);
					// For example, a returned URL "u?id=7" becomes "u?id=7&type=android", and for
					// observers "u?id=7&type=android&role=guest". This assumes the server URL
					// already has a query string.
					String muURL = url + "&type=android";
					if (EngineManager.config.userType == BlinkEngine.UserType.Blink_User_Observer) {
						muURL += "&role=guest";
					}
					Bundle b = new Bundle();
					b.putString("key", muURL);
					EngineManager.getInstance().getEventDispatcher().dispatch(
							"event_get_ewb",
							1048579, b);
					// 返回有白板地址，标记白板已开启
					EngineManager.config.whiteBoardActive = true;
					break;
				case 3:// 查询白板地址
					Logger.d( TAG,
							"query EWB url = " + url);
					if (!TextUtils.isEmpty(url)) {
						// 返回有白板地址，标记白板已开启
						EngineManager.config.whiteBoardActive = true;
					}
					break;
				default:
					break;
			}
			return;
		}
		switch (event) {
			case EVENT_JOIN:
				Logger.i(TAG, "join channel successfully!");
				// 启动保活定时器
				startKeepAliveTimer();
				// 成功进入会议后,通知应用层
				EngineManager.getInstance().getEventDispatcher().dispatch(
						"event_join_channel",
						1048579);

				// 解析频道内的在线用户列表
				try {
					TextBody userListBody;
					// When the response has exactly two bodies, the user list is in the second;
					// otherwise the single body is used.
					if (resp.getBodies().size() == 2) {
						// 有两个消息块时，第二个是用户列表
						userListBody = (TextBody) resp.getBodies().get(1);
					} else {
						userListBody = resp.getBody();
					}
					String usersJsonStr = userListBody.getText();
					Logger.d(
							TAG,
							"body-----" + usersJsonStr);
					if (!TextUtils.isEmpty(usersJsonStr)) {
						try {
							JSONArray userIds = new JSONArray(usersJsonStr);
							// For an empty array, isNull(0) is true, so no users are reported.
							if (!userIds.isNull(0)) {
								int arrayLen = userIds.length();
								for (int i = 0; i < arrayLen; i++) {
									JSONObject userObject = userIds
											.getJSONObject(i);
									String userId = userObject
											.getString("userId");
									// getLong("type") and getString("userId") throw if missing.
									// The outer catch then ends the loop, and later users in the
									// array are skipped.
									long type = userObject.getLong("type");
									long talkType = 1;
									if (userObject.has("talktype")) {
										talkType = userObject.getLong("talktype");
									}
									int screenSharingStatus = 0;
									if (userObject.has("screenSharingStatus")) {
										screenSharingStatus = userObject.getInt("screenSharingStatus");
									}
									String userName = "";
									if (userObject.has("userName")) {
										userName = userObject
												.getString("userName");
									}
									// Entries with an empty id or the local user's id are skipped.
									// Each callback is wrapped so one failing callback does not
									// stop the rest of the list.
									if (!TextUtils.isEmpty(userId)
											&&
											// 屏蔽自己
											!EngineManager.config.currentUserId.equals(userId)
											&& callback2 != null) {
										try {
											callback2.onUserInChannel(userId, userName, type,
													talkType, screenSharingStatus);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				// 加入会议成功后请求白板信息
				queryEWBUrl(channelName);
				break;
			case EVENT_PING:
			// A successful keep-alive response clears the failure streak, so only consecutive
			// failures count toward the limit.
			keepAliveFailCount = 0;
			Logger.w( TAG,
					"-x-x-x-x-x-x channel broker send keepAlive onResponse OK !");
			break;
			case EVENT_LEAVE:
				Logger.i(TAG, "leave channel successfully");
				// 返回离开会议成功
				EngineManager.getInstance().getEventDispatcher().dispatch(
						"event_leave_channel",
						1048579);
				break;
			case EVENT_UPDATE_TYPE:
				Logger.d("xxxxxx updateType OnResponse OK !");
				break;
			case EVENT_TURN_TALK_TYPE:
				Logger.d( TAG, "turn talk type successfully!");
				// Success is reported as 0; the failure path passes the mapped error code instead.
				callback2.onTurnTalkTypeResult(0);
				break;
			case EVENT_MEDIA_STREAM_TYPE:
				Logger.d( "xxxxxx mediaStream type OnResponse OK !");
				break;
			default:
				return;
		}
	}
	
	private void startKeepAliveTimer() {
		try {
		// 停止之前的计时器
		if (keepAliveTimer != null) {
			stopKeepAliveTimer();
		}
		keepAliveTimer = new Timer();
		// The first run is after one interval (10 s) and then every 10 s on the Timer's own
		// thread, not the caller's.
		keepAliveTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				keepAlive();
				}
			}, KEEP_ALIVE_INTERVAL_MS, KEEP_ALIVE_INTERVAL_MS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止保活定时器
	 */
	private void stopKeepAliveTimer() {
		if (keepAliveTimer == null) {
			return;
		}
		// A cancelled Timer cannot be rescheduled, which is why it is nulled here and
		// startKeepAliveTimer creates a new one.
		keepAliveTimer.cancel();
		keepAliveTimer = null;
	}

	/**
	 * 切换媒体类型.
	 */
	public void updateTalkType() {
		client2 = BinClient.getInstance().getSocket();
		Logger.i(TAG, "xxxxxx ChannelBroker  updateTalkType: " + (!EngineManager.config.mirrorLocalVideo ? 1 : 0));

		MessageRequest req = createRequest(
				(byte) 3, EVENT_UPDATE_TYPE);
		// Resends the current mirror flag with the same inverted 0/1 mapping as join, so changing
		// mirrorLocalVideo before calling this updates field 22 on the server.
		addField(req, (byte) 22,
				EngineManager.config.mirrorLocalVideo ? 0L : 1L);
		addField(req, (byte) 18, channelName);
		if (client2 == null || !client2.isConnected()) {
			Logger.e( "broker init error client == null. sendRequest: updateTalkType");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

	public void updateMediaStreamType(
			ArrayList<EngineManager.UserInfo2> uList) {
		client2 = BinClient.getInstance().getSocket();

		MessageRequest req = createRequest((byte) 3, EVENT_MEDIA_STREAM_TYPE);
		addField(req, (byte) 18, channelName);

		// The user list is serialised to JSON and sent as the request body; the response is only
		// logged in either outcome.
		String container = GsonParser.moduleTojson(uList);

		this.setBody(req, new TextBody(container));

		if (client2 == null || !client2.isConnected()) {
			Logger.e( "broker init error client == null. sendRequest: update mediaStream type....");
			return;
		}
		client2.getSender().send(req, this).execute();
	}

}
