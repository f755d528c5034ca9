/*
 * Acts as the single process-wide hub of the video engine: init stores the application context,
 * builds the session helper and task runner, prepares the broadcast manager and shared store,
 * makes sure a persisted id exists, and registers an event receiver and a connectivity receiver.
 * createClient chooses a P2P or relay audio-video client from EngineConfig.engineMode and keeps it
 * in a field that both inner listeners read and update. The engineListener takes signaling events,
 * changes the client's stream and user maps on the calling thread, then posts the matching
 * callback to BailingVideo's listeners through the dispatcher. The signalingListener takes events
 * from the client's connections and sends local SDP and ICE candidates out through the session
 * helper, so init must run before createClient or any signaling.
 */
package com.taldato.bailingvideo.engine.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.taldato.bailingvideo.BailingVideo;
import com.taldato.bailingvideo.BailingVideo.DeviceType;
import com.taldato.bailingvideo.BailingVideo.TransportType;
import com.taldato.bailingvideo.BailingVideo.UserType;
import com.taldato.bailingvideo.engine.broadcast.BroadcastManager;
import com.taldato.bailingvideo.engine.call.AudioVideoClient;
import com.taldato.bailingvideo.engine.call.Connection;
import com.taldato.bailingvideo.engine.call.Listener;
import com.taldato.bailingvideo.engine.call.P2PAudioVideoClient;
import com.taldato.bailingvideo.engine.call.RelayAudioVideoClient;
import com.taldato.bailingvideo.engine.binstack.util.Logger;
import com.taldato.bailingvideo.engine.binstack.util.SharedStore;
import com.taldato.bailingvideo.engine.binstack.util.StreamInfo;
import com.taldato.bailingvideo.engine.binstack.util.TaskExecutor;
import com.taldato.bailingvideo.engine.session.network.ConnectivityReceiver;
import com.taldato.bailingvideo.engine.signaling.EngineListener;
import com.taldato.bailingvideo.engine.signaling.PercentLayoutHelper;
import com.taldato.bailingvideo.engine.signaling.RegionDialog;
import com.taldato.bailingvideo.engine.registry.UserSessionRegistry;
import com.blink.IceCandidate;
import com.blink.SessionDescription;
import com.blink.StatsReport;

import java.util.UUID;

public class EngineManager {

	/**
	 * Returns the context stored by init, so it is null until init has run.
	 */
	public static Context getContext() {

		return appContext;
	}

	// 提供公共方法
	public static EngineManager getInstance() {
		// INSTANCE is built when the class loads and the constructor is private, so every caller
		// shares this one object.
		return INSTANCE;
	}

	/**
	 * The order of steps matters: appContext must be set before registerNetworkReceiver uses it,
	 * and SharedStore.init must run before initUuid calls SharedStore.getInstance(). A second call
	 * builds new helpers and registers both receivers again.
	 */
	public void init(Context context) {
		appContext = context;
		// Hands the helper this manager's engineListener and dispatcher; it is stored in a static
		// field, so each init replaces the helper for the whole process.
		sessionManager = new PercentLayoutHelper(engineListener, dispatcher);
		taskRunner = new RegionDialog();

		// 广播管理器初始化
		broadcastManager = new BroadcastManager(context);

		// 初始化共享数据存储组建
		SharedStore.init(context);

		// 初始化UUID
		initUuid();

		// 注册事件广播接收器
		registerEventReceiver();
		// 注册网络连接广播接收器
		registerNetworkReceiver();


	}

	/**
	 * Creates the persisted id at most once: it reads KEY_UUID and only generates a value when the
	 * stored string is null or empty, so later launches keep the first id.
	 */
	private void initUuid() {
		String uuid = SharedStore.getInstance().getString(EngineManager.KEY_UUID);
		if (TextUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			// Replacing every hyphen with '0' keeps the 36-character length and leaves only hex
			// digits, e.g. "123e4567-e89b-..." becomes "123e45670e89b0...".
			uuid = uuid.replaceAll("-", "0");
			SharedStore.getInstance().putString(EngineManager.KEY_UUID, uuid);
		}
	}

	private EngineManager() {
	}

	public PercentLayoutHelper getSessionManager() {
		return sessionManager;
	}

	public RegionDialog getTaskRunner() {
		return taskRunner;
	}

	public AudioVideoClient getAudioVideoClient() {
		return audioVideoClient;
	}

