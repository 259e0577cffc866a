/*
 * Checks how MyJPReceiver routes push notifications. Most tests build an intent shaped like
 * JPush's broadcast and call onReceive directly. One test sends a real broadcast to prove the
 * manifest registers the receiver. The screen started is read back from Robolectric's application
 * shadow. The linkType in the extras JSON picks the target: message types open the message centre,
 * while others open a web page, inline HTML, earnings or a product detail. An unknown or missing
 * type, or a merely received notification, opens nothing.
 */
package shop.xiaomaituan.mall.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.receive.MyJPReceiver;
import shop.xiaomaituan.mall.ui.activity.CustomActivity;
import shop.xiaomaituan.mall.ui.activity.MessageCenterActivity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.PublicH5Activity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;

/** Job: a push notification the user opens routes by its link type (MyJPReceiver). */
public class PushNotificationTest extends MessagesCase {

    /**
     * Action strings of JPush's opened and received broadcasts; the receiver tells the two cases
     * apart by these.
     */
    static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    static final String RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

    /** The broadcast JPush sends the app for a notification (its extras JSON under cn.jpush.android.EXTRA). */
    static Intent push(String action, String extraJson) {
        // Package and category are both set to the app's package, so the broadcast reaches this
        // app's receivers. The id, title and alert extras are fixed, and only the extras JSON
        // changes between tests.
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(action)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1001)
                .putExtra("cn.jpush.android.MSG_ID", "20240001")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "小麦团")
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息")
                .putExtra("cn.jpush.android.EXTRA", extraJson);
    }

    /** The screen the receiver started for an opened notification (null: none). */
    static Intent opened(String extraJson) {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh receiver is called directly, so routing is tested without the manifest.
        new MyJPReceiver().onReceive(app, push(OPENED, extraJson));
        // getNextStartedActivity removes and returns the oldest recorded start, or null when
        // nothing was started, so each call consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    static String screenOf(Intent started) {
        // Passes null through so a test can assert that nothing was started.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void anOpenedMessageNotificationShowsTheMessageCentre() {
        // Logged in so the message centre started from the notification can list this member's
        // messages.
        login("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Drops any starts recorded before the broadcast, so the next one read is the receiver's.
        shadowOf(app).clearNextStartedActivities();

        // as JPush delivers it: a broadcast to the receivers the manifest registers for its actions
        app.sendBroadcast(push(OPENED, "{\"linkType\":\"0\",\"title\":\"订单到账提醒\"}"));
        // Robolectric delivers the sent broadcast while the main looper runs, which idle does.
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("the manifest delivers no JPush notification to MyJPReceiver", next != null);
        assertEquals(MessageCenterActivity.class.getName(), screenOf(next));

        // The screen is started with the receiver's own intent, so the extras it set are the ones
        // used.
        MessageCenterActivity screen = start(MessageCenterActivity.class, next);
        ListView list = screen.findViewById(R.id.lv_messagecenter);
        idleUntil("messages", () -> textOf(list).contains("订单到账提醒"));
    }

    @Test
    public void messageLinkTypesOpenTheMessageCentre() {
        // -2, -1 and 0 all lead to the message centre.
        for (String type : new String[] {"-2", "-1", "0"}) {
            assertEquals("linkType " + type, MessageCenterActivity.class.getName(),
                    screenOf(opened("{\"linkType\":\"" + type + "\"}")));
        }
    }

    @Test
    public void aPageLinkOpensThePageToMatch() {
        Intent started = opened("{\"linkType\":\"1\",\"url\":\"" + server.baseUrl() + "h5/activity/tmall\"}");
        assertEquals(PublicH5Activity.class.getName(), screenOf(started));
        assertEquals(server.baseUrl() + "h5/activity/tmall", started.getStringExtra("url"));
        assertEquals("1", started.getStringExtra("isMatching"));
        // A receiver's Context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anHtmlLinkOpensItsTextUnderItsTitle() {
        // mainPara is passed on as the "html" extra and title as "title".
        Intent started = opened("{\"linkType\":\"2\",\"title\":\"收益结算通知\",\"mainPara\":\"<p>已结算</p>\"}");
        assertEquals(CustomActivity.class.getName(), screenOf(started));
        assertEquals("<p>已结算</p>", started.getStringExtra("html"));
        assertEquals("收益结算通知", started.getStringExtra("title"));
    }

    @Test
    public void anHtmlLinkWithoutItsTextOpensNothing() {
        // The same link type without mainPara starts nothing.
        assertNull(opened("{\"linkType\":\"2\",\"title\":\"收益结算通知\"}"));
    }

    @Test
    public void anEarningsLinkOpensThisMonthsEarnings() {
        // Earnings open with type "2", the value the receiver passes for this link.
        Intent started = opened("{\"linkType\":\"3\"}");
        assertEquals(TodayProfitActivity.class.getName(), screenOf(started));
        assertEquals("2", started.getStringExtra("type"));
    }

    @Test
    public void aTaobaoProductLinkOpensTheTaobaoDetail() {
        // productType "1" selects ProductDetailActivityTb; the price fields arrive as strings and
        // are passed through unchanged. standardMoney and couponTime are sent but not checked.
        Intent started = opened("{\"linkType\":\"4\",\"productType\":\"1\",\"productId\":\"1001\",\"couponPrice\":\"20\","
                + "\"discountPrice\":\"69\",\"originalPrice\":\"89\",\"standardMoney\":\"9.94\",\"shareMoney\":\"8.28\","
                + "\"couponTime\":\"2099-12-31\"}");
        assertEquals(ProductDetailActivityTb.class.getName(), screenOf(started));
        assertEquals("1001", started.getStringExtra("productId"));
        assertEquals("20", started.getStringExtra("couponPrice"));
        assertEquals("69", started.getStringExtra("discountPrice"));
        assertEquals("89", started.getStringExtra("originalPrice"));
        assertEquals("8.28", started.getStringExtra("shareMoney"));
    }

    @Test
    public void anotherProductLinkOpensThePddDetail() {
        // productType "2" selects ProductDetailActivityPdd; productId is also passed as
        // platformProductId, isPdd is "1", and sortId is passed through.
        Intent started = opened("{\"linkType\":\"4\",\"productType\":\"2\",\"productId\":\"2003\",\"sortId\":\"12\"}");
        assertEquals(ProductDetailActivityPdd.class.getName(), screenOf(started));
        assertEquals("2003", started.getStringExtra("productId"));
        assertEquals("2003", started.getStringExtra("platformProductId"));
        assertEquals("1", started.getStringExtra("isPdd"));
        assertEquals("12", started.getStringExtra("sortId"));
    }

    @Test
    public void anUnknownLinkTypeOpensNothing() {
        // A linkType with no route and a JSON without linkType both start nothing.
        assertNull(opened("{\"linkType\":\"9\"}"));
        assertNull(opened("{\"title\":\"no link type\"}"));
    }

    @Test
    public void aReceivedNotificationOpensNothingAndAMessageOneMarksTheMessages() {
        // messageRedDot is a static counter, so it is zeroed first to make the counts below exact.
        SealsApplication.messageRedDot = 0;
        Application app = RuntimeEnvironment.getApplication();
        // A received notification with linkType 0 leaves the counter at 0.
        new MyJPReceiver().onReceive(app, push(RECEIVED, "{\"linkType\":\"0\"}"));
        assertEquals(0, SealsApplication.messageRedDot);
        // A received one with linkType -2 raises it from 0 to 1.
        new MyJPReceiver().onReceive(app, push(RECEIVED, "{\"linkType\":\"-2\"}"));
        assertEquals(1, SealsApplication.messageRedDot);
        // Neither received notification started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
