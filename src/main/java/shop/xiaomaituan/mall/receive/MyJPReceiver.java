/*
 * Handles broadcasts from the JPush push SDK by matching the intent action string. A bundle
 * printout is logged first for every broadcast; after that, most actions only log. A received
 * notification whose extra JSON has linkType "-2" sets the shared SealsApplication.messageRedDot
 * flag. An opened notification becomes an activity launch chosen by linkType. The nested holder
 * class only stores tag, check-tag, alias and mobile-number result strings.
 */
package shop.xiaomaituan.mall.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.CustomActivity;
import shop.xiaomaituan.mall.ui.activity.MessageCenterActivity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.PublicH5Activity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 自定义接收器
 */
public class MyJPReceiver extends BroadcastReceiver {

	private static final String logTag = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs before the action is checked, so every action, including unhandled
		// ones, gets its full extras logged.
		Log.d(logTag, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(logTag, "[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(logTag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(logTag, "[MyReceiver] 接收到推送下来的通知");
			int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(logTag, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
			String extras = bundle.getString("cn.jpush.android.EXTRA");

			System.out.println(">>>>extras>>>>"+extras);

			// Blank extras skip parsing entirely; on malformed JSON or a missing linkType key the
			// method returns, leaving the red-dot flag as it was.
			if(!MallUtils.isBlank(extras)){

				try {
					JSONObject extraJson = new JSONObject(extras);
					String linkType = extraJson.getString("linkType");

					if ("-2".equals(linkType)) {
						// This is a static application-wide flag; nothing in this receiver resets
						// it to 0.
						SealsApplication.messageRedDot =1;
					}

				} catch (JSONException e) {
					return;
				}

			}

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(logTag, "[MyReceiver] 用户点击打开了通知");

			// Cases -1, 0, -2, 2 and 3 set a class on this empty intent, while cases 1 and 4
			// replace it with a new intent built around its target class.
			Intent i = new Intent();
			String extras = bundle.getString("cn.jpush.android.EXTRA");

			try {
				JSONObject extraJson = new JSONObject(extras);

				Log.e("lck",">>>>>>>>>>>>onReceive----------------: extraJson--------->"+extraJson);
				// linkType arrives as a string and is parsed to int here: "3" opens
				// TodayProfitActivity with type "2", while "abc" throws NumberFormatException and
				// falls to the catch below, so no activity starts.
				switch (Integer.valueOf(extraJson.getString("linkType"))) {
				case -1:
				{
					i.setClass(context, MessageCenterActivity.class);
					break;
				}

				case 0:
				{
					i.setClass(context, MessageCenterActivity.class);
					break;
				}

				case -2:
				{
					i.setClass(context, MessageCenterActivity.class);
					break;
				}
				case 1: {
					i = new Intent(context, PublicH5Activity.class);
					i.putExtra("url", extraJson.getString("url"));
					i.putExtra("isMatching", "1");
					break;
				}
				case 2: {

					if (null !=extraJson.getString("mainPara")) {
						i.setClass(context, CustomActivity.class);
						i.putExtra("html", extraJson.getString("mainPara"));
						i.putExtra("title", extraJson.getString("title"));
					}else {
						Log.d(logTag, "onReceive: html is null ");
					}
					break;
				}
				case 3:
					i.setClass(context, TodayProfitActivity.class);
					i.putExtra("type", "2");
					break;
				case 4: {
					// productType "1" opens the Tb detail screen with price and coupon fields; any
					// other value opens the Pdd screen, which gets productId under both productId
					// and platformProductId.
					if ("1".equals(extraJson.getString("productType"))) {
						i = new Intent(context, ProductDetailActivityTb.class);
						i.putExtra("productId", "" +
								extraJson.getString("productId"));
						i.putExtra("couponPrice", "" +
								extraJson.getString("couponPrice"));
						i.putExtra("discountPrice", "" +
								extraJson.getString("discountPrice"));
						i.putExtra("originalPrice", "" +
								extraJson.getString("originalPrice"));
						i.putExtra("standardMoney", "" +
								extraJson.getString("standardMoney"));
						i.putExtra("shareMoney", "" +
								extraJson.getString("shareMoney"));
						i.putExtra("couponTime", "" +
								extraJson.getString("couponTime"));
					} else {
						i = new Intent(context, ProductDetailActivityPdd.class);
						i.putExtra("productId", ""  + extraJson.getString("productId"));
						i.putExtra("platformProductId", ""  + extraJson.getString("productId"));
						i.putExtra("isPdd", "1");
						i.putExtra("sortId", ""  + extraJson.getString("sortId"));
					}
					break;
				}
				// An unlisted linkType such as 5 returns here, so the notification tap launches
				// nothing.
				default:
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// Copies all original push extras onto the launch intent as well, so the target
			// activity also receives the cn.jpush.android.* keys.
			i.putExtras(bundle);
			// NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP reuses
			// an existing instance of the target and drops activities stacked above it.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
			System.out.println(">>>>>>99999>>>");

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(logTag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(logTag, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(logTag, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA adds nothing to the result and only logs a note.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.i(logTag, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Invalid EXTRA JSON contributes nothing to the returned text; only this error
					// is logged.
					Log.e(logTag, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * This is a non-static inner class, so creating one requires an instance of the enclosing
	 * receiver.
	 */
	public class OperationResultHolder {
		private String tagResult;

		private String checkTagResult;

		private String alias;

		private String mobileNumber;

		public String getTagResult() {
			return tagResult;
		}

		public void setTagResult(String tagResult) {
			this.tagResult = tagResult;
		}

		public String getCheckTagResult() {
			return checkTagResult;
		}

		public void setCheckTagResult(String checkTagResult) {
			this.checkTagResult = checkTagResult;
		}

		public String getAlias() {
			return alias;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}

		public String getMobileNumber() {
			return mobileNumber;
		}

		public void setMobileNumber(String mobileNumber) {
			this.mobileNumber = mobileNumber;
		}
	}
}
