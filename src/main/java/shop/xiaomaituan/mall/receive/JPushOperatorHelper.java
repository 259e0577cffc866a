/*
 * Receives push tag, alias and mobile-number operation results and only writes a debug log line
 * for each; callers reach it through the single eagerly created instance returned by getInstance.
 */
package shop.xiaomaituan.mall.receive;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送标签/别名操作结果的处理（记录日志）
 */
public class JPushOperatorHelper {

    private static final String TAG = "JPush";
    private static final JPushOperatorHelper INSTANCE = new JPushOperatorHelper();

    public static JPushOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "tag operator result");
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "check tag operator result");
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The alias is read from the message, so jPushMessage must be non-null here, unlike the
        // other handlers, which ignore both arguments.
        Log.d(TAG, "alias operator result: " + jPushMessage.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "mobile number operator result");
    }
}
