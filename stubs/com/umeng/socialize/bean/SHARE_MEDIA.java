// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: only the members this app calls; sign-in and share go through the WeChat/QQ app where it is installed.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
