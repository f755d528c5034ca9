/*
 * Sends four kinds of channel-management requests (role change, apply, manage action, channel
 * answer) over the BinClient singleton, and turns the replies and requests pushed by other users
 * into ChannelCallback calls. Every request uses message type 17 with the channel in field 18 and
 * the operation index in field 22. The event constant passed to newRequest is the value getEvent
 * is matched against in onResponseOk and onRespNotOk. Success reports error 0 and failure reports
 * the mapped error code. Channel-answer replies never reach the callback; an accepted
 * DegradeToObserver answer only flags the audio-video client to renegotiate.
 */
package com.taldato.bailingvideo.engine.binstack.broker;

import com.taldato.bailingvideo.ErrorCodes;
import com.taldato.bailingvideo.constants.ChannelCode;
import com.taldato.bailingvideo.constants.ChannelOperation;
import com.taldato.bailingvideo.engine.binstack.client.BinClient;
import com.taldato.bailingvideo.engine.binstack.protocol.ReceivedMessage;
import com.taldato.bailingvideo.engine.binstack.protocol.message.Message2;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageRequest;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageResponse;
import com.taldato.bailingvideo.engine.binstack.protocol.message.ResponseStatus;
import com.taldato.bailingvideo.engine.binstack.protocol.message.TextBody;
import com.taldato.bailingvideo.engine.binstack.util.Logger;
import com.taldato.bailingvideo.engine.callback.ChannelCallback;
import com.taldato.bailingvideo.engine.session.EngineManager;

/**
 * 房间操作交互器
 *
 */
public class ChannelManageBroker extends BaseHandler {

    /**
     * Event numbers written into each request and matched again in both response handlers and
     * onEvent. ChannelNotifyBroker uses 1 to 3 the same way but numbers its channel answer 6, not
     * 4.
     */
    public static final int EVENT_ROLE_CHANGE = 1;
    public static final int EVENT_APPLY = 2;
    public static final int EVENT_MANAGE_ACTION = 3;
    public static final int EVENT_CHANNEL_ANSWER = 4;

    private String logTag = "ChannelManageBroker";

    /**
     * Receives every result and every incoming request. It is set once in the constructor and
     * shared by the response handlers and onEvent.
     */
    private ChannelCallback callback3;

    public ChannelManageBroker(ChannelCallback callback) {
        this.callback3 = callback;
    }

    /**
     * @param index     ChannelOperation
     */
    public void requestRoleChange(String channelId, String toUser, int index) {
        // Only the event value tells the four requests apart, since all share type 17. Field 2
        // carries the target user and field 22 the operation index, which the response handlers
        // read back to report which operation finished.
        MessageRequest request = newRequest((byte) 17, EVENT_ROLE_CHANGE);
        putString(request, (byte) 18, channelId);
        putString(request, (byte) 2, toUser);
        putInt(request, (byte) 22, index);

        Logger.info(logTag, "request ==" + request.toString());
        // When the client is neither connecting nor connected, the request is dropped with only a
        // log line. No callback fires, so the caller never gets a result.
        if (!BinClient.getInstance().isDisconnected()) {
            BinClient.getInstance().send(request, this).execute();
        } else {
            Logger.error(logTag, "broker init error client == null. sendRequest: EVENT_RoleChange");
        }
    }

    /**
     * @param index     ChannelOperation
     */
    public void requestApply(String channelId, int index) {
        // Carries no target user, so results for it report only the index from field 22.
        MessageRequest request = newRequest((byte) 17, EVENT_APPLY);
        putString(request, (byte) 18, channelId);
        putInt(request, (byte) 22, index);

        Logger.info(logTag, "request ==" + request.toString());
        if (!BinClient.getInstance().isDisconnected()) {
            BinClient.getInstance().send(request, this).execute();
        } else {
            Logger.error(logTag, "broker init error client == null. sendRequest: EVENT_Apply");
        }
    }

    /**
     * @param index     ChannelOperation
     */
    public void requestManageAction(String channelId, String toUser, int index, int operate) {
        MessageRequest request = newRequest((byte) 17, EVENT_MANAGE_ACTION);
        putString(request, (byte) 18, channelId);
        putString(request, (byte) 2, toUser);
        putInt(request, (byte) 22, index);
        // Field 10 carries the operate type. The response handlers read it back for onManageResult
        // and use -1 when it is absent.
        putInt(request, (byte) 10, operate);

        Logger.info(logTag, "request ==" + request.toString());
        if (!BinClient.getInstance().isDisconnected()) {
            BinClient.getInstance().send(request, this).execute();
        } else {
            Logger.error(logTag, "broker init error client == null. sendRequest: EVENT_ManageAction");
        }
    }

