// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls; no push service runs here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * 推送操作结果的接收器基类：替身里没有推送服务，不会收到结果。
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * It ignores every broadcast, unlike JPush, whose receiver calls the methods below.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
