/*
 * Drives the member's earnings screens under Robolectric. Each test signs in with mine(PHONE,
 * PASSWORD), clicks a view, and takes over the activity that click started through follow or
 * await. It then polls with idleUntil, because the screens fill in asynchronously from
 * server.store(). Checks read both the UI (screenText, rows, lastToast) and the store itself, so a
 * withdrawal, an order claim or an account binding is proven where it lands. Every test uses the
 * same account, whose balance the withdraw tests expect to start at 128.5. Any store changes a
 * test needs are made before it signs in.
 */
package shop.xiaomaituan.mall.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.product.MemberTestCase;
import shop.xiaomaituan.mall.ui.activity.ApplyCashActivity;
import shop.xiaomaituan.mall.ui.activity.ApplyCashDetailActivity;
import shop.xiaomaituan.mall.ui.activity.BalanceDetailActivity;
import shop.xiaomaituan.mall.ui.activity.BindBankCardActivity;
import shop.xiaomaituan.mall.ui.activity.FindOrderActivity;
import shop.xiaomaituan.mall.ui.activity.MyOrderActivity;
import shop.xiaomaituan.mall.ui.activity.MyProfitActivity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;

/** Jobs: my profit, today's profit, balance detail, my orders, find an order, withdraw cash, bind Alipay. */
public class EarningsTest extends MemberTestCase {

