/*
 * Requests client configuration by sending SDK, OS and device details as a JSON text body under
 * event 1. It then saves the server's config version and H.264 profile into ConfigStore.
 * requestConfig needs the main BinClient socket to be ready; otherwise nothing is sent and no
 * response will fill the store. Failed responses are only logged.
 */
package com.taldato.bailingvideo.engine.binstack.broker;

import android.text.TextUtils;

import com.taldato.bailingvideo.engine.binstack.client.BinClient;
import com.taldato.bailingvideo.engine.binstack.client.socket.ConnectionClient;
import com.taldato.bailingvideo.engine.binstack.protocol.ReceivedMessage;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageRequest;
import com.taldato.bailingvideo.engine.binstack.protocol.message.MessageResponse;
import com.taldato.bailingvideo.engine.binstack.protocol.message.TextBody;
import com.taldato.bailingvideo.engine.binstack.util.ConfigStore;
import com.taldato.bailingvideo.engine.binstack.util.Logger;

import org.json.JSONObject;

public class ConfigBroker extends BaseHandler {

    public static final int EVENT_CONFIG = 1;

    private String logTag = "ConfigBroker";

    private ConnectionClient client4;

    public ConfigBroker() {
        // Binds the inherited client to the BinClient singleton, so requestConfig always asks it
        // for its current socket.
        client = BinClient.getInstance();
    }

    public void requestConfig(String sdkVersion, String configVersion, String osType, String osVersion, String deviceModel) {
        // Any exception, including JSON errors, stops the request: nothing is sent and the
        // error is logged.
        try {
            client4 = client.getSocket();

            MessageRequest request = newRequest((byte) 18, EVENT_CONFIG);

            JSONObject retObj = new JSONObject();
            retObj.put("sdkVersion", sdkVersion);
            retObj.put("configVersion", configVersion);
            retObj.put("osType", osType);
            retObj.put("osVersion", osVersion);
            retObj.put("deviceModel", deviceModel);
            setTextBody(request, new TextBody(retObj.toString()));
            Logger.info("-x--x-x--- Config Request CheckClinetParams: " + retObj.toString());

            // When the socket is missing or not ready, the send is skipped without any log.
            if (client4 != null && client4.isReady()) {
                client4.getClient().send(request, this).execute();
            }
        } catch (Exception e) {
            Logger.info("-x--x-x--- Config Request failed: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onRespNotOk(byte failedType, ReceivedMessage data) {
        Logger.info("-x--x-x--- Config Response Not OK: failedType: "
                + failedType);
    }

    @Override
    public void onResponseOk(ReceivedMessage data, MessageResponse response) {
        int event = getEvent(data);

        if (event == EVENT_CONFIG) {

            try {
                // Field 21 of the response is stored before the body is parsed, so the version is
                // kept even if the body JSON fails later.
                String version = readString(data.getResponse(), (byte) 21);
                ConfigStore.getInstance().put("blink_config_version", version);

                String body = "";
                // A single space is stored as the profile when the body is empty. Example: a body
                // of {} has no h264Profile, so getString throws and the catch below takes it; the
                // profile is not stored, but the version already is.
                String profile = " ";
                if (response.getBody() != null) {
                    body = response.getBody().getText();
                }
                if (!TextUtils.isEmpty(body)) {

                    Logger.info("-x--x-x--- Config Response: Version: " + version + " body: " + body);
                    JSONObject bodyObj = new JSONObject(body);
                    profile = bodyObj.getString("h264Profile");
                }
                ConfigStore.getInstance().put("blink_config_profile", profile);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
