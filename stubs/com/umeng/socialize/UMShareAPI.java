// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: only the members this app calls; no WeChat/QQ app is installed here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * 第三方授权：没有安装微信/QQ，取用户资料报 onError；删除授权只清本地记录，报 onComplete。
 */
public class UMShareAPI {

    static final String NOT_INSTALLED = "没有安装应用";

    private static UMShareAPI instance;

    private UMShareConfig config;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    public void release() {
    }
}
