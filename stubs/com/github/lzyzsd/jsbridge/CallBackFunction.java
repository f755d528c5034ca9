/*
 * Stand-in for JsBridge's CallBackFunction (see BridgeHandler in this package).
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
