/*
 * Runs the login session on a BinClient connection. logon sends the token as a text body under
 * event 2 with field 21 set to 1; a successful reply sets connected, starts a keep-alive every 60
 * seconds and tells the listener. Keep-alive successes reset a miss counter, and two failures in a
 * row clear connected, stop the timer and disconnect both BinClient instances. logoff clears state
 * at once, and its successful reply disconnects both instances.
 */
package com.taldato.bailingvideo.engine.binstack.broker;

import com.taldato.bailingvideo.engine.binstack.client.BinClient;
import com.taldato.bailingvideo.engine.binstack.client.socket.ConnectionClient;
import com.taldato.bailingvideo.engine.binstack.protocol.ReceivedMessage;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageRequest;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageResponse;
import com.taldato.bailingvideo.engine.binstack.protocol.message.TextBody;
import com.taldato.bailingvideo.engine.binstack.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class LogonBroker extends BaseHandler {

    public static final int EVENT_LOGON = 2;
    public static final int EVENT_KEEP_ALIVE = 4;
    public static final int EVENT_LOGOFF = 5;
    private static final long KEEP_ALIVE_INTERVAL_MS = 60 * 1000;
    private String logTag = "LogonBroker";

    private ConnectionClient client6;
    /**
     * Set only by a successful logon reply. It is cleared by logoff and by a second keep-alive
     * failure in a row; isConnected asks the socket instead of reading this flag.
     */
    public boolean connected = false;
    /**
     * Replaced on every logon. The two-argument overload passes null and so drops any earlier
     * listener.
     */
    private LogonListener listener = null;
    private Timer keepAliveTimer = null;
    private int missedKeepAlives = 0;

    public LogonBroker() {

    }

    public void logon(String token, BinClient client) {
        logon(token, client, null);
    }

    public void logon(String token, BinClient client, LogonListener listener) {
        this.listener = listener;
        // Reset so that misses from an earlier session don't count toward the disconnect
        // threshold.
        missedKeepAlives = 0;
        Logger.debug(logTag, "LogonBroker.logon");

        client6 = client.getSocket();

        MessageRequest request = newRequest((byte) 1, EVENT_LOGON);
        putLong(request, (byte) 21, (long) 1);
        setTextBody(request, new TextBody(token));

        if (client6 == null || !client6.isReady()) {
            Logger.error(logTag, "broker init error client == null. sendRequest: logon");
        } else {
            client6.getClient().send(request, this).execute();
        }
    }

    public void keepAlive() {

        // Runs on the Timer thread and always uses the BinClient singleton, not the client passed
        // to logon. With no ready socket the timer stops, and keep-alives resume only after the
        // next successful logon.
        client6 = BinClient.getInstance().getSocket();
        if (client6 != null && client6.isReady()) {
            MessageRequest request = newRequest((byte) 1, EVENT_KEEP_ALIVE);
            client6.getClient().send(request, this).execute();
        } else {
            stopKeepAliveTimer();
            Logger.error(logTag, "broker init error client == null. sendRequest: keepAlive");
        }
    }

    private void startKeepAliveTimer() {
        try {
            // Each call cancels any running timer and starts a fresh one holding a single task.
            stopKeepAliveTimer();
            keepAliveTimer = new Timer();
            // The first keep-alive fires 60 s after logon succeeds, then about 60 s after each
            // previous run, since this schedule uses fixed delay.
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

    private void stopKeepAliveTimer() {
        if (keepAliveTimer == null) {
            return;
        }
        // A cancelled Timer can't be rescheduled, so the field is cleared and startKeepAliveTimer
        // creates a new one.
        keepAliveTimer.cancel();
        keepAliveTimer = null;
    }

    public void logoff(BinClient client) {
        client6 = client.getSocket();
        MessageRequest request = newRequest((byte) 1, EVENT_LOGOFF);
        if (client6 == null || !client6.isReady()) {
            Logger.error(logTag, "broker init error client == null. sendRequest: logoff");
        } else {
            client6.getClient().send(request, this).execute();
        }
        // State is cleared even when the logoff request could not be sent.
        connected = false;
        stopKeepAliveTimer();
    }

    @Override
    public void onResponseOk(ReceivedMessage data, MessageResponse response) {
        int event = getEvent(data);

        switch (event) {
            case EVENT_LOGON:
                connected = true;
                startKeepAliveTimer();
                if (listener != null)
                    listener.onLogonSucceeded();
                Logger.debug(logTag, "logon succeed!!");
                break;
            case EVENT_KEEP_ALIVE:
                missedKeepAlives = 0;
                Logger.debug(logTag, "keep alive!");
                break;
            case EVENT_LOGOFF:
                Logger.debug(logTag, "logout succeed!");
                BinClient.getInstance().disconnect(true);
                BinClient.getAltInstance().disconnect(true);
                break;
        }
    }

    @Override
    public void onRespNotOk(byte failedType, ReceivedMessage data) {
        // Failures whose message lacks field 1 are ignored before any event dispatch.
        if (!data.getMessage().hasField((byte) 1)) {
            return;
        }
        int event = getEvent(data);
        switch (event) {
            case EVENT_LOGON:
                Logger.error(logTag, "Logon failed!");
                if (listener != null) {
                    listener.onLogonFailed();
                }
                break;
            case EVENT_KEEP_ALIVE:
                Logger.error(logTag, "User is offline, try to logon again");
                // Trace: the first failure finds the count at 0 and only raises it to 1. A second
                // failure finds 1 and tears the session down. A successful keep-alive in between
                // resets the count to 0.
                if (missedKeepAlives > 0) {
                    connected = false;
                    stopKeepAliveTimer();
                    BinClient.getInstance().disconnect(false);
                    BinClient.getAltInstance().disconnect(false);
                }
                ++missedKeepAlives;
                break;
            case EVENT_LOGOFF:
                break;
        }
    }

    /**
     * Reports on the socket last fetched by logon, keepAlive or logoff, so it is false before any
     * of them runs, whatever the connected flag says.
     */
    public boolean isConnected() {
        if (client6 == null)
            return false;
        return client6.isConnected();
    }

    public interface LogonListener {
        void onLogonSucceeded();

        void onLogonFailed();
    }
}
