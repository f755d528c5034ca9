/*
 * Stand-in for the X5 ValueCallback (see WebView in this package).
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