	/**
	 * Only clears the shared reference. Every listener path that touches the client null-checks it
	 * first, so later signaling events skip the client work, although some still post their
	 * callbacks.
	 */
	public void releaseClient() {
		audioVideoClient = null;
	}

	/**
	 * An engineMode that starts with "1" (for example "1" or "10") builds a P2P client; any other
	 * value, including "0", builds a relay client. Each call replaces the stored reference, and
	 * both clients report back through signalingListener.
	 */
	public AudioVideoClient createClient() {
		if (EngineConfig.engineMode.startsWith(EngineConfig.FLAG_ENABLED)) {
			audioVideoClient = new P2PAudioVideoClient(appContext, dispatcher,
					signalingListener);

		} else {
			audioVideoClient = new RelayAudioVideoClient(appContext, dispatcher,
					signalingListener);
		}
		return audioVideoClient;
	}

	/**
	 * Most handlers follow one pattern: client state is changed at once on the calling thread, and
	 * only the listener callback is posted to dispatcher, so the map changes happen before the app
	 * hears of them.
	 */
	private EngineListener engineListener = new EngineListener() {
		@Override
		public void onUserVideoCreated(final String userId, final String userName,
				final BailingVideo.UserType userType,
				final long talkTypeValue, final int screenSharingStatus) {

			// The listener is checked before posting and fetched again inside the Runnable when
			// the dispatcher runs it.
			if (BailingVideo.getInstance().getListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						BailingVideo.getInstance().getListener()
								.onNotifyUserVideoCreated(userId, userName,
										userType, talkTypeValue, screenSharingStatus);
					}
				});

			}
		}

		@Override
		public void onConnectionStateChanged(final int state) {

			if (BailingVideo.getInstance().getListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						BailingVideo.getInstance().getListener()
								.onConnectionStateChanged(state);
					}
				});

			}
		}

		@Override
		public void onStartCaptureResult(final int result) {
			if (BailingVideo.getInstance().getListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						BailingVideo.getInstance().getListener()
								.onStartCaptureResult(result);
					}
				});

			}
		}

		// Room updates are accepted and ignored.
		@Override
		public void onRoomUpdated() throws Exception {
		}

		@Override
		public void onUserJoined(final String userId, final String userName,
					  final long talkType, final long joinTime, final int screenSharingStatus)
				throws Exception {

			// A duplicate join for a userId that already has stream info returns early, so no
			// second entry is stored and no join callback is posted. When the client is null,
			// nothing is stored but the callback is still posted.
			if (audioVideoClient != null) {
				if (audioVideoClient.streamInfos.containsKey(userId)) {
					Logger.debug("onUserJoined", "already exits in room for user :"
							+ userId);
					return;
				}
				audioVideoClient.addStreamInfo(userId, userName, joinTime,
						screenSharingStatus);

				// Observers get stream info but are kept out of the user map, which onUserLeft
				// mirrors by skipping removeUser for them.
				if (talkType != BailingVideo.UserType.Blink_User_Observer
						.getValue()) {// 如果用户是观察者不用加入user map
					audioVideoClient.addUser(userId);
				}
			}

			dispatcher.post(new Runnable() {
				@Override
				public void run() {
					Logger.info("#  userID=" + userId + ",name" + userName
							+ "#  加入房间");

					// Maps the numeric talkType to a UserType; a value that matches none of the
					// three falls back to Normal.
					BailingVideo.UserType userType = BailingVideo.UserType.Blink_User_Normal;
					if (talkType == BailingVideo.UserType.Blink_User_Normal
							.getValue()) {
						userType = BailingVideo.UserType.Blink_User_Normal;
					} else if (talkType == BailingVideo.UserType.Blink_User_Observer
							.getValue()) {
						userType = BailingVideo.UserType.Blink_User_Observer;
					} else if (talkType == BailingVideo.UserType.Blink_User_Host
							.getValue()) {
						userType = BailingVideo.UserType.Blink_User_Host;
					}
					// 房间加入用户回调给用户端
					if (BailingVideo.getInstance().getListener() != null) {
						BailingVideo.getInstance().getListener()
								.onUserJoined(userId, userName, userType, joinTime, screenSharingStatus);
					}
				}
			});
		}

		@Override
		public void onUserTalkTypeUpdated(final String userId, final long keepAlive) {
			if (audioVideoClient != null) {

				// Stores the keep-alive value on the user's connection, then unmutes its audio
				// with the same value.
				audioVideoClient.getConnection(userId).timestamp = keepAlive;
				audioVideoClient.getConnection(userId).setAudioMuted(false,
						keepAlive);
			}
		}

		@Override
		public void onUserLeft(final String userId, final long leftType) throws Exception {
			if (audioVideoClient != null) {

				// The leave type decides removeUser exactly as the join's talkType decided
				// addUser; the stream is removed for every user type.
				if (leftType != BailingVideo.UserType.Blink_User_Observer
						.getValue()) {
					// remove the user
					audioVideoClient.removeUser(userId);
				}
				audioVideoClient.removeStream(userId);
			}
			if (BailingVideo.getInstance().getListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						BailingVideo.getInstance().getListener()
								.onUserLeft(userId);
					}
				});

			}
			// The registry entry is removed even when no client exists, after the leave callback
			// has been queued.
			if (UserSessionRegistry.getInstance() != null) {
				UserSessionRegistry.getInstance().removeUser(userId);
			}
		}

		@Override
		public void onOfferReceived(String userId, SessionDescription offerSdp)
				throws Exception {
			// Offers are dropped when there is no client. The remote description is always
			// applied, but an answer is created here only when engineMode is exactly "0", the
			// relay mode chosen by createClient.
			if (audioVideoClient == null) {
				return;
			}
			Logger.info(TAG, "onOfferReceived");
			Connection connection = audioVideoClient.getConnection(userId);
			connection.setRemoteDescription(offerSdp);
			if (EngineConfig.engineMode
					.equals(EngineConfig.FLAG_DISABLED)) {
				connection.createAnswer();
			}
		}

		@Override
		public void onRemoteDescription(String userId, SessionDescription answerSdp)
				throws Exception {

			// The answer is applied only when a client exists; the log then records whether that
			// was the case.
			if (audioVideoClient != null) {
				audioVideoClient.getConnection(userId).setRemoteDescription(
						answerSdp);
			}

			Logger.info(TAG, "onRemoteDescription audioVideoClient != null="
					+ (audioVideoClient != null));
		}

		@Override
		public void onRemoteIceCandidate(String userId, IceCandidate candidate) throws Exception {
			// add remote ice candidates from the client.

			if (audioVideoClient != null) {
				// Adds the remote candidate to the connection kept for this userId.
				audioVideoClient.getConnection(userId).addIceCandidate(
						candidate);
			}
		}

		@Override
		public void onRemoteIceCandidatesRemoved(String userId, IceCandidate[] candidateArray)
				throws Exception {
			Logger.info(TAG, "onRemoteIceCandidatesRemoved");
			// remove remote ice candidates from the client.

			if (audioVideoClient != null) {
				// Removes the listed remote candidates from that user's connection.
				audioVideoClient.getConnection(userId).removeIceCandidates(
						candidateArray);

			}
		}

		// Passes url first and the code second, matching the parameter order of onGetInviteURL.
		@Override
		public void onGetInviteUrl(final int inviteCode, final String url) {
			if (BailingVideo.getInstance().getUserListener() != null) {

				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						BailingVideo.getInstance().getUserListener()
								.onGetInviteURL(url, inviteCode);
					}
				});

			}
		}

		@Override
		public void onManageUserResult(final long action, final int result) {
			// Chooses one of three result callbacks by action; any other action still posts a
			// Runnable that does nothing.
			if (BailingVideo.getInstance().getUserListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						if (action == BailingVideo.UserAction.UpgradeToNormal
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onUpgradeObserverToNormalUser(result);
						} else if (action == BailingVideo.UserAction.DegradeToObserver
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onDegradeNormalUserToObserver(result);
						} else if (action == BailingVideo.UserAction.RemoveUser
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onRemoveUser(result);
						}

					}
				});

			}
		}

		@Override
		public void onNotifyManageUser(final String userId, final String userName, final long action) {
			// For a removal only the userName is passed, while up- and downgrades pass both userId
			// and userName.
			if (BailingVideo.getInstance().getUserListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						if (action == BailingVideo.UserAction.DegradeToObserver
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onNotifyDegradeNormalUserToObserver(
											userId, userName);
						} else if (action == BailingVideo.UserAction.UpgradeToNormal
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onNotifyUpgradeObserverToNormalUser(
											userId, userName);
						} else if (action == BailingVideo.UserAction.RemoveUser
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onNotifyRemoveUser(userName);
						}
					}
				});

			}
		}

		@Override
		public void onNotifyUserRequest(final String userId, final long action) {
			// Only upgrade requests and host-authority requests are forwarded; other actions post
			// a no-op.
			if (BailingVideo.getInstance().getUserListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						if (action == BailingVideo.UserAction.RequestUpgradeToNormal
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onNotifyObserverRequestBecomeNormalUser(
											userId);
						} else if (action == BailingVideo.UserAction.GetHostAuthority
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onNotifyNormalUserRequestHostAuthority(
											userId);
						}


					}
				});

			}
		}

		@Override
		public void onHostControlUserDevice(final long action, final String userId, final long talkType, final int result) {
			// Maps talkType to a DeviceType, with None when no value matches, before passing the
			// result on.
			if (BailingVideo.getInstance().getUserListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						DeviceType deviceType = DeviceType.None;
						if (talkType == DeviceType.Camera.getValue()) {
							deviceType = DeviceType.Camera;
						} else if (talkType == DeviceType.Microphone.getValue()) {
							deviceType = DeviceType.Microphone;
						} else if (talkType == DeviceType.CameraAndMicrophone
								.getValue()) {
							deviceType = DeviceType.CameraAndMicrophone;
						}
						BailingVideo.getInstance().getUserListener()
								.onHostControlUserDevice(userId,
										deviceType,result);

					}
				});

			}
		}

		@Override
		public void onUserRequestResult(final long action, final int result) {

			// Routes the request result to the observer-upgrade or host-authority callback by
			// action.
			if (BailingVideo.getInstance().getUserListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						if (action == BailingVideo.UserAction.RequestUpgradeToNormal
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onObserverRequestBecomeNormalUser(result);
						} else if (action == BailingVideo.UserAction.GetHostAuthority
								.getValue()) {
							BailingVideo.getInstance().getUserListener()
									.onNormalUserRequestHostAuthority(result);
						}

					}
				});

			}
		}

		@Override
		public void onNotifyHostControlUserDevice(final String userId, final String userName,
					  final long action, final long talkType) {
			// Passes userName before userId, and the boolean is true only for InviteToOpen, so
			// every other action reports a close.
			if (BailingVideo.getInstance().getUserListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						DeviceType deviceType = DeviceType.None;
						if (talkType == DeviceType.Camera.getValue()) {
							deviceType = DeviceType.Camera;
						} else if (talkType == DeviceType.Microphone.getValue()) {
							deviceType = DeviceType.Microphone;
						} else if (talkType == DeviceType.CameraAndMicrophone
								.getValue()) {
							deviceType = DeviceType.CameraAndMicrophone;
						}
						BailingVideo
								.getInstance()
								.getUserListener()
								.onNotifyHostControlUserDevice(
										userName,
										userId,
										deviceType,
										(action == BailingVideo.UserAction.InviteToOpen
												.getValue()));

					}
				});

			}
		}

		@Override
		public void onNotifyAnswer(final String userId, final String userName,
					  final long action, final long talkType, final long result) {
			// Dispatches on ControlAction, and in each branch reports acceptance as result equal
			// to UserAction.Accept.
			if (BailingVideo.getInstance().getUserListener() != null) {
				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						DeviceType deviceType = DeviceType.None;
						if (action == BailingVideo.ControlAction.UpgradeToNormal
								.getValue()) {
							BailingVideo
									.getInstance()
									.getUserListener()
									.onNotifyAnswerUpgradeObserverToNormalUser(
											userId,
											(result == BailingVideo.UserAction.Accept
													.getValue()) ? true : false);
						} else if (action == BailingVideo.ControlAction.RequestUpgradeToNormal
								.getValue()) {

							// When an upgrade request is accepted and the userName argument equals
							// EngineConfig.currentUserId, stream publishing is turned off before
							// the app is told.
							if (result == BailingVideo.UserAction.Accept.getValue() && userName.equals(EngineConfig.currentUserId) && audioVideoClient != null) {//如果是自己 若是同意
								audioVideoClient.setStreamPublishing(false);
							}

							BailingVideo
									.getInstance()
									.getUserListener()
									.onNotifyAnswerObserverRequestBecomeNormalUser(
											userName, result);

						} else if (action == BailingVideo.ControlAction.InviteToOpen
								.getValue()
								|| action == BailingVideo.ControlAction.InviteToClose
								.getValue()) {

							// The device mapping applies only to the invite branch; other branches
							// leave deviceType as None and do not pass it.
							if (talkType == DeviceType.Camera.getValue()) {
								deviceType = DeviceType.Camera;
							} else if (talkType == DeviceType.Microphone
									.getValue()) {
								deviceType = DeviceType.Microphone;
							} else if (talkType == DeviceType.CameraAndMicrophone
									.getValue()) {
								deviceType = DeviceType.CameraAndMicrophone;
							}

							BailingVideo
									.getInstance()
									.getUserListener()
									.onNotifyAnswerHostControlUserDevice(
											userId,
											(action == BailingVideo.ControlAction.InviteToOpen
													.getValue()) ? true : false,
											deviceType,
											(result == BailingVideo.UserAction.Accept
													.getValue()) ? true : false);

						} else if (action == BailingVideo.ControlAction.DegradeToObserver
								.getValue()) {
							// On a downgrade the user's stream is refreshed whatever the result
							// is, then the answer is reported.
							if (audioVideoClient != null) {
								audioVideoClient.refreshStream(userId);
							}
							BailingVideo
									.getInstance()
									.getUserListener()
									.onNotifyAnswerDegradeNormalUserToObserver(
											userId,
											(result == BailingVideo.UserAction.Accept
													.getValue()) ? true : false);

						}
					}
				});

			}

		}

		@Override
		public void onNotifyControlAudioVideoDevice(final String userId, final long talkTypeMask,
					  final long action) {
			// The stream-info update through updateTalkType runs only when a general listener
			// exists, so with no listener registered the talkType also stays unchanged.
			if (BailingVideo.getInstance().getListener() != null) {

				if (audioVideoClient != null) {
					updateTalkType(userId, talkTypeMask, action);
				}

				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						DeviceType deviceType = DeviceType.None;
						// Here the action, not talkType, picks the device: 1 Camera, 2 Microphone,
						// 3 both, anything else None; the mask equal to 1 becomes the boolean
						// passed on.
						if (action == 1) {
							deviceType = DeviceType.Camera;
						} else if (action == 2) {
							deviceType = DeviceType.Microphone;
						} else if (action == 3) {
							deviceType = DeviceType.CameraAndMicrophone;
						}
						BailingVideo
								.getInstance()
								.getListener()
								.onNotifyControlAudioVideoDevice(userId,
										deviceType, (talkTypeMask == 1));

					}
				});

			}
		}

		@Override
		public void onControlAudioVideoDevice(final int result) {
			// Forwards the device-control result unchanged on the dispatcher.
			if (BailingVideo.getInstance().getListener() != null) {

				dispatcher.post(new Runnable() {
					@Override
					public void run() {

						BailingVideo.getInstance().getListener()
								.onControlAudioVideoDevice(result);

					}
				});

			}
		}

		// Status changes are accepted and ignored.
		@Override
		public void onUserStatusChanged(String userId) {

		}

		@Override
		public void onNotifySharingScreen(final String userId, final long talkTypeMask) {
			// The mask is turned into a boolean: 1 is true and every other value is false.
			if (BailingVideo.getInstance().getListener() != null) {

				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						BailingVideo
								.getInstance()
								.getListener()
								.onNotifySharingScreen(userId, (talkTypeMask == 1));
					}
				});

			}

		}

		@Override
		public void onNotifyCreateWhiteBoard(final String userId) {
			// whiteBoardActive is set only when a listener is registered, before the callback is
			// queued.
			if (BailingVideo.getInstance().getListener() != null) {
				EngineConfig.whiteBoardActive = true;
				dispatcher.post(new Runnable() {
					@Override
					public void run() {
						BailingVideo.getInstance().getListener()
								.onNotifyCreateWhiteBoard(userId);
					}
				});

			}
		}
	};

	/**
	 * Receives events from the client's connections; connectionId is used as the user id for
	 * stream lookups and outgoing signaling.
	 */
	private Listener signalingListener = new Listener() {
		@Override
		public void onIceConnected(String connectionId) {

			if (BailingVideo.getInstance().getListener() != null) {

				// Defaults used when no stream info exists for the connection: talkType 1, an
				// empty name and screen-sharing status 0.
				long talkType = 1;
				String userName = "";
				int screenSharingStatus = 0;
				if (audioVideoClient != null && audioVideoClient.streamInfos.get(connectionId) != null) {

					StreamInfo streamInfo = audioVideoClient.streamInfos
							.get(connectionId);
					talkType = streamInfo.getTalkType();
					screenSharingStatus = streamInfo.getScreenSharingStatus();
					userName = streamInfo.getUserName();
				}

				BailingVideo.UserType userType = BailingVideo.UserType.Blink_User_Normal;
				if (talkType == BailingVideo.UserType.Blink_User_Normal
						.getValue()) {
					userType = BailingVideo.UserType.Blink_User_Normal;
				} else if (talkType == BailingVideo.UserType.Blink_User_Observer
						.getValue()) {
					userType = BailingVideo.UserType.Blink_User_Observer;
				} else if (talkType == BailingVideo.UserType.Blink_User_Host
						.getValue()) {
					userType = BailingVideo.UserType.Blink_User_Host;
				}

				Logger.info(TAG, "receive media stream : onIceConnected:--->user:"
						+ connectionId + "  talkType:" + talkType
						+ "   screenSharingStatus:" + screenSharingStatus
						+ ",userName=" + userName);
				// Goes through engineListener so this notification is posted on the dispatcher
				// like every other app callback.
				if (engineListener != null) {
					engineListener.onUserVideoCreated(connectionId, userName,
							userType, talkType, screenSharingStatus);
				}
			}
		}

		// Connection errors, closures and ICE disconnects are ignored here.
		@Override
		public void onPeerConnectionError(String connectionId, String userId) {

		}

		@Override
		public void onPeerConnectionClosed(String connectionId) {

		}

		@Override
		public void onIceDisconnected(String connectionId) {

		}

		// Sends the local description out through the session helper; getSessionManager returns
		// the static helper, which is null before init.
		@Override
		public void onLocalDescription(final String connectionId, final SessionDescription sdp) {
			// send the session description to the client.

			if (getSessionManager() != null) {
				getSessionManager().sendSessionDescription(connectionId,
						sdp);
			}
		}

		@Override
		public void onIceCandidate(final String connectionId, final IceCandidate candidate) {
			// send ice candidates to the client.

			if (getSessionManager() != null) {
				// Each local ICE candidate is sent out as soon as the client reports it.
				getSessionManager().sendIceCandidate(connectionId,
						candidate);
			}
		}

		@Override
		public void onIceCandidatesRemoved(final String connectionId, final IceCandidate[] candidates) {
			// send ice candidates to the client.

			if (getSessionManager() != null) {
				// Candidate removals are forwarded to the session helper in the same way as
				// additions.
				getSessionManager().sendIceCandidates(connectionId,
						candidates);
			}

		}

		// Stats reports are accepted and discarded.
		@Override
		public void onStatsReport(String connectionId, StatsReport[] reports) {

		}
	};

	// 根据设备开关操作更新用户的talkType
	private void updateTalkType(String connectionId, long talkTypeMask,
								long action) {
		// Unknown connection ids are ignored. The state is rebuilt from the mask (1 means turning
		// on) and the action (1 camera, 2 microphone) by two chained swaps.
		if (audioVideoClient.streamInfos.containsKey(connectionId)) {
			StreamInfo streamInfo = audioVideoClient.streamInfos
					.get(connectionId);
			long talkType = streamInfo.getTalkType();
			String userName = streamInfo.getUserName();
			long newTalkType = talkType;
			if (talkTypeMask == 1) {
				if (action == 1) {
					// Turning on the camera: 0 becomes 1 and 3 becomes 2, e.g. talkType 3 becomes
					// 2 while 1 and 2 stay unchanged.
					newTalkType = (talkType != 0) ? talkType : 1;
					newTalkType = (newTalkType != 3) ? newTalkType : 2;
				} else if (action == 2) {
					// Turning on the microphone: 2 becomes 1 and 3 becomes 0, e.g. talkType 2
					// becomes 1.
					newTalkType = (talkType != 2) ? talkType : 1;
					newTalkType = (newTalkType != 3) ? newTalkType : 0;
				}
			} else {
				if (action == 1) {
					// Turning off the camera: 1 becomes 0 and 2 becomes 3, e.g. talkType 1 becomes
					// 0.
					newTalkType = (talkType != 1) ? talkType : 0;
					newTalkType = (newTalkType != 2) ? newTalkType : 3;
				} else if (action == 2) {
					// Turning off the microphone: 1 becomes 2 and 0 becomes 3, e.g. talkType 0
					// becomes 3.
					newTalkType = (talkType != 1) ? talkType : 2;
					newTalkType = (newTalkType != 0) ? newTalkType : 3;
				}
			}

			// The replacement entry carries 0 as its last argument instead of the old StreamInfo's
			// other fields, and only the user name is copied over.
			StreamInfo newStreamInfo = new StreamInfo(connectionId, userName,
					newTalkType, 0);
			audioVideoClient.streamInfos.put(connectionId, newStreamInfo);
			Logger.debug("update talkType for user:" + connectionId + "  to type:"
					+ newTalkType + ",userName=" + userName);
		}
	}

	/**
	 * The filter lists the four event actions, and one listener reads eventID and the Bundle for
	 * each of them.
	 */
	private void registerEventReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(JOIN_CHANNEL_EVENT);
		filter.addAction(LEAVE_CHANNEL_EVENT);
		filter.addAction(CONNECTION_FAILED_EVENT);
		filter.addAction(GET_WHITEBOARD_URL);

		this.eventReceiver = broadcastManager
				.registerListener(new BroadcastManager.BroadcastListener() {
					@Override
					public void onBroadcast(final String action,
											int eventID, final Bundle bundle) {

						if (JOIN_CHANNEL_EVENT.equals(action)) {
							// On a join, event id 1048579 reports state 5005 to the listener. When
							// a client with a connection, a session helper and
							// PercentLayoutHelper.reconnectEnabled are all present, the local
							// user's connection is then muted with value 1.
							if (1048579 == eventID) {
								if (BailingVideo.getInstance().getListener() != null) {
									BailingVideo.getInstance().getListener()
											.onConnectionStateChanged(5005);

									// 重新协商
									if (audioVideoClient != null
											&& getSessionManager() != null
											&& audioVideoClient
											.hasConnection()
											&& PercentLayoutHelper.reconnectEnabled) {

										Logger.warn(TAG,
												"cretate offer...，join 重新协商SDP！");
										audioVideoClient
												.getConnection(
														getSessionManager()
																.getLocalUserId())
												.setAudioMuted(true, 1);
										Logger.info(TAG, "重新协商SDP");
									}

								}
							} else if (1048580 == eventID) {
								if (BailingVideo.getInstance().getListener() != null) {
									BailingVideo
											.getInstance()
											.getListener()
											.onConnectionStateChanged(5006);
								}
							}
						} else if (LEAVE_CHANNEL_EVENT.equals(action)) {
							// 1048579 reports a successful leave and 1048580 a failed one; any
							// other id reports nothing, but the session helper is disconnected in
							// every case.
							if (1048579 == eventID) {
								if (BailingVideo.getInstance().getListener() != null) {
									BailingVideo.getInstance().getListener()
											.onLeaveComplete(true);
								}
							} else if (1048580 == eventID) {
								if (BailingVideo.getInstance().getListener() != null) {
									BailingVideo.getInstance().getListener()
											.onLeaveComplete(false);
								}
							}

							if (getSessionManager() != null) {
								getSessionManager().disconnect();
							}
						} else if (GET_WHITEBOARD_URL.equals(action)) {
							// Id 1048579 passes the Bundle's "key" string as the URL; any other id
							// gives an empty string, as long as a listener exists.
							if (1048579 == eventID
									&& BailingVideo.getInstance().getListener() != null) {
								BailingVideo
										.getInstance()
										.getListener()
										.onWhiteBoardURL(
												bundle.getString("key"));

							} else if (BailingVideo.getInstance().getListener() != null) {
								BailingVideo.getInstance().getListener()
										.onWhiteBoardURL("");
							}
						}
						else if (CONNECTION_FAILED_EVENT.equals(action)) {
							if (BailingVideo.getInstance().getListener() != null) {
								try {
									// The "key" value is unboxed to int, so a missing or
									// non-Integer value throws; the exception is caught and
									// printed and no state callback is made.
									int code = (int) bundle.get("key");
									BailingVideo.getInstance().getListener()
											.onConnectionStateChanged(code);
								}catch (Exception e){
									e.printStackTrace();
								}
							}
						}
					}
				});

		// 注册监听接收器
		broadcastManager.register(this.eventReceiver, filter);
	}

	/**
	 * Registers on appContext, so it depends on init having set it.
	 */
	private void registerNetworkReceiver() {

		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new ConnectivityReceiver();
		// 注册监听接收器
		appContext.registerReceiver(connectivityReceiver, filter);
	}

	/**
	 * Returns the manager built in init; it is null before then.
	 */
	public BroadcastManager getBroadcastManager() {
		return broadcastManager;
	}

	public EngineListener getListener() {
		return engineListener;
	}

	/**
	 * Mutable global settings read across the engine. engineMode decides which client createClient
	 * builds and whether offers get answers, and currentUserId is compared in onNotifyAnswer.
	 */
	public static class EngineConfig {
		public static double scaleRatio = 0.8;
		public static final String FLAG_DISABLED = "0";
		public static final String FLAG_ENABLED = "1";
		public static final String CODEC_VP8 = "VP8";
		public static final String CODEC_VP9 = "VP9";
		public static final String CODEC_H264 = "H264";
		public static final int STATE_IDLE = 0;
		public static final int STATE_ACTIVE = 1;

		// 最小最大码率
		public static int minBitrate = 100;
		/**
		 * minBitrate and maxBitrate default to 100 and 500.
		 */
		public static int maxBitrate = 500;

		public static boolean mirrorLocalVideo;

		public static boolean autoReconnect;
		public static boolean useHardwareCodec;

		// 当前用户ID
		public static String currentUserId;

		// 默认视频profileId
		public static int defaultProfileId = BailingVideo.VideoProfile.BLINK_VIDEO_PROFILE_480P_15f_1
				.getId();

		// 默认视频宽度
		public static int defaultProfileWidth = BailingVideo.VideoProfile.BLINK_VIDEO_PROFILE_480P_15f_1
				.getWidth();
		// 默认视频高度
		public static int defaultProfileHeight = BailingVideo.VideoProfile.BLINK_VIDEO_PROFILE_480P_15f_1
				.getHeight();

		// 用户类型，默认为普通用户
		public static UserType defaultUserType = UserType.Blink_User_Normal;

		// 音视频协议
		public static String defaultVideoCodec = "H264";
		/**
		 * The default "1" makes createClient build a P2P client; offers are answered here only
		 * when the mode is set to exactly "0".
		 */
		public static String engineMode = FLAG_ENABLED;

		public static boolean screenShareEnabled = false;

		public static boolean whiteBoardEnabled = false;

		/**
		 * Set to true by onNotifyCreateWhiteBoard; nothing here sets it back to false.
		 */
		public static boolean whiteBoardActive = false;

		public static boolean recordingEnabled = false;

		public static TransportType defaultTransport = TransportType.QUIC;

		// 用户名称额外信息
		public static String defaultUserName = "";

		public static boolean debugEnabled = false;
	}

	// 用户信息
	public static class UserInfo2 {
		public String userId;
		public String userName;
	}

	/**
	 * Tag used by the Logger calls in this class.
	 */
	private static final String TAG = "ContentValues";

	public static final String KEY_CONFIG_PROFILE = "blink_config_profile";
	public static final String KEY_CONFIG_VERSION = "blink_config_version";
	/**
	 * Key under which initUuid stores the generated id in SharedStore.
	 */
	public static final String KEY_UUID = "blink_uuid";

	// 事件广播定义
	private static final String JOIN_CHANNEL_EVENT = "event_join_channel";
	/**
	 * These action strings must match the ones used when the events are broadcast, since the
	 * filter in registerEventReceiver uses these same strings.
	 */
	private static final String LEAVE_CHANNEL_EVENT = "event_leave_channel";
	private static final String CONNECTION_FAILED_EVENT = "event_connection_failed";
	private static final String GET_WHITEBOARD_URL = "event_get_ewb";
	// 广播相关
	private BroadcastManager broadcastManager;
	/**
	 * Kept so the registered receivers stay reachable after registration.
	 */
	private BroadcastReceiver eventReceiver; // 业务逻辑事件广播接收器
	private ConnectivityReceiver connectivityReceiver; // 网络连接监听广播接收器

	/**
	 * Public and static, set by init and passed to each client that createClient builds.
	 */
	public static Context appContext;

	/**
	 * Every listener callback is posted through this executor, and init also hands it to the
	 * session helper.
	 */
	private TaskExecutor dispatcher = new TaskExecutor();

	private static final EngineManager INSTANCE = new EngineManager();

	/**
	 * new Handler() binds to the looper of the thread that first loads this class and throws if
	 * that thread has none, so EngineManager should first be touched on a looper thread such as
	 * the main thread.
	 */
	private static Handler mainHandler = new Handler();
	private static PercentLayoutHelper sessionManager;
	private static RegionDialog taskRunner;
	/**
	 * Can run before init: the task runner is created lazily when still null, then refreshed.
	 */
	public static Runnable refreshTask = new Runnable() {
		@Override
		public void run() {

			// Replaces a missing runner with a new one, so refresh never runs on a null field.
			if (taskRunner == null) {
				taskRunner = new RegionDialog();
			}
			taskRunner.refresh();
		}
	};

	// the media client for streaming media data and information.
	AudioVideoClient audioVideoClient;

}
