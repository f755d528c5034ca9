/*
 * Sends offer, answer and candidate signaling payloads from one user to another in a channel over
 * the main BinClient socket. Each send builds message type 2 directly, with the exchange type as a
 * long in field 10, the channel in field 18, the sender in field 1, the recipient in field 2 and
 * the payload as body bytes. Replies are classified by getExchangeType. Only failed offers are
 * logged as errors, successes are logged at debug level, and no caller is notified either way.
 */
package com.taldato.bailingvideo.engine.binstack.broker;

import com.taldato.bailingvideo.engine.binstack.client.BinClient;
import com.taldato.bailingvideo.engine.binstack.client.socket.ConnectionClient;
import com.taldato.bailingvideo.engine.binstack.protocol.ReceivedMessage;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageRequest;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageResponse;
import com.taldato.bailingvideo.engine.binstack.util.Logger;

import java.util.HashMap;

public class ExchangeBroker extends BaseHandler {

    public static final int EXCHANGE_OFFER = 1;
    public static final int EXCHANGE_ANSWER = 2;
    public static final int EXCHANGE_CANDIDATE = 3;

    private String logTag = "ExchangeBroker";

    private ConnectionClient client5;

    /**
     * Names the exchange types for log text; only the offer name is read, in onRespNotOk.
     */
    private static HashMap<Integer, String> TYPE_NAMES = new HashMap<Integer, String>();
    static {
        TYPE_NAMES.clear();
        TYPE_NAMES.put(EXCHANGE_OFFER, "TYPE_OFFER");
        TYPE_NAMES.put(EXCHANGE_ANSWER, "TYPE_ANSWER");
        TYPE_NAMES.put(EXCHANGE_CANDIDATE, "TYPE_CANDIDATE");
    }

    public ExchangeBroker() {

        client = BinClient.getInstance();
    }

    public void sendAnswer(String channelId, String from, String to, String answer) {
        // Every send re-reads the socket first, so a reconnect between calls is picked up. An
        // unready socket only logs.
        client5 = client.getSocket();

        MessageRequest request = new MessageRequest((byte) 2);
        // The type goes in field 10 as a long. Responses are classified with getExchangeType
        // instead of getEvent.
        putLong(request, (byte) 10, EXCHANGE_ANSWER);
        putString(request, (byte) 18, channelId);
        putString(request, (byte) 1, from);
        putString(request, (byte) 2, to);
        // getBytes uses the platform default charset, which is UTF-8 on Android. A null answer
        // throws before anything is sent.
        request.setBody(answer.getBytes());
        if (client5 != null && client5.isReady()) {
            client5.getClient().send(request, this).execute();
        } else {
            Logger.error(logTag, "socket error. sendRequest: exchangAnswer");
        }
    }

    public void sendOffer(String channelId, String from, String to, String offer) {
        client5 = client.getSocket();

        MessageRequest request = new MessageRequest((byte) 2);
        putLong(request, (byte) 10, EXCHANGE_OFFER);
        putString(request, (byte) 18, channelId);
        putString(request, (byte) 1, from);
        putString(request, (byte) 2, to);
        request.setBody(offer.getBytes());
        if (client5 != null && client5.isReady()) {
            client5.getClient().send(request, this).execute();
        } else {
            Logger.error(logTag, "socket error. sendRequest:  exchangOffer");
        }
    }

    public void sendCandidate(String channelId, String from, String to, String candidate) {
        client5 = client.getSocket();

        MessageRequest request = new MessageRequest((byte) 2);
        putLong(request, (byte) 10, EXCHANGE_CANDIDATE);
        putString(request, (byte) 18, channelId);
        putString(request, (byte) 1, from);
        putString(request, (byte) 2, to);
        request.setBody(candidate.getBytes());
        if (client5 != null && client5.isReady()) {
            client5.getClient().send(request, this).execute();
        } else {
            Logger.error(logTag, "socket error. sendRequest: exchangCandidate");
        }
    }

    @Override
    public void onRespNotOk(byte failedType, ReceivedMessage data) {

        int event = getExchangeType(data);

        // Failed answers and candidates pass without any log.
        if (event == EXCHANGE_OFFER) {
            Logger.error(logTag, "ExchangeBroker onRespNotOk : " + TYPE_NAMES.get(event)
                    + "    failedType= " + failedType);
        }

    }

    @Override
    public void onResponseOk(ReceivedMessage data, MessageResponse response) {

        int event = getExchangeType(data);

        Logger.debug(logTag, "ExchangeBroker onResponseOk! Event: " + event);
    }

}
