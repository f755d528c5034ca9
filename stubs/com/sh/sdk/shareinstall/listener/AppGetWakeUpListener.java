/*
 * Stand-in for ShareInstall's parameter listener (see com.sh.sdk.shareinstall.ShareInstall).
 */
package com.sh.sdk.shareinstall.listener;

public interface AppGetWakeUpListener {

    void onGetWakeUpFinish(String info);
}
