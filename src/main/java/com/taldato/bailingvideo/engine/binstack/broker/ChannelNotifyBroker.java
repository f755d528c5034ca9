/*
 * Sends three notify requests of message type 4 that differ only in event value (1, 2 and 3). Each
 * carries SERVICE_NUMBER in field 18 and goes over the socket read from the inherited client at
 * call time. A missing or unready socket drops the request with only a debug log. Replies, good or
 * bad, go to getEvent and the result is discarded, so nothing reaches any caller.
 */
package com.taldato.bailingvideo.engine.binstack.broker;

import com.taldato.bailingvideo.engine.binstack.client.socket.ConnectionClient;
import com.taldato.bailingvideo.engine.binstack.protocol.ReceivedMessage;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageRequest;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageResponse;
import com.taldato.bailingvideo.engine.binstack.util.Logger;

public class ChannelNotifyBroker extends BaseHandler {

    public static final int EVENT_ROLE_CHANGE = 1;
    public static final int EVENT_APPLY = 2;
    public static final int EVENT_MANAGE_ACTION = 3;
    public static final int EVENT_CHANNEL_ANSWER = 6;
    public static final int EVENT_NOTIFY = 7;

    /**
     * Shares the value 2 with EVENT_APPLY. requestNotifyTwo sends it in place of EVENT_APPLY.
     */
    public static final int EVENT_SUBSCRIBE = 2;

    public static final String SERVICE_NUMBER = "0058123456";

    private String logTag = "ChannelNotifyBroker";

    private ConnectionClient client3;

    public ChannelNotifyBroker() {

    }

    public void requestNotifyOne() {
        // Re-read on every call, so the request goes out on whatever socket client holds now
        // rather than one cached earlier.
        client3 = client.getSocket();

        MessageRequest request = newRequest((byte) 4, EVENT_ROLE_CHANGE);
        putString(request, (byte) 18, SERVICE_NUMBER);

        if (client3 == null || !client3.isReady()) {
            Logger.debug(logTag, "broker init error client == null. sendRequest:" + request.toText());
        } else {
            client3.getClient().send(request, this).execute();
        }
    }

    public void requestNotifyTwo() {
        client3 = client.getSocket();

        MessageRequest request = newRequest((byte) 4, EVENT_SUBSCRIBE);
        putString(request, (byte) 18, SERVICE_NUMBER);

        if (client3 == null || !client3.isReady()) {
            Logger.debug(logTag, "broker init error client == null. sendRequest:" + request.toText());
        } else {
            client3.getClient().send(request, this).execute();
        }
    }

    public void requestNotifyThree() {
        client3 = client.getSocket();

        MessageRequest request = newRequest((byte) 4, EVENT_MANAGE_ACTION);
        putString(request, (byte) 18, SERVICE_NUMBER);

        if (client3 == null || !client3.isReady()) {
            Logger.debug(logTag, "broker init error client == null. sendRequest:" + request.toText());
        } else {
            client3.getClient().send(request, this).execute();
        }
    }

    /**
     * Neither handler calls back or changes state; they only read the event.
     */
    @Override
    public void onRespNotOk(byte failedType, ReceivedMessage data) {
        getEvent(data);
    }

    @Override
    public void onResponseOk(ReceivedMessage data, MessageResponse response) {
        getEvent(data);
    }
}
