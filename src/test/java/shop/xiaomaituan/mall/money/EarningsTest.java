package shop.xiaomaituan.mall.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.MallTestCase;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.ApplyCashActivity;
import shop.xiaomaituan.mall.ui.activity.ApplyCashDetailActivity;
import shop.xiaomaituan.mall.ui.activity.BalanceDetailActivity;
import shop.xiaomaituan.mall.ui.activity.BindBankCardActivity;
import shop.xiaomaituan.mall.ui.activity.FindOrderActivity;
import shop.xiaomaituan.mall.ui.activity.MyOrderActivity;
import shop.xiaomaituan.mall.ui.activity.MyProfitActivity;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;

/** Jobs: my profit, today's profit, balance detail, my orders, find an order, withdraw cash, bind Alipay (issue 11). */
public class EarningsTest extends MallTestCase {

    static final String PHONE = "13800000001";

    @Before
    public void loggedOut() {
        SealsApplication.clearLoginInfo();
    }

    /** Logs in and opens the personal centre tab (MainActivity "我的"). */
    private MainActivity mine(String phone, String password) {
        signIn(phone, password);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        String nickName = server.store().user(phone).nickName;
        try {
            idleUntil("personal centre", () -> screenText(main).contains(nickName));
        } catch (AssertionError e) {
            throw new AssertionError("personal centre of " + nickName + " not shown:\n" + screenText(main), e);
        }
        return main;
    }

