/*
 * Stand-in for the vendor's install-tracking SDK (com.vendor.sdk.core): a tracking service, so
 * nothing is counted or sent.
 */
package com.vendor.sdk.core;

import android.content.Context;

public class VendorSdk {

    private VendorSdk() {
    }

    public static void init(Context context, String appKey, String channel) {
    }

    public static void setRegisterWithAccountID(String accountId) {
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }
}
