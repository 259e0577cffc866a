// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls; no push service runs here.
package cn.jpush.android.api;

import android.content.Context;

/**
 * 极光推送入口：替身没有推送服务，只记下推送是否被停止。
 */
public class JPushInterface {

    private static boolean pushStopped;

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }
}
