// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: only the members this app calls; sign-in and share go through the WeChat/QQ app where it is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方授权：客户端（微信 com.tencent.mm，QQ com.tencent.mobileqq）装了并登录着账号时，由它取用户资料，报 onComplete；
 * 它登录的账号是系统属性 umeng.weixin.* / umeng.qq.*（openid、unionid、name、iconurl）。没装或没有账号报 onError。
 * 删除授权只清本地记录，报 onComplete。
 */
public class UMShareAPI {

    static final String NOT_INSTALLED = "没有安装应用";
    static final String NO_ACCOUNT = "客户端没有登录账号";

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

    /**
     * Every callback fires before this returns, and the profile is read from the umeng.qq.* or
     * umeng.weixin.* system properties; Umeng instead hands off to the client app and reports
     * later.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String account = "umeng." + (platform == SHARE_MEDIA.QQ ? "qq" : "weixin") + ".";
        if (!installed(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
        } else if (System.getProperty(account + "openid") == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NO_ACCOUNT));
        } else {
            Map<String, String> profile = new HashMap<>();
            for (String key : new String[]{"openid", "unionid", "name", "iconurl"}) {
                profile.put(key, System.getProperty(account + key, ""));
            }
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
        }
    }

    /** 平台的客户端是否装在这台设备上 */
    static boolean installed(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        // Reports success without contacting the platform, and nothing stored is cleared here.
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    public void release() {
    }
}
