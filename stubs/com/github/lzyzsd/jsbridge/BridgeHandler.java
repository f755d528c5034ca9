/*
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge, not served by Maven Central):
 * the page calls a handler registered under a name with its data and a function for the answer.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
