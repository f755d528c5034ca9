/*
 * Uses one shared Connection for every remote stream in relay mode. The first getConnection call
 * creates it with that call's rid, and later calls return the same object whatever rid they pass.
 * removeStream counts the remaining streams through the inherited streamInfos map and closes and
 * drops the connection once that map is empty, so the next getConnection builds a new one.
 */
package com.taldato.bailingvideo.engine.call;

import android.content.Context;

import com.taldato.bailingvideo.engine.binstack.util.Logger;
import com.taldato.bailingvideo.engine.binstack.util.TaskExecutor;

public class RelayAudioVideoClient extends AudioVideoClient {
    private String TAG = "AudioVideoClientRelay";
    /**
     * The single connection for all rids; null before first use and after the last stream is
     * removed.
     */
    Connection connection; 
    
    public RelayAudioVideoClient(Context appContext, final TaskExecutor executor, final Listener listener) {
        super(appContext, executor, listener);
    } 
    
    @Override
    protected void closeConnections() {
        if(connection != null){
            Logger.info(TAG, "close BlinkConnection!");
            connection.close();
        }
    }

    @Override
    public Connection getConnection(String rid) {
        if (!factoryInitialized) {
            Logger.warn("初始化BlinkConnectionFactory 失败！");
        }
        // Created only once; the rid matters only on that first call.
        if (connection==null) {
            createConnection(rid);
        }
        return connection;
    }

    private synchronized void createConnection(String rid) {
        try {
            connection = new Connection(rid, listener, executor, connectionFactory, localStream, tinyLocalStream);
            Logger.info(TAG, "create BlinkConnection!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeStream(String rid) {
        // Example: with records for A and B, removing A keeps the connection; removing B empties
        // the map, so the connection is closed and set to null.
        if (streamInfos.containsKey(rid)) {
            streamInfos.remove(rid);
            Logger.info(TAG, "remove peerconnetion for:" + rid);
            if (streamInfos.size() == 0) {
                if (connection != null) {
                    connection.close();
                }
                connection=null;
                Logger.info(TAG, "all user left, turn into waiting page!");
            }
        }
        // This also runs when the rid was unknown: any call made while streamInfos is empty closes
        // a still-open connection.
        if(streamInfos.size() == 0 && connection!=null ){
            connection.close();
            connection=null;
        }
    }

    @Override
    public boolean hasConnection() {
        return connection != null;
    }
}