    /** Waits until {@code from} starts {@code expected} (after the stand-in answered) and starts it as the system would. */
    static <T extends Activity> T await(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        idleUntil("start of " + expected.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return start(expected, next[0]);
    }

    /** Texts of all rows of a list (not only the rows on screen). */
    static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(collectText(adapter.getView(i, null, (ViewGroup) list))).append('\n');
        }
        return out.toString();
    }

    /** MallTestCase.login, with the focus in the form as a user's typing leaves it. */
    static void signIn(String phone, String password) {
        Activity screen = start(PasswordLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.et_login_password));
        screen.findViewById(R.id.tv_userlogin_login).performClick();
        idleUntil("login", () -> SealsApplication.isLogin);
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        View v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : collectText(toast.getView());
    }

    private static String collectText(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(collectText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void myProfitShowsBalanceAndTodaysTeamOrders() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.ll_mine_accountmoney).performClick();
        MyProfitActivity profit = follow(main, MyProfitActivity.class);
        String balance = server.store().balance(PHONE);
        idleUntil("balance", () -> screenText(profit).contains("¥" + balance));

        // 今日 page of the pager: team Taobao orders
        View page = profit.findViewById(R.id.vp_myprofit);
        idleUntil("today's page", () -> page.findViewById(R.id.ll_group_tb) != null);
        page.findViewById(R.id.ll_group_tb).performClick();
        TodayProfitActivity today = follow(profit, TodayProfitActivity.class);
        ListView list = today.findViewById(R.id.lv_todaypro);
        idleUntil("today's orders", () -> rows(list).contains("TB20240001011"));
        String text = rows(list);
        assertTrue(text, text.contains("直属会员订单"));
        assertFalse("PDD orders filtered out: " + text, text.contains("PDD20240002001"));
    }

    @Test
    public void todaysProfitFiltersByPlatform() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.ll_mine_accountmoney).performClick();
        MyProfitActivity profit = follow(main, MyProfitActivity.class);
        View page = profit.findViewById(R.id.vp_myprofit);
        idleUntil("today's page", () -> page.findViewById(R.id.ll_group_pdd) != null);
        page.findViewById(R.id.ll_group_pdd).performClick();
        TodayProfitActivity today = follow(profit, TodayProfitActivity.class);
        ListView list = today.findViewById(R.id.lv_todaypro);
        idleUntil("PDD orders", () -> rows(list).contains("PDD20240002001"));
        assertFalse(rows(list).contains("TB20240001001"));
        // add Taobao to the filter
        today.findViewById(R.id.todaypro_ll_tb).performClick();
        idleUntil("Taobao orders too", () -> rows(list).contains("TB20240001001") && rows(list).contains("PDD20240002001"));
        // unchecking the last platforms leaves one: "至少选择一个"
        today.findViewById(R.id.todaypro_ll_tb).performClick();
        idleUntil("only PDD again", () -> !rows(list).contains("TB20240001001"));
        today.findViewById(R.id.todaypro_ll_pdd).performClick();
        assertEquals("至少选择一个", lastToast());
    }

    @Test
    public void balanceDetailListsTheRecords() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.ll_mine_accountmoney).performClick();
        MyProfitActivity profit = follow(main, MyProfitActivity.class);
        profit.findViewById(R.id.tv_right_include).performClick();
        BalanceDetailActivity detail = follow(profit, BalanceDetailActivity.class);
        idleUntil("balance records", () -> ((ListView) detail.findViewById(R.id.lv_balancedetail)).getCount() > 0);
        assertTrue(screenText(detail), screenText(detail).contains("+"));
    }

    @Test
    public void myOrdersListPerPlatformAndStatus() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.tv_svip_tborder).performClick();
        MyOrderActivity tb = follow(main, MyOrderActivity.class);
        ListView orders = tb.findViewById(R.id.lv_myorder);
        idleUntil("Taobao orders", () -> rows(orders).contains("TB20240001003"));
        String text = rows(orders);
        assertTrue(text, screenText(tb).contains("淘宝订单") && text.contains("TB20240001001") && text.contains("TB20240001002"));
        assertFalse(text, text.contains("PDD20240002001"));
        // 已结算 only
        tb.findViewById(R.id.tv_myorder_commit).performClick();
        idleUntil("settled orders", () -> !rows(orders).contains("TB20240001001") && rows(orders).contains("TB20240001002"));

        main.findViewById(R.id.tv_svip_pddorder).performClick();
        MyOrderActivity pdd = follow(main, MyOrderActivity.class);
        ListView pddOrders = pdd.findViewById(R.id.lv_myorder);
        idleUntil("PDD orders", () -> rows(pddOrders).contains("PDD20240002002"));
        assertTrue(rows(pddOrders), rows(pddOrders).contains("免单金额:"));
        assertFalse(rows(pddOrders).contains("TB20240001001"));
    }

    @Test
    public void findAnOrderAttachesItToTheUser() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.tv_svip_tborder).performClick();
        MyOrderActivity tb = follow(main, MyOrderActivity.class);
        idleUntil("Taobao orders", () -> screenText(tb).contains("找回订单"));
        tb.findViewById(R.id.tv_right_include).performClick();
        FindOrderActivity find = follow(tb, FindOrderActivity.class);
        EditText number = find.findViewById(R.id.et_findorder);
        number.setText("TB20240001999");
        shadowOf(find).setCurrentFocus(number);
        find.findViewById(R.id.tv_findorder).performClick();
        idleUntil("confirm dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_btn_look).performClick();
        idleUntil("order found", () -> "订单找回成功".equals(lastToast()));
        assertEquals(Integer.valueOf(10001), server.store().order("TB20240001999").memberId);
    }

    @Test
    public void withdrawLowersTheBalanceAndShowsInTheRecords() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.ll_withdraw).performClick();
        ApplyCashActivity cash = await(main, ApplyCashActivity.class);
        idleUntil("phone and account", () -> screenText(cash).contains(PHONE));
        assertTrue(screenText(cash), screenText(cash).contains("128.5"));
        cash.findViewById(R.id.tv_applycash_getcode).performClick();
        idleUntil("sms sent", () -> server.store().lastCode(PHONE) != null);
        ((EditText) cash.findViewById(R.id.et_applycash_money)).setText("20");
        ((EditText) cash.findViewById(R.id.et_applycash_code)).setText(server.store().lastCode(PHONE));
        cash.findViewById(R.id.tv_applycash_commit).performClick();
        idleUntil("withdrawal sent", cash::isFinishing);
        assertBalance("108.5");

        // the records: withdrawing again shows "in progress" and its detail
        main.findViewById(R.id.ll_withdraw).performClick();
        idleUntil("pending dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn_look).performClick();
        ApplyCashDetailActivity detail = await(main, ApplyCashDetailActivity.class);
        idleUntil("cash detail", () -> screenText(detail).contains("提现申请审核中"));
        assertTrue(screenText(detail), screenText(detail).contains("¥20") && screenText(detail).contains("13800000001"));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.ll_withdraw).performClick();
        ApplyCashActivity cash = await(main, ApplyCashActivity.class);
        idleUntil("phone", () -> screenText(cash).contains(PHONE));
        EditText money = cash.findViewById(R.id.et_applycash_money);
        money.setText("200");
        assertEquals("", money.getText().toString());
        assertEquals("输入金额不能大于余额", lastToast());

        // the balance shrank meanwhile: the stand-in refuses what the screen still allows
        server.store().setBalance(PHONE, "10");
        cash.findViewById(R.id.tv_applycash_getcode).performClick();
        idleUntil("sms sent", () -> server.store().lastCode(PHONE) != null);
        money.setText("50");
        ((EditText) cash.findViewById(R.id.et_applycash_code)).setText(server.store().lastCode(PHONE));
        cash.findViewById(R.id.tv_applycash_commit).performClick();
        idleUntil("refused", () -> "余额不足".equals(lastToast()));
        assertFalse(cash.isFinishing());
        assertBalance("10");
    }

    @Test
    public void withdrawNeedsAValidCodeAndTheMinimum() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.ll_withdraw).performClick();
        ApplyCashActivity cash = await(main, ApplyCashActivity.class);
        idleUntil("phone", () -> screenText(cash).contains(PHONE));
        ((EditText) cash.findViewById(R.id.et_applycash_money)).setText("20");
        ((EditText) cash.findViewById(R.id.et_applycash_code)).setText("000000");
        cash.findViewById(R.id.tv_applycash_commit).performClick();
        idleUntil("wrong code", () -> "验证码错误或已过期".equals(lastToast()));
        ((EditText) cash.findViewById(R.id.et_applycash_money)).setText("0.5");
        cash.findViewById(R.id.tv_applycash_commit).performClick();
        idleUntil("minimum", () -> lastToast().startsWith("提现金额不能低于"));
        assertBalance("128.5");
    }

    private void assertBalance(String expected) {
        String balance = server.store().balance(PHONE);
        assertEquals(balance, 0, new BigDecimal(balance).compareTo(new BigDecimal(expected)));
    }

    @Test
    public void bindAlipayAccountIsStored() {
        // a member who has not bound a withdrawal account yet
        String phone = PHONE;
        server.store().user(phone).alipayAccount = "";
        server.store().user(phone).alipayName = "";
        MainActivity main = mine(phone, "123456");
        main.findViewById(R.id.ll_withdraw).performClick();
        idleUntil("bind dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn_look).performClick();
        BindBankCardActivity bind = await(main, BindBankCardActivity.class);
        assertTrue(screenText(bind).contains(phone));
        ((EditText) bind.findViewById(R.id.et_bindbank_name)).setText("李丽");
        ((EditText) bind.findViewById(R.id.et_bindbank_bindcard)).setText("lili@example.com");
        bind.findViewById(R.id.tv_bindbank_getcode).performClick();
        idleUntil("sms sent", () -> server.store().lastCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_bindbank_code)).setText(server.store().lastCode(phone));
        bind.findViewById(R.id.tv_bindbank_commit).performClick();
        idleUntil("bound", bind::isFinishing);
        assertEquals("lili@example.com", server.store().user(phone).alipayAccount);
        assertEquals("李丽", server.store().user(phone).alipayName);
        assertEquals(3006, shadowOf(bind).getResultCode());
    }
}
