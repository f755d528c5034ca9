/*
 * Stand-in for RongCloud Push (io.rong.push): part of a small in-process replacement of the IM SDK,
 * holding only the members that the app calls. No push server exists here: a push reaches the app
 * only as the broadcast that the real push service would send.
 */
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import io.rong.push.common.RongException;
import io.rong.push.notification.PushMessageReceiver;

public class RongPushClient {

    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    /**
     * Passes when the manifest asks for network access and registers a receiver for both push
     * actions; throws otherwise.
     */
    public static void checkManifest(Context context) throws RongException {
        PackageManager manager = context.getPackageManager();
        if (manager.checkPermission(android.Manifest.permission.INTERNET, context.getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            throw new RongException("android.permission.INTERNET is missing from the manifest");
        }
        for (String action : new String[]{PushMessageReceiver.ACTION_ARRIVED, PushMessageReceiver.ACTION_CLICKED}) {
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            if (manager.queryBroadcastReceivers(intent, 0).isEmpty()) {
                throw new RongException("no receiver for " + action + " in the manifest");
            }
        }
    }
}
