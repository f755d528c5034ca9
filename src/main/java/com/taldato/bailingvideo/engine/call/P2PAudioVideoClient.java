/*
 * Keeps one Connection per rid for peer-to-peer calls, built on the factory and local streams that
 * AudioVideoClient prepares. getConnection creates a connection the first time a rid is requested,
 * handing it the listener, executor, factory and both local streams as they are at that moment.
 * removeStream closes and forgets one rid's connection. closeConnections, called during shutdown,
 * closes them all and empties the map, and hasConnection reports whether any remain.
 */
package com.taldato.bailingvideo.engine.call;

import android.content.Context;

import com.taldato.bailingvideo.engine.binstack.util.Logger;
import com.taldato.bailingvideo.engine.binstack.util.TaskExecutor;

import java.util.HashMap;

public class P2PAudioVideoClient extends AudioVideoClient {
    private static final String TAG = "AudioVideoClientP2P";

    /**
     * Keyed by rid; entries are added only by createConnection.
     */
    private HashMap<String, Connection> peerConnections = new HashMap<>();

    public P2PAudioVideoClient(Context appContext, final TaskExecutor executor, final Listener listener) {
        super(appContext, executor, listener);
    }

    @Override
    protected void closeConnections() {
        Logger.info(TAG, "closing all peerconnecions !");
        Connection conn = null;
        if (peerConnections.size() == 0) {
            Logger.info(TAG, "no peerconnecion to close!");
            return;
        }
        // An exception while closing one connection stops the loop and leaves the map uncleared.
        try {
            for (String k : peerConnections.keySet()) {
                conn = peerConnections.get(k);
                if (conn != null) {
                    Logger.info(TAG, "close peerconnecion: " + conn.id);
                    conn.close();
                }
            }
            peerConnections.clear();
            Logger.info(TAG, "all peerconnecions have been closed!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Connection getConnection(String rid) {
        // A failed factory only produces a warning; creation still goes ahead.
        if (!factoryInitialized) {
            Logger.warn("初始化BlinkConnectionFactory 失败！");
        }

        if (!peerConnections.containsKey(rid)) {
            createConnection(rid);
        }

        // Null when createConnection failed, since nothing was stored for that rid.
        return peerConnections.get(rid);
    }

    private synchronized void createConnection(String rid) {
        try {
            // If createLocalStreams has not run yet, the connection receives null streams.
            Connection connection = new Connection(rid, listener, executor, connectionFactory, localStream, tinyLocalStream);
            peerConnections.put(rid, connection);
            Logger.info(TAG, "create peerconnecion for:" + rid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeStream(String rid) {
        // Unknown rids are ignored; only the connection is removed, and streamInfos is left as it
        // is.
        if (!peerConnections.containsKey(rid)) {
            return;
        }
        Logger.info(TAG, "removing peerconnecion for:" + rid);
        getConnection(rid).close();
        peerConnections.remove(rid);
    }

    @Override
    public boolean hasConnection() {
        // True while at least one peer connection is held.
        return peerConnections.size() != 0;
    }
}
