/*
 * Stand-in for Umeng's UMSSOHandler (see com.umeng.socialize.UMShareAPI).
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;

public abstract class UMSSOHandler {

    public abstract void authorize(UMAuthListener listener);
}
