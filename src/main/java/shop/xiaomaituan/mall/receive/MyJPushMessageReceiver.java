/*
 * Forwards each JPush tag, check-tag, alias and mobile-number operation result to the
 * JPushOperatorHelper singleton first, then to the superclass handler. The alias callback also
 * rebroadcasts the alias, so other components can react once the helper has processed it.
 */
package shop.xiaomaituan.mall.receive;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver{

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		JPushOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
		super.onTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context,
										 JPushMessage jPushMessage) {
		JPushOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		JPushOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
		Intent intent = new Intent();
		// Receivers registered for the "JpushReceive" action get the alias under the "Alias"
		// extra, sent after the helper has handled the result.
		intent.setAction("JpushReceive");
		intent.putExtra("Alias", jPushMessage.getAlias());
		context.sendBroadcast(intent);
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context,
											 JPushMessage jPushMessage) {
		JPushOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}
}
