/*
 * Stand-in for Umeng's UMImage (see com.umeng.socialize.UMShareAPI): the picture of a shared link.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
