// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; no Taobao account, so nobody is signed in.
package com.alibaba.baichuan.trade.biz.login;

/**
 * 淘宝授权登录：替身没有淘宝账号，登录一律报失败；登出后本来就是未登录，报成功。
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "未登录淘宝账号");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, "", "");
    }
}
