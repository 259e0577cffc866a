// Stand-in for JD Kepler (com.kepler.jd), not served by any registry: only the members this app calls; the JD app is never installed here.
package com.kepler.jd.Listener;

/**
 * 拉起京东 App 的状态回调。
 */
public interface OpenAppAction {

    int OpenAppAction_start = 1;
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status);
}