    @Test
    public void myProfitShowsBalanceAndTodaysTeamOrders() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_mine_accountmoney).performClick();
        MyProfitActivity profit = follow(main, MyProfitActivity.class);
        // The expected balance comes from the store rather than a literal, so this check follows
        // whatever the store holds; the screen shows it with a ¥ prefix.
        String balance = server.store().balance(PHONE);
        idleUntil("balance", () -> screenText(profit).contains("¥" + balance));

        // 今日 page of the pager: team Taobao orders
        View page = profit.findViewById(R.id.vp_myprofit);
        // The pager builds its pages after the activity shows, so the Taobao group view is null
        // until then; clicking before this wait would throw a NullPointerException.
        idleUntil("today's page", () -> page.findViewById(R.id.ll_group_tb) != null);
        page.findViewById(R.id.ll_group_tb).performClick();
        TodayProfitActivity today = follow(profit, TodayProfitActivity.class);
        ListView list = today.findViewById(R.id.lv_todaypro);
        // Polls until both the order number and the direct-member label are rendered, so the
        // assertions below run against a filled list.
        idleUntil("today's orders", () -> rows(list).contains("TB20240001011") && rows(list).contains("直属会员订单"));
        String text = rows(list);
        assertTrue(text, text.contains("直属会员订单"));
        // The list opened from the Taobao group must not carry the PDD order that the PDD group
        // shows.
        assertFalse("PDD orders filtered out: " + text, text.contains("PDD20240002001"));
    }

    @Test
    public void myProfitComesBackAfterTheSystemRecreatesIt() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_mine_accountmoney).performClick();
        // Builds the activity from the intent the click queued instead of using follow, so the
        // test keeps the ActivityController it needs for recreate().
        ActivityController<MyProfitActivity> screen =
                Robolectric.buildActivity(MyProfitActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // screen.get() is read inside each lambda because recreate() swaps in a new activity
        // instance; a captured reference would keep checking the destroyed one.
        idleUntil("today's page", () -> screen.get().findViewById(R.id.ll_group_tb) != null);

        // e.g. after a rotation: the saved pages are rebuilt by the system, then the screen builds its own again
        screen.recreate();
        String balance = server.store().balance(PHONE);
        idleUntil("balance and today's page again", () -> screenText(screen.get()).contains("¥" + balance)
                && screen.get().findViewById(R.id.vp_myprofit).findViewById(R.id.ll_group_tb) != null);
    }

    @Test
    public void todaysProfitFiltersByPlatform() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_mine_accountmoney).performClick();
        MyProfitActivity profit = follow(main, MyProfitActivity.class);
        View page = profit.findViewById(R.id.vp_myprofit);
        idleUntil("today's page", () -> page.findViewById(R.id.ll_group_pdd) != null);
        page.findViewById(R.id.ll_group_pdd).performClick();
        TodayProfitActivity today = follow(profit, TodayProfitActivity.class);
        ListView list = today.findViewById(R.id.lv_todaypro);
        // The filter starts with PDD alone, so the Taobao order must be missing at first.
        idleUntil("PDD orders", () -> rows(list).contains("PDD20240002001"));
        assertFalse(rows(list).contains("TB20240001001"));
        // add Taobao to the filter
        today.findViewById(R.id.todaypro_ll_tb).performClick();
        // After Taobao is checked, both platforms' orders must be listed together.
        idleUntil("Taobao orders too", () -> rows(list).contains("TB20240001001") && rows(list).contains("PDD20240002001"));
        // unchecking the last platforms leaves one: "至少选择一个"
        today.findViewById(R.id.todaypro_ll_tb).performClick();
        // Unchecking Taobao leaves PDD as the only platform, so the tap on PDD below would empty
        // the filter.
        idleUntil("only PDD again", () -> !rows(list).contains("TB20240001001"));
        today.findViewById(R.id.todaypro_ll_pdd).performClick();
        // Asserted with no wait, so the refusal toast must be posted synchronously inside the
        // click.
        assertEquals("至少选择一个", lastToast());
    }

    @Test
    public void balanceDetailListsTheRecords() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_mine_accountmoney).performClick();
        MyProfitActivity profit = follow(main, MyProfitActivity.class);
        // The title bar's right-hand action opens the balance detail from the profit screen.
        profit.findViewById(R.id.tv_right_include).performClick();
        BalanceDetailActivity detail = follow(profit, BalanceDetailActivity.class);
        // Waits for at least one row and a "+" sign, meaning a credit record has been rendered and
        // not just an empty list.
        idleUntil("balance records", () -> ((ListView) detail.findViewById(R.id.lv_balancedetail)).getCount() > 0
                && screenText(detail).contains("+"));
        assertTrue(screenText(detail), screenText(detail).contains("+"));
    }

    @Test
    public void myOrdersListPerPlatformAndStatus() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.tv_svip_tborder).performClick();
        MyOrderActivity tb = follow(main, MyOrderActivity.class);
        ListView orders = tb.findViewById(R.id.lv_myorder);
        // Polls for all three Taobao orders, so the filter step below starts from a complete list.
        idleUntil("Taobao orders", () -> rows(orders).contains("TB20240001003") && rows(orders).contains("TB20240001001")
                && rows(orders).contains("TB20240001002"));
        String text = rows(orders);
        assertTrue(text, screenText(tb).contains("淘宝订单") && text.contains("TB20240001001") && text.contains("TB20240001002"));
        assertFalse(text, text.contains("PDD20240002001"));
        // 已结算 only
        tb.findViewById(R.id.tv_myorder_commit).performClick();
        idleUntil("settled orders", () -> !rows(orders).contains("TB20240001001") && rows(orders).contains("TB20240001002"));

        main.findViewById(R.id.tv_svip_pddorder).performClick();
        // follow on main picks up the second order screen that the PDD button just started.
        MyOrderActivity pdd = follow(main, MyOrderActivity.class);
        ListView pddOrders = pdd.findViewById(R.id.lv_myorder);
        // PDD rows carry a free-order amount label that the Taobao rows are not checked for.
        idleUntil("PDD orders", () -> rows(pddOrders).contains("PDD20240002002") && rows(pddOrders).contains("免单金额:"));
        assertTrue(rows(pddOrders), rows(pddOrders).contains("免单金额:"));
        assertFalse(rows(pddOrders).contains("TB20240001001"));
    }

    @Test
    public void findAnOrderAttachesItToTheUser() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.tv_svip_tborder).performClick();
        MyOrderActivity tb = follow(main, MyOrderActivity.class);
        // Waiting for the header's find-order text makes sure the right-hand action is set up
        // before it is clicked.
        idleUntil("Taobao orders", () -> screenText(tb).contains("找回订单"));
        tb.findViewById(R.id.tv_right_include).performClick();
        FindOrderActivity find = follow(tb, FindOrderActivity.class);
        EditText number = find.findViewById(R.id.et_findorder);
        number.setText("TB20240001999");
        // Robolectric reports a focused view only when told; the submit path expects one to be
        // focused.
        shadowOf(find).setCurrentFocus(number);
        find.findViewById(R.id.tv_findorder).performClick();
        // Submitting opens a confirmation dialog; its confirm button sends the claim.
        dialogButton(R.id.tv_btn_look).performClick();
        idleUntil("order found", () -> "订单找回成功".equals(lastToast()));
        // Checked in the store, not only by the toast, so the order really changed owner.
        assertEquals(Integer.valueOf(10001), server.store().order("TB20240001999").memberId);
    }

    @Test
    public void findAnOrderNeedsAKnownNumber() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.tv_svip_tborder).performClick();
        MyOrderActivity tb = follow(main, MyOrderActivity.class);
        idleUntil("Taobao orders", () -> screenText(tb).contains("找回订单"));
        tb.findViewById(R.id.tv_right_include).performClick();
        FindOrderActivity find = follow(tb, FindOrderActivity.class);
        find.findViewById(R.id.tv_findorder).performClick();
        // An empty field is refused locally: the toast is there at once, with no server round trip
        // to wait for.
        assertEquals("请输入淘宝、天猫订单号", lastToast());
        EditText number = find.findViewById(R.id.et_findorder);
        number.setText("TB00000000000");
        shadowOf(find).setCurrentFocus(number);
        find.findViewById(R.id.tv_findorder).performClick();
        idleUntil("unknown order", () -> "未查询到该订单，请核对订单号".equals(lastToast()));
        // an order that already has its member can't be taken
        number.setText("TB20240001011");
        find.findViewById(R.id.tv_findorder).performClick();
        idleUntil("owned order", () -> "该订单已有归属".equals(lastToast()));
        // The order keeps its earlier owner in the store, proving the refused claim changed
        // nothing.
        assertEquals(Integer.valueOf(10002), server.store().order("TB20240001011").memberId);
    }

    @Test
    public void withdrawLowersTheBalanceAndShowsInTheRecords() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_withdraw).performClick();
        ApplyCashActivity cash = await(main, ApplyCashActivity.class);
        // Waits for the bound phone and the starting balance of 128.5 to be shown before typing.
        idleUntil("phone and account", () -> screenText(cash).contains(PHONE) && screenText(cash).contains("128.5"));
        assertTrue(screenText(cash), screenText(cash).contains("128.5"));
        cash.findViewById(R.id.tv_applycash_getcode).performClick();
        // The SMS code is read back from the store, so the code field can only be filled once
        // lastCode is non-null.
        idleUntil("sms sent", () -> server.store().lastCode(PHONE) != null);
        ((EditText) cash.findViewById(R.id.et_applycash_money)).setText("20");
        ((EditText) cash.findViewById(R.id.et_applycash_code)).setText(server.store().lastCode(PHONE));
        cash.findViewById(R.id.tv_applycash_commit).performClick();
        // The screen finishes itself on success, so isFinishing is the completion signal.
        idleUntil("withdrawal sent", cash::isFinishing);
        // 128.5 minus the 20 withdrawn leaves 108.5.
        assertBalance("108.5");

        // the records: withdrawing again shows "in progress" and its detail
        main.findViewById(R.id.ll_withdraw).performClick();
        // With a request pending, a second withdraw tap shows a dialog instead of the form; its
        // button opens the request's detail.
        dialogButton(R.id.tv_btn_look).performClick();
        ApplyCashDetailActivity detail = await(main, ApplyCashDetailActivity.class);
        idleUntil("cash detail", () -> screenText(detail).contains("提现申请审核中") && screenText(detail).contains("¥20"));
        // The detail must show the amount and the withdrawal account.
        assertTrue(screenText(detail), screenText(detail).contains("¥20") && screenText(detail).contains("13800000001"));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_withdraw).performClick();
        ApplyCashActivity cash = await(main, ApplyCashActivity.class);
        idleUntil("phone", () -> screenText(cash).contains(PHONE));
        EditText money = cash.findViewById(R.id.et_applycash_money);
        money.setText("200");
        // The field is already empty and the toast already shown with no idle, so the balance
        // check runs as the text changes and clears what exceeds 128.5.
        assertEquals("", money.getText().toString());
        assertEquals("输入金额不能大于余额", lastToast());
    }

    @Test
    public void withdrawNeedsAValidCodeAndTheMinimum() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_withdraw).performClick();
        ApplyCashActivity cash = await(main, ApplyCashActivity.class);
        idleUntil("phone", () -> screenText(cash).contains(PHONE));
        ((EditText) cash.findViewById(R.id.et_applycash_money)).setText("20");
        ((EditText) cash.findViewById(R.id.et_applycash_code)).setText("000000");
        cash.findViewById(R.id.tv_applycash_commit).performClick();
        // A well-formed but wrong code is refused by the server after the round trip.
        idleUntil("wrong code", () -> "验证码错误或已过期".equals(lastToast()));
        ((EditText) cash.findViewById(R.id.et_applycash_money)).setText("0.5");
        cash.findViewById(R.id.tv_applycash_commit).performClick();
        // Only the prefix is matched because the message ends with the minimum amount.
        idleUntil("minimum", () -> lastToast().startsWith("提现金额不能低于"));
        // Neither refused attempt may have touched the 128.5 balance.
        assertBalance("128.5");
    }

    private void assertBalance(String expected) {
        String balance = server.store().balance(PHONE);
        // compareTo ignores scale, so a stored "108.50" still matches "108.5", where
        // BigDecimal.equals would fail; the message shows the actual balance.
        assertEquals(balance, 0, new BigDecimal(balance).compareTo(new BigDecimal(expected)));
    }

    @Test
    public void bindAlipayAccountIsStored() {
        // a member who has not bound a withdrawal account yet
        String phone = PHONE;
        // Blanking the stored account and name before sign-in makes the withdraw tap lead to the
        // binding dialog instead of the form.
        server.store().user(phone).alipayAccount = "";
        server.store().user(phone).alipayName = "";
        MainActivity main = mine(phone, PASSWORD);
        main.findViewById(R.id.ll_withdraw).performClick();
        dialogButton(R.id.tv_btn_look).performClick();
        BindBankCardActivity bind = await(main, BindBankCardActivity.class);
        assertTrue(screenText(bind).contains(phone));
        ((EditText) bind.findViewById(R.id.et_bindbank_name)).setText("李丽");
        ((EditText) bind.findViewById(R.id.et_bindbank_bindcard)).setText("lili@example.com");
        bind.findViewById(R.id.tv_bindbank_getcode).performClick();
        idleUntil("sms sent", () -> server.store().lastCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_bindbank_code)).setText(server.store().lastCode(phone));
        bind.findViewById(R.id.tv_bindbank_commit).performClick();
        // The binding screen finishes on success, and only then are the stored fields checked.
        idleUntil("bound", bind::isFinishing);
        assertEquals("lili@example.com", server.store().user(phone).alipayAccount);
        assertEquals("李丽", server.store().user(phone).alipayName);
        assertEquals(3006, shadowOf(bind).getResultCode());
    }
}