    /**
     * @param index     ChannelOperation
     * @param status    ChannelCode
     */
    public void requestChannelAnswer(String channelId, String toUser, int index, int operate, int status) {
        MessageRequest request = newRequest((byte) 17, EVENT_CHANNEL_ANSWER);
        putString(request, (byte) 18, channelId);
        putString(request, (byte) 2, toUser);
        putInt(request, (byte) 22, index);
        // the operate type is only sent for indexes 3 and 5
        if (index == 3 || index == 5) {
            putInt(request, (byte) 10, operate);
        }
        // Field 19 carries the ChannelCode status. Example: index 4 sends fields 18, 2, 22 and 19
        // but not 10, because the check above admits only 3 and 5.
        putInt(request, (byte) 19, status);

        Logger.info(logTag, "request ==" + request.toString());
        if (!BinClient.getInstance().isDisconnected()) {
            BinClient.getInstance().send(request, this).execute();
        } else {
            Logger.error(logTag, "broker init error client == null. sendRequest: EVENT_ManageAction");
        }
    }

    @Override
    public void onRespNotOk(byte failedType, ReceivedMessage data) {
        int event = getEvent(data);
        // -1 marks a failure with no response object to take a status from. Unless failedType is
        // 3, ErrorCodes.toErrorCode then maps -1 like any other status.
        byte responseCode = -1;
        if (data != null && data.getResponse() != null) {
            responseCode = data.getResponse().getStatus();
        }
        // The index comes from field 22 of data.getMessage(), the tag the request methods write.
        // It is -1 when data or the field is missing.
        long oper = -1L;
        if (data != null && data.getMessage().getField((byte) 22) != null) {
            oper = data.getMessage().getField((byte) 22).getLong();
        }

        // failure type 3 is reported as error code 2
        int error = failedType == 3 ? 2 : ErrorCodes.toErrorCode(responseCode);

        switch (event) {
            case EVENT_ROLE_CHANGE:
                Logger.error(logTag, "ChannelManageBroker onRespNotOk: EVENT_RoleChange     " + "\n"
                                + "failedType:  " + failedType + " responseCode: " + ResponseStatus.describe(responseCode)
                                + "  index:" + oper);
                callback3.onRoleChanged(oper, error);
                break;
            case EVENT_APPLY:
                Logger.error(logTag, "ChannelManageBroker onRespNotOk:  EVENT_Apply     " + "\n" + "failedType:   "
                                + failedType + " responseCode: " + ResponseStatus.describe(responseCode) + "  index:"
                                + oper);
                // Apply failures split on the index. A GetInviteUrl index reports through
                // onApplyResult with an empty URL, matching the success path that can deliver a
                // URL; any other index goes to onApplyResponse.
                if (oper == ChannelCode.GetInviteUrl.getCode()) {
                    callback3.onApplyResult(error, "");
                } else {
                    callback3.onApplyResponse(oper, error);
                }
                break;
            case EVENT_MANAGE_ACTION:
                Logger.error(
                        logTag,
                        "ChannelManageBrokerr onRespNotOk:  EVENT_ManageAction  " + "\n" + " failedType: "
                                + failedType + " responseCode: " + ResponseStatus.describe(responseCode) + "  index:"
                                + oper);
                // These defaults go to onManageResult when the message lacks the target user
                // (field 2) or the operate type (field 10).
                String user = "";
                long operate = -1L;
                if (data != null && data.getMessage().getField((byte) 2) != null) {
                    user = data.getMessage().getField((byte) 2).getText();
                }
                if (data != null && data.getMessage().getField((byte) 10) != null) {
                    operate = data.getMessage().getField((byte) 10).getLong();
                }
                callback3.onManageResult(oper, user, operate, error);
                break;
            case EVENT_CHANNEL_ANSWER:
                Logger.error(
                        logTag,
                        "ChannelManageBrokerr onRespNotOk:  EVENT_ChannelAnswer  " + "\n" + " failedType: "
                                + failedType + " responseCode: " + ResponseStatus.describe(responseCode) + "  index:"
                                + oper);
                // A failed channel answer is only logged; ChannelCallback is not called.
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseOk(ReceivedMessage data, MessageResponse response) {
        int event = getEvent(data);

        long oper = -1L;
        if (data != null && data.getMessage().getField((byte) 22) != null) {
            oper = data.getMessage().getField((byte) 22).getLong();
        }

        switch (event) {
            case EVENT_ROLE_CHANGE:
                Logger.info(logTag, "EVENT_RoleChange successfully index=" + oper);
                callback3.onRoleChanged(oper, 0);
                break;
            case EVENT_APPLY:
                Logger.info(logTag, "EVENT_Apply successfully index=" + oper);
                // On success the split depends on whether the reply has a body, not on the index.
                // A body is taken as the invite URL and goes to onApplyResult; no body goes to
                // onApplyResponse.
                TextBody body = response.getBody();
                if (body != null) {
                    String inviteUrl = body.getText();
                    Logger.info(logTag, "inviteUrl = " + inviteUrl);
                    callback3.onApplyResult(0, inviteUrl);
                } else {
                    callback3.onApplyResponse(oper, 0);
                }
                break;
            case EVENT_MANAGE_ACTION:
                Logger.info(logTag, "EVENT_ManageAction successfully index=" + oper);
                String user = "";
                long operate = -1L;
                if (data != null && data.getMessage().getField((byte) 2) != null) {
                    user = data.getMessage().getField((byte) 2).getText();
                }
                if (data != null && data.getMessage().getField((byte) 10) != null) {
                    operate = data.getMessage().getField((byte) 10).getLong();
                }
                callback3.onManageResult(oper, user, operate, 0);
                break;
            case EVENT_CHANNEL_ANSWER:
                Logger.info(logTag, "EVENT_ChannelAnswer successfully index=" + oper);
                // -1 when field 19 is absent from the message.
                long status = -1L;
                if (data != null && data.getMessage().getField((byte) 19) != null) {
                    status = data.getMessage().getField((byte) 19).getLong();
                }

                // Renegotiation is flagged only when all three hold: the answered index is
                // DegradeToObserver, the status sent was Accept, and EngineManager has an
                // audio-video client. Example: DegradeToObserver answered with any other status
                // leaves the client untouched.
                if (oper == ChannelOperation.DegradeToObserver.getCode() && status == ChannelCode.Accept.getCode()
                        && null != EngineManager.getInstance().getAudioVideoClient()) {
                    EngineManager.getInstance().getAudioVideoClient().setRenegotiate(true);
                    Logger.info(logTag, "同意降级，开始重新协商SDP");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles requests pushed by other users, keyed by the same event numbers. The index defaults
     * to 0 here, not -1 as in the response handlers, and the type defaults to -1 when field 10 is
     * missing. Unknown events are ignored.
     */
    public void onEvent(Message2 msg, long event) {

        long oper = 0;
        if (msg.getField((byte) 22) != null) {
            oper = msg.getField((byte) 22).getLong();
        }
        long type = -1;
        if (msg.getField((byte) 10) != null) {
            type = msg.getField((byte) 10).getLong();
        }

        if (event == EVENT_ROLE_CHANGE) {
            // Fields 1 and 2 are read without null checks, so a role-change event missing either
            // one throws NullPointerException.
            String fromUser = msg.getField((byte) 1).getText();
            String toUser = msg.getField((byte) 2).getText();
            Logger.info(logTag, "EVENT_RoleChange from user: " + fromUser + "  index= " + oper + " managedUid=" + toUser);

            callback3.onRoleChangeRequest(fromUser, toUser, oper);

        } else if (event == EVENT_APPLY) {
            String fromUser = msg.getField((byte) 1).getText();
            Logger.info(logTag, "EVENT_Apply from user: " + fromUser + "  index=" + oper);

            callback3.onApplyRequest(fromUser, oper);

        } else if (event == EVENT_MANAGE_ACTION) {
            String fromUser = msg.getField((byte) 1).getText();
            String toUser = msg.getField((byte) 2).getText();
            Logger.info(logTag, "EVENT_ManageAction from user: " + fromUser + "  index=" + oper + " type=" + type + " to="
                    + toUser);

            callback3.onManageRequest(fromUser, toUser, oper, type);

        } else if (event == EVENT_CHANNEL_ANSWER) {
            String fromUser = msg.getField((byte) 1).getText();
            String serverData = "";
            // Field -5 is optional and is passed on as serverData, empty when absent.
            if (msg.getField((byte) -5) != null) {
                serverData = msg.getField((byte) -5).getText();
            }
            // Field 19, the answer status, is read without a check and has no default, unlike
            // type.
            long status = msg.getField((byte) 19).getLong();
            Logger.info(logTag, "EVENT_ChannelAnswer from user: " + fromUser + "  index=" + oper + " type=" + type
                    + " status=" + status + " serverData=" + serverData);

            callback3.onChannelAnswerRequest(fromUser, serverData, oper, type, status);

        }
    }
}
