// Stand-in for JD Kepler (com.kepler.jd), not served by any registry: only the members this app calls; the JD app is never installed here.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * 打开京东页面：替身里没有京东 App，回调“未安装京东”状态（拉起结束）。
 */
public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                                    OpenAppAction action, int timeout) {
        action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP);
        return new KelperTask();
    }
}
