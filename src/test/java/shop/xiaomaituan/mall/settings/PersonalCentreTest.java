/*
 * Checks that the logged-in personal centre tab shows the user data held by the server, then
 * clicks each entry and checks which activity it starts. mine() logs in and opens the tab, and
 * every check runs on that MainActivity, reading started intents from its shadow. The last test
 * starts logged out and goes through the login screens. It hands each screen's result back by hand
 * before the user appears.
 */
package shop.xiaomaituan.mall.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.HelperCenterActivity;
import shop.xiaomaituan.mall.ui.activity.InvitationFriendActivity;
import shop.xiaomaituan.mall.ui.activity.MemberActivity;
import shop.xiaomaituan.mall.ui.activity.MessageCenterActivity;
import shop.xiaomaituan.mall.ui.activity.MineSettingActivity;
import shop.xiaomaituan.mall.ui.activity.MyOrderActivity;
import shop.xiaomaituan.mall.ui.activity.MyProfitActivity;
import shop.xiaomaituan.mall.ui.activity.NoticeActivity;
import shop.xiaomaituan.mall.ui.activity.OnlineServiceActivity;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Job: the personal centre tab ("我的") shows the logged-in user from the stand-in and opens its entries. */
public class PersonalCentreTest extends SettingsCase {

    @Test
    public void showsTheLoggedInUserAndOpensEachEntry() {
        MainActivity main = mine(PHONE, "123456");

        assertShows(main, "小麦");
        assertShows(main, "邀请码:XIAOMAI");
        assertEquals("¥128.5", text(main, R.id.tv_mine_accountmoney));
        // This user's centre shows the svip header block and hides the plain one, which is why the
        // entries below use the svip ids.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_mine_hander_svip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_mine_hander).getVisibility());

        // Each row pairs a view id with the activity class its click must start. Several ids share
        // a target, such as the three order entries and MyOrderActivity.
        Object[][] entries = {
                {R.id.ll_mine_message_svip, MessageCenterActivity.class},
                {R.id.ll_mine_setting_svip, MineSettingActivity.class},
                {R.id.ll_mine_accountmoney, MyProfitActivity.class},
                {R.id.rel_mine_today, TodayProfitActivity.class},
                {R.id.rel_mine_lastmonth, TodayProfitActivity.class},
                {R.id.tv_svip_tborder, MyOrderActivity.class},
                {R.id.tv_svip_pddorder, MyOrderActivity.class},
                {R.id.tv_svip_jdorder, MyOrderActivity.class},
                {R.id.tv_svip_earn, MyProfitActivity.class},
                {R.id.tv_svip_number, MemberActivity.class},
                {R.id.tv_svip_invad, InvitationFriendActivity.class},
                {R.id.iv_mine_cope_invite, InvitationFriendActivity.class},
                {R.id.tv_mine_notice, NoticeActivity.class},
                {R.id.tv_mine_help, HelperCenterActivity.class},
                {R.id.tv_mine_service, OnlineServiceActivity.class},
        };
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            // getNextStartedActivity consumes the intent, so each pass sees only what its own
            // click started. An entry that starts nothing fails with its resource name.
            Intent next = shadowOf(main).getNextStartedActivity();
            String name = main.getResources().getResourceEntryName((Integer) entry[0]);
            assertTrue(name + " opened nothing", next != null);
            assertEquals(name, ((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void theOrderEntriesAskForTheirPlatform() {
        MainActivity main = mine(PHONE, "123456");
        // In this order the three order entries must pass type 1, 2 and 3, that is i + 1 for index
        // i.
        int[] ids = {R.id.tv_svip_tborder, R.id.tv_svip_pddorder, R.id.tv_svip_jdorder};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(String.valueOf(i + 1), shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        }
    }

    @Test
    public void copiesTheInviteCodeTheStandInGave() {
        MainActivity main = mine(PHONE, "123456");

        click(main, R.id.tv_mine_cope_svip);

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare code, without the 邀请码: prefix shown on screen.
        assertEquals("XIAOMAI", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toast(), toast().contains("邀请码复制成功"));
    }

    @Test
    public void loggedOutItOffersLoginAndShowsTheUserAfterwards() {
        // Started without a login, so the tab shows the plain header and the common top area.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_mine_hander).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_common_top).getVisibility());
        assertShows(main, "登录/注册");

        // settings and messages need a login
        click(main, R.id.ll_mine_setting);
        // The request is peeked, not consumed, before follow(), so the same intent can be paired
        // with the login screen's result later.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        UserLoginActivity login = follow(main, UserLoginActivity.class);

        click(login, R.id.tv_phonelogin);
        Intent passwordRequest = shadowOf(login).peekNextStartedActivityForResult().intent;
        PasswordLoginActivity password = follow(login, PasswordLoginActivity.class);
        type(password, R.id.et_login_phone, PHONE);
        type(password, R.id.et_login_password, "123456");
        click(password, R.id.tv_userlogin_login);
        idleUntil("login", password::isFinishing);
        // Results go back in reverse order of opening, each only after its sender finished: the
        // password screen's to the login screen, then the login screen's to the main screen.
        returnResult(login, passwordRequest, password);
        idleUntil("login screen closes", login::isFinishing);
        returnResult(main, request, login);

        idleUntil("the user", () -> screenText(main).contains("小麦"));
        assertShows(main, "邀请码:XIAOMAI");
        assertEquals("¥128.5", text(main, R.id.tv_mine_accountmoney));
        // Once logged in, the common top area is hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.ll_mine_common_top).getVisibility());
    }
}
