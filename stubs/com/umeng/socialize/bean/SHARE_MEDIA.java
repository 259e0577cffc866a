// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: only the members this app calls; no WeChat/QQ app is installed here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
