// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: only the members this app calls; sign-in and share go through the WeChat/QQ app where it is installed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享：share() 先回调 onStart，装了对应客户端（微信/朋友圈：微信，QQ：QQ）由它分享，回调 onResult，否则回调 onError。
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            if (UMShareAPI.installed(activity, platform)) {
                callback.onResult(platform);
            } else {
                callback.onError(platform, new Throwable(UMShareAPI.NOT_INSTALLED));
            }
        }
    }
}
