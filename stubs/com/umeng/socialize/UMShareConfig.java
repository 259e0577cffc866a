// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: only the members this app calls; sign-in and share go through the WeChat/QQ app where it is installed.
package com.umeng.socialize;

/**
 * 分享/授权设置。
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
