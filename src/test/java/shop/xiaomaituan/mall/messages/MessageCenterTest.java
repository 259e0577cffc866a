/*
 * Covers the message centre reached from the personal centre. It checks a member's messages and
 * their newest-first order, and detail links that open either a web page (AgreeServiceActivity) or
 * inline HTML (CustomActivity). It also covers messages without a link, which messages each member
 * sees, the login gate, and pull-to-refresh with load-more. messages() is the shared entry: it
 * logs in, opens the tab, taps the message entry and waits for the welcome message. Tests then
 * wait again for the member-specific rows they need. The pull-down test changes server data
 * through server.store() between loads.
 */
package shop.xiaomaituan.mall.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.AgreeServiceActivity;
import shop.xiaomaituan.mall.ui.activity.CustomActivity;
import shop.xiaomaituan.mall.ui.activity.MessageCenterActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Job: the message centre, from the personal centre's message entry. */
public class MessageCenterTest extends MessagesCase {

    /**
     * Logs in before opening the tab; without a login the same entry leads to the login screen, as
     * messagesNeedALogin shows.
     */
    private MessageCenterActivity messages(String phone, String password) {
        login(phone, password);
        MainActivity main = mine();
        // The message entry exists under two ids; whichever is visible is tapped.
        clickShown(main.getWindow().getDecorView(), R.id.ll_mine_message, R.id.ll_mine_message_svip);
        MessageCenterActivity screen = follow(main, MessageCenterActivity.class);
        // Waits only for the welcome message, which the other member also sees, so member-only
        // rows may still be loading when this returns.
        idleUntil("messages", () -> textOf(list(screen)).contains("欢迎来到小麦团"));
        return screen;
    }

    /**
     * Looked up on each call so the idle lambdas always read the current list view.
     */
    private static ListView list(MessageCenterActivity screen) {
        return screen.findViewById(R.id.lv_messagecenter);
    }

    @Test
    public void myMessagesShowAndAMessageOpensItsPage() {
        MessageCenterActivity screen = messages("13800000001", "123456");
        // The first wait only guaranteed the welcome row, so both member messages are awaited
        // here.
        idleUntil("my messages", () -> textOf(list(screen)).contains("订单到账提醒") && textOf(list(screen)).contains("收益结算通知"));
        // screenText covers the title bar too, which is why the screen title can be checked in
        // this text.
        String text = screenText(screen);
        assertTrue(text, text.contains("消息中心"));
        assertTrue(text, text.contains("订单到账提醒"));
        assertTrue(text, text.contains("您的淘宝订单 TB20240001001 已付款, 预估佣金 ¥13.8"));
        assertTrue(text, text.contains("收益结算通知"));
        // newest first
        assertTrue(text, text.indexOf("订单到账提醒") < text.indexOf("收益结算通知"));
        assertTrue(text, text.indexOf("收益结算通知") < text.indexOf("欢迎来到小麦团"));

        // The tap goes to the row's check-more view, not the row itself.
        row(list(screen), "订单到账提醒").findViewById(R.id.tv_msg_checkmore).performClick();
        AgreeServiceActivity page = follow(screen, AgreeServiceActivity.class);
        WebView web = page.findViewById(R.id.wv_h5);
        assertEquals(server.baseUrl() + "h5/notice/1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anHtmlMessageOpensItsTextUnderItsTitle() {
        MessageCenterActivity screen = messages("13800000001", "123456");
        idleUntil("my messages", () -> textOf(list(screen)).contains("收益结算通知"));
        row(list(screen), "收益结算通知").findViewById(R.id.tv_msg_checkmore).performClick();
        CustomActivity page = follow(screen, CustomActivity.class);
        // CustomActivity puts the title in a view and the HTML body into its WebView through
        // loadDataWithBaseURL rather than loadUrl, so the loaded data is checked instead of a URL.
        assertTrue(screenText(page), screenText(page).contains("收益结算通知"));
        WebView web = page.findViewById(R.id.wv_h5);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("可随时提现"));
    }

    @Test
    public void aPlainMessageHasNoDetailLink() {
        MessageCenterActivity screen = messages("13800000001", "123456");
        idleUntil("my messages", () -> textOf(list(screen)).contains("订单到账提醒"));
        View plain = row(list(screen), "欢迎来到小麦团");
        // A message without a detail has its check-more view GONE, while the order message's is
        // VISIBLE.
        assertEquals(View.GONE, plain.findViewById(R.id.tv_msg_checkmore).getVisibility());
        assertEquals(View.VISIBLE, row(list(screen), "订单到账提醒").findViewById(R.id.tv_msg_checkmore).getVisibility());
    }

    @Test
    public void anotherMemberSeesOnlyTheMessagesForAll() {
        // Logs in as a second member; messages() has already waited for the shared welcome row, so
        // the member-only messages are checked as absent.
        MessageCenterActivity screen = messages("13800000002", "654321");
        String text = textOf(list(screen));
        assertFalse(text, text.contains("订单到账提醒"));
        assertFalse(text, text.contains("收益结算通知"));
    }

    @Test
    public void messagesNeedALogin() {
        MainActivity main = mine();
        // No login here: the @Before hook in MessagesCase cleared it, so the entry must lead to
        // UserLoginActivity.
        clickShown(main.getWindow().getDecorView(), R.id.ll_mine_message, R.id.ll_mine_message_svip);
        follow(main, UserLoginActivity.class);
    }

    @Test
    public void pullingDownShowsANewMessageAndLoadingPastTheEndKeepsTheList() {
        MessageCenterActivity screen = messages("13800000001", "123456");
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);

        // The new message is added to the store before the refresh, so only the pull-down can
        // bring it in.
        server.store().addMessage("13800000001", "新消息", "您有一笔新订单");
        assertTrue(refresh.autoRefresh());
        idleUntil("the new message", () -> textOf(list(screen)).contains("新消息"));
        // 4 = the three seeded messages for this member plus the one just added.
        assertEquals(4, list(screen).getAdapter().getCount());
        assertTrue(textOf(list(screen)).indexOf("新消息") < textOf(list(screen)).indexOf("订单到账提醒"));

        // Loading more past the end must toast and leave the count at 4: nothing is cleared or
        // duplicated.
        assertTrue(refresh.autoLoadmore());
        idleUntil("the end of the list", () -> toast().contains("没有数据"));
        assertEquals(4, list(screen).getAdapter().getCount());
    }
}
