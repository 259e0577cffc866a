/*
 * Robolectric tests of the team screen (MemberActivity) and a member's contribution screen
 * (GaroupDetailActivity). Everything is read as the rendered text of the lv_member ListView, whose
 * header shows the inviter, an invite code and the direct and team counts. The screen is entered
 * either from PHONE's personal centre or by logging in another member and starting it directly.
 * tapRow goes through the ListView's item-click path, so the list's own click listener decides
 * what opens. The direct-members tab is shown first, and tv_member_head_second switches to
 * second-level members.
 */
package shop.xiaomaituan.mall.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.GaroupDetailActivity;
import shop.xiaomaituan.mall.ui.activity.MemberActivity;

/** Job: my team (direct and team members, counts) and a member's contribution. */
public class MemberTest extends TeamCase {

    /** The team screen from the personal centre ("我的粉丝", shown to members of level 1 and up). */
    private MemberActivity team() {
        MainActivity main = mine(PHONE, "123456");
        // tv_svip_number opens the team screen, which await then returns.
        main.findViewById(R.id.tv_svip_number).performClick();
        return await(main, MemberActivity.class);
    }

    /** The team screen of a logged-in ordinary member (level 0 gets no "我的粉丝" row in the personal centre). */
    private MemberActivity team(String phone, String password) {
        login(phone, password);
        return start(MemberActivity.class);
    }

    /** Taps the row of the member list that shows the text. */
    private static void tapRow(ListView list, String text) {
        // Only rows currently laid out are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textOf(row).contains(text)) {
                // The child index is converted to an adapter position, which differs from it when
                // the list has a header or is scrolled.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // The failure message carries the whole list text, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in\n" + textOf(list));
    }

    @Test
    public void membersListTheTeamAndOpenAMembersContribution() {
        MemberActivity team = team();
        ListView list = team.findViewById(R.id.lv_member);
        // The condition waits for both direct members and the count header, since these may arrive
        // at different times.
        idleUntil("direct members and counts", () -> textOf(list).contains("小丽") && textOf(list).contains("阿强")
                && textOf(list).contains("直属团队:2     团队会员:1"));
        String shown = textOf(list);
        assertTrue(shown, shown.contains("直属团队:2     团队会员:1"));
        assertTrue(shown, shown.contains("13800000002"));
        // The second-level member 阿美 must not appear on the direct tab.
        assertFalse("second level only under 团队会员: " + shown, shown.contains("阿美"));

        tapRow(list, "小丽");
        GaroupDetailActivity detail = await(team, GaroupDetailActivity.class);
        // Tapping 小丽 passes her member id "10002" to the contribution screen.
        assertEquals("10002", detail.getIntent().getStringExtra("memberId"));
        // The price label starting with "¥" marks the contribution data as loaded.
        idleUntil("contribution", () -> textOf(detail.findViewById(R.id.fragment_group_tv_price)).startsWith("¥")
                && screenText(detail).contains("小丽") && screenText(detail).contains("直属会员订单"));
        String text = screenText(detail);
        assertTrue(text, text.contains("团队收入"));
        assertTrue(text, text.contains("小丽"));
        assertTrue(text, text.contains("直属会员订单"));
    }

    @Test
    public void teamMembersTabShowsSecondLevelWithoutPhoneAndOpensNothing() {
        MemberActivity team = team();
        ListView list = team.findViewById(R.id.lv_member);
        idleUntil("direct members", () -> textOf(list).contains("小丽"));
        assertTrue(textOf(list).contains("拨打"));
        team.findViewById(R.id.tv_member_head_second).performClick();
        idleUntil("team members", () -> textOf(list).contains("阿美"));
        String shown = textOf(list);
        assertFalse(shown, shown.contains("小丽"));
        assertFalse("no phone of a second-level member: " + shown, shown.contains("13800000004"));
        // Second-level rows hide the phone number and the dial action.
        assertFalse("nothing to dial (the row showed a direct member's 拨打 before): " + shown, shown.contains("拨打"));

        tapRow(list, "阿美");
        idle();
        Intent next;
        // Every started activity is drained, and none may be the contribution screen. Intents
        // without a component are allowed.
        while ((next = shadowOf(team).getNextStartedActivity()) != null) {
            assertFalse("opened " + next, next.getComponent() != null
                    && GaroupDetailActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void inviterHeaderShowsTheInviterAndCopiesHisWechat() {
        // This member's inviter is PHONE's account (小麦, invite code XIAOMAI), with one direct
        // member.
        MemberActivity team = team("13800000002", "654321");
        ListView list = team.findViewById(R.id.lv_member);
        idleUntil("inviter and counts", () -> textOf(list).contains("小麦") && textOf(list).contains("直属团队:1"));
        String shown = textOf(list);
        assertTrue(shown, shown.contains("邀请码:XIAOMAI"));
        assertTrue(shown, shown.contains("微信号: xiaomai_wx"));
        assertTrue(shown, shown.contains("直属团队:1     团队会员:0"));

        // The copy button sits in the list's header, so it is found through the list.
        list.findViewById(R.id.tv_copy).performClick();
        assertEquals("xiaomai_wx", clipboard());
        assertEquals("邀请人微信号复制成功", toast().trim());
    }

    @Test
    public void withoutInviterNothingToCopy() {
        MemberActivity team = team();
        ListView list = team.findViewById(R.id.lv_member);
        // "- -" fills the WeChat ID and invite code when there is no inviter; copying then only
        // toasts.
        idleUntil("header", () -> textOf(list).contains("微信号: - -") && textOf(list).contains("邀请码:- -"));
        assertTrue(textOf(list), textOf(list).contains("邀请码:- -"));
        list.findViewById(R.id.tv_copy).performClick();
        assertEquals("邀请人尚未设置微信号", toast().trim());
    }

    @Test
    public void aMemberWithoutTeamSeesTheEmptyNotice() {
        // 13800000004 is the second-level member from the tab test. With no team, the empty notice
        // shows and both counts read 0.
        MemberActivity team = team("13800000004", "111111");
        View empty = team.findViewById(R.id.rl_searchresult_empty);
        idleUntil("empty notice and counts", () -> empty.getVisibility() == View.VISIBLE
                && textOf(team.findViewById(R.id.lv_member)).contains("直属团队:0     团队会员:0"));
        assertTrue(textOf(team.findViewById(R.id.lv_member)).contains("直属团队:0     团队会员:0"));
    }
}
