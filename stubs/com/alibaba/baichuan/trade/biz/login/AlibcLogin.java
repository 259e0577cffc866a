// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; no Taobao account of its own.
package com.alibaba.baichuan.trade.biz.login;

import android.content.Context;

/**
 * 淘宝授权登录：替身没有淘宝账号，装了手机淘宝（由它完成登录）才报成功，否则报失败；登出后本来就是未登录，报成功。
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (taobaoInstalled()) {
            callback.onSuccess(0, "", "");
        } else {
            callback.onFailure(-1, "未登录淘宝账号");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, "", "");
    }

    private static boolean taobaoInstalled() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            app.getPackageManager().getPackageInfo("com.taobao.taobao", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
