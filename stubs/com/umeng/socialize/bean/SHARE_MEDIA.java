/*
 * Stand-in for Umeng's SHARE_MEDIA (see com.umeng.socialize.UMShareAPI).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
